/*
 * Computes the great-circle distance between two latitude/longitude pairs with the spherical law
 * of cosines, in a unit picked by a string code. It also walks a location list and pairs each
 * point after the first with the point that follows it.
 */
package com.bratador.DriverTraceSchoolBus.DataProcessors;

import com.bratador.DriverTraceSchoolBus.Container.CustomLocation;

import java.util.ArrayList;

public class LocationDataFilter {

    /**
     * Lazily created shared instance returned by getLocationDataFilter.
     */
    static LocationDataFilter locationDataFilter;
    public static LocationDataFilter getLocationDataFilter(){
        if (locationDataFilter == null)
            locationDataFilter = new LocationDataFilter();
        return locationDataFilter;
    }

    public ArrayList<CustomLocation> filterJumps(ArrayList<CustomLocation> customLocationArrayList){
        ArrayList<CustomLocation> filteredLocations = new ArrayList<>();
        CustomLocation previous =null;
        // next counts the elements visited. While the loop handles the element at index i, next
        // equals i + 1, so getNextLocation returns the element after it, or null for the last
        // element.
        int next = 0;
        for (CustomLocation customLocation :customLocationArrayList){
            if(previous == null) {
                previous = customLocation;
                next++;
            } else {
                next++;
                CustomLocation nextLocation = getNextLocation(customLocationArrayList,next);
                if (nextLocation != null){

                    double distance1 = distance(customLocation.getLatitude(),customLocation.getLongitude(),nextLocation.getLatitude(),nextLocation.getLongitude(),"M");
                    double distance2 = distance(previous.getLatitude(),previous.getLongitude(),nextLocation.getLatitude(),nextLocation.getLongitude(),"M");
                    double distance3 = distance(previous.getLatitude(),previous.getLongitude(),customLocation.getLatitude(),customLocation.getLongitude(),"M");
                }
            }
        }


        return filteredLocations;
    }

    private double getDiffenceBetweenLocationUpdate(CustomLocation lastLocationUpdate,CustomLocation lastLocationUpdate1) {
        String previousDateString = lastLocationUpdate.getLogTime();
        String afterDateString = lastLocationUpdate1.getLogTime();
        return 0;
    }

    /**
     * Returns null instead of throwing when next is past the end of the list.
     */
    private CustomLocation getNextLocation(ArrayList<CustomLocation>  customLocationArrayList,int next) {
        if (customLocationArrayList.size() > next) {
            return customLocationArrayList.get(next);
        }
        return null;
    }

    /* :: This function converts decimal degrees to radians :: */
    private static double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    /* :: This function converts radians to decimal degrees :: */
    private static double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }

    public static double distance(double lat1, double lon1, double lat2, double lon2, String unit) {

        // theta is the longitude difference in degrees, and the next line gives the cosine of the
        // central angle between the two points.
        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta));
        // Rounding can push the cosine slightly outside [-1, 1] for equal or antipodal points, and
        // acos of such a value would be NaN, so it is clamped first.
        dist = Math.acos(Math.max(-1.0, Math.min(1.0, dist)));
        dist = rad2deg(dist);
        // Each degree of arc counts as 60 nautical miles, and 1.1515 converts that to statute
        // miles. For two equator points one degree of longitude apart this gives about 69.09, then
        // 111.19 with K or about 111189 with M.
        dist = dist * 60 * 1.1515;
        // Unit codes are case-insensitive, M means metres here, and any code not matched returns
        // statute miles unchanged. unit must not be null, or equalsIgnoreCase throws.
        if (unit.equalsIgnoreCase("K") || unit.equalsIgnoreCase("km")) {
            dist = dist * 1.609344;
        } else if (unit.equalsIgnoreCase("M")) {
            dist = dist * 1.609344 * 1000;
        } else if (unit.equalsIgnoreCase("N") || unit.equalsIgnoreCase("nautical")) {
            dist = dist * 0.8684;
        }
        return (dist);
    }
}
