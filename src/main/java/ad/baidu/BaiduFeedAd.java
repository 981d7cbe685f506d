/*
 * Loads one Baidu feed ad and shows it as an interstitial inside a dialog. load() sends a request
 * through BaiduNativeManager with this object as listener. onNativeLoad keeps the first response
 * in nativeAd and reports it loaded, while onNoAd, onNativeFail and onVideoDownloadFailed report
 * errors. showAd() then builds the view from nativeAd and binds its images with xUtils. The dialog
 * opens only after the main image has loaded, and the close button cancels it and reports the ad
 * closed. showAd() therefore has to follow a successful load, or it reports not-ready.
 */
package ad.baidu;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public class BaiduFeedAd extends InterstitialAdBase2 implements BaiduNativeManager.FeedAdListener {
    /**
     * Set to true by requestAd when a request starts; the callbacks in this class do not change
     * it.
     */
    public boolean loading;
    public BaiduNativeManager feedAdManager;
    public int adWidth = 300;
    public int adHeight = 300;
    /**
     * Holds the first response of the latest successful load. It stays null until then, and
     * inflateAdView treats null as not ready.
     */
    public XAdNativeResponse nativeAd;
    /**
     * Kept in a field because the image callback runs after inflateAdView has returned and still
     * has to hand this view to the dialog.
     */
    public View adView;
    public static final String TAG = "e";
    /**
     * Created only in the main-image success callback, and set back to null when the close button
     * is pressed.
     */
    public SjmCommonDialog adDialog;

    public BaiduFeedAd(Activity activity, String placementId,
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
        // If showAd() runs before onNativeLoad has stored a response, it reports not-ready.
        if (nativeAd == null) {
            onShowNotReady();
            return;
        }
        // Inflated without a parent because the view becomes the dialog's content, not a child of
        // an existing layout.
        adView = (LayoutInflater.from(activity).inflate(R.layout.sjm_bd_feed_native_ad, null, false));
        TextView nativeTitle = adView.findViewById(R.id.sjm_native_title);
        TextView nativeText = adView.findViewById(R.id.sjm_native_text);
        ImageView nativeBaiduLogo = adView.findViewById(R.id.sjm_native_baidulogo);
        ImageView nativeMainImage = adView.findViewById(R.id.sjm_native_main_image);
        ImageButton nativeCloseButton = adView.findViewById(R.id.sjm_button_close);
        FrameLayout frameLayout = adView.findViewById(R.id.sjm_bd_fl);
        // The dialog exists only once the main image has loaded. Closing it cancels the dialog,
        // drops the reference and then notifies the listener.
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
        // An ad with no main image URL is reported as error 10500 before any image is bound or
        // view registered, so nothing is shown.
        if (TextUtils.isEmpty(nativeAd.getImageUrl())) {
            onSjmAdError(new AdError2(10500, "告素材为空"));
            return;
        }
        x.image().bind(nativeBaiduLogo, nativeAd.getBaiduLogoUrl());
        // The dialog opens from onSuccess, so the ad appears only after the main image has
        // downloaded. If the download fails, error 10501 is reported and no dialog opens.
        x.image().bind(nativeMainImage, nativeAd.getImageUrl(), new Callback.CommonCallback<Drawable>() {
            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onError(Throwable t, boolean isOnCallback) {
                onSjmAdError(new AdError2(10501, "素材加载失败"));
            }

            public void showDialog(Drawable result) {
                adDialog = new SjmCommonDialog(BaiduFeedAd.this.getActivity(), adView);
                adDialog.show();
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(Drawable res) {
                showDialog(res);
            }
        });
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // consumes clicks on the container
            }
        });
        // frameLayout is both the container given to the SDK and its only click view, so a tap
        // anywhere inside it counts as an ad click.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(frameLayout);
        // Exposure is reported as shown, a failed exposure as error 10500, and a click as clicked.
        // The union-click callback only logs.
        nativeAd.registerViewForInteraction(frameLayout, clickViews, null, new NativeResponse.AdInteractionListener() {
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
        // The privacy callbacks only write to the log and do not change this object's state.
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
     * Each call creates a new manager, replaces feedAdManager and sends the same fixed extras.
     * Results come back through the FeedAdListener methods below, on this object.
     */
    public final void requestAd() {
        loading = true;
        RequestParameters requestParameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(1)
                .addExtra("sex", "1")
                .addExtra("fav_book", "这是小说的名称1/这是小说的名称2/这是小说的名称3")
                .addExtra("page_title", "测试书名")
                .addExtra("page_content_id", "10930484090")
                .addExtra("page_content_category", "一级分类/二级分类")
                .addExtra("page_content_label", "标签1/标签2/标签3")
                .build();
        feedAdManager = new BaiduNativeManager(getActivity(), placementId);
        feedAdManager.loadFeedAd(requestParameters, this);
    }

    public void onLpClosed() {
    }

    /**
     * The SDK's status code and message are passed on unchanged.
     */
    public void onNoAd(int statusCode, String msg) {
        // 广告错误回调
        onSjmAdError(new AdError2(statusCode, msg));
    }

    /**
     * Only the first response is kept, cast to XAdNativeResponse, and any others are dropped. An
     * empty list becomes error 10500 rather than a load.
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
     * A failed video download is reported as error 10000, even if a response is already stored.
     */
    public void onVideoDownloadFailed() {
        onSjmAdError(new AdError2(10000, "视频下载失败"));
    }
}
