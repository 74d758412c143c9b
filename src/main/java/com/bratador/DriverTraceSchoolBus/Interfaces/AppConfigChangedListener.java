/*
 * Declares one no-argument callback, onLanguageChanged, for implementers to handle.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

public interface AppConfigChangedListener {
    void onLanguageChanged();
}
