/*
 * Declares a callback taking a mock-status flag and a no-argument enableSosButton.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

public interface EnableSosListener {
    void updatedMockStatus(boolean isMock);
    void enableSosButton();
}
