/*
 * Error callback that NovelAdListener extends with its impression, click and read-time events.
 */
package ad.core;

public interface AdContentListener {
    void onSjmAdError(AdError2 error);
}
