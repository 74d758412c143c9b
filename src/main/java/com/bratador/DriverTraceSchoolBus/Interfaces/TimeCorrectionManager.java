/*
 * Shared relay, created on first use, to one time-correction listener. It forwards the
 * time-difference calculation request and the calls that show and hide progress. Each call does
 * nothing while no listener is registered.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

public class TimeCorrectionManager {

    private static TimeCorrectionManager timeCorrectionManager;
    private TimeCorrectionListener timeCorrectionListener;


    public static TimeCorrectionManager getInstance() {
        if (timeCorrectionManager == null) {
            timeCorrectionManager = new TimeCorrectionManager();
        }
        return timeCorrectionManager;
    }

    /**
     * Unlike the other managers here, this accepts null, which clears the listener just as
     * unregister does.
     */
    public void registerTimeCorrectionListener(TimeCorrectionListener timeCorrectionListener) {
        this.timeCorrectionListener = timeCorrectionListener;
    }

    public void unregisterTimeCorrectionListener() {
        timeCorrectionListener = null;
    }


    public void updateTimeCorrectionListener() {
        if (timeCorrectionListener != null) {
            timeCorrectionListener.onTimeDiffCalculation();
        }
    }

    public void showProgress(){
        if(timeCorrectionListener!=null){
            timeCorrectionListener.showFetchingTimeProgress();
        }
    }

    public void hideProgress(){
        if(timeCorrectionListener!=null){
            timeCorrectionListener.hideFetchingTimeProgress();
        }
    }

}
