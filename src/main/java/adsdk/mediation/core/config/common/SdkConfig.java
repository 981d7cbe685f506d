/*
 * A global debug switch that is off by default.
 */
package adsdk.mediation.core.config.common;

public class SdkConfig {
    public static boolean isDebug = false;
}
