/*
 * Builds a splash adapter for one placement, choosing the platform from remote config, and falls
 * back to the next config when that platform reports an error. The constructor records the request
 * and builds the first adapter. load, showIn and setContainer forward to the current adapter and
 * remember which entry path the caller used. On the first error for an ad id, onPlatformError
 * records the id, fetches the next config through retryLoad and replays load or showIn on the new
 * adapter. When no further config exists, the saved error goes out and loadFailed stops any
 * replay.
 */
package ad.wrapper;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import ad.baidu.BaiduSplashAdapter;
import ads.adapter.beizi.BeiziSplashAdapter;
import ad.bytedance.SplashAdAdapter;
import app.ad.gdt.GdtSdkInitializer;
import app.ad.gdt.GdtSplashAdapter;
import mediation.sdk.core.adapter.direct.DirectSplashAdapter;
import app.ad.klevin.KlevinSplashAd;
import ad.splash.KsSplashAdapter;
import ad.splash.KuaishouNativeAd;
import mintegral.ad.MtgSplashAd;
import ads.mediation.sdk.adapter.shared.callback.PlatformErrorListener;
import app.ads.interstitial.SigmobSplashAdapter;
import ad.mediation.adapter.TtSdkInitializer;
import ad.windmill.adapters.WindMillSplashAd;
import ad.oneway.rewarded.WwSplashAd;
import ads.mediation.sdk.adapter.xfly.XflySplashAd;
import app.ad.fallback.YxSplashAd;
import ads.mediation.sdk.base.SplashAdapterBase;
import ads.mediation.sdk.config.AdConfigManager;
import ads.mediation.sdk.config.remote.AdConfigRepository;
import ad.core.AdError2;
import ad.core.SplashAdConfig;

import java.util.HashSet;

/**
 * 开屏图片广告
 */
public class SplashAdWrapper extends SplashAdapterBase implements PlatformErrorListener {
    public static final String TAG = "k";
    /**
     * The adapter currently in use, replaced each time a fallback config builds a new one.
     */
    public SplashAdapterBase adapter;
    /**
     * Set only when a fallback finds no usable config, so that retryLoad does not replay a call on
     * the old adapter.
     */
    public boolean loadFailed = false;
    public ViewGroup container;
    /**
     * Holds the ad ids that have already reported an error; it is passed to getNextAdConfig when
     * the next config is chosen.
     */
    public HashSet<String> requestedIds;
    /**
     * True once the caller has used load. On fallback the new adapter is then loaded instead of
     * shown in the stored container.
     */
    public boolean loadRequested = false;

    public SplashAdWrapper(Activity activity, SplashAdConfig adConfig, String posId, int fbStrategy) {
        super(activity, adConfig, posId, fbStrategy);
        if (requestedIds == null) {
            requestedIds = new HashSet<>();
        }
        loadFailed = false;
        loadRequested = false;
        AdConfigManager.getInstance().onAdRequest(posId);
        AdConfigRepository.AdConfigEntry splashConfig = AdConfigRepository.getInstance().getAdConfig(posId, "SplashAD");
        container = null;
        // loadAd runs inside the constructor, so the adapter is built, or the error is notified,
        // before the caller can call load or showIn. container is still null here and arrives
        // later through setContainer or showIn.
        loadAd(splashConfig, null);
    }

    @Override
    public int getAdType() {
        // Without an adapter the reported type is 1.
        return adapter != null ? adapter.getAdType() : 1;
    }



    @Override
    public void setContainer(ViewGroup container) {
        // The container is kept so that an adapter built during fallback can be shown in it.
        this.container = container;
        if (adapter != null) {
            adapter.setContainer(container);
        }
    }

    @Override
    public void load() {
        loadRequested = true;
        if (adapter != null) {
            adapter.load();
        }
    }

    //重新加载平台广告
    public final void retryLoad(String adId, String platform, AdError2 errorMsg) {
        // The failed platform and the set of ids already tried are passed in, so the next entry
        // can be picked among the rest.
        AdConfigRepository.AdConfigEntry nextConfig = AdConfigRepository.getInstance().getNextAdConfig(placementId, "SplashAD", requestedIds, platform);
        loadAd(nextConfig, errorMsg);
        // Example: if the caller used showIn(c) and never load, the fallback adapter receives
        // showIn(c). After a load call it receives load() instead.
        if (!loadFailed && adapter != null) {
            if (loadRequested) {
                adapter.load();
            } else {
                adapter.showIn(container);
            }
        }
    }


    @Override
    public void showIn(ViewGroup container) {
        this.container = container;
        if (adapter != null) {
            adapter.showIn(container);
        }
    }


    /**
     * There are three outcomes. A valid config builds and configures an adapter for its platform
     * string. An invalid config with an error means fallback has run out. An invalid config with
     * no error means the first lookup failed and gives code 999999. A platform string matching no
     * branch leaves adapter unchanged.
     */
    public final void loadAd(AdConfigRepository.AdConfigEntry adConfig, AdError2 adErrorMsg) {
        if (adConfig != null && adConfig.isValid()) {
            Log.i(TAG, adConfig.platform);
            Log.i(TAG, adConfig.adId);
            // "gdt" and "GDT2" both run the same initializer and build the same adapter class.
            if (adConfig.platform.equals("gdt")) {
                GdtSdkInitializer.init(getSplashActivity(), "com.example.app", "YOUR_APP_KEY");
                adapter = new GdtSplashAdapter(getSplashActivity(), adListener, adConfig.adId, this.fbStrategy);
            } else if (adConfig.platform.equals("GDT2")) {
                GdtSdkInitializer.init(getSplashActivity(), "com.example.app", "YOUR_APP_KEY");
                adapter = new GdtSplashAdapter(getSplashActivity(), adListener, adConfig.adId, this.fbStrategy);
            } else if (adConfig.platform.equals("TT")) {
                // "TT" and "csjbd" share one initializer and one adapter class.
                TtSdkInitializer.init(getSplashActivity(), "com.example.app", "YOUR_APP_KEY");
                adapter = new SplashAdAdapter(getSplashActivity(), adListener, adConfig.adId, this.fbStrategy);
            } else if (adConfig.platform.equals("csjbd")) {
                TtSdkInitializer.init(getSplashActivity(), "com.example.app", "YOUR_APP_KEY");
                adapter = new SplashAdAdapter(getSplashActivity(), adListener, adConfig.adId, this.fbStrategy);
            } else if (adConfig.platform.equals("yx")) {
                adapter = new YxSplashAd(getSplashActivity(), adListener, adConfig.adId, this.fbStrategy);
            } else if (adConfig.platform.equals("ks")) {
                // The platform SDK is initialized only when initSdk is 1. A missing pm_appid is
                // caught and leaves partner empty, which selects the plain initializer.
                if (adConfig.initSdk == 1) {
                    String partner = "";
                    try {
                        partner = adConfig.params.getString("pm_appid");
                    } catch (Throwable th) {
                    }
                    if (TextUtils.isEmpty(partner)) {
                        PlatformInitializer.initKs(getSplashActivity().getApplicationContext());
                    } else {
                        PlatformInitializer.initKsWithAppId(getSplashActivity().getApplicationContext(), partner);
                    }
                }
                // A splash_native of 0, or a missing value, selects the standard splash adapter;
                // any other value selects the native one.
                int splashNative = 0;
                try {
                    if (adConfig.params != null) {
                        splashNative = adConfig.params.getInt("splash_native");
                    }
                } catch (Exception e) {
                }
                if (splashNative == 0) {
                    this.adapter = new KsSplashAdapter(getSplashActivity(), this.adListener, adConfig.adId, this.fbStrategy);
                }else {
                    this.adapter = new KuaishouNativeAd(getSplashActivity(), adListener, adConfig.adId,this.fbStrategy);
                }
            } else if (adConfig.platform.equals("Sjm")) {
                // A missing or unreadable load_type leaves it at 0 before it is passed to the
                // direct adapter.
                int loadType = 0;
                try {
                    if (adConfig.params != null) {
                        loadType = adConfig.params.getInt("load_type");
                    }
                } catch (Exception e) {
                }
                adapter = new DirectSplashAdapter(getSplashActivity(), adListener, adConfig.adId, this.fbStrategy, loadType);
            } else if (adConfig.platform.equals("BD")) {
                adapter = new BaiduSplashAdapter(getSplashActivity(), adListener, adConfig.adId, this.fbStrategy);
            } else if (adConfig.platform.equals("MTG")) {
                // unitID defaults to an empty string when params are absent or lack the key.
                String unitId = "";
                try {
                    if (adConfig.params != null) {
                        unitId = adConfig.params.getString("unitID");
                    }
                } catch (Exception e) {
                }
                if (adConfig.initSdk == 1) {
                    PlatformInitializer.initMtg(getSplashActivity().getApplicationContext());
                }
                adapter = new MtgSplashAd(getSplashActivity(), adListener, adConfig.adId, unitId,this.fbStrategy);
            } else if (adConfig.platform.equals("ww")) {
                if (adConfig.initSdk == 1) {
                    PlatformInitializer.initOneWay(getSplashActivity().getApplicationContext());
                }
                adapter = new WwSplashAd(getSplashActivity(), adListener, adConfig.adId,this.fbStrategy);
            } else if (adConfig.platform.equals("sig")) {
                if (adConfig.initSdk == 1) {
                    PlatformInitializer.initSigmob(getSplashActivity().getApplicationContext());
                }
                adapter = new SigmobSplashAdapter(getSplashActivity(), adListener, adConfig.adId,this.fbStrategy);
            } else if (adConfig.platform.equals("sigbd")) {
                if (adConfig.initSdk == 1) {
                    PlatformInitializer.initSigmob(getSplashActivity().getApplicationContext());
                }
                adapter = new WindMillSplashAd(getSplashActivity(), adListener, adConfig.adId,this.fbStrategy);
            } else if (adConfig.platform.equals("yky")) {
                if (adConfig.initSdk == 1) {
                    PlatformInitializer.initKlevin(getSplashActivity().getApplicationContext());
                }
                adapter = new KlevinSplashAd(getSplashActivity(), adListener, adConfig.adId,this.fbStrategy);
            }else if (adConfig.platform.equals("beizi")) {
                if (adConfig.initSdk == 1) {
                    PlatformInitializer.initBeizi(getSplashActivity().getApplicationContext());
                }
                adapter = new BeiziSplashAdapter(getSplashActivity(), adListener, adConfig.adId,this.fbStrategy);
            }else if (adConfig.platform.equals("xfly")) {
                adapter = new XflySplashAd(getSplashActivity(), adListener, adConfig.adId,this.fbStrategy);
            }
            // setErrorListener(this) routes the new adapter's failures into onPlatformError, which
            // drives the fallback. The bid floor, rate and timeout are applied only when bidding
            // is nonzero, and preload is on only for the value 1.
            if (adapter != null) {
                adapter.setPriority(adConfig.priority);
                adapter.setSceneId(adConfig.sceneId);
                adapter.setPlatform(adConfig.platform, placementId);
                adapter.setErrorListener(this);
                adapter.setAdLoading(true);
                adapter.setBidding(adConfig.bidding != 0);
                if (adapter.isBidding()) {
                    adapter.setBidFloor(adConfig.bidFloor);
                    adapter.setBidRate(adConfig.bidRate);
                    adapter.setBidTimeout(adConfig.bidTimeout);
                }
                adapter.setPreload(adConfig.preload == 1);
                // Any exception from applyParams is caught, so the adapter stays configured from
                // the fields set above.
                try {
                    if (adConfig.params != null) {
                        adapter.applyParams(adConfig.params);
                    }
                } catch (Throwable th2) {
                }
                return;
            }
            return;
        } else if (adErrorMsg != null) {
            loadFailed = true;
            adapter.getListener().onSjmAdError(adErrorMsg);
            return;
        } else {
            // Reached on the first lookup when the placement has no valid config.
            notifyError(new AdError2(999999, "未找到告位"));
        }
    }

    @Override
    public void onPlatformError(String posId, String platform, AdError2 errorMsg) {
        // Example: when ad id A fails for the first time, A is recorded and the next config is
        // tried. If A reports an error again, the error goes straight to notifyError without
        // another retry.
        if (requestedIds.contains(posId)) {
            notifyError(errorMsg);
        } else {
            requestedIds.add(posId);
            retryLoad(posId, platform, errorMsg);
        }
    }
}
