/*
 * Lists saved addresses, each with the user's name on a radio button, the address text and an
 * options menu offering edit and delete. When activityChek equals "dashboard" the radio button is
 * hidden and its tap ignored; otherwise a tap passes the row's AddressModel to the hosting
 * MyAddressActivity. Edit starts AddNewAddressActivity for result with request code 1, and delete
 * posts the row's address id and removes the row on success. The field addressIdStr is shared:
 * each bind overwrites it, and deleteAddressApi sets it again to the id of the row being deleted
 * just before getPrams reads it.
 */
package com.norrotec.hotelrangoli.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.norrotec.hotelrangoli.R;
import com.norrotec.hotelrangoli.Utility.ErrorMessage;
import com.norrotec.hotelrangoli.Utility.Helper;
import com.norrotec.hotelrangoli.Utility.JSONParser;
import com.norrotec.hotelrangoli.activity.AddNewAddressActivity;
import com.norrotec.hotelrangoli.activity.MyAddressActivity;
import com.norrotec.hotelrangoli.model.AddressModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAddressAdapter extends RecyclerView.Adapter<MyAddressAdapter.MyViewHolder> {
    Context activity;
    View view;
    ArrayList<AddressModel> arrayList;
    /**
     * Shared by every holder, this holds the radio button last checked in any row, so checking a
     * new row can uncheck the previous one.
     */
    private RadioButton lastCheckedRB = null;
    String activityChek,productId,coupanNameFromProductDtl;
    String productPrice,userName;
    /**
     * Read only by getPrams, so its value at request time decides which address is sent.
     */
    private String addressIdStr="";
    public MyAddressAdapter(Context activity, ArrayList<AddressModel> arrayList, String activityChek, String productId, String coupanNameFromProductDtl, String productPrice, String userName) {
        this.activity = activity;
        this.arrayList = arrayList;
        this.activityChek=activityChek;
        this.productId=productId;
        this.coupanNameFromProductDtl=coupanNameFromProductDtl;
        this.productPrice=productPrice;
        this.userName=userName;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.address_item_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final AddressModel addressModel = arrayList.get(position);
        holder.addressTv.setText(addressModel.getAddress());
        holder.nameRadioBtn.setText(userName);
        System.out.println("==arry list  :" + arrayList.get(position).toString());

        // Overwritten on each bind, so after scrolling it holds the last bound row's id, not a
        // selected one.
        addressIdStr=addressModel.getAddress_id();
        // A null activityChek throws NullPointerException here.
        if(activityChek.equals("dashboard")){
            holder.nameRadioBtn.setVisibility(View.GONE);
        }else {
            holder.nameRadioBtn.setVisibility(View.VISIBLE);
        }
        // The listener is replaced on every bind and captures this row's model, so a tap on a
        // recycled view reports its current address.
        holder.nameRadioBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!activityChek.equals("dashboard")) {
                   ((MyAddressActivity)activity).getCurrent_Address(addressModel);
                }
            }
        });
        holder.buttonViewOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A new popup is built on each tap, anchored on this row's options icon, with the
                // current row's model and position captured.
                PopupMenu popup = new PopupMenu(activity, holder.buttonViewOption);
                //Inflating the Popup using xml file
                popup.inflate(R.menu.options_menu);

                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()){
                            case R.id.edit:

                                    Bundle bundle = new Bundle();
                                    // The whole model goes under the key addressID, not just its
                                    // id string.
                                    bundle.putSerializable("addressID", addressModel);
                                    ((MyAddressActivity) activity).startActivityForResult(new Intent(activity, AddNewAddressActivity.class).putExtras(bundle), 1);


                                break;
                            case R.id.delete:
                                // Passes the position captured at bind time. notifyDataSetChanged
                                // after a successful delete rebinds rows, so captured positions
                                // match the shortened list again.
                                deleteAddressApi(position);

                        }
                        // Returns false for every item, handled or not, so the click is reported
                        // as not consumed.
                        return false;
                    }
                });

                popup.show(); //showing popup menu
            }
        });
    }

    /**
     * Posts address_id to deleteAddress. On status 200 the row is removed locally; otherwise the
     * server message is shown. A response that is not valid JSON leaves the list unchanged and
     * says the address was not deleted.
     */
    private void deleteAddressApi(final int postion) {
        // send the id of the address being deleted, not of the last bound row
        addressIdStr = arrayList.get(postion).getAddress_id();

        JSONParser jsonParser = new JSONParser(activity);
        // getPrams is called here, after addressIdStr was set to the deleted row's id, so the
        // request carries that id even if a later bind changes the field.
        jsonParser.parseVollyStringRequest("https://api.example/hotelresort/api/Api/deleteAddress", Request.Method.POST, getPrams(), new Helper() {
            @Override
            public void backResponse(String response) {
                ErrorMessage.E("login response" + response);
                // These logged params are rebuilt from addressIdStr when the response arrives, so
                // they can differ from what was sent if rows were bound during the request.
                ErrorMessage.E("login request" + getPrams());

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString turns a numeric 200 into "200", so both forms match. A missing
                    // status key throws JSONException and reaches the catch.
                    if(jsonObject.getString("status").equals("200")) {

                        arrayList.remove(postion);
                        // Redraws every row and rebinds the positions captured by later rows,
                        // which each shift down by one.
                        notifyDataSetChanged();
                    }else {
                        ErrorMessage.T(activity, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    ErrorMessage.T(activity, "Address not deleted");
                }


            }
        });
    }

    /**
     * Builds a new one-entry map on each call from whatever addressIdStr holds at that moment.
     */
    private Map<String, String> getPrams() {
        Map<String, String> param = new HashMap<String, String>();
        param.put("address_id",addressIdStr );
        return param;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RadioButton nameRadioBtn;
        RadioGroup group;
        RelativeLayout addressItemLayout;
       ImageView buttonViewOption;
        TextView addressTv;
        public MyViewHolder(final View view) {
            super(view);
            nameRadioBtn=view.findViewById(R.id.nameRadioBtn);
            group=view.findViewById(R.id.group);
            buttonViewOption=view.findViewById(R.id.buttonViewOption);
            addressTv=view.findViewById(R.id.addressTv);
            addressItemLayout=view.findViewById(R.id.addressItemLayout);


            // Each row has its own group, so the group keeps only one checked button within that
            // row.
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    RadioButton checkedRadioButton = group.findViewById(checkedId);
                    // Unchecking the button recorded from an earlier check gives a single checked
                    // button across the separate groups of different rows.
                    if (null != lastCheckedRB){
                        lastCheckedRB.setChecked(false);
                    }
                    lastCheckedRB= checkedRadioButton;
                }
            });
        }
    }
}
