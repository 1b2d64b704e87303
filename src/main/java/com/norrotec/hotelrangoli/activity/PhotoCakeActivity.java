/*
 * Shows the products of one sub-category in two two-column grids that are filled from one shared
 * list: one grid uses PhotoCakeAdapter and the other UploadPictureAdapter. onCreate reads the
 * category id, the sub-category id and the title from the launching intent, then posts the ids to
 * listProduct. The response callback clears and refills subCategoryModelArrayList and rebuilds
 * both grids from it. An answer with no products, or with a status other than "200", hides the
 * content layout and shows the no-data layout instead. The toggle buttons decide which grid is
 * visible, and the share button sends the title with this app's store page as plain text.
 */
package com.norrotec.hotelrangoli.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.norrotec.hotelrangoli.R;
import com.norrotec.hotelrangoli.Utility.ErrorMessage;
import com.norrotec.hotelrangoli.Utility.Helper;
import com.norrotec.hotelrangoli.Utility.JSONParser;
import com.norrotec.hotelrangoli.activity.basic.BaseActivity;
import com.norrotec.hotelrangoli.adapter.PhotoCakeAdapter;
import com.norrotec.hotelrangoli.adapter.UploadPictureAdapter;
import com.norrotec.hotelrangoli.model.CoSubCategoryModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "photo cake" sub-category: its products as photo cakes (→ product details) or as cakes with
 * the user's own picture (→ photo-cake details), one list at a time, switched by the two buttons.
 */
public class PhotoCakeActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tool_barLayout)
    RelativeLayout toolBarLayout;
    @BindView(R.id.photoCakeTxtBtn)
    TextView photoCakeTxtBtn;
    @BindView(R.id.uploadPictureTxtBtn)
    TextView uploadPictureTxtBtn;
    @BindView(R.id.photoCakeRv)
    RecyclerView photoCakeRv;
    @BindView(R.id.uploadPictureRv)
    RecyclerView uploadPictureRv;
    @BindView(R.id.noDataFoundLayout)
    RelativeLayout noDataFoundLayout;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.shareTxtBtn)
    TextView shareTxtBtn;

    /**
     * Filled only in the listProduct callback, and the same list object is passed to both
     * adapters, so both grids are built from the same products.
     */
    ArrayList<CoSubCategoryModel> subCategoryModelArrayList = new ArrayList<>();
    /**
     * Set once in onCreate from the extras. The two ids go into every listProduct request; the
     * name becomes the page title and the start of the shared text.
     */
    private String categoryIdStr, subCategoryIdStr, productNameStr;

    @Override
    protected int getContentResId() {
        return R.layout.activity_photo_cake;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The toolbar title is left empty because the product name goes into pageTitleTv just
        // below.
        setToolbarWithBackButton("");
        Bundle bundle = getIntent().getExtras();
        // The keys categoryID, subcategoryID and productName must match the ones the launching
        // screen puts in its bundle; a missing key leaves its field null.
        categoryIdStr = bundle.getString("categoryID");
        subCategoryIdStr = bundle.getString("subcategoryID");
        productNameStr = bundle.getString("productName");
        ((TextView) findViewById(R.id.pageTitleTv)).setText(productNameStr);
        // The request runs once per onCreate, so a recreated activity asks the server again rather
        // than reusing earlier results.
        getProductList();
    }

    private void getProductList() {
        new JSONParser(this).parseVollyStringRequest("https://api-server.example/resort/api/Api/listProduct", Request.Method.POST, getProductParams(), new Helper() {
            @Override
            public void backResponse(String response) {
                ErrorMessage.E("photo cake products" + response);
                try {
                    // The list is cleared first so that a repeated answer replaces the products
                    // instead of adding to the old ones.
                    subCategoryModelArrayList.clear();
                    JSONObject jsonObject = new JSONObject(response);
                    // Only a status equal to "200" fills the grids; any other value takes the
                    // no-data branch and shows the server's message.
                    if (jsonObject.getString("status").equals("200")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Every field is read with getString, so a product missing any of
                            // these keys throws JSONException. That ends the loop and skips the
                            // grid setup below.
                            JSONObject productJson = jsonArray.getJSONObject(i);
                            CoSubCategoryModel subCategoryModel = new CoSubCategoryModel();
                            subCategoryModel.setProduct_id(productJson.getString("product_id"));
                            subCategoryModel.setDescription(productJson.getString("description"));
                            subCategoryModel.setName(productJson.getString("product_name"));
                            subCategoryModel.setImage(productJson.getString("image"));
                            subCategoryModel.setDiscounted_price(productJson.getString("discounted_price"));
                            subCategoryModel.setRating(productJson.getString("rating"));
                            subCategoryModel.setReview(productJson.getString("review"));
                            subCategoryModel.setStatus(productJson.getString("status"));
                            subCategoryModelArrayList.add(subCategoryModel);
                        }
                        // A "200" answer whose result array is empty still ends on the no-data
                        // layout.
                        if (subCategoryModelArrayList.size() > 0) {
                            mainLayout.setVisibility(View.VISIBLE);
                            noDataFoundLayout.setVisibility(View.GONE);
                            // The layout manager, animator and adapter are created anew on each
                            // answer, and both grids get two columns.
                            photoCakeRv.setLayoutManager(new GridLayoutManager(PhotoCakeActivity.this, 2));
                            photoCakeRv.setItemAnimator(new DefaultItemAnimator());
                            photoCakeRv.setAdapter(new PhotoCakeAdapter(PhotoCakeActivity.this, subCategoryModelArrayList));
                            uploadPictureRv.setLayoutManager(new GridLayoutManager(PhotoCakeActivity.this, 2));
                            uploadPictureRv.setItemAnimator(new DefaultItemAnimator());
                            uploadPictureRv.setAdapter(new UploadPictureAdapter(PhotoCakeActivity.this, subCategoryModelArrayList));
                        } else {
                            mainLayout.setVisibility(View.GONE);
                            noDataFoundLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mainLayout.setVisibility(View.GONE);
                        noDataFoundLayout.setVisibility(View.VISIBLE);
                        ErrorMessage.T(PhotoCakeActivity.this, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    // After a parse failure the list may already be cleared or only partly
                    // refilled, but the adapters and the visibility of the layouts are left as
                    // they were.
                    ErrorMessage.E("photo cake exception" + e.toString());
                }
            }
        });
    }

    /**
     * The ids come from the fields set in onCreate, so this must not run before the extras have
     * been read.
     */
    private Map<String, String> getProductParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("sub_category_id", subCategoryIdStr);
        params.put("category_id", categoryIdStr);
        return params;
    }

    /**
     * The first two buttons only change which grid is visible and send no request; after either
     * tap, one grid is shown and the other is gone.
     */
    @OnClick({R.id.photoCakeTxtBtn, R.id.uploadPictureTxtBtn, R.id.shareTxtBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.photoCakeTxtBtn:
                photoCakeRv.setVisibility(View.VISIBLE);
                uploadPictureRv.setVisibility(View.GONE);
                break;
            case R.id.uploadPictureTxtBtn:
                photoCakeRv.setVisibility(View.GONE);
                uploadPictureRv.setVisibility(View.VISIBLE);
                break;
            case R.id.shareTxtBtn:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The shared text is the page title, a space, and the store page built from
                // getPackageName(), so the page follows the installed package name.
                shareIntent.putExtra(Intent.EXTRA_TEXT, productNameStr + " https://play.google.com/store/apps/details?id=" + getPackageName());
                // createChooser asks the user to pick an app each time, instead of using a
                // remembered default.
                startActivity(Intent.createChooser(shareIntent, "Share via"));
                break;
        }
    }
}
