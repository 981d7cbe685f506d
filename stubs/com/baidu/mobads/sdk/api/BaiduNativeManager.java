// Stand-in for the Baidu ad SDK (not served by Maven Central): loads one feed ad (or fails for an empty id),
// whose images are a small PNG written to the app's cache folder, so they load offline.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {
    /** The local file that stands for the ad server's images. */
    public static final String IMAGE_FILE = "baidu_stand_in_ad.png";

    private final Context context;
    private final String adPlaceId;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (TextUtils.isEmpty(adPlaceId)) {
            main.post(() -> listener.onNativeFail(-1, "no ad place id"));
            return;
        }
        File image = new File(context.getCacheDir(), IMAGE_FILE);
        try (OutputStream out = new FileOutputStream(image)) {
            Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.LTGRAY);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            main.post(() -> listener.onNativeFail(-2, e.toString()));
            return;
        }
        List<NativeResponse> ads = Collections.singletonList(new XAdNativeResponse(image.getAbsolutePath()));
        main.post(() -> listener.onNativeLoad(ads));
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> list);

        void onNativeFail(int errorCode, String message);

        void onNoAd(int errorCode, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
