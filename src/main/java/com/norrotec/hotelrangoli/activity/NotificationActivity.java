/*
 * Shows the user's notification remarks in a swipe-to-refresh list, or a no-data layout when there
 * are none. The remarks come from a POST that carries the saved token. onCreate binds the views
 * and starts the first fetch, and every swipe calls the same fetch again. The response callback
 * builds a new adapter and layout manager each time, so a refresh replaces the list. A status
 * other than "200" or a JSON parse failure hides the list and shows the no-data layout instead.
 */
package com.norrotec.hotelrangoli.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.norrotec.hotelrangoli.R;
import com.norrotec.hotelrangoli.Utility.ErrorMessage;
import com.norrotec.hotelrangoli.Utility.Helper;
import com.norrotec.hotelrangoli.Utility.JSONParser;
import com.norrotec.hotelrangoli.Utility.SavedData;
import com.norrotec.hotelrangoli.activity.basic.BaseActivity;
import com.norrotec.hotelrangoli.adapter.NotificationAdapter;
import com.norrotec.hotelrangoli.model.NotificationModel.Example;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * These three fields are filled by ButterKnife.bind in onCreate and stay null until that call.
     */
    @BindView(R.id.notification_history_rtv)
    RecyclerView notificationHistoryRtv;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.noDataFoundLayout)
    RelativeLayout noDataFoundLayout;

    @Override
    protected int getContentResId() {
        return R.layout.activity_notification;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarWithBackButton("");
        // Binding has to come before the listener and colour setup below, since swiperefresh is
        // null until it runs.
        ButterKnife.bind(this);
        swiperefresh.setOnRefreshListener(this);
        swiperefresh.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        // First load on entry; onRefresh reuses the same call for each pull-to-refresh.
        getNotificationHistoryAPi();
    }

    @Override
    public void onRefresh() {
        getNotificationHistoryAPi();
    }

    /**
     * Hands the URL, method and token map to JSONParser, and handles the reply in the Helper
     * callback.
     */
    private void getNotificationHistoryAPi() {
        JSONParser parser = new JSONParser(this);
        parser.parseVollyStringRequest("https://backend.example/hotelresort/api/Api/getremarkbyuserid",
                Request.Method.POST, getPrams(), new Helper() {
            @Override
            public void backResponse(String response) {
                ErrorMessage.E("login response" + response);
                // getPrams builds a new map on each call, so this logs the keys of a fresh map
                // rather than the one that was sent.
                ErrorMessage.E("login request" + getPrams().keySet());
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException when "status" is absent, which sends control
                    // to the catch block below.
                    if (jsonObject.getString("status").equals("200")) {
                        // Gson re-reads the whole response into Example; only its remark list is
                        // used after this.
                        Example example = new Gson().fromJson(jsonObject.toString(), Example.class);
                        if (example.getRemark().size() > 0) {
                            // Reverses the list in place, so the adapter gets the reversed order:
                            // remarks [a, b, c] are shown as c, b, a.
                            Collections.reverse(example.getRemark());
                            // Each successful response gets a fresh adapter, so a refresh replaces
                            // the rows instead of adding to them.
                            NotificationAdapter adapter = new NotificationAdapter(NotificationActivity.this, example.getRemark());
                            LinearLayoutManager layoutManager = new LinearLayoutManager(NotificationActivity.this);
                            notificationHistoryRtv.setLayoutManager(layoutManager);
                            notificationHistoryRtv.setItemAnimator(new DefaultItemAnimator());
                            notificationHistoryRtv.setAdapter(adapter);
                            // Stops the spinner that a swipe started.
                            swiperefresh.setRefreshing(false);
                        } else {
                            swiperefresh.setVisibility(View.GONE);
                            noDataFoundLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // "message" is read the same way as "status", so a missing key also ends
                        // up in the catch.
                        ErrorMessage.T(NotificationActivity.this, jsonObject.getString("message"));
                        swiperefresh.setRefreshing(false);
                        swiperefresh.setVisibility(View.GONE);
                        noDataFoundLayout.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    swiperefresh.setRefreshing(false);
                    ErrorMessage.E("JSONExcetion" + e.toString());
                    swiperefresh.setVisibility(View.GONE);
                    noDataFoundLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Each call builds a new map holding only the token read from SavedData.
     */
    private Map<String, String> getPrams() {
        Map<String, String> params = new HashMap<>();
        params.put("token", SavedData.getToken());
        return params;
    }
}
