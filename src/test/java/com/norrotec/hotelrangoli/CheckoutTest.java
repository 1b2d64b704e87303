/*
 * Tests checkout from the cart: picking a delivery date in the material date picker and a time
 * slot, placing an order and following it to the order status and back to the dashboard, and the
 * checks that refuse checkout. Each test fills the cart with openCart and sets an address with
 * pickAddress. It then launches each following screen from the intent the shadow recorded as
 * started. Days in the picker are found by screen position through getDayFromLocation, so pickDay
 * taps them with touch events.
 */
package com.norrotec.hotelrangoli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotec.hotelrangoli.activity.AddToCartActivity;
import com.norrotec.hotelrangoli.activity.BuyNowActivity;
import com.norrotec.hotelrangoli.activity.DashboardActivity;
import com.norrotec.hotelrangoli.activity.OrderPlacedActivity;
import com.norrotec.hotelrangoli.activity.OrderStatusActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.date.DayPickerView;
import com.wdullaer.materialdatetimepicker.date.MonthView;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Locale;

/** The delivery date and time slot, and checkout: order placed, order status. */
public class CheckoutTest extends CartSteps {

    /**
     * Depth-first search that returns v itself or the first view of the type among its
     * descendants, and null when there is none.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the day in the open date picker and OK. */
    private static void pickDay(AddToCartActivity cart, int day) {
        // The picker is shown through a framework fragment transaction. Running pending
        // transactions and idling puts its dialog on screen before it is looked up by tag.
        cart.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) cart.getFragmentManager().findFragmentByTag("Date Picker");
        assertTrue(picker.getDialog().isShowing());
        MonthView month = find(picker.getDialog().getWindow().getDecorView(), DayPickerView.class).getMostVisibleMonth();
        // Scans the month view in 4-pixel steps for a point that maps to the day and sends a down
        // and an up touch there. The picker must then hold that day before OK is clicked.
        for (int y = 0; y < month.getHeight(); y += 4) {
            for (int x = 0; x < month.getWidth(); x += 4) {
                if (month.getDayFromLocation(x, y) == day) {
                    long t = SystemClock.uptimeMillis();
                    month.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                    month.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
                    shadowOf(Looper.getMainLooper()).idle();
                    assertEquals(day, picker.getSelectedDay().getDay());
                    click(picker.getView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
                    return;
                }
            }
        }
        // Reached only when no scanned point maps to the day, for example a day outside the month
        // shown.
        throw new AssertionError("day " + day + " not shown");
    }

    @Test
    public void deliveryDateAndSlotReachCheckout() throws Exception {
        AddToCartActivity cart = openCart("101x1");
        pickAddress(cart, "12 MG Road, Pune");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        if (day.get(Calendar.DAY_OF_MONTH) == 1) {
            day.add(Calendar.DAY_OF_MONTH, -1); // tomorrow is next month: today is still allowed
        }
        click(cart.findViewById(R.id.select_date_tv));
        pickDay(cart, day.get(Calendar.DAY_OF_MONTH));
        // The cart writes day-month-year with only the month padded to two digits.
        String date = String.format(Locale.ROOT, "%d-%02d-%d", day.get(Calendar.DAY_OF_MONTH), day.get(Calendar.MONTH) + 1, day.get(Calendar.YEAR));
        assertEquals(date, text(cart, R.id.select_date_tv));

        RecyclerView slots = rows(cart, R.id.delivery_time_rt);
        assertEquals("[10:00 AM - 12:00 PM, 12:00 PM - 02:00 PM, 04:00 PM - 06:00 PM, 06:00 PM - 08:00 PM]", texts(slots).toString());
        click(slots.getChildAt(0).findViewById(R.id.time_first));
        // The slot radio buttons behave as one group: checking slot 2 after slot 0 leaves only
        // slot 2 checked.
        click(slots.getChildAt(2).findViewById(R.id.time_first));
        for (int i = 0; i < 4; i++) {
            assertEquals(i == 2, ((RadioButton) slots.getChildAt(i).findViewById(R.id.time_first)).isChecked());
        }

        click(cart.findViewById(R.id.chekOutBtn));
        BuyNowActivity buy = launch(BuyNowActivity.class, shadowOf(cart).getNextStartedActivity());
        // The checkout screen shows the picked date and the slot's label joined by a space.
        assertEquals(date + " 04:00 PM - 06:00 PM", text(buy, R.id.buyNowDateTv));
    }

    @Test
    public void orderIsPlacedAndFollowed() throws Exception {
        AddToCartActivity cart = openCart("101x1", "401x1");
        pickAddress(cart, "12 MG Road, Pune");
        click(rows(cart, R.id.delivery_time_rt).getChildAt(1).findViewById(R.id.time_first));
        click(cart.findViewById(R.id.chekOutBtn));
        BuyNowActivity buy = launch(BuyNowActivity.class, shadowOf(cart).getNextStartedActivity());
        String order = screen(buy);
        // One cake at 650 plus one cappuccino at 110 makes 760.0 to pay.
        assertTrue(order, order.contains("12 MG Road, Pune | Delivery date and time | 12:00 PM - 02:00 PM | Amount to pay | ₹ 760.0"));

        click(buy.findViewById(R.id.placeOrderBtn));
        await(buy::isFinishing);
        // Placing the order closes the checkout screen, and the screen it started must show the
        // address and the chosen slot.
        OrderPlacedActivity placed = launch(OrderPlacedActivity.class, shadowOf(buy).getNextStartedActivity());
        assertEquals("12 MG Road, Pune", text(placed, R.id.addressTxt));
        assertEquals("12:00 PM - 02:00 PM", text(placed, R.id.shippingTimeTv));
        JSONArray orders = post("myOrder", "auth_token=" + token).getJSONArray("result");
        // The backend must return two orders, the first carrying the chosen slot, and the cart
        // must be empty after the order.
        assertEquals(2, orders.length());
        assertEquals("12:00 PM - 02:00 PM", orders.getJSONObject(0).getString("shipingtime"));
        assertEquals("0", post("getCartByUserId", "auth_token=" + token).getString("cart_items"));

        click(placed.findViewById(R.id.orderStatusTv));
        OrderStatusActivity status = launch(OrderStatusActivity.class, shadowOf(placed).getNextStartedActivity());
        assertEquals("Order status | Order Placed | Preparing your Order | Order is on the way | Order arrived | Map", screen(status));

        click(placed.findViewById(R.id.continueShoppingBtn));
        Intent next = shadowOf(placed).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // Continue shopping starts the dashboard with FLAG_ACTIVITY_CLEAR_TASK, so the order
        // screens do not stay in the task behind it.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        DashboardActivity dashboard = launch(DashboardActivity.class, next);
        assertTrue(screen(dashboard), screen(dashboard).contains("Home | Offers | My Orders | Profile"));
    }

    @Test
    public void checkoutRefusesNoAddressASmallTotalAndAnEmptyCart() throws Exception {
        // Two of product 402 total less than ₹100. Once an address is set, the minimum-total check
        // is what refuses checkout.
        AddToCartActivity cart = openCart("402x2");
        click(cart.findViewById(R.id.chekOutBtn));
        // The address check comes before the total check, so the address message is shown first.
        assertEquals("Please Select Address.", ShadowToast.getTextOfLatestToast());
        pickAddress(cart, "12 MG Road, Pune");
        click(cart.findViewById(R.id.chekOutBtn));
        assertEquals("Please add item in cart More then ₹100", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cart).getNextStartedActivity());

        // opened offline, the cart never loads; back online, checkout finds nothing to order
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = net.getActiveNetworkInfo();
        // Clearing the active network makes the new cart screen show its offline toast and skip
        // loading, and add-address then starts nothing.
        shadowOf(net).setActiveNetworkInfo(null);
        AddToCartActivity offline = launch(AddToCartActivity.class, null);
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        click(offline.findViewById(R.id.addAddressBtn));
        assertNull(shadowOf(offline).getNextStartedActivity());
        // The saved network info is restored so pickAddress can reach the backend. This screen
        // never loaded its lines, so checkout still finds the cart empty.
        shadowOf(net).setActiveNetworkInfo(online);
        pickAddress(offline, "4 Park Street, Kolkata");
        click(offline.findViewById(R.id.chekOutBtn));
        assertEquals("Please add item in cart.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(offline).getNextStartedActivity());
    }
}
