package com.pelmevex.app173583.wedgit;

import android.os.CountDownTimer;

/**
 * A countdown that ticks every interval until millisInFuture has passed; subclasses say what a tick
 * and the end do.
 */
public abstract class CustomCountDownTimer extends CountDownTimer {

    public CustomCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
