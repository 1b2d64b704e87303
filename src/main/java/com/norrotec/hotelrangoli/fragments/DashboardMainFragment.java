/*
 * Home screen that loads product categories and banners from the server into a three-column grid
 * and an auto-advancing banner pager. It also fetches the user's profile and caches the raw
 * response. onCreateView binds the views with ButterKnife and starts both requests, while
 * pull-to-refresh repeats only the category request. The callbacks switch between the main,
 * no-data and no-internet layouts, and each branch of the category path stops the refresh spinner.
 * A Timer posts page changes through a Handler, the timer and the indicator listener share the
 * static currentPage, and onDestroyView unbinds the views and cancels the timer.
 */
package com.norrotec.hotelrangoli.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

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
import com.norrotec.hotelrangoli.activity.RoomBookingActivity;
import com.norrotec.hotelrangoli.adapter.DashboardProductListAdapter;
import com.norrotec.hotelrangoli.adapter.ProductImageAdapter;
import com.norrotec.hotelrangoli.adapter.SlidingImageAdapter;
import com.norrotec.hotelrangoli.model.DashboarProductModel;
import com.norrotec.hotelrangoli.model.ProductCategoryModel.ProductCategoryResponseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONException;
import org.json.JSONObject;

public class DashboardMainFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.room_booking_btn)
    ImageButton roomBookingBtn;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.noDataFoundLayout)
    RelativeLayout noDataFoundLayout;
    @BindView(R.id.noInternetFoundLayout)
    RelativeLayout noInternetFoundLayout;
    Unbinder unbinder;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.productCategoryRv)
    RecyclerView productCategoryRv;
    DashboardProductListAdapter dashboardProductListAdapter;
    @BindView(R.id.indicator)
    CircleIndicator indicator;

    private TextView[] dots;
    private ProductCategoryResponseModel productCategoryResponse;
    ArrayList<DashboarProductModel> productModelArrayList = new ArrayList<>();
    /**
     * Set to the same view as pager. The auto-swipe runnables drive it.
     */
    public ViewPager mPager;
    /**
     * Static, so the banner position outlives view recreation and is shared by every instance of
     * this fragment. The timer runnables and the page listeners all write it.
     */
    private static int currentPage = 0;
    /**
     * Read only by init's runnable, which wraps when currentPage equals it.
     */
    private static int NUM_PAGES = 0;
    private static final Integer[] BANNER_IMAGES = {R.drawable.app_banner_first, R.drawable.app_banner_second};
    /**
     * Held in a field so that both onDestroyView and the next successful response can cancel the
     * running Timer.
     */
    private Timer swipeTimer;
    private ArrayList<Integer> ImagesArray = new ArrayList<Integer>();

    public DashboardMainFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dashboard_main, container, false);
        // Must run before any bound field is touched; the returned unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        mPager = view.findViewById(R.id.pager);
        // Both requests start each time the view is created. Their callbacks write to bound views
        // unless the view is gone by then.
        getProductList();
        getProfileApi();
        // The listener is this fragment, so a pull calls onRefresh.
        swiperefresh.setOnRefreshListener(this);
        swiperefresh.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);


        return view;
    }

    @OnClick(R.id.room_booking_btn)

    public void onClick() {
        // Passes RoomBookingActivity with no bundle to ErrorMessage.I.
        ErrorMessage.I(getActivity(), RoomBookingActivity.class, null);

    }

    private void getProductList() {
        // Connectivity is checked before sending; when offline, no request is made and the
        // no-internet layout is shown instead.
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            new JSONParser(getActivity()).parseVollyStringRequest("https://booking.example/resort/api/Api/getcategory", Request.Method.GET, null, new Helper() {

                @Override
                public void backResponse(String response) {
                    if (getView() == null) {
                        // The user left the screen: its views are unbound.
                        return;
                    }
                    ErrorMessage.E("Doctore_Services" + response);
                    try {
                        JSONObject object = new JSONObject(response);
                        if (object.getString("status").equals("200")) {
                            Gson gson = new Gson();
                            String apiResponse = object.toString();
                            // Gson maps the whole JSON object, including the result list and the
                            // banners, onto ProductCategoryResponseModel. The adapter also
                            // receives the raw JSON string.
                            productCategoryResponse = gson.fromJson(apiResponse, ProductCategoryResponseModel.class);
                            ErrorMessage.E("size" + productModelArrayList.size());
                            dashboardProductListAdapter = new DashboardProductListAdapter(getActivity(), productCategoryResponse.getResult(), apiResponse);
                            // Three columns: seven categories fill rows of 3, 3 and 1.
                            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
                            productCategoryRv.setLayoutManager(layoutManager);

                            productCategoryRv.setItemAnimator(new DefaultItemAnimator());
                            productCategoryRv.setAdapter(dashboardProductListAdapter);
                            // A refresh after the offline or no-data layout shows the grid again.
                            mainLayout.setVisibility(View.VISIBLE);
                            noDataFoundLayout.setVisibility(View.GONE);
                            noInternetFoundLayout.setVisibility(View.GONE);

                            swiperefresh.setRefreshing(false);

                            // With an empty banner list the pager keeps its earlier adapter, and
                            // any Timer from an earlier response is neither cancelled nor
                            // replaced. A missing banner list throws here and ends in the catch
                            // below.
                            if (productCategoryResponse.getBanners().size() > 0) {

                                ProductImageAdapter productImageAdapter = new ProductImageAdapter(getActivity(), productCategoryResponse.getBanners());
                                pager.setAdapter(productImageAdapter);
                                // Every banner page stays in memory, so cycling never rebuilds a
                                // page; with 4 banners, up to 4 pages are kept on each side.
                                pager.setOffscreenPageLimit(productCategoryResponse.getBanners().size());
                                // The indicator is attached only for two or more banners, so a
                                // single banner shows no dots.
                                if (productCategoryResponse.getBanners().size()>1) {
                                    indicator.setViewPager(pager);
                                }
                                /*After setting the adapter use the timer */
                                final Handler handler = new Handler();
                                final Runnable Update = new Runnable() {
                                    public void run() {

                                        // Wraps at the banner count. With 3 banners, currentPage
                                        // cycles 0, 1, 2, then back to 0.
                                        if (currentPage >= mPager.getAdapter().getCount()) {
                                            currentPage = 0;
                                        }
                                        // Shows currentPage and then advances it. Starting at 0,
                                        // the pager moves to page 0 and currentPage becomes 1, so
                                        // the next tick moves to page 1.
                                        mPager.setCurrentItem(currentPage++, true);
                                    }
                                };
                                // The Timer fires on a background thread every 5000 ms after an
                                // initial 5000 ms delay. The handler moves the page change onto
                                // its own thread, where views may be touched. Each successful
                                // response cancels the Timer before it and schedules another;
                                // onDestroyView cancels the last.
                                if (swipeTimer != null) {
                                    swipeTimer.cancel();
                                }
                                swipeTimer = new Timer();
                                swipeTimer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        handler.post(Update);
                                    }
                                }, 5000, 5000);
                            }
                            // Set even when there are no banners. A manual swipe stores the chosen
                            // page, so later ticks continue from there instead of from the old
                            // position.
                            indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int i, float v, int i1) {

                                }

                                @Override
                                public void onPageSelected(int i) {
                                    currentPage = i;
                                }

                                @Override
                                public void onPageScrollStateChanged(int i) {

                                }
                            });


                        } else {
                            // Any status other than "200" hides the grid, shows the no-data layout
                            // and passes the server's message to ErrorMessage.T.
                            mainLayout.setVisibility(View.GONE);
                            noDataFoundLayout.setVisibility(View.VISIBLE);
                            noInternetFoundLayout.setVisibility(View.GONE);
                            ErrorMessage.T(getActivity(), object.getString("message"));
                            swiperefresh.setRefreshing(false);
                        }
                    } catch (Exception e) {
                        // Parse or binding failures only stop the spinner; the layouts keep
                        // whatever visibility they already had.
                        ErrorMessage.E("dashboard exception" + e.toString());
                        swiperefresh.setRefreshing(false);
                    }
                }
            });
        } else {
            // Offline: only the no-internet layout is visible, and the spinner is stopped so a
            // pull can be retried.
            mainLayout.setVisibility(View.GONE);
            noDataFoundLayout.setVisibility(View.GONE);
            noInternetFoundLayout.setVisibility(View.VISIBLE);
            swiperefresh.setRefreshing(false);
        }
    }


    /**
     * Drives mPager from the two built-in banner drawables instead of server data, with its own
     * Timer and wrap rule. Each call appends both drawables to ImagesArray again, so a second call
     * leaves four entries.
     */
    private void init() {
        for (int i = 0; i < BANNER_IMAGES.length; i++)
            ImagesArray.add(BANNER_IMAGES[i]);

        mPager.setAdapter(new SlidingImageAdapter(getActivity(), ImagesArray));

        indicator.setViewPager(mPager);

        final float density = getResources().getDisplayMetrics().density;

        NUM_PAGES = BANNER_IMAGES.length;

        // Auto start of viewpager
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                // Wraps on equality with NUM_PAGES, which is 2 here, so currentPage runs 0, 1,
                // then resets to 0.
                if (currentPage == NUM_PAGES) {
                    currentPage = 0;
                }
                mPager.setCurrentItem(currentPage++, true);
            }
        };
        Timer swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 5000, 5000);

        // Pager listener over indicator
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                currentPage = position;

            }

            @Override
            public void onPageScrolled(int pos, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, which is why the callbacks check getView() before
        // touching views. Cancelling the Timer afterwards stops further ticks from being
        // scheduled.
        unbinder.unbind();
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
    }

    // fetches the user profile and caches the raw response

    private void getProfileApi() {
        // Sent as POST with no connectivity check, unlike getProductList.
        new JSONParser(getActivity()).parseVollyStringRequest("https://booking.example/resort/api/Api/getProfile", Request.Method.POST, getProfilePrams(), new Helper() {
            @Override
            public void backResponse(String response) {
                ErrorMessage.E("getProfile" + response);
                // A body that is not JSON, or that has no status, throws JSONException. The empty
                // catch then ignores it, so nothing is stored and no layout changes.
                try {
                    JSONObject object = new JSONObject(response);
                    // Only status "200" shows the main layout (if the user is still on the screen)
                    // and stores the full raw response under PROFILE_RESPONSE. commit writes
                    // synchronously.
                    if (object.getString("status").equals("200")) {
                        // The view check guards only the layout change; the response is still
                        // stored after the user has left the screen.
                        if (getView() != null) {
                            mainLayout.setVisibility(View.VISIBLE);
                        }

                        SavedData.getInstance().edit().putString("PROFILE_RESPONSE", response).commit();

                    } else {
                        ErrorMessage.T(getActivity(), object.getString("message"));
                    }
                } catch (JSONException jsonException) {

                }
            }
        });
    }

    private Map<String, String> getProfilePrams() {
        Map<String, String> param = new HashMap<>();
        // The only parameter is the saved token, sent under the key auth_token.
        param.put("auth_token", SavedData.getToken());
        return param;
    }

    @Override
    public void onRefresh() {
        // Only categories and banners reload here; the profile is fetched once each time the view
        // is created.
        getProductList();
    }
}
