/*
 * Load, click, user-behaviour, trade-id and reward events pass one string. Reward finish, integral
 * shortage, integral spending and task completion pass the ad plus an int, and game exit passes
 * only the ad.
 */
package ads.mediation.sdk;

/** Callbacks of an integral (points) ad. */
public interface IntegralAdListenerConfig {
    void onSjmAdLoaded(String s);

    void onSjmAdClick();

    void onSjmUserBehavior(String s);

    void onSjmAdTradeId(String s);

    void onSjmAdReward(String s);

    void onSjmAdRewardFinish(IntegralAdConfig adConfig, int i);

    void onIntegralNotEnough(IntegralAdConfig adConfig, int i);

    void onGameExit(IntegralAdConfig adConfig);

    void onFinishTasks(IntegralAdConfig adConfig, int i);

    void onIntegralExpend(IntegralAdConfig adConfig, int i);
}
