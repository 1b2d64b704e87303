/*
 * Shows help text fetched from the server in a single TextView. onCreateView inflates the layout,
 * starts the request and binds the views with ButterKnife. When the response arrives, a status of
 * "200" puts the HTML result into helpDescriptionTv, and any other status hands the server's
 * message to ErrorMessage.T. The Unbinder kept from binding is released in onDestroyView, and the
 * callback checks getView() so it does not touch views after that.
 */
package com.norrotec.hotelrangoli.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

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

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HelpFragment extends Fragment {

    /**
     * Returned by ButterKnife.bind and needed by onDestroyView; it stays null until onCreateView
     * has bound the views.
     */
    Unbinder unbinder;
    @BindView(R.id.helpDescriptionTv)
    TextView helpDescriptionTv;

    public HelpFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help, container, false);
        // This only starts the request; its result is applied later in backResponse.
        getHelpApi();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Posts the auth token and handles the reply in the Helper callback. A JSON parse failure is
     * caught and printed, leaving the text view unchanged.
     */
    private void getHelpApi() {
        JSONParser parser = new JSONParser(getActivity());
        parser.parseVollyStringRequest("https://api.example/hotelresort/api/Api/help", Request.Method.POST, getPrams(), new Helper() {
            @Override
            public void backResponse(String response) {
                if (getView() == null) {
                    // The user left the screen: its views are unbound.
                    return;
                }
                ErrorMessage.E("login response" + response);
                // getPrams() builds a new map here and only its key set is turned into text, for
                // example "[auth_token]", so the token value is not part of this string.
                ErrorMessage.E("login request" + String.valueOf(getPrams().keySet()));
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Android's JSONObject.getString converts non-string values, so a numeric 200
                    // in the reply also matches "200". A missing status key throws JSONException
                    // and ends in the catch below.
                    if (jsonObject.getString("status").equals("200")) {
                        Gson gson = new Gson();
                        String json = jsonObject.toString();
                        // The result is parsed as HTML twice: the plain text of the first pass is
                        // parsed again. For example, "&lt;b&gt;Hi&lt;/b&gt;" becomes the text
                        // "<b>Hi</b>", which then renders as a bold "Hi".
                        helpDescriptionTv.setText(Html.fromHtml(String.valueOf(Html.fromHtml(jsonObject.getString("result")))));
                    } else {
                        ErrorMessage.T(getActivity(), jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ErrorMessage.E("JsonException" + e.toString());
                }
            }
        });
    }

    /**
     * Builds a new map on each call with a single auth_token entry taken from SavedData.
     */
    private Map<String, String> getPrams() {
        Map<String, String> param = new HashMap<>();
        param.put("auth_token", SavedData.getToken());
        return param;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must follow the bind in onCreateView; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
