/*
 * Base for trip screens: it sets the layout from getLayoutResourceId and routes back navigation
 * through AppController. On resume the activity registers itself as AppController's back-press
 * listener, and on API 33 and later it also adds an OnBackInvokedCallback that forwards the system
 * back gesture to performBackPress. onPause undoes both registrations, and onBackPressed forwards
 * to performBackPress as well.
 */
package com.bratador.DriverTraceSchoolBus.Activity;

import android.os.Build;
import android.os.Bundle;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.app.AppCompatActivity;

import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Interfaces.BackPressedListener;

public abstract class TripBaseActivity extends AppCompatActivity implements BackPressedListener{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResourceId());
    }


    @Override
    protected void onResume() {
        super.onResume();
        registerOnBackCallBack();
    }
    private void registerOnBackCallBack() {
        AppController.getInstance().registerBackPressed(this);
        if(Build.VERSION.SDK_INT >= 33) {
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    getCallBack());
        }
    }
    /**
     * Keeps the callback so unregisterOnBackCallBack removes the same instance that was
     * registered; each getCallBack call replaces it with a new lambda.
     */
    private OnBackInvokedCallback onBackInvokedCallback ;
     OnBackInvokedCallback getCallBack() {
        return onBackInvokedCallback = () -> {
            AppController.getInstance().performBackPress();
        };
    }

    private void unregisterOnBackCallBack() {
        AppController.getInstance().unregisterBackPressed();

        if(Build.VERSION.SDK_INT >= 33) {
            getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(onBackInvokedCallback);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterOnBackCallBack();
    }

    protected abstract int getLayoutResourceId() ;

    @Override
    public void onBackPressed() {
        AppController.getInstance().performBackPress();
    }
}
