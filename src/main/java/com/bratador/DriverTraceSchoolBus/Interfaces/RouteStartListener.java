/*
 * Callbacks that let route-start work close its screen and show or hide progress.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

public interface RouteStartListener {
    void finishActivity();
    void showProgressBar(String msg);
    void hideProgressBar();
}
