/*
 * Drives the signed-in dashboard through Robolectric. It checks which fragment each
 * bottom-navigation item and side-panel entry places in dashboard_container, and which screens or
 * intents the toolbar menu, the side panel and the customer-care buttons start. It also checks
 * that the cart badge draws the saved cart count. Each test opens its own dashboard, and taps go
 * through click, which idles the main looper so that work posted by a listener has run before
 * anything is asserted. Started intents are read off the shadow's queue in order, so each read
 * takes the intent that the previous tap produced.
 */
package com.norrotec.hotelrangoli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norrotec.hotelrangoli.Utility.SavedData;
import com.norrotec.hotelrangoli.activity.AddToCartActivity;
import com.norrotec.hotelrangoli.activity.DashboardActivity;
import com.norrotec.hotelrangoli.activity.MyAddressActivity;
import com.norrotec.hotelrangoli.activity.NotificationActivity;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;

/** The dashboard's navigation, side panel and menu, and customer care. */
public class DashboardTest extends AppTest {

    /**
     * Signs in a fixed test mobile number first, so the dashboard opens for a signed-in user; it
     * is launched with no intent of its own.
     */
    private DashboardActivity open() throws Exception {
        signIn("9876500003");
        return launch(DashboardActivity.class, null);
    }

    /**
     * Runs every task queued on the main looper after the tap, so a fragment change committed by
     * the click listener has taken effect before the caller asserts.
     */
    private static void click(DashboardActivity d, int id) {
        d.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen tagged tag is the one shown in dashboard_container. */
    private static void assertShown(DashboardActivity d, String tag) {
        Fragment shown = null;
        // Only one fragment may be visible: a second one fails the check against null. If none is
        // visible, shown stays null and getTag throws instead.
        for (Fragment f : d.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertEquals(null, shown);
                shown = f;
            }
        }
        assertEquals(tag, shown.getTag());
        // The fragment's root view must sit directly in dashboard_container, so a fragment added
        // to some other container fails here.
        assertEquals(R.id.dashboard_container, ((View) shown.getView().getParent()).getId());
    }

    private static Intent next(DashboardActivity d, Class<?> type) {
        // getNextStartedActivity removes the intent from the queue, so two calls in a row read two
        // successive launches.
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void navigationAndSidePanelOpenEachScreen() throws Exception {
        DashboardActivity d = open();
        assertShown(d, "DashboardMainFragment");
        BottomNavigationView navigation = d.findViewById(R.id.navigation);
        // assertShown follows each setSelectedItemId with no looper idle, so each swap must be
        // visible as soon as the selection call returns.
        navigation.setSelectedItemId(R.id.navigation_offers);
        assertShown(d, "OfferFragment");
        navigation.setSelectedItemId(R.id.navigation_orders);
        assertShown(d, "MyOrderFragment");
        navigation.setSelectedItemId(R.id.navigation_profile);
        assertShown(d, "ProfileFragment");
        click(d, R.id.customerCareItemNav);
        assertShown(d, "CustomerCareFragment");
        click(d, R.id.helpItemNav);
        assertShown(d, "HelpFragment");
        click(d, R.id.homeItemNavTv);
        assertShown(d, "DashboardMainFragment");
        click(d, R.id.myOrderyItemNavTv);
        assertShown(d, "MyOrderFragment");
        // Opening orders from the side panel must also move the bottom navigation's selection to
        // orders, keeping the two in step.
        assertEquals(R.id.navigation_orders, navigation.getSelectedItemId());

        // Waits until a profile reply has been saved under PROFILE_RESPONSE before the address
        // entry is tapped.
        await(() -> !SavedData.getInstance().getString("PROFILE_RESPONSE", "").isEmpty());
        click(d, R.id.myAddressItemNav);
        Intent addresses = next(d, MyAddressActivity.class);
        assertEquals("dashboard", addresses.getStringExtra("fromActivity"));
        // The address screen, started with the dashboard's own intent (fromActivity "dashboard"),
        // must not finish as soon as it is created.
        assertFalse(launch(MyAddressActivity.class, addresses).isFinishing());
    }

    @Test
    public void menuOpensCartWithItsCountAndNotifications() throws Exception {
        // The count is saved before the dashboard opens, so the badge already reflects it when the
        // toolbar menu is built.
        SavedData.saveAddToCart_Count("3");
        DashboardActivity d = open();
        MenuItem cart = ((Toolbar) d.findViewById(R.id.tool_bar)).getMenu().findItem(R.id.action_cart);
        // The cart icon is a LayerDrawable whose ic_badge layer is the badge. Drawing that layer
        // on a 48x48 bitmap canvas lets the shadow canvas record the text it draws, and the first
        // text drawn must be "3".
        Drawable badge = ((LayerDrawable) cart.getIcon()).findDrawableByLayerId(R.id.ic_badge);
        Canvas canvas = new Canvas(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888));
        badge.setBounds(0, 0, 48, 48);
        badge.draw(canvas);
        assertEquals("3", ((ShadowLegacyCanvas) Shadow.extract(canvas)).getDrawnTextEvent(0).text);

        // clickMenuItem dispatches each item as a tap; the cart intent is read before the
        // notification tap, so the two launches are matched in order.
        shadowOf(d).clickMenuItem(R.id.action_cart);
        next(d, AddToCartActivity.class);
        shadowOf(d).clickMenuItem(R.id.action_notification);
        next(d, NotificationActivity.class);
    }

    @Test
    public void sidePanelSendsShareRateAndSocialIntents() throws Exception {
        DashboardActivity d = open();
        click(d, R.id.shareItemNav);
        Intent share = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text must end with the package name, and the rate link must be the market URI
        // for that same package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(d.getPackageName()));
        click(d, R.id.rateItemNav);
        assertEquals("market://details?id=" + d.getPackageName(), shadowOf(d).getNextStartedActivity().getDataString());
        click(d, R.id.facebook_img);
        assertTrue(shadowOf(d).getNextStartedActivity().getDataString().contains("facebook.com"));
        click(d, R.id.insta_img);
        assertTrue(shadowOf(d).getNextStartedActivity().getDataString().contains("instagram.com"));
    }

    @Test
    public void customerCareButtonsDialTheirNumbers() throws Exception {
        DashboardActivity d = open();
        // The contact buttons belong to the customer-care fragment's view, so that fragment is
        // shown first; d.findViewById then finds them in the activity's hierarchy.
        click(d, R.id.customerCareItemNav);
        click(d, R.id.firstContactBtn);
        Intent first = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, first.getAction());
        // The expected numbers come from the string resources, so the check follows any change to
        // those resources.
        assertEquals("tel:" + d.getString(R.string.first_contact_number), first.getDataString());
        click(d, R.id.secondContactBtn);
        assertEquals("tel:" + d.getString(R.string.second_contact_number), shadowOf(d).getNextStartedActivity().getDataString());
    }
}
