/*
 * Holds at most one listener for app configuration changes in a static field shared by every
 * instance. notifyForAppChanges calls that listener's onLanguageChanged, and does nothing if no
 * listener is set.
 */
package com.bratador.DriverTraceSchoolBus.Managers;

import com.bratador.DriverTraceSchoolBus.Interfaces.AppConfigChangedListener;

public class AppConfigChangedManager {
    static AppConfigChangedManager appConfigChangedManager;
    static AppConfigChangedListener appConfigChangedListener;


    public static AppConfigChangedManager getAppConfigChangedManager() {
        if (appConfigChangedManager == null) {
            appConfigChangedManager = new AppConfigChangedManager();
        }
        return appConfigChangedManager;
    }

    public void addAppConfigChangeListener(AppConfigChangedListener appConfigChangedListener) {
        // Replaces any listener added earlier.
        AppConfigChangedManager.appConfigChangedListener = appConfigChangedListener;
    }

    public void notifyForAppChanges() {
        if (null != appConfigChangedListener) {
            appConfigChangedListener.onLanguageChanged();
        }
    }
}
