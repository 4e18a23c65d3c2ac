/*
 * Keeps a single inactivity countdown. Setting a new one cancels the old one, and the suspend,
 * resume and reset calls act on whichever timer was set last.
 */
package com.obledor.com.bt.utils.persistent.module;

import android.os.CountDownTimer;

import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.components.CustomCountDownTimer;
import com.obledor.com.bt.interfaces.TimeoutInterface;
import com.obledor.com.bt.utils.L;

public class SessionTimer {

    private CustomCountDownTimer inactivityTimer;

    /**
     * The new timer ticks every 1000 ms over startAt ms. It is returned unstarted, so counting
     * begins only when it is started or resetCountDown runs.
     */
    public CountDownTimer setCountDownTimer(long startAt, TimeoutInterface timeoutInterface, BaseActivity currentActivity) {
        if (inactivityTimer != null)
            inactivityTimer.cancel();
        inactivityTimer = new CustomCountDownTimer(startAt, 1000, timeoutInterface, currentActivity);
        return inactivityTimer;
    }

    public CountDownTimer getCountDownTimer() {
        return inactivityTimer;
    }


    /**
     * This and the calls below need setCountDownTimer to have run first, since inactivityTimer
     * starts null.
     */
    public void suspendCountDown() {
        inactivityTimer.cancel();
    }

    /**
     * Resuming restarts the countdown rather than continuing from the time left when it was
     * suspended.
     */
    public void unSuspendCountDown() {
        resetCountDown();
    }

    public void resetCountDown() {
        L.d("SessionTimer", "called resetCountDown()");
        inactivityTimer.cancel();
        inactivityTimer.start();
    }

}
