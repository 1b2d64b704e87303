/*
 * Shows coupon offers in two lists filled from one request. onCreateView binds the views and calls
 * getOffersWithCoupansList. On a "200" reply, Gson maps the JSON onto CoupanResponse; its top
 * offers go into a horizontal offersRv and its coupon list into a vertical codeOfferRv. A non-200
 * status or a JSON error hides mainLayout and shows noDataFoundLayout. Unlike the help and order
 * requests, the token is sent under the key token.
 */
package com.norrotec.hotelrangoli.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.norrotec.hotelrangoli.adapter.OfferCodeAdapter;
import com.norrotec.hotelrangoli.adapter.OfferFragmentAdapter;
import com.norrotec.hotelrangoli.model.TopCoupanOfferMode.CoupanResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OfferFragment extends Fragment {

    @BindView(R.id.offersRv)
    RecyclerView offersRv;
    @BindView(R.id.codeOfferRv)
    RecyclerView codeOfferRv;
    @BindView(R.id.noDataFoundLayout)
    RelativeLayout noDataFoundLayout;
    @BindView(R.id.noInternetFoundLayout)
    RelativeLayout noInternetFoundLayout;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    OfferFragmentAdapter offerFragmentAdapter;
    private ArrayList<String> stringList = new ArrayList<>();
    OfferCodeAdapter offerCodeAdapter;
    /**
     * Holds the last successful reply, from which both adapters take their lists.
     */
    private CoupanResponse coupanResponse;

    public OfferFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offer, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Called after binding, so the callback finds the fields set unless the view has since
        // been destroyed.
        getOffersWithCoupansList();


        return view;


    }


    private void getOffersWithCoupansList() {
        JSONParser jsonParser = new JSONParser(getActivity());
        jsonParser.parseVollyStringRequest("https://api.example/hotelresort/api/Api/listCoupon", Request.Method.POST, getPrams(), new Helper() {
            @Override
            public void backResponse(String response) {
                if (getView() == null) {
                    // The user left the screen: its views are unbound.
                    return;
                }
                ErrorMessage.E("coupan response" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing status key throws JSONException and lands in the catch below,
                    // which gives the same empty-state screen as a non-200 status.
                    if (jsonObject.getString("status").equals("200")) {
                        Gson gson = new Gson();
                        String json = jsonObject.toString();
                        coupanResponse = gson.fromJson(json, CoupanResponse.class);
                        offerFragmentAdapter = new OfferFragmentAdapter(getActivity(), coupanResponse.getTopOffers());
                        // Horizontal and not reversed, so the first top offer sits at the start
                        // edge.
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
                        offersRv.setLayoutManager(mLayoutManager);
                        offersRv.setItemAnimator(new DefaultItemAnimator());
                        offersRv.setAdapter(offerFragmentAdapter);

                        offerCodeAdapter = new OfferCodeAdapter(getActivity(), coupanResponse.getListCoupon());
                        // The one-argument LinearLayoutManager is vertical, so the coupon codes
                        // stack one under another.
                        LinearLayoutManager codeOfferLayoutManager = new LinearLayoutManager(getActivity());
                        codeOfferRv.setLayoutManager(codeOfferLayoutManager);
                        codeOfferRv.setItemAnimator(new DefaultItemAnimator());
                        codeOfferRv.setAdapter(offerCodeAdapter);
                    } else {
                        // Shows the empty state in place of mainLayout before handing the server
                        // message to ErrorMessage.T.
                        noDataFoundLayout.setVisibility(View.VISIBLE);
                        mainLayout.setVisibility(View.GONE);
                        ErrorMessage.T(getActivity(), jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ErrorMessage.E("JSONExcetion" + e.toString());
                    noDataFoundLayout.setVisibility(View.VISIBLE);
                    mainLayout.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Uses the key token, where the help and order requests use auth_token.
     */
    private Map<String, String> getPrams() {
        Map<String, String> param = new HashMap<>();
        param.put("token", SavedData.getToken());
        return param;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; a response that arrives after this returns early through the
        // getView() check.
        unbinder.unbind();
    }
}
