/*
 * Declares a single no-argument backPressed callback for implementers.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

public interface BackPressedListener {
    public void backPressed();
}
