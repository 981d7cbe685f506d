package adsdk.mediation.core.util;

import android.os.CountDownTimer;

/**
 * The countdown of a splash ad's skip button: onTick every interval, onFinish at the end.
 */
public abstract class SkipCountDownTimer extends CountDownTimer {

    public SkipCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
