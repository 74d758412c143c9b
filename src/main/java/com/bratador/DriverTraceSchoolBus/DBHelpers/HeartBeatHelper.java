/*
 * Buffers device heartbeat snapshots in Room until they are processed, through one lazily created
 * shared instance. insertHeartBeat copies a HeartBeatData into a new row with sync status 0.
 * getAllHearbeat reads rows by status on the caller's thread. updateHeartBeat and deleteHeartbeat
 * change the stored rows on Needle's background thread.
 */
package com.bratador.DriverTraceSchoolBus.DBHelpers;

import android.util.Log;

import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.HeartBeatData;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.HeartBeat;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;

import java.util.List;

import needle.Needle;

public class HeartBeatHelper {

    public static HeartBeatHelper heartBeatHelper;

    public static HeartBeatHelper getInstance() {
        if (heartBeatHelper == null) {
            heartBeatHelper = new HeartBeatHelper();
        }
        return heartBeatHelper;
    }

    /**
     * An object that is not a HeartBeatData throws ClassCastException, which is caught and
     * printed, so nothing is saved. A null passes the cast and is skipped. The insert itself is
     * queued on a background thread, so the method returns before the row exists.
     */
    public void insertHeartBeat(Object object) {
        try {
            HeartBeatData heartBeatData = (HeartBeatData) object;
            Log.e("heartData", String.valueOf(heartBeatData));
            HeartBeat heartBeat = new HeartBeat();
            if (heartBeatData != null) {
                heartBeat.setBatteryLevel(heartBeatData.getBatteryLevel());
                heartBeat.setDeviceId(heartBeatData.getDeviceId());
                heartBeat.setIMEI(heartBeatData.getIMEI());
                heartBeat.setSynStatus(0);
                heartBeat.setTripId(heartBeatData.getTripId());
                heartBeat.setLastLocationUpdate(heartBeatData.getLastLocationUpdate());
                heartBeat.setLocationServiceONOFF(heartBeatData.getLocationServiceONOFF());
                Needle.onBackgroundThread().execute(() -> RDatabase.getDatabase(AppController.getContext()).heartBeatDAO().saveHaltEvent(heartBeat));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<HeartBeat> getAllHearbeat() {
        return RDatabase.getDatabase(AppController.getContext()).heartBeatDAO().getHearbeatBystatus();
    }

    /**
     * Queued on a background thread. The caller gets no confirmation that the row with this id
     * changed.
     */
    public void updateHeartBeat(int id) {
        Needle.onBackgroundThread().execute(() -> RDatabase.getDatabase(AppController.getContext()).heartBeatDAO().updateHearBeat(id));
    }

    public void deleteHeartbeat() {
        Needle.onBackgroundThread().execute(() -> RDatabase.getDatabase(AppController.getContext()).heartBeatDAO().deleteHearBeat());
    }
}
