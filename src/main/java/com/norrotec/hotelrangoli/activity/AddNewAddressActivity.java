/*
 * A one-field address form that adds a new address or edits an existing one. onCreate chooses the
 * mode from the intent extra and pre-fills the field when editing. saveAddress posts the trimmed
 * text with the saved auth token to one of two endpoints. The callback either closes the screen
 * with a result for the caller or toasts the server's message. An answer that cannot be parsed is
 * only logged, and the screen stays open.
 */
package com.norrotec.hotelrangoli.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Request;
import com.norrotec.hotelrangoli.R;
import com.norrotec.hotelrangoli.Utility.Constant;
import com.norrotec.hotelrangoli.Utility.ErrorMessage;
import com.norrotec.hotelrangoli.Utility.Helper;
import com.norrotec.hotelrangoli.Utility.JSONParser;
import com.norrotec.hotelrangoli.Utility.SavedData;
import com.norrotec.hotelrangoli.activity.basic.BaseActivity;
import com.norrotec.hotelrangoli.model.AddressModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds an address (add_address), or edits the AddressModel passed under "addressID"
 * (editaddress). A saved address ends the screen with RESULT_OK.
 */
public class AddNewAddressActivity extends BaseActivity {

    private EditText addressEt;
    /**
     * The address being edited; null when adding a new one.
     */
    private AddressModel addressModel;

    @Override
    protected int getContentResId() {
        return R.layout.activity_add_new_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without that extra, getSerializableExtra returns null, and null is what selects add mode
        // here and in saveAddress.
        addressModel = (AddressModel) getIntent().getSerializableExtra("addressID");
        setToolbarWithBackButton(addressModel == null ? "Add address" : "Edit address");
        addressEt = findViewById(R.id.addressEt);
        if (addressModel != null) {
            addressEt.setText(addressModel.getAddress());
        }
        findViewById(R.id.saveAddressBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAddress();
            }
        });
    }

    private void saveAddress() {
        String addressStr = addressEt.getText().toString().trim();
        // Checked after trimming, so input made only of spaces counts as empty and sends no
        // request.
        if (addressStr.equals("")) {
            ErrorMessage.T(this, "Enter address");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", SavedData.getToken());
        params.put("address", addressStr);
        String url = Constant.URL.ADD_ADDRESS;
        // Edit mode sends the same parameters plus the existing address's id, and switches the
        // endpoint.
        if (addressModel != null) {
            params.put("address_id", addressModel.getAddress_id());
            url = Constant.URL.EDIT_ADDRESS;
        }
        new JSONParser(this).parseVollyStringRequest(url, Request.Method.POST, params, new Helper() {
            @Override
            public void backResponse(String response) {
                ErrorMessage.E("save address response" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString turns a numeric 200 into "200" too, so either form matches; a
                    // missing status throws JSONException, which is caught below.
                    if (jsonObject.getString("status").equals("200")) {
                        ErrorMessage.T(AddNewAddressActivity.this, jsonObject.optString("message"));
                        // Setting RESULT_OK before finish lets the screen that started this one
                        // tell a saved address from a Back press.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ErrorMessage.T(AddNewAddressActivity.this, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    // Only logged: the user gets no toast and can press save again.
                    ErrorMessage.E("save address exception" + e.toString());
                }
            }
        });
    }
}
