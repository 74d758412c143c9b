/*
 * Wraps the duties response: a message, a success flag and a res_Obj payload that groups trips
 * into three lists. Gson fills the outer object, then the nested ResObj from the res_Obj key, and
 * parses each list element with the element type declared on its field.
 */
package com.bratador.DriverTraceSchoolBus.Model.dutie;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DutiesModel implements Serializable {
    private final static long serialVersionUID = -2630321999990933844L;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Success")
    @Expose
    private Boolean success;
    @SerializedName("res_Obj")
    @Expose
    private ResObj resObj;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Boxed, so a response without Success yields null rather than false.
     */
    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public ResObj getResObj() {
        return resObj;
    }

    public void setResObj(ResObj resObj) {
        this.resObj = resObj;
    }

    /**
     * Static, so Gson and Java serialization can create it without an enclosing DutiesModel
     * instance.
     */
    public static class ResObj implements Serializable {
        private final static long serialVersionUID = -8559172251994178133L;
        @SerializedName("DutiesAssinged")
        @Expose
        private List<DutiesAssingedHoldModel> dutiesAssingedHoldModel = new ArrayList<>();
        @SerializedName("RunningTrips")
        @Expose
        private List<RunningTrip> runningTrips = new ArrayList<>();
        @SerializedName("HoldedTrips")
        @Expose
        private List<DutiesAssingedHoldModel> holdedTrips = new ArrayList<>();

        /**
         * Returns the stored list itself, so any change a caller makes to it alters this model.
         */
        public List<DutiesAssingedHoldModel> getDutiesAssinged() {
            return dutiesAssingedHoldModel;
        }

        public void setDutiesAssinged(List<DutiesAssingedHoldModel> dutiesAssingedHoldModel) {
            this.dutiesAssingedHoldModel = dutiesAssingedHoldModel;
        }

        public List<RunningTrip> getRunningTrips() {
            return runningTrips;
        }

        public void setRunningTrips(List<RunningTrip> runningTrips) {
            this.runningTrips = runningTrips;
        }

        public List<DutiesAssingedHoldModel> getHoldedTrips() {
            return holdedTrips;
        }

        public void setHoldedTrips(List<DutiesAssingedHoldModel> holdedTrips) {
            this.holdedTrips = holdedTrips;
        }
    }
}
