// Stand-in for the Kuaishou ad SDK (not served by Maven Central): loads ads. A request with no
// position id (0) fails through onError; any other succeeds, on the main looper. A negative
// position id stands for no fill: a load that hands back a list hands back an empty one.
package com.kwad.sdk.api;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

public class KsLoadManager {
    public static final int NO_AD = 40003;
    /** The local file that stands for the ad server's images. */
    public static final String IMAGE_FILE = "ks_stand_in_ad.png";

    private static boolean fails(KsScene scene, ErrorListener listener) {
        if (scene != null && scene.posId != 0) {
            return false;
        }
        KsAd.post(() -> listener.onError(NO_AD, "no ad for position 0"));
        return true;
    }

    /**
     * The scene's adNum is never read, so a filled load yields exactly one ad, where the real SDK
     * can return up to the number of ads requested.
     */
    private static <T> List<T> ads(KsScene scene, T ad) {
        return scene.posId < 0 ? Collections.emptyList() : Collections.singletonList(ad);
    }

    public KsContentPage loadContentPage(KsScene scene) {
        return new KsContentPage();
    }

    public void loadFeedAd(KsScene scene, FeedAdListener listener) {
        if (!fails(scene, listener)) {
            KsAd.post(() -> listener.onFeedAdLoad(ads(scene, new KsFeedAd())));
        }
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        if (!fails(scene, listener)) {
            KsAd.post(() -> listener.onFullScreenVideoResult(ads(scene, new KsFullScreenVideoAd())));
            KsAd.post(() -> listener.onFullScreenVideoAdLoad(ads(scene, new KsFullScreenVideoAd())));
        }
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        if (!fails(scene, listener)) {
            KsAd.post(() -> listener.onRequestResult(1));
            KsAd.post(() -> listener.onInterstitialAdLoad(ads(scene, new KsInterstitialAd())));
        }
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        if (!fails(scene, listener)) {
            KsAd.post(() -> listener.onRequestResult(1));
            KsAd.post(() -> listener.onSplashScreenAdLoad(new KsSplashScreenAd()));
        }
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        if (!fails(scene, listener)) {
            KsAd.post(() -> listener.onRewardVideoResult(ads(scene, new KsRewardVideoAd())));
            KsAd.post(() -> listener.onRewardVideoAdLoad(ads(scene, new KsRewardVideoAd())));
        }
    }

    /** The ad's image is a small PNG written to the app's cache folder, so it loads offline. */
    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        if (fails(scene, listener)) {
            return;
        }
        File image = new File(KsAdSDK.context.getCacheDir(), IMAGE_FILE);
        try (OutputStream out = new FileOutputStream(image)) {
            Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.LTGRAY);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            KsAd.post(() -> listener.onError(-2, e.toString()));
            return;
        }
        KsAd.post(() -> listener.onNativeAdLoad(ads(scene, new KsNativeAd(image.getAbsolutePath()))));
    }

    interface ErrorListener {
        void onError(int code, String msg);
    }

    public interface FeedAdListener extends ErrorListener {
        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface InterstitialAdListener extends ErrorListener {
        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface SplashScreenAdListener extends ErrorListener {
        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface NativeAdListener extends ErrorListener {
        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }
}
