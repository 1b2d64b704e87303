/*
 * Shows one photo-cake product, lets the user pick a unit, a flavour, a message, a coupon and a
 * cake photo, and posts the whole order to the add-to-cart endpoint. onCreate reads the launching
 * extras and wires the spinners. It then calls productDetailsApi, which parses the response into
 * the shared example model and fills every view and adapter from it. The spinner listeners and the
 * dialogs write the selection fields (selectedUnit, flavourIdStr, coupanName, coupanDiscount, the
 * photo in userImage). addToCartApi reads those fields back at send time, so they must be set
 * before a cart button is pressed.
 */
package com.norrotec.hotelrangoli.activity;

import android.Manifest;
import android.app.AlertDialog;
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
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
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
import com.norrotec.hotelrangoli.adapter.FrequentTogetherAdapter;
import com.norrotec.hotelrangoli.adapter.RatingReviewsAdapter;
import com.norrotec.hotelrangoli.adapter.SimilarPoductAdapter;
import com.norrotec.hotelrangoli.adapter.UnitsAdapter;
import com.norrotec.hotelrangoli.model.TopCoupanOfferMode.ListCoupon;
import com.norrotec.hotelrangoli.model.productDetailsModel.Example;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import static com.norrotec.hotelrangoli.Utility.ErrorMessage.E;
import static com.norrotec.hotelrangoli.Utility.ErrorMessage.I;
import static com.norrotec.hotelrangoli.Utility.ErrorMessage.T;
import static com.norrotec.hotelrangoli.Utility.ErrorMessage.initProgressDialog;

/**
 * Screen controller that implements OnRefreshListener, so a pull-to-refresh gesture on
 * swiperefresh simply re-runs the product details request.
 */
public class PhotoCakeProductDetailsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.similarProductRv)
    RecyclerView similarProductRv;
    @BindView(R.id.productRating)
    RatingBar productRating;
    @BindView(R.id.productDescriptionTv)
    TextView productDescriptionTv;
    @BindView(R.id.productUnitSp)
    Spinner productUnitSp;
    @BindView(R.id.messageEdtxt)
    EditText messageEdtxt;
    @BindView(R.id.writeReviewBtn)
    TextView writeReviewBtn;
    @BindView(R.id.addToCartBtn)
    TextView addToCartBtn;
    @BindView(R.id.buyNowBtn)
    TextView buyNowBtn;
    @BindView(R.id.productTitleTv)
    TextView productTitleTv;
    @BindView(R.id.productPrice)
    TextView productPrice;
    @BindView(R.id.add_image_img)
    ImageView addImageImg;
    @BindView(R.id.userImage)
    CircleImageView userImage;
    @BindView(R.id.ratingReviewsRv)
    RecyclerView ratingReviewsRv;
    @BindView(R.id.FlavourSp)
    Spinner FlavourSp;
    @BindView(R.id.frequentlyBoughtRv)
    RecyclerView frequentlyBoughtRv;
    @BindView(R.id.coupanCodeTxtBtn)
    TextView coupanCodeTxtBtn;
    @BindView(R.id.applyCoupanCodeBtn)
    TextView applyCoupanCodeBtn;
    @BindView(R.id.tool_barLayout)
    RelativeLayout toolBarLayout;
    @BindView(R.id.noDataFoundLayout)
    RelativeLayout noDataFoundLayout;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.flavourLayout)
    LinearLayout flavourLayout;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.uploadPicLayout)
    LinearLayout uploadPicLayout;


    SimilarPoductAdapter similarPoductAdapter;
    RatingReviewsAdapter ratingReviewsAdapter;
    FrequentTogetherAdapter frequentlyBoughtAdapter;



    RecyclerView.LayoutManager mLayoutManager;

    /**
     * productId is the key for every request made here; it can be replaced later by the coupon
     * extras or by the coupon picker result. flavourIdStr is sent as ingredient_id when adding to
     * cart.
     */
    private String productId = "", flavourIdStr = "";
    private String ingredientIdStr = "";
    private String activityChek = "";
    private String coupanId = "";
    private String addressStr = "";
    private String coupanName = "";
    /**
     * Stays 0 when no coupon was passed in or picked, so the cart request then sends "0" as
     * coupon_discount_per.
     */
    private int coupanDiscount;
    private Integer unitsIdStr;
    /**
     * Null until the unit spinner reports a selection; it holds the unit value parsed from the
     * chosen unit's text and is sent as "unit".
     */
    private Double selectedUnit;
    /**
     * Parsed product-details response; every spinner and adapter callback indexes into it, so it
     * must be assigned before any of them fires.
     */
    private Example example;
    /**
     * Set only by a real touch on the flavour spinner, so the selection the spinner reports when
     * its adapter is first attached is ignored.
     */
    private boolean isSpinnerTouched = false;

    // photo upload

    public static final int PERMISSION_REQUEST_CODE = 1111;
    private static final int REQUEST = 1337;
    /**
     * Never assigned here, so it holds the int default 0; camera results are matched against
     * request code 0, which keeps them apart from gallery (2) and coupon (1) results.
     */
    public static int CAMERA_PIC_REQUEST;
    /**
     * Request code for the gallery chooser, checked again in onActivityResult.
     */
    public static int SELECT_FROM_GALLERY = 2;
    private String unitsIdsfromSPlit;
    /**
     * Passed as EXTRA_OUTPUT to the camera intent.
     */
    Uri mImageCaptureUri;
double sum;

    @Override
    protected int getContentResId() {
        return R.layout.activity_photo_cake_product_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        setToolbarWithBackButton("");

        // Extras are optional; without them productId stays "" and the details request is sent
        // with an empty product_id.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            productId = bundle.getString("productId");
            activityChek = bundle.getString("fromActivity");
            E("activityCHek" + activityChek);
            coupanId = bundle.getString("coupanId");
            // A coupon id in the extras means a coupon was already chosen elsewhere, so its name
            // and discount are shown and the Apply button is revealed for verification.
            if (coupanId != null) {
                coupanName = bundle.getString("coupanName");
                // coupanDiscount must arrive as a decimal string such as "15"; a missing or
                // non-numeric value makes parseInt throw NumberFormatException.
                coupanDiscount = Integer.parseInt(bundle.getString("coupanDiscount"));
                productId = bundle.getString("productId");
                addressStr = bundle.getString("address");
                coupanCodeTxtBtn.setText(coupanName);
                applyCoupanCodeBtn.setVisibility(View.VISIBLE);
            }
        }
        swiperefresh.setOnRefreshListener(this);
        swiperefresh.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

         // Attaching the units adapter in productDetailsApi makes the spinner report position 0,
         // so this listener also sets the initial unit and price, not only user changes.
         productUnitSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Safe to index example here because the spinner has no items until
                // productDetailsApi has assigned example and set the adapter. The unit text must
                // parse as a double, e.g. "1.5" gives 1.5.
                String units = example.getProductDetails().getUnits().get(i).getUnit();
                selectedUnit = Double.parseDouble(units);
                E("units category" + selectedUnit);

                    // Replaces the product-level price shown after loading with the chosen unit's
                    // discounted price, so the displayed price always follows the unit selection.
                    productPrice.setText(example.getProductDetails().getUnits().get(i).getDiscountedPrice()+ "");

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
          // Returning false leaves the touch to the spinner's normal handling; the listener only
          // records that the user interacted.
          FlavourSp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                isSpinnerTouched = true;
                return false;
            }
        });

        // flavourIdStr already holds the first flavour's id from productDetailsApi, so ignoring
        // the automatic first selection loses nothing.
        FlavourSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Only react to selections made by the user, not the initial one
                if (isSpinnerTouched) {
                flavourIdStr = example.getFlavourArray().get(i).getId();
                E("flavour category" + flavourIdStr);
            }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Runs once at creation; later reloads come only through onRefresh.
        productDetailsApi();
    }


    /**
     * ButterKnife routes clicks on all six bound views here, and the switch dispatches on the view
     * id.
     */
    @OnClick({R.id.writeReviewBtn, R.id.addToCartBtn,
            R.id.coupanCodeTxtBtn, R.id.userImage, R.id.buyNowBtn,
            R.id.applyCoupanCodeBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.writeReviewBtn:
                Bundle bundle = new Bundle();
                bundle.putString("productId",productId);
                I(PhotoCakeProductDetailsActivity.this, ReviewRatingActivity.class,bundle);
                break;
            // Buy now and add to cart send the same request and both open the cart screen on
            // success.
            case R.id.buyNowBtn:
                addToCartApi();
                break;
            case R.id.addToCartBtn:
                addToCartApi();
                break;
            case R.id.applyCoupanCodeBtn:
                // Verification runs only while the button reads "Apply"; after success it reads
                // "Verified" and is disabled, so a verified coupon is not checked again.
                if (applyCoupanCodeBtn.getText().toString().equals("Apply")) {
                    applyCopanCOdeApi();
                }
                break;
            // The coupon list screen is started with request code 1, and its result is handled in
            // the requestCode == 1 branch of onActivityResult.
            case R.id.coupanCodeTxtBtn:
                Intent intent = new Intent(this, CoupanCodeActivity.class);
                intent.putExtra("productId", productId);
                startActivityForResult(intent, 1);
                break;
            case R.id.userImage:
                selectImage();
                break;
        }
    }

    /**
     * Verifies the current coupanName with the server; only status "200" marks the coupon
     * verified, any other status shows the server message, and unparsable JSON shows "Unknown
     * error".
     */
    private void applyCopanCOdeApi() {

        JSONParser jsonParser = new JSONParser(this);
        jsonParser.parseVollyStringRequest("https://api.shop.example/hotelresort/api/Api/checkCoupon", Request.Method.POST, getPramsOFCoupan(), new Helper() {
            @Override
            public void backResponse(String result) {
                E("login response" + result);
                // Builds a fresh parameter map just for logging, so removing the token here leaves
                // the sent request untouched.
                Map<String, String> loggedParams = getPramsOFCoupan();
                loggedParams.remove("auth_token");
                E("login request" + loggedParams);
                try {

                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("status");
                    if (status.equals("200")) {
                        applyCoupanCodeBtn.setEnabled(false);
                        applyCoupanCodeBtn.setText("Verified");
                    } else {
                        ErrorMessage.T(PhotoCakeProductDetailsActivity.this, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    ErrorMessage.T(PhotoCakeProductDetailsActivity.this, "Unknown error");
                }
            }
        });
    }


    /**
     * Coupon check parameters: the coupon name from the extras or the picker, plus the saved auth
     * token.
     */
    private Map<String, String> getPramsOFCoupan() {
        Map<String, String> map = new HashMap<>();

        map.put("coupon_name", coupanName);
        map.put("auth_token", SavedData.getToken());
        return map;
    }


    /**
     * Shows a three-item chooser. Camera and gallery each check their runtime permission on
     * Android 6.0+ and either launch the picker directly or request the missing permission; Cancel
     * only closes the dialog.
     */
    private void selectImage() {
        final CharSequence[] options = {"From Camera", "From Gallery", "Cancel"};
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Please choose an Image");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("From Camera")) {
                    // Runtime permissions exist only from API 23 (M); older devices grant them at
                    // install, so the intent is launched directly.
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
        Intent pickIntent = new Intent();
        pickIntent.setType("image/*");
        pickIntent.setAction(Intent.ACTION_GET_CONTENT);
        Intent chooserIntent = Intent.createChooser(pickIntent, "Select Picture");
        startActivityForResult(chooserIntent, SELECT_FROM_GALLERY);
    }

    /**
     * The result comes back under CAMERA_PIC_REQUEST and is read in onActivityResult from the
     * "data" extra.
     */
    private void cameraIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
        startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);
    }

    /**
     * Requests CAMERA under PERMISSION_REQUEST_CODE (1111).
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
    }

    /**
     * Requests READ_EXTERNAL_STORAGE under REQUEST (1337), a code separate from the camera one.
     */
    private void requestGalleryPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST);
    }

    /**
     * True only when the CAMERA permission is currently granted to this app.
     */
    private boolean checkCameraPermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkGalleryPermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Handles three results: a camera image, a gallery image, and a picked coupon. The two image
     * branches put the picture into userImage, which addToCartApi later reads as the cake photo.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera branch reads the bitmap from the "data" extra and hides the add-image
        // placeholder.
        if (requestCode == CAMERA_PIC_REQUEST && resultCode == RESULT_OK && data != null) {
            Uri imageUri = data.getData();
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            addImageImg.setVisibility(View.GONE);
            userImage.setImageBitmap(bitmap);
        } else if (requestCode == SELECT_FROM_GALLERY && resultCode == RESULT_OK && data != null) {
            Uri imageUri = data.getData();
            addImageImg.setVisibility(View.GONE);
            userImage.setImageURI(imageUri);

        }else if (requestCode == 1 && resultCode == RESULT_OK) {
            ListCoupon listCoupon = (ListCoupon) data.getSerializableExtra("AddressData");
            coupanId = listCoupon.getCouponId();
            coupanName = listCoupon.getCouponName();
            coupanDiscount = Integer.parseInt(listCoupon.getDiscountPer());
            E("coupanDiscount"+coupanDiscount);
            coupanCodeTxtBtn.setText(coupanName);
            applyCoupanCodeBtn.setVisibility(View.VISIBLE);
            productId = data.getStringExtra("productId");
            // Disabling the coupon text stops a second coupon from being picked once one is
            // chosen.
            coupanCodeTxtBtn.setEnabled(false);

        }
    }


    /**
     * Sends the order as a multipart POST: text fields from getParams plus the cake photo from
     * getByteData. A progress dialog stays up until either listener dismisses it, and success
     * ("success" == "1") opens AddToCartActivity with the product, coupon, shown price and unit.
     */
    private void addToCartApi() {
        final Dialog dialog = initProgressDialog(this);
        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST, "https://api.shop.example/hotelresort/api/Api/add_to_cart",
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        // The body is decoded with the platform default charset before being
                        // parsed as JSON.
                        String resultResponse = new String(response.data);
                        E(response.toString());
                        Log.e("updateOn Serverresult", "" + resultResponse);

                        try {
                            JSONObject result = new JSONObject(resultResponse);
                            String status = result.getString("success");

                            if (status.equals("1")) {
                                dialog.dismiss();
                                Bundle bundle = new Bundle();
                                bundle.putString("productId", productId);
                                bundle.putString("coupanName", coupanName);
                                // The price sent on is whatever productPrice currently shows, i.e.
                                // the discounted price of the last selected unit.
                                bundle.putString("productPrice", productPrice.getText().toString());
                                bundle.putString("coupanDiscount", String.valueOf(coupanDiscount));
                                bundle.putString("UnitsValue", String.valueOf(selectedUnit));
                                I(PhotoCakeProductDetailsActivity.this, AddToCartActivity.class, bundle);
                                T(PhotoCakeProductDetailsActivity.this, result.getString("message"));
                            } else {
                                dialog.dismiss();
                                T(PhotoCakeProductDetailsActivity.this, result.getString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("error", "" + e);
                            dialog.dismiss();
                            T(PhotoCakeProductDetailsActivity.this, "Unknown error");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        NetworkResponse networkResponse = error.networkResponse;
                        String errorMessage = "Unknown error";
                        // Dismissed first so the dialog closes on every error path, including the
                        // JSON failures below.
                        dialog.dismiss();
                        if (networkResponse == null) {
                            if (error.getClass().equals(TimeoutError.class)) {
                                errorMessage = "Request timeout";
                            } else if (error.getClass().equals(NoConnectionError.class)) {
                                errorMessage = "Failed to connect server";
                            }
                        } else {
                            String result = new String(networkResponse.data);
                            try {
                                // If the error body is not JSON or lacks "status" or "message",
                                // the JSONException leaves errorMessage as "Unknown error", even
                                // for 404.
                                JSONObject response = new JSONObject(result);
                                Log.e("response Status", String.valueOf(response));
                                String status = response.getString("status");
                                String message = response.getString("message");

                                Log.e("ErrorMessage Status", status);
                                Log.e("ErrorMessage Message", message);

                                // Codes other than 404, 401, 400 and 500 keep the default "Unknown
                                // error".
                                if (networkResponse.statusCode == 404) {
                                    errorMessage = "Resource not found";
                                } else if (networkResponse.statusCode == 401) {
                                    errorMessage = message + " Please login again";
                                } else if (networkResponse.statusCode == 400) {
                                    errorMessage = message + " Check your inputs";
                                } else if (networkResponse.statusCode == 500) {
                                    errorMessage = message + " Something is getting wrong";
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Log.e("nmetwork ", "c d" + e);
                            }
                        }

                        Log.i("ErrorMessage", errorMessage);
                        T(PhotoCakeProductDetailsActivity.this, errorMessage);
                        error.printStackTrace();
                    }
                }) {

            // Read by the multipart request when it builds the body, so the fields reflect the
            // message text, flavour, coupon and unit at send time rather than at click time.
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();

                params.put("auth_token", SavedData.getToken());
                params.put("product_id", productId);
                // The quantity value carries a trailing space, and the server receives it exactly
                // as written.
                params.put("quantity", "1 ");
                params.put("cake_message", messageEdtxt.getText().toString());
                // Holds the first flavour's id by default, or the one the user picked; stays ""
                // when the product has no flavours.
                params.put("ingredient_id", String.valueOf(flavourIdStr));
                params.put("coupan_name", coupanName);
                params.put("coupon_discount_per", String.valueOf(coupanDiscount));
                params.put("unit",String.valueOf(selectedUnit));

                // Logs a copy without the token, while the returned map keeps it for the request.
                Map<String, String> loggedParams = new HashMap<>(params);
                loggedParams.remove("auth_token");
                E("prams : : " + loggedParams);
                return params;
            }

            // Attaches the image in userImage as a PNG part named cake_photo. The file name is the
            // current millisecond count followed by user_image.png, so repeated uploads get
            // distinct names.
            @Override
            protected Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
                try {
                    // If the view holds a drawable that is not a BitmapDrawable, the cast throws,
                    // the catch swallows it, and the request goes out with no photo part.
                    Bitmap imageBitmap = ((BitmapDrawable) userImage.getDrawable()).getBitmap();
                    Log.e("Image_post ", "Image_post" + imageBitmap);
                    if (imageBitmap != null) {
                        params.put("cake_photo", new DataPart(System.currentTimeMillis() + "user_image.png", AppHelper.getFileDataFromDrawable(imageBitmap), "image/png"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return params;
            }
        };
        // The shared queue from VolleySingleton sends the request.
        VolleySingleton.getInstance(this).addToRequestQueue(volleyMultipartRequest);
        // Sets a 20 second timeout with Volley's default retry count and backoff multiplier.
        volleyMultipartRequest.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }


    /**
     * Loads the product by productId and, on status 200, parses the whole response with Gson into
     * example and fills the title, price, rating, description, spinners and the three lists from
     * it. Every outcome handled here stops the refresh spinner.
     */
    private void productDetailsApi() {

        JSONParser jsonParser = new JSONParser(this);
        jsonParser.parseVollyStringRequest("https://api.shop.example/hotelresort/api/Api/productDetails", Request.Method.POST, getPramsForProductDetails(), new Helper() {
            @Override
            public void backResponse(String result) {
                E("productDEtails response" + result);
                E("productDEtails request" + getPramsForProductDetails());
                try {
                    JSONObject resultObject = new JSONObject(result);
                    // The status is read as an int, unlike the string checks in the other requests
                    // here.
                    if (resultObject.getInt("status") == 200) {
                        Gson gson = new Gson();
                        String jsonString = resultObject.toString();
                        example = gson.fromJson(jsonString, Example.class);

                        //Set Product Data
                        RequestOptions options = new RequestOptions()
                                .centerCrop()
                                .error(R.drawable.ic_birthday_cake)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .priority(Priority.HIGH);

                        productTitleTv.setText(example.getProductDetails().getProductName());
                        productPrice.setText(example.getProductDetails().getDiscountedPrice());
                        // The rating must be a numeric string such as "4.5"; anything else throws
                        // NumberFormatException.
                        productRating.setRating(Float.parseFloat(example.getProductDetails().getRating()));
                        // FROM_HTML_MODE_COMPACT exists only from API 24 (N); older devices use
                        // the one-argument fromHtml.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            productDescriptionTv.setText(Html.fromHtml(example.getProductDetails().getDescription(), Html.FROM_HTML_MODE_COMPACT));
                        } else {
                            productDescriptionTv.setText(Html.fromHtml(example.getProductDetails().getDescription()));
                        }
                        //Set Product Units Spinner
                        UnitsAdapter unitsAdapter = new UnitsAdapter(getApplicationContext(),example.getProductDetails().getUnits());
                        // Setting the adapter makes the unit listener fire for position 0, which
                        // sets selectedUnit and replaces the product price shown just above with
                        // unit 0's discounted price.
                        productUnitSp.setAdapter(unitsAdapter);
                        unitsAdapter.notifyDataSetChanged();

                        //Set Product Flavours Spinner
                        if (example.getFlavourArray().size() != 0) {
                            FlavourAdapter flavourAdapter = new FlavourAdapter(getApplicationContext(), example.getFlavourArray());
                            FlavourSp.setAdapter(flavourAdapter);
                            // Defaults the flavour to the first entry because the flavour listener
                            // ignores the automatic first selection.
                            flavourIdStr = example.getFlavourArray().get(0).getId();
                            FlavourSp.setVisibility(View.VISIBLE);
                            flavourLayout.setVisibility(View.VISIBLE);
                            unitsAdapter.notifyDataSetChanged();
                        } else {
                            // Products without flavours hide both the spinner and its container,
                            // leaving flavourIdStr unchanged.
                            FlavourSp.setVisibility(View.GONE);
                            flavourLayout.setVisibility(View.GONE);
                        }

                        //set Frequently bought
                        frequentlyBoughtAdapter = new FrequentTogetherAdapter(PhotoCakeProductDetailsActivity.this, example.getFrequentlyBrought(),productId);
                        // Each list gets its own new layout manager; the field is reassigned for
                        // every list, so it only ends up pointing at the last one created.
                        mLayoutManager = new LinearLayoutManager(getApplicationContext());
                        frequentlyBoughtRv.setLayoutManager(mLayoutManager);
                        frequentlyBoughtRv.setItemAnimator(new DefaultItemAnimator());
                        frequentlyBoughtRv.setAdapter(frequentlyBoughtAdapter);


                        //set Product Similar Product
                        similarPoductAdapter = new SimilarPoductAdapter(PhotoCakeProductDetailsActivity.this, example.getSimilerProduct(),"photocake");
                        // Similar products scroll horizontally; the adapter is given the
                        // "photocake" tag along with the list.
                        mLayoutManager = new LinearLayoutManager(PhotoCakeProductDetailsActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        similarProductRv.setLayoutManager(mLayoutManager);
                        similarProductRv.setItemAnimator(new DefaultItemAnimator());
                        similarProductRv.setAdapter(similarPoductAdapter);

                        //Set Rating Reviews
                        ratingReviewsAdapter = new RatingReviewsAdapter(PhotoCakeProductDetailsActivity.this,example.getReviewsArr());
                        // Reviews use a vertical list.
                        mLayoutManager = new LinearLayoutManager(getApplicationContext());
                        ratingReviewsRv.setLayoutManager(mLayoutManager);
                        ratingReviewsRv.setItemAnimator(new DefaultItemAnimator());
                        ratingReviewsRv.setAdapter(ratingReviewsAdapter);
                        ratingReviewsAdapter.notifyDataSetChanged();

                        swiperefresh.setRefreshing(false);
                    } else {
                        swiperefresh.setRefreshing(false);
                        // A non-200 status shows the server's message and leaves the current views
                        // as they were.
                        ErrorMessage.T(PhotoCakeProductDetailsActivity.this, resultObject.getString("message"));
                    }
                } catch(JSONException e){
                    // Malformed JSON only shows "Unknown error"; the earlier content stays on
                    // screen.
                    swiperefresh.setRefreshing(false);
                    ErrorMessage.T(PhotoCakeProductDetailsActivity.this, "Unknown error");
                }
            }
        });
    }


    /**
     * The details request sends only product_id, so an empty productId is sent as "".
     */
    private Map<String, String> getPramsForProductDetails() {
        Map<String, String> map = new HashMap<>();
        map.put("product_id", productId);
        return map;
    }

    /**
     * Pull-to-refresh re-runs the full load, rebuilding every adapter and resetting the flavour
     * default to the first entry.
     */
    @Override
    public void onRefresh() {
        productDetailsApi();
    }
    /**
     * Public entry point for adding another product to the cart with fixed defaults from
     * getPramsofCart. It only shows the server message and does not open the cart screen.
     */
    public void getFrequrantItem(final String frequentproductId) {
        JSONParser jsonParser = new JSONParser(this);
        jsonParser.parseVollyStringRequest("https://api.shop.example/hotelresort/api/Api/add_to_cart", Request.Method.POST, getPramsofCart(frequentproductId), new Helper() {
            @Override
            public void backResponse(String result) {
                E("updatecart response" + result);
                // Rebuilds the parameters just for logging, so removing the token here does not
                // affect the request already sent.
                Map<String, String> loggedParams = getPramsofCart(frequentproductId);
                loggedParams.remove("auth_token");
                E("updatecart request" + loggedParams);

                try {

                    JSONObject jsonObject = new JSONObject(result);

                    // Success is read from "success" == "1"; either way the server message is
                    // shown, and parse errors are only logged.
                    String success = jsonObject.getString("success");
                    if (success.equals("1")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("productId", frequentproductId);
                        bundle.putString("coupanName", coupanName);
                        bundle.putString("productPrice", productPrice.getText().toString());
                        ErrorMessage.T(PhotoCakeProductDetailsActivity.this, jsonObject.getString("message"));
                    } else {

                        ErrorMessage.T(PhotoCakeProductDetailsActivity.this, jsonObject.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("error", "" + e);
                }
            }
        });
    }


    /**
     * Cart parameters for an extra product. Quantity and unit are fixed at "1", message and
     * ingredient are blank, and the current coupon name and discount are reused.
     */
    private Map<String, String> getPramsofCart(String productId) {
        Map<String, String> map = new HashMap<>();
        map.put("auth_token", SavedData.getToken());
        map.put("product_id", productId);
        map.put("quantity", "1");
        map.put("cake_message", "");
        map.put("ingredient_id", "");
        map.put("coupan_name", coupanName);
        map.put("coupon_discount_per", String.valueOf(coupanDiscount));
        map.put("unit","1");
        // Only the logged copy drops the token; the returned map still carries it.
        Map<String, String> loggedParams = new HashMap<>(map);
        loggedParams.remove("auth_token");
        E("prams : : " + loggedParams);
        return map;
    }
}
