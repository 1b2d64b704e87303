/*
 * Shows a fixed four-step order progress list above a map. The step labels, colours and icons are
 * set once in onCreate, and no order data is read. The activity extends FragmentActivity instead
 * of BaseActivity, so it sets its own content view and sets up no toolbar. Once the map fragment
 * reports that the map is ready, onMapReady adds one marker at a fixed coordinate and centres the
 * camera on it.
 */
package com.norrotec.hotelrangoli.activity;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.baoyachi.stepview.VerticalStepView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.norrotec.hotelrangoli.R;

import java.util.ArrayList;
import java.util.List;

public class OrderStatusActivity extends FragmentActivity implements OnMapReadyCallback {

    private GoogleMap mMap;
    private VerticalStepView stepView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_status);
        stepView = findViewById(R.id.step_view0);
        List<String> stepTexts = new ArrayList<>();
        stepTexts.add("Order Placed");
        stepTexts.add("Preparing your Order");
        stepTexts.add("Order is on the way");
        stepTexts.add("Order arrived");
        // Each builder call returns the view, so the calls chain. The completing position is
        // stepTexts.size(), which is 4, one past the last step index of 3. The completed and
        // uncompleted text colours are both holo_green_dark, so text colour is the same for every
        // step.
        stepView
                .setStepsViewIndicatorComplectingPosition(stepTexts.size())
                .reverseDraw(false)
                .setStepViewTexts(stepTexts)
                .setLinePaddingProportion(1)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, android.R.color.holo_green_dark))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, android.R.color.darker_gray))
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, android.R.color.holo_green_dark))
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, android.R.color.holo_green_dark))
                .setStepsViewIndicatorCompleteIcon(ContextCompat.getDrawable(this, R.drawable.ic_green_tick_with_white_bg))
                .setStepsViewIndicatorDefaultIcon(ContextCompat.getDrawable(this, R.drawable.ic_cancel));
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map is delivered later, through onMapReady, once the map is ready.
        mapFragment.getMapAsync(this);
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * In this case, we just add a marker near Sydney, Australia.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored in a field, but used only within this method.
        mMap = googleMap;

        // Add a marker in Sydney and move the camera
        LatLng sydney = new LatLng(-34, 151);
        mMap.addMarker(new MarkerOptions().position(sydney).title("Marker in Sydney"));
        // newLatLng only moves the centre of the camera; it keeps the current zoom level.
        mMap.moveCamera(CameraUpdateFactory.newLatLng(sydney));
    }
}
