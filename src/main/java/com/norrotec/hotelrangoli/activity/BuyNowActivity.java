/*
 * Checkout screen. onCreate copies the order values that the previous screen put in the extras
 * into fields and shows some of them. The place-order button sends all of them, with the fixed
 * payment method, to the confirm-order endpoint. On a 200 answer the saved cart count is set to
 * "0" and the order-placed screen opens with most of the same values. Any other answer shows the
 * server's message as a toast.
 */
package com.norrotec.hotelrangoli.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.norrotec.hotelrangoli.R;
import com.norrotec.hotelrangoli.Utility.Constant;
import com.norrotec.hotelrangoli.Utility.ErrorMessage;
import com.norrotec.hotelrangoli.Utility.Helper;
import com.norrotec.hotelrangoli.Utility.JSONParser;
import com.norrotec.hotelrangoli.Utility.SavedData;
import com.norrotec.hotelrangoli.activity.basic.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checkout: shows the order the cart hands over (address, delivery date and time, total) with
 * cash on delivery, and places it with confirmOrder.
 */
public class BuyNowActivity extends BaseActivity {

    private static final String PAYMENT_METHOD = "Cash on delivery";
    /**
     * Kept as the strings received, so the total and the discount reach the server in whatever
     * format the previous screen used.
     */
    private String address, addressIdStr, coupanId, coupanDiscPer, grandTotalTv, discountAmount, shipingTime, shipingDate;

    @Override
    protected int getContentResId() {
        return R.layout.activity_buy_now;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarWithBackButton("");
        // getExtras is null when the intent carries no extras, so this screen must be started with
        // a bundle.
        Bundle bundle = getIntent().getExtras();
        // Absent extras become "", since a null value cannot be sent as a request parameter.
        address = bundle.getString("address", "");
        addressIdStr = bundle.getString("addressIdStr", "");
        coupanId = bundle.getString("coupanId", "");
        coupanDiscPer = bundle.getString("coupanDiscPer", "");
        grandTotalTv = bundle.getString("grandTotalTv", "");
        discountAmount = bundle.getString("discount_amount", "");
        shipingTime = bundle.getString("shipingTime", "");
        // Once read, these fields are the only source for both the display and the request, so the
        // extras are not read again.
        shipingDate = bundle.getString("shipingDate", "");

        ((TextView) findViewById(R.id.buyNowAddressTv)).setText(address);
        ((TextView) findViewById(R.id.buyNowDateTv)).setText((shipingDate + " " + shipingTime).trim());
        ((TextView) findViewById(R.id.buyNowTotalTv)).setText("₹ " + grandTotalTv);
        ((TextView) findViewById(R.id.buyNowPaymentTv)).setText(PAYMENT_METHOD);
        // Every press sends a new request, since nothing here disables the button while one is
        // pending.
        findViewById(R.id.placeOrderBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmOrder();
            }
        });
    }

    private void confirmOrder() {
        // The parameters are gathered when the button is pressed, including the auth token as
        // saved at that moment.
        new JSONParser(this).parseVollyStringRequest(Constant.URL.CONFIRM_ORDER, Request.Method.POST, getOrderParams(), new Helper() {
            @Override
            public void backResponse(String response) {
                ErrorMessage.E("confirmOrder response" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("200")) {
                        // Setting the count to "0" makes the cart badge show 0 when
                        // DashboardActivity next rebuilds its menu in onResume.
                        SavedData.saveAddToCart_Count("0");
                        // Only these values go on to the next screen; the discount amount and the
                        // delivery date are not included.
                        Bundle bundle = new Bundle();
                        bundle.putString("address", address);
                        bundle.putString("addressIdStr", addressIdStr);
                        bundle.putString("coupanId", coupanId);
                        bundle.putString("coupanDiscPer", coupanDiscPer);
                        bundle.putString("grandTotalTv", grandTotalTv);
                        bundle.putString("shipingTime", shipingTime);
                        bundle.putString("paymentMethod", PAYMENT_METHOD);
                        ErrorMessage.I(BuyNowActivity.this, OrderPlacedActivity.class, bundle);
                        // finish removes checkout from the back stack, so Back from the
                        // confirmation does not return here.
                        finish();
                    } else {
                        ErrorMessage.T(BuyNowActivity.this, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON or has no status is only logged; the user sees no
                    // message.
                    ErrorMessage.E("confirmOrder exception" + e.toString());
                }
            }
        });
    }

    /**
     * Every key is always sent; a value that was missing from the extras goes as "" because of the
     * defaults in onCreate.
     */
    private Map<String, String> getOrderParams() {
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", SavedData.getToken());
        params.put("address_id", addressIdStr);
        params.put("address", address);
        params.put("coupon_id", coupanId);
        params.put("coupon_discount_per", coupanDiscPer);
        params.put("total_amount", grandTotalTv);
        params.put("discount_amount", discountAmount);
        params.put("shiping_date", shipingDate);
        params.put("shiping_time", shipingTime);
        params.put("payment_method", PAYMENT_METHOD);
        return params;
    }
}
