package ads.mediation.sdk.core;

/** The voice reward task (ad.wrapper.VoliceAdWrapper); VoliceListener is its other name. */
public interface RewardTaskAd {
    void load();

    void show();

    void showWithParam(String extra);

    void setUserId2(String userId);
}
