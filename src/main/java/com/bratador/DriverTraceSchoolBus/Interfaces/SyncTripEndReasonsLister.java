/*
 * Single callback fired for syncing trip end reasons.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

public interface SyncTripEndReasonsLister {
    void onSyncTripEndReasons();
}
