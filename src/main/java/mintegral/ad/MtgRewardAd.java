/*
 * Adapts an MBRewardVideoHandler, taken from MBridgeSDKManager, to the reward ad base class. The
 * handler is created lazily and cached; the constructor creates it, sets this object as its
 * listener and applies the mute and reward-plus settings. rewardLoaded is cleared on each load and
 * set by the load-success callback, and showRewardAd checks it before showing. On close, a reward
 * is granted only for a complete view, and the close is then reported.
 */
package mintegral.ad;

import android.app.Activity;

import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;
import com.sjm.sjmsdk.adSdk.mtg.MBridgeSDKManager;

import ads.mediation.sdk.adapters.reward.BaseRewardAd;
import ad.core.AdError2;
import ad.core.RewardAdConfig;
import ads.mediation.sdk.base.AdCallback;

import org.json.JSONObject;

public class MtgRewardAd extends BaseRewardAd implements RewardVideoListener, AdCallback {

	public boolean rewardLoaded = false;
	public MBRewardVideoHandler rewardHandler;
	public String unitId = "";

	public MtgRewardAd(Activity context, String posId, String unitId, RewardAdConfig adConfig, boolean volumeOn) {
		super(context, posId, adConfig, volumeOn);
		// unitId must be set before the first getRewardHandler call, because the handler is
		// created with the unitId value current at that moment.
		this.unitId = unitId;
		getRewardHandler().setRewardVideoListener(this);
		getRewardHandler().playVideoMute(volumeOn ? 2 : 1);
		getRewardHandler().setRewardPlus(true);
	}

	public final MBRewardVideoHandler getRewardHandler() {
		if (rewardHandler == null) {
			// The constructor triggers this creation, so a later setAdParams changes unitId
			// without changing the handler already cached here.
			rewardHandler = MBridgeSDKManager.getInstance().getRewardVideoHandler(getActivity(), posId, unitId);
		}
		return rewardHandler;
	}

	@Override
	public void setAdParams(JSONObject adObject) {
		if (adObject != null) {
			try {
				unitId = adObject.getString("unitID");
			} catch (Exception ignored) {
			}
		}
	}

	@Override
	public void loadRewardAd() {
		// The flag is cleared so that showRewardAd refuses to show until onVideoLoadSuccess sets
		// it again.
		rewardLoaded = false;
		getRewardHandler().load();
	}

	@Override
	public void showRewardAd() {
		if (canShowReward()) {
			getRewardHandler().show("1");
			markShown();
		}
	}

	public final boolean canShowReward() {
		if (!rewardLoaded || getRewardHandler() == null) {
			// The refusal goes out as reward error 999001 and no show is attempted.
			onRewardAdError(new AdError2(999001, "成功加载告后再进行告展示！"));
			return false;
		}
		return true;
	}

	@Override
	public void onVideoLoadSuccess(MBridgeIds ids) {
		rewardLoaded = true;
		reportLoad(posId);
		onRewardAdLoaded();
	}

	@Override
	public void onVideoLoadFail(MBridgeIds ids, String errorMsg) {
		onRewardAdError(new AdError2(1002, errorMsg));
	}

	@Override
	public void onAdShow(MBridgeIds ids) {
		onRewardAdShow();
	}

	@Override
	public void onShowFail(MBridgeIds ids, String errorMsg) {
		onRewardAdError(new AdError2(1002, errorMsg));
	}

	@Override
	public void onVideoAdClicked(MBridgeIds ids) {
		onRewardAdClick();
	}

	@Override
	public void onVideoComplete(MBridgeIds ids) {
		onRewardVideoComplete();
	}

	@Override
	public void onLoadSuccess(MBridgeIds ids) {

	}

	@Override
	public void onAdClose(MBridgeIds ids, RewardInfo rewardInfo) {
		// An incomplete view still reports the close, but it grants no reward.
		if (rewardInfo.isCompleteView()) {
			onSjmAdReward(posId);
		}
		reportClose(posId);
		onRewardAdClose();
	}

	@Override
	public void onEndcardShow(MBridgeIds ids) {

	}
}
