/*
 * Relays publish and unpublish requests to one registered Nearbylistner held by a lazily made
 * singleton; each call does nothing until a listener is registered.
 */
package com.bratador.DriverTraceSchoolBus.Managers;

import com.bratador.DriverTraceSchoolBus.Interfaces.Nearbylistner;

public class NearByMangaer {

    private static NearByMangaer nearByMangaer;
    public Nearbylistner nearbylistner;

    public static NearByMangaer getNearbymanger() {
        if (nearByMangaer == null) {
            nearByMangaer = new NearByMangaer();
        }
        return nearByMangaer;
    }

    /**
     * Replaces any earlier listener, so only the latest registration receives calls.
     */
    public void registerNearby(Nearbylistner nearbylistner) {
        this.nearbylistner = nearbylistner;
    }


    public void publishNearBy() {
        if (nearbylistner != null) {
            nearbylistner.sendPublishNearby();
        }
    }

    public void unPublishNearBy() {
        if (nearbylistner != null) {
            nearbylistner.unPublishNearby();
        }
    }


}
