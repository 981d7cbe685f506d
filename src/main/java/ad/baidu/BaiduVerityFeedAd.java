/*
 * Loads one Baidu feed ad sized to the screen and shows it as an interstitial dialog. load()
 * requests an ad whose width and height come from the display metrics, and onNativeLoad keeps the
 * first response. showAd() builds the layout with icon, main image and action button from that
 * response. The dialog opens only when the main image loads, and the close button cancels it and
 * reports the ad closed. Errors from loading, rendering or image download all go to onSjmAdError,
 * and showAd() before a load reports not-ready.
 */
package ad.baidu;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.sjm.sjmdaly.R;
import com.sjm.sjmsdk.utils.SjmCommonDialog;

import ad.core.AdError2;
import ad.core.AdInterstitialListener;

import ads.mediation.sdk.base.InterstitialAdBase2;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.x;

public class BaiduVerityFeedAd extends InterstitialAdBase2 implements BaiduNativeManager.FeedAdListener {
    /**
     * Set to true by requestAd and not changed by the callbacks in this class.
     */
    public boolean loading;
    public BaiduNativeManager feedAdManager;
    public int adWidth = 300;
    public int adHeight = 300;
    /**
     * The response that inflateAdView renders; null until onNativeLoad stores one.
     */
    public XAdNativeResponse nativeAd;
    public View adView;
    public static final String TAG = "f";
    /**
     * Exists only between the main image's successful load and a press of the close button.
     */
    public SjmCommonDialog adDialog;

    public BaiduVerityFeedAd(Activity activity, String placementId,
                             AdInterstitialListener adListener) {
        super(activity, placementId, adListener);
    }

    @Override
    public void showAd() {
        inflateAdView(getActivity());
    }

    @Override
    public void load() {
        requestAd();
    }

    public void inflateAdView(final Activity activity) {
        // If showAd() runs before a response is stored, it reports not-ready.
        if (nativeAd == null) {
            onShowNotReady();
            return;
        }
        // Inflated without a parent because it becomes the dialog's content.
        adView = (LayoutInflater.from(activity).inflate(R.layout.sjm_bd_feed_native_verity_ad, null, false));
        TextView nativeTitle = adView.findViewById(R.id.sjm_native_title);
        TextView nativeText = adView.findViewById(R.id.sjm_native_text);
        ImageView nativeIcon = adView.findViewById(R.id.sjm_native_icon_image);
        ImageView nativeMainImage = adView.findViewById(R.id.sjm_native_main_image);
        ImageButton nativeCloseButton = adView.findViewById(R.id.sjm_button_close);
        Button btn = (adView.findViewById(R.id.sjm_inter_btn));
        RelativeLayout adLayout = adView.findViewById(R.id.sjm_bd_fl);
        // The dialog is created only after the main image has loaded. Closing it cancels the
        // dialog, clears the reference and then notifies the listener.
        nativeCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adDialog.cancel();
                adDialog = null;
                notifyAdClosed();
            }
        });

        nativeTitle.setText(nativeAd.getTitle());
        nativeText.setText(nativeAd.getDesc());
        // A missing main image URL is reported as error 10500 before binding or registration, so
        // no dialog appears.
        if (TextUtils.isEmpty(nativeAd.getImageUrl())) {
            onSjmAdError(new AdError2(10500, "告素材为空"));
            return;
        }
        x.image().bind(nativeIcon, nativeAd.getIconUrl());
        // The dialog is opened from onSuccess, so it appears only after the main image downloads.
        // A failed download reports error 10501 instead.
        x.image().bind(nativeMainImage, nativeAd.getImageUrl(), new Callback.CommonCallback<Drawable>() {
            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onError(Throwable t, boolean isOnCallback) {
                onSjmAdError(new AdError2(10501, "素材加载失败"));
            }

            public void showDialog(Drawable result) {
                adDialog = new SjmCommonDialog(BaiduVerityFeedAd.this.getActivity(), adView);
                adDialog.show();
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(Drawable result) {
                showDialog(result);
            }
        });
        // Both the action button and the layout are click views, so a tap on either counts as an
        // ad click. The layout is also the view registered for exposure.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(btn);
        clickViews.add(adLayout);
        // Exposure is reported as shown, a failed exposure as error 10500, and a click as clicked.
        // The union-click callback only logs.
        nativeAd.registerViewForInteraction(adLayout, clickViews, null, new NativeResponse.AdInteractionListener() {
            @Override
            public void onADExposed() {
                onSjmAdShow();
            }

            @Override
            public void onADExposureFailed(int reason) {
                onSjmAdError(new AdError2(10500, "渲染失败"));
            }

            @Override
            public void onAdClick() {
                onSjmAdClicked();
            }

            @Override
            public void onADStatusChanged() {
            }

            @Override
            public void onAdUnionClick() {
                Log.i(TAG, "onADUnionClick");
            }
        });
        // The privacy callbacks only log and leave this object's state alone.
        nativeAd.setAdPrivacyListener(new NativeResponse.AdPrivacyListener() {
            @Override
            public void onADPrivacyClick() {
                Log.i(TAG, "onADPrivacyClick");
            }

            @Override
            public void onADPermissionShow() {
                Log.i(TAG, "onADPermissionShow");
            }

            @Override
            public void onADPermissionClose() {
                Log.i(TAG, "onADPermissionClose");
            }

            @Override
            public void onADFunctionClick() {

            }
        });
    }

    /**
     * The requested size comes from the screen: on a 1080 by 2340 display, width is 1080 - 160 =
     * 920 and height is 2340 * 3 / 5 = 1404. Multiplying before the integer division keeps the
     * fraction from truncating to zero.
     */
    public final void requestAd() {
        loading = true;
        int width = getActivity().getResources().getDisplayMetrics().widthPixels - 160;
        int height = getActivity().getResources().getDisplayMetrics().heightPixels * 3 / 5;
        RequestParameters requestParameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(4)
                .setWidth(width)
                .setHeight(height)
                .build();
        // Each call replaces feedAdManager with a new manager, and results return through this
        // object's FeedAdListener methods.
        feedAdManager = new BaiduNativeManager(getActivity(), placementId);
        feedAdManager.loadFeedAd(requestParameters, this);
    }

    public void onLpClosed() {
    }

    public void onNoAd(int statusCode, String msg) {
        // 广告错误回调
        onSjmAdError(new AdError2(statusCode, msg));
    }

    /**
     * Only the first response is kept, cast to XAdNativeResponse. An empty list is reported as
     * error 10500.
     */
    public void onNativeLoad(List<NativeResponse> list) {
        if (list.size() > 0) {
            nativeAd = (XAdNativeResponse) list.get(0);
            onSjmAdLoaded();
        } else {
            onSjmAdError(new AdError2(10500, "告数据为空"));
        }
    }

    public void onNativeFail(int errorCode, String message) {
        onSjmAdError(new AdError2(errorCode, message));
    }

    public void onVideoDownloadSuccess() {
    }

    /**
     * A failed video download is reported as error 10000.
     */
    public void onVideoDownloadFailed() {
        onSjmAdError(new AdError2(10000, "视频下载失败"));
    }
}
