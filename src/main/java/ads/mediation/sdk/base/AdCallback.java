package ads.mediation.sdk.base;

/**
 * Marks a class that takes an ad network's callbacks.
 */
public interface AdCallback {
}
