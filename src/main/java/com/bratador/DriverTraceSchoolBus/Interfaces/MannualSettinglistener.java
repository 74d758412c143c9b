/*
 * Declares one callback receiving an int status value and a title string.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

public interface MannualSettinglistener {

    void checkForSettingStatus(int statusOffEnabledBluetooth, String title);
}
