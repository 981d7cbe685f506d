/*
 * Tests Klevin's BaseAd: how a reported win price depends on the ad's ecpm, and what a bid loss
 * records. It also tests how checkShowable refuses expired, already shown or type-mismatched ads,
 * with each error delivered to the listener on the main thread.
 */
package com.tencent.klevin.ad.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.tencent.klevin.KlevinManager;
import com.tencent.klevin.ads.ad.SplashAdRequest;
import com.tencent.klevin.ads.bean.AdInfo;
import com.tencent.klevin.listener.AdListener;
import com.tencent.klevin.utils.ThreadPoolManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseAdTest {
    private final List<Integer> errors = new ArrayList<>();
    /**
     * Fails the test if an error arrives off the main thread, then records its code.
     */
    private final AdListener listener = (code, message) -> {
        assertTrue(Looper.getMainLooper().isCurrentThread());
        errors.add(code);
    };

    private static BaseAd splash() {
        // The splash request matches the "splash" AdInfo, so this ad starts out showable.
        return new BaseAd(new SplashAdRequest.Builder().setPosId(1).build(), new AdInfo("splash"));
    }

    @Test
    public void winPriceIsKeptOrReplacedByMinusOne() throws Exception {
        BaseAd ad = splash();
        ad.reportWinPrice(500);
        assertEquals(500, ad.adInfo.winPrice);
        ad.adInfo.ecpm = -1;
        ad.reportWinPrice(500);
        // With ecpm -1, the reported price becomes -1 instead of 500.
        assertEquals(-1, ad.adInfo.winPrice);
        ad.reportBidLoss(300, 1, "2");
        // Waits on an empty task submitted to the same executor after the loss report, before
        // reading its results.
        ThreadPoolManager.getInstance().executor.submit(() -> { }).get();
        // Entry 9 pairs the win price, here -1, with the request id, and entry 10 keeps the
        // winner's ADN id "2".
        assertEquals("-1:" + AdInfo.REQUEST_ID, ad.adInfo.bidResults.get(9).get("_WINNER_BID_PRICE_"));
        assertEquals("2", ad.adInfo.bidResults.get(10).get("_ADN_ID_"));
    }

    @Test
    public void expiredShownOrMismatchedAdsAreRefusedOnTheUiThread() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KlevinManager.init(app, "klevin-app");
        BaseAd ad = splash();
        assertTrue(ad.isShowable() && ad.checkShowable(app, listener));
        ad.adInfo.expireTime = 0;
        assertFalse(ad.isShowable());
        // checkShowable on a worker thread posts its expiry error to the main looper instead of
        // calling the listener there, so errors is still empty after join.
        Thread worker = new Thread(() -> ad.checkShowable(app, listener));
        worker.start();
        worker.join();
        assertTrue(errors.isEmpty());
        ad.adInfo.expireTime = Long.MAX_VALUE;
        // Marking the ad as shown makes it unshowable even with a far-off expiry.
        ad.markPresent();
        assertFalse(ad.isShowable() || ad.checkShowable(app, listener));
        // The request's type does not match the "reward" AdInfo, and this fails with the
        // parse-data error.
        BaseAd mismatched = new BaseAd(new SplashAdRequest.Builder().build(), new AdInfo("reward"));
        assertFalse(mismatched.checkShowable(app, listener));
        // Idling delivers all three posted errors in the order they were raised.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(AdErrorCode.AD_EXPIRE_ERROR.code, AdErrorCode.AD_IMP_REPEAT.code,
                AdErrorCode.AD_REQUEST_PARSEDATA_FAIL.code), errors);
    }
}
