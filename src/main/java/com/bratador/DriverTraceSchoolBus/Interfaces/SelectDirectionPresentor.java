/*
 * Screen-side callbacks for toasts, cancellable progress, dismissing progress and ending the
 * activity with a result code.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

public interface SelectDirectionPresentor {
    void onShowToast(String message);
    void onShowProgress(String message,boolean cancel);
    void cancelProgress();
    void onEndActivity(int resultCode);
}
