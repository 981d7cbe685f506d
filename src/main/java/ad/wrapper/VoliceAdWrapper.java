/*
 * Looks up the "VoliceAD" config for a placement during construction and builds a VoliceAd adapter
 * when the platform string is "volice". load, show, showWithParam and setUserId2 forward to that
 * adapter and do nothing when none was built. A missing or invalid config reports code 999999, and
 * a valid config for another platform reports code 999997. No fallback to a further config happens
 * here.
 */
package ad.wrapper;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import voice.ad.VoliceAd;
import voice.ad.VoliceBaseAd;
import ads.mediation.sdk.api.VoliceListener;
import ads.mediation.sdk.config.AdConfigManager;
import ads.mediation.sdk.config.remote.AdConfigRepository;
import ad.core.AdError2;
import ads.mediation.sdk.core.VoliceAdListener;

import java.util.HashSet;

public class VoliceAdWrapper extends VoliceBaseAd implements VoliceListener {
    public static final String TAG = "l";
    /**
     * Stays null unless the config names the "volice" platform, so all forwarding methods do
     * nothing in that case.
     */
    public VoliceAd adapter;
    public HashSet<String> requestedIds;
    public boolean ready = false;
    public ViewGroup container;

    public VoliceAdWrapper(Activity activity, VoliceAdListener adListener, String posId) {
        super(activity, adListener, posId);

        if (requestedIds == null) {
            requestedIds = new HashSet<>();
        }
        ready = false;
        AdConfigManager.getInstance().onAdRequest(posId);
        AdConfigRepository.AdConfigEntry voliceConfig = AdConfigRepository.getInstance().getAdConfig(posId, "VoliceAD");
        container = null;
        // The adapter is built, or the error reported, inside the constructor, before any load or
        // show call can arrive.
        loadAd(voliceConfig);
    }

    public final void loadAd(AdConfigRepository.AdConfigEntry adConfig) {
        if (adConfig != null && adConfig.isValid()) {
            Log.i(TAG, adConfig.platform);
            Log.i(TAG, adConfig.adId);

            if ("volice".equals(adConfig.platform)) {
                adapter = new VoliceAd(getActivity(), listener, adConfig.adId);
            }
            if (adapter != null) {
                // The adapter is told its platform and placement and given its scene and params
                // before it is marked as loading.
                adapter.notifyStart(adConfig.platform, this.posId);
                adapter.setSceneId(adConfig.sceneId);
                // adConfig.params is passed through even when it is null.
                adapter.applyConfig(adConfig.params);
                adapter.adLoading = true;

            } else {
                notifyError(new AdError2(999997, "Platform not support..."));
            }
            return;
        } else {
            notifyError(new AdError2(999999, "未找到告位"));
        }
    }

    @Override
    public void load() {
        if (adapter!= null) {
            adapter.load();
        }
    }

    @Override
    public void showWithParam(String extra) {
        if (adapter!= null) {
            adapter.showWithParam(extra);
        }
    }

    @Override
    public void show() {
        if (adapter!= null) {
            adapter.show();
        }
    }

    @Override
    public void setUserId2(String userId) {
        // The id is stored in the base class first and then copied to the adapter, which already
        // exists by this point if it was built at all.
        super.setUserId2(userId);
        if (adapter != null) {
            adapter.setUserId2(userId);
        }
    }
}
