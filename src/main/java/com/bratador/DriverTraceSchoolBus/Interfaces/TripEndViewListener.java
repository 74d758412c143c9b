/*
 * Callback fired when a trip is ended from a sheet.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

public interface TripEndViewListener {
    void tripEndFromSheet();
}
