/*
 * Shows the room booking layout only; it binds no views and loads no data.
 */
package com.norrotec.hotelrangoli.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norrotec.hotelrangoli.R;

public class RoomBookingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_booking);
    }
}
