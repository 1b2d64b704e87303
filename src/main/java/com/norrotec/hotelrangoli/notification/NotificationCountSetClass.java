/*
 * Puts a count badge on a menu item's icon by handing the icon and count to
 * SetNotificationCount.setBadgeCount.
 */
package com.norrotec.hotelrangoli.notification;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.view.MenuItem;

public class NotificationCountSetClass extends Activity {
    public static void setAddToCart(Context context, MenuItem mItem, int notify_cart_count) {
        // The cast throws ClassCastException unless the item's icon is a LayerDrawable.
        LayerDrawable icon = (LayerDrawable) mItem.getIcon();
        SetNotificationCount.setBadgeCount(context, icon, setNotifyCount(notify_cart_count));
    }

    /**
     * Returns the count unchanged; 3 in gives 3 out.
     */
    public static int setNotifyCount(int count) {
        return count;
    }

}
