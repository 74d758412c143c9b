/*
 * Runs a countdown and forwards each tick and the finish to a CountDownCallBack. It also keeps
 * isCounting and isFinished flags, behind synchronized accessors, that callers can poll.
 * startTimer cancels any running countdown before it starts again. The one-argument form runs
 * 120000 ms with 1000 ms ticks, about 120 ticks.
 */
package com.bratador.DriverTraceSchoolBus.Managers;

import android.os.CountDownTimer;

import com.bratador.DriverTraceSchoolBus.Interfaces.CountDownCallBack;

public class CustomCountDownTimeManager extends CountDownTimer {
	private static final long DEFAULT_MIL_IN_FUTURE = 120000;
	private static final long DEFAULT_COUNT_DOWN_INTERVAL = 1000; // ms
	CountDownCallBack countDownCallBack;
	boolean isCounting, isFinished;

	public CustomCountDownTimeManager(long millisInFuture, long countDownInterval, CountDownCallBack countDownCallBack) {
		super(millisInFuture, countDownInterval);
		this.isFinished = false;
		this.countDownCallBack = countDownCallBack;
	}

	public CustomCountDownTimeManager(CountDownCallBack countDownCallBack) {
		super(DEFAULT_MIL_IN_FUTURE, DEFAULT_COUNT_DOWN_INTERVAL);
		this.countDownCallBack = countDownCallBack;
	}

	public static synchronized CustomCountDownTimeManager CountDownTimeManager(final CountDownCallBack countDownCallBack) {
		return new CustomCountDownTimeManager(countDownCallBack);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// isCounting is set when the timer starts and stays true on each tick.
		isCounting = true;

		this.countDownCallBack.onTick(millisUntilFinished);
	}

	@Override
	public void onFinish() {
		this.isCounting = false;
		// The flags change before the callback runs, so the callback already sees isFinished true
		// and isCounting false.
		this.isFinished = true;
		countDownCallBack.onFinish();
	}

	public final synchronized void startTimer() {
		isFinished = false;
		// Cancelling first stops an earlier countdown from still delivering ticks alongside the
		// new one.
		cancelTimer();
		start();
		isCounting = true;
	}

	public final synchronized void cancelTimer() {
		if (isCounting) {
			isCounting = false;
			cancel();
		}
	}

	public final synchronized boolean isCounting() {
		return isCounting;
	}

	public final synchronized boolean isFinished() {
		return isFinished;
	}
}
