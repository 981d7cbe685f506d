package ad.wrapper;

import android.app.Application;
import android.content.Context;

import com.tencent.klevin.KlevinCore;
import com.tencent.klevin.KlevinManager;

import org.json.JSONObject;
import org.xutils.x;

import ad.oneway.rewarded.OneWaySdkInit;
import ad.splash.KuaishouSdkInitAdapter;
import ads.adapter.beizi.BeiziInitAdapter;
import ads.mediation.sdk.config.remote.AdConfigRepository;
import app.ads.interstitial.SigmobInitializer;
import mintegral.ad.MtgSdkInitAdapter;

/**
 * Starts the SDKs that SplashAdWrapper asks for, through their start-up adapters, with the values
 * of the configuration's "sdk" part. Each returns whether the SDK started.
 */
public class PlatformInitializer {

    /** The Kuaishou native splash loads its images through xUtils, so xUtils starts with it. */
    public static boolean initKs(Context context) {
        x.Ext.init((Application) context.getApplicationContext());
        return new KuaishouSdkInitAdapter(context, sdk("ks")).init();
    }

    public static boolean initKsWithAppId(Context context, String appId) {
        x.Ext.init((Application) context.getApplicationContext());
        return new KuaishouSdkInitAdapter(context, sdk("ks")).initSdkWithAppId(appId);
    }

    public static boolean initSigmob(Context context) {
        return new SigmobInitializer(context, sdk("sig")).init();
    }

    public static boolean initKlevin(Context context) {
        KlevinManager.init(context, sdk("yky").optString("appId"));
        return KlevinCore.getInstance().isInitialized();
    }

    public static boolean initMtg(Context context) {
        return new MtgSdkInitAdapter(context, sdk("MTG")).init();
    }

    public static boolean initOneWay(Context context) {
        return new OneWaySdkInit(context, sdk("ww")).init();
    }

    public static boolean initBeizi(Context context) {
        return new BeiziInitAdapter(context, sdk("beizi")).init();
    }

    static JSONObject sdk(String platform) {
        return AdConfigRepository.getInstance().getSdkConfig(platform);
    }
}
