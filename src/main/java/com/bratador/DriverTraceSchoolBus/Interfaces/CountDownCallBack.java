package com.bratador.DriverTraceSchoolBus.Interfaces;

/**
 * Countdown callbacks: onTick receives the milliseconds until finished, and onFinish fires at the end.
 */
public interface CountDownCallBack {
    public void onTick(long millisUntilFinished);
    public void onFinish();
}
