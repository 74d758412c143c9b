/*
 * Holds one fixed string in LiveData, set in the constructor and returned by getText as read-only
 * LiveData, so callers can observe but not change it.
 */
package com.bratador.DriverTraceSchoolBus.Activity.ui.Pending;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SlideshowViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public SlideshowViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is slideshow fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
