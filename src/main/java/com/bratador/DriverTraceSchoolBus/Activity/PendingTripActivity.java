/*
 * Lists the driver's pending trips in a RecyclerView, grouped into sections such as scheduled,
 * shuttle, shift and booking trips. onCreate sets up the toolbar and the list, and then
 * getDriverSchedules posts the driver's phone number to the schedules service. The reply comes
 * back through onTaskCompleted, which parses a PlanResponse and hands its Res_Obj to preparePlans.
 * preparePlans fills mapPlanList with each usable plan list under a section label and builds a
 * PendingTripAdepter from it, sharing the same DirectionData instance that was given to the
 * request. The activity also serves as the SelectDirectionPresentor and handles the reply to an
 * employee-call request by showing its Message field as a toast.
 */
package com.bratador.DriverTraceSchoolBus.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratador.DriverTraceSchoolBus.Adapter.PendingTripAdepter;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.DataProcessors.DirectionData;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.SelectDirectionPresentor;
import com.bratador.DriverTraceSchoolBus.Model.PlanResponse;
import com.bratador.DriverTraceSchoolBus.Model.Res_Obj;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.ShowVolleyError;
import com.bratador.Driverastifleetmanagement.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PendingTripActivity extends BaseActivity implements AsyncTaskCompleteListener, SelectDirectionPresentor {

    private RecyclerView recycleDriverPlan;
   ProgressDialog progressDialog;
   /**
    * This one DirectionData instance is passed both to HttpRequester and to the adapter, so both
    * work on the same object.
    */
   DirectionData directionData = new DirectionData();

   /**
    * Section labels used as keys of mapPlanList; each names one list from Res_Obj, for example
    * SHUTTLE_FROM_OFFICE holds getDownward_shuttle().
    */
   public static String BOOKINGS = "Bookings";
   public static String SHUTTLE_TO_OFFICE = "Shuttle To Office";
   public static String SHUTTLE_FROM_OFFICE = "Shuttle From Office";
   public static String SHIFT_TO_OFFICE = "Shift To Office";
   public static String SHIFT_FROM_OFFICE = "Shift From Office";
   public static String SCHEDULE_TO_OFFICE = "Schedule To Office";
   public static String SCHEDULE_FROM_OFFICE = "Schedule From Office";
   /**
    * Keyed by the section labels above; as a HashMap it keeps no insertion order, so the order of
    * the puts in preparePlans does not fix the order of its keys.
    */
   Map<String, ArrayList<?>> mapPlanList = new HashMap<>();
   Boolean isAdHoc,isToOffice,isFromOffice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionbarTitle();
        recycleDriverPlan = (RecyclerView)findViewById(R.id.recycle_driver_plan);
        recycleDriverPlan.setLayoutManager(new LinearLayoutManager(this));
        getDriverSchedules();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_pending_trip;
    }

    private void setActionbarTitle(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.pending_trip));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Object context) {
       // For the schedules reply the dialog is hidden at once, and the server message is shown as
       // a toast whether or not isSuccess is true.
       if (serviceCode == Const.ServiceCode.GetSchedulesForDriver) {
           Commonutils.progressDialogHide(progressDialog);
           try {
               Log.i("toofficeRespnse", response);
               Gson gson = new Gson();
               Type type = new TypeToken<PlanResponse>() {
               }.getType();
               PlanResponse planResponse = gson.fromJson(response, type);
               onShowToast(planResponse.getMessage());
               if (planResponse.isSuccess()) {
                   Log.i("planResponse",planResponse.toString());
                   preparePlans(planResponse.getRes_Obj());
               }else {
                   cancelProgress();
               }
           } catch (Exception e) {
               // A malformed body ends here and is reported as no upcoming trips, as does a null
               // PlanResponse, which Gson returns for an empty body. An exception thrown inside
               // preparePlans also ends here.
               cancelProgress();
               e.printStackTrace();
               onShowToast("No Upcoming trips");
           }
       }else if (serviceCode == Const.ServiceCode.REQUEST_EMPLOYEE_CALL){
           Commonutils.progressDialogHide(progressDialog);
           try {
               showMessage(new JSONObject(response).getString("Message"));
           } catch (JSONException exception) {
               AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(),exception);
               showMessage(getString(R.string.something_went_wrong_try_again));
           }
           Log.i("call_response",response);
       }
    }

    private void showMessage(String text){
       Commonutils.showToast(text,this);
    }

    private void preparePlans(Res_Obj obj) {
       try {
           // Only lists that Commonutils.isValidObject accepts get a section, so a Res_Obj that
           // has none of them adds nothing to the map.
           if (Commonutils.isValidObject(obj.getUpward())){
               mapPlanList.put(SCHEDULE_TO_OFFICE, obj.getUpward());
           }
           if (Commonutils.isValidObject(obj.getDownward())){
               mapPlanList.put(SCHEDULE_FROM_OFFICE, obj.getDownward());
           }
           if (Commonutils.isValidObject(obj.getUpward_shuttle())){
               mapPlanList.put(SHUTTLE_TO_OFFICE, obj.getUpward_shuttle());
           }
           if (Commonutils.isValidObject(obj.getDownward_shuttle())){
               mapPlanList.put(SHUTTLE_FROM_OFFICE, obj.getDownward_shuttle());
           }
           if (Commonutils.isValidObject(obj.getRoasterUpward())){
               mapPlanList.put(SHIFT_TO_OFFICE, obj.getRoasterUpward());
           }
           if (Commonutils.isValidObject(obj.getRoasterDownward())){
               mapPlanList.put(SHIFT_FROM_OFFICE, obj.getRoasterDownward());
           }
           if (Commonutils.isValidObject(obj.getAdhocPlans())){
               mapPlanList.put(BOOKINGS, obj.getAdhocPlans());
           }
           // The adapter is set only when at least one section exists; with none, the list keeps
           // whatever adapter it had before, which may be none.
           if (recycleDriverPlan != null && mapPlanList.size()>0){
               PendingTripAdepter adepter = new PendingTripAdepter(this,mapPlanList,directionData);
               recycleDriverPlan.setAdapter(adepter);
           }
       }finally {
           cancelProgress();
       }
    }

    @Override
    public void onError(int servicecode, VolleyError error, Object context) {
        // Both service codes this screen sends are handled the same way: close the dialog and show
        // the Volley error as a toast.
        if (servicecode == Const.ServiceCode.REQUEST_EMPLOYEE_CALL || servicecode == Const.ServiceCode.GetSchedulesForDriver){
            cancelProgress();
            ShowVolleyError.getInstance().showErrorToast(error);
            Log.i("call_response","error");
        }
    }

    public void getDriverSchedules() {
        // The dialog opens as non-cancelable and is closed later by onTaskCompleted, onError or
        // preparePlans.
        onShowProgress("Please wait!",false);
        String username = PreferenceHelper.getInstance().getUsername();
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "GetSchedulesForDriverV6");
        // The stored username is sent as PhoneNumber; this HttpRequester overload also takes the
        // shared directionData.
        map.put("PhoneNumber", username);
        new HttpRequester(AppController.getContext(), Const.POST, map, Const.ServiceCode.GetSchedulesForDriver, this,directionData);
    }

    @Override
    public void onShowProgress(String msg,boolean isCancelable){
        if (msg != null && !msg.isEmpty()){
            if (progressDialog == null || !progressDialog.isShowing()) {
                progressDialog = Commonutils.getProgressDialog(this, msg,isCancelable);
            }
        }
    }

    @Override
    public void cancelProgress() {
       // Hiding is posted with runOnUiThread, so callers of the presenter interface may invoke it
       // from any thread.
       runOnUiThread(() -> Commonutils.progressDialogHide(progressDialog));
    }

    @Override
    public void onEndActivity(int endAcrivity) {

    }

    @Override
    public void onShowToast(String text) {
        Commonutils.showToast(this,text);
    }

    private void logMessage(String tag, String message){
        Log.e(tag,message);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                if (item.getItemId() == android.R.id.home){
                    backPressed();
                }

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void backPressed() {
        // The toolbar home button leads here, and this opens the running-trip activity instead of
        // finishing this one.
        BusMapRoute.openRunningTripActivity(this);
    }
}
