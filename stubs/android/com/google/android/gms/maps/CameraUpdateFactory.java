/*
 * Stand-in for the Google Maps class of the same name (play-services-maps), which needs Play
 * services, a host this machine lacks. Only the members OrderStatusActivity uses.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(latLng);
    }
}
