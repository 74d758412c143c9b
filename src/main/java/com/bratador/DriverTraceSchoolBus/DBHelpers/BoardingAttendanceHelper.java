/*
 * Thin access layer over the boarding attendance table via RDatabase's boardingAttendanceDAO,
 * shared through one instance.
 */
package com.bratador.DriverTraceSchoolBus.DBHelpers;

import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.BoardingAttendance;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;

import java.util.List;

public class BoardingAttendanceHelper {

    static BoardingAttendanceHelper boardingAttendanceHelper;

    /**
     * Creates the instance on the first call and reuses it afterwards.
     */
    public static BoardingAttendanceHelper getBoardingAttendanceHelper(){
        if(boardingAttendanceHelper == null){
            boardingAttendanceHelper = new BoardingAttendanceHelper();
        }
        return boardingAttendanceHelper;
    }

    /**
     * Returns the DAO's rows for the trip, passing the id string on unchecked.
     */
    public List<BoardingAttendance> getPendingBoardingAttendance(String currentTripId){
        return RDatabase.getDatabase(AppController.getContext())
                .boardingAttendanceDAO().getBoardingEmployeeListByTrip(currentTripId);
    }

    /**
     * Removes the employee's boarding row for the trip; true when the DAO reports a positive
     * count.
     */
    public boolean deleteBoardingAttendance(int tripId,String empId){

        int i = RDatabase.getDatabase(AppController.getContext()).boardingAttendanceDAO()
                .deleteEmployeeFromBoardingAttendanceAndTrip(tripId,empId);

        return i>0;

    }
}
