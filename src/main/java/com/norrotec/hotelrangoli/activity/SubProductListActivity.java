/*
 * Shows a two-column grid of products from a POST request filtered by either a subcategory id or a
 * category id taken from the launching intent. The screen also has swipe-to-refresh, an inline
 * search filter, a category picker dialog and a cart summary bar. onCreate reads the extras and
 * starts the first load. getProductList rebuilds the shared subCategoryModelArrayList and a new
 * adapter from each response, and onRefresh and According_menu call it again with the current ids.
 * The cart count is kept in SavedData: getQuantity writes it, and onPrepareOptionsMenu reads it
 * back for the toolbar badge after invalidateOptionsMenu.
 */
package com.norrotec.hotelrangoli.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.norrotec.hotelrangoli.Utility.SavedData;
import com.norrotec.hotelrangoli.activity.basic.BaseActivity;
import com.norrotec.hotelrangoli.adapter.Menu_Adapter;
import com.norrotec.hotelrangoli.adapter.SubProductListAdapter;
import com.norrotec.hotelrangoli.model.CoSubCategoryModel;
import com.norrotec.hotelrangoli.model.GetSubCategoryModel.ProductRespnse;
import com.norrotec.hotelrangoli.model.ProductCategoryModel.ProductCategoryResponseModel;
import com.norrotec.hotelrangoli.model.ProductCategoryModel.ProductCategoryResult;
import com.norrotec.hotelrangoli.notification.NotificationCountSetClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnRefreshListener so the swipe layout can call onRefresh on this activity directly.
 */
public class SubProductListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.subProductRv)
    RecyclerView subProductRv;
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
    @BindView(R.id.cart_item_tv)
    TextView cartItemTv;
    @BindView(R.id.view_cart_tv)
    TextView viewCartTv;
    @BindView(R.id.view_cart_layout)
    LinearLayout viewCartLayout;
    @BindView(R.id.category_menu_tv)
    TextView categoryMenuTv;
    @BindView(R.id.searchView1)
    SearchView searchView1;
    SubProductListAdapter subProductListAdapter;
    /**
     * Static, so it is shared by every instance of this activity; onCreate and
     * onPrepareOptionsMenu both overwrite it from SavedData.
     */
    public static int notificationCountCart;
    /**
     * Backing list for the product grid; it is filled only in the success branch of
     * getProductList, so a non-empty list means an adapter has already been built from it.
     */
    ArrayList<CoSubCategoryModel> subCategoryModelArrayList = new ArrayList<>();
    private ProductRespnse productListModel;
    /**
     * At most one of the two ids is set to a real value by onCreate or According_menu; both are
     * sent with every request, and the unused one stays "0".
     */
    private String subCategoryIdStr = "0", subCategoryNameStr, productForStr = "", productCategoryID = "0";
    /**
     * Kept as a field because the category dialog reads its "AllData" extra later, on each tap of
     * the menu button.
     */
    Bundle bundle;
    private Menu optionsMenu;

    @Override
    protected int getContentResId() {
        return R.layout.activity_sub_product_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolbarWithBackButton("");
        // parseInt throws NumberFormatException unless the saved count is a decimal integer
        // string, which is why getQuantity stores it through String.valueOf.
        notificationCountCart = Integer.parseInt(SavedData.getAddToCart_Count());
        ErrorMessage.E("Add to Cart" + notificationCountCart);
        NotificationCountSetClass.setNotifyCount(notificationCountCart);
        bundle = getIntent().getExtras();
        if (bundle != null) {
            productForStr = bundle.getString("productFor");
            pageTitleTv.setText(bundle.getString("productName"));
            // categoryID wins when both extras are present; for example categoryID "7" makes
            // getProductParams send sub_category_id "7" and category_id "0".
            if (bundle.getString("categoryID") != null) {
                subCategoryIdStr = bundle.getString("categoryID");
                productCategoryID = "0";
            } else if (bundle.getString("productCategoryID") != null) {
                subCategoryIdStr = "0";
                productCategoryID = bundle.getString("productCategoryID");
            }
        }
        swiperefresh.setOnRefreshListener(this);
        swiperefresh.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        // The request is asynchronous, so the grid stays empty until backResponse runs; the search
        // listener below is attached before any data arrives.
        getProductList();

        // Hidden until the search toolbar item is chosen in onOptionsItemSelected.
        searchView1.setVisibility(View.GONE);
        searchView1.setQueryHint("Search by Product name...");
        searchView1.setFocusable(true);
        searchView1.setEnabled(true);

        searchView1.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                if (s.length() != 0) {
                    // The size check also guards the adapter: the list is only non-empty after
                    // getProductList has assigned subProductListAdapter.
                    if (subCategoryModelArrayList.size() > 0) {
                        subProductListAdapter.getFilter().filter(s);
                    } else {
                        subProductRv.setVisibility(View.GONE);
                    }
                } else {
                    // Empty query: rebuild the grid with the full product list
                    if (subCategoryModelArrayList.size() > 0) {
                        subProductRv.setVisibility(View.VISIBLE);
                        // Building a new adapter from the full list replaces the adapter that
                        // getFilter was applied to, so all products show again.
                        subProductListAdapter = new SubProductListAdapter(SubProductListActivity.this, subCategoryModelArrayList, productForStr, ImageLoader.getInstance());
                        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);
                        subProductRv.setLayoutManager(layoutManager);
                        subProductRv.setItemAnimator(new DefaultItemAnimator());
                        subProductRv.setAdapter(subProductListAdapter);
                        subProductListAdapter.notifyDataSetChanged();
                    } else {
                        subProductRv.setVisibility(View.GONE);
                    }
                }
                return false;
            }
        });
        searchView1.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                ErrorMessage.E("searchView1" + "searchView1 clear a view");
                return false;
            }
        });

        categoryMenuTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu button stays hidden while the dialog is open; setCancelable(false)
                // leaves the close image and According_menu as the paths here that dismiss it and
                // show the button again.
                categoryMenuTv.setVisibility(View.GONE);
                CategoryDialog = new Dialog(SubProductListActivity.this);
                CategoryDialog.setContentView(R.layout.bottom_sheet_layout);
                CategoryDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                CategoryDialog.setCancelable(false);
                menuRv = CategoryDialog.findViewById(R.id.menu_Rv);
                ImageView closeImg = CategoryDialog.findViewById(R.id.close_popup_img);
                try {
                    Gson gson = new Gson();
                    // The category list is parsed from the "AllData" extra each time the dialog
                    // opens; if this throws, the exception is caught and the dialog still shows,
                    // without a list.
                    ProductCategoryResponseModel productCategoryResponseModel = gson.fromJson(bundle.getString("AllData"), ProductCategoryResponseModel.class);

                    List<ProductCategoryResult> categoryResults = productCategoryResponseModel.getResult();
                    Menu_Adapter menuAdapter = new Menu_Adapter(SubProductListActivity.this,
                            categoryResults
                    );
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(SubProductListActivity.this);
                    menuRv.setLayoutManager(layoutManager);
                    menuRv.setItemAnimator(new DefaultItemAnimator());
                    menuRv.setAdapter(menuAdapter);
                    ErrorMessage.E("subCategoryIdStr" + subCategoryIdStr);
                } catch (Exception exception) {

                }


                closeImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CategoryDialog.dismiss();
                        categoryMenuTv.setVisibility(View.VISIBLE);
                    }
                });
                CategoryDialog.show();
            }
        });

    }

    /**
     * Created on each tap of the menu button and dismissed in According_menu, so it is null until
     * the dialog has been opened once.
     */
    private Dialog CategoryDialog;
    RecyclerView menuRv;

    // Closes the category dialog and reloads the products of the chosen category
    public void According_menu(String categoryID, String pageTitle) {
        // subCategoryIdStr is reset so the reload filters by category only; if the dialog was
        // never opened, dismiss throws and the catch skips the title change and the reload.
        try {
            CategoryDialog.dismiss();
            categoryMenuTv.setVisibility(View.VISIBLE);
            subCategoryIdStr = "0";
            productCategoryID = categoryID;
            pageTitleTv.setText(pageTitle);
            getProductList();
        } catch (Exception e) {

        }
    }


    private void getProductList() {
        JSONParser jsonParser = new JSONParser(this);
        // Both ids go as POST params from getProductParams; the Helper callback receives the raw
        // response string.
        jsonParser.parseVollyStringRequest("https://api-server.example/resort/api/Api/listProduct", Request.Method.POST, getProductParams(), new Helper() {
            @Override
            public void backResponse(String response) {
                ErrorMessage.E("Doctore_Services" + response);
                ErrorMessage.E("getParams" + getProductParams());
                try {
                    // Cleared first so each refresh replaces the list instead of appending to it.
                    subCategoryModelArrayList.clear();
                    JSONObject jsonObject = new JSONObject(response);
                    // status is compared as a string, so the response must carry it as "200" text
                    // or as a number that getString renders as 200.
                    if (jsonObject.getString("status").equals("200")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject productJson = jsonArray.getJSONObject(i);
                            CoSubCategoryModel subCategoryModel = new CoSubCategoryModel();
                            // getString throws JSONException when a key is missing, which ends the
                            // loop and jumps to the catch with the list holding only the items
                            // read so far.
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
                        ErrorMessage.E("size" + subCategoryModelArrayList.size());
                        // A new adapter and a two-column GridLayoutManager are set on every
                        // successful load, even one with zero items.
                        subProductListAdapter = new SubProductListAdapter(SubProductListActivity.this, subCategoryModelArrayList, productForStr, ImageLoader.getInstance());
                        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);
                        subProductRv.setLayoutManager(layoutManager);
                        subProductRv.setItemAnimator(new DefaultItemAnimator());
                        subProductRv.setAdapter(subProductListAdapter);
                        subProductListAdapter.notifyDataSetChanged();
                        mainLayout.setVisibility(View.VISIBLE);
                        noDataFoundLayout.setVisibility(View.GONE);
                        swiperefresh.setRefreshing(false);
                    } else {
                        // Any status other than "200" swaps the grid for the no-data layout and
                        // passes the server's message to ErrorMessage.T; every branch, the catch
                        // included, stops the refresh spinner.
                        mainLayout.setVisibility(View.GONE);
                        noDataFoundLayout.setVisibility(View.VISIBLE);
                        ErrorMessage.T(SubProductListActivity.this, jsonObject.getString("message"));
                        swiperefresh.setRefreshing(false);
                    }
                } catch (JSONException e) {
                    ErrorMessage.E("dashboard exception" + e.toString());
                    swiperefresh.setRefreshing(false);
                }
            }
        });
    }


    /**
     * Both keys are always sent; the unused one is "0", as set in onCreate or According_menu.
     */
    private Map<String, String> getProductParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("sub_category_id", subCategoryIdStr);
        params.put("category_id", productCategoryID);
        return params;
    }

    @Override
    public void onRefresh() {
        // Reloads with the current ids, so after a menu pick a swipe keeps the chosen category.
        getProductList();
    }

    /**
     * Persists quantity as the saved cart count and shows it with totPrice in the bar; for example
     * quantity 3 and totPrice "450" show "Total 3 Items |  ₹450".
     */
    public void getQuantity(int quantity, String totPrice, String productId) {
        viewCartLayout.setVisibility(View.VISIBLE);
        SavedData.saveAddToCart_Count(String.valueOf(quantity));
        cartItemTv.setText("Total " + quantity + " Items |  ₹" + totPrice);
        // The menu is prepared again, so the cart badge shows the new count
        invalidateOptionsMenu();
    }

    @OnClick(R.id.view_cart_tv)
    public void onClick() {
        ErrorMessage.I(this, AddToCartActivity.class, null);
    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Kept so onOptionsItemSelected can hide the search item.
        optionsMenu = menu;
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem menuItem = menu.findItem(R.id.action_cart);
        // Runs again after each invalidateOptionsMenu, so the badge is refreshed from SavedData
        // rather than from the static field; the notification item is always hidden here.
        menu.findItem(R.id.action_notification).setVisible(false);
        notificationCountCart = Integer.parseInt(SavedData.getAddToCart_Count());
        NotificationCountSetClass.setAddToCart(SubProductListActivity.this, menuItem, notificationCountCart);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        if (id == R.id.action_cart) {
            ErrorMessage.I(SubProductListActivity.this, AddToCartActivity.class, null);
            return true;
        }
        // Shows the inline search view already expanded and hides the toolbar search item while it
        // is in use.
        if (id == R.id.action_search) {
            searchView1.setVisibility(View.VISIBLE);
            searchView1.onActionViewExpanded();
            searchView1.setQueryHint("Search by Product name...");
            searchView1.setFocusable(true);
            searchView1.setEnabled(true);
            optionsMenu.findItem(R.id.action_search).setVisible(false);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }


}
