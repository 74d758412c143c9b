/*
 * Maps three route legs from JSON through Gson, keyed GTP, PTD and DTG, each with a distance, a
 * duration and a polyline string. The nine fields follow one pattern, a prefix plus _Distance,
 * _Duration or _Polyline, and each accessor pair only stores or returns a value. This class sets
 * no units for distance or duration; they are whatever the JSON carries.
 */
package com.bratador.DriverTraceSchoolBus.Container.invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SplitedDistance {

    @SerializedName("GTP_Distance")
    @Expose
    private double gTPDistance;
    @SerializedName("PTD_Distance")
    @Expose
    private double pTDDistance;
    /**
     * As with the other doubles here, a key missing from the JSON leaves 0.0, which reads the same
     * as a zero-length leg.
     */
    @SerializedName("DTG_Distance")
    @Expose
    private double dTGDistance;
    @SerializedName("GTP_Duration")
    @Expose
    private double gTPDuration;
    @SerializedName("PTD_Duration")
    @Expose
    private double pTDDuration;
    @SerializedName("DTG_Duration")
    @Expose
    private double dTGDuration;
    /**
     * Kept as a raw String; this class does not decode it into points.
     */
    @SerializedName("GTP_Polyline")
    @Expose
    private String gTPPolyline;
    @SerializedName("PTD_Polyline")
    @Expose
    private String pTDPolyline;
    @SerializedName("DTG_Polyline")
    @Expose
    private String dTGPolyline;

    public double getGTPDistance() {
        return gTPDistance;
    }

    public void setGTPDistance(double gTPDistance) {
        this.gTPDistance = gTPDistance;
    }

    public double getPTDDistance() {
        return pTDDistance;
    }

    public void setPTDDistance(double pTDDistance) {
        this.pTDDistance = pTDDistance;
    }

    public double getDTGDistance() {
        return dTGDistance;
    }

    public void setDTGDistance(double dTGDistance) {
        this.dTGDistance = dTGDistance;
    }

    public double getGTPDuration() {
        return gTPDuration;
    }

    public void setGTPDuration(double gTPDuration) {
        this.gTPDuration = gTPDuration;
    }

    public double getPTDDuration() {
        return pTDDuration;
    }

    public void setPTDDuration(double pTDDuration) {
        this.pTDDuration = pTDDuration;
    }

    public double getDTGDuration() {
        return dTGDuration;
    }

    public void setDTGDuration(double dTGDuration) {
        this.dTGDuration = dTGDuration;
    }

    public String getGTPPolyline() {
        return gTPPolyline;
    }

    public void setGTPPolyline(String gTPPolyline) {
        this.gTPPolyline = gTPPolyline;
    }

    public String getPTDPolyline() {
        return pTDPolyline;
    }

    public void setPTDPolyline(String pTDPolyline) {
        this.pTDPolyline = pTDPolyline;
    }

    public String getDTGPolyline() {
        return dTGPolyline;
    }

    public void setDTGPolyline(String dTGPolyline) {
        this.dTGPolyline = dTGPolyline;
    }

}
