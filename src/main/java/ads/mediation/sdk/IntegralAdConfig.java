package ads.mediation.sdk;

/**
 * An integral (points) ad, as IntegralAdListenerConfig's callbacks hand it over. No integral ad
 * exists in the project, so it has no members.
 */
public interface IntegralAdConfig {
}
