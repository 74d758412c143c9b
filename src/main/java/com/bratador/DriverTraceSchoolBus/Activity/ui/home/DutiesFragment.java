/*
 * Hosts the driver's duties screen: a three-page pager for trip requests to accept or decline,
 * current duties and held duties, with tabs, badges and pull-to-refresh. On creation it checks the
 * login, may ask the server for module flags, and may jump to a tab named by a notification.
 * Schedules come from DriverSchedulesManager. When they arrive, both duty pages are told to set
 * their route details and the shimmer and spinner stop. After the first load, a resume, a tab
 * selection, a swipe or a plan-change callback each start a new fetch. The module response is
 * turned into feature flags stored in PreferenceHelper.
 */
package com.bratador.DriverTraceSchoolBus.Activity.ui.home;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.VolleyError;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.bratador.DriverTraceSchoolBus.Activity.DutiesTodoActivity;
import com.bratador.DriverTraceSchoolBus.Activity.SplashScreen;
import com.bratador.DriverTraceSchoolBus.Adapter.ViewPagerAdapter;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.PlanCancelOrModifyListenerManager;
import com.bratador.DriverTraceSchoolBus.Interfaces.ViewRefreshListener;
import com.bratador.DriverTraceSchoolBus.Managers.DriverSchedulesManager;
import com.bratador.DriverTraceSchoolBus.Managers.RouteStartManager;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.FirebaseValidator;
import com.bratador.DriverTraceSchoolBus.Utils.PushNotificationManager;
import com.bratador.DriverTraceSchoolBus.Utils.ShowVolleyError;
import com.bratador.Driverastifleetmanagement.R;

import java.util.HashMap;

import needle.Needle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DutiesFragment extends Fragment implements AsyncTaskCompleteListener, ViewRefreshListener {

	private final String TAG = getClass().getSimpleName();
	FragmentActivity activity;
	HashMap<String, Boolean> moduleAccess;
	PreferenceHelper preferenceHelper;
	SwipeRefreshLayout swipeRefreshL;
	private ViewPager2 viewPager;
	private TabLayout tabLayout;
	/**
	 * Both are YourDutiesFragment instances, built by different factory methods for pages 1 and 2.
	 * Both receive schedule updates and shimmer calls.
	 */
	private YourDutiesFragment holdDutiesFragment, yourDutiesFragment;
	private TripAcceptDeclineFragment tripAcceptDeclineFragment;
	private DriverSchedulesManager driverSchedulesManager;
	/**
	 * False until a schedule fetch completes or setIsRequiredRefresh sets it. onResume refreshes
	 * only when it is true, so the first resume does not fetch again alongside the fetch in
	 * createViewPager.
	 */
	private boolean isRequiredRefresh;
	/**
	 * The mediator and the listener are kept so setUpTabLayout can detach and remove them before
	 * attaching new ones when the pager is rebuilt.
	 */
	private TabLayoutMediator tabLayoutMediator;
	private TabLayout.OnTabSelectedListener tabSelectedListener;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.duties_home_fragment, container, false);
		preferenceHelper = PreferenceHelper.getInstance();
		driverSchedulesManager = DriverSchedulesManager.getDriverSchedulesManager();
		FirebaseValidator.checkFireBase(false);
		activity = getActivity();
		PushNotificationManager.getPushNotificationManager().clearTripNotifications();
		AppController.getInstance().disconnectMqtt();
		// A driver who is not logged in has all preferences wiped and the activity closed.
		// Returning a null view means the framework does not call onViewCreated, so no pager is
		// built.
		if (!preferenceHelper.isDriverLoggedIn()){
			preferenceHelper.clearAllPreferences();
			activity.finish();
			return null;
		}
		// moduleTask runs only when PreferenceHelper reports isMOdule. onTaskCompleted calls
		// putIsModule(false) after a successful response.
		if (PreferenceHelper.getInstance().isMOdule()) {
			moduleTask(PreferenceHelper.getInstance().getUsername());
		}

		ifNotification();
		return view;
	}

	@Override
	public void onViewCreated(View root, Bundle savedInstanceState) {
		super.onViewCreated(root, savedInstanceState);
		viewPager = root.findViewById(R.id.dutiesViewPager);
		tabLayout = root.findViewById(R.id.tab_tabs);
		swipeRefreshL = root.findViewById(R.id.swipeRefreshL);
		// A swipe reloads the accept/decline page as well as the schedules. The spinner is stopped
		// later by cancelProgress.
		swipeRefreshL.setOnRefreshListener(() -> {
			if (tripAcceptDeclineFragment != null) {
				tripAcceptDeclineFragment.refresh();
			}
			getDriverSchedules();
		});
		createViewPager();
	}

	private void createViewPager() {
		if (viewPager != null) {
			// Posted to the pager so the adapter is built on the UI thread after the current work.
			// requireActivity and getString throw if the fragment has been detached by then, and
			// the catch logs that through AFMFileWriter.
			viewPager.post(() -> {
				try {
					ViewPagerAdapter adapter = new ViewPagerAdapter(requireActivity(), getChildFragmentManager());
					// The order of pages fixes the tab positions used elsewhere: 0 is
					// accept/decline, 1 is current duties and 2 is hold. The fields are reassigned
					// on each rebuild, so later updates go to the new instances.
					adapter.addFragment(tripAcceptDeclineFragment = TripAcceptDeclineFragment.getInstance(), getString(R.string.accept_decline));
					adapter.addFragment(yourDutiesFragment = YourDutiesFragment.geCurrentDutiesInstance(), getString(R.string.your_duties));
					adapter.addFragment(holdDutiesFragment = YourDutiesFragment.getHoldDutiesInstance(), getString(R.string.hold));
					viewPager.setAdapter(adapter);
					setUpTabLayout(viewPager);
					// The first schedule fetch happens here, once the pages exist to receive its
					// data.
					getDriverSchedules();
				} catch (Exception e) {
					AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
				}
			});
		}
	}

	public void setUpTabLayout(ViewPager2 viewPager2) {
		tabLayout.setVisibility(View.VISIBLE);
		if (viewPager2 != null) {
			// Called again when onTaskCompleted rebuilds the pager. Detaching the old mediator and
			// removing the old listener keeps only one of each attached. Otherwise each selection
			// would run refreshView more than once.
			if (tabLayoutMediator != null) {
				tabLayoutMediator.detach();
			}
			if (tabSelectedListener != null) {
				tabLayout.removeOnTabSelectedListener(tabSelectedListener);
			}
			// The mediator calls this for each page when attached. It sets the title and a zero
			// badge, which updateBadgeValue later replaces.
			tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> {
				switch (position) {
					case 0:
						tab.setText(getString(R.string.accept_decline));
						tab.getOrCreateBadge().setNumber(0);
						break;
					case 1:
						tab.setText(R.string.your_duties);
						tab.getOrCreateBadge().setNumber(0);
						// Configuring the tab at position 1 also moves the pager there, so the
						// screen opens on current duties rather than accept/decline.
						viewPager2.setCurrentItem(1);
						break;
					case 2:
						tab.setText(getString(R.string.hold));
						tab.getOrCreateBadge().setNumber(0);
						break;
				}
			});
			tabLayoutMediator.attach();
			tabSelectedListener = new TabLayout.OnTabSelectedListener() {
				@Override
				public void onTabSelected(TabLayout.Tab tab) {
					if (viewPager2.getAdapter() != null) {
						viewPager2.setCurrentItem(tab.getPosition());
					}
					// Every tab selection, including a change made through goToTab, refreshes the
					// accept/decline page and fetches schedules again.
					refreshView();
				}

				@Override
				public void onTabUnselected(TabLayout.Tab tab) {
				}

				@Override
				public void onTabReselected(TabLayout.Tab tab) {
				}
			};
			tabLayout.addOnTabSelectedListener(tabSelectedListener);
		}
	}


	@Override
	public void onResume() {
		super.onResume();
		// When RouteStartManager's local-database check returns true, the app restarts at
		// SplashScreen and this activity finishes before any listener is registered.
		if (getActivity() != null && new RouteStartManager().validateLocalDb()) {
			startActivity(new Intent(getActivity(), SplashScreen.class));
			getActivity().finish();
			return;
		}
		// Registered on each resume and unregistered in onDestroyView, so plan cancel or modify
		// events reach refreshView while the view exists.
		PlanCancelOrModifyListenerManager.getInstance().registerViewRefreshListener(this);
		if (isRequiredRefresh) {
			refreshView();
		}
	}

	@Override
	public void refreshView() {
		// isAdded keeps this from calling into the accept/decline page before the pager has
		// attached it.
		if (tripAcceptDeclineFragment != null && tripAcceptDeclineFragment.isAdded()) {
			tripAcceptDeclineFragment.refresh();
		}
		getDriverSchedules();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		PlanCancelOrModifyListenerManager.getInstance().unRegisterViewRefreshListener();
	}


	public void getDriverSchedules() {
		// Skipped when detached. runOnUiThread runs the body at once when already on the UI thread
		// and queues it otherwise, so showPro touches views only on that thread.
		if (isAdded() && getActivity() != null) {
			getActivity().runOnUiThread(() -> {
				try {
					showPro();
					// The callback ignores its result. updateScheduledData updates both duty pages
					// and stops the progress views, and only after that are later resumes allowed
					// to refresh.
					driverSchedulesManager.getDriverSchedules(getActivity(), result -> {
						updateScheduledData();
						isRequiredRefresh = true;
					});
				} catch (Exception e) {
					AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
				}
			});
		}
	}

	public void setIsRequiredRefresh(boolean isRequiredRefresh) {
		this.isRequiredRefresh = isRequiredRefresh;
	}

	public void ifNotification() {
		if (PreferenceHelper.getInstance().getFromNotificationIntent()) {
			// Posted to the main looper so processAutoDirection runs after onCreateView has
			// returned rather than inside it.
			new Handler(Looper.getMainLooper()).post(this::processAutoDirection);
		}
	}

	public void updateScheduledData() {
		if (holdDutiesFragment != null) {
			holdDutiesFragment.setRouteDetails();
		}
		if (yourDutiesFragment != null) {
			yourDutiesFragment.setRouteDetails();
		}
		cancelProgress();
	}

	public void processAutoDirection() {
		if (getActivity() != null) {
			// A direction saved from FCM takes priority over the intent extra. Both that direction
			// and the notification flag are cleared, so the jump to current duties happens once.
			if (preferenceHelper.getDirectionFromFCM() != null) {
				goToTab(1);
				preferenceHelper.saveDirectionFromFCM(null);
				preferenceHelper.setFromNotification(false);
			} else if (getActivity().getIntent().hasExtra("NOTIFICATION_TRIP_TYPE")) {
				String tripType = Commonutils.isValidStringOrDef(getActivity().getIntent().getStringExtra("NOTIFICATION_TRIP_TYPE"), "");
				// The extra is removed once read, so a later call on the same activity intent does
				// not redirect again.
				getActivity().getIntent().removeExtra("NOTIFICATION_TRIP_TYPE");
				// "3" is the ad hoc trip type
				if ("3".equalsIgnoreCase(tripType) && getActivity() instanceof DutiesTodoActivity) {
					goToTab(1);
				}
			}
		}
	}

	public void goToTab(int pos) {
		if (tabLayout != null) {
			tabLayout.post(() -> {
				// getTabAt returns null for a position with no tab, such as before the tabs are
				// created, and the selection is then dropped.
				TabLayout.Tab tab = tabLayout.getTabAt(pos);
				if (tab != null) tab.select();
			});
		}
	}

	public void updateBadgeValue(int pos, int noOfReq) {
		if (tabLayout != null) {
			// Posted so the badge is set on the UI thread. For example, updateBadgeValue(0, 3)
			// shows 3 on the accept/decline tab. A missing tab is ignored.
			tabLayout.post(() -> {
				TabLayout.Tab tab = tabLayout.getTabAt(pos);
				if (tab != null) {
					tab.getOrCreateBadge().setNumber(noOfReq);
				}
			});
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// The settings item is consumed without any action, and other items go to the default
			// handling.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	public void cancelProgress() {
		// Stops the pull-to-refresh spinner only if it is running, then hides the shimmer on both
		// duty pages.
		if (swipeRefreshL != null && swipeRefreshL.isRefreshing()) {
			swipeRefreshL.setRefreshing(false);
		}
		if (yourDutiesFragment != null) {
			yourDutiesFragment.hideShimmering();
		}
		if (holdDutiesFragment != null) {
			holdDutiesFragment.hideShimmering();
		}
	}

	public void onShowToast(final String message) {
		// Null or empty messages are dropped. The toast is posted to the main thread through
		// Needle, so callers need not be on it.
		if (message != null && !message.isEmpty()) {
			Needle.onMainThread().execute(() -> Commonutils.showToast(getActivity(), message));
		}
	}


	private void moduleTask(String username) {
		HashMap<String, String> map = new HashMap<>();
		// The endpoint name goes in the map under "url", and the driver's username is sent as
		// PhoneNumber. The reply comes back through onTaskCompleted or onError with MODULECODE.
		map.put("url", "ModuleDetailsForDriver");
		map.put("PhoneNumber", username);
		new HttpRequester(getActivity(), Const.POST, map, Const.ServiceCode.MODULECODE, this);
	}

	private void showPro() {
		// The shimmer is shown only while this fragment is visible, but cancelProgress hides it
		// either way.
		if (isVisible()) {
			if (yourDutiesFragment != null) {
				yourDutiesFragment.showShimmering();
			}
			if (holdDutiesFragment != null) {
				holdDutiesFragment.showShimmering();
			}
		}
	}

	@Override
	public void onTaskCompleted(String response, int serviceCode, Object contextObject) {
		if (serviceCode == Const.ServiceCode.MODULECODE) {
			logMessage("response_bus", "" + response);
			// A null response, or one of at most one character, is ignored and also skips
			// cancelProgress. Anything longer is parsed as JSON.
			if (response != null && response.length() > 1) {
				try {
					JSONObject json = new JSONObject(response);
					if (json.has("Success")) {
						// Only a true Success with a res_Obj array stores the flags, calls
						// putIsModule(false) and, inside DutiesTodoActivity, rebuilds the pager
						// with new page instances.
						if ((json.getBoolean("Success")) && json.has("res_Obj")) {

							JSONArray jsonmodulearray = json.getJSONArray("res_Obj");
							PreferenceHelper.getInstance().putIsModule(false);
							processForModules(jsonmodulearray);
							if (getActivity() instanceof DutiesTodoActivity) {
								createViewPager();
							}
						}
					}
				} catch (JSONException e) {
					AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);

				} finally {
					// Runs even when parsing throws, so the progress views still stop.
					cancelProgress();
				}
			}
		}
	}

	private void processForModules(JSONArray jsonmodulearray) {
		try {
			moduleAccess = new HashMap<>();
			JSONObject jsonObject;
			for (int i = 0; i < jsonmodulearray.length(); i++) {
				jsonObject = jsonmodulearray.getJSONObject(i);

				// Maps each ModuleName to whether IsEnabled equals "1", ignoring case. A repeated
				// name keeps the last entry. A missing key or a non-object entry throws, and the
				// catch then skips every flag write below.
				moduleAccess.put(jsonObject.getString("ModuleName"), jsonObject.getString("IsEnabled").equalsIgnoreCase("1"));

			}
			// An absent module reads as null, and Boolean.TRUE.equals(null) is false. For example,
			// a list holding only AdHocMedical with IsEnabled "1" enables ad hoc, while spot
			// rental, driver alerts, miscellaneous bills and ArogyaSetu stay false.
			preferenceHelper.putAd_hoc_enabled(Boolean.TRUE.equals(moduleAccess.get("AdHocNormal"))
					|| Boolean.TRUE.equals(moduleAccess.get("AdHocMedical"))
					|| Boolean.TRUE.equals(moduleAccess.get("AdHocSpecial"))
					|| Boolean.TRUE.equals(moduleAccess.get("AdHocSpotRental"))
			);
			preferenceHelper.putSpotRentalEnabledStatus(Boolean.TRUE.equals(moduleAccess.get("AdHocSpotRental")));
			preferenceHelper.setDriverAlertStatus(Boolean.TRUE.equals(moduleAccess.get("Driver Alerts")));
			preferenceHelper.setTripMiscellaneousBillsStatus(Boolean.TRUE.equals(moduleAccess.get("TripMiscellaneousBills")));
			preferenceHelper.setArogyaSetu(Boolean.TRUE.equals(moduleAccess.get("ArogyaSetu")));

		} catch (Exception e) {
			AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
		}
	}

	private void logMessage(String tag, String message) {
		Log.e(tag, message);
	}

	@Override
	public void onError(int servicecode, VolleyError error, Object contextObject) {
		logMessage("error_bus", "" + error);
		// Only MODULECODE errors show a toast. Other codes are only logged.
		switch (servicecode) {
			case Const.ServiceCode.MODULECODE:
				ShowVolleyError.getInstance().showErrorToast(error);
				break;
		}
	}
}
