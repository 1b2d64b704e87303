package com.norrotec.hotelrangoli.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * Context wrapper that registers two notification channels as soon as it is constructed.
 */
public class NetworkUtileforOreao  extends ContextWrapper
{
    public static final String ANDROID_CHANNEL_ID = "com.norrotec.hotelrangoli.ANDROID";
    public static final String ANDROID_CHANNEL_NAME = "ANDROID CHANNEL";

    public static final String IOS_CHANNEL_ID = "com.chikeandroid.tutsplustalerts.IOS";
    public static final String IOS_CHANNEL_NAME = "IOS CHANNEL";


    private NotificationManager mManager;
    public NetworkUtileforOreao(Context base)
    {
        super(base);

        // The constructor calls the API 26 method createChannels, so this class must only be
        // constructed on Android O or later.
        createChannels();


    }
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void createChannels()
    {
        //create android channel

        NotificationChannel androidChannel=new NotificationChannel(ANDROID_CHANNEL_ID,ANDROID_CHANNEL_NAME,NotificationManager.IMPORTANCE_DEFAULT);

        //Sets whether notifications posted to this channel should display notification lights

        androidChannel.enableLights(true);

        //Sets whether notification posted to this channal always vibrate

        androidChannel.enableVibration(true);

        //Sets the notifications light color for notification posted to this channel
        androidChannel.setLightColor(Color.GREEN);

        // Sets whether notifications posted to this channel appear on the lockscreen or not

        androidChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);


        // Creating a channel whose id already exists is allowed. The user's settings for that
        // channel are kept.
        getManager().createNotificationChannel(androidChannel);


        //ios


        NotificationChannel iosChannel=new NotificationChannel(IOS_CHANNEL_ID,IOS_CHANNEL_NAME,NotificationManager.IMPORTANCE_HIGH);

        //Sets whether notifications posted to this channel should display notification lights

        iosChannel.enableLights(true);

        //Sets whether notification posted to this channal always vibrate

        iosChannel.enableVibration(true);

        //Sets the notifications light color for notification posted to this channel
        iosChannel.setLightColor(Color.GRAY);

        // Sets whether notifications posted to this channel appear on the lockscreen or not

        iosChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);


        // The second channel uses high importance, a gray light and public lockscreen visibility.
        // The first uses default importance, green and private.
        getManager().createNotificationChannel(iosChannel);
    }

    /**
     * Looks up the system NotificationManager on first use and reuses it afterwards.
     */
    public NotificationManager getManager()
    {
        if (mManager==null)
        {
            mManager=(NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        }return mManager;
    }
    /**
     * Builds notifications on the first channel. The channel-id Builder constructor needs API 26.
     * Auto-cancel removes the notification when it is tapped.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder getAndroidChannelNotification(String title,String body)
    {
        return new Notification.Builder(getApplicationContext(),ANDROID_CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(android.R.drawable.stat_notify_more)

                .setAutoCancel(true);
    }

}
