package ads.mediation.sdk.model;

import ad.core.AdError2;

/**
 * The same error as {@link AdError2}, under the name that some adapters use.
 */
public class AdError extends AdError2 {
    public AdError(int code, String message) {
        super(code, message);
    }
}
