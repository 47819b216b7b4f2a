/*
 * Sends join and quit requests for a forum to the server through Volley and reports each outcome
 * to a CommonResponseHandler. Both methods build a GET URL from the user's token and the forum id,
 * call onStart right away, then queue a JsonObjectRequest under one tag. When the reply arrives,
 * its code and message are packed into an IMessage for onSuccess. A parse error or a network error
 * calls onFailure instead. onFinish follows in either case.
 */
package com.zensavik.module.forum.common;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zensavik.module.common.BasePresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.HttpHelper;
import com.zensavik.module.common.IMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonForumPresenter extends BasePresenter{
    /**
     * Tag under which every request from this presenter is added to the shared request queue.
     */
    private static final String TAG = "commonForum";
    private Context mContext;

    public CommonForumPresenter(Context context){
        mContext = context;
    }

    //加入专栏
    public void joinForum(int forumId,final CommonResponseHandler handler){
        // A null request body makes Volley send a GET, so the token and forum id travel only as
        // query parameters.
        String url = HttpHelper.SERVER_URL + "forum/join" + "?token=" + Global.user.token + "&forum_id=" + forumId;
        // Runs synchronously before queuing, so the caller sees onStart before any response
        // callback.
        handler.onStart();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null,new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Both keys are required; if either is missing, getInt or getString throws and
                    // the reply is reported through onFailure rather than onSuccess.
                    int code = response.getInt("code");
                    String message = response.getString("message");
                    IMessage msg = new IMessage();
                    msg.code = code;
                    msg.message = message;
                    handler.onSuccess(msg);
                }catch (JSONException e){
                    handler.onFailure();
                }
                // Reached after either onSuccess or onFailure, so every parsed or unparsable reply
                // ends with onFinish.
                handler.onFinish();
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handler.onFailure();
                handler.onFinish();
            }
        });
        // Timeout from HttpHelper, one retry, and a backoff multiplier of 1.0 so the retry keeps
        // the same timeout.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1.0f));
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }

    //退出专栏
    public void quitForum(int forumId,final CommonResponseHandler handler){
        // Same flow as joinForum; only the endpoint path differs.
        String url = HttpHelper.SERVER_URL + "forum/quit" + "?token=" + Global.user.token + "&forum_id=" + forumId;
        handler.onStart();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null,new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    int code = response.getInt("code");
                    String message = response.getString("message");
                    IMessage msg = new IMessage();
                    msg.code = code;
                    msg.message = message;
                    handler.onSuccess(msg);
                }catch (JSONException e){
                    handler.onFailure();
                }
                handler.onFinish();
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handler.onFailure();
                handler.onFinish();
            }
        });
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1.0f));
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }



}
