package com.bratador.DriverTraceSchoolBus.Model;

/**
 * One step of the sync stepper: its label, its status (0 while running) and the sync type it
 * follows.
 */
public class SyncModel {

    private final String syncName;
    private int status;
    private final int type;

    public SyncModel(String syncName, int status, int type) {
        this.syncName = syncName;
        this.status = status;
        this.type = type;
    }

    public String getSyncName() {
        return syncName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }
}
