/*
 * Shared relay, created on first use, that forwards progress, toast and finish requests to the
 * SelectDirectionPresentor added most recently. Every call is silently dropped while no presentor
 * is set.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

public class SelectDirectionUIManager {

    /**
     * Unlike the other fields, this one is package-visible, so code in this package can read or
     * replace the shared instance directly.
     */
    static SelectDirectionUIManager selectDirectionUIManager;
    private SelectDirectionPresentor selectDirectionPresentor;


    public static SelectDirectionUIManager getSelectDirectionUIManager(){

        if(selectDirectionUIManager==null){
            selectDirectionUIManager = new SelectDirectionUIManager();
        }
        return  selectDirectionUIManager;
    }

    /**
     * Replaces any earlier presentor. Passing null clears it, after which every forwarding call
     * does nothing.
     */
    public void addSelectDirectionPresentor(SelectDirectionPresentor selectDirectionPresentor){
        this.selectDirectionPresentor = selectDirectionPresentor;
    }


    public void showProgress(String message,boolean cancel){
        if(selectDirectionPresentor !=null)  selectDirectionPresentor.onShowProgress(message,cancel);
    }

    public void cancelProgress(){
        if(selectDirectionPresentor !=null)  selectDirectionPresentor.cancelProgress();
    }

    public void onEndActivity(int resultCode){
        if(selectDirectionPresentor !=null) selectDirectionPresentor.onEndActivity(resultCode);
    }

    public void onShowToast(String message){
        if(selectDirectionPresentor !=null) selectDirectionPresentor.onShowToast(message);
    }

  }
