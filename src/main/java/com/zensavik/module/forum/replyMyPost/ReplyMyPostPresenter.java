/*
 * Posts a reply under a post or one of its comments and reports through a CommonResponseHandler.
 * reply builds the form fields, calls onStart, then queues an HttpPostRequest under the
 * "ReplyMyPost" tag. A JSON reply with code and message becomes an IMessage for onSuccess; a
 * missing field or a network error becomes onFailure, and onFinish follows in every case.
 */
package com.zensavik.module.forum.replyMyPost;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.HttpHelper;
import com.zensavik.module.common.HttpPostRequest;
import com.zensavik.module.common.IMessage;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplyMyPostPresenter {

    private static final String TAG = "ReplyMyPost";

    /**
     * Both ids are sent as decimal strings, so comment_id 42 becomes "42".
     */
    public void reply(int comment_id, int post_id, String content, final CommonResponseHandler handler) {

        String url = HttpHelper.SERVER_URL + "post/commit";
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", Global.user.token);
        map.put("comment_id", comment_id + "");
        map.put("post_id", post_id + "");
        map.put("content", content);
        // The image field is always an empty JSON array, so a reply sent here carries no pictures.
        map.put("image", "[]");

        // onStart fires only after the field map is built and before the request is queued.
        handler.onStart();

        Request<JSONObject> request = new HttpPostRequest(url, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    // If code or message is missing, JSONException skips onSuccess and reports
                    // onFailure; onFinish still runs afterwards.
                    int code = response.getInt("code");
                    String message = response.getString("message");
                    IMessage msg = new IMessage();
                    msg.code = code;
                    msg.message = message;
                    handler.onSuccess(msg);
                } catch (JSONException ex) {
                    handler.onFailure();
                }
                handler.onFinish();

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                handler.onFailure();
                handler.onFinish();
            }
        }, map);

        request.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        HttpHelper.getInstance().addToRequestQueue(request, TAG);
    }
}
