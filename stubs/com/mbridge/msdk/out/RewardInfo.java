// Stand-in for the Mintegral ad SDK (not served by Maven Central): the reward of a closed ad.
package com.mbridge.msdk.out;

public class RewardInfo {
    private final boolean completeView;

    public RewardInfo(boolean completeView) {
        this.completeView = completeView;
    }

    /** Whether the user watched enough to earn the reward. */
    public boolean isCompleteView() {
        return completeView;
    }
}
