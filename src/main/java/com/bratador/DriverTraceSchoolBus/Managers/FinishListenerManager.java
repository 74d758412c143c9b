/*
 * Lazily created shared holder for one FinishListener, which triggerFinishListener calls when one
 * is set.
 */
package com.bratador.DriverTraceSchoolBus.Managers;

import com.bratador.DriverTraceSchoolBus.Interfaces.FinishListener;

public class FinishListenerManager {
private static FinishListenerManager sFinishListenerManager;
/**
 * Only one listener is kept, and addFinishListener overwrites any earlier one.
 */
private FinishListener mFinishListener;

    public static FinishListenerManager getsFinishListenerManager() {
        if (sFinishListenerManager==null){
            sFinishListenerManager=new FinishListenerManager();
        }
        return sFinishListenerManager;
    }

    public void addFinishListener(FinishListener mFinishListener){
    this.mFinishListener=mFinishListener;
    }
    /**
     * Clears the slot whatever listener is passed, even one that was never added.
     */
    public void removeFinishListener(FinishListener mFinishListener){
        this.mFinishListener=null;
    }
    public void triggerFinishListener(){
        if (mFinishListener!=null){
            mFinishListener.onFinishCallback();
        }
    }

}
