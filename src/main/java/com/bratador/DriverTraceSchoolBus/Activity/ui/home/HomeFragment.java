/*
 * Drives the driver's home screen, where the trip direction is chosen and the day's trip start
 * times become alarms. On creation it checks the login and registers itself as presenter on the
 * shared DirectionData. It requests the alert configuration and, if flagged, the module settings.
 * It then either replays a direction taken from a notification or requests the driver's schedules.
 * Each button resets the held and ad hoc preferences, sets a job type on the same DirectionData
 * and asks DriverSchedulesManagerBackup for schedules. Network replies return through
 * onTaskCompleted and onError, keyed by service code; a schedule reply is turned into daily
 * repeating alarms that replace the previous set.
 */
package com.bratador.DriverTraceSchoolBus.Activity.ui.home;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.VolleyError;
import com.bratador.DriverTraceSchoolBus.Activity.AdhocChooseRouteV2;
import com.bratador.DriverTraceSchoolBus.Activity.ChooseRouteV2;
import com.bratador.DriverTraceSchoolBus.Activity.PendingTripActivity;
import com.bratador.DriverTraceSchoolBus.Activity.SplashScreen;
import com.bratador.DriverTraceSchoolBus.Activity.TripAcceptDeclineListActivity;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.BroadcastReceiver.AlarmNotificationReceiver;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.Ride;
import com.bratador.DriverTraceSchoolBus.DBHelpers.RideDetailsDBHelper;
import com.bratador.DriverTraceSchoolBus.DataProcessors.DirectionData;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.ObjectResultListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.SelectDirectionPresentor;
import com.bratador.DriverTraceSchoolBus.Interfaces.SelectDirectionUIManager;
import com.bratador.DriverTraceSchoolBus.Managers.DriverSchedulesManagerBackup;
import com.bratador.DriverTraceSchoolBus.Managers.HaltManager;
import com.bratador.DriverTraceSchoolBus.Managers.RouteStartManager;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.FirebaseValidator;
import com.bratador.DriverTraceSchoolBus.Utils.PushNotificationManager;
import com.bratador.DriverTraceSchoolBus.Utils.ShowVolleyError;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import needle.Needle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own presenter for direction results, as listener for the settings popup and for HTTP
 * replies, and as receiver of a Boolean that can close the host activity.
 */
public class HomeFragment extends Fragment implements SelectDirectionPresentor, PopupMenu.OnMenuItemClickListener, AsyncTaskCompleteListener, ObjectResultListener {

    /**
     * Captured in onCreateView and used there only to finish the host when no driver is logged in.
     */
    FragmentActivity activity;
    /**
     * Holds the last dialog created by onShowProgress; it stays null until one is shown, and
     * cancelProgress, hidePro and onDestroyView all hide it.
     */
    ProgressDialog progressDialog;
    /**
     * Bound in onViewCreated; updateAdhocStatus checks it for null because it can run when the
     * button is not bound.
     */
    Button adHoc;
    Button bt_holded;
    Button btnAcceptTrip;
    /**
     * Parallel to alarmIntent: slot i of both belongs to the i-th start time of the last
     * setRideStart call, and both are kept so the next call can cancel those alarms.
     */
    private AlarmManager[] alarmMgr2;
    private PendingIntent[] alarmIntent;
    PreferenceHelper preferenceHelper;
    /**
     * Module name to enabled flag, rebuilt from scratch on every successful module reply.
     */
    HashMap<String, Boolean> moduleAccess;
    private DriverSchedulesManagerBackup driverSchedulesManagerBackup;
    /**
     * Shared request object for every schedule fetch; its job type is 1 for the to-school button,
     * 2 for from-school and 3 for both ad hoc and held trips.
     */
    DirectionData directionData = new DirectionData();

    public HomeFragment() {  }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_select_bus_direction, container, false);
        preferenceHelper = PreferenceHelper.getInstance();
        driverSchedulesManagerBackup = DriverSchedulesManagerBackup.getDriverSchedulesManager();
        // Trip notifications are cleared and MQTT is disconnected before the login check, so both
        // happen even when the screen closes at once.
        FirebaseValidator.checkFireBase(false);
        activity = getActivity();
        PushNotificationManager.getPushNotificationManager().clearTripNotifications();
        AppController.getInstance().disconnectMqtt();
        // Without a logged-in driver all preferences are wiped and the host finishes; returning
        // null means Android creates no view, so onViewCreated does not run.
        if (!preferenceHelper.isDriverLoggedIn()) {
            preferenceHelper.clearAllPreferences();
            activity.finish();
            return null;
        }
        // Registering with the UI manager and with DirectionData lets progress, toast and result
        // callbacks reach this fragment.
        SelectDirectionUIManager.getSelectDirectionUIManager().addSelectDirectionPresentor(this);
        directionData.setSelectDirectionPresentor(this);
        driverSchedulesManagerBackup.getAlertConfiguration(preferenceHelper.getCompanyID(), directionData);
        // The flag is cleared only after a successful module reply, so creation keeps requesting
        // module details until one arrives.
        if (PreferenceHelper.getInstance().isMOdule())
        {
            ModuleTask(PreferenceHelper.getInstance().getUsername());
        }
        // Must follow the registrations above, because both of its paths send requests whose
        // callbacks reach this fragment.
        ifNotification();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null && new RouteStartManager().validateLocalDb() ) {
            startActivity(new Intent(getActivity(), SplashScreen.class));
            getActivity().finish();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Button btnToSchool  = view.findViewById(R.id.btnToSchool);
        Button btnfromSchool  = view.findViewById(R.id.btnfromSchool);
        adHoc  = view.findViewById(R.id.btnAdHoc);
        bt_holded  = view.findViewById(R.id.btnHolded);
        btnAcceptTrip  = view.findViewById(R.id.btnAcceptTrip);
        // Both direction buttons clear the held flag and set the ad hoc plan type to "0" before
        // choosing a job type, so an earlier held or ad hoc choice does not leak into the request.
        btnToSchool.setOnClickListener(v -> {
            PreferenceHelper.getInstance().putHoldedTrip(false);
            PreferenceHelper.getInstance().putAdhocPlanType("0");
            directionData.setJobType(1);
            driverSchedulesManagerBackup.getDriverSchedules(directionData);

        });
        btnfromSchool.setOnClickListener(v -> {
            PreferenceHelper.getInstance().putHoldedTrip(false);
            PreferenceHelper.getInstance().putAdhocPlanType("0");
            directionData.setJobType(2);
            directionData.setSelectDirectionPresentor(this);
            driverSchedulesManagerBackup.getDriverSchedules( directionData);
        });
        // Ad hoc is gated by the ad hoc preference that processForModules derives, not by spot
        // rental.
        adHoc.setOnClickListener(v -> {
            PreferenceHelper.getInstance().putAdhocPlanType("0");
            PreferenceHelper.getInstance().putHoldedTrip(false);
            if (PreferenceHelper.getInstance().isAd_hoc_enabled()) {
                directionData.setJobType(3);
                driverSchedulesManagerBackup.getDriverSchedules( directionData);
            } else {
                Commonutils.showToast(getActivity(), getResources().getString(R.string.adhoc_is_disabled));
            }
        });
        // Opens the accept/decline list only while spot rental is enabled, after clearing the
        // plan-cancel refresh flag.
        btnAcceptTrip.setOnClickListener(view13 -> {
            if(PreferenceHelper.getInstance().getSpotRentalEnabledStatus()){
                PreferenceHelper.getInstance().setViewRefreshRequiredForPlanCancel(false);
                Intent intentList_Accept_Decline = new Intent(getActivity(), TripAcceptDeclineListActivity.class);
                intentList_Accept_Decline.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentList_Accept_Decline.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intentList_Accept_Decline);
            }else{
                Commonutils.showToast(getActivity(),getString(R.string.spot_rental_disabled));
            }

        });
        // Held trips use job type 3 like ad hoc; the held flag set to true here is the only thing
        // telling them apart. They are gated by spot rental rather than by the ad hoc flag.
        bt_holded.setOnClickListener(view1 ->{
            PreferenceHelper.getInstance().putHoldedTrip(true);
            if(PreferenceHelper.getInstance().getSpotRentalEnabledStatus()){
                directionData.setJobType(3);
                driverSchedulesManagerBackup.getDriverSchedules( directionData);
            }else{
                Commonutils.showToast(getActivity(),getString(R.string.spot_rental_disabled));
            }
        });
        updateAdhocStatus();

        // Spot rental shows both the held and accept buttons, and auto approval then hides accept
        // again; for example, spot rental on with auto approval on leaves held visible and accept
        // gone.
        if(PreferenceHelper.getInstance().getSpotRentalEnabledStatus()){
            bt_holded.setAlpha(1.0f);
            btnAcceptTrip.setAlpha(1.0f);
            btnAcceptTrip.setVisibility(View.VISIBLE);
            bt_holded.setVisibility(View.VISIBLE);
            boolean isDutyApproval = PreferenceHelper.getInstance().isDutyAutoApproval();
            btnAcceptTrip.setVisibility(isDutyApproval ? View.GONE : View.VISIBLE);
        }
        else{
            bt_holded.setAlpha(.45f);
            btnAcceptTrip.setAlpha(.45f);
            btnAcceptTrip.setVisibility(View.GONE);
            bt_holded.setVisibility(View.GONE);


        }

    }
    @Override
    public void onStart() {
        super.onStart();
    }



    /**
     * The notification path is posted to the main looper so it runs after the current lifecycle
     * step, once the buttons are bound. Only the other path fetches schedules, and therefore
     * alarms.
     */
    public void ifNotification( ) {
        if (PreferenceHelper.getInstance().getFromNotificationIntent()) {
            new Handler(Looper.getMainLooper()).post(this::processAutoDirection);
        }else {
            getDriverSchedules();
        }
    }

    /**
     * Reads the direction from two sources in turn: a value saved from FCM, and otherwise an extra
     * on the host's intent.
     */
    public void processAutoDirection()
    {
        if (getActivity() != null) {
            if (preferenceHelper.getDirectionFromFCM() != null) {
                // For cab types 1 and 2 the notification type is mapped crosswise: 2 runs toOffice
                // (job type 1) and 1 runs fromOffice (job type 2). Cab type 3 always opens ad hoc.
                // Any other cab type does nothing, yet the saved direction is still cleared below.
                int cabType = preferenceHelper.getCabType();
                int tripNotificationType = Commonutils.tryAndParseInt(preferenceHelper.getDirectionFromFCM());
                switch (cabType) {
                    case 1:
                    case 2:
                        switch (tripNotificationType){
                            case 2:
                                toOffice();
                                break;
                            case 1:
                                fromOffice(); break;
                            default:
                        }
                        break;

                    case 3:
                       adHoc(); break;

                }
                // Clearing the saved direction and the notification flag keeps the next creation
                // from replaying the same direction.
                preferenceHelper.saveDirectionFromFCM(null);
                preferenceHelper.setFromNotification(false);
            }else if(getActivity().getIntent().hasExtra("NOTIFICATION_TRIP_TYPE")){
                String tripType = Commonutils.isValidStringOrDef(getActivity().getIntent()
                        .getStringExtra("NOTIFICATION_TRIP_TYPE"),"");
                getActivity().getIntent().removeExtra("NOTIFICATION_TRIP_TYPE");

                if("3".equalsIgnoreCase(tripType))
                {
                    adHoc();
                }

            }
        }
    }

    /**
     * Same request as the to-school button, used by the notification path.
     */
    public void toOffice() {
        removeAdocPlanType();
        directionData.setJobType(1);
        driverSchedulesManagerBackup.getDriverSchedules( directionData);
    }

    /**
     * Same request as the from-school button, used by the notification path.
     */
    public void fromOffice() {
        removeAdocPlanType();
        directionData.setJobType(2);
        directionData.setSelectDirectionPresentor(this);
        driverSchedulesManagerBackup.getDriverSchedules( directionData);
    }

    private void removeAdocPlanType() {
        PreferenceHelper.getInstance().putHoldedTrip(false);
        PreferenceHelper.getInstance().putAdhocPlanType("0");
    }

    /**
     * Same as the ad hoc button; it also runs from the notification path, where a disabled ad hoc
     * module shows the toast.
     */
    public void adHoc() {
        PreferenceHelper.getInstance().putAdhocPlanType("0");
        PreferenceHelper.getInstance().putHoldedTrip(false);
        if (PreferenceHelper.getInstance().isAd_hoc_enabled()) {
            directionData.setJobType(3);
            driverSchedulesManagerBackup.getDriverSchedules( directionData);
        } else {
            Commonutils.showToast(getActivity(), getResources().getString(R.string.adhoc_is_disabled));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Inflates the settings menu; item clicks go to onMenuItemClick.
     */
    public void showPopup(View v) {
        PopupMenu popup = new PopupMenu(getActivity(), v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.setting_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(this);
        popup.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings item is consumed here without any action.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * A dialog is shown only for a non-empty message, while the app is in the foreground and the
     * host is alive; otherwise the field keeps its earlier dialog.
     */
    @Override
    public void onShowProgress(String message, boolean isCancel) {
        if(message != null && !message.isEmpty() && AppController.getInstance().isRunningForeGround() && getActivity() != null && !getActivity().isFinishing()) {
            progressDialog = Commonutils.getProgressDialog(getActivity(), message, isCancel);
        }
    }

    @Override
    public void cancelProgress() {
        Commonutils.progressDialogHide(progressDialog);
    }

    /**
     * Posted through Needle to the main thread so callers on any thread can raise a toast.
     */
    @Override
    public void onShowToast(String message) {
        if(message != null && !message.isEmpty()) {
            Needle.onMainThread().execute(() -> Commonutils.showToast(getActivity(), message));
        }
    }

    /**
     * Type 1 opens ChooseRouteV2 with extra FromOffice set to "1", type 2 opens it with ToOffice
     * set to "2", and type 3 opens AdhocChooseRouteV2. Any exception while starting is swallowed
     * and the screen stays as it is.
     */
    @Override
    public void onEndActivity(int type) {
        if(getActivity() != null) {
            switch (type) {
                case 1:
                    try {
                        Intent intentChooseRoute = new Intent(AppController.getContext(), ChooseRouteV2.class);
                        intentChooseRoute.putExtra("FromOffice", "1");
                        startActivity(intentChooseRoute);
                    } catch (Exception e) {

                    }
                    break;
                case 2:
                    try {
                        Intent intentChooseRoute = new Intent(AppController.getContext(), ChooseRouteV2.class);
                        intentChooseRoute.putExtra("ToOffice", "2");
                        startActivity(intentChooseRoute);
                    } catch (Exception e) {

                    }
                    break;
                case 3:
                    try {
                        Intent adhocintentChooseRoute = new Intent(AppController.getContext(), AdhocChooseRouteV2.class);
                        PreferenceHelper.getInstance().setViewRefreshRequiredForPlanCancel(false);
                        startActivity(adhocintentChooseRoute);
                    } catch (Exception e) {

                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void doRefresh() {
    }


    /**
     * Shows a cancellable wait dialog through the UI manager, then posts ModuleDetailsForDriver
     * with the phone number; the reply arrives in onTaskCompleted under MODULECODE.
     */
    private void ModuleTask(String PhoneNumber) {
        SelectDirectionUIManager.getSelectDirectionUIManager().showProgress(AppController.getContext().getString(R.string.please_wait), true);
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "ModuleDetailsForDriver");
        map.put("PhoneNumber", PhoneNumber);
        new HttpRequester(getActivity(), Const.POST, map, Const.ServiceCode.MODULECODE, this);
    }


    /**
     * Only the pending-data item is handled: it opens the pending trip screen and finishes the
     * host. Every other item returns false.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.pending_data) {
            startActivity(new Intent(getActivity(), PendingTripActivity.class));
            requireActivity().finish();
            return true;
        }
        return false;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the dialog so it does not outlive the fragment's view.
        Commonutils.progressDialogHide(progressDialog);

    }
    @Override
    public void onTaskCompleted(String result, int serviceCode, Object tag) {
        switch (serviceCode) {
            case Const.ServiceCode.MODULECODE:
                logMessage("response_bus",""+result);
                cancelProgress();
                // A reply of one character or less, or one without Success true and res_Obj,
                // changes nothing and leaves the module flag set for a later retry.
                if (result != null && result.length() > 1) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.has("Success")) {
                            if (jsonObject.getBoolean("Success")
                                    && jsonObject.has("res_Obj")) {
                                JSONArray jsonmodulearray = jsonObject.getJSONArray("res_Obj");
                                // The module flag is cleared before parsing, so a failure caught
                                // inside processForModules still does not lead to a retry.
                                PreferenceHelper.getInstance().putIsModule(false);

                                processForModules(jsonmodulearray);
                                updateAdhocStatus();
                                // Repeats the button rules of onViewCreated, because the module
                                // reply can change the spot rental and auto approval preferences
                                // after the view is built.
                                if(PreferenceHelper.getInstance().getSpotRentalEnabledStatus()){
                                    bt_holded.setAlpha(1.0f);
                                    btnAcceptTrip.setAlpha(1.0f);
                                    btnAcceptTrip.setVisibility(View.VISIBLE);
                                    boolean isDutyApproval = PreferenceHelper.getInstance().isDutyAutoApproval();
                                    btnAcceptTrip.setVisibility(isDutyApproval ? View.GONE : View.VISIBLE);
                                    bt_holded.setVisibility(View.VISIBLE);
                                }
                                else{
                                    bt_holded.setAlpha(.45f);
                                    btnAcceptTrip.setAlpha(.45f);
                                    btnAcceptTrip.setVisibility(View.GONE);
                                    bt_holded.setVisibility(View.GONE);


                                }
                            }
                        }
                        break;
                    } catch (JSONException e) {
                        AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(),e);
                    }
                }
                break;

            // The schedule reply is parsed only while the host is alive; otherwise the dialog is
            // just hidden. Any exception is logged to file and the dialog is hidden as well.
            case Const.ServiceCode.GetSchedulesForDriverInHome:
                try {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        fetchRouteTiming(result);
                    }
                    else {
                        hidePro();
                    }
                } catch (Exception e) {
                    AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(),e);
                    Commonutils.progressDialogHide(progressDialog);
                }
        }
    }

    /**
     * The ad hoc button is shown only when the ad hoc preference is set, and the call is skipped
     * while the button is not bound.
     */
    private void updateAdhocStatus() {
        if(adHoc != null) {
            adHoc.setVisibility(preferenceHelper.isAd_hoc_enabled() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * An entry counts as enabled only when IsEnabled equals "1" ignoring case, and a repeated
     * ModuleName overwrites the earlier entry. Modules missing from the reply read as false,
     * because Boolean.TRUE.equals(null) is false. If an entry lacks either key, getString throws
     * and no preference is updated.
     */
    private void processForModules(JSONArray jsonmodulearray) {
        try {
            moduleAccess = new HashMap<>();
            for (int i = 0; i < jsonmodulearray.length(); i++) {
                JSONObject moduleobj = jsonmodulearray.getJSONObject(i);
                if (moduleobj.getString("IsEnabled").equalsIgnoreCase("1")) {
                    moduleAccess.put(moduleobj.getString("ModuleName"), true);
                } else {
                    moduleAccess.put(moduleobj.getString("ModuleName"), false);
                }
            }

            // Ad hoc is on if any of the four ad hoc modules is on. For example, AdHocMedical "1"
            // with the rest "0" turns ad hoc on and spot rental off.
            preferenceHelper.putAd_hoc_enabled(Boolean.TRUE.equals(moduleAccess.get("AdHocNormal")) || Boolean.TRUE.equals(moduleAccess.get("AdHocMedical")) || Boolean.TRUE.equals(moduleAccess.get("AdHocSpecial")) || Boolean.TRUE.equals(moduleAccess.get("AdHocSpotRental")));
            preferenceHelper.putSpotRentalEnabledStatus(Boolean.TRUE.equals(moduleAccess.get("AdHocSpotRental")));
            preferenceHelper.setDriverAlertStatus(Boolean.TRUE.equals(moduleAccess.get("Driver Alerts")));
            preferenceHelper.setTripMiscellaneousBillsStatus(Boolean.TRUE.equals(moduleAccess.get("TripMiscellaneousBills")));
            preferenceHelper.setArogyaSetu(Boolean.TRUE.equals(moduleAccess.get("ArogyaSetu")));

        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(),e);
        }
    }


    /**
     * Logs at error level under the given tag.
     */
    private void logMessage(String name, String response) {
        Log.e(name, response);
    }


    /**
     * For both known service codes the dialog is hidden and the error is shown as a toast; other
     * codes are only logged.
     */
    @Override
    public void onError(int serviceCode, VolleyError error, Object tag) {
        logMessage("error_bus",""+error);
        switch (serviceCode) {
            case Const.ServiceCode.MODULECODE:
                hidePro();
                ShowVolleyError.getInstance().showErrorToast(error);
                break;
            case Const.ServiceCode.GetSchedulesForDriverInHome:
                ShowVolleyError.getInstance().showErrorToast(error);
                hidePro();
                break;


        }
    }

    /**
     * Hides the dialog only if one exists and is still showing.
     */
    private void hidePro() {
        if(progressDialog != null && progressDialog.isShowing()) {
            Commonutils.progressDialogHide(progressDialog);
        }
    }

  /**
   * Turns each "HH:mm" string into a daily repeating RTC_WAKEUP alarm for
   * AlarmNotificationReceiver. A null list leaves the existing alarms untouched.
   */
  public void setRideStart(List<String> time) {

      if (time != null) {
          try {
              // Cancel the alarms scheduled by the previous call
              if (alarmMgr2 != null && alarmIntent != null) {
                  for (int i = 0; i < alarmMgr2.length && i < alarmIntent.length; i++) {
                      if (alarmMgr2[i] != null && alarmIntent[i] != null) {
                          alarmMgr2[i].cancel(alarmIntent[i]);
                      }
                  }
              }
              // Arrays are resized to the new list, so slots from a longer earlier list are no
              // longer tracked after the cancel loop above has run.
              alarmMgr2 = new AlarmManager[time.size()];

              alarmIntent = new PendingIntent[time.size()];
              Intent[] newway = new Intent[time.size()];

              for (int i = 0; i < time.size(); i++) {
                  // Only hour and minute are set, so the alarm keeps the current seconds and
                  // milliseconds. At 14:00, "07:30" is scheduled for 07:30 tomorrow and "18:15"
                  // for 18:15 today.
                  Calendar timeOff = Calendar.getInstance();
                  timeOff.setTimeInMillis(System.currentTimeMillis());
                  // Parts after the second colon are ignored, so "07:30:00" gives hour 7 and
                  // minute 30. A string without a colon throws, and the outer catch ends the loop:
                  // earlier times stay scheduled and later ones are skipped.
                  String[] tim = time.get(i).split(":");
                  String hour = tim[0];
                  String min = tim[1];
                  timeOff.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
                  timeOff.set(Calendar.MINUTE, Integer.parseInt(tim[1]));
                  // A time already passed today is scheduled for tomorrow
                  if (timeOff.getTimeInMillis() < System.currentTimeMillis()) {
                      Log.e("setAlarm","time is in past");
                      timeOff.add(Calendar.DAY_OF_YEAR, 1);
                  }

                  Log.e("startridetime", "h:" + hour + "m:" + min);
                  // If the host is gone, this slot stays null, and the cancel loop of the next
                  // call skips it.
                  if (getActivity() != null && !getActivity().isFinishing()) {
                      alarmMgr2[i] = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                      newway[i] = new Intent(getContext(), AlarmNotificationReceiver.class);
                      // The loop index i is passed to HaltManager together with the intent for
                      // this slot.
                      alarmIntent[i] = HaltManager.getHaltManager().getPendingBroadcastIntent(newway[i], i);
                      alarmMgr2[i].setRepeating(AlarmManager.RTC_WAKEUP, timeOff.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmIntent[i]);

                  }
              }


          } catch (Exception e) {
              AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);

          }
      }
  }
    /**
     * A wait dialog is shown only when a resumable ride exists whose trip id is null. The request
     * posts GetSchedulesForDriverV6 with the username and passes directionData along, and the
     * reply arrives in onTaskCompleted under GetSchedulesForDriverInHome.
     */
    public void getDriverSchedules() {
        Ride ride = RideDetailsDBHelper.getRideDetailsDBHelper().getToResumeTripTripsDetails();
        if(Commonutils.isValidObject(ride) && ride.getTripId() == null)
        {
            SelectDirectionUIManager.getSelectDirectionUIManager().showProgress(AppController.getContext().getString(R.string.please_wait), false);
        }
        String phonenumber=PreferenceHelper.getInstance().getUsername();
        HashMap<String, String> driverschedulemap = new HashMap<>();
        driverschedulemap.put("url", "GetSchedulesForDriverV6");
        driverschedulemap.put("PhoneNumber", phonenumber);
        new HttpRequester(AppController.getContext(), Const.POST, driverschedulemap, Const.ServiceCode.GetSchedulesForDriverInHome, this,directionData);

    }
    /**
     * Collects start times in a fixed order: upward and downward StartTime, then the time part of
     * AssignedTime for ad hoc plans, roster upward and roster downward, and hands the list to
     * setRideStart.
     */
    public void fetchRouteTiming(String response) {
        if(Commonutils.isJSONValid(response)) {
            try {
                List<String> startridetime = new ArrayList<>();

                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("Success") && jsonObject.getBoolean("Success") && jsonObject.has("res_Obj")) {
                    JSONObject respobj = jsonObject.getJSONObject("res_Obj");
                    // getJSONArray throws if any of these six keys is missing, which skips the
                    // alarms and the running trip. holdedPlans is read only to require its
                    // presence.
                    JSONArray upward_obj_array = respobj.getJSONArray("upward");
                    JSONArray downward_obj_array = respobj.getJSONArray("downward");
                    JSONArray roasterUpward = respobj.getJSONArray("roasterUpward");
                    JSONArray roasterDownward = respobj.getJSONArray("roasterDownward");
                    JSONArray adhoc = respobj.getJSONArray("adhocPlans");
                    respobj.getJSONArray("holdedPlans");
                    JSONObject driverDetail = respobj.optJSONObject("DriverDetails");
                    for (int i = 0; i < upward_obj_array.length(); i++) {
                        JSONObject jsonObject2 = upward_obj_array.getJSONObject(i);
                        startridetime.add(jsonObject2.optString("StartTime"));
                        Log.e("startridetime", "start time" + jsonObject2.optString("StartTime"));
                    }
                    for (int i = 0; i < downward_obj_array.length(); i++) {
                        JSONObject jsonObject3 = downward_obj_array.getJSONObject(i);
                        startridetime.add(jsonObject3.optString("StartTime"));
                        Log.e("startridetime", "start time" + jsonObject3.optString("StartTime"));
                    }
                    for (int i = 0; i < adhoc.length(); i++) {
                        JSONObject jsonObject5 = adhoc.getJSONObject(i);
                        Log.e("startridetime", "start time" + jsonObject5.optString("StartTime"));

                        // The time part is everything after the first "T", so a value ending in
                        // T07:30:00 yields 07:30:00. Without a "T", indexOf returns -1 and
                        // substring(0) keeps the whole string.
                        startridetime.add(jsonObject5.optString("AssignedTime").substring(jsonObject5.optString("AssignedTime").indexOf("T") + 1));
                    }
                    if (!Commonutils.isNull(roasterUpward) && roasterUpward.length() > 0) {
                        for (int i = 0; i < roasterUpward.length(); i++) {
                            JSONObject jsonObject2 = roasterUpward.getJSONObject(i);
                            Log.e("startridetime", "start time" + jsonObject2.optString("StartTime"));
                            startridetime.add(jsonObject2.optString("AssignedTime").substring(jsonObject2.optString("AssignedTime").indexOf("T") + 1));
                        }
                    }
                    if (!Commonutils.isNull(roasterDownward) && roasterDownward.length() > 0) {

                        for (int i = 0; i < roasterDownward.length(); i++) {
                            JSONObject jsonObject3 = roasterDownward.getJSONObject(i);
                            Log.e("startridetime", "start time" + jsonObject3.optString("StartTime"));
                            startridetime.add(jsonObject3.optString("AssignedTime").substring(jsonObject3.optString("AssignedTime").indexOf("T") + 1));
                        }
                    }

                    // Driver details are optional, but once present a missing DriverId throws and
                    // stops everything that follows.
                    if (driverDetail != null) {
                        PreferenceHelper.getInstance().saveDriverID(driverDetail.getString("DriverId"));
                        PreferenceHelper.getInstance().saveDriverName(driverDetail.optString("DriverName"));
                        PreferenceHelper.getInstance().saveDriverImage(driverDetail.optString("ImageUrl"));
                        PreferenceHelper.getInstance().saveDriverPhone(driverDetail.optString("DriverPhone"));
                        PreferenceHelper.getInstance().setVaccineStatus(driverDetail.optString("VaccineStatus"));
                    }
                    setRideStart(startridetime);
                    // Only a reply carrying RunningTrip is handed to RouteStartManager to rebuild
                    // the trip in progress.
                    if(Commonutils.isValidJsonObjectKey(respobj,"RunningTrip"))
                    {
                        RouteStartManager.getRouteStartManager(this,getActivity()).parseRestartResponseToTripId(respobj);
                    }
                }
            } catch (JSONException e) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(),e);

            }
            finally {
                // Hides the dialog whether parsing succeeded or failed.
                hidePro();
            }
        }
    }


    @Override
    public void sendObject(Object object) {
        if(object instanceof Boolean) {
            if((boolean)object) {
                if(getActivity() != null) {
                    getActivity().finish();
                }
            }

        }
    }
}
