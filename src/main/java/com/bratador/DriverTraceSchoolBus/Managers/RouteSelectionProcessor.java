/*
 * Gives one lazily created shared instance of a class that has no other members here.
 */
package com.bratador.DriverTraceSchoolBus.Managers;

public class RouteSelectionProcessor {
    static RouteSelectionProcessor routeSelectionProcessor;
    public static RouteSelectionProcessor getRouteSelectionProcessor(){
        if (routeSelectionProcessor==null){
            routeSelectionProcessor = new RouteSelectionProcessor();
        }
        return routeSelectionProcessor;
    }

}
