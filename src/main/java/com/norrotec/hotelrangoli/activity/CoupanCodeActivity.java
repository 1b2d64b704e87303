/*
 * Shows the coupons fetched from the backend and hands a chosen one back to the activity that
 * started this one. onCreate binds the views and reads an optional "productId" extra. It then
 * calls getCoupansList, which posts the saved token and, when the status is "200", uses Gson to
 * turn the reply into a CoupanResponse. That response fills two RecyclerViews: one for the general
 * coupon list and one for first-order coupons. When both lists are empty, the status differs or
 * the JSON cannot be read, the main layout is hidden and the no-data layout is shown.
 * getListCoupon puts a picked ListCoupon and the productId into the result and closes the screen.
 */
package com.norrotec.hotelrangoli.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.norrotec.hotelrangoli.R;
import com.norrotec.hotelrangoli.Utility.ErrorMessage;
import com.norrotec.hotelrangoli.Utility.Helper;
import com.norrotec.hotelrangoli.Utility.JSONParser;
import com.norrotec.hotelrangoli.Utility.NetworkUtil;
import com.norrotec.hotelrangoli.Utility.SavedData;
import com.norrotec.hotelrangoli.activity.basic.BaseActivity;
import com.norrotec.hotelrangoli.adapter.CopanCodeAdapter;
import com.norrotec.hotelrangoli.model.TopCoupanOfferMode.CoupanResponse;
import com.norrotec.hotelrangoli.model.TopCoupanOfferMode.ListCoupon;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CoupanCodeActivity extends BaseActivity {


    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.coupanCodeRv)
    RecyclerView coupanCodeRv;
    @BindView(R.id.first_order)
    RecyclerView first_orderRc;
    @BindView(R.id.tool_barLayout)
    RelativeLayout toolBarLayout;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;

    @BindView(R.id.noDataFoundLayout)
    RelativeLayout noDataFoundLayout;



    private CopanCodeAdapter offerCodeAdapter;

    private Bundle bundle;

    /**
     * Starts empty and changes only when the launching intent carries extras; it is sent back
     * unchanged in the result bundle built by getListCoupon.
     */
    private String productId ="";



    private String addressStr="";
    /**
     * Holds the last parsed reply and is assigned only when the status is "200".
     */
    private CoupanResponse coupanResponse;










    @Override
    protected int getContentResId() {
        return R.layout.activity_coupan_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarWithBackButton("");
        // Binding must come before getCoupansList, because the response handler touches
        // coupanCodeRv, first_orderRc, mainLayout and noDataFoundLayout.
        ButterKnife.bind(CoupanCodeActivity.this);

        bundle = getIntent().getExtras();
        if (bundle != null) {
            productId = bundle.getString("productId");



        }



        // The request runs each time onCreate runs, so a recreated activity fetches the coupons
        // again.
        getCoupansList();


    }



    private void getCoupansList(){

        // When offline, only a toast appears and the layouts keep their current visibility.
        if(NetworkUtil.isNetworkAvailable(this)){
            JSONParser parser = new JSONParser(this);
            parser.parseVollyStringRequest("https://booking-backend.example/hotelresort/api/Api/listCoupon", Request.Method.POST, getPrams(), new Helper() {
                @Override
                public void backResponse(String response) {
                    ErrorMessage.E("coupan response" + response);





                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The status is compared as a string. A reply without "status" throws
                        // JSONException and ends in the catch block, which shows the no-data
                        // layout.
                        if(jsonObject.getString("status").equals("200")){

                            Gson gson = new Gson();
                            // The whole reply object is serialized again so Gson can map it onto
                            // CoupanResponse, including both coupon lists.
                            String jsonString = jsonObject.toString();
                            coupanResponse = gson.fromJson(jsonString, CoupanResponse.class);

                            // Each non-empty list gets its own adapter. If both lists have items,
                            // offerCodeAdapter ends up holding the first-order adapter, because
                            // the block below overwrites it.
                            if (coupanResponse.getListCoupon().size() > 0) {
                                offerCodeAdapter = new CopanCodeAdapter(CoupanCodeActivity.this,coupanResponse.getListCoupon());
                                LinearLayoutManager linearLayoutManager = new  LinearLayoutManager(CoupanCodeActivity.this);
                                coupanCodeRv.setLayoutManager(linearLayoutManager);
                                coupanCodeRv.setItemAnimator(new DefaultItemAnimator());
                                coupanCodeRv.setAdapter(offerCodeAdapter);
                                offerCodeAdapter.notifyDataSetChanged();
                            }

                            if (coupanResponse.getFirst_order().size() > 0) {
                                offerCodeAdapter = new CopanCodeAdapter(CoupanCodeActivity.this,coupanResponse.getFirst_order());
                                LinearLayoutManager linearLayoutManager = new  LinearLayoutManager(CoupanCodeActivity.this);

                                first_orderRc.setLayoutManager(linearLayoutManager);
                                first_orderRc.setItemAnimator(new DefaultItemAnimator());
                                first_orderRc.setAdapter(offerCodeAdapter);
                                offerCodeAdapter.notifyDataSetChanged();
                            }

                            // The no-data layout appears only when both lists are empty. For
                            // example, 0 general and 2 first-order coupons keep the main layout
                            // visible with only the second list filled.
                            if (coupanResponse.getListCoupon().size() == 0 && coupanResponse.getFirst_order().size() == 0) {
                                mainLayout.setVisibility(View.GONE);
                                noDataFoundLayout.setVisibility(View.VISIBLE);
                            }

                        }else {
                            // The layouts are switched before the server "message" is read. If
                            // that key is missing, getString throws and the catch block sets the
                            // same visibility again.
                            mainLayout.setVisibility(View.GONE);
                            noDataFoundLayout.setVisibility(View.VISIBLE);

                            ErrorMessage.T(CoupanCodeActivity.this,jsonObject.getString("message"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        ErrorMessage.E("JSONExcetion"+e.toString());
                        mainLayout.setVisibility(View.GONE);
                        noDataFoundLayout.setVisibility(View.VISIBLE);
                    }
                }
            });

        }else {
            ErrorMessage.T(this,"No Internet Connection");
        }
    }



    /**
     * The request body carries only the saved token, under the key "token".
     */
    private Map<String, String> getPrams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", SavedData.getToken());
        return params;
    }

    /**
     * The caller reads the coupon under the key "AddressData" and the product id under "productId"
     * when it gets RESULT_OK. finish() then closes this screen.
     */
    public void getListCoupon(ListCoupon listCoupon){

        Intent intent = new Intent();
        Bundle b = new Bundle();
        b.putSerializable("AddressData", listCoupon);
        b.putString("productId",productId);
        intent.putExtras(b);

        CoupanCodeActivity.this.setResult(RESULT_OK, intent);
        finish();
    }



}
