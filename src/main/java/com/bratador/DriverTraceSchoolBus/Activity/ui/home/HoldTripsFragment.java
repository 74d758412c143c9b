/*
 * Lists the driver's ad hoc or held trips, read as JSON from PreferenceHelper, in an expandable
 * RecyclerView, or shows an empty-state label when there are none. Each request becomes a Route of
 * trip type "3", with an escort when one is allotted. Its medical employees are written back to
 * PreferenceHelper as a flag and a JSON roster. Tapping a route opens AdhocRouteInfo with that
 * route. A refresh is handed to the parent DutiesFragment's schedule fetch, and a running trip
 * sends the app back to SplashScreen on resume.
 */
package com.bratador.DriverTraceSchoolBus.Activity.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratador.DriverTraceSchoolBus.Activity.AdhocRouteInfo;
import com.bratador.DriverTraceSchoolBus.Activity.SplashScreen;
import com.bratador.DriverTraceSchoolBus.Adapter.RouteExpandableListAdapter;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.AdHoc.AdHocRequestPojo;
import com.bratador.DriverTraceSchoolBus.Container.Direction;
import com.bratador.DriverTraceSchoolBus.Container.Employee;
import com.bratador.DriverTraceSchoolBus.Container.Escort;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.Route;
import com.bratador.DriverTraceSchoolBus.Interfaces.PlanCancelOrModifyListenerManager;
import com.bratador.DriverTraceSchoolBus.Interfaces.SelectedRouteListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.ViewRefreshListener;
import com.bratador.DriverTraceSchoolBus.Managers.RouteStartManager;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.StringUtils;
import com.bratador.Driverastifleetmanagement.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HoldTripsFragment extends Fragment implements PopupMenu.OnMenuItemClickListener, ViewRefreshListener {

	private RecyclerView recyclerview;
	TextView emptyView;
	PreferenceHelper pref;

	RouteExpandableListAdapter expandableListAdapter;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.select_route_layout, container, false);
		recyclerview = view.findViewById(R.id.pending_data);
		emptyView = view.findViewById(R.id.emptyView);

		pref = PreferenceHelper.getInstance();
		// setupData runs each time the view is created, so the list reflects the preferences as
		// they stand at that moment.
		setupData(getArguments());
		recyclerview.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));

		return view;
	}

	private void initializeViews() {

	}

	private void setupData(Bundle bundle) {
		// A ToOffice argument of "2", in any case, picks UPWARD. A missing bundle, a missing key
		// or any other value picks DOWNWARD.
		if (bundle != null && bundle.getString("ToOffice") != null && bundle.getString("ToOffice").equalsIgnoreCase("2")) {
			getRouteDetails(Direction.UPWARD);
		} else {
			getRouteDetails(Direction.DOWNWARD);
		}
	}

	private void getRouteDetails(Direction direction) {
		List<RouteExpandableListAdapter.Item> l = loadData(getAdhocRoutes());

		// loadData has already switched to the empty view when there are no routes. This branch
		// shows the list only when Commonutils.isValidObject accepts it.
		if (Commonutils.isValidObject(l)) {
			emptyView.setVisibility(View.GONE);
			recyclerview.setVisibility(View.VISIBLE);

			expandableListAdapter = new RouteExpandableListAdapter(l, selectedRouteListener, getActivity());
			recyclerview.setAdapter(expandableListAdapter);
		}
	}

	/**
	 * Whatever the trip type, the route is passed to AdhocRouteInfo under the "Data" extra.
	 * putExtra accepts a Route only because Route is Serializable or Parcelable.
	 */
	SelectedRouteListener selectedRouteListener = route -> {
		// "3" is the ad hoc trip type
		if("3".equalsIgnoreCase(route.getTripType())) {
			Intent r = new Intent(AppController.getContext(), AdhocRouteInfo.class);
			r.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			r.putExtra("Data", route);
			startActivity(r);
		}else {
			Intent r = new Intent(AppController.getContext(), AdhocRouteInfo.class);
			r.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			r.putExtra("Data", route);
			startActivity(r);
		}
	};


	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// Consumes only the start_sync item and does nothing else with it.
		return item.getItemId() == R.id.start_sync;
	}

	private List<RouteExpandableListAdapter.Item> loadData(ArrayList<Route> adhocRoutes) {

		List<RouteExpandableListAdapter.Item> l = new ArrayList<>();

		if (adhocRoutes != null && adhocRoutes.size() > 0) {
			for (Route r : adhocRoutes) {
				String routeName = RouteStartManager.getRouteName(r);
				// Each route yields a parent of view type 0 whose invisibleChildren holds one
				// child of type 1 with the same name and route. For example, two routes give two
				// parents, each holding one child.
				RouteExpandableListAdapter.Item dItem = new RouteExpandableListAdapter.Item(0, routeName, r, false);
				dItem.invisibleChildren = new ArrayList<>();
				dItem.invisibleChildren.add(new RouteExpandableListAdapter.Item(1, routeName, r, false));
				l.add(dItem);
			}
		} else {
			// With no routes, the empty label replaces the list and an empty list is returned.
			emptyView.setVisibility(View.VISIBLE);
			recyclerview.setVisibility(View.GONE);
		}
		return l;
	}

	private ArrayList<Route> getAdhocRoutes() {
		ArrayList<Route> adHocRoutes = null;
		// While a trip is held, the held plan is read; otherwise the ad hoc plan is read. Both are
		// parsed as JSON arrays of AdHocRequestPojo.
		String requestPacketString = PreferenceHelper.getInstance().isTripHolded() ? PreferenceHelper.getInstance().getHoledPlan() : PreferenceHelper.getInstance().getAdHocPlan();
		Type type = new TypeToken<List<AdHocRequestPojo>>() {
		}.getType();
		List<AdHocRequestPojo> requestPojos = new Gson().fromJson(requestPacketString, type);
		// Gson returns null for a null string, and then this method returns null and leaves the
		// medical flag and roster untouched.
		if (requestPojos != null) {
			adHocRoutes = new ArrayList<>();
			Route adHocRoute;
			Escort escort;
			List<Employee> list = new ArrayList<>();
			Employee employee;
			for (AdHocRequestPojo adHocRequestPojo : requestPojos) {
				// Null entries in the array are skipped.
				if (adHocRequestPojo != null) {
					adHocRoute = new Route();
					adHocRoute.setAdHocRequestPojo(adHocRequestPojo);
					adHocRoute.setTripType("3");
					// An escort is attached only when the escort id is a valid string other than
					// "0". Its code and name come from getEscortAlloted.
					if (StringUtils.isValidString(adHocRequestPojo.getEscortId()) && !adHocRequestPojo.getEscortId().equalsIgnoreCase("0")) {
						escort = new Escort();
						escort.setEscortCode(adHocRequestPojo.getEscortAlloted().getEscortCode());
						escort.setEscortName(adHocRequestPojo.getEscortAlloted().getEscortName());
						adHocRoute.setEscort(escort);
					}
					adHocRoutes.add(adHocRoute);
					if (Commonutils.isValidObject(adHocRequestPojo.getEmployee())) {
						// The flag is reset per request and stays true from the first medical
						// employee on. Only medical employees go in the roster, which gathers
						// those of every request.
						PreferenceHelper.getInstance().setEmployeeIsMedical(false);
						for (int i = 0; i < adHocRequestPojo.getEmployee().size(); i++) {
							if (adHocRequestPojo.getEmployee().get(i).getMedical()) {
								PreferenceHelper.getInstance().setEmployeeIsMedical(true);
								employee = new Employee();
								employee.setEmpId(adHocRequestPojo.getEmployee().get(i).getEmployeeId());
								employee.setIsMedical("1");
								list.add(employee);

							}
						}
						String str = new Gson().toJson(list);
						PreferenceHelper.getInstance().setEmployeeIsMedicalRoaster(str);
					}
				}
			}
		}
		return adHocRoutes;
	}


	@Override
	public void onResume() {
		super.onResume();
		PlanCancelOrModifyListenerManager.getInstance().registerViewRefreshListener(this);
		// Registration comes first. A running trip then restarts the app at SplashScreen instead
		// of showing held trips; otherwise a pending plan-cancel flag triggers refreshView.
		if (PreferenceHelper.getInstance().isTripRunning()) {
			startActivity(new Intent(getContext(), SplashScreen.class));
			requireActivity().finish();
		} else if (PreferenceHelper.getInstance().isViewRefreshRequiredForPlanCancel()) {
			refreshView();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		PlanCancelOrModifyListenerManager.getInstance().unRegisterViewRefreshListener();
	}

	@Override
	public void refreshView() {
		// Clearing the flag first stops onResume from refreshing again for the same change.
		PreferenceHelper.getInstance().setViewRefreshRequiredForPlanCancel(false);
		Commonutils.showToast(getActivity(), getString(R.string.plan_changed_or_modified));
		refresh();
	}

	private void refresh() {
		// Only a DutiesFragment parent can be asked to reload. This list itself is rebuilt only
		// when this fragment's view is created again.
		if (getParentFragment() instanceof DutiesFragment) {
			((DutiesFragment) getParentFragment()).getDriverSchedules();
		}
	}
}
