/*
 * Schedules one wake-up alarm per planned duty time, repeating every day. setUpRouteTimeAlarms
 * reads the stored duties response and collects the time part of each assigned duty's and held
 * trip's plan date time. It then always hands that list, possibly empty, to setRideStart.
 * setRideStart first cancels the alarms it set on its previous call, using the two arrays it kept,
 * then fills fresh arrays with one AlarmManager and PendingIntent per time. Those arrays live on
 * the singleton, so they must survive between calls for the cancel step to find the earlier
 * alarms.
 */
package com.bratador.DriverTraceSchoolBus.Managers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.BroadcastReceiver.AlarmNotificationReceiver;
import com.bratador.DriverTraceSchoolBus.Common.SessionManager;
import com.bratador.DriverTraceSchoolBus.Model.dutie.DutiesAssingedHoldModel;
import com.bratador.DriverTraceSchoolBus.Model.dutie.DutiesModel;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DutiesAlarmManager {

     /**
      * Lazily created single instance; it also holds the alarm arrays that link one setRideStart
      * call to the next.
      */
     static DutiesAlarmManager dutiesAlarmManager;

     /**
      * Synchronized so that two threads making the first call at the same moment still share one
      * instance and one set of alarm arrays.
      */
     public static synchronized DutiesAlarmManager getDutiesAlarmManager() {
        if (dutiesAlarmManager == null) {
            dutiesAlarmManager = new DutiesAlarmManager();
        }
        return dutiesAlarmManager;
    }

    /**
     * Parallel arrays: slot i holds the manager and pending intent for the i-th time string, kept
     * so the next call can cancel exactly these alarms.
     */
    private AlarmManager[] alarmMgr2;
    private PendingIntent[] alarmIntent;

    public void setRideStart(List<String> startTime) {

        try {

            //cancel if alarms are already set previously
            if (Commonutils.isValidObject(alarmMgr2) && Commonutils.isValidObject(alarmIntent)) {

                // Bounded by both lengths so that arrays of unequal size cannot cause an index
                // error.
                for (int i = 0; i < alarmMgr2.length && i < alarmIntent.length; i++) {
                    if (alarmMgr2[i] != null && alarmIntent[i] != null) {
                        alarmMgr2[i].cancel(alarmIntent[i]);
                    }
                }
            }

            // With a null list the earlier alarms are cancelled, but no new arrays are built and
            // no new alarms are set.
            if (startTime != null) {

                alarmMgr2 = new AlarmManager[startTime.size()];
                alarmIntent = new PendingIntent[startTime.size()];
                Intent[] intent2 = new Intent[startTime.size()];

                //initialise alarm for received start ride time
                for (int i = 0; i < startTime.size(); i++) {

                    Calendar calendarStartRide = Calendar.getInstance();
                    calendarStartRide.setTimeInMillis(System.currentTimeMillis());
                    // Expects at least "HH:mm"; for example "07:30:00" gives hour 7 and minute 30.
                    // Seconds come from the current time, and a value without ":" throws, which is
                    // caught below.
                    String[] split = startTime.get(i).split(":");
                    String h1 = split[0];
                    String m1 = split[1];
                    calendarStartRide.set(Calendar.HOUR_OF_DAY, Integer.parseInt(h1));
                    calendarStartRide.set(Calendar.MINUTE, Integer.parseInt(split[1]));

                    // If today's time has already passed, the first firing moves to tomorrow; at
                    // 09:00 a time of "07:30" is first set for 07:30 the next day.
                    if (calendarStartRide.getTimeInMillis() < System.currentTimeMillis()) {
                        Log.e("setAlarm", "time is in past");
                        calendarStartRide.add(Calendar.DAY_OF_YEAR, 1);
                    }
                    Log.e("startridetime", "h:" + h1 + "m:" + m1);

                    alarmMgr2[i] = (AlarmManager) AppController.getContext().getSystemService(Context.ALARM_SERVICE);
                    intent2[i] = new Intent(AppController.getContext(), AlarmNotificationReceiver.class);
                    intent2[i].setPackage("com.bratador.DriverTraceSchoolBus.BroadcastReceiver");
                    intent2[i].setAction(AlarmNotificationReceiver.ALARM_DUTIES_ACTION);
                    // The index i is passed to HaltManager together with the intent, and the
                    // returned pending intent is stored so the cancel loop above can find it.
                    alarmIntent[i] = HaltManager.getHaltManager().getPendingBroadcastIntent(intent2[i], i);
                    // RTC_WAKEUP uses wall-clock time and wakes the device; after the first firing
                    // the alarm repeats every INTERVAL_DAY.
                    alarmMgr2[i].setRepeating(AlarmManager.RTC_WAKEUP, calendarStartRide.getTimeInMillis(),
                            AlarmManager.INTERVAL_DAY, alarmIntent[i]);
                }
            }

        } catch (Exception e) {
            // Any failure is written through AFMFileWriter; alarms set for earlier indexes in the
            // same loop stay scheduled.
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);
        }
    }

    /**
     * Builds the list of daily times from the duties stored under "driver_duties" and reschedules
     * the alarms with it.
     */
    public void setUpRouteTimeAlarms()
    {
        //get duties response from session
        DutiesModel dutiesModel = (DutiesModel) SessionManager.RetrieveData("driver_duties");
        List<String> timeList = new ArrayList<>();

        try {
            //if duties response is sucessfull
            if (Commonutils.isValidObject(dutiesModel) && Commonutils.isValidObject(dutiesModel.getResObj())) {

                DutiesModel.ResObj resObj = dutiesModel.getResObj();

                //add assigned duties list and hold trips list
                ArrayList<DutiesAssingedHoldModel> dutiesAssingedHoldList = new ArrayList<>();
                // Assigned duties and held trips are merged, so both kinds get an alarm; an
                // exception here still reaches the finally block before it propagates.
                dutiesAssingedHoldList.addAll(resObj.getDutiesAssinged());
                dutiesAssingedHoldList.addAll(resObj.getHoldedTrips());

                /*collect the time part of each duty/hold plan date time*/

                for (DutiesAssingedHoldModel dutiesAssignedMdl : dutiesAssingedHoldList) {

                    // Values without "T" are skipped; for a value of the form date, "T",
                    // "07:30:00", the text "07:30:00" is added.
                    if(dutiesAssignedMdl.getPlanDateTime().contains("T")) {//chk ifany time formate error
                        timeList.add(dutiesAssignedMdl.getPlanDateTime().substring(dutiesAssignedMdl.getPlanDateTime().indexOf("T") + 1));
                    }
                }
            }
        }
        finally {
            // Running in finally means the previous alarms are cancelled even when no duties are
            // stored or parsing fails part way.
            setRideStart(timeList);
        }
    }
}
