/*
 * Provides a shared instance, created on the first getMapAlertsUtility call and reused after that.
 */
package com.bratador.DriverTraceSchoolBus.Utils;

import androidx.appcompat.app.AlertDialog;

public class MapAlertsUtility {
    private AlertDialog.Builder mGPSdbuilder;
    public static MapAlertsUtility mapAlertsUtility;

   public static MapAlertsUtility getMapAlertsUtility() {
        if (mapAlertsUtility == null) {
            mapAlertsUtility = new MapAlertsUtility();
        }
        return mapAlertsUtility;
    }

}
