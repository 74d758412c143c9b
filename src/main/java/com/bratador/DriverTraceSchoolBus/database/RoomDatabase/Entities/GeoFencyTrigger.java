package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A geofence trigger request waiting to be sent. requestData holds the request body; syncStatus is
 * 0 until it has been sent.
 */
@Entity(tableName = "GeoFencyTrigger")
public class GeoFencyTrigger {

    @PrimaryKey(autoGenerate = true)
    private int id;

    private int syncStatus;

    private String requestData;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }

    public String getRequestData() {
        return requestData;
    }

    public void setRequestData(String requestData) {
        this.requestData = requestData;
    }
}
