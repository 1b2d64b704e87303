/*
 * Stand-in for the Google Maps class of the same name (play-services-maps), which needs Play
 * services, a host this machine lacks. Only the members OrderStatusActivity uses.
 */
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Shows a plain placeholder instead of a map. Without Play services there is never a map, so
 * getMapAsync keeps the callback and never calls onMapReady.
 */
public class SupportMapFragment extends Fragment {

    private OnMapReadyCallback callback;

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView placeholder = new TextView(inflater.getContext());
        placeholder.setText("Map");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.LTGRAY);
        return placeholder;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        this.callback = callback;
    }
}
