/*
 * Singleton that fetches a driver's schedules and a company's alert settings through
 * HttpRequester, acting as the completion listener itself, and stores the parsed results in
 * PreferenceHelper. getDriverSchedules shows a progress dialog and passes the DirectionData along
 * as a context object. onTaskCompleted routes each response by its service code.
 * processTripDetails stores every trip list, then uses the job type to either end the selection
 * screen with a direction code or show a "nothing available" toast. Progress is hidden in
 * processTripDetails' finally block or in onError; alert requests show no progress.
 */
package com.bratador.DriverTraceSchoolBus.Managers;

import android.util.Log;

import com.android.volley.VolleyError;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.DataProcessors.DirectionData;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.SelectDirectionUIManager;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.ShowVolleyError;
import com.bratador.Driverastifleetmanagement.R;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DriverSchedulesManagerBackup implements AsyncTaskCompleteListener {
	private static DriverSchedulesManagerBackup driverSchedulesManager;
	private PreferenceHelper prefernceHelper;

	private DriverSchedulesManagerBackup() {

	}

	/**
	 * Creates the single instance on the first call and returns it on every later one.
	 */
	public static DriverSchedulesManagerBackup getDriverSchedulesManager() {
		if (driverSchedulesManager == null)
			driverSchedulesManager = new DriverSchedulesManagerBackup();

		return driverSchedulesManager;
	}

	public enum jobType {
		TOOFFICE, FROMOFFICE, ADHOC,HOLDED_TRIP;
	}

	/**
	 * No value maps to HOLDED_TRIP. Any int other than 1, 2 or 3 gives null, which matches none of
	 * the job-type checks in processTripDetails.
	 */
	public static jobType fromIntValue(int value) {
		switch (value) {
		case 1:
			return jobType.TOOFFICE;
		case 2:
			return jobType.FROMOFFICE;
		case 3:
			return jobType.ADHOC;
		}
		return null;
	}

	
	public void getDriverSchedules(DirectionData directionData) {

		// The progress shown here must be cancelled by hideProgress, which both the response path
		// and the error path call.
		SelectDirectionUIManager.getSelectDirectionUIManager().showProgress(AppController.getContext().getString(R.string.connecting),false);
		String phoneNumber = PreferenceHelper.getInstance().getUsername();
		HashMap<String, String> hashMap = new HashMap<>();
		// The "url" entry carries the endpoint name for HttpRequester. directionData travels with
		// the request and comes back as contextObject.
		hashMap.put("url", "GetSchedulesForDriverV6");
		hashMap.put("PhoneNumber", phoneNumber);
		new HttpRequester(AppController.getContext(), Const.POST, hashMap, Const.ServiceCode.GetSchedulesForDriver, this, directionData);
	}

	
	public void getAlertConfiguration(String companyId,DirectionData directionData) {
		// If no driver is logged in, no request is sent and no callback follows.
		if (PreferenceHelper.getInstance().isDriverLoggedIn()) {
			HashMap<String, String> hashMap = new HashMap<>();
			hashMap.put("url", "AlertConfigurations/" + companyId);
			new HttpRequester(AppController.getContext(), Const.GET, hashMap, Const.ServiceCode.GETALERTCONFIGURATIONS, this,directionData);
		}
	}

	@Override
	public void onTaskCompleted(final String response, int serviceCode,Object contextObject) {

		// Each response arrives with its request's service code and the object given to
		// HttpRequester; unknown codes are ignored.
		switch (serviceCode) {

		case Const.ServiceCode.GETALERTCONFIGURATIONS:
			logMessage("response_driver", " to office" + response + " service code : " + serviceCode);
			processGetAlertConfigurationResponse(response);
			break;
		case Const.ServiceCode.GetSchedulesForDriver:
			processTripDetails(response,contextObject);
			break;
		}

	}

	private void logMessage(String TAG, String message) {
		Log.e(TAG, message);
	}

	@Override
	public void onError(final int servicecode, VolleyError error, Object contextObject) {
		logMessage("response_error", " servicecode " + servicecode + " error " + error);
		ShowVolleyError.getInstance().showErrorToast(error);

		// Only the schedules request opened a progress dialog, so only its error closes it.
		switch (servicecode) {
		case Const.ServiceCode.GetSchedulesForDriver:
			hideProgress();
			break;
		}

	}

	DirectionData getDirectionData(Object contextObject){
		DirectionData directionData = null;
		// Anything that is not DirectionData gives null, which makes processTripDetails skip
		// parsing.
		if(contextObject instanceof  DirectionData){
			directionData = (DirectionData) contextObject;
		}
		return  directionData;
	}

	void hideProgress(){
		SelectDirectionUIManager.getSelectDirectionUIManager().cancelProgress();
	}

	public PreferenceHelper getHelper() {
		if (prefernceHelper == null)
			prefernceHelper = PreferenceHelper.getInstance();

		return prefernceHelper;
	}

	private void processTripDetails(String response,Object contextObject) {
		try {

			DirectionData directionData = getDirectionData(contextObject);
			// Responses of zero or one character, or without DirectionData, are skipped, and the
			// finally block still hides the progress.
			if (response != null && response.length() > 1 && directionData != null) {
				JSONObject mJson = new JSONObject(response);
				if(mJson.has("Success") && mJson.getBoolean("Success")) {
					if (mJson.has("res_Obj")) {
						JSONObject jsonObject = mJson
								.getJSONObject("res_Obj");
						// All eight arrays are read before anything is stored. A missing key
						// throws JSONException, so nothing is written, and the catch block hands
						// the exception to the file writer.
						JSONArray toofficeTripsShuttle = jsonObject.getJSONArray("upward_shuttle");
						JSONArray fromOfficeTripsShuttle = jsonObject.getJSONArray("downward_shuttle");
						JSONArray toofficeTrips = jsonObject.getJSONArray("upward");
						JSONArray fromOfficeTrips = jsonObject.getJSONArray("downward");
						JSONArray roaster_plan = jsonObject.getJSONArray("roasterUpward");
						JSONArray roaster_plan_down = jsonObject.getJSONArray("roasterDownward");
						JSONArray adHocTrips = jsonObject.getJSONArray("adhocPlans");
						JSONArray holdedTrips = jsonObject.getJSONArray("holdedPlans");
						getHelper().putUpwardShuttleTrips(toofficeTripsShuttle.toString());
						getHelper().putDownwardShuttleTrips(fromOfficeTripsShuttle.toString());
						getHelper().putUpwardTrips(toofficeTrips.toString());
						getHelper().putDownwardTrips(fromOfficeTrips.toString());
						getHelper().putUpwardRoaster(roaster_plan.toString());
						getHelper().putDownwardRoaster(roaster_plan_down.toString());
						getHelper().putAdHocPlan(adHocTrips.toString());
						getHelper().putHoldedPlan(holdedTrips.toString());

						getHelper().putEscortAttendanceType(jsonObject.optString("EscortAttendanceType"));

						// optString yields an empty string when the key is absent. A value of "4"
						// is stored as "3".
						String employeeAttendanceType = jsonObject.optString("EmployeeAttendanceType");

						if (employeeAttendanceType.equalsIgnoreCase("4")){
							employeeAttendanceType = "3";
						}

						getHelper().putEmployeeAttendanceType(employeeAttendanceType);

						// The same two keys are read again as arrays. When a value is an array,
						// this stores its JSON text separately; otherwise optJSONArray returns
						// null and nothing more is written.
						JSONArray employeeAttTypeJsonArray = jsonObject.optJSONArray("EmployeeAttendanceType");
						JSONArray escortAttendanceType = jsonObject.optJSONArray("EscortAttendanceType");

						if (employeeAttTypeJsonArray != null )
							getHelper().putEmployeeAttendanceTypeJsonArray(employeeAttTypeJsonArray.toString());

						if (escortAttendanceType != null)
							getHelper().putEscortAttendanceTypeJsonArray(escortAttendanceType.toString());


						// TOOFFICE ends the screen with 2 when any of the upward shuttle, upward
						// trip or upward roster lists has entries. When all three are empty, the
						// driver sees a toast instead.
						if (fromIntValue(directionData.getJobType()) == jobType.TOOFFICE) {
							if (toofficeTripsShuttle.length() <= 0 && toofficeTrips.length() <= 0 && roaster_plan.length() <= 0) {
								SelectDirectionUIManager.getSelectDirectionUIManager().onShowToast(AppController.getContext().getString(R.string.no_schedule_available));
							} else {

								SelectDirectionUIManager.getSelectDirectionUIManager().onEndActivity(2);

							}

						}

						// FROMOFFICE follows the same pattern, using the downward lists and code
						// 1.
						if (fromIntValue(directionData.getJobType()) == jobType.FROMOFFICE) {
							if (fromOfficeTripsShuttle.length() <= 0 && fromOfficeTrips.length() <= 0 && roaster_plan_down.length() <= 0) {
								SelectDirectionUIManager.getSelectDirectionUIManager().onShowToast(AppController.getContext().getString(R.string.no_schedule_available));
							} else {

								SelectDirectionUIManager.getSelectDirectionUIManager().onEndActivity(1);

							}
						}

						if (fromIntValue(
								directionData.getJobType()) == jobType.ADHOC) {
							// For ADHOC, a held-trip flag switches the check to holdedPlans.
							// Either list leads to code 3, and each empty case shows its own
							// toast.
							if (PreferenceHelper.getInstance().isTripHolded()){
								if (holdedTrips.length() > 0) {
									SelectDirectionUIManager.getSelectDirectionUIManager().onEndActivity(3);
								} else {
									SelectDirectionUIManager.getSelectDirectionUIManager().onShowToast(AppController.getContext().getString(R.string.no_trip_on_hold));
								}
							}else if (adHocTrips.length() > 0) {
								SelectDirectionUIManager.getSelectDirectionUIManager().onEndActivity(3);
							}else {
								SelectDirectionUIManager.getSelectDirectionUIManager().onShowToast(AppController.getContext().getString(R.string.no_booking_plan_available));
							}
						}

				}
			}
			}
		}catch (Exception e){
			// Any failure while parsing, storing or calling the UI is written through
			// AFMFileWriter instead of propagating.
			AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
		}finally {
			// Runs after every outcome, including the early skip and exceptions, so the dialog
			// from getDriverSchedules closes.
			hideProgress();
		}
	}

	private void processGetAlertConfigurationResponse(String response){
		if (response != null){
			try {
				JSONObject jsonObject = new JSONObject(response);
				// getBoolean throws when Success is absent, and the JSONException catch below
				// records it.
				if (jsonObject.getBoolean("Success")){
					if (Commonutils.isValidJsonObjectKey(jsonObject,"res_Obj")){
						JSONArray resObj = jsonObject.getJSONArray("res_Obj");
						// Each entry is matched case-insensitively on AlertKey against HoldTime,
						// BusDiversion and SpeedLimit, and other keys are ignored. A later entry
						// with the same key overwrites the values stored earlier.
						for (int i = 0; i < resObj.length(); i++) {
							JSONObject resObjJSONObject = resObj.getJSONObject(i);
							// A missing AlertKey, AlertValue, Interval or IsEnabled throws and
							// stops the loop. Values already stored for earlier entries stay in
							// place.
							if (resObjJSONObject.getString("AlertKey").equalsIgnoreCase("HoldTime")){
								getHelper().putAlertKeyForHoldTime(resObjJSONObject.getString("AlertKey"));
								getHelper().putAlertValueForHoldTime(resObjJSONObject.getString("AlertValue"));
								getHelper().putIntervalForHoldTime(resObjJSONObject.getString("Interval"));
								getHelper().putiSRequiredHoldTime(resObjJSONObject.getBoolean("IsEnabled"));
							}

							if (resObjJSONObject.getString("AlertKey").equalsIgnoreCase("BusDiversion")){
								getHelper().putAlertKeyForBusDiversion(resObjJSONObject.getString("AlertKey"));
								getHelper().putAlertValueForBusDiversion(resObjJSONObject.getString("AlertValue"));
								getHelper().putIntervalForBusDiversion(resObjJSONObject.getString("Interval"));
								getHelper().putiSRequiredBusDiversion(resObjJSONObject.getBoolean("IsEnabled"));
							}

							if (resObjJSONObject.getString("AlertKey").equalsIgnoreCase("SpeedLimit")){
								getHelper().putAlertKeyForSpeedLimit(resObjJSONObject.getString("AlertKey"));
								getHelper().putAlertValueForSpeedLimit(resObjJSONObject.getString("AlertValue"));
								getHelper().putIntervalForSpeedLimit(resObjJSONObject.getString("Interval"));
								getHelper().putiSRequiredSpeedLimit(resObjJSONObject.getBoolean("IsEnabled"));
							}
						}
					}
				}
			} catch (JSONException e) {
				AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
			}

		}
	}
}
