package ads.mediation.sdk.api;

import ads.mediation.sdk.core.RewardTaskAd;

/** The voice reward task's API under the name VoliceAdWrapper implements. */
public interface VoliceListener extends RewardTaskAd {
}
