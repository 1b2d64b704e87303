/*
 * Shows one product, fetched by its id from the productDetails endpoint, and lets the user pick a
 * unit and flavour, add a cake message or photo, apply a coupon and put the item in the cart.
 * productDetailsApi parses the reply into the shared Example model, which the spinner listeners,
 * thumbnail taps and adapters then read, so those paths depend on a successful load first. Add to
 * cart and buy now both post updateCart and, on success, send a multipart add_to_cart request with
 * the form fields and the chosen photo, then open the cart screen. Coupon, unit and flavour state
 * lives in fields that these requests read at send time.
 */
package com.norrotec.hotelrangoli.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norrotec.hotelrangoli.R;
import com.norrotec.hotelrangoli.Utility.ErrorMessage;
import com.norrotec.hotelrangoli.Utility.Helper;
import com.norrotec.hotelrangoli.Utility.JSONParser;
import com.norrotec.hotelrangoli.Utility.SavedData;
import com.norrotec.hotelrangoli.Utility.multipart.AppHelper;
import com.norrotec.hotelrangoli.Utility.multipart.VolleyMultipartRequest;
import com.norrotec.hotelrangoli.Utility.multipart.VolleySingleton;
import com.norrotec.hotelrangoli.activity.basic.BaseActivity;
import com.norrotec.hotelrangoli.adapter.FlavourAdapter;
import com.norrotec.hotelrangoli.adapter.FrequentlyBoughtAdapter;
import com.norrotec.hotelrangoli.adapter.RatingReviewsAdapter;
import com.norrotec.hotelrangoli.adapter.SimilarPoductAdapter;
import com.norrotec.hotelrangoli.adapter.UnitsAdapter;
import com.norrotec.hotelrangoli.model.TopCoupanOfferMode.ListCoupon;
import com.norrotec.hotelrangoli.model.productDetailsModel.Example;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the swipe-refresh callback so that a pull-down gesture reloads the product through
 * productDetailsApi.
 */
public class ProductDetailsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.tool_barLayout)
    RelativeLayout toolBarLayout;
    @BindView(R.id.productFirstImage)
    ImageView productFirstImage;
    @BindView(R.id.productSecondImage)
    ImageView productSecondImage;
    @BindView(R.id.productThirdImage)
    ImageView productThirdImage;
    @BindView(R.id.productFourthImage)
    ImageView productFourthImage;
    @BindView(R.id.productPrice)
    TextView productPrice;
    @BindView(R.id.productTitleTv)
    TextView productTitleTv;
    @BindView(R.id.productRating)
    RatingBar productRating;
    @BindView(R.id.productDescriptionTv)
    TextView productDescriptionTv;
    @BindView(R.id.applyCoupanCodeBtn)
    TextView applyCoupanCodeBtn;
    @BindView(R.id.productUnitSp)
    Spinner productUnitSp;
    @BindView(R.id.FlavourSp)
    Spinner FlavourSp;
    @BindView(R.id.addToCartBtn)
    TextView addToCartBtn;
    @BindView(R.id.buyNowBtn)
    TextView buyNowBtn;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.coupanCodeTxtBtn)
    TextView coupanCodeTxtBtn;
    @BindView(R.id.defultDescriptionLayout)
    LinearLayout defultDescriptionLayout;
    @BindView(R.id.similarProductRv)
    RecyclerView similarProductRv;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.noDataFoundLayout)
    RelativeLayout noDataFoundLayout;
    @BindView(R.id.ratingReviewsRv)
    RecyclerView ratingReviewsRv;
    @BindView(R.id.writeReviewBtn)
    TextView writeReviewBtn;
    @BindView(R.id.frequentlyBoughtRv)
    RecyclerView frequentlyBoughtRv;
    @BindView(R.id.userImage)
    ImageView userImage;
    @BindView(R.id.messageEdtxt)
    EditText messageEdtxt;
    @BindView(R.id.flavourLayout)
    LinearLayout flavourLayout;

    /**
     * Product id from the launching intent. It can later be replaced by the id returned from the
     * coupon screen, and it is sent with the product and cart requests.
     */
    private String productId = "";
    /**
     * Flavour id sent as ingredient_id. It defaults to the first flavour after each load and
     * changes only on spinner selections made after a touch; it stays an empty string while no
     * flavoured product has loaded.
     */
    private String flavourIdStr = "";
    private String ingredientIdStr = "";
    /**
     * Name of the launching screen. It decides whether the cake message box shows and is passed on
     * to the similar-products adapter.
     */
    private String activityChek = "";
    /**
     * Numeric unit of the chosen spinner entry, e.g. the string "0.5" parses to 0.5. It is sent
     * through String.valueOf, so a unit of "1" goes out as "1.0".
     */
    private double selectedUnit;
    /**
     * Coupon id from the intent or from a verified checkCoupon reply.
     */
    private String coupanId = "";
    private String addressStr = "";
    private String coupanName = "";
    /**
     * Whole-number discount percentage. Values from checkCoupon are truncated, so "12.5" becomes
     * 12.
     */
    private int coupanDiscount;
    /**
     * Last parsed productDetails reply. It is null until the first successful load, and the
     * spinner listeners and thumbnail taps dereference it.
     */
    private Example example;
    SimilarPoductAdapter similarPoductAdapter;
    FrequentlyBoughtAdapter frequentlyBoughtAdapter;
    private String unitsIdsfromSPlit;
    private Integer unitsIdStr;
    RecyclerView.LayoutManager mLayoutManager;
    ImageLoader imageLoader;
    RatingReviewsAdapter ratingReviewsAdapter;
    /**
     * Request code for the storage permission prompt shown before the gallery opens.
     */
    private static final int REQUEST = 1337;
    public static int SELECT_FROM_GALLERY = 2;
    /**
     * Request code for the camera permission prompt.
     */
    public static final int PERMISSION_REQUEST_CODE = 1111;
    public static int CAMERA_PIC_REQUEST;
    /**
     * Handed to the camera as its output target; onActivityResult reads the bitmap returned in the
     * "data" extra instead.
     */
    Uri mImageCaptureUri;
    double sum;
    /**
     * Set by the first touch on the flavour spinner, so the selection the spinner reports on its
     * own after its adapter is set does not overwrite flavourIdStr.
     */
    private boolean isSpinnerTouched = false;

    @Override
    protected int getContentResId() {
        return R.layout.activity_product_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every @BindView field stays null until this bind call, so all view work must come after
        // it.
        ButterKnife.bind(this);
        setToolbarWithBackButton("");

        imageLoader = ImageLoader.getInstance();
        Bundle extras = getIntent().getExtras();
        // With no extras, productId stays empty and the details request goes out with an empty
        // product_id.
        if (extras != null) {
            productId = extras.getString("productId");
            activityChek = extras.getString("fromActivity");
            ErrorMessage.E("activityCHek" + activityChek);
            // Requires a "fromActivity" extra whenever extras exist, since equals is called on it.
            // The message box shows for any name containing "cake" in any case, e.g. "PhotoCake"
            // lowercases to "photocake".
            if (activityChek.equals("photocake")) {
                messageEdtxt.setVisibility(View.VISIBLE);
            } else if (activityChek.toLowerCase().contains("cake")) {
                messageEdtxt.setVisibility(View.VISIBLE);
            } else {
                messageEdtxt.setVisibility(View.GONE);
            }
            coupanId = extras.getString("coupanId");

            // A coupon chosen by the caller arrives with its name, discount and address. The
            // discount must be an integer string such as "10", since Integer.parseInt throws
            // NumberFormatException on "10.5" or null.
            if (coupanId != null) {
                coupanName = extras.getString("coupanName");
                coupanDiscount = Integer.parseInt(extras.getString("coupanDiscount"));
                ErrorMessage.E("copanDiscount" + coupanDiscount);
                productId = extras.getString("productId");
                addressStr = extras.getString("address");
                coupanCodeTxtBtn.setText(coupanName);
                // Shows the apply button so the preset coupon can be verified through checkCoupon.
                applyCoupanCodeBtn.setVisibility(View.VISIBLE);
            }
        }
        swiperefresh.setOnRefreshListener(this);
        swiperefresh.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);

        // The spinner also reports position 0 once its adapter is set. So after each load, the
        // first unit's value and discounted price replace the product-level price written by
        // productDetailsApi.
        productUnitSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The unit field is a string and must parse as a double, or parseDouble throws
                // NumberFormatException.
                String unitsId = example.getProductDetails().getUnits().get(position).getUnit();
                selectedUnit = Double.parseDouble(unitsId);
                ErrorMessage.E("units category" + selectedUnit);
                productPrice.setText("" + example.getProductDetails().getUnits().get(position).getDiscountedPrice());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Returning false lets the spinner still handle the touch and open its dropdown; the
        // listener only records that the user has interacted.
        FlavourSp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isSpinnerTouched = true;
                return false;
            }
        });

        FlavourSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selections made before any touch are ignored, which keeps the default flavour
                // chosen in productDetailsApi.
                if (isSpinnerTouched) {
                    flavourIdStr = example.getFlavourArray().get(position).getId();
                    ErrorMessage.E("flavour category" + flavourIdStr);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {


            }
        });

        // Loads the product once at startup; swipe refresh and a saved review repeat this call.
        productDetailsApi();

    }


    /**
     * Add to cart and buy now go through the same updateCart then add_to_cart chain, so both end
     * on the cart screen.
     */
    @OnClick({R.id.addToCartBtn, R.id.buyNowBtn, R.id.productSecondImage, R.id.productThirdImage, R.id.productFourthImage, R.id.coupanCodeTxtBtn, R.id.applyCoupanCodeBtn, R.id.userImage, R.id.writeReviewBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addToCartBtn:
                updateCartApi();
                break;
            case R.id.buyNowBtn:
                updateCartApi();
                break;
            // Each thumbnail copies its image into the large main view, so index 1, 2 or 3 must
            // exist in the image list. productDetailsApi makes a thumbnail visible only when the
            // list has at least that many images.
            case R.id.productSecondImage:
                Glide.with(ProductDetailsActivity.this)
                        .load(example.getProductDetails().getProductImages().get(1).getImage())
                        .placeholder(R.drawable.ic_logo_new_default).into(productFirstImage);

                break;
            case R.id.productThirdImage:
                Glide.with(ProductDetailsActivity.this)
                        .load(example.getProductDetails().getProductImages().get(2).getImage())
                        .placeholder(R.drawable.ic_logo_new_default).into(productFirstImage);

                break;
            case R.id.productFourthImage:
                Glide.with(ProductDetailsActivity.this)
                        .load(example.getProductDetails().getProductImages().get(3).getImage())
                        .placeholder(R.drawable.ic_logo_new_default).into(productFirstImage);

                break;
            case R.id.coupanCodeTxtBtn:
                // Request code 1 routes the chosen coupon back to the matching branch of
                // onActivityResult.
                Intent coupanIntent = new Intent(this, CoupanCodeActivity.class);
                coupanIntent.putExtra("productId", productId);
                startActivityForResult(coupanIntent, 1);
                break;
            case R.id.applyCoupanCodeBtn:
                // Only a button still reading "Apply" sends checkCoupon. After success its text
                // becomes "Verified" and it is disabled, so repeat taps send nothing.
                if (applyCoupanCodeBtn.getText().toString().equals("Apply")) {
                    applyCopanCOdeApi();
                }
                break;
            case R.id.userImage:
                selectImage();
                break;
            case R.id.writeReviewBtn:
                // Request code 11 makes onActivityResult reload the details after a review is
                // saved, so the new review appears.
                Intent writeReviewIntent = new Intent(this, ReviewRatingActivity.class);
                writeReviewIntent.putExtra("productId", productId);
                startActivityForResult(writeReviewIntent, 11);
                break;
        }
    }

    // Copy of the request params without the auth token, for logging
    private static Map<String, String> withoutToken(Map<String, String> params) {
        // Works on a copy, so the map actually sent keeps its auth_token and only the logged copy
        // loses it.
        Map<String, String> copy = new HashMap<>(params);
        copy.remove("auth_token");
        return copy;
    }


    /**
     * First step of checkout: posts the product, quantity 1 and the selected unit to updateCart.
     * Only on a success of "1" does addToCartApi send the full order data.
     */
    private void updateCartApi() {
        new JSONParser(ProductDetailsActivity.this).parseVollyStringRequest("https://api.example/hotelresort/api/Api/updateCart",
                Request.Method.POST, getPramsofCart(), new Helper() {

                    @Override
                    public void backResponse(String response) {
                        ErrorMessage.E("updatecart response" + response);
                        // Calls getPramsofCart again, which builds a fresh map from the current
                        // fields, so the log can differ from what was sent if the unit changed
                        // while the request was in flight.
                        ErrorMessage.E("updatecart request" + withoutToken(getPramsofCart()));
                        try {
                            JSONObject jsonObjectData = new JSONObject(response);
                            String successCode = jsonObjectData.getString("success");
                            if (successCode.equals("1")) {
                                // addToCartApi runs its own request and opens the cart screen on
                                // success; any other success code only shows the server message.
                                addToCartApi();
                                Gson gson = new Gson();
                                String jsonString = jsonObjectData.toString();
                                com.norrotec.hotelrangoli.model.GetCarByUserModel.Example exampleModel = gson.fromJson(jsonString, com.norrotec.hotelrangoli.model.GetCarByUserModel.Example.class);
                            } else {
                                ErrorMessage.T(ProductDetailsActivity.this, jsonObjectData.getString("message"));
                            }

                        } catch (JSONException e) {
                            // A reply that is not JSON or lacks "success" is only logged here,
                            // with no message to the user.
                            e.printStackTrace();
                            ErrorMessage.E("JSONException" + e.toString());
                        }
                    }
                });
    }

    /**
     * The unit comes from the selected double, e.g. 2.0 becomes "2.0"; the quantity is fixed at
     * "1".
     */
    private Map<String, String> getPramsofCart() {
        Map<String, String> prams = new HashMap();
        prams.put("auth_token", SavedData.getToken());
        prams.put("product_id", productId);
        prams.put("quantity", "1");
        prams.put("unit", String.valueOf(selectedUnit));

        return prams;
    }


    /**
     * Verifies coupanName with checkCoupon. A "status" of "200" locks the button and takes the
     * discount and coupon id from the reply; any other status shows the server message.
     */
    private void applyCopanCOdeApi() {
        new JSONParser(ProductDetailsActivity.this).parseVollyStringRequest("https://api.example/hotelresort/api/Api/checkCoupon",
                Request.Method.POST, getPramsOFCoupan(), new Helper() {

                    @Override
                    public void backResponse(String response) {
                        ErrorMessage.E("login response" + response);
                        ErrorMessage.E("login request" + withoutToken(getPramsOFCoupan()));
                        try {
                            JSONObject jsonObjectData = new JSONObject(response);
                            String statusCode = jsonObjectData.getString("status");
                            if (statusCode.equals("200")) {
                                applyCoupanCodeBtn.setEnabled(false);
                                applyCoupanCodeBtn.setText("Verified");
                                // The discount may arrive with decimals. Parsing as a double and
                                // then casting truncates it, e.g. "12.75" gives 12.
                                coupanDiscount = (int) Double.parseDouble(jsonObjectData.getString("coupon_discount"));
                                coupanId = jsonObjectData.getString("coupon_id");

                            } else {
                                ErrorMessage.T(ProductDetailsActivity.this, jsonObjectData.getString("message"));

                            }

                        } catch (JSONException e) {
                            // A reply that is not JSON, or lacks status or message, ends here with
                            // a generic toast. A missing coupon_discount or coupon_id also lands
                            // here, after the button has already been marked Verified.
                            ErrorMessage.T(ProductDetailsActivity.this, "Unknown error");
                        }
                    }
                });

    }

    /**
     * Sends only the coupon name and token; the product is not part of the check.
     */
    private Map<String, String> getPramsOFCoupan() {
        Map<String, String> prams = new HashMap();
        prams.put("coupon_name", coupanName);
        prams.put("auth_token", SavedData.getToken());

        return prams;
    }

    /**
     * Offers camera, gallery or cancel. The chosen picture lands in userImage, whose bitmap
     * addToCartApi later uploads as cake_photo.
     */
    private void selectImage() {
        final CharSequence[] options = { "From Camera", "From Gallery", "Cancel" };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Please choose an Image");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("From Camera")) {
                    // From Android M on, dangerous permissions are granted at runtime, so the
                    // camera opens only when the permission is already held and is requested
                    // otherwise. Older versions grant it at install.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (checkCameraPermission()) {
                            cameraIntent();
                        } else {
                            requestPermission();
                        }
                    } else {
                        cameraIntent();
                    }
                } else if (options[item].equals("From Gallery")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (checkGalleryPermission()) {
                            galleryIntent();
                        } else {
                            requestGalleryPermission();
                        }
                    } else {
                        galleryIntent();
                    }
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.create().show();
    }

    private void galleryIntent() {
        Intent i = new Intent().setType("image/*").setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(i, "Select Picture"), SELECT_FROM_GALLERY);
    }

    private void cameraIntent() {
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
        startActivityForResult(camera, CAMERA_PIC_REQUEST);
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
    }

    private void requestGalleryPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST);

    }

    /**
     * Reports whether CAMERA is currently granted; selectImage uses the result to choose between
     * launching the camera and requesting the permission.
     */
    private boolean checkCameraPermission() {
        int result = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private boolean checkGalleryPermission() {
        int result = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The camera branch reads the picture from the result's extras rather than from a file.
        if (requestCode == CAMERA_PIC_REQUEST && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            // Requires the result to carry a Bitmap under the "data" extra.
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            userImage.setImageBitmap(photo);
        } else if (requestCode == SELECT_FROM_GALLERY && resultCode == RESULT_OK && data != null) {
            Uri selectedImageURI = data.getData();
            // The picked URI is shown directly; its pixels reach the upload only through the
            // drawable the ImageView builds from it.
            userImage.setImageURI(selectedImageURI);
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                ListCoupon listCoupon = (ListCoupon) data.getSerializableExtra("AddressData");
                coupanName = listCoupon.getCouponName();
                ErrorMessage.E("coupanDiscount" + coupanDiscount);
                coupanCodeTxtBtn.setText(coupanName);
                applyCoupanCodeBtn.setVisibility(View.VISIBLE);
                // productId is replaced with the id the coupon screen returns. The coupon picker
                // is then disabled so it cannot be reopened.
                productId = data.getStringExtra("productId");
                coupanCodeTxtBtn.setEnabled(false);

            }
        } else if (requestCode == 11) {
            if (resultCode == RESULT_OK) {
                productDetailsApi();
            }

        }
    }

    /**
     * Second checkout step: posts a multipart add_to_cart with the form fields from getParams and
     * the photo from getByteData. A progress dialog stays up until one of the listeners dismisses
     * it.
     */
    private void addToCartApi() {
        final Dialog dialog = ErrorMessage.initProgressDialog(ProductDetailsActivity.this);
        VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(Request.Method.POST,
                "https://api.example/hotelresort/api/Api/add_to_cart", new com.android.volley.Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                String resultResponse = new String(response.data);
                ErrorMessage.E(response.toString());
                Log.e("updateOn Serverresult", "" + resultResponse);
                String success = null;
                String message = null;
                try {
                    JSONObject jsonObjectData = new JSONObject(resultResponse);
                    success = jsonObjectData.getString("success");
                    // On success, the product, coupon, unit and shown price go to
                    // AddToCartActivity in a bundle. The discount and unit travel as strings, e.g.
                    // 10 and 0.5 become "10" and "0.5".
                    if (success.equals("1")) {
                        dialog.dismiss();
                        Bundle bundle =new Bundle();
                        bundle.putString("productId",productId);
                        bundle.putString("coupanName",coupanName);
                        bundle.putString("coupanDiscount", String.valueOf(coupanDiscount));
                        bundle.putString("UnitsValue", String.valueOf(selectedUnit));
                        // The price is read back from the screen, so it is the discounted price of
                        // the chosen unit as last written by the unit spinner.
                        bundle.putString("productPrice", productPrice.getText().toString());
                        ErrorMessage.I(ProductDetailsActivity.this,AddToCartActivity.class,bundle);
                        ErrorMessage.T(ProductDetailsActivity.this,jsonObjectData.getString("message"));
                    } else {
                        dialog.dismiss();
                        ErrorMessage.T(ProductDetailsActivity.this, jsonObjectData.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("error", "" + e);
                    dialog.dismiss();
                    ErrorMessage.T(ProductDetailsActivity.this, "Unknown error");
                }
            }
        }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Without a response body, the error type decides the message: a timeout gives
                // "Request timeout", a lost connection gives "Failed to connect server", and
                // anything else keeps "Unknown error".
                NetworkResponse response = error.networkResponse;
                String msg = "Unknown error";
                dialog.dismiss();
                if (response == null) {

                    if (error.getClass().equals(TimeoutError.class)) {
                        msg = "Request timeout";
                    } else if (error.getClass().equals(NoConnectionError.class)) {
                        msg = "Failed to connect server";
                    }
                } else {
                    String result = new String(response.data);
                    // The status-code messages are chosen only after the body parses and has both
                    // status and message keys. Otherwise msg stays "Unknown error", even for a
                    // 404.
                    try {
                        JSONObject jsonObjectData = new JSONObject(result);
                        Log.e("response Status", String.valueOf(jsonObjectData));
                        String status = jsonObjectData.getString("status");
                        String messageString = jsonObjectData.getString("message");
                        Log.e("ErrorMessage Status", status);
                        Log.e("ErrorMessage Message", messageString);

                        if (response.statusCode == 404) {
                            msg = "Resource not found";
                        } else if (response.statusCode == 401) {
                            // The server message is prefixed, e.g. a 401 with "Invalid token"
                            // shows "Invalid token Please login again". Codes other than the four
                            // listed keep "Unknown error".
                            msg = messageString + " Please login again";
                        } else if (response.statusCode == 400) {
                            msg = messageString + " Check your inputs";
                        } else if (response.statusCode == 500) {
                            msg = messageString + " Something is getting wrong";
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e("nmetwork ", "c d" + e);
                    }
                }
                Log.i("ErrorMessage", msg);
                ErrorMessage.T(ProductDetailsActivity.this, msg);
                error.printStackTrace();
            }
        }) {
            // Called when Volley sends the request, so it captures the message text, flavour,
            // coupon and unit as they are at that moment.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("auth_token", SavedData.getToken());
                params.put("product_id", productId);
                params.put("quantity", "1");
                // cake_message is sent even when the box is hidden, holding whatever text the box
                // contains.
                params.put("cake_message", messageEdtxt.getText().toString());
                // ingredient_id carries the flavour id, or the empty string when no flavour has
                // been set.
                params.put("ingredient_id", String.valueOf(flavourIdStr));
                params.put("coupan_name", coupanName);
                params.put("coupon_discount_per", String.valueOf(coupanDiscount));
                params.put("unit", String.valueOf(selectedUnit));
                ErrorMessage.E("prams : : " + withoutToken(params));
                return params;
            }

            /*
             * Here we are passing image by renaming it with a unique name
             * */
            @Override
            protected Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
                try {
                    // Whatever bitmap the ImageView holds is sent, including a default picture if
                    // it is a BitmapDrawable. Any other drawable type, or no drawable, throws; the
                    // exception is caught below and the request goes out without cake_photo.
                    Bitmap imageBitmap = ((BitmapDrawable) userImage.getDrawable()).getBitmap();
                    Log.e("Image_post ", "Image_post" + imageBitmap);
                    if (imageBitmap != null) {
                        // The timestamp prefix gives each upload a distinct name, e.g.
                        // 12345user_image.png.
                        params.put("cake_photo", new DataPart(System.currentTimeMillis() + "user_image.png", AppHelper.getFileDataFromDrawable(imageBitmap), "image/png"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return params;
            }
        };

        // Queues the request on the shared Volley queue. The policy below sets a 20000 ms timeout
        // with Volley's default retry count and backoff multiplier.
        VolleySingleton.getInstance(ProductDetailsActivity.this).addToRequestQueue(multipartRequest);
        multipartRequest.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }


    /**
     * Loads the product by id and, on a status of 200, rebuilds the whole screen from the reply;
     * any other status shows the server message. Each outcome of a reply that reaches the callback
     * clears the refresh spinner.
     */
    private void productDetailsApi() {
        new JSONParser(ProductDetailsActivity.this).parseVollyStringRequest("https://api.example/hotelresort/api/Api/productDetails",
                Request.Method.POST, getPramsForProductDetails(), new Helper() {

                    @Override
                    public void backResponse(String response) {
                        ErrorMessage.E("productDEtails response" + response);
                        ErrorMessage.E("productDEtails request" + getPramsForProductDetails());
                        try {
                            JSONObject jsonObjectData = new JSONObject(response);
                            int jsonStatusCodeInt = jsonObjectData.getInt("status");
                            if (jsonStatusCodeInt == 200) {
                                Gson gson = new Gson();
                                String jsonString = jsonObjectData.toString();
                                // example is replaced before any view is touched, so listeners
                                // that read it see the new lists once the adapters are set.
                                example = gson.fromJson(jsonString, Example.class);
                                // Up to four images are shown: index 0 in the main view and
                                // indexes 1 to 3 in thumbnails made visible only when the list has
                                // that many entries. For example, a list of three shows the second
                                // and third thumbnails but not the fourth.
                                if (example.getProductDetails().getProductImages().size() > 0) {
                                    if (!example.getProductDetails().getProductImages().get(0).equals(null)) {
                                        Glide.with(ProductDetailsActivity.this)
                                                .load(example.getProductDetails().getProductImages().get(0).getImage())
                                                .placeholder(R.drawable.ic_logo_new_default).into(productFirstImage);
                                    } else {
                                        productFirstImage.setImageResource(R.drawable.ic_logo_new_default);
                                    }

                                }
                                if (example.getProductDetails().getProductImages().size() >= 2) {
                                    productSecondImage.setVisibility(View.VISIBLE);
                                    if (!example.getProductDetails().getProductImages().get(1).equals(null)) {
                                        imageLoader.displayImage(example.getProductDetails().getProductImages().get(1).getImage(), productSecondImage);
                                        Glide.with(ProductDetailsActivity.this)
                                                .load(example.getProductDetails().getProductImages().get(1).getImage())
                                                .placeholder(R.drawable.ic_logo_new_default).into(productSecondImage);
                                    } else {
                                        productSecondImage.setImageResource(R.drawable.ic_logo_new_default);
                                    }
                                }
                                if (example.getProductDetails().getProductImages().size() >= 3) {
                                    productThirdImage.setVisibility(View.VISIBLE);
                                    if (!example.getProductDetails().getProductImages().get(2).equals(null)) {
                                        imageLoader.displayImage(example.getProductDetails().getProductImages().get(2).getImage(), productThirdImage);
                                        Glide.with(ProductDetailsActivity.this)
                                                .load(example.getProductDetails().getProductImages().get(2).getImage())
                                                .placeholder(R.drawable.ic_logo_new_default).into(productThirdImage);
                                    } else {
                                        productThirdImage.setImageResource(R.drawable.ic_logo_new_default);
                                    }
                                }
                                if (example.getProductDetails().getProductImages().size() >= 4) {
                                    productFourthImage.setVisibility(View.VISIBLE);
                                    if (!example.getProductDetails().getProductImages().get(3).equals(null)) {
                                        imageLoader.displayImage(example.getProductDetails().getProductImages().get(3).getImage(), productFourthImage);
                                        Glide.with(ProductDetailsActivity.this)
                                                .load(example.getProductDetails().getProductImages().get(3).getImage())
                                                .placeholder(R.drawable.ic_logo_new_default).into(productFourthImage);
                                    } else {
                                        productFourthImage.setImageResource(R.drawable.ic_logo_new_default);
                                    }
                                }

                                // Values other than "1" or "0" leave the coupon button's
                                // visibility unchanged.
                                if (example.getCouponAvailable().equals("1")) {
                                    coupanCodeTxtBtn.setVisibility(View.VISIBLE);
                                } else if (example.getCouponAvailable().equals("0")) {
                                    coupanCodeTxtBtn.setVisibility(View.GONE);
                                }
                                productTitleTv.setText(example.getProductDetails().getProductName());
                                // This product-level price is replaced as soon as the unit spinner
                                // reports its first selection.
                                productPrice.setText(example.getProductDetails().getDiscountedPrice());

                                // The rating arrives as a string and must parse as a float, e.g.
                                // "4.5" becomes 4.5f.
                                productRating.setRating(Float.parseFloat(example.getProductDetails().getRating()));
                                // FROM_HTML_MODE_COMPACT needs API 24, so older versions use the
                                // single-argument form.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    productDescriptionTv.setText(Html.fromHtml(example.getProductDetails().getDescription(), Html.FROM_HTML_MODE_COMPACT));
                                } else {
                                    productDescriptionTv.setText(Html.fromHtml(example.getProductDetails().getDescription()));
                                }

                                UnitsAdapter unitsAdapter = new UnitsAdapter(getApplicationContext(), example.getProductDetails().getUnits());
                                productUnitSp.setAdapter(unitsAdapter);
                                unitsAdapter.notifyDataSetChanged();
                                // The first flavour becomes the default because the spinner's own
                                // first selection is ignored until the user touches it. An empty
                                // list hides the flavour row and leaves flavourIdStr at its
                                // previous value.
                                if (example.getFlavourArray().size() != 0) {
                                    FlavourAdapter flavourAdapter = new FlavourAdapter(getApplicationContext(), example.getFlavourArray());
                                    FlavourSp.setAdapter(flavourAdapter);
                                    flavourIdStr = example.getFlavourArray().get(0).getId();
                                    FlavourSp.setVisibility(View.VISIBLE);
                                    flavourLayout.setVisibility(View.VISIBLE);
                                    unitsAdapter.notifyDataSetChanged();
                                } else {
                                    FlavourSp.setVisibility(View.GONE);
                                    flavourLayout.setVisibility(View.GONE);
                                }

                                // Each list gets its own LinearLayoutManager because a
                                // RecyclerView's layout manager cannot be shared, which is why
                                // mLayoutManager is reassigned each time. Frequently bought items
                                // and reviews scroll vertically, similar products horizontally.
                                frequentlyBoughtAdapter = new FrequentlyBoughtAdapter(ProductDetailsActivity.this, example.getFrequentlyBrought(), productId);
                                mLayoutManager = new LinearLayoutManager(getApplicationContext());
                                frequentlyBoughtRv.setLayoutManager(mLayoutManager);
                                frequentlyBoughtRv.setItemAnimator(new DefaultItemAnimator());
                                frequentlyBoughtRv.setAdapter(frequentlyBoughtAdapter);
                                frequentlyBoughtAdapter.notifyDataSetChanged();


                                similarPoductAdapter = new SimilarPoductAdapter(ProductDetailsActivity.this, example.getSimilerProduct(), activityChek);
                                mLayoutManager = new LinearLayoutManager(ProductDetailsActivity.this, LinearLayoutManager.HORIZONTAL, false);
                                similarProductRv.setLayoutManager(mLayoutManager);
                                similarProductRv.setItemAnimator(new DefaultItemAnimator());
                                similarProductRv.setAdapter(similarPoductAdapter);
                                similarPoductAdapter.notifyDataSetChanged();

                                ratingReviewsAdapter = new RatingReviewsAdapter(ProductDetailsActivity.this, example.getReviewsArr());
                                mLayoutManager = new LinearLayoutManager(getApplicationContext());
                                ratingReviewsRv.setLayoutManager(mLayoutManager);
                                ratingReviewsRv.setItemAnimator(new DefaultItemAnimator());
                                ratingReviewsRv.setAdapter(ratingReviewsAdapter);
                                ratingReviewsAdapter.notifyDataSetChanged();

                                swiperefresh.setRefreshing(false);

                            } else {
                                ErrorMessage.T(ProductDetailsActivity.this, jsonObjectData.getString("message"));
                                swiperefresh.setRefreshing(false);
                            }

                        } catch (JSONException e) {
                            // A reply that is not JSON, or lacks status or message, ends here.
                            swiperefresh.setRefreshing(false);
                            ErrorMessage.T(ProductDetailsActivity.this, "Unknown error");
                        }
                    }
                });
    }

    /**
     * Only product_id is sent, so this request carries no auth token.
     */
    private Map<String, String> getPramsForProductDetails() {
        Map<String, String> prams = new HashMap();
        prams.put("product_id", productId);
        return prams;
    }

    /**
     * A swipe reloads everything, which resets the default flavour and, through the unit spinner,
     * the shown price.
     */
    @Override
    public void onRefresh() {
        productDetailsApi();

    }


    /**
     * Adds a frequently bought product straight to the cart with add_to_cart as a plain form
     * request, without the updateCart step or a photo. Success only shows the server message and
     * stays on this screen. The method is public so code holding this activity can call it with
     * another product's id.
     */
    public void getFrequrantItem(final String frequentproductId) {
        new JSONParser(ProductDetailsActivity.this).parseVollyStringRequest("https://api.example/hotelresort/api/Api/add_to_cart",
                Request.Method.POST, getPramsofCart(frequentproductId), new Helper() {

                    @Override
                    public void backResponse(String response) {
                        ErrorMessage.E("updatecart response" + response);
                        ErrorMessage.E("updatecart request" + withoutToken(getPramsofCart(frequentproductId)));
                        try {
                            JSONObject jsonObjectData = new JSONObject(response);
                            String successCode = jsonObjectData.getString("success");
                            if (successCode.equals("1")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("productId", frequentproductId);
                                bundle.putString("coupanName", coupanName);
                                ErrorMessage.T(ProductDetailsActivity.this, jsonObjectData.getString("message"));
                            } else {
                                ErrorMessage.T(ProductDetailsActivity.this, jsonObjectData.getString("message"));

                            }

                        } catch (Exception e) {
                            // Any failure, including a reply that is not JSON, is only logged.
                            e.printStackTrace();
                            Log.e("error", "" + e);
                        }
                    }
                });
    }

    /**
     * Fixed values for a product other than the one shown: unit "1" and an empty message and
     * ingredient, with the current coupon name and discount attached.
     */
    private Map<String, String> getPramsofCart(String frequentproductId) {
        Map<String, String> prams = new HashMap();
        prams.put("auth_token", SavedData.getToken());
        prams.put("product_id", frequentproductId);
        prams.put("quantity", "1");
        prams.put("cake_message", "");
        prams.put("ingredient_id", "");
        prams.put("coupan_name", coupanName);
        prams.put("coupon_discount_per", String.valueOf(coupanDiscount));
        prams.put("unit", "1");
        ErrorMessage.E("prams : : " + withoutToken(prams));

        return prams;
    }


}
