/*
 * Each intent is handled on the IntentService worker thread, one at a time, and may carry a
 * location extra, an activity-recognition result, or both. Nothing happens unless a trip is
 * running. Valid fixes feed the halt and location processing, and the most probable recognised
 * activity, turned into a name, goes to HaltManager. The static counters last across intents, and
 * their thresholds decide when the mock-location on and off events are raised.
 */
package com.bratador.DriverTraceSchoolBus.Services;

import android.app.IntentService;
import android.content.Intent;
import android.location.Location;
import android.util.Log;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.DataProcessors.LocationProcessor;
import com.bratador.DriverTraceSchoolBus.Managers.EventManager;
import com.bratador.DriverTraceSchoolBus.Managers.HaltManager;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.DateTimeUtility;
import com.bratador.DriverTraceSchoolBus.Utils.MockLocationUtility;

import java.util.Date;
import java.util.List;

/*
 * This class receives fused location updates while a trip is running and
 * passes them to the HaltManager and LocationProcessor. It also checks the
 * user activity for the HaltManager and counts mock and real locations to
 * raise mock location on/off events.
 */

public class LocationUpdates extends IntentService {

	/**
	 * Counts of real and mock fixes since the last reset; both are reset together when either
	 * passes 3. A fix of one kind does not reset the other count, so the counts need not be
	 * consecutive: mock, real, mock, mock, mock brings MOCKLOCATION to 4 on the fifth fix.
	 */
	public static int REALLOCATION = 0, MOCKLOCATION = 0;

	private static final String TAG = LocationUpdates.class.getSimpleName();
	public static final String KALMAN_PROVIDER = "kalman";
	/**
	 * 15 × 60 × 1000 = 900000 ms, the age limit that isRecentTime applies.
	 */
	private static final long TIME_ALLOWED = 15 * 60 *1000;

	public LocationUpdates() {
		super("Fused Location");
	}

	/**
	 * ON_FOOT and WALKING both map to walking, and types without a case, such as TILTING, give
	 * unknown, which processForHaltManager drops.
	 */
	private static String getActivityName(DetectedActivity activity) {
		int type = activity.getType();
		switch (type) {
		case DetectedActivity.RUNNING:
			return "running";

		case DetectedActivity.ON_FOOT:
		case DetectedActivity.WALKING:
			return "walking";

		case DetectedActivity.IN_VEHICLE:
			return "automotive";

		case DetectedActivity.ON_BICYCLE:
			return "cycling";
		case DetectedActivity.STILL:
			return "stationary";
		default:
			return "unknown";
		}

	}

	@Override
	protected void onHandleIntent(Intent intent) {

		if (intent != null) {
			final Location location = intent
					.getParcelableExtra("com.google.android.location.LOCATION");
			if(PreferenceHelper.getInstance().isTripRunning()) {
				if (Commonutils.isValidLocation(location)) {
					HaltManager.getHaltManager().onLocationChanged(location,
							location.getProvider(), DateTimeUtility.getCurrentTime());
					LocationProcessor.getLocationProcessor().preProcessLocation(location);
					Log.i("myLocUpdateTest",getClass().getName());
				}

				if (ActivityRecognitionResult.hasResult(intent)) {
					ActivityRecognitionResult result = ActivityRecognitionResult
							.extractResult(intent);
					processForHaltManager(result);
				}
				// Only the fourth fix of one kind since the last reset acts. The mock-on event is
				// raised only when the mock flag is off and the stored recent time is under 15
				// minutes old, and each such raise stores a new recent time; the off event is
				// raised on every fourth real fix, even if the flag is already off.
				if (location != null && PreferenceHelper.getInstance().isTripRunning()) {
					if (MockLocationUtility.isMockLocation(location)) {
						MOCKLOCATION++;
						if (MOCKLOCATION > 3) {
							REALLOCATION = 0;
							MOCKLOCATION = 0;
							if (!PreferenceHelper.getInstance().getMockRunning()
									&& isRecentTime(PreferenceHelper.getInstance().getRecentTime())) {
								PreferenceHelper.getInstance().setMOckRunning(true);
								EventManager.getEventManager().onGpsTripMockLocationOn();
								PreferenceHelper.getInstance().setRecentTime(Commonutils.timestamp());
							}
						}

					} else {
						REALLOCATION++;
						if (REALLOCATION > 3) {
							REALLOCATION = 0;
							MOCKLOCATION = 0;
							PreferenceHelper.getInstance().setMOckRunning(false);
							EventManager.getEventManager().onGpsTripMockLocationOff();
						}
					}
				}
			}
		}
	}

	/**
	 * Only the single most probable activity is passed on, and only when its name is not unknown.
	 */
	private void processForHaltManager(ActivityRecognitionResult result) {
		DetectedActivity detectedActivity = result.getMostProbableActivity();
		if (detectedActivity != null) {
			String activity = getActivityName(detectedActivity);
			if (!"unknown".equals(activity)) {
				HaltManager.getHaltManager().onUserActivityChanged(activity,
						detectedActivity.getConfidence());
			}
		}

	}

	private void handleDetectedActivities(
			List<DetectedActivity> probableActivities) {
		for (DetectedActivity activity : probableActivities) {
			switch (activity.getType()) {
			case DetectedActivity.ON_BICYCLE: {
				HaltManager.getHaltManager().onUserActivityChanged(
						"automotive", activity.getConfidence());
				break;
			}
			case DetectedActivity.ON_FOOT: {
				HaltManager.getHaltManager().onUserActivityChanged(
						"automotive", activity.getConfidence());
				break;
			}
			case DetectedActivity.RUNNING: {
				HaltManager.getHaltManager().onUserActivityChanged(
						"automotive", activity.getConfidence());
				break;
			}
			case DetectedActivity.IN_VEHICLE: {
				Log.e("ActivityRecogition", "In Vehicle: "
						+ activity.getConfidence());
				HaltManager.getHaltManager().onUserActivityChanged(
						"automotive", activity.getConfidence());
				break;
			}
			case DetectedActivity.WALKING: {
				HaltManager.getHaltManager().onUserActivityChanged("stationary",
						activity.getConfidence());
				break;
			}
			case DetectedActivity.STILL: {
				HaltManager.getHaltManager().onUserActivityChanged("stationary",
						activity.getConfidence());
				break;
			}
			case DetectedActivity.UNKNOWN: {
				HaltManager.getHaltManager().onUserActivityChanged("unknown",
						activity.getConfidence());
				break;
			}
			case DetectedActivity.TILTING: {
				HaltManager.getHaltManager().onUserActivityChanged("stationary",
						activity.getConfidence());
				break;
			}
			}
		}
	}
	/**
	 * A null date counts as not recent; a stored time ten minutes ago gives 600000 < 900000 and
	 * returns true.
	 */
	private boolean isRecentTime(Date date) {
		if(date!=null){
			return System.currentTimeMillis() - date.getTime() < TIME_ALLOWED;//15 mins
		} else {
			return false;
		}
	}

}
