package com.bratador.DriverTraceSchoolBus.Activity;

/**
 * Base of the app's screens. TripBaseActivity holds the whole contract: the layout comes from
 * getLayoutResourceId and every back press goes through AppController to backPressed.
 */
public abstract class BaseActivity extends TripBaseActivity {
}
