/*
 * Holds one fixed placeholder string in LiveData, set once in the constructor. Observers read it
 * through getText as read-only LiveData.
 */
package com.bratador.DriverTraceSchoolBus.Activity.ui.gallery;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** @noinspection ALL*/public class GalleryViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public GalleryViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is gallery fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
