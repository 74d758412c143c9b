/*
 * Shared holder, created on first use, for one plan-change listener. notifyPlanChanged records the
 * change in preferences, then forwards it, but only to a BusMapRoute listener.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

import com.bratador.DriverTraceSchoolBus.Activity.BusMapRoute;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;

public class TripPlanChangeListenerManager {

    private static TripPlanChangeListenerManager tripPlanChangeListenerManager;
    private PlanChangedListener planChangedListener;


    public static TripPlanChangeListenerManager getInstance() {
        if (tripPlanChangeListenerManager == null) {
            tripPlanChangeListenerManager = new TripPlanChangeListenerManager();
        }
        return tripPlanChangeListenerManager;
    }


    /**
     * Null arguments are ignored, so only unRegisterPlanChangeListener can clear the listener.
     */
    public void registerPlanChangeListener(PlanChangedListener planChangedListener) {
        if (planChangedListener != null) {
            this.planChangedListener = planChangedListener;
        }
    }

    public void unRegisterPlanChangeListener() {
        if (planChangedListener != null)
            planChangedListener = null;
    }

    public void notifyPlanChanged() {
        // This is written before the listener check, so the change is stored even when no
        // BusMapRoute screen is registered.
        PreferenceHelper.getInstance().putIsPlanChanged(true);
        if (planChangedListener != null) {
            if (planChangedListener instanceof BusMapRoute) {
                planChangedListener.notifyPlanChanged();
            }

        }
    }

}
