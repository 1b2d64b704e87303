/*
 * Robolectric tests for the orders, offers and help tabs of the dashboard and for the notification
 * screen. Each test signs in with its own mobile number and keeps the returned token. It may place
 * orders through post calls. It then opens a screen, waits with await until the list or text has
 * filled, and compares the row texts that rows collects. The token field is shared by order and
 * the tests, so signIn must run before order is called.
 */
package com.norrotec.hotelrangoli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norrotec.hotelrangoli.activity.DashboardActivity;
import com.norrotec.hotelrangoli.activity.NotificationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** My orders, offers, help and notifications, with their empty states. */
public class ScreensTest extends AppTest {

    /**
     * Set by the first line of each test; order sends it as auth_token on every request, so it is
     * null until signIn has run.
     */
    private String token;

    /**
     * Launches the dashboard with no intent, then switches the bottom navigation to the given menu
     * id so that tab's screen is shown and sends its request.
     */
    private DashboardActivity dashboard(int item) throws Exception {
        DashboardActivity d = launch(DashboardActivity.class, null);
        ((BottomNavigationView) d.findViewById(R.id.navigation)).setSelectedItemId(item);
        return d;
    }

    /**
     * Adds each product id to the cart with quantity 1, then confirms, so order("1-06-2026",
     * "201", "301") makes one order of two products. The time slot, which holds spaces and a
     * colon, goes through enc; the date is sent as given.
     */
    private void order(String date, String... products) throws Exception {
        for (String product : products) {
            post("updateCart", "auth_token=" + token + "&product_id=" + product + "&quantity=1");
        }
        post("confirmOrder", "auth_token=" + token + "&shiping_date=" + date + "&shiping_time=" + enc("10:00 AM - 12:00 PM"));
    }

    /** The texts shown by each row of list, one string per row. */
    private static List<String> rows(RecyclerView list) {
        // getChildCount covers only rows laid out as child views, not every adapter item, so a
        // list taller than the screen is read only in part.
        String[] rows = new String[list.getChildCount()];
        for (int i = 0; i < rows.length; i++) {
            // A row with the texts "15 %" and "Cakes" becomes "15 % | Cakes".
            rows[i] = String.join(" | ", texts(list.getChildAt(i)));
        }
        return Arrays.asList(rows);
    }

    /**
     * The h1000dp qualifier gives a tall screen so all three rows are laid out as children for
     * rows to read.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void myOrdersAreListedNewestFirstUnderDateHeaders() throws Exception {
        token = signIn("9876500007");
        order("1-06-2026", "201", "301");
        order("2-06-2026", "401");
        RecyclerView list = dashboard(R.id.navigation_orders).findViewById(R.id.myOrderRv);
        // Two orders give three rows: one for the 2-06 order's single product and two for the 1-06
        // order.
        await(() -> list.getChildCount() == 3);
        List<String> rows = rows(list);
        // Only the first row of each order carries the dashed date header, and the newer order
        // comes first.
        assertTrue(rows.get(0), rows.get(0).startsWith("---------------2-06-2026--------------- | Cappuccino"));
        assertTrue(rows.get(1), rows.get(1).startsWith("---------------1-06-2026--------------- | Garlic Bread"));
        // The second product of the 1-06 order has no header of its own.
        assertTrue(rows.get(2), rows.get(2).startsWith("Chocolate Pastry"));
        assertTrue(rows.get(2), rows.get(2).contains("Order Placed"));
    }

    @Test
    public void offersShowTopOffersAndCouponCodes() throws Exception {
        token = signIn("9876500008");
        DashboardActivity d = dashboard(R.id.navigation_offers);
        RecyclerView top = d.findViewById(R.id.offersRv), codes = d.findViewById(R.id.codeOfferRv);
        // Waits for the three coupon rows, since the answer arrives after the screen is shown.
        await(() -> codes.getChildCount() == 3);
        // An exact match: the top list must hold exactly these two rows, in this order.
        assertEquals(Arrays.asList("15 % | Cakes", "5 % | Beverages"), rows(top));
        assertTrue(rows(codes).get(0), rows(codes).get(0).startsWith("CAKE10 | 10 % off | 10% off on any order."));
    }

    @Test
    public void helpShowsTheTextFromTheServer() throws Exception {
        token = signIn("9876500009");
        DashboardActivity d = dashboard(R.id.navigation_home);
        // Help is opened by clicking its item on the home tab, not by a bottom navigation id.
        d.findViewById(R.id.helpItemNav).performClick();
        TextView help = d.findViewById(R.id.helpDescriptionTv);
        // An empty text means the answer has not been shown yet.
        await(() -> help.getText().length() > 0);
        assertTrue(help.getText().toString(), help.getText().toString().startsWith("How to order"));
        assertTrue(help.getText().toString(), help.getText().toString().contains("Open daily"));
    }

    @Test
    public void leavingOrdersOffersAndHelpBeforeTheirAnswersIsSafe() throws Exception {
        token = signIn("9876500013");
        // Built directly instead of through launch so the controller is kept and can drive the
        // activity through pause, stop and destroy.
        ActivityController<DashboardActivity> c = Robolectric.buildActivity(DashboardActivity.class).setup();
        BottomNavigationView navigation = c.get().findViewById(R.id.navigation);
        // Each screen sends its request as it is shown; the main looper is not idled before the
        // dashboard is closed, so no answer lands before that.
        navigation.setSelectedItemId(R.id.navigation_orders);
        navigation.setSelectedItemId(R.id.navigation_offers);
        c.get().findViewById(R.id.helpItemNav).performClick();
        // Closes the dashboard while all three requests are still unanswered.
        c.pause().stop().destroy();
        long until = System.currentTimeMillis() + 2000; // the answers land well within 2 s
        // Only lets time pass so the answers arrive after the activity is destroyed; the test
        // passes if none of them throws on arrival.
        await(() -> System.currentTimeMillis() > until);
    }

    @Test
    public void notificationsAreListedAndRefreshed() throws Exception {
        token = signIn("9876500010");
        // The first order of the test run is numbered #1001 in the expected notification.
        order("3-06-2026", "201");
        NotificationActivity n = launch(NotificationActivity.class, null);
        RecyclerView list = n.findViewById(R.id.notification_history_rtv);
        await(() -> list.getChildCount() == 1);
        assertTrue(rows(list).get(0), rows(list).get(0).startsWith("Your order #1001 of 1 item(s)"));

        order("4-06-2026", "401");
        ((SwipeRefreshLayout) n.findViewById(R.id.swiperefresh)).setRefreshing(true);
        n.onRefresh();
        // The second order adds one more notification, so two rows mean the refreshed answer has
        // been shown.
        await(() -> list.getChildCount() == 2);
        // The newer order's notification is listed first.
        assertTrue(rows(list).get(0), rows(list).get(0).startsWith("Your order #1002"));
        // The refresh indicator must be cleared once the answer is shown.
        assertTrue(!((SwipeRefreshLayout) n.findViewById(R.id.swiperefresh)).isRefreshing());
    }

    @Test
    public void aNewUserSeesNoOrdersAndNoNotifications() throws Exception {
        token = signIn("9876500011");
        DashboardActivity d = dashboard(R.id.navigation_orders);
        // The orders tab's fragment is looked up by its tag to read its own empty-state views.
        View orders = d.getSupportFragmentManager().findFragmentByTag("MyOrderFragment").getView();
        await(() -> orders.findViewById(R.id.noDataFoundLayout).getVisibility() == View.VISIBLE);
        // In the empty state the list's refresh container is hidden as well as the placeholder
        // being shown.
        assertEquals(View.GONE, orders.findViewById(R.id.swiperefresh).getVisibility());

        NotificationActivity n = launch(NotificationActivity.class, null);
        await(() -> n.findViewById(R.id.noDataFoundLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, n.findViewById(R.id.swiperefresh).getVisibility());
    }
}
