/*
 * Callback telling its holder that trip info data changed.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

public interface TripInfoDataChangeListener {
    void onDataSetChanged();
}
