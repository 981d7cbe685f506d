package ads.mediation.sdk.core;

import android.app.Activity;
import android.content.Context;

import java.util.function.Consumer;
import java.util.function.Function;

import ad.core.AdError2;
import ad.mediation.adapter.TtSdkInitializer;
import ad.wrapper.PlatformInitializer;
import ads.mediation.sdk.base.AdAdapterBase;
import ads.mediation.sdk.config.remote.AdConfigRepository;
import ads.mediation.sdk.config.remote.AdConfigRepository.AdConfigEntry;
import app.ad.gdt.GdtSdkInitializer;

/**
 * What the public ad classes share: the placement's entry for their ad type, the start of its
 * platform's SDK and the adapter the platform picks (from the class's table), as SplashAdWrapper
 * does, and the error when there is none: 999999 for no valid entry, 999997 for a platform
 * without an adapter of that type.
 */
final class AdPicker {
    private AdPicker() {
    }

    static <A extends AdAdapterBase<?>> A pick(Activity activity, String posId, String type, Function<AdConfigEntry, A> table, Consumer<AdError2> onError) {
        AdConfigEntry entry = AdConfigRepository.getInstance().getAdConfig(posId, type);
        A adapter = null;
        if (entry != null) {
            startSdk(activity, entry);
            adapter = table.apply(entry);
        }
        if (adapter == null) {
            onError.accept(entry == null ? new AdError2(999999, "未找到告位") : new AdError2(999997, "Platform not support..."));
        } else if (entry.params != null) {
            adapter.applyParams(entry.params);
        }
        return adapter;
    }

    /**
     * GDT and CSJ start before every adapter, with the configuration's values; the others when the
     * entry's initSdk is 1.
     */
    static void startSdk(Activity activity, AdConfigEntry e) {
        Context context = activity.getApplicationContext();
        switch (e.platform) {
            case "gdt":
            case "GDT2":
                GdtSdkInitializer.init(activity, context.getPackageName(), "");
                break;
            case "TT":
            case "csjbd":
                TtSdkInitializer.init(activity, context.getPackageName(), "");
                break;
            case "ks":
                if (e.initSdk == 1) {
                    PlatformInitializer.initKs(context);
                }
                break;
            case "sig":
            case "sigbd":
                if (e.initSdk == 1) {
                    PlatformInitializer.initSigmob(context);
                }
                break;
            case "yky":
                if (e.initSdk == 1) {
                    PlatformInitializer.initKlevin(context);
                }
                break;
            case "MTG":
                if (e.initSdk == 1) {
                    PlatformInitializer.initMtg(context);
                }
                break;
            case "ww":
                if (e.initSdk == 1) {
                    PlatformInitializer.initOneWay(context);
                }
                break;
            case "beizi":
                if (e.initSdk == 1) {
                    PlatformInitializer.initBeizi(context);
                }
                break;
            default:
        }
    }
}
