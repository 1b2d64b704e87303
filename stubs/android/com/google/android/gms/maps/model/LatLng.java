/*
 * Stand-in for the Google Maps class of the same name (play-services-maps), which needs Play
 * services, a host this machine lacks. Only the members OrderStatusActivity uses.
 */
package com.google.android.gms.maps.model;

public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
