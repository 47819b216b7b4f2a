/*
 * Sends a new forum post to the server as a form POST and reports the outcome through a
 * CommonResponseHandler. submit calls onStart before the request is queued, builds the form
 * fields, and queues an HttpPostRequest on the HttpHelper queue under the "PostSubmit" tag. The
 * response listener turns the JSON code and message into an IMessage for onSuccess, while a
 * missing field or a network error leads to onFailure. onFinish runs after either path.
 */
package com.zensavik.module.forum.postSubmit;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zensavik.module.common.BasePresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.HttpHelper;
import com.zensavik.module.common.HttpPostRequest;
import com.zensavik.module.common.IMessage;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PostSubmitPresenter extends BasePresenter {
    private static final String TAG = "PostSubmit";
    private Context mContext;

    public PostSubmitPresenter(Context context) {
        this.mContext = context;
    }


    public void submit(int foumId, String tile, String content, String imageJsonString, final CommonResponseHandler handler) {

        String url = HttpHelper.SERVER_URL + "post/submit";
        handler.onStart();
        Map<String, String> params = new HashMap<String, String>();
        // The forum id goes out as a decimal string, so 7 becomes "7"; imageJsonString is sent
        // unchanged under "image".
        params.put("forum_id", foumId + "");
        params.put("title", tile);
        params.put("content", content);
        params.put("image", imageJsonString);
        // The token is read from Global.user each time submit is called.
        params.put("token", Global.user.token);
        Request<JSONObject> request = new HttpPostRequest(url, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    // getInt and getString throw JSONException when a key is absent, which turns
                    // the reply into onFailure instead of onSuccess.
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
        }, params);

        // Each attempt uses HttpHelper.TIME_OUT as its timeout, with Volley's default retry count
        // and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        HttpHelper.getInstance().addToRequestQueue(request, TAG);

    }
}
