/*
 * Reports sync progress as a count remaining out of a total.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

public interface SyncStatusListener {
    void pushStatus(int remaining,int total);
}
