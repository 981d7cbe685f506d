package ads.mediation.sdk.base;

/**
 * Marks a class that takes an ad network's callbacks.
 */
public interface AdCallback {

    /** The state of one of the ad's sources, as a mediating SDK reports it. */
    default void onSourceStatus(int adsourceId, int loadStatus, String msg) {
    }
}
