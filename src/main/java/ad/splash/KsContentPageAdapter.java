/*
 * Shows a kwad SDK content page as a fragment inside the host's UI. The constructor builds a
 * KsScene from the numeric channel app id and loads the page at once, with this adapter as its
 * page and video listener. Both showContent overloads run the base logic first, then add the
 * page's fragment to the given container on first use and show it through a fragment transaction.
 * The fragment is kept in pageFragment, so later shows reuse it instead of adding it again.
 */
package ad.splash;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;

import mediation.sdk.core.base.AdContentPageBase;
import ad.core.AdContentListener;
import ad.core.AdError2;

public class KsContentPageAdapter  extends AdContentPageBase implements KsContentPage.PageListener,KsContentPage.VideoListener {

    public KsContentPage contentPage;
    public KsScene scene;
    public Fragment pageFragment = null;


    public KsContentPageAdapter(Activity activity, AdContentListener listener, String channelAppId) {
        super(activity, listener, channelAppId);
        // Long.parseLong throws NumberFormatException for a non-numeric channelAppId, so
        // construction fails before any load; scene must be set before loadContentPage, which
        // reads it.
        scene = new KsScene.Builder(Long.parseLong(channelAppId)).build();
        loadContentPage();
    }

    @Override
    public void showContent(int containerId) {
        super.showContent(containerId);

        showPageFragment(containerId);
    }

    @Override
    public void showContent(int containerId, FragmentManager fragmentManagerV4) {
        super.showContent(containerId, fragmentManagerV4);

        showPageFragmentIn(containerId, fragmentManagerV4);
    }

    public final void hidePageFragment(FragmentTransaction transaction)
    {
        if(null != pageFragment)
        {
            transaction.hide(pageFragment);
        }
    }

    /**
     * Takes the fragment manager from the host activity by cast, so the host must be a
     * FragmentActivity or the cast throws; pending transactions are not executed here, so the
     * fragment appears only once the commit runs.
     */
    public final void showPageFragment(int containerId) {
        //显示内容页
        final FragmentTransaction transaction = ((FragmentActivity) hostActivity).getSupportFragmentManager().beginTransaction();
        //每次show之前，先判断页面有没有添加过
        if (null == pageFragment) {
            pageFragment = contentPage.getFragment();
            transaction.add(containerId, pageFragment);
        }
        // Hide and show are queued in one transaction with show last, so the fragment ends up
        // visible whether it was just added or was already there.
        hidePageFragment(transaction);
        transaction.show(pageFragment);
        transaction.commit();
    }

    /**
     * Unlike showPageFragment, uses the caller's fragment manager and checks the host type first,
     * so a host that is not a FragmentActivity yields error 999997 through contentListener instead
     * of a cast exception.
     */
    public final void showPageFragmentIn(int containerId, FragmentManager fragmentManagerV4) {
        if (hostActivity instanceof FragmentActivity) {
            //显示内容页
            final FragmentTransaction transaction = fragmentManagerV4.beginTransaction();
            //每次show之前，先判断页面有没有添加过
            if (null == pageFragment) {
                pageFragment = contentPage.getFragment();
                //添加内容页到容器里
                transaction.add(containerId, pageFragment);
            }
            //隐藏内容页
            hidePageFragment(transaction);
            transaction.show(pageFragment);
            transaction.commit();
            //立即执行内容页的显示
            fragmentManagerV4.executePendingTransactions();
        } else {
            //cannot be cast to androidx.fragment.app.FragmentActivity
            if(null != contentListener)
            {
                contentListener.onSjmAdError(new AdError2(999997, hostActivity.getClass().getName() + " cannot be cast to androidx.fragment.app.FragmentActivity"));
            }
        }
    }

    /**
     * Each call replaces contentPage with a newly loaded page for the current scene and registers
     * this adapter as both its page and its video listener.
     */
    public final void loadContentPage() {
        //获取内容页面实例
        contentPage = KsAdSDK.getLoadManager().loadContentPage(scene);
        //设置内容页回调监听器 按需实现
        contentPage.setPageListener(this);
        //设置视频播放监听器 按需实现
        contentPage.setVideoListener(this);
    }
}
