/*
 * Keeps link clicks inside the same WebView by loading each requested URL there and reporting it
 * handled.
 */
package com.norrotec.hotelrangoli.Utility;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyBrowser extends WebViewClient {


    @Override

    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        view.loadUrl(url);
        return true;
    }


}
