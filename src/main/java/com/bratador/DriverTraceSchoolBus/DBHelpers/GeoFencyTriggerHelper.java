/*
 * Queues geofence trigger records in Room through one lazily created shared instance. Insert,
 * per-row update and bulk delete are sent to Needle's background thread and return at once without
 * a result. fetch runs its status-filtered query on the caller's thread, so a write issued just
 * before it may not be visible yet.
 */
package com.bratador.DriverTraceSchoolBus.DBHelpers;

import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.GeoFencyTrigger;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;

import java.util.List;

import needle.Needle;

public class GeoFencyTriggerHelper {
    public static GeoFencyTriggerHelper geoFencyTriggerHelper;

    /**
     * Shares its name with the static field it fills. Callers reach the instance by calling it as
     * a method.
     */
    public static GeoFencyTriggerHelper geoFencyTriggerHelper(){
        if(geoFencyTriggerHelper == null){
            geoFencyTriggerHelper = new GeoFencyTriggerHelper();
        }
        return geoFencyTriggerHelper;
    }

    public void insert(GeoFencyTrigger geoFencyTrigger){
        Needle.onBackgroundThread().execute(() ->
                RDatabase.getDatabase(AppController.getContext()).geoFencyTriggerDao().insert(geoFencyTrigger));
    }

    public List<GeoFencyTrigger> fetch(){
        return RDatabase.getDatabase(AppController.getContext()).geoFencyTriggerDao().fetchByStatus();
    }

    /**
     * Fire-and-forget: the row with this id is updated later on a background thread, and the
     * caller gets no count or error back.
     */
    public void updateById(int id){
        Needle.onBackgroundThread().execute(() ->
                RDatabase.getDatabase(AppController.getContext()).geoFencyTriggerDao().update(id));
    }

    public void delete (){
        Needle.onBackgroundThread().execute(() ->
                RDatabase.getDatabase(AppController.getContext()).geoFencyTriggerDao().delete());
    }
}
