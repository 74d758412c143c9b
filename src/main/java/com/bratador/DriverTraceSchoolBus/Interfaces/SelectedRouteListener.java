/*
 * Callback asking a screen to show the details of a chosen Route.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

import com.bratador.DriverTraceSchoolBus.Container.Route;

public interface SelectedRouteListener {
    void showDetails(Route route);
}
