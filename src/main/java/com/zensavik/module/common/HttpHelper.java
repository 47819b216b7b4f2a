package com.zensavik.module.common;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * The one Volley request queue of the app. SERVER_URL is the API base that every route is
 * appended to; the Application sets it and calls init before any request.
 */
public class HttpHelper {

    public static String SERVER_URL = "";

    public static final int TIME_OUT = 10000;

    private static HttpHelper mInstance;

    private static Context mContext;

    private RequestQueue mRequestQueue;

    private HttpHelper() {
    }

    /**
     * A new application context gets a new queue, whose cache lies in that context's folders; the
     * old queue's requests are cancelled, so that no answer reaches a screen of the old one.
     */
    public static synchronized void init(Context context) {
        mContext = context.getApplicationContext();
        if (mInstance != null && mInstance.mRequestQueue != null) {
            mInstance.mRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return true;
                }
            });
            mInstance.mRequestQueue.stop();
            mInstance.mRequestQueue = null;
        }
    }

    public static synchronized HttpHelper getInstance() {
        if (mInstance == null) {
            mInstance = new HttpHelper();
        }
        return mInstance;
    }

    public synchronized RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = new RequestQueue(new DiskBasedCache(new File(mContext.getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack()));
            mRequestQueue.start();
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request, String tag) {
        request.setTag(tag);
        getRequestQueue().add(request);
    }

    public void cancelAll(String tag) {
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }
}
