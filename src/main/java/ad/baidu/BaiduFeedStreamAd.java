/*
 * Loads a Baidu feed ad and renders it directly into the container held by the base class, using
 * the SDK's FeedNativeView. load() sends the request with this object as listener. onNativeLoad
 * prepares the container, keeps the first response, reports it loaded, then attaches the view and
 * registers the container for exposure and click tracking. onNoAd, onNativeFail and
 * onVideoDownloadFailed turn failures into onSjmAdError, and a landing-page close is passed on
 * through notifyLpClosed.
 */
package ad.baidu;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.FeedNativeView;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;

import ad.core.AdError2;
import ad.core.NativeAdConfig;
import ad.core.AdSize;

import ads.mediation.sdk.base.NativeAdBase;

import java.util.ArrayList;
import java.util.List;

public class BaiduFeedStreamAd extends NativeAdBase implements BaiduNativeManager.FeedAdListener {
	public BaiduNativeManager feedAdManager;
	public boolean loading;
	public NativeResponse nativeAd;
	public int adWidth = 300;
	public int adHeight = 300;
	
	public static final String TAG = "g";

	public BaiduFeedStreamAd(Activity activity, String posId,
			NativeAdConfig config, ViewGroup container) {
		super(activity, posId, config, container);
	}

	@Override
	public void bind(AdSize adsize) {
		super.bind(adsize);
	}

	@Override
	public void load() {
		requestAd();
	}

	public void onVideoDownloadSuccess() {

	}

	public void onVideoDownloadFailed() {
		onSjmAdError(new AdError2(10000,
				"视频下载失败"));
	}
	/**
	 * Uses only the first response. An empty list is reported as error 10500, not as a load.
	 */
	public void onNativeLoad(List<NativeResponse> list) {
		// The container is made visible and emptied before the list is checked, so an empty
		// response still leaves a visible, empty container.
		if (this.adContainer.getVisibility() != View.VISIBLE) {
			this.adContainer.setVisibility(View.VISIBLE);
		}
		if (this.adContainer.getChildCount() > 0) {
			this.adContainer.removeAllViews();
		}
		if (list.size() == 0) {
			onSjmAdError(new AdError2(10500, "告数据为空"));
			return;
		}
		this.nativeAd = list.get(0);
		// Loaded is reported before the view is built and attached, so listeners learn of the load
		// while the container is still empty.
		onSjmAdLoaded();
		FeedNativeView fNativeView = new FeedNativeView(getActivity());
		// addView throws if a view already has a parent, so any parent is detached first.
		if (fNativeView.getParent() != null) {
			((ViewGroup) fNativeView.getParent()).removeView(fNativeView);
		}
		fNativeView.setAdData((XAdNativeResponse) nativeAd);

		this.adContainer.addView(fNativeView);
		List<View> clickViews = new ArrayList<View>();
		// The container is both the registered view and the only click view, so a tap anywhere in
		// it counts as a click.
		clickViews.add(this.adContainer);
		// Exposure and click are sent through the base class as shown and clicked. A failed
		// exposure is ignored here, while the interstitial classes report it as an error.
		nativeAd.registerViewForInteraction(this.adContainer, clickViews, null, new NativeResponse.AdInteractionListener() {
					@Override
					public void onADExposed() {
						BaiduFeedStreamAd.super.onSjmAdShow();
					}

					@Override
					public void onADExposureFailed(int reason) {

					}

					@Override
					public void onAdClick() {
						BaiduFeedStreamAd.super.onSjmAdClicked();
					}

					@Override
					public void onADStatusChanged() {
					}

					@Override
					public void onAdUnionClick() {
						Log.i(TAG, "onADUnionClick");
					}
				});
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

	public void onLpClosed() {
		super.notifyLpClosed();
	}

	/**
	 * The message is repeated around a colon, so "timeout" becomes "timeout:timeout"; onNativeFail
	 * does the same.
	 */
	public void onNoAd(int statusCode, String msg) {
		//广告错误回调
		onSjmAdError(new AdError2(statusCode, msg+":"+msg));
	}

	@Override
	public void onNativeFail(int statusCode, String msg) {
		onSjmAdError(new AdError2(statusCode, msg+":"+msg));
	}

	/**
	 * Each call makes a new manager with fixed extras. The response arrives in onNativeLoad, or a
	 * failure in onNoAd or onNativeFail.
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
}
