/*
 * Holds a latitude/longitude pair ordered by descending latitude.
 */
package com.bratador.DriverTraceSchoolBus.Container;

public class LocationInfo implements Comparable<LocationInfo>{
    double latitude, longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
    @Override
    public int compareTo(LocationInfo locationInfo) {
        // Scales the latitude gap by 1000 and truncates, so 12.3460 against 12.3456 gives (int)0.4
        // = 0, and gaps under 0.001 compare as equal.
        return (int)((locationInfo.getLatitude()-this.latitude)*1000);
    }
}
