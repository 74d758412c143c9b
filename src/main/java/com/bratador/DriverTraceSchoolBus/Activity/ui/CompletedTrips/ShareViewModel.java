/*
 * Holds one fixed string in LiveData, set in the constructor and returned by getText as read-only
 * LiveData, so callers can observe but not change it.
 */
package com.bratador.DriverTraceSchoolBus.Activity.ui.CompletedTrips;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ShareViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public ShareViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is share fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
