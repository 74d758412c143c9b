package com.bratador.DriverTraceSchoolBus.Interfaces;

/**
 * Countdown callbacks: onTick receives a time value, and isFinished fires at the end.
 */
public interface CountDownCallBack {
    public void onTick(long finishedTime);
    public void isFinished();
}
