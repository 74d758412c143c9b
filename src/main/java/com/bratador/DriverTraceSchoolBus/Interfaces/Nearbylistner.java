/*
 * Declares two no-argument calls: sendPublishNearby and unPublishNearby.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

public interface Nearbylistner {
     void sendPublishNearby();
     void unPublishNearby();
}
