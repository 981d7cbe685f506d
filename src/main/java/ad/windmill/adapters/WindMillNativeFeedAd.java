/*
 * Native feed adapter over the WindMill SDK that listens to both loading and interaction. loadAd
 * sizes the request from adSize or the screen width and loads one WMNativeAd. onFeedAdLoad takes
 * the first returned item and prepares the container; unless deferShow is set, it then calls
 * showNativeAd, which attaches listeners and renders. The rendered view arrives in
 * onADRenderSuccess and replaces the container's contents, while picking a dislike option clears
 * and hides the container and signals dismissal. The exposed ad's eCPM sets the price.
 */
package ad.windmill.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.natives.WMNativeAd;
import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRequest;

import ads.mediation.sdk.base.NativeAdBase;
import ad.core.AdError2;
import ad.core.AdSize;
import ad.core.NativeAdConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WindMillNativeFeedAd extends NativeAdBase implements WMNativeAd.NativeAdLoadListener, WMNativeAdData.NativeAdInteractionListener {
    public WMNativeAdData nativeAdData;
    public AdInfo lastAdInfo;
    public WMNativeAd nativeAd;
    public boolean renderPending;
    /**
     * Width and height persist across loads. A zero width is replaced by the screen width minus
     * 20, and a zero height is sent as is.
     */
    public int adWidth = 0;
    public int adHeight = 0;

    //构造
    public WindMillNativeFeedAd(Activity activity, String placementId, NativeAdConfig config, ViewGroup bannerContainer) {
        super(activity, placementId, config, bannerContainer);

    }

    @Override
    public void handleBidResult(int level, int errorCode, String errorMsg) {

    }

    //读取Extension
    @Override
    public void readExtension(JSONObject ext) {
        // sharing is parsed from a string (default "0.8"), and the old ratio is kept when the text
        // is non-numeric; price uses optInt with default 400.
        super.readExtension(ext);
        try {
            sharing = Float.parseFloat(ext.optString("sharing", "0.8"));
        } catch (Throwable e2) {

        }
        try {
            price = ext.optInt("price", 400);
        } catch (Throwable e2) {

        }
    }

    /**
     * A parsable eCPM replaces price before multiplying, e.g. eCPM "400" × 0.8 gives 320. An eCPM
     * of "12.5" fails parseInt and leaves price as it was.
     */
    @Override
    public int getSharedPrice() {
        try {
            if (this.lastAdInfo != null && !TextUtils.isEmpty(this.lastAdInfo.geteCPM())) {
                price = Integer.parseInt(this.lastAdInfo.geteCPM());
            }
        } catch (Throwable e2) {

        }
        return (int) (price * sharing);
    }

    /**
     * Returns the exposed ad's eCPM without storing it, or else price.
     */
    @Override
    public int getPrice() {
        try {
            if (this.lastAdInfo != null && !TextUtils.isEmpty(this.lastAdInfo.geteCPM())) {
                return Integer.parseInt(this.lastAdInfo.geteCPM());
            }
        } catch (Throwable e2) {

        }

        return price;
    }

    @Override
    public void destroyAd() {
        if (null != nativeAdData) {
            nativeAdData.destroy();
        }
    }

    @Override
    public void setAdSize(AdSize adSize) {
        super.setAdSize(adSize);
    }

    @Override
    public void loadAd() {
        loadNativeAd();
    }

    @Override
    public void setWindowVisible(boolean currentWindowVisible) {
        super.setWindowVisible(currentWindowVisible);
        windowVisible = currentWindowVisible;
    }

    /**
     * Needs nativeAdData from a successful onFeedAdLoad. The interaction listener is set before
     * render, so render callbacks such as onADRenderSuccess reach this object.
     */
    @Override
    public void showNativeAd() {
        super.showNativeAd();
        nativeAdData.setInteractionListener(this);
        configureNativeAd(nativeAdData, slotId);
        nativeAdData.render();
    }

    /**
     * Attaches listeners by ad type: a media listener when the pattern type is 4, and a download
     * listener when the interaction type is 1. A dislike callback bound to the host activity is
     * attached in every case.
     */
    public final void configureNativeAd(WMNativeAdData nativeAdData, String slotId) {
        // 针对视频广告设置播放监听器
        if (nativeAdData.getAdPatternType() == 4) {
            nativeAdData.setMediaListener(new WMNativeAdData.NativeADMediaListener() {
                @Override
                public void onVideoStart() {
                    //视频开始播放
                }

                @Override
                public void onVideoPause() {
                    //视频暂停播放
                }

                @Override
                public void onVideoResume() {
                    //视频恢复播放
                }

                @Override
                public void onVideoCompleted() {
                    //视频播放结束
                }

                @Override
                public void onVideoError(WindMillError error) {
                    //视频播放失败
                    String result = "----------onVideoError----------:" + error.toString();
                }

                @Override
                public void onVideoLoad() {
                    //视频加载结束
                }
            });

        }
        //针对下载类广告设置下载监听
        if (nativeAdData.getInteractionType() == 1) {
            nativeAdData.setDownloadListener(new WMNativeAdData.AppDownloadListener() {
                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                }

                @Override
                public void onInstalled(String fileName, String appName) {
                }

                @Override
                public void onIdle() {

                }
            });
        }
        //设置不喜欢反馈回调
        nativeAdData.setDislikeInteractionCallback(getHostActivity(), new WMNativeAdData.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                //如果选择，移除广告
                if (getContainerForCheck(WindMillNativeFeedAd.this) != null && getContainerForCount(WindMillNativeFeedAd.this).getChildCount() > 0) {
                    getContainerForRemove(WindMillNativeFeedAd.this).removeAllViews();
                    getContainerForHide(WindMillNativeFeedAd.this).setVisibility(View.GONE);
                    notifyDismissed(WindMillNativeFeedAd.this);
                }
            }

            @Override
            public void onCancel() {
            }
        });

    }

    /**
     * These static helpers give the anonymous dislike callback access to the dismissal hook and to
     * adContainer; each container getter returns that same adContainer.
     */
    public static void notifyDismissed(WindMillNativeFeedAd feedAd) {
        feedAd.onNativeAdDismissed();
    }

    public static ViewGroup getContainerForHide(WindMillNativeFeedAd feedAd) {
        return feedAd.adContainer;
    }

    public static ViewGroup getContainerForRemove(WindMillNativeFeedAd feedAd) {
        return feedAd.adContainer;
    }

    /**
     * Screen width in dp, rounded half up. For example, 1080 px at density 3.0 gives 360.5,
     * truncated to 360, so an unsized ad requests width 340.
     */
    public static int getScreenWidth(Context context) {
        android.util.DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (int) (dm.widthPixels / dm.density + 0.5f);
    }

    public static ViewGroup getContainerForCount(WindMillNativeFeedAd feedAd) {
        return feedAd.adContainer;
    }

    public static ViewGroup getContainerForCheck(WindMillNativeFeedAd feedAd) {
        return feedAd.adContainer;
    }

    public final void loadNativeAd() {
        // renderPending is reset. Sizes from adSize replace the stored ones only when they are
        // positive.
        renderPending = false;
        if (null != adSize) {

            if (adSize.getWidth() > 0) {
                adWidth = adSize.getWidth();
            }
            if (adSize.getHeight() > 0) {
                adHeight = adSize.getHeight();
            }
        }
        if (adWidth == 0) {
            adWidth = getScreenWidth(getHostActivity()) - 20;
        }

        if (adHeight == 0) {
            adHeight = 0;
        }

        Map<String, Object> options = new HashMap<>();
        options.put("ad_key_width", adWidth);
        options.put("ad_key_height", adHeight);
        // The WMNativeAd and its size options are built only on the first load; later loads reuse
        // that request even if adSize has changed.
        if (null == nativeAd) {
            final WMNativeAdRequest request = new WMNativeAdRequest(this.slotId, "", 1, options);
            nativeAd = new WMNativeAd(getHostActivity(), request);
        }
        // This object receives onFeedAdLoad or onError for the load.
        nativeAd.loadAd(this);

    }

    /**
     * A null or empty result list does nothing, raising neither a loaded event nor an error.
     */
    @Override
    public void onFeedAdLoad(String s) {
        List<WMNativeAdData> nativeADDataList = nativeAd.getNativeADDataList();
        if (null != nativeADDataList && nativeADDataList.size() > 0) {
            nativeAdData = nativeADDataList.get(0);
            // A container, if any, is made visible and emptied before onSjmAdLoaded, so listeners
            // see an empty, visible container.
            if (null != adContainer && adContainer.getVisibility() != View.VISIBLE) {
                adContainer.setVisibility(View.VISIBLE);
            }
            if (null != adContainer && adContainer.getChildCount() > 0) {
                adContainer.removeAllViews();
            }
            onSjmAdLoaded();
            // With deferShow set, calling showNativeAd is left to the caller.
            if (!deferShow) {
                showNativeAd();
            }
        }
    }

    @Override
    public void onError(WindMillError windMillError, String s) {
        onSjmAdError(new AdError2(windMillError.getErrorCode(), windMillError.getMessage()));
    }



    /**
     * lastAdInfo is set before the show event, so price lookups during that event see this ad's
     * eCPM.
     */
    @Override
    public void onADExposed(AdInfo adInfo) {
        this.lastAdInfo = adInfo;
        onSjmAdShow();

    }

    @Override
    public void onADClicked(AdInfo adInfo) {
        onSjmAdClicked();
    }

    /**
     * Interaction errors after load are reported the same way as load errors.
     */
    @Override
    public void onADError(AdInfo adInfo, WindMillError windMillError) {
        onSjmAdError(new AdError2(windMillError.getErrorCode(), windMillError.getMessage()));
    }

    /**
     * Puts the rendered view into the container, replacing anything already there; with no
     * container, the view is not attached.
     */
    @Override
    public void onADRenderSuccess(AdInfo adInfo, View view, float width, float height) {
        if (null != adContainer) {
            adContainer.removeAllViews();
            adContainer.addView(view);
        }
   }




}
