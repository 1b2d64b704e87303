/*
 * Stores the signed-in user's session and profile values as strings in the app's default
 * SharedPreferences. Every getter and saver goes through getInstance, which opens the preferences
 * from MyApplication on first use and caches them in prefs, so MyApplication must be available
 * before any call. Each save opens an editor, writes one key and applies it. Each getter returns
 * an empty string when its key was never saved, except the cart count.
 */
package com.norrotec.hotelrangoli.Utility;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.norrotec.hotelrangoli.MyApplication;

public class SavedData {

    /**
     * Preference key names; renaming one leaves values saved under the old name unreadable.
     */
    private static final String FCM_ID = "fcm_id";
    private static final String USerName = "userName";
    private static final String usercontact = "userContact";
    private static final String TOKEN = "token";
    private static final String Longitude = "Longitude";
    private static final String Latitude = "latitude";
    private static final String Address = "Address";
    private static final String PROFILE_COMPLETE = "profile_complete";
    private static final String AddToCart_Count = "addtocart";

    /**
     * Package-visible cache shared by all methods; it stays null until getInstance first runs.
     */
    static SharedPreferences prefs;

    public static SharedPreferences getInstance() {
        if (prefs == null){
            // This is the app-wide default preferences file, so any other code reading the default
            // preferences sees these same keys.
            prefs = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
        }
        return prefs;
    }



    public static String getFCM_ID(){
        return getInstance().getString(FCM_ID,"");
    }

    public static void saveFCM_ID(String FCM_ID_from_server) {
        final SharedPreferences.Editor spr= getInstance().edit();
        spr.putString(FCM_ID, FCM_ID_from_server);
        // apply writes to disk in the background but updates the in-memory values at once, so a
        // getter called right afterwards already sees the new value.
        spr.apply();
    }


    public static String getUSerName(){
        return getInstance().getString(USerName,"");
    }

    public static void saveUserName(String userName) {
        final SharedPreferences.Editor spr= getInstance().edit();
        spr.putString(USerName, userName);
        spr.apply();
    }

    public static String getUserContact(){
        return getInstance().getString(usercontact,"");
    }

    public static void saveUserContact(String userContact) {
        final SharedPreferences.Editor spr= getInstance().edit();
        spr.putString(usercontact, userContact);
        spr.apply();
    }

    public static String getToken(){
        return getInstance().getString(TOKEN,"");
    }

    public static void saveToken(String token) {
        final SharedPreferences.Editor spr= getInstance().edit();
        spr.putString(TOKEN, token);
        spr.apply();
    }


    /**
     * Coordinates are kept as text, so callers must parse them; an unsaved value comes back as an
     * empty string, which will not parse as a number.
     */
    public static String getLongitude(){
        return getInstance().getString(Longitude,"");
    }

    public static void saveLongitude(String longitude) {
        final SharedPreferences.Editor spr= getInstance().edit();
        spr.putString(Longitude, longitude);
        spr.apply();
    }


    public static String getLatitude(){
        return getInstance().getString(Latitude,"");
    }

    public static void saveLatitude(String latitude) {
        final SharedPreferences.Editor spr= getInstance().edit();
        spr.putString(Latitude, latitude);
        spr.apply();
    }

    public static String getAddress(){
        return getInstance().getString(Address,"");
    }

    public static void saveAddress(String address) {
        final SharedPreferences.Editor spr= getInstance().edit();
        spr.putString(Address, address);
        spr.apply();
    }

    public static String getprofile_complete(){
        return getInstance().getString(PROFILE_COMPLETE,"");
    }

    public static void saveprofile_complete(String profileComplete) {
        final SharedPreferences.Editor spr= getInstance().edit();
        spr.putString(PROFILE_COMPLETE, profileComplete);
        spr.apply();
    }

    public static String getAddToCart_Count(){
        // Defaults to "0" instead of "", so a caller can parse it as an integer before any save;
        // for example, after saveAddToCart_Count("3") it returns "3".
        return getInstance().getString(AddToCart_Count,"0");
    }

    public static void saveAddToCart_Count(String count) {
        final SharedPreferences.Editor spr= getInstance().edit();
        spr.putString(AddToCart_Count, count);
        spr.apply();
    }


}
