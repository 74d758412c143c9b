/*
 * Keeps one ServiceLifeCycleListener on a lazily created shared instance and passes a trip id to
 * it when a stop is triggered.
 */
package com.bratador.DriverTraceSchoolBus.Managers;

import com.bratador.DriverTraceSchoolBus.Interfaces.ServiceLifeCycleListener;

public class ServiceLifeCycleManager {
    static ServiceLifeCycleManager serviceLifeCycleManager;
    ServiceLifeCycleListener serviceLifeCycleListener;
    public static ServiceLifeCycleManager getServiceLifeCycleManager(){
        if (serviceLifeCycleManager==null){
            serviceLifeCycleManager = new ServiceLifeCycleManager();
        }
        return serviceLifeCycleManager;

    }
    /**
     * Holds only one listener; each call replaces the one before, and passing null turns triggers
     * into no-ops.
     */
    public void addServiceLifeCycleListener(ServiceLifeCycleListener serviceLifeCycleListener) {
        this.serviceLifeCycleListener = serviceLifeCycleListener;
    }
    /**
     * Does nothing when no listener is registered.
     */
    public void triggerServiceStop(int tripId){
        if (serviceLifeCycleListener != null) {
            serviceLifeCycleListener.onStopService(tripId);
        }
    }

}
