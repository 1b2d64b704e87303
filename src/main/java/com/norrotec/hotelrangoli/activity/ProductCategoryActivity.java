/*
 * Shows the sub-categories of one product category in a two-column grid, with a side menu that can
 * switch which category is shown. onCreate reads the category id, the title and a JSON list of
 * categories from the intent, builds the menu, and starts a POST request. The same request runs
 * again on pull-to-refresh and from According_menu. Each successful response replaces the grid
 * adapter, while a non-200 status swaps the content for a no-data layout. categoryIDStr and
 * categoryNameStr are the shared state that every reload reads.
 */
package com.norrotec.hotelrangoli.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.norrotec.hotelrangoli.R;
import com.norrotec.hotelrangoli.Utility.ErrorMessage;
import com.norrotec.hotelrangoli.Utility.Helper;
import com.norrotec.hotelrangoli.Utility.JSONParser;
import com.norrotec.hotelrangoli.activity.basic.BaseActivity;
import com.norrotec.hotelrangoli.adapter.Menu_Adapter;
import com.norrotec.hotelrangoli.adapter.ProductCategoryAdapter;
import com.norrotec.hotelrangoli.model.DashboarProductModel;
import com.norrotec.hotelrangoli.model.GetSubCategoryModel.ProductRespnse;
import com.norrotec.hotelrangoli.model.ProductCategoryModel.ProductCategoryResponseModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ProductCategoryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.categoryRv)
    RecyclerView categoryRv;
    @BindView(R.id.tool_barLayout)
    RelativeLayout toolBarLayout;
    @BindView(R.id.pageTitleTv)
    TextView pageTitleTv;
    @BindView(R.id.noDataFoundLayout)
    RelativeLayout noDataFoundLayout;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;

    @BindView(R.id.menu_Rv)
    RecyclerView menuRv;
    @BindView(R.id.slide_layout)
    RelativeLayout slideLayout;

    ArrayList<String> stringList = new ArrayList<>();

    /**
     * Sent as category_id on every request, and replaced by the intent extra and by menu
     * selections.
     */
    private String categoryIDStr = "";
    private ProductRespnse productRespnse;
    private ArrayList<DashboarProductModel> productModelArrayList = new ArrayList<>();
    private String categoryNameStr;
    /**
     * Created anew on each successful load rather than updated in place.
     */
    ProductCategoryAdapter productCategoryAdapter;


    @Override
    protected int getContentResId() {
        return R.layout.activity_product_category;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before any use of the @BindView fields, such as menuRv and
        // swiperefresh below.
        ButterKnife.bind(this);
        setToolbarWithBackButton("");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            categoryIDStr = bundle.getString("categoryID");
            categoryNameStr = bundle.getString("productName");

          // AllData carries the menu's categories as JSON text. Gson maps it onto
          // ProductCategoryResponseModel, and its result list becomes the menu's items.
          ProductCategoryResponseModel  responseModel = new Gson().fromJson(bundle.getString("AllData"), ProductCategoryResponseModel.class);

            Menu_Adapter adapter = new Menu_Adapter(this, responseModel.getResult());
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            menuRv.setLayoutManager(layoutManager);
            menuRv.setItemAnimator(new DefaultItemAnimator());
            menuRv.setAdapter(adapter);
        }
        swiperefresh.setOnRefreshListener(this);
        // The refresh spinner cycles through these four colours while loading.
        swiperefresh.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        // The first load runs even when the intent has no extras, with categoryIDStr left at its
        // initial value.
        getProductList();


        /*creating the instance of bottom sheet behavior and adding bottomSheetCallback*/

        BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View view, int newState) {
            }

            @Override
            public void onSlide(View view, float v) {
            }
        };

        //add the bottom sheet callback to the bottom sheet behavior
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(slideLayout);
        // Both callback methods are empty, so state changes and slides of the sheet trigger
        // nothing. BottomSheetBehavior.from above throws unless slideLayout is a child of a
        // CoordinatorLayout that carries a bottom sheet behavior.
        bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback);



    }
    private void getProductList() {
        // The response comes back to the Helper callback as a raw string. The URL is fixed, and
        // only the category id changes between calls.
        new JSONParser(ProductCategoryActivity.this).parseVollyStringRequest("https://api.example/hotelresort/api/Api/get_subcategory", Request.Method.POST, getPrams(), new Helper() {
            @Override
            public void backResponse(String response) {
                ErrorMessage.E("Doctore_Services" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString coerces a numeric status to text, so both 200 and "200" match. A
                    // missing status throws into the catch below.
                    if (jsonObject.getString("status").equals("200")) {
                        Gson gson = new Gson();
                        String json = jsonObject.toString();
                        // The whole response object is turned back into text and mapped by Gson,
                        // so ProductRespnse receives exactly the fields the server sent.
                        productRespnse = gson.fromJson(json, ProductRespnse.class);
                        ErrorMessage.E("size" + productModelArrayList.size());
                        // Reverses the list in place before display, so the last entry in the
                        // response is shown first; for items A, B, C the grid shows C, B, A.
                        Collections.reverse(productRespnse.getListCategory());
                        productCategoryAdapter = new ProductCategoryAdapter(ProductCategoryActivity.this, productRespnse.getListCategory(), categoryNameStr, categoryIDStr);
                        // Two columns: with five sub-categories the grid fills three rows, and the
                        // last row holds one cell.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(),2);
                        categoryRv.setLayoutManager(gridLayoutManager);
                        categoryRv.setItemAnimator(new DefaultItemAnimator());
                        categoryRv.setAdapter(productCategoryAdapter);
                        mainLayout.setVisibility(View.VISIBLE);
                        noDataFoundLayout.setVisibility(View.GONE);
                        swiperefresh.setRefreshing(false);

                    } else {
                        // Any status other than 200 hides the grid and shows the no-data layout,
                        // and the server's message is passed to ErrorMessage.T.
                        mainLayout.setVisibility(View.GONE);
                        noDataFoundLayout.setVisibility(View.VISIBLE);
                        ErrorMessage.T(ProductCategoryActivity.this, jsonObject.getString("message"));
                        swiperefresh.setRefreshing(false);
                    }
                } catch (Exception e) {
                    // Parse errors only stop the spinner, so the grid and no-data layout keep
                    // whatever visibility they had.
                    ErrorMessage.E("dashboard exception" + e.toString());
                    swiperefresh.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Builds the POST body with a single category_id entry taken from the current state.
     */
    private Map<String, String> getPrams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("category_id", categoryIDStr);
        return params;
    }

    @Override
    public void onRefresh() {
        // Refresh repeats the last request, so it reloads whichever category the menu selected
        // most recently.
        getProductList();
    }

    // A tap in the side menu (Menu_Adapter) loads that category's sub-categories
    public void According_menu(String categoryID, String pageTitle) {
        categoryIDStr = categoryID;
        categoryNameStr = pageTitle;
        getProductList();
    }
}
