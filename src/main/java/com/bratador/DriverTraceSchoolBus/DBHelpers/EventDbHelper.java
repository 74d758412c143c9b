/*
 * Stores trip events in the Room event history table and reads them back as EventData objects.
 * getEvents marks each one as coming from the database and carries its row id, which deleteEvent
 * later takes to remove that single row. clearEvents removes the whole table. Every query runs on
 * the caller's thread through one lazily created shared instance.
 */
package com.bratador.DriverTraceSchoolBus.DBHelpers;

import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.EventData;
import com.bratador.DriverTraceSchoolBus.Utils.StringUtils;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.EventHistory;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;

import java.util.ArrayList;
import java.util.List;

public class EventDbHelper {

    private static EventDbHelper eventDbHelper;

    public static EventDbHelper getEventDbHelper() {
        if (eventDbHelper == null) {
            eventDbHelper = new EventDbHelper();
        }
        return eventDbHelper;
    }

    /**
     * A null event is ignored. The container's event code is stored in the entity's event id
     * field, and getEvents maps that field back into the container's event id instead of its event
     * code.
     */
    public void saveEvent(EventData eventData) {
        if (eventData == null) {
            return;
        }
        EventHistory eventHistory = new EventHistory();
        eventHistory.setEventLoc(eventData.getEventLoc());
        eventHistory.setTripId(eventData.getTripId());
        eventHistory.setDeviceId(eventData.getDeviceId());
        eventHistory.setIMEI(eventData.getIMEI());
        eventHistory.setEventId(eventData.getEventCode());
        eventHistory.setEventTime(eventData.getEventTime());
        RDatabase.getDatabase(AppController.getContext()).eventHistoryDAO().saveEvent(eventHistory);
    }

    /**
     * Sets fromDB to true and dbId to the row id so callers can tell stored events from fresh ones
     * and delete them by id. An empty table gives an empty list.
     */
    public ArrayList<EventData> getEvents() {
        ArrayList<EventData> eventDataList = new ArrayList<>();
        List<EventHistory> eventList = RDatabase.getDatabase(AppController.getContext()).eventHistoryDAO().getAllEvents();
        for (EventHistory eventHistory : eventList) {
            EventData eventData = new EventData();
            eventData.setEventId(eventHistory.getEventId());
            eventData.setEventLoc(eventHistory.getEventLoc());
            eventData.setFromDB(true);
            eventData.setIMEI(eventHistory.getIMEI());
            eventData.setTripId(eventHistory.getTripId());
            eventData.setDbId(eventHistory.getId());
            eventData.setEventTime(eventHistory.getEventTime());
            eventData.setDeviceId(eventHistory.getDeviceId());
            eventDataList.add(eventData);
        }
        return eventDataList;
    }

    /**
     * An id rejected by StringUtils.isValidString returns false without querying. Otherwise the
     * result is true only if at least one row was removed.
     */
    public boolean deleteEvent(String id) {
        if (!StringUtils.isValidString(id)) {
            return false;
        }
        return RDatabase.getDatabase(AppController.getContext()).eventHistoryDAO().deleteEvent(id) > 0;
    }

    /**
     * Returns false when the table was already empty, because no rows were deleted.
     */
    public boolean clearEvents() {
        return RDatabase.getDatabase(AppController.getContext()).eventHistoryDAO().clearEvent() > 0;
    }
}
