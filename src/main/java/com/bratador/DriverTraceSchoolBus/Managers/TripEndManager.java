/*
 * Keeps one lazily created instance holding at most one TripEndViewListener, so a trip-end request
 * made elsewhere reaches the view that registered last; invokeTripEnd does nothing while none is
 * registered.
 */
package com.bratador.DriverTraceSchoolBus.Managers;

import com.bratador.DriverTraceSchoolBus.Interfaces.TripEndViewListener;

public class TripEndManager {

    public static TripEndManager tripEndManager;
    public TripEndViewListener tripEndViewListener;

    public static TripEndManager getTripEndManager(){
        if(tripEndManager == null)
            tripEndManager = new TripEndManager();
        return tripEndManager;
    }

    /**
     * Replaces any earlier listener.
     */
    public void regieterListener(TripEndViewListener tripEndViewListener){
        this.tripEndViewListener = tripEndViewListener;
    }

    public void unRegsiter() {
        this.tripEndViewListener = null;
    }


    public void invokeTripEnd(){
        if(tripEndViewListener != null){
            tripEndViewListener.tripEndFromSheet();
        }
    }

}
