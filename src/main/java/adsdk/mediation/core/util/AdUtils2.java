package adsdk.mediation.core.util;

public class AdUtils2 {

    /** Whether a scene may show its ad; no scene is switched off here. */
    public static boolean isShowEnabled(int sceneId) {
        return true;
    }
}
