// Stand-in for the WindMill ad SDK (not served by Maven Central): what a reward carries.
package com.windmill.sdk.reward;

public class WMRewardInfo {
}
