/*
 * Lists the user's orders with pull-to-refresh. onCreateView binds the views, registers the
 * fragment as the SwipeRefreshLayout listener and starts getHistoryAPi; onRefresh repeats that
 * same request. A "200" reply is mapped by Gson onto MyOrderResponse, and its result list is
 * reversed and shown through a new MyOrderAdapter. An empty list, a non-200 status or unparsable
 * JSON hides the refresh layout and shows noDataFoundLayout instead. Every view access in the
 * callback is skipped once getView() is null.
 */
package com.norrotec.hotelrangoli.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.norrotec.hotelrangoli.R;
import com.norrotec.hotelrangoli.Utility.ErrorMessage;
import com.norrotec.hotelrangoli.Utility.Helper;
import com.norrotec.hotelrangoli.Utility.JSONParser;
import com.norrotec.hotelrangoli.Utility.SavedData;
import com.norrotec.hotelrangoli.adapter.MyOrderAdapter;
import com.norrotec.hotelrangoli.model.myOrderModel.MyOrderResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.myOrderRv)
    RecyclerView myOrderRv;
    Unbinder unbinder;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.noDataFoundLayout)
    RelativeLayout noDataFoundLayout;

    MyOrderAdapter myOrderAdapter;
    /**
     * Replaced by each successful response; its result list is reversed in place before it reaches
     * the adapter.
     */
    private MyOrderResponse myOrderResponse;
    RecyclerView.LayoutManager mLayoutManager;
    ArrayList<String> stringArrayList = new ArrayList<>();

    public MyOrderFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Lets a pull gesture call onRefresh, which sends the request again.
        swiperefresh.setOnRefreshListener(this);
        // The refresh spinner cycles through these four colours while it is shown.
        swiperefresh.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);
        getHistoryAPi();
        return view;
    }



    /**
     * Each call builds a fresh parser and request, and the reply is applied to the views bound at
     * the time it arrives.
     */
    private void getHistoryAPi() {
        JSONParser jsonParser = new JSONParser(getActivity());
        jsonParser.parseVollyStringRequest("https://api.example/hotelresort/api/Api/myOrder", Request.Method.POST, getPrams(), new Helper() {
            @Override
            public void backResponse(String response) {
                if (getView() == null) {
                    // The user left the screen: its views are unbound.
                    return;
                }
                ErrorMessage.E("login response" + response);
                ErrorMessage.E("login request" + String.valueOf(getPrams().keySet()));
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("200")) {
                        Gson gson = new Gson();
                        String json = jsonObject.toString();
                        // Gson maps the whole reply, status included, onto MyOrderResponse.
                        myOrderResponse = gson.fromJson(json, MyOrderResponse.class);
                        // A result list of size 0 takes the no-data branch below.
                        if (myOrderResponse.getResult().size() > 0) {
                            // Reverses the list in place, so orders arriving as A, B, C are shown
                            // as C, B, A.
                            Collections.reverse(myOrderResponse.getResult());
                            // A new adapter and layout manager are set on every successful load,
                            // so a refresh rebuilds the list rather than updating the old adapter.
                            myOrderAdapter = new MyOrderAdapter(getActivity(), myOrderResponse.getResult());
                            mLayoutManager = new LinearLayoutManager(getActivity());
                            myOrderRv.setLayoutManager(mLayoutManager);
                            myOrderRv.setItemAnimator(new DefaultItemAnimator());
                            myOrderRv.setAdapter(myOrderAdapter);
                            // Stops the spinner started by a pull-to-refresh.
                            swiperefresh.setRefreshing(false);
                        } else {
                            // Swaps the refresh layout for the no-data layout.
                            swiperefresh.setVisibility(View.GONE);
                            noDataFoundLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ErrorMessage.T(getActivity(), jsonObject.getString("message"));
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
     * Sends the token under the key auth_token, the same key the help request uses.
     */
    private Map<String, String> getPrams() {
        Map<String, String> param = new HashMap<>();
        param.put("auth_token", SavedData.getToken());
        return param;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Called by SwipeRefreshLayout after a pull, and reuses the same request path as the first
     * load.
     */
    @Override
    public void onRefresh() {
        getHistoryAPi();
    }
}
