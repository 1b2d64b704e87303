package com.norrotec.hotelrangoli;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The application class named in the manifest. getInstance is the context SavedData reads its
 * preferences from, so it is null until onCreate has run.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Adapters are handed ImageLoader.getInstance(), which must be initialised before use.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
