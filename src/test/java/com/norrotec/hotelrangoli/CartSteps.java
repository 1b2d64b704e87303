/*
 * Drives the cart screens under Robolectric against the backend. openCart signs a user in, stores
 * the profile and fills the cart through backend posts before it launches the cart screen.
 * pickAddress and placeOrder then work on the cart that openCart returns. Moving between screens
 * goes through shadows: click idles the main looper, openForResult launches the intent the parent
 * just started, and giveBack hands the finished child's result code and intent to the parent.
 */
package com.norrotec.hotelrangoli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotec.hotelrangoli.Utility.SavedData;
import com.norrotec.hotelrangoli.activity.AddToCartActivity;
import com.norrotec.hotelrangoli.activity.BuyNowActivity;
import com.norrotec.hotelrangoli.activity.MyAddressActivity;

import org.json.JSONArray;

/** Steps shared by the cart, address and checkout tests. */
abstract class CartSteps extends AppTest {

    /**
     * Set by openCart and sent by every later backend post, so openCart has to run before
     * pickAddress or placeOrder.
     */
    protected String token;

    /** A signed-in user with the profile the dashboard would have saved, and these cart lines. */
    protected AddToCartActivity openCart(String... productQuantities) throws Exception {
        token = signIn("9876500061");
        // The profile is written to SavedData and committed before the cart screen is launched, so
        // it is already stored when that screen starts.
        SavedData.getInstance().edit().putString("PROFILE_RESPONSE", post("getProfile", "auth_token=" + token).toString()).commit();
        for (String pq : productQuantities) {
            // Each argument is a product id and a quantity joined by the letter x, so "401x2"
            // posts product 401 with quantity 2.
            String[] p = pq.split("x");
            post("updateCart", "auth_token=" + token + "&product_id=" + p[0] + "&quantity=" + p[1]);
        }
        AddToCartActivity cart = launch(AddToCartActivity.class, null);
        // With no arguments nothing is waited for. Otherwise the wait lasts until the cart list
        // has one row per argument, for example three rows for three arguments.
        await(() -> productQuantities.length == 0 || rows(cart, R.id.cartItemRv).getChildCount() == productQuantities.length);
        return cart;
    }

    /** Picks the backend's address through the address list, as the cart's button opens it. */
    protected void pickAddress(AddToCartActivity cart, String address) throws Exception {
        post("add_address", "auth_token=" + token + "&address=" + enc(address));
        // The new address is taken to be last in the backend list. The count gives the number of
        // rows to wait for, and count minus one gives the row whose radio button is tapped.
        int count = post("Get_address", "auth_token=" + token).getJSONArray("result").length();
        click(cart.findViewById(R.id.addAddressBtn));
        MyAddressActivity list = openForResult(cart, MyAddressActivity.class);
        await(() -> rows(list, R.id.myAddressRv).getChildCount() == count);
        click(rows(list, R.id.myAddressRv).getChildAt(count - 1).findViewById(R.id.nameRadioBtn));
        giveBack(cart, list);
        // The returned result has to fill the cart's address field with exactly the text that was
        // added.
        assertEquals(address, text(cart, R.id.addressEdtxt));
    }

    /** Checks out, places the order and returns the notification that tells of it. */
    protected String placeOrder(AddToCartActivity cart) throws Exception {
        click(cart.findViewById(R.id.chekOutBtn));
        BuyNowActivity buy = launch(BuyNowActivity.class, shadowOf(cart).getNextStartedActivity());
        click(buy.findViewById(R.id.placeOrderBtn));
        // The remarks are read only after the checkout screen is finishing, and the last remark is
        // taken as the one this order produced.
        await(buy::isFinishing);
        JSONArray remarks = post("getremarkbyuserid", "auth_token=" + token).getJSONArray("remark");
        return remarks.getJSONObject(remarks.length() - 1).getString("remark_message");
    }

    protected static void click(View v) {
        v.performClick();
        // Idling the main looper runs whatever the click posted, so callers can assert right away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static RecyclerView rows(Activity a, int id) {
        return a.findViewById(id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Opens the screen the activity just started for a result. */
    protected static <T extends Activity> T openForResult(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // The test fails here if the parent started a different screen from the one expected.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return launch(type, next);
    }

    /** Hands the finished child's result back to the parent that started it. */
    protected static void giveBack(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        // receiveResult is given the same intent the parent started for a result, so the result
        // can be matched to that request.
        Intent request = shadowOf(parent).getNextStartedActivityForResult().intent;
        shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
