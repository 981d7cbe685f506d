/*
 * Embeds Baidu's novel content view in a caller's container and forwards its impression, click and
 * read-time events to the base class. The constructor prepares the request builder once. loadInto
 * then builds the parameters, creates a CPUNovelAd with this object as listener and attaches its
 * view, reporting error 6666 when there is no view.
 */
package ad.baidu;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.CPUNovelAd;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;

import ad.core.AdError2;
import ad.core.NovelAdParams;

import ad.base.BaseSjmNovelAd;
import ad.util.device.DeviceUtils;

public class BaiduNovelAd extends BaseSjmNovelAd implements CPUNovelAd.CpuNovelListener{
	public CPUNovelAd cpuNovelAd;
	public CPUWebAdRequestParam.Builder requestBuilder;
	public CPUWebAdRequestParam requestParam;
	public BaiduNovelAd(Activity activity, NovelAdParams adParams, String ad_posId, String ad_appId) {
		super(activity, adParams, ad_posId);
		
        // The custom user id is the first 16 characters of the device id. The device id must be at
        // least 16 characters long, or substring throws.
        String currentUserId = DeviceUtils.getDeviceId(activity).substring(0, 16);
        requestBuilder = new CPUWebAdRequestParam.Builder();
        requestBuilder.setCustomUserId(currentUserId);
        // The sub-channel id is set only when an app id is given; a null or empty value leaves the
        // builder's default.
        if (!TextUtils.isEmpty(ad_appId)){
            requestBuilder.setSubChannelId(ad_appId);
        }
	}
 
	@Override
	public void loadInto(ViewGroup adContainer) {
		super.loadInto(adContainer);
		
		// Parameters and the CPUNovelAd are made on every call, so a second call adds another view
		// to the container.
		requestParam = requestBuilder.build();
        cpuNovelAd = new CPUNovelAd(this.activity, this.posId, requestParam, this);
        View adView = cpuNovelAd.getNovelView();
        if (adView != null) {
			adContainer.addView(adView);
		} else {
			this.notifyError(new AdError2(6666, "内容加载失败"));
		}
        
	}
	
	@Override
	public void onAdImpression() {
		this.notifyImpression();
	}

	@Override
	public void onAdClick() {
		this.notifyClick();
	}

	@Override
	public void onReadTime(long time) {
		this.notifyReadTime(time);
	}

}
