package com.tencent.klevin.ad.base;

import com.tencent.klevin.ads.ad.AdRequest;

/**
 * Tells which ad type (AdRequest's numbers) an ad's template draws; -1 for an unknown template.
 */
public class AdTypeResolver {

    public static int resolveAdType(String template) {
        if (template == null) {
            return -1;
        }
        switch (template) {
            case "splash":
                return AdRequest.TYPE_SPLASH;
            case "interstitial":
                return AdRequest.TYPE_INTERSTITIAL;
            case "reward":
                return AdRequest.TYPE_REWARD;
            default:
                return -1;
        }
    }
}
