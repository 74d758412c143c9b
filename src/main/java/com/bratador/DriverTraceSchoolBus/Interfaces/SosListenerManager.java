/*
 * Shared holder, created on first use, for one SOS listener. updateRegisterSosListener clears the
 * SOS-sent preference and re-enables the SOS button, but only when the listener is a BusMapRoute.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

import com.bratador.DriverTraceSchoolBus.Activity.BusMapRoute;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;

public class SosListenerManager {

    private static  SosListenerManager sosListenerManager;
    private EnableSosListener enableSosListener;


    public static SosListenerManager getInstance(){
        if(sosListenerManager==null){
            sosListenerManager=new SosListenerManager();
        }
        return sosListenerManager;
    }


    /**
     * Null is ignored; a non-null listener replaces the previous one.
     */
    public void registerSosListener(EnableSosListener enableSosListener){
        if(enableSosListener!=null){
            this.enableSosListener=enableSosListener;
        }
    }

    public void unRegisterSosListener(){
        if(enableSosListener!=null)
            enableSosListener=null;

    }

    public void updateRegisterSosListener(){
        // The flag is reset even when no listener is registered.
        PreferenceHelper.getInstance().setSosSent(false);
        if(enableSosListener!=null){
            if(enableSosListener instanceof BusMapRoute) {
                enableSosListener.enableSosButton();
            }
        }
    }
}
