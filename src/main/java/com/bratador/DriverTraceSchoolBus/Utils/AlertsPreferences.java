/*
 * Persists speed, halt, deroute and waiting-for-employee alert state in a private
 * SharedPreferences file, so counters, timestamps and flags survive between calls and process
 * restarts. Each public method is a small read, write or check over a fixed key, and numeric
 * counters are stored as longs. The check methods compare stored timestamps against minute
 * intervals read as strings from PreferenceHelper, and the matching set...Time method records a
 * send so that the next waiting window starts from it. Halt tracking chains setHaltStartTime,
 * isHaltAlertRequired, updateHaltTime and validateHaltStartTime through the shared haltStartTime
 * key and the isHaltTimerRunning flag.
 */
package com.bratador.DriverTraceSchoolBus.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;

public class AlertsPreferences {

    private Context context;
    public static String Alert_PREFERNCES = "Location_PREFERNCES";
    private SharedPreferences app_prefs;
    private static AlertsPreferences alertsPreferences;
    /**
     * Milliseconds in one minute (60000); it scales the minute intervals read from
     * PreferenceHelper.
     */
    private static final long MINIUTE = 1000 * 60;

    public AlertsPreferences(Context context) {
        app_prefs = context.getSharedPreferences(Alert_PREFERNCES, Context.MODE_PRIVATE);
        this.context = context;
    }

    /**
     * Builds the shared instance on first use from the context held by AppController, then returns
     * that same object on later calls.
     */
    public static AlertsPreferences getInstance() {
        if (alertsPreferences == null) {
            alertsPreferences = new AlertsPreferences(AppController.getContext());
        }
        return alertsPreferences;
    }

    /**
     * Reopens the same preference file if app_prefs is null; only clearAlertPreference goes
     * through here, while the other helpers read app_prefs directly.
     */
    private SharedPreferences getPreference() {
        if (app_prefs == null) {
            app_prefs = AppController.getContextInstance().getSharedPreferences(Alert_PREFERNCES, Context.MODE_PRIVATE);
        }
        return app_prefs;
    }

    /**
     * Ints are stored as longs under the same key, so reading goes through getLong and narrows;
     * reading such a key with getInt would throw ClassCastException. A missing key gives 0.
     */
    private int getIntValuesFromPreference(String propertyName) {
        return (int) getLongValuesFromPreference(propertyName);
    }

    private boolean getBooleanValueFromPreferences(String propertyName) {
        return app_prefs.getBoolean(propertyName, false);
    }

    /**
     * A missing key gives 0, which the time checks treat as "never set".
     */
    private long getLongValuesFromPreference(String propertyName) {
        return app_prefs.getLong(propertyName, 0);
    }

    /**
     * commit writes to disk before returning, unlike the apply used by putStringValue, which
     * writes in the background.
     */
    private void putLongValuesFromPreference(String propertyName, Long value) {
        SharedPreferences.Editor prefsPrivateEditor = app_prefs.edit();
        prefsPrivateEditor.putLong(propertyName, value);
        prefsPrivateEditor.commit();
    }

    private void putStringValue(String key, String value) {
        SharedPreferences.Editor editor = app_prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Returns null when absent; setHaltLocationAndTime relies on a null start time to mean that no
     * halt location has been recorded yet.
     */
    private String getStringValue(String key) {
        return app_prefs.getString(key, null);
    }

    private void putIntValuesFromPreference(String propertyName, int value) {
        putLongValuesFromPreference(propertyName, (long) value);
    }

    private void putBooleanValuesInPreference(String propertyName, boolean state) {
        SharedPreferences.Editor prefsPrivateEditor = app_prefs.edit();
        prefsPrivateEditor.putBoolean(propertyName, state);
        prefsPrivateEditor.commit();
    }

    /**
     * Reads 'overSpeedCounter' from the alert preferences
     *
     * @return >= 0
     */
    public int getCurrentOverSpeedCounter() {
        return getIntValuesFromPreference("overSpeedCounter");
    }

    /**
     * Read-then-write; a missing counter reads as 0, so the first call stores 1.
     */
    public void incrementOverSpeedCounter() {
        int counter = getCurrentOverSpeedCounter();
        putIntValuesFromPreference("overSpeedCounter", counter + 1);
    }

    /**
     * Reset 'overSpeedCounter' to 0
     */
    public void resetOverSpeedCounter() {
        putIntValuesFromPreference("overSpeedCounter", 0);
    }

    /**
     * Slow down count
     *
     * @return times slowed down
     */
    public int currentSlowdownCounter() {
        return getIntValuesFromPreference("SlowdownCounter");
    }

    /**
     * increment  slowdownCounter in app prefs
     */
    public void incrementSlowdownCounter() {
        int counter = currentSlowdownCounter();
        putIntValuesFromPreference("SlowdownCounter", counter + 1);
    }

    /**
     * reset  slow down counter
     */
    public void resetSlowdownCounter() {
        putIntValuesFromPreference("SlowdownCounter", 0);
    }

    //-------individual checks--------------------------------------//

    /**
     * @param speed current speed
     * @return if speed is above the configured speed limit
     */
    public boolean isOverSpeeding(double speed) {
        // The limit must be a numeric string, and a limit of 0 or below makes both speed checks
        // return false. Example: limit "40" with speed 45 gives true.
        double speed_limit = Float.parseFloat(PreferenceHelper.getInstance().getAlertValueSpeedLimit());
        return speed_limit > 0 && speed > speed_limit;
    }

    public boolean isDownSpeeding(double speed) {
        double speed_limit = Float.parseFloat(PreferenceHelper.getInstance().getAlertValueSpeedLimit());
        // Strictly below the limit, so a speed equal to the limit counts as neither over nor
        // under.
        return speed_limit > 0 && speed < speed_limit;
    }

    /**
     * check if speeding counter has crossed max counts
     *
     * @return bound of overspeeding
     */
    public boolean isOverSpeedingCounterCrossed() {
        // Counts 0 to 3 give false, so this becomes true from the fourth increment.
        return getCurrentOverSpeedCounter() > 3;
    }

    /**
     * check if slow down counter  has crossed max counts
     *
     * @return bound of slow down vehicle
     */
    public boolean isSlowDownCounterCrossed() {
        return currentSlowdownCounter() > 3;
    }

    /**
     * time of the last speed alert
     */
    private long getSpeedAlertTime() {
        return getLongValuesFromPreference("lastSpeedAlert");
    }

    public void setSpeedAlertTime() {
        putLongValuesFromPreference("lastSpeedAlert", System.currentTimeMillis());
    }

    /**
     * check to avoid multiple alerts over same situation of speeding
     *
     * @return is last speeding  alert delay passed
     */
    public boolean isServerAlertRequired() {
        long alertTime = getSpeedAlertTime();
        // The interval is read in minutes, e.g. "5" gives 300000 ms.
        long alertDelay = parseIntFromString(PreferenceHelper.getInstance().getIntervalSpeedLimit()) * MINIUTE;
        // With a 5 minute interval, an alert sent 4 minutes ago gives false and one sent 6 minutes
        // ago gives true, unless isSpeedAlertProcessing is still set, which blocks the send until
        // setServerAlertProcessing(false).
        return (System.currentTimeMillis() - alertTime) > alertDelay && !isServerAlertProcessing();
    }

    public boolean isServerAlertProcessing() {
        return getBooleanValueFromPreferences("isSpeedAlertProcessing");
    }

    public void setServerAlertProcessing(boolean flag) {
        putBooleanValuesInPreference("isSpeedAlertProcessing", flag);
    }

    /**
     * Explicit parsing from string to int
     *
     * @return parsed value, or -1 if missing or invalid
     */
    private int parseIntFromString(String intVal) {
        // Null, empty or unparsable text such as "5.5" or " 5" returns -1.
        int defaultVal = -1;
        if (intVal != null && !intVal.isEmpty()) {
            try {
                return Integer.parseInt(intVal);
            } catch (Exception e) {
            }
        }
        return defaultVal;
    }

    //---------------------------------Halt alert stuffs--------------------//
    public int getHaltCounter() {
        return getIntValuesFromPreference("haltCounter");
    }

    /**
     * The software counter count for veh halt
     */
    public void incrementHaltCounter() {
        int counter = getHaltCounter();
        putIntValuesFromPreference("haltCounter", counter + 1);
    }

    public void resetHaltCounter() {
        putIntValuesFromPreference("haltCounter", 0);

    }

    /**
     * check is vehicle halted
     *
     * @return if halt counter > 0
     */

    public boolean isHaltCounterRunning() {
        return getHaltCounter() > 0;
    }

    public boolean isHaltCounterCrossed() {
        // Counts 0 to 2 give false, so this becomes true from the third increment.
        return getHaltCounter() > 2;
    }

    public int getTotalOverSpeedCounter() {
        return getIntValuesFromPreference("totalOverSpeedCounter");
    }

    /**
     * number of times vehicle overspeeds
     */
    public void incrementTotalOverSpeedCounter() {
        int total_counter = getTotalOverSpeedCounter();
        putIntValuesFromPreference("totalOverSpeedCounter", total_counter + 1);
    }

    /**
     * check if its moving
     *
     * @return to halt check for the vehicle
     */
    public boolean isVehicleMoving() {
        return getBooleanValueFromPreferences("isVehicleMoving");
    }

    /**
     * setter for checking vehicle is moving
     */
    public void setVehicleMoving(boolean state) {
        putBooleanValuesInPreference("isVehicleMoving", state);
    }

    /**
     * Stamps the halt start, raises the running flag and captures where and when the halt began.
     */
    public void setHaltStartTime() {
        long time = System.currentTimeMillis();
        putLongValuesFromPreference("haltStartTime", time);
        setHaltTimerRunning(true);
        setHaltLocationAndTime();
    }

    public void setHaltLocationAndTime() {
        String haltLat = PreferenceHelper.getInstance().getCurrentLat();
        String haltLng = PreferenceHelper.getInstance().getCurrentLng();
        // Location and time are stored only if none is recorded yet and both coordinates are
        // known, so the first complete fix of a halt is kept until the keys are cleared.
        if (getHaltStartedAtTime() == null && haltLat != null && haltLng != null) {
            putHaltLat(haltLat);
            putHaltLng(haltLng);
            putHaltStartedAtTime(TimeUtils.getCurrentSyncedTime());
        }
    }

    public long getHaltStartTime() {
        return getLongValuesFromPreference("haltStartTime");
    }

    /**
     * @return if halt for especific delay
     */
    public boolean isHaltAlertRequired() {
        long alertTime = getHaltStartTime();

        // A zero start means no halt is being timed, so this call starts one now; for a positive
        // interval such as "10" (600000 ms), that first call returns false.
        if (alertTime == 0) {
            setHaltStartTime();
            alertTime = getHaltStartTime();
        }
        long totalHaltTime = System.currentTimeMillis() - alertTime;
        String intervalTime = PreferenceHelper.getInstance().getAlertValueHoldTime();
        if (intervalTime != null) {
            return (parseIntFromString(intervalTime) * MINIUTE) < totalHaltTime;
        } else
            return false;
    }

    /**
     * Mark the server alert time
     */
    public void setHaltServerAlertTime() {
        // Uses TimeUtils UTC time, and isServerHaltAlertRequired subtracts from the same source,
        // so both ends stay on one clock.
        long time = TimeUtils.getCurrentUTCTime();
        putLongValuesFromPreference("HaltServerAlertTime", time);
    }

    public void setHaltServerAlertTimeForFailure() {
        // Storing 0 makes the next time_diff the whole current time, so the following check passes
        // and the alert can be sent again.
        putLongValuesFromPreference("HaltServerAlertTime", 0L);
    }

    public long getHaltServerAlertTime() {
        return getLongValuesFromPreference("HaltServerAlertTime");
    }

    /**
     * @return haltalert server shoot after thresh hold
     */
    public Pair<Boolean, Long> isServerHaltAlertRequired() {
        long servertime = getHaltServerAlertTime();
        String intervalTime = PreferenceHelper.getInstance().getAlertValueHoldTime();
        if (intervalTime != null) {
            long intervalAlertTime = parseIntFromString(intervalTime) * MINIUTE;
            long currentUTCTime=TimeUtils.getCurrentUTCTime();
            long time_diff = currentUTCTime - servertime;
            // The second element is the elapsed ms since the last halt alert, e.g. sent 7 minutes
            // ago with interval "5" gives (true, 420000).
            return new Pair<>(time_diff > intervalAlertTime, time_diff);
        } else
            return new Pair<>(false, 0l);
    }

    /**
     * Waiting for employee
     *
     * @return isWaiting for emp
     */

    public boolean isWaitingForEmployee() {
        return getBooleanValueFromPreferences("isWaiting");
    }

    public void setIsWaitingForEmployee(boolean isWaiting) {
        putBooleanValuesInPreference("isWaiting", isWaiting);
    }

    /**
     * Adds the time elapsed since the halt start to the stored hold time
     */
    public void updateHaltTime() {
        // Adds the span from haltStartTime to now onto the stored holdTime, first starting a halt
        // if none was recorded.
        long haltTime = getLongValuesFromPreference("holdTime");
        long endTime = getHaltStartTime();
        if (endTime == 0) {
            setHaltStartTime();
            endTime = getHaltStartTime();
        }
        // haltStartTime is not moved forward here, so two calls during one halt each add the span
        // measured from the same start.
        long haltTimeElapsed = System.currentTimeMillis() - endTime;
        long finalVal = haltTime + (haltTimeElapsed);
        putLongValuesFromPreference("holdTime", finalVal);
    }

    public void clearHaltTime() {
        putLongValuesFromPreference("holdTime", 0L);

    }

    public Long getTotalHaltTime() {
        long holdTime = getLongValuesFromPreference("holdTime");
        // Converts ms to whole seconds and reports 1 second or less as 0, e.g. 1999 ms gives 0 and
        // 2500 ms gives 2.
        holdTime = holdTime / 1000;
        return holdTime <= 1 ? 0 : holdTime;
    }

    public void setDerouteServerAlertTime() {
        // Deroute stamps and checks both use System.currentTimeMillis, unlike the halt alert,
        // which uses TimeUtils UTC time.
        putLongValuesFromPreference("DerouteServerAlertTime", System.currentTimeMillis());
    }

    public void setDerouteServerAlertTimeForFailure() {
        // As with halt, a zero stamp makes the next deroute check pass.
        putLongValuesFromPreference("DerouteServerAlertTime", 0l);
    }

    public long getDerouteServerAlertTime() {
        return getLongValuesFromPreference("DerouteServerAlertTime");
    }

    public boolean isServerDerouteAlertRequired() {
        long servertime = getDerouteServerAlertTime();
        String intervalTime = PreferenceHelper.getInstance().getIntervalBusDiversion();
        if (intervalTime != null) {
            long intervalAlertTime = parseIntFromString(intervalTime) * MINIUTE;
            long time_diff = System.currentTimeMillis() - servertime;
            // Example: interval "15" and a last alert 20 minutes ago gives true.
            return time_diff > intervalAlertTime;
        } else
            return false;
    }

    public void clearAlertPreference() {
        // clear removes every key in this file, including counters, flags, halt location and all
        // timestamps.
        SharedPreferences.Editor prefsPrivateEditor = getPreference().edit();
        prefsPrivateEditor.clear();
        prefsPrivateEditor.commit();
    }

    public boolean isHaltTimerRunning() {
        return getBooleanValueFromPreferences("isHaltTimerRunning");
    }

    public void setHaltTimerRunning(boolean isHaltTimerRunning) {
        putBooleanValuesInPreference("isHaltTimerRunning", isHaltTimerRunning);
    }

    public void validateHaltStartTime() {
        // If the running flag survived but no start time is stored, timing restarts from now
        // instead of measuring from 0.
        if (isHaltTimerRunning() && getHaltStartTime() == 0)
            setHaltStartTime();
    }

    public long getLastAlertSavedTime() {
        return getLongValuesFromPreference("lastAlertSavedTime");
    }

    public void putLastAlertSavedTime() {
        putLongValuesFromPreference("lastAlertSavedTime", System.currentTimeMillis());
    }


    public void putHaltLat(String lat) {
        putStringValue("haltLat", lat);
    }

    public String getHaltLat() {
        return getStringValue("haltLat");
    }

    public void putHaltLng(String lng) {
        putStringValue("haltLng", lng);
    }

    public String getHaltLng() {
        return getStringValue("haltLng");
    }

    public void putHaltStartedAtTime(String time) {
        putStringValue("haltStartedAtTime", time);
    }

    public String getHaltStartedAtTime() {
        return getStringValue("haltStartedAtTime");
    }

    public void putHaltEndedatTime(String time) {
        putStringValue("haltEndedAtTime", time);
    }

    public String getHaltEndedAtTime() {
        return getStringValue("haltEndedAtTime");
    }

}
