/*
 * Pairs an activity type string with a confidence number. The constants name known type values,
 * but type accepts any string and confidence is not range-checked here.
 */
package com.bratador.DriverTraceSchoolBus.Model;

import java.io.Serializable;

public class UserActivity implements Serializable {

    public static final String BIKE = "bike";
    public static final String WALKING = "walking";
    public static final String RUNNING= "running";
    public static final String AUTOMOTIVE="automotive";
    public static final String STATIONARY="stationary";
    public static final String UNKNOWN="unknown";
    public static final String CYCLING="cycling";
    public String type;

    public int confidence;

    public UserActivity(String type, int confidence){
        this.type = type;
        this.confidence = confidence;
    }
}
