/*
 * Sends a publish request as a Volley POST with email and type form fields and reports the outcome
 * through a CommonResponseHandler. The handler's onStart runs synchronously before the request is
 * built. The server's code and message are wrapped in an IMessage for onSuccess, while a JSON
 * parse error or a network error goes to onFailure.
 */
package com.zensavik.module.my.publish;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zensavik.module.common.BasePresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.HttpHelper;
import com.zensavik.module.common.HttpPostRequest;
import com.zensavik.module.common.IMessage;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishPresenter extends BasePresenter {
    private static final String TAG = "Publish";
    private Context mContext;
    public PublishPresenter(Context context)
    {
        mContext=context;
    }

    public void sendPublish(String email,String type,final CommonResponseHandler handler)
    {
        // The endpoint is the shared server base URL plus "publish".
        String url= HttpHelper.SERVER_URL+"publish";
        handler.onStart();
        Map<String, String> map = new HashMap<>();
        map.put("email", email);
        map.put("type",type);
        Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    int code = response.getInt("code");
                    String message = response.getString("message");

                    IMessage msg = new IMessage();
                    msg.code = code;
                    msg.message = message;

                    // onSuccess receives any parsed code, including non-zero ones; callers decide
                    // what counts as an error.
                    handler.onSuccess(msg);

                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.onFailure();
                }
                // Reached on both the parse-success and the parse-failure paths.
                handler.onFinish();
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // The error path calls only onFailure, not onFinish.
                handler.onFailure();
            }
        };
        Request<JSONObject> request = new HttpPostRequest(url, responseListener, errorListener, map);
        // onFinish is invoked here, synchronously before the request is queued, so callers get it
        // once right after onStart and again from any response that arrives.
        handler.onFinish();
        // Allows one retry. With a backoff multiplier of 1.0, Volley doubles the timeout for that
        // retry, so the attempts wait TIME_OUT and then 2 × TIME_OUT.
        request.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT,1,1.0f)) ;
        // The request is tagged with TAG so that queued publish requests can be identified by tag.
        HttpHelper.getInstance().addToRequestQueue(request, TAG);
    }
}
