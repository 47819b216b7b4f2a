/*
 * Wraps Volley to send GET, form POST and multipart upload requests, and reduces each successful
 * reply to a code, a message and the JSON body for a ResponseListener. Each instance keeps a
 * Context for network checks and toasts, and a tag that is attached to every request it queues.
 * GET and POST first check connectivity when setIsVerifyNetWor(true) was called before the
 * request, but uploadFile skips that check. All three methods share the same reply-unpacking
 * logic, while transport and parse failures pass the VolleyError straight to onErrorResponse.
 */
package com.zensavik.module.common;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zensavik.dia.R;
import com.zensavik.util.ToastUtils;
import com.zensavik.util.Tool;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequestProxy {

    /**
     * The check is off by default, so requests are queued without a connection check unless a
     * caller turns it on.
     */
    private boolean isVerifyNetWor = false;
    private Context mContext;
    private String mTag;

    public HttpRequestProxy(Context mContext, String tag) {
        this.mContext = mContext;
        this.mTag = tag;
    }

    public void setIsVerifyNetWor(boolean isVerifyNetWor) {
        this.isVerifyNetWor = isVerifyNetWor;
    }

    /**
     * Applies the shared retry policy, with HttpHelper.TIME_OUT as the first timeout and Volley's
     * default retry count and backoff, then queues the request under this proxy's tag. The policy
     * is set before queueing because a queued request may be dispatched at once.
     */
    private void setRequestHead(Request m) {
        m.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        HttpHelper.getInstance().addToRequestQueue(m, mTag);
    }

    /**
     * Http GET请求
     */
    public void doAsynGetRequest(String routing, final ResponseListener<JSONObject> listener) {
        // When checking is on and no network is found, a toast appears and the listener gets a
        // NetworkError on the calling thread. No request is created in that case.
        if (isVerifyNetWor) {
            boolean network = Tool.isNetworkAvailable(mContext);
            if (!network) {
                ToastUtils.show(mContext, mContext.getResources().getString(R.string.network_hint));
                listener.onErrorResponse(new NetworkError());
                return;
            }
        }

        // Passing null as the JSON body makes JsonObjectRequest use GET, so the routing must
        // already carry any query parameters.
        JsonObjectRequest request = new JsonObjectRequest(routing, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The code starts at -1001 so a reply without an integer code field is still
                // reported. For example, {"message":"ok"} still gives -1001 and a null message,
                // because getInt throws before the message is read.
                int code = -1001;
                String message = null;
                try {
                    code = response.getInt("code");
                    message = response.getString("message");
                } catch (JSONException je) {
                    // the listener is still notified with the default code
                } finally {
                    // Because this call sits in finally, the listener is called exactly once per
                    // parsed reply, whether or not both fields were read.
                    listener.onResponse(code, message, response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Timeouts after all retries, HTTP error statuses and ParseErrors from an invalid
                // body all arrive here unchanged.
                listener.onErrorResponse(error);
            }
        });
        setRequestHead(request);
    }


    /**
     * Http POST请求
     */
    public void doAsynPostRequest(String routing, HashMap m, final ResponseListener<JSONObject> listener) {
        // This is the same connectivity gate as the GET path, and it returns before any request is
        // built.
        if (isVerifyNetWor) {
            boolean network = Tool.isNetworkAvailable(mContext);
            if (!network) {
                ToastUtils.show(mContext, mContext.getResources().getString(R.string.network_hint));
                listener.onErrorResponse(new NetworkError());
                return;
            }
        }

        // The raw HashMap becomes the form parameters, so its keys and values must be Strings when
        // Volley encodes the body.
        Request<JSONObject> request = new HttpPostRequest(routing, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // This uses the same default-code handling as the GET listener, so a missing code
                // field still reaches the listener as -1001.
                int code = -1001;
                String message = null;
                try {
                    code = response.getInt("code");
                    message = response.getString("message");
                } catch (JSONException je) {
                    // the listener is still notified with the default code
                } finally {
                    listener.onResponse(code, message, response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onErrorResponse(error);
            }
        }, m);
        setRequestHead(request);
    }


    /**
     * 上传图片接口
     */
    public void uploadFile(String routing, File file, Map<String, String> params, final ResponseListener<JSONObject> listener){
        // No connectivity check happens here, so with no network the failure shows up only through
        // onErrorResponse. The literal "image" is passed to MultipartRequest together with the
        // file and params.
        MultipartRequest m = new MultipartRequest(routing, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                int code = -1001;
                String message = null;
                try {
                    code = response.getInt("code");
                    message = response.getString("message");
                } catch (JSONException je) {
                    // the listener is still notified with the default code
                } finally {
                    listener.onResponse(code, message, response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onErrorResponse(error);
            }
        }, "image", file, params);
        // Uploads use a fixed 60000 ms first timeout instead of HttpHelper.TIME_OUT and queue
        // directly rather than through setRequestHead, so changing the shared timeout does not
        // affect them.
        m.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        HttpHelper.getInstance().addToRequestQueue(m, mTag);
    }

}
