package com.norrotec.hotelrangoli.Utility;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norrotec.hotelrangoli.Utility.multipart.VolleySingleton;

import java.util.Map;

/**
 * Sends a form-encoded Volley string request and hands the raw response body to the Helper. A
 * network or HTTP error is only logged, so the Helper is not called then.
 */
public class JSONParser {

    private final Context context;

    public JSONParser(Context context) {
        this.context = context;
    }

    /**
     * params become the form body; null sends no body.
     */
    public void parseVollyStringRequest(String url, int method, final Map<String, String> params, final Helper helper) {
        StringRequest request = new StringRequest(method, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        helper.backResponse(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ErrorMessage.E("Volley error " + url + " : " + error);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        // API answers depend on the user's state, so they are never served from Volley's cache.
        request.setShouldCache(false);
        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }
}
