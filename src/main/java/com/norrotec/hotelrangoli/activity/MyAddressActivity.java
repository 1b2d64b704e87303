/*
 * Lists the user's saved addresses, lets the user return one as the activity result, or add a new
 * one. onCreate binds the views and reads the cached profile from SavedData to build the user's
 * full name. It also reads an optional "fromActivity" extra, then calls getAddressList. That
 * method posts the saved token as "auth_token". When the status is "200", it rebuilds
 * addressModelArrayList from the "result" array and attaches a new MyAddressAdapter that carries
 * the list, the origin value, the product fields and the name. The new-address button opens
 * AddNewAddressActivity with request code 1, and RESULT_OK for that code reloads the list.
 * getCurrent_Address returns a chosen AddressModel and finishes.
 */
package com.norrotec.hotelrangoli.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.norrotec.hotelrangoli.R;
import com.norrotec.hotelrangoli.Utility.ErrorMessage;
import com.norrotec.hotelrangoli.Utility.Helper;
import com.norrotec.hotelrangoli.Utility.JSONParser;
import com.norrotec.hotelrangoli.Utility.NetworkUtil;
import com.norrotec.hotelrangoli.Utility.SavedData;
import com.norrotec.hotelrangoli.activity.basic.BaseActivity;
import com.norrotec.hotelrangoli.adapter.MyAddressAdapter;
import com.norrotec.hotelrangoli.model.AddressModel;
import com.norrotec.hotelrangoli.model.ProfileMode.ProfileResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyAddressActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.myAddressRv)
    RecyclerView myAddressRv;
    @BindView(R.id.tool_barLayout)
    RelativeLayout toolBarLayout;
    @BindView(R.id.newAddressBtn)
    TextView newAddressBtn;
    @BindView(R.id.noDataFoundLayout)
    RelativeLayout noDataFoundLayout;
    @BindView(R.id.mainLayout)
    ScrollView mainLayout;

    private RecyclerView.LayoutManager mLayoutManager;
    private ProfileResponse profileResponse;
    private String userName;

    ArrayList<String> stringArrayList = new ArrayList<String>();
    /**
     * This list is shared across reloads: each response clears and refills it before a new adapter
     * is built.
     */
    ArrayList<AddressModel> addressModelArrayList =new ArrayList<AddressModel>();

    Unbinder unbinder;;





    /**
     * Defaults to empty when no extra is given. It is passed both to the adapter and to
     * AddNewAddressActivity so they know which screen opened this one.
     */
    private String activityChek ="";
    private String productId;

    private String productPrice;
    MyAddressAdapter myAddressAdapter;
    /**
     * The string "0" is passed to the adapter as the coupon argument, because nothing in this
     * class assigns the field again.
     */
    private String coupanNameFromProductDtl="0";
    @Override
    protected int getContentResId() {
        return R.layout.activity_my_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarWithBackButton("");
        ButterKnife.bind(MyAddressActivity.this);
        // Needs a profile already cached under "PROFILE_RESPONSE", since the next line reads its
        // first and last names directly.
        profileResponse = new Gson().fromJson(SavedData.getInstance().getString("PROFILE_RESPONSE" , ""), ProfileResponse.class);
        // The first and last names are joined with a single space.
        userName = profileResponse.getResult().getFname()+" "+profileResponse.getResult().getLname();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            activityChek = bundle.getString("fromActivity");

        }

        getAddressList();

    }




    @OnClick(R.id.newAddressBtn)
    public void onClick() {
        Intent intent = new Intent(MyAddressActivity.this, AddNewAddressActivity.class);
        intent.putExtra("fromActivity", activityChek);
        // Request code 1 must match the check in onActivityResult, or the list will not reload
        // after an address is added.
        startActivityForResult(intent, 1);
    }


    private void getAddressList(){
        if(NetworkUtil.isNetworkAvailable(this)){
            JSONParser parser = new JSONParser(this);
            parser.parseVollyStringRequest("https://booking-backend.example/hotelresort/api/Api/Get_address", Request.Method.POST, getPram(), new Helper() {
                @Override
                public void backResponse(String response) {
                    ErrorMessage.E("getAddressList" + response);
                    try {
                        // Clearing first makes a reload replace the addresses instead of appending
                        // to them.
                        addressModelArrayList.clear();
                        JSONObject jsonObject  = new JSONObject(response);
                        if(jsonObject.getString("status").equals("200")){


                            // Every element needs "address_id" and "address". A missing key throws
                            // and skips the rest of the parse through the catch block.
                            JSONArray array = jsonObject.getJSONArray("result");


                            for(int i=0; i<array.length(); i++){
                                JSONObject object = array.getJSONObject(i);
                                AddressModel item = new AddressModel();
                                item.setAddress_id(object.getString("address_id"));
                                item.setAddress(object.getString("address"));
                                addressModelArrayList.add(item);
                            }

                            ErrorMessage.E("size" + addressModelArrayList.size());




                            // A new adapter and layout manager are made on every successful load,
                            // including the reload after adding an address.
                            myAddressAdapter = new MyAddressAdapter(MyAddressActivity.this,addressModelArrayList,activityChek,productId,coupanNameFromProductDtl,productPrice,userName);
                            mLayoutManager = new LinearLayoutManager(MyAddressActivity.this);
                            myAddressRv.setLayoutManager(mLayoutManager);
                            myAddressRv.setItemAnimator(new DefaultItemAnimator());
                            myAddressRv.setAdapter(myAddressAdapter);
                            myAddressAdapter.notifyDataSetChanged();




                        }else {
                            // For a non-200 status only the server message is shown; the
                            // visibility of the list and the no-data layout stays the same.
                            ErrorMessage.T(MyAddressActivity.this,jsonObject.getString("message"));
                        }



                    } catch (JSONException e) {
                        // Parse failures are only logged; the user sees no change on screen.
                        ErrorMessage.E("dashboard exception"+e.toString());
                    }
                }
            });


        }else {
            ErrorMessage.T(this,"No Internet Connection");
        }
    }



    private Map<String, String> getPram() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("auth_token", SavedData.getToken());
        return params;
    }


    /**
     * The address goes under the key "AddressData", the same key CoupanCodeActivity uses for its
     * result.
     */
    public void getCurrent_Address(AddressModel item){
        Intent intent = new Intent();
        Bundle b = new Bundle();
        b.putSerializable("AddressData", item);
        intent.putExtras(b);

        MyAddressActivity.this.setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK reloads the list. A cancelled add or any other code
        // leaves the current list as it is.
        if ((requestCode == 1) && resultCode == RESULT_OK) {
            getAddressList();
        }
    }
}
