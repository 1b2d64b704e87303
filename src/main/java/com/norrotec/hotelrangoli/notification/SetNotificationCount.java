/*
 * Sets the number shown by a BadgeDrawable in the R.id.ic_badge layer of a LayerDrawable, reusing
 * the badge already there or creating a new one.
 */
package com.norrotec.hotelrangoli.notification;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.norrotec.hotelrangoli.R;

public class SetNotificationCount {

    public static void setBadgeCount(Context context, LayerDrawable icon, int count) {

        BadgeDrawable badge;

        // Reuse drawable if possible
        Drawable reuse = icon.findDrawableByLayerId(R.id.ic_badge);
        // If the layer holds some other drawable, it is replaced by a new badge instead of being
        // cast.
        if (reuse != null && reuse instanceof BadgeDrawable) {
            badge = (BadgeDrawable) reuse;
        } else {
            badge = new BadgeDrawable(context);
        }

        badge.setCount(count);
        // mutate() gives this icon its own drawable state, so swapping the layer does not change
        // other icons loaded from the same resource.
        icon.mutate();
        icon.setDrawableByLayerId(R.id.ic_badge, badge);
    }
}
