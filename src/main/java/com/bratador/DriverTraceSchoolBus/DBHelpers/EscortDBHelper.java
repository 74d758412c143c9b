/*
 * Converts between the escort container object and the Room escort entity for the current trip's
 * escorts. It saves new escorts with saved state "no", lists escorts by saved state, updates one
 * escort's state, and deletes one escort or all of them. Each call runs its DAO query on the
 * caller's thread and returns through one lazily created shared instance.
 */
package com.bratador.DriverTraceSchoolBus.DBHelpers;

import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.Escort;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;

import java.util.ArrayList;
import java.util.List;

public class EscortDBHelper {
    static EscortDBHelper escortDBHelper;

    public static EscortDBHelper getEscortDBHelper() {
        if (escortDBHelper == null) {
            escortDBHelper = new EscortDBHelper();
        }
        return escortDBHelper;
    }

    /**
     * Copies only the escort id and trip id into each container object, so code and name are left
     * unset in the result. No matching rows gives an empty list.
     */
    public ArrayList<Escort> getAllNotSavedEscort(String status) {
        ArrayList<Escort> escortList = new ArrayList<>();
        List<com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.Escort> newList = RDatabase.getDatabase(AppController.getContext()).escortDAO().getEscortDetailsbyStatus(status);
        for (com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.Escort escort : newList) {
            Escort escortNew = new Escort();
            escortNew.setEscortId(escort.getEscortId());
            escortNew.setTripId(escort.getTripId());
            escortList.add(escortNew);
        }
        return escortList;
    }

    /**
     * Returns true whatever the DAO deletes. Only an exception from the DAO signals failure.
     */
    public boolean deleteEscortData(int escortId, String tripId) {
        RDatabase.getDatabase(AppController.getContext()).escortDAO().deleteEscortDetailsByEscortId(escortId, tripId);
        return true;
    }

    public boolean updateEscortStatus(int escortID, String escortState) {
        RDatabase.getDatabase(AppController.getContext()).escortDAO().setEscortStatusByEscortId(escortID, escortState);
        return true;
    }

    /**
     * New rows always start in saved state "no", whatever state the container holds. The row is
     * written on the caller's thread and true is returned unconditionally.
     */
    public boolean saveEscortDetails(Escort escortObj) {
        com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.Escort escort = new com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.Escort();
        escort.setEscortCode(escortObj.getEscortCode());
        escort.setTripId(escortObj.getTripId());
        escort.setEscortId(escortObj.getEscortId());
        escort.setEscortName(escortObj.getEscortName());
        escort.setEscortSavedState("no");
        RDatabase.getDatabase(AppController.getContext()).escortDAO().saveEscortDetails(escort);
        return true;
    }

    /**
     * The no-argument overload calls the DAO's unfiltered deleteEscortDetails instead of filtering
     * by escort and trip.
     */
    public boolean deleteEscortData() {
        RDatabase.getDatabase(AppController.getContext()).escortDAO().deleteEscortDetails();
        return true;
    }
}
