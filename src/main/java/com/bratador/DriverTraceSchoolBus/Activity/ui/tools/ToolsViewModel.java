/*
 * Holds one LiveData string, set to a fixed text when the model is built, and returns it typed as
 * read-only LiveData.
 */
package com.bratador.DriverTraceSchoolBus.Activity.ui.tools;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ToolsViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public ToolsViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is tools fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
