// Stand-in for the Sigmob ad SDK (not served by Maven Central): what a reward carries.
package com.sigmob.windad.rewardVideo;

public class WindRewardInfo {
}
