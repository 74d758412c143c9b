package com.bratador.DriverTraceSchoolBus.MqttManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A vehicle position published on the vehicle's channel (the topic) while a trip runs.
 * toString() gives the message payload, e.g. {"latitude":12.97,"longitude":77.59,"accuracy":5.0}.
 */
public class LocationUpdate {

    private String topic;
    private double latitude;
    private double longitude;
    private float accuracy;

    public LocationUpdate() {
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    @Override
    public String toString() {
        JSONObject payload = new JSONObject();
        try {
            payload.put("latitude", latitude);
            payload.put("longitude", longitude);
            payload.put("accuracy", (double) accuracy);
        } catch (JSONException e) {
            // Only non-finite numbers are refused; such a fix is sent without them.
        }
        return payload.toString();
    }
}
