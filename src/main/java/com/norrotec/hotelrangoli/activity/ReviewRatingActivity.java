/*
 * Collects a star rating and a written review for one product, posts them with the saved auth
 * token, and returns the product id to the caller on success. The product id arrives as an intent
 * extra. The rating bar copies its value into selectedRating on every change. The submit click
 * checks both inputs before submitRatingApi sends the map built by getPrams. A reply with status
 * "200" finishes the screen with RESULT_OK; any other reply, or a body that won't parse, leaves
 * the screen open and shows a toast.
 */
package com.norrotec.hotelrangoli.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.norrotec.hotelrangoli.R;
import com.norrotec.hotelrangoli.Utility.ErrorMessage;
import com.norrotec.hotelrangoli.Utility.Helper;
import com.norrotec.hotelrangoli.Utility.JSONParser;
import com.norrotec.hotelrangoli.Utility.SavedData;
import com.norrotec.hotelrangoli.Utility.UserAccount;
import com.norrotec.hotelrangoli.activity.basic.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewRatingActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tool_barLayout)
    RelativeLayout toolBarLayout;
    @BindView(R.id.reviewRating)
    RatingBar reviewRating;
    @BindView(R.id.ratingDescEt)
    EditText ratingDescEt;
    @BindView(R.id.reviewSubmitBtn)
    Button reviewSubmitBtn;
    @BindView(R.id.mainLayout)
    RelativeLayout mainLayout;
    /**
     * 0 means no rating chosen yet. The submit check refuses anything not above 0.
     */
    private float selectedRating=0;
    /**
     * Stays "" when the intent has no extras. It becomes null when extras exist but lack
     * "productId", and that null is then sent as product_id.
     */
    private String productIdStr="";

    @Override
    protected int getContentResId() {
        // The layout id this screen supplies through the BaseActivity hook.
        return R.layout.activity_review_rating;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarWithBackButton("");
        // Must run before the listener below is set, since reviewRating is null until binding
        // fills it.
        ButterKnife.bind(ReviewRatingActivity.this);
        if (getIntent().getExtras()!=null){
            productIdStr=getIntent().getExtras().getString("productId");
        }

        reviewRating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Read from the bar itself. For example, 3.5 stars stores 3.5f, which getPrams
                // later sends as "3.5".
                selectedRating=ratingBar.getRating();
            }
        });
    }


    @OnClick(R.id.reviewSubmitBtn)
    public void onClick() {
        // The rating is checked first, so with neither input set the user only sees "Select
        // rating".
        if (selectedRating>0){
            if (UserAccount.isFilled(ratingDescEt)){
                submitRatingApi();
            } else {
                ErrorMessage.setSnackBar(mainLayout,"Write a description");
            }
        } else  {
            ErrorMessage.setSnackBar(mainLayout,"Select rating");
        }

    }

    private void submitRatingApi() {
        // The callback runs when the reply arrives; the parameters sent are the ones getPrams
        // built at the moment of the call.
        new JSONParser(ReviewRatingActivity.this).
                parseVollyStringRequest("https://backend.example/hotelresort/api/Api/reviewProduct", Request.Method.POST, getPrams(), new Helper() {
                    @Override
                    public void backResponse(String response) {
                        ErrorMessage.E("login response"+response);
                        // the auth token is left out of the logged request
                        Map<String, String> loggedParams = getPrams();
                        loggedParams.remove("auth_token");
                        ErrorMessage.E("login request"+loggedParams);
                        try {
                            JSONObject object = new JSONObject(response);
                            // The status is compared as a string. A missing status key throws
                            // JSONException and falls to the catch below.
                            if (object.getString("status").equals("200")){

                                // The product id is sent back in the result so the caller can tell
                                // which product's reviews changed.
                                Intent returnIntent = new Intent();
                                Bundle bundle=new Bundle();
                                bundle.putString("productId",productIdStr);
                                returnIntent.putExtras(bundle);
                                ReviewRatingActivity.this.setResult(RESULT_OK,returnIntent);
                                ReviewRatingActivity.this.finish();
                            } else {
                                ErrorMessage.T(ReviewRatingActivity.this,object.getString("message"));
                            }
                        } catch (JSONException e) {
                            ErrorMessage.T(ReviewRatingActivity.this, "Unknown error");
                        }
                    }
                });
    }

    /**
     * Rebuilt from the current views on every call. For example, rating 4.0f becomes "4.0" and the
     * review is the raw EditText text.
     */
    private Map<String, String> getPrams() {
        Map<String, String> parms = new HashMap<>();
        parms.put("product_id", productIdStr);
        parms.put("review", ratingDescEt.getText().toString());
        parms.put("rating", String.valueOf(selectedRating));
        parms.put("auth_token", SavedData.getToken());
        return parms;
    }
}
