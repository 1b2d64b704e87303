/*
 * Shows the signed-in user's cart and lets them pick a delivery address, date, time slot and
 * coupon, then hands the resulting totals to BuyNowActivity at checkout. onCreate loads the cart
 * from the server, fills the price views and both lists, and keeps the pre-discount total in
 * TotalAmount. Price changes from outside (getRemoveUpdate) and a verified coupon both recompute
 * the discount from TotalAmount and coupanDiscount, so these two paths must stay consistent.
 * Address and coupon choices come back through onActivityResult with request codes 1 and 12. The
 * checkout handler then reads the fields and views those steps filled in.
 */
package com.norrotec.hotelrangoli.activity;

import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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

import com.android.volley.Request;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norrotec.hotelrangoli.R;
import com.norrotec.hotelrangoli.Utility.ErrorMessage;
import com.norrotec.hotelrangoli.Utility.Helper;
import com.norrotec.hotelrangoli.Utility.JSONParser;
import com.norrotec.hotelrangoli.Utility.NetworkUtil;
import com.norrotec.hotelrangoli.Utility.SavedData;
import com.norrotec.hotelrangoli.activity.basic.BaseActivity;
import com.norrotec.hotelrangoli.adapter.AddToCartAdapter;
import com.norrotec.hotelrangoli.adapter.DeliveredTimeAdapter;
import com.norrotec.hotelrangoli.model.AddressModel;
import com.norrotec.hotelrangoli.model.GetCarByUserModel.Example;
import com.norrotec.hotelrangoli.model.TopCoupanOfferMode.ListCoupon;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is the listener of every date dialog it opens, and onDateSet picks the view to fill
 * from datePickerTarget.
 */
public class AddToCartActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tool_barLayout)
    RelativeLayout toolBarLayout;
    @BindView(R.id.mainScrollLayout)
    ScrollView mainScrollLayout;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.cartItemRv)
    RecyclerView cartItemRv;
    /**
     * Reassigned for the cart list and again for the time slot list, so after loading it holds the
     * slot list's manager.
     */
    RecyclerView.LayoutManager mLayoutManager;
    @BindView(R.id.noDataFoundLayout)
    RelativeLayout noDataFoundLayout;
    AddToCartAdapter addToCartAdapter;
    ArrayList<String> stringArrayList = new ArrayList<>();
    ImageLoader imageLoader;
    private String productId = "";
    @BindView(R.id.locationLayout)
    LinearLayout locationLayout;
    @BindView(R.id.coupanCodeTv)
    TextView coupanCodeTv;
    @BindView(R.id.coupanCodeTxtBtn)
    TextView coupanCodeTxtBtn;
    @BindView(R.id.applyCoupanCodeBtn)
    TextView applyCoupanCodeBtn;
    @BindView(R.id.delivery_charge_tv)
    TextView deliveryChargeTv;
    @BindView(R.id.discountPrvceTv)
    TextView discountPrvceTv;
    @BindView(R.id.grandTotalTv)
    TextView grandTotalTv;
    @BindView(R.id.totalPriceTv)
    TextView totalPriceTv;
    @BindView(R.id.cartTotalPriceTv)
    TextView cartTotalPriceTv;
    @BindView(R.id.actualPriceTv)
    TextView actualPriceTv;
    @BindView(R.id.delivery_charge_layout)
    LinearLayout deliveryChargeLayout;
    @BindView(R.id.delivery_date_layout)
    LinearLayout deliveryDateLayout;
    @BindView(R.id.delivery_time_rt)
    RecyclerView deliveryTimeRt;
    @BindView(R.id.addAddressBtn)
    TextView addAddressBtn;
    @BindView(R.id.delivery_address_layout)
    LinearLayout deliveryAddressLayout;
    @BindView(R.id.addressEdtxt)
    TextView addressEdtxt;
    @BindView(R.id.chekOutBtn)
    TextView chekOutBtn;
    @BindView(R.id.removeAllTxtBtn)
    TextView removeAllTxtBtn;
    /**
     * The whole cart response as parsed by Gson; it stays null until a response with success "1"
     * arrives, which is why the time slot step checks it.
     */
    private Example example;
    @BindView(R.id.select_date_tv)
    TextView selectDateTv;
    /**
     * addressStr is the text sent as the delivery address. addressIdStr is set only from the
     * address list result, coupanName only from the coupon list result, and Timestr only through
     * setTimeSlot.
     */
    private String addressStr = "", coupanId = "", addressIdStr, coupanName = "", Timestr = "";
    /**
     * Chooses the checkout branch: "1" requires a pickup date and time, and any other value goes
     * straight to BuyNowActivity.
     */
    String status = "";
    private String coupanNameFromProductDtl = "0";
    private String productPrice = "";
    private String UnitsValue;
    /**
     * Coupon percentage as a whole number; 0 means no discount, and it only becomes non-zero after
     * the coupon check succeeds.
     */
    private int coupanDiscount;
    /**
     * TotalAmount is the cart total before any discount; discount_amount is the rupee amount taken
     * off, and it is passed on at checkout.
     */
    private double TotalAmount = 0,discount_amount=0;
    private String Delivery_Status = "";
    private Calendar calendar;
    /**
     * datePickerTarget names the view the next onDateSet writes to, either "select_date_tv" or
     * "pop_up". The three time strings are copied from the cart response and only forwarded to
     * checkout.
     */
    String datePickerTarget = "", StartTIme ="",EndTime="",CurrentTime="";
    /**
     * Views of the pickup dialog, kept as fields so onDateSet can fill date_tv after the dialog
     * has created it.
     */
    private TextView date_tv, time_tv;
    /**
     * Set only by the pickup dialog's continue button; when status is "1", checkout needs both to
     * be non-empty.
     */
    private String PickUp_date = "", PickUp_time = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before any use of the annotated views, including the callbacks of the
        // cart request started next.
        ButterKnife.bind(this);
        setToolbarWithBackButton("");
        GetCartByUserApi();
    }

    private void GetCartByUserApi() {
        // Without a network only a toast is shown, and the views keep their layout defaults.
        if (NetworkUtil.isNetworkAvailable(this)) {
            new JSONParser(this).parseVollyStringRequest("https://api.shop.example/resort/api/Api/getCartByUserId", Request.Method.POST, getPrams(), new Helper() {
                @Override
                public void backResponse(String response) {
                    ErrorMessage.E("login response" + response);
                    ErrorMessage.E("login request" + getPrams());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // success is compared as a string, and getString also turns a numeric 1
                        // into "1", so either form matches.
                        if (jsonObject.getString("success").equals("1")) {
                            Gson gson = new Gson();
                            String json = jsonObject.toString();
                             // Gson maps the entire response onto Example, so that model's fields
                             // decide which keys are read.
                             example = gson.fromJson(json, Example.class);
                            discountPrvceTv.setText("₹ " + example.getTotalAmount());
                            TotalAmount = Double.parseDouble(example.getTotalAmount());
                            ErrorMessage.E("coupan Code" + TotalAmount);
                            SavedData.saveAddToCart_Count(jsonObject.getString("cart_items"));
                            // At load every price view shows the undiscounted total; a verified
                            // coupon later rewrites grandTotalTv, totalPriceTv and
                            // cartTotalPriceTv.
                            totalPriceTv.setText("₹ " + TotalAmount);
                            cartTotalPriceTv.setText("" + TotalAmount);
                            grandTotalTv.setText("₹ " + TotalAmount);
                            StartTIme=example.getStart_time();
                            EndTime=example.getEnd_time();
                            CurrentTime=example.getCurrent_time();
                            // An empty item list is handled like an empty cart: the stored count
                            // is reset to "0" and the empty view replaces the main layout.
                            if (example.getRetailArray().size() > 0) {
                                addToCartAdapter = new AddToCartAdapter(AddToCartActivity.this, example.getRetailArray(),productPrice, imageLoader.getInstance());
                                mLayoutManager = new LinearLayoutManager(AddToCartActivity.this);
                                cartItemRv.setLayoutManager(mLayoutManager);
                                cartItemRv.setItemAnimator(new DefaultItemAnimator());
                                cartItemRv.setAdapter(addToCartAdapter);
                                addToCartAdapter.notifyDataSetChanged();
                            } else {
                                SavedData.saveAddToCart_Count("0");
                                noDataFoundLayout.setVisibility(View.VISIBLE);
                                mainLayout.setVisibility(View.GONE);
                            }
                        } else {
                            // On failure the main layout is hidden and the server's message is
                            // shown.
                            mainLayout.setVisibility(View.GONE);
                            noDataFoundLayout.setVisibility(View.VISIBLE);
                            ErrorMessage.T(AddToCartActivity.this, jsonObject.getString("message"));
                        }
// delivery time slots, shown in reverse order
                        if (example != null && example.getTimeslot().size() > 0) {
                            // Collections.reverse changes the list inside example in place, so the
                            // reversed order is what the adapter and any later reader of example
                            // see.
                            Collections.reverse(example.getTimeslot());
                            DeliveredTimeAdapter deliveredTimeAdapter = new DeliveredTimeAdapter(AddToCartActivity.this, example.getTimeslot(), -1);
                            mLayoutManager = new LinearLayoutManager(AddToCartActivity.this);
                            deliveryTimeRt.setLayoutManager(mLayoutManager);
                            deliveryTimeRt.setItemAnimator(new DefaultItemAnimator());
                            deliveryTimeRt.setAdapter(deliveredTimeAdapter);
                            deliveredTimeAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        ErrorMessage.E("exception" + e.toString());
                    }
                }
            });
        } else {
            ErrorMessage.T(AddToCartActivity.this, "No Internet Connection");
        }
    }

    /**
     * The cart lookup sends only the stored auth token.
     */
    private Map<String, String> getPrams() {
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", SavedData.getToken());
        return params;
    }

    @Override
    protected int getContentResId() {
        return R.layout.activity_add_to_cart;
    }

    /**
     * One handler serves eight views, and the switch on the view id picks the action.
     */
    @OnClick({R.id.addAddressBtn, R.id.addressEdtxt, R.id.locationLayout, R.id.chekOutBtn, R.id.coupanCodeTxtBtn, R.id.applyCoupanCodeBtn, R.id.removeAllTxtBtn, R.id.select_date_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both address entries open MyAddressActivity with request code 1, which
            // onActivityResult handles; only the address field adds the fromActivity extra.
            case R.id.addAddressBtn:
                if (NetworkUtil.isNetworkAvailable(this)) {
                    Intent intent = new Intent(this, MyAddressActivity.class);
                    startActivityForResult(intent, 1);
                } else {
                    ErrorMessage.T(AddToCartActivity.this, "No Internet Connection");
                }
                break;
            case R.id.addressEdtxt:
                if (NetworkUtil.isNetworkAvailable(this)) {
                    Intent intent = new Intent(this, MyAddressActivity.class);
                    intent.putExtra("fromActivity", "AddToCartActivity");
                    startActivityForResult(intent, 1);
                } else {
                    ErrorMessage.T(AddToCartActivity.this, "No Internet Connection");
                }
                break;
            // Reverse-geocodes the saved coordinates into one address line and uses it as the
            // delivery address. Any failure, such as non-numeric coordinates or an empty result
            // making get(0) throw, is caught and leaves the address as it was. This path never
            // sets addressIdStr.
            case R.id.locationLayout:
                String latitude = (SavedData.getLatitude());
                String longitude = (SavedData.getLongitude());
                try {
                    Geocoder geocoder = new Geocoder(this, Locale.getDefault());
                    List<Address> addresses = geocoder.getFromLocation(Double.valueOf(SavedData.getLatitude()), Double.valueOf(SavedData.getLongitude()), 1);
                    SavedData.saveAddress(addresses.get(0).getAddressLine(0));
                    addressStr = addresses.get(0).getAddressLine(0);
                    addressEdtxt.setText(addressStr);
                } catch (Exception e) {

                }
                break;
            case R.id.select_date_tv:
                datePickerTarget = "select_date_tv";
                datepicker();
                break;
            case R.id.applyCoupanCodeBtn:
                // Acts only while the button reads "Apply". After a successful check it reads
                // "Verified", so a coupon is checked once, while a failed check leaves it ready to
                // try again.
                if (applyCoupanCodeBtn.getText().toString().equals("Apply")) {
                    applyCopanCOdeApi();
                }
                break;
            case R.id.coupanCodeTxtBtn:
                // The coupon list opens with request code 12, and onActivityResult reads its
                // result.
                if (NetworkUtil.isNetworkAvailable(this)) {
                    Intent coupanIntent = new Intent(this, CoupanCodeActivity.class);
                    startActivityForResult(coupanIntent, 12);
                } else {
                    ErrorMessage.T(AddToCartActivity.this, "No Internet Connection");
                }
                break;
            case R.id.chekOutBtn:
                // Checks run in order: address chosen, non-zero cart total, net total of at least
                // 100, then the status branch. The first check that fails shows its toast and
                // stops.
                if (!addressEdtxt.getText().toString().equals("")) {
                    if (TotalAmount != 0) {
                        // The minimum is tested on cartTotalPriceTv, which holds the total after
                        // discount. A cart of 110 with a 10% coupon shows 99.0 and is refused,
                        // while 110 without a coupon passes.
                        if (Double.parseDouble(cartTotalPriceTv.getText().toString()) >= Double.parseDouble("100")) {
                            if (!status.equals("1")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("address", addressStr);
                                bundle.putString("addressIdStr", addressIdStr);
                                bundle.putString("coupanId", coupanId);
                                bundle.putString("coupanDiscPer", String.valueOf(coupanDiscount));
                                // The grandTotalTv key carries the net amount from
                                // cartTotalPriceTv, while delivery_PriceNum carries the
                                // pre-discount TotalAmount.
                                bundle.putString("grandTotalTv", cartTotalPriceTv.getText().toString());
                                bundle.putString("discount_amount", String.valueOf(discount_amount));
                                bundle.putString("shipingTime", Timestr);
                                // shipingDate is whatever select_date_tv shows, so if no date was
                                // picked it is the view's initial text.
                                bundle.putString("shipingDate", selectDateTv.getText().toString());
                                bundle.putString("delivery_PriceNum", String.valueOf(TotalAmount));
                                // Delivery orders send empty pickup values.
                                bundle.putString("PickUp_time", "");
                                bundle.putString("PickUp_date", "");
                                bundle.putString("StartTIme", StartTIme);
                                bundle.putString("EndTime", EndTime);
                                bundle.putString("CurrentTime", CurrentTime);
                                ErrorMessage.I(AddToCartActivity.this, BuyNowActivity.class, bundle);
                            } else if (status.equals("1")) {
                                if (PickUp_time.equals("")) {
                                    ErrorMessage.T(AddToCartActivity.this, "Please Select PickUp Time !");
                                } else {
                                    if (PickUp_date.equals("")) {
                                        ErrorMessage.T(AddToCartActivity.this, "Please Select PickUp Date !");
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("address", addressStr);
                                        bundle.putString("addressIdStr", addressIdStr);
                                        bundle.putString("coupanId", coupanId);
                                        bundle.putString("discount_amount", String.valueOf(discount_amount));
                                        bundle.putString("coupanDiscPer", String.valueOf(coupanDiscount));
                                        bundle.putString("grandTotalTv", cartTotalPriceTv.getText().toString());
                                        bundle.putString("shipingTime", Timestr);
                                        bundle.putString("shipingDate", selectDateTv.getText().toString());
                                        bundle.putString("delivery_PriceNum", String.valueOf(TotalAmount));
                                        bundle.putString("PickUp_time", PickUp_time);
                                        bundle.putString("PickUp_date", PickUp_date);
                                        bundle.putString("StartTIme", StartTIme);
                                        bundle.putString("EndTime", EndTime);
                                        bundle.putString("CurrentTime", CurrentTime);
                                        ErrorMessage.I(AddToCartActivity.this, BuyNowActivity.class, bundle);
                                    }
                                }
                            }
                        } else {
                            ErrorMessage.T(AddToCartActivity.this, "Please add item in cart More then ₹100");
                        }
                    } else {
                        ErrorMessage.T(AddToCartActivity.this, "Please add item in cart.");
                    }
                } else {
                    ErrorMessage.T(AddToCartActivity.this, "Please Select Address.");
                }
                break;
            case R.id.removeAllTxtBtn:
                // Empties the whole cart on the server with no confirmation step.
                removeAllCartItemApi();
                break;
        }
    }

    private void removeAllCartItemApi() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            // Success resets the stored count to "0" and closes the screen; otherwise the server
            // message is shown.
            new JSONParser(this).parseVollyStringRequest("https://api.shop.example/resort/api/Api/EmptyCart", Request.Method.POST, getPramsOfCart(), new Helper() {
                @Override
                public void backResponse(String response) {
                    ErrorMessage.E("login response" + response);
                    ErrorMessage.E("login request" + getPramsOfCart());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getString("success").equals("1")) {
                            SavedData.saveAddToCart_Count("0");
                            finish();
                        } else {
                            ErrorMessage.T(AddToCartActivity.this, jsonObject.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ErrorMessage.E("JsonException" + e.toString());
                    }
                }
            });
        } else {
            ErrorMessage.T(AddToCartActivity.this, "No Internet Connection");
        }
    }

    /**
     * Sends the same single auth-token parameter as getPrams.
     */
    private Map<String, String> getPramsOfCart() {
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", SavedData.getToken());
        return params;
    }

    /**
     * Stores the chosen slot text, which checkout sends as shipingTime.
     */
    public void setTimeSlot(String timeSlot) {
        Timestr = timeSlot;
    }

    /**
     * Refreshes the totals after the cart changes elsewhere, and totalAmount must parse as a
     * double. The current coupanDiscount is applied again to the new total: a verified 10% coupon
     * on a new total of 300 gives a discount of 30.0 and a net of 270.0. With no coupon the
     * discount is 0.0 and the net equals the total. A cartCount of "0" switches to the empty view;
     * any other value shows the main layout.
     */
    public void getRemoveUpdate(String totalAmount, String cartCount) {
        ErrorMessage.E("Delivery_Status" + Delivery_Status);
        productId = productId;
        discountPrvceTv.setText("₹ " + totalAmount);
        SavedData.saveAddToCart_Count(cartCount);
        totalPriceTv.setText("₹ " + totalAmount);
        cartTotalPriceTv.setText("" + totalAmount);

        TotalAmount = Double.parseDouble(totalAmount);
        try {
            // TotalAmount is a double, so the whole expression is evaluated in double: 300 * 10 /
            // 100 = 30.0, with no integer truncation.
            double discount_amount=TotalAmount*coupanDiscount/100;
            try {
                this.discount_amount=discount_amount;
                ErrorMessage.E("discount_amount"+discount_amount);
                // grandTotalTv shows the discount amount here, not the payable total, the same as
                // applyCopanCOdeApi writes.
                grandTotalTv.setText("₹"+discount_amount);
                coupanCodeTv.setText(coupanDiscount+"%");
                totalPriceTv.setText("₹"+(TotalAmount-discount_amount));
                cartTotalPriceTv.setText(""+(TotalAmount-discount_amount));
            } catch (Exception e) {

            }
        } catch (Exception e) {

        }
        if (cartCount.equals("0")) {
            noDataFoundLayout.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);
        } else {
            noDataFoundLayout.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens a date dialog that starts on today; setMinDate with the same calendar makes earlier
     * days unselectable. The chosen date arrives in onDateSet.
     */
    private void datepicker() {
        calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                this,
                calendar.get(Calendar.YEAR), // Initial year selection
                calendar.get(Calendar.MONTH), // Initial month selection
                calendar.get(Calendar.DAY_OF_MONTH) // Inital day selection
        );
        datePickerDialog.setAccentColor(getResources().getColor(R.color.colorPrimary));
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        datePickerDialog.setMinDate(calendar);
        Log.e("setMinDate", " == " + calendar.toString());
        datePickerDialog.show(getFragmentManager(), "Date Picker");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        if (datePickerTarget.equals("select_date_tv")) {
            // Months arrive zero-based, hence the +1. Only the month is zero-padded and the day
            // never is, so the first and third branches give the same form. Day 5 with monthOfYear
            // 2 becomes "5-03-" followed by the year; day 15 with monthOfYear 10 becomes "15-11-"
            // followed by the year.
            int month = monthOfYear + 1;
            if (month < 10 && dayOfMonth >= 10)
                selectDateTv.setText(dayOfMonth + "-0" + month + "-" + year);
            else if (dayOfMonth < 10 && month >= 10) {
                selectDateTv.setText(dayOfMonth + "-" + month + "-" + year);
            } else if (month < 10 && dayOfMonth < 10) {
                selectDateTv.setText(dayOfMonth + "-0" + month + "-" + year);
            } else
                selectDateTv.setText(dayOfMonth + "-" + month + "-" + year);
        } else if (datePickerTarget.equals("pop_up")) {
            // The pickup dialog target gets the same format, written into date_tv.
            int month = monthOfYear + 1;
            if (month < 10 && dayOfMonth >= 10)
                date_tv.setText(dayOfMonth + "-0" + month + "-" + year);
            else if (dayOfMonth < 10 && month >= 10) {
                date_tv.setText(dayOfMonth + "-" + month + "-" + year);
            } else if (month < 10 && dayOfMonth < 10) {
                date_tv.setText(dayOfMonth + "-0" + month + "-" + year);
            } else
                date_tv.setText(dayOfMonth + "-" + month + "-" + year);
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling closes this screen first, then DashboardActivity is started
        // through ErrorMessage.I_clear with no extras.
        super.onBackPressed();
        ErrorMessage.I_clear(this, DashboardActivity.class, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the address list. The AddressModel returned under the AddressData
        // extra supplies both the shown address text and the address id sent at checkout. A
        // cancelled result keeps the previous address.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                AddressModel address = (AddressModel) data.getSerializableExtra("AddressData");
                ErrorMessage.E("Fetch Address" + address.getAddress());
                addressEdtxt.setText(address.getAddress());
                addressStr = addressEdtxt.getText().toString();
                addressIdStr = address.getAddress_id();
            }
        } else if (requestCode == 12) {
            // Request code 12 is the coupon list, and its ListCoupon also arrives under the
            // AddressData key. Only the coupon name is kept, for the later coupon check request.
            if (resultCode == RESULT_OK) {
                ListCoupon listCoupon = (ListCoupon) data.getSerializableExtra("AddressData");
                coupanName = listCoupon.getCouponName();
                // the discount counts only once checkCoupon accepts the coupon
                coupanDiscount = 0;
                ErrorMessage.E("coupanDiscount" + listCoupon.getDiscountPer());
                coupanCodeTxtBtn.setText(coupanName);
                applyCoupanCodeBtn.setVisibility(View.VISIBLE);
                // Disabling the coupon field stops another coupon from being chosen on this
                // screen, and the apply button is shown so the check can run.
                coupanCodeTxtBtn.setEnabled(false);
            }
        }
    }

    /**
     * Builds a pickup dialog with the given hint text. Its date view opens the shared date picker
     * with target "pop_up", so onDateSet fills it. Continue stores both texts into PickUp_date and
     * PickUp_time only when neither is empty, and tapping outside the dialog does not close it.
     */
    public void PickUp_ForCounter(String hint) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.pick_up_counter_popup);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Button continue_btn = dialog.findViewById(R.id.continue_btn);
        TextView hint_tv = dialog.findViewById(R.id.hint_tv);
        date_tv = dialog.findViewById(R.id.date_tv);
        time_tv = dialog.findViewById(R.id.time_tv);
        hint_tv.setText(hint);
        date_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerTarget = "pop_up";
                datepicker();
            }
        });
        time_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        continue_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (date_tv.getText().toString().equals("")) {
                    ErrorMessage.T(AddToCartActivity.this, "This field can't be empty.!");
                } else if (time_tv.getText().toString().equals("")) {
                    ErrorMessage.T(AddToCartActivity.this, "This field can't be empty.!");
                } else {
                    PickUp_date = date_tv.getText().toString();
                    PickUp_time = time_tv.getText().toString();
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Sends the chosen coupon name for checking. A status of "200" marks the coupon verified: the
     * button is locked, the percentage and coupon id are stored, and the prices are redrawn from
     * TotalAmount. Any other status shows the server message and leaves the coupon unapplied.
     */
    private void applyCopanCOdeApi() {
        new JSONParser(AddToCartActivity.this).parseVollyStringRequest("https://api.shop.example/resort/api/Api/checkCoupon", Request.Method.POST, getPramsOFCoupan(), new Helper() {
            @Override
            public void backResponse(String response) {
                ErrorMessage.E("applyCopanCOdeApi response" + response);
                ErrorMessage.E("applyCopanCOdeApi request" + getPramsOFCoupan());
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("200")) {
                        applyCoupanCodeBtn.setEnabled(false);
                        applyCoupanCodeBtn.setText("Verified");
                        // The percentage is parsed as a double and then truncated, so "12.5"
                        // becomes 12, and 12% of 450 gives 54.0 rather than 56.25.
                        coupanDiscount=(int)Double.parseDouble(jsonObject.getString("coupon_discount"));
                        coupanId = jsonObject.getString("coupon_id");
                        // For a total of 450 at 10%, 45.0 goes to grandTotalTv and 405.0 goes to
                        // totalPriceTv and to cartTotalPriceTv, which checkout reads.
                        double discount_amount=TotalAmount*coupanDiscount/100;
                        try {
                            AddToCartActivity.this.discount_amount=discount_amount;
                            ErrorMessage.E("discount_amount"+discount_amount);

                            grandTotalTv.setText("₹"+AddToCartActivity.this.discount_amount);
                            coupanCodeTv.setText(coupanDiscount+"%");
                            totalPriceTv.setText("₹"+(TotalAmount-AddToCartActivity.this.discount_amount));
                            cartTotalPriceTv.setText(""+(TotalAmount-AddToCartActivity.this.discount_amount));
                        } catch (Exception e) {
                        }
                    } else {
                        ErrorMessage.T(AddToCartActivity.this, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                }
            }
        });
    }

    /**
     * coupanName stays empty unless a coupon was picked from the coupon list.
     */
    private Map<String, String> getPramsOFCoupan() {
        Map<String, String> params = new HashMap<>();
        params.put("coupon_name", coupanName);
        params.put("auth_token", SavedData.getToken());
        return params;
    }
}
