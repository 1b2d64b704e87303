/*
 * Registers two notification channels and builds notifications for the first one. The constructor
 * needs API 26 and creates both channels at once, so both channel IDs can be posted to as soon as
 * an instance exists. getManager fetches the system NotificationManager lazily and caches it in
 * mManager for channel setup and for callers. getAndroidChannelNotification only returns a
 * builder; the caller still has to build it and post it through getManager.
 */
package com.norrotec.hotelrangoli.Utility;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.RequiresApi;

public class NotificationHelper extends ContextWrapper {

    public static final String ANDROID_CHANNEL_ID = "com.norrotec.hotelrangoli.ANDROID";
    public static final String ANDROID_CHANNEL_NAME = "ANDROID CHANNEL";

    public static final String IOS_CHANNEL_ID = "com.sample.alerts.IOS";
    public static final String IOS_CHANNEL_NAME = "IOS CHANNEL";

    private NotificationManager mManager;

    @RequiresApi(api = Build.VERSION_CODES.O)
    public NotificationHelper(Context base) {
        super(base);
        // Runs on every construction; Android treats an existing channel ID as an update, so later
        // edits to lights, vibration or lock-screen settings here do not reach a channel already
        // created on a device.
        createChannels();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void createChannels(){
        /*Create Android channel*/
        NotificationChannel androidChannel = new NotificationChannel(ANDROID_CHANNEL_ID,
                ANDROID_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
        androidChannel.enableLights(true);
        androidChannel.enableVibration(true);
        androidChannel.setLightColor(Color.GREEN);
        // Private hides the content on a secure lock screen, while the second channel below shows
        // it publicly.
        androidChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        getManager().createNotificationChannel(androidChannel);

        /*Create iOS channel*/
        NotificationChannel iosChannel = new NotificationChannel(IOS_CHANNEL_ID,
                IOS_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
        iosChannel.enableLights(true);
        iosChannel.enableVibration(true);
        iosChannel.setLightColor(Color.GRAY);
        iosChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        getManager().createNotificationChannel(iosChannel);

    }

    public NotificationManager getManager(){
        // Fetched only on the first call; later calls return the cached instance.
        if (mManager == null){
            mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mManager;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder getAndroidChannelNotification(String title, String body){
        // Uses the application context so the builder does not keep the wrapped context;
        // auto-cancel removes the notification once the user taps it.
        return new Notification.Builder(getApplicationContext(), ANDROID_CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(android.R.drawable.stat_notify_more)
                .setAutoCancel(true);
    }
}
