/*
 * Shows the driver's ad hoc trip plans as a list of routes and opens the details of the route the
 * driver picks. On creation it starts an exit countdown and reads the plan JSON from
 * PreferenceHelper: the held plan when a trip is on hold, otherwise the ad hoc plan. Each request
 * in that plan becomes a Route with trip type "3", and the routes are handed to
 * RouteExpandableListAdapter. Choosing a route cancels the countdown, opens AdhocRouteInfo with
 * that route and closes this screen; if the countdown ends first, a back press is performed. While
 * resumed, the screen listens for plan cancel or modify events and may jump to the last saved
 * boarding screen.
 */
package com.bratador.DriverTraceSchoolBus.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratador.DriverTraceSchoolBus.Adapter.RouteExpandableListAdapter;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.AdHoc.AdHocRequestPojo;
import com.bratador.DriverTraceSchoolBus.Container.Direction;
import com.bratador.DriverTraceSchoolBus.Container.Employee;
import com.bratador.DriverTraceSchoolBus.Container.Escort;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.Request;
import com.bratador.DriverTraceSchoolBus.Container.Route;
import com.bratador.DriverTraceSchoolBus.Interfaces.CountDownCallBack;
import com.bratador.DriverTraceSchoolBus.Interfaces.PlanCancelOrModifyListenerManager;
import com.bratador.DriverTraceSchoolBus.Interfaces.SelectedRouteListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.ViewRefreshListener;
import com.bratador.DriverTraceSchoolBus.Managers.CustomCountDownTimeManager;
import com.bratador.DriverTraceSchoolBus.Managers.RouteStartManager;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.LanguagePreferences;
import com.bratador.DriverTraceSchoolBus.Utils.StringUtils;
import com.bratador.Driverastifleetmanagement.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ViewRefreshListener so that PlanCancelOrModifyListenerManager can call refreshView
 * while this screen is in the foreground.
 */
public class AdhocChooseRouteV2 extends BaseActivity implements PopupMenu.OnMenuItemClickListener, ViewRefreshListener {

    private RecyclerView recyclerview;
    /**
     * Shown in place of the list when no routes load; its visibility and the RecyclerView's are
     * always switched as a pair.
     */
    TextView emptyView;
    /**
     * Auto-exit timer created in initCountDownTimer; it is cancelled before leaving through a
     * route selection so that its onFinish does not trigger a back press.
     */
    private CustomCountDownTimeManager exitCountDownTimer;
    PreferenceHelper pref;
    /**
     * Built in getRouteDetails only when the route list passes Commonutils.isValidObject, and
     * stays null otherwise.
     */
    RouteExpandableListAdapter expandableListAdapter;


    @Override
    protected int getLayoutResourceId() {
        return R.layout.select_route_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The timer starts before the views and data are loaded, so the countdown runs from the
        // moment the screen is created.
        initCountDownTimer();
        pref = PreferenceHelper.getInstance();
        setActionbarTitle();
        initializeViews();
        setupData(getIntent());
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Loads the routes for the direction requested in the intent.
     *
     * @param intent
     */
    private void setupData(final Intent intent) {
        // A "ToOffice" value of "2" (case ignored) selects UPWARD; a missing extra or any other
        // value falls back to DOWNWARD.
        if (intent.getStringExtra("ToOffice") != null && intent.getStringExtra("ToOffice").equalsIgnoreCase("2")) {
            getRouteDetails(Direction.UPWARD);
        } else {
            getRouteDetails(Direction.DOWNWARD);
        }
    }

    /**
     * Converts the stored ad hoc routes into adapter items and attaches a new adapter; when there
     * are no routes, loadData has already switched to the empty view.
     */
    private void getRouteDetails(Direction direction) {

        //Fetch data irrespective to the sync status
        List<RouteExpandableListAdapter.Item> list = loadData(getAdhocRoutes());
        if (Commonutils.isValidObject(list)) {
            emptyView.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            expandableListAdapter = new RouteExpandableListAdapter(list, selectedRouteListener,AdhocChooseRouteV2.this);
            recyclerview.setAdapter(expandableListAdapter);
        }

    }

    /**
     * The JSON is parsed with Gson into a list of AdHocRequestPojo, and a null parse result makes
     * this method return null. Each non-null request becomes one Route and null entries are
     * skipped, so a plan of three requests whose second entry is null yields two routes.
     */
    private ArrayList<Route> getAdhocRoutes() {
        String data;
        if (PreferenceHelper.getInstance().isTripHolded()) {
            data = PreferenceHelper.getInstance().getHoledPlan();
        } else {
            data = PreferenceHelper.getInstance().getAdHocPlan();
        }
        Type type = new TypeToken<List<AdHocRequestPojo>>() {
        }.getType();
        List<AdHocRequestPojo> adHocRequestPojoList = new Gson().fromJson(data, type);
        if (adHocRequestPojoList != null) {
            ArrayList<Route> routes = new ArrayList<>();
            List<Employee> list = new ArrayList<>();
            for (AdHocRequestPojo adHocRequestPojo : adHocRequestPojoList) {
                if (adHocRequestPojo != null) {
                    Route route = new Route();
                    route.setAdHocRequestPojo(adHocRequestPojo);
                    route.setTripType("3");
                    // An escort is attached only when the escort id is a valid string other than
                    // "0"; its code and name are copied from the allotted escort object.
                    if (StringUtils.isValidString(adHocRequestPojo.getEscortId()) && !adHocRequestPojo.getEscortId().equalsIgnoreCase("0")) {
                        Escort escort = new Escort();
                        escort.setEscortCode(adHocRequestPojo.getEscortAlloted().getEscortCode());
                        escort.setEscortName(adHocRequestPojo.getEscortAlloted().getEscortName());
                        route.setEscort(escort);
                    }
                    routes.add(route);
                    if (Commonutils.isValidObject(adHocRequestPojo.getEmployee())) {
                        for (int i = 0; i < adHocRequestPojo.getEmployee().size(); i++) {
                            // The medical flag is written to preferences and read straight back,
                            // so whether an employee counts as medical depends on how
                            // PreferenceHelper interprets the stored getMedical value.
                            PreferenceHelper.getInstance().setEmployeeIsMedical(adHocRequestPojo.getEmployee().get(i).getMedical());
                            if (PreferenceHelper.getInstance().iSEmployeeIsMedical()) {
                                Employee employee = new Employee();
                                employee.setEmpId(adHocRequestPojo.getEmployee().get(i).getEmployeeId());
                                employee.setIsMedical("1");
                                list.add(employee);
                            }
                        }
                        // The roster is rewritten after each request whose employee list passes
                        // isValidObject. The stored JSON therefore ends up holding every medical
                        // employee collected up to the last such request.
                        String json = new Gson().toJson(list);
                        // The roster gathers the medical employees of every request.
                        PreferenceHelper.getInstance().setEmployeeIsMedicalRoaster(json);
                    }
                }
            }
            return routes;
        } else return null;
    }

    private ArrayList<Route> getHOoledeRoutes() {
        String data = PreferenceHelper.getInstance().getHoledPlan();
        Type type = new TypeToken<List<AdHocRequestPojo>>() {
        }.getType();
        List<AdHocRequestPojo> adHocRequestPojoList = new Gson().fromJson(data, type);
        if (adHocRequestPojoList != null) {
            ArrayList<Route> routes = new ArrayList<>();
            for (AdHocRequestPojo adHocRequestPojo : adHocRequestPojoList) {
                if (adHocRequestPojo != null) {
                    Route route = new Route();
                    route.setAdHocRequestPojo(adHocRequestPojo);
                    route.setTripType("3");
                    if (StringUtils.isValidString(adHocRequestPojo.getEscortId()) && !adHocRequestPojo.getEscortId().equalsIgnoreCase("0")) {
                        Escort escort = new Escort();
                        escort.setEscortCode(adHocRequestPojo.getEscortAlloted().getEscortCode());
                        escort.setEscortName(adHocRequestPojo.getEscortAlloted().getEscortName());
                        route.setEscort(escort);
                    }
                    routes.add(route);
                }
            }
            return routes;
        }
        return null;
    }

    private ArrayList<Request> getRosterRequests(JSONArray requests) throws JSONException {
        ArrayList<Request> routeRequests = new ArrayList<>();
        for (int j = 0; j < requests.length(); j++) {
            Request request;
            JSONObject requestObj = requests.getJSONObject(j);
            request = new Request();
            request.setRequestId(requestObj.getInt("RequestId"));
            request.setDirection(Direction.DOWNWARD);
            request.setDropLat(requestObj.getDouble("DropLat"));
            request.setDropLng(requestObj.getDouble("DropLong"));
            request.setPickupLat(requestObj.getDouble("PickupLat"));
            request.setPickupLng(requestObj.getDouble("PickupLong"));
            request.setEmployeeId(requestObj.getInt("EmployeeId"));
            request.setEmployeeName(requestObj.getString("EmployeeName"));
            request.setOrder(requestObj.getInt("RequestOrder"));
            request.setFemale(requestObj.getBoolean("IsFemale"));
            request.setETA(requestObj.optString("ETA", null));
            if (requestObj.has("PickupAddress"))
                request.setPickupAddress(requestObj.getString("PickupAddress"));
            if (requestObj.has("DropAddress"))
                request.setDropAddress(requestObj.getString("DropAddress"));
            routeRequests.add(request);
        }
        return routeRequests;
    }

    /**
     * Takes a View so it can serve as a click handler; it shows the settings popup and makes this
     * activity the handler for its items.
     */
    public void showPopup(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.getMenuInflater().inflate(R.menu.setting_menu_pendingdata, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Reports only the sync item as handled, without running any action for it here; every
        // other item is returned as unhandled.
        return item.getItemId() == R.id.start_sync;
    }

    /**
     * Callback passed to the adapter, which calls showDetails when the driver picks a route.
     */
    SelectedRouteListener selectedRouteListener = new SelectedRouteListener() {
        @Override
        public void showDetails(Route route) {
            // The countdown is stopped first so it cannot fire a back press while the next screen
            // opens.
            exitCountDownTimer.cancelTimer();
            if ("3".equalsIgnoreCase(route.getTripType())) {
                Intent intent = new Intent(AppController.getContext(), AdhocRouteInfo.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The chosen route travels to AdhocRouteInfo under the "Data" key, and finish()
                // keeps this list from staying on the back stack.
                intent.putExtra("Data", route);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(AppController.getContext(), AdhocRouteInfo.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("Data", route);
                startActivity(intent);
                finish();
            }

        }

        public void cancelTimer() {
            exitCountDownTimer.cancelTimer();
        }
    };

    private void initCountDownTimer() {
        // On the first call the field is null, so a new timer is always created and started. The
        // else branch runs only when an existing timer has already finished, and it then leaves at
        // once.
        if (exitCountDownTimer == null || !exitCountDownTimer.isFinished()) {
            exitCountDownTimer = CustomCountDownTimeManager.CountDownTimeManager(new CountDownCallBack() {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // Skips the back press when the screen is already finishing, for example after
                    // a route was chosen.
                    if (!AdhocChooseRouteV2.this.isFinishing()) {
                        onBackPressed();
                    }

                }
            });
            exitCountDownTimer.startTimer();
        } else {
            onBackPressed();
        }
    }

    /**
     * Each route becomes a parent item of type 0 that holds exactly one hidden child of type 1
     * with the same header and route. For example, two routes give a list of two parent items,
     * each with one entry in invisibleChildren. Null or empty input switches to the empty view and
     * returns an empty list.
     */
    private List<RouteExpandableListAdapter.Item> loadData(ArrayList<Route> routes) {
        List<RouteExpandableListAdapter.Item> items = new ArrayList<RouteExpandableListAdapter.Item>();
        if (routes != null && routes.size() > 0) {
            // Populate any Items as parents...
            for (Route route : routes) {
                // The same header text, built by RouteStartManager, is shared by the parent item
                // and its child.
                String header = RouteStartManager.getRouteName(route);
                RouteExpandableListAdapter.Item item = new RouteExpandableListAdapter.Item(0, header,
                        route, false);
                item.invisibleChildren = new ArrayList<>();
                RouteExpandableListAdapter.Item child = new RouteExpandableListAdapter.Item(1, header,
                        route, false);
                item.invisibleChildren.add(child);
                items.add(item);
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
        }
        return items;
    }


    private void setActionbarTitle() {
        Toolbar mtoolbar = findViewById(R.id.toolbar);
        mtoolbar.setTitle(getString(R.string.title_activity_choose_route));
        setSupportActionBar(mtoolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The language wrapping applies only above API 25 (N_MR1) and only when a language type is
        // stored; otherwise the base context is used unchanged.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            String langType = LanguagePreferences.getInstance().getLangType();
            if (langType != null)
                super.attachBaseContext(Commonutils.wrap(newBase, langType));
            else
                super.attachBaseContext(newBase);
        } else {
            super.attachBaseContext(newBase);
        }
        // Applies the incoming context's configuration as the override right after attaching,
        // because applyOverrideConfiguration must run before the activity's resources are first
        // used.
        applyOverrideConfiguration(newBase.getResources().getConfiguration());
    }

    private void initializeViews() {
        recyclerview = findViewById(R.id.pending_data);
        emptyView = findViewById(R.id.emptyView);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The listener is registered here and removed in onPause, so plan changes reach this
        // screen only while it is resumed.
        PlanCancelOrModifyListenerManager.getInstance().registerViewRefreshListener(this);
        // Handles a plan change that was flagged while this screen was not registered to hear it.
        if (PreferenceHelper.getInstance().isViewRefreshRequiredForPlanCancel()) {
            refreshView();
        }
        try {
            String className = PreferenceHelper.getInstance().getLastState();
            // Only the BoardEmployeeActivity name causes a redirect; the stored class name is
            // loaded by reflection, started, and this screen finishes so the driver resumes
            // boarding.
            if (Commonutils.isValidString(className) && className.equalsIgnoreCase(BoardEmployeeActivity.class.getName())) {
                Class<?> activClass = Class.forName(className);
                startActivity(new Intent(getApplicationContext(), activClass));
                finish();
            }
        } catch (ClassNotFoundException ex) {
            // If the stored name cannot be resolved to a class, the app restarts from the splash
            // screen and the exception is passed to AFMFileWriter.
            startActivity(new Intent(getApplicationContext(), SplashScreen.class));
            finish();
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), ex);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        PlanCancelOrModifyListenerManager.getInstance().unRegisterViewRefreshListener();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            // The toolbar Up button finishes only this activity through backPressed, whereas
            // system back goes through AppController.performBackPress.
            if (item.getItemId() == android.R.id.home) {
                backPressed();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // System back, and the countdown's expiry, are both delegated to AppController instead of
        // the default activity behaviour.
        AppController.getInstance().performBackPress();
    }

    @Override
    public void backPressed() {
        finish();
    }

    @Override
    public void refreshView() {
        // Clears the flag first so that the check in onResume does not trigger a second refresh.
        PreferenceHelper.getInstance().setViewRefreshRequiredForPlanCancel(false);
        // runOnUiThread lets the toast be shown whichever thread calls refreshView.
        runOnUiThread(() -> Commonutils.showToast(AdhocChooseRouteV2.this, getString(R.string.plan_changed_or_modified)));

        // Restarts at DutiesTodoActivity, and finishAffinity closes this task's activities so the
        // screens showing the outdated plan cannot be returned to.
        startActivity(new Intent(AdhocChooseRouteV2.this, DutiesTodoActivity.class));
        finishAffinity();
        finish();
    }
}
