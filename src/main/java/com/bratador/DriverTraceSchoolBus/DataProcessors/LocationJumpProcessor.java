/*
 * Decides whether a new location fix is passed on to LocationProcessor or held back as a jump from
 * the previous fix. A fix is only considered once more than a minute has passed since
 * mLocTimeStamp. A move of 100 m or more is then skipped while a jump counter is still low. The
 * counter lives on the single shared instance and persists across calls, and resetJumpCounter lets
 * callers restart it.
 */
package com.bratador.DriverTraceSchoolBus.DataProcessors;

import android.location.Location;

import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;

/**
 * processes all the location jumps
 */

public class LocationJumpProcessor {
    private static LocationJumpProcessor locationJumpProcessor = null;
    /**
     * One minute in milliseconds, compared with the time elapsed since mLocTimeStamp.
     */
    long ALLOWEDJUMPTime = 1000 * 60;
    long TOTALJUMPS = 0;
    /**
     * Metres, matching Location.distanceTo. It is also the fallback value for
     * getAllowedJumpDistance.
     */
    private static final double ALLOWEDJUMPDISTANCE = 100;

    public static LocationJumpProcessor getLocationJumpProcessor(){
        if(locationJumpProcessor == null){
            locationJumpProcessor =  new LocationJumpProcessor();
        }
        return  locationJumpProcessor;
    }

    public static double getAllowedJumpDistance(){
        // A positive preference value overrides the 100 m default, and zero or a negative value
        // falls back to it.
        double alertValueBusDiversion = Commonutils.parseDouble(PreferenceHelper.getInstance().getAlertValueBusDiversion());
        if(alertValueBusDiversion > 0){
            return alertValueBusDiversion;
        } else {
            return ALLOWEDJUMPDISTANCE;
        }
    }
    public void processLocationJumps(Location mCurrentLocation, Location mPrevLocation,long mLocTimeStamp,double speed){
            // The on-route check uses the distance from the preference, while the jump test below
            // always uses the fixed 100 m constant.
            boolean onRoute = AlertsProcessor.getInstance().isOnRouteLocation(mCurrentLocation,getAllowedJumpDistance());
            long currentTimeStamp = System.currentTimeMillis() ;
            long difference = currentTimeStamp - mLocTimeStamp;
            // Calls within a minute of mLocTimeStamp only raise the counter, which also shortens
            // the wait before the next large jump is accepted.
            if (difference > ALLOWEDJUMPTime){
                // mPrevLocation must not be null here, and the result is in metres.
                float distanceFromLastLocation = mPrevLocation.distanceTo(mCurrentLocation);
                // a large jump is skipped until it has repeated more than 15 times
                if( !(distanceFromLastLocation < ALLOWEDJUMPDISTANCE) &&  TOTALJUMPS <= 15){
                    // Counting from 0, sixteen large jumps in a row are skipped. The seventeenth
                    // sees TOTALJUMPS at 16, fails the test, resets the counter and is forwarded,
                    // while a move under 100 m is forwarded at once.
                    TOTALJUMPS++;
                } else {
                    TOTALJUMPS = 0;
                    logValue("location jump can be processed as under fixed create");
                    LocationProcessor.getLocationProcessor().processLocationForSuccess(distanceFromLastLocation,speed,onRoute,mPrevLocation,mCurrentLocation);
                }
            } else {
                TOTALJUMPS++;
            }
    }

    private void logValue(String  msg ){
        AFMFileWriter.getAfmFileWriter().checkToWriteFile("LocationJump",msg);
    }

    private  float getDistanceFromLastLocation(Location currentLocation,Location mPrevLocation){
        float distance = -1;
        if (currentLocation != null && mPrevLocation != null) {
            distance = currentLocation.distanceTo(mPrevLocation);

        }
        return distance;
    }

    private double getCurrentSpeed(Location mCurrentLocation,Location mPrevLocation,long mLocTimeStamp){
        double currentSpeed = 0;
        float distance = getDistanceFromLastLocation(mCurrentLocation,mPrevLocation);
        long difference = differenceFromLast(mLocTimeStamp);
        currentSpeed = (double) distance / difference;
        currentSpeed        = currentSpeed * 3600 / 1000;
        return currentSpeed;
    }

    private long differenceFromLast(long mLocTimeStamp) {
        long currentTimeStamp = System.currentTimeMillis();
        long diffMS = currentTimeStamp - mLocTimeStamp;
        return diffMS / 1000;
    }

    /**
     * Restarts the count, so the next run of large jumps again needs sixteen skips before one is
     * forwarded.
     */
    public void resetJumpCounter() {
        TOTALJUMPS = 0;
    }
}
