package mediation.sdk.core.base;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import ad.core.AdContentListener;

/**
 * A content page (a feed of the network's content) that the host shows in one of its containers,
 * through its own FragmentManager or the one it passes.
 */
public class AdContentPageBase {
    public Activity hostActivity;
    public AdContentListener contentListener;
    public String channelAppId;

    public AdContentPageBase(Activity hostActivity, AdContentListener contentListener, String channelAppId) {
        this.hostActivity = hostActivity;
        this.contentListener = contentListener;
        this.channelAppId = channelAppId;
    }

    public void showContent(int containerId) {
    }

    public void showContent(int containerId, FragmentManager fragmentManager) {
    }
}
