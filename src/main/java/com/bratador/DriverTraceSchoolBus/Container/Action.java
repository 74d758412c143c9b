package com.bratador.DriverTraceSchoolBus.Container;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * A pending action of the trip with the place it is expected at and its ETA. HaltManager puts an
 * enter geofence on the expected place, its expiry computed from the ETA.
 */
public class Action implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("expected_place")
    private Place expectedPlace;

    @SerializedName("eta")
    private Date ETA;

    public String getId() {
        return id;
    }

    public Place getExpectedPlace() {
        return expectedPlace;
    }

    public Date getETA() {
        return ETA;
    }

    /**
     * The place an action is expected at.
     */
    public static class Place implements Serializable {

        @SerializedName("location")
        private GeoJSONLocation location;

        public GeoJSONLocation getLocation() {
            return location;
        }
    }
}
