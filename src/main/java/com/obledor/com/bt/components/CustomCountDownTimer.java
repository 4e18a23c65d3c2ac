/*
 * Countdown timer that ignores every tick and, once the full duration has elapsed, passes the
 * stored activity to the timeout callback.
 */
package com.obledor.com.bt.components;

import android.os.CountDownTimer;

import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.interfaces.TimeoutInterface;

public class CustomCountDownTimer extends CountDownTimer {

    TimeoutInterface timeoutInterface;
    BaseActivity activity;

    public CustomCountDownTimer(long millisInFuture, long countDownInterval, TimeoutInterface timeoutInterface, BaseActivity activity) {
        super(millisInFuture, countDownInterval);
        this.timeoutInterface = timeoutInterface;
        this.activity = activity;
    }

    /**
     * Ticks do nothing, so countDownInterval has no visible effect; only the total duration
     * matters.
     */
    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        timeoutInterface.onTimeOut(activity);
    }
}
