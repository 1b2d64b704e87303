/*
 * Confirmation screen shown after an order is placed. It reads the order details from the
 * launching Intent's extras and displays the delivery address and shipping time. Two clickable
 * views lead on, one to the dashboard and one to the order status screen. It also makes a random
 * ten-digit transaction id and logs it.
 */
package com.norrotec.hotelrangoli.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norrotec.hotelrangoli.R;
import com.norrotec.hotelrangoli.Utility.ErrorMessage;
import com.norrotec.hotelrangoli.activity.basic.BaseActivity;

import java.util.Random;

public class OrderPlacedActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.continueShoppingBtn)
    Button continueShoppingBtn;
    @BindView(R.id.tool_barLayout)
    RelativeLayout toolBarLayout;
    @BindView(R.id.orderStatusTv)
    TextView orderStatusTv;
    @BindView(R.id.addressTxt)
    TextView addressTxt;
    @BindView(R.id.shippingTimeTv)
    TextView shippingTimeTv;
    private String transactionId;
    private String address, addressIdStr, coupanId, coupanDiscPer, grandTotalTv, paymentMethod,shipingTime;

    @Override
    protected int getContentResId() {
        return R.layout.activity_order_placed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolbarWithBackButton("");
        Gson gson = new Gson();
        Random r = new Random();
        // nextInt(900000000) returns 0 to 899,999,999, so randomNum runs from 1,000,000,000 to
        // 1,899,999,999. That is always ten digits and stays below Integer.MAX_VALUE
        // (2,147,483,647).
        int randomNum = r.nextInt(900000000) + 1000000000;
        transactionId = String.valueOf(randomNum);
        ErrorMessage.E("random Number "+randomNum);
        // With no extras, every string field stays null and the two TextViews keep their layout
        // text.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // These keys must match the ones the launching screen puts in the extras; a missing
            // key gives null.
            address = bundle.getString("address");
            addressIdStr = bundle.getString("addressIdStr");
            coupanId = bundle.getString("coupanId");
            coupanDiscPer = bundle.getString("coupanDiscPer");
            grandTotalTv = bundle.getString("grandTotalTv");
            shipingTime = bundle.getString("shipingTime");
            paymentMethod = bundle.getString("paymentMethod");
            addressTxt.setText(address);
            shippingTimeTv.setText(shipingTime);
        }
    }

    /**
     * Both views route here: continueShoppingBtn goes back to the dashboard, orderStatusTv opens
     * the order status.
     */
    @OnClick({R.id.continueShoppingBtn,R.id.orderStatusTv})
    public void onClick(View v) {
        // Only the two ids listed in @OnClick are routed here; any other id falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.continueShoppingBtn:
                ErrorMessage.I_clear(this,DashboardActivity.class, null);
                break;
            case R.id.orderStatusTv:
                ErrorMessage.I(this, OrderStatusActivity.class, null);
                break;
        }
    }

}
