/*
 * Shows a splash ad built from a KsAdSDK native ad inside an inflated layout with an image, a
 * video area and a skip button. The constructor prepares the scene. show, load and loadAndShow all
 * go through startLoad, which records the parent view and requests an ad only once. onNativeAdLoad
 * hands the first ad to bindNativeAd, which inflates the layout into the parent, reports loaded,
 * chooses image or video display and registers clicks. For images the end of the skip countdown
 * dismisses the ad, for video the end of playback does, and tapping skip closes it early.
 */
package ad.splash;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.sjm.sjmdaly.R;
import com.sjm.sjmsdk.ad.natives.SjmMediaView;
import com.sjm.sjmsdk.ad.natives.SjmNativeAdContainer;

import ads.mediation.sdk.base.SplashAdapterBase;
import ad.core.AdError2;
import ad.core.SplashAdConfig;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class KuaishouNativeAd extends SplashAdapterBase implements KsLoadManager.NativeAdListener {
    /**
     * These views are looked up in inflateAdView and stay null until an ad has been bound.
     */
    public SjmNativeAdContainer container;
    public ImageView imageView;
    public TextView skipButton;
    public SjmMediaView mediaView;
    public CountDownTimer countDownTimer;
    public KsNativeAd nativeAd;

    /**
     * Guards startLoad so that each instance sends only one request to the SDK.
     */
    public boolean started;
    public KsScene scene;
    /**
     * The view the ad layout is inflated into; it must be non-null by the time an ad arrives,
     * because inflateAdView calls removeAllViews on it.
     */
    public ViewGroup parentGroup;

    /**
     * Length of the skip countdown in seconds, multiplied by 1000 before it reaches the timer, so
     * 5 gives 5000 ms.
     */
    public int skipSeconds = 5;

    /**
     * Passed to the video play config as the videoSoundEnable flag.
     */
    public boolean soundEnabled = false;


    public KuaishouNativeAd(Activity activity, SplashAdConfig splashAdConfig, String posId, int tolerateTimeout) {
        super(activity, splashAdConfig, posId, tolerateTimeout);
        createScene();
    }

    /**
     * On a non-numeric posId the exception is swallowed and scene stays null; the load then
     * reports an error instead of asking the SDK.
     */
    public void createScene() {
        try {
            scene = new KsScene.Builder(Long.parseLong(posId))
                    .adNum(1)
                    .build();
            scene.setAdNum(1);
        } catch (Exception e) {
        }
    }

    @Override
    public void show(ViewGroup container) {
        loadAndShow(container);
    }

    public void loadNativeAd() {
        if (scene == null) {
            onSjmAdError(new AdError2(999995, "posId is not a number: " + posId));
            return;
        }
        KsAdSDK.getLoadManager().loadNativeAd(scene, this);
    }

    @Override
    public void load() {
        super.load();
        // super.container is the base class's container, not this class's field of the same name;
        // if it is null, parentGroup keeps its earlier value.
        startLoad(super.container);
    }

    @Override
    public void loadAndShow(ViewGroup parentContainer) {
        super.loadAndShow(parentContainer);
        startLoad(parentContainer);
    }


    public final void showSkipCountdown(long millis, final boolean closeOnFinish) {
        skipButton.setVisibility(View.VISIBLE);
        bindSkipListener();
        (countDownTimer = new CountDownTimer(millis, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                skipButton.setText("跳过 " + millisUntilFinished / 1000L + "s");
            }

            @Override
            public void onFinish() {
                skipButton.setText("跳过");
                // With closeOnFinish false (the image case) the end of the countdown dismisses the
                // ad. With true (the video case) only the label is reset, and dismissal waits for
                // onVideoPlayComplete.
                if (!closeOnFinish) {
                    onSjmAdDismiss();
                }
            }
        }).start();
    }

    private void bindSkipListener() {
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer is cancelled before onSjmAdClosed, so a pending onFinish can't dismiss
                // an ad that has already been closed.
                parentGroup.setVisibility(View.GONE);
                container.setVisibility(View.GONE);
                skipButton.setVisibility(View.GONE);
                skipButton.setText("");
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (nativeAd != null) {
                    nativeAd = null;
                }
                onSjmAdClosed();

            }
        });
    }

    public final void bindNativeAd(KsNativeAd ad) {
        nativeAd = ad;
        // inflateAdView must run first, because showMaterial and registerInteraction use the views
        // it looks up and those fields are null before it runs.
        inflateAdView(parentGroup);
        onSjmAdLoaded();
        showMaterial(ad);
        registerInteraction(ad);
    }

    public final void showMaterial(KsNativeAd ad) {
        int materialType = ad.getMaterialType();
        // type 2 is shown as an image with a skip countdown, type 1 plays as a video
        if (materialType == 2) {
            imageView.setVisibility(View.VISIBLE);
            mediaView.setVisibility(View.GONE);
            showSkipCountdown(skipSeconds * 1000, false);
        } else if (materialType == 1) {
            // For video both views are hidden here; the countdown starts later, from
            // onVideoPlayStart. Any material type other than 1 or 2 changes no visibility and
            // starts no countdown.
            imageView.setVisibility(View.GONE);
            mediaView.setVisibility(View.GONE);
        }
    }

    /**
     * Only the first call loads. A later call only sets the parent the ad is shown in.
     */
    public void startLoad(ViewGroup parentContainer) {
        if (parentContainer != null) {
            this.parentGroup = parentContainer;
        }
        if (started) {
            return;
        }
        started = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        loadNativeAd();
    }

    public final void registerInteraction(final KsNativeAd ad) {
        List<View> clickViews = new ArrayList<>();
        // The ad container is the only view registered for clicks, and its clicks reach
        // notifyAdClick.
        clickViews.add(container);
        ad.registerViewForInteraction(container.getContainer(), clickViews, new KsNativeAd.AdInteractionListener() {

            @Override
            public void onAdClicked(View view, KsNativeAd adData) {
                notifyAdClick(KuaishouNativeAd.this);
            }

            @Override
            public void onAdShow(KsNativeAd adData) {
                notifyAdShow(KuaishouNativeAd.this);
            }

            @Override
            public boolean handleDownloadDialog(DialogInterface.OnClickListener downloadConfirmListener) {
                return false;
            }

            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }
        });
        if (ad.getMaterialType() == 1) {
            ad.setVideoPlayListener(new KsNativeAd.VideoPlayListener() {
                @Override
                public void onVideoPlayStart() {
                    // The video countdown starts when playback begins rather than when the ad is
                    // bound.
                    startCountdown(KuaishouNativeAd.this, skipSeconds * 1000, true);
                }

                @Override
                public void onVideoPlayPause() {

                }

                @Override
                public void onVideoPlayResume() {

                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    reportSkipError(KuaishouNativeAd.this, new AdError2(code, "error." + code + ":" + extra));
                }

                @Override
                public void onVideoPlayReady() {

                }

                @Override
                public void onVideoPlayComplete() {
                    onVideoEnd(KuaishouNativeAd.this);
                }
            });
            KsAdVideoPlayConfig viewConfig = new KsAdVideoPlayConfig.Builder()
                    .videoSoundEnable(soundEnabled)
                    .dataFlowAutoStart(false)
                    .build();
            View videoView = ad.getVideoView(getActivity(), viewConfig);
            // Android's addView throws for a child that already has a parent, so the container's
            // children are replaced only when the video view is detached.
            if (videoView != null && videoView.getParent() == null) {
                container.removeAllViews();
                container.addView(videoView);
            }
        } else {
            List<KsImage> imageList = ad.getImageList();
            if (imageList != null && !imageList.isEmpty()) {
                // Only the first image is used, and only if the SDK reports it valid; otherwise
                // imageView stays empty. xUtils' x.image() loads the URL into imageView.
                KsImage ksImage = imageList.get(0);
                if (ksImage != null && ksImage.isValid()) {
                    x.image().bind(imageView, ksImage.getImageUrl());
                }
            }
        }
    }

    @Override
    public void onError(int code, String msg) {
        onSjmAdError(new AdError2(code, msg));
    }

    @Override
    public void onNativeAdLoad(List<KsNativeAd> datas) {
        // A null or empty list is reported as an error.
        if (datas != null && datas.size() > 0) {
            bindNativeAd(datas.get(0));
        } else {
            onSjmAdError(new AdError2(90000, "告数据为空"));
        }
    }


    public final void inflateAdView(ViewGroup parentContainer) {
        // The layout is inflated with a null root. The parent's existing children are then
        // removed, so only this ad's layout is left in it.
        View adView = LayoutInflater.from(getActivity()).inflate(R.layout.sjm_ks_ad_splash_view, null);
        container = adView.findViewById(R.id.sjm_ks_nativeAdContainer);
        imageView = adView.findViewById(R.id.sjm_ks_image_ad);
        skipButton = adView.findViewById(R.id.sjm_ks_button_skip);
        mediaView = adView.findViewById(R.id.sjm_ks_ad_mediaView);

        parentContainer.removeAllViews();
        parentContainer.addView(adView);
    }


    /**
     * Each of these static helpers forwards to a single base callback; the anonymous listeners
     * above call them with this instance.
     */
    public static void onVideoEnd(KuaishouNativeAd sjmKsNativeAd) {
        sjmKsNativeAd.onSjmAdDismiss();
    }

    public static void startCountdown(KuaishouNativeAd sjmKsNativeAd, long millis, boolean closeOnFinish) {
        sjmKsNativeAd.showSkipCountdown(millis, closeOnFinish);
    }

    public static void notifyAdClick(KuaishouNativeAd nativeAd) {
        nativeAd.onSjmAdClicked();
    }

    public static void notifyAdShow(KuaishouNativeAd nativeAd) {
        nativeAd.onSjmAdShow();
    }


    public static void onSkipCountdownEnd(KuaishouNativeAd nativeAd) {
        nativeAd.onSjmAdDismiss();
    }

    public static void reportSkipError(KuaishouNativeAd nativeAd, AdError2 adError2) {
        nativeAd.onSjmAdError(adError2);
    }

    public static void closeAd(KuaishouNativeAd nativeAd) {
        nativeAd.onSjmAdClosed();
    }

}
