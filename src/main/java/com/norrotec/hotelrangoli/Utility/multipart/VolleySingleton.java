package com.norrotec.hotelrangoli.Utility.multipart;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * Holds the one Volley queue of the app. Every request URL passes through backendUrl, the only
 * place the backend.url setting is read.
 */
public class VolleySingleton {

    private static VolleySingleton instance;
    private final RequestQueue requestQueue;

    private VolleySingleton(Context context) {
        // Built without the Volley class, whose loading needs Apache HTTP classes.
        requestQueue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")),
                new BasicNetwork(new HurlStack(new HurlStack.UrlRewriter() {
                    @Override
                    public String rewriteUrl(String originalUrl) {
                        return backendUrl(originalUrl);
                    }
                })));
        requestQueue.start();
    }

    public static synchronized VolleySingleton getInstance(Context context) {
        if (instance == null) {
            instance = new VolleySingleton(context.getApplicationContext());
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }

    /**
     * Returns url unchanged when the JVM system property backend.url is unset or empty. Otherwise
     * its scheme, host and port are replaced by the property's value; path and query are kept.
     */
    public static String backendUrl(String url) {
        String backend = System.getProperty("backend.url");
        if (url == null || backend == null || backend.trim().isEmpty()) {
            return url;
        }
        backend = backend.trim();
        while (backend.endsWith("/")) {
            backend = backend.substring(0, backend.length() - 1);
        }
        int schemeEnd = url.indexOf("://");
        int hostStart = schemeEnd < 0 ? 0 : schemeEnd + 3;
        int pathStart = url.length();
        for (int i = hostStart; i < url.length(); i++) {
            char c = url.charAt(i);
            if (c == '/' || c == '?' || c == '#') {
                pathStart = i;
                break;
            }
        }
        String rest = url.substring(pathStart);
        if (!rest.startsWith("/")) {
            rest = "/" + rest;
        }
        return backend + rest;
    }
}
