package app.ad.gdt;

import com.qq.e.ads.cfg.VideoOption;

/**
 * The video rules of the GDT interstitial: autoplay always, the detail page with sound, and the
 * accepted video length in seconds.
 */
public class GdtVideoOptions {

    public static int minVideoDuration = 5;
    public static int maxVideoDuration = 60;

    public static VideoOption createVideoOption(boolean muted) {
        return new VideoOption.Builder()
                .setAutoPlayMuted(muted)
                .setAutoPlayPolicy(1)
                .setDetailPageMuted(false)
                .build();
    }
}
