/*
 * Callback that TripPlanChangeListenerManager invokes when the trip plan changes.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

public interface PlanChangedListener {

     void notifyPlanChanged();

}
