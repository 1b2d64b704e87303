/*
 * Stand-in for the Google Maps class of the same name (play-services-maps), which needs Play
 * services, a host this machine lacks. Only the members OrderStatusActivity uses.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
