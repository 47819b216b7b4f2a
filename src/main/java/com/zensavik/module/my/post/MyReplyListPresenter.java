/*
 * Fetches one page of the user's replies from the post/my/comments endpoint and reports to a
 * CommonResponseHandler in the same order as MyPostsPresenter: onStart, then onReplyListSuccess or
 * onFailure, then onFinish on every path. The reply's code and message go into an IMessage, and
 * Gson parses its result field into a list of PostBean. There is no explicit constructor, so
 * instances are made with no arguments.
 */
package com.zensavik.module.my.post;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zensavik.module.common.BasePresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.HttpHelper;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.forum.common.PostBean;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReplyListPresenter extends BasePresenter {
    private static final String TAG = "MyReplyPostList";

    /**
     * 我的回答
     */
    public void getReplyPostsList(int page, final CommonResponseHandler handler) {
        // The page number and the user's token go in the query string, so Global.user must be set
        // before this call.
        String url = HttpHelper.SERVER_URL + "post/my/comments?page=" + page + "&token=" + Global.user.token;
        // Runs before the request is queued, so the handler's loading state is set before any
        // response can arrive.
        handler.onStart();
        JsonObjectRequest mJsonObjectRequest = new JsonObjectRequest(
                url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            int code =response.getInt("code");
                            String message =response.getString("message");
                            IMessage msg =new IMessage();
                            msg.code =code;
                            msg.message= message;
                            // Read after the IMessage is filled; if result is missing,
                            // JSONException skips the success call.
                            String result =response.getString("result");
                            Type type = new TypeToken<ArrayList<PostBean>>() {
                            }.getType();
                            Gson gson = new Gson();
                            ArrayList<PostBean> list = new ArrayList<PostBean>();
                            list = gson.fromJson(result, type);
                            // Called whatever the code is, nonzero included; the handler checks
                            // it.
                            handler.onReplyListSuccess(list,msg);
                        } catch (JSONException | JsonSyntaxException e) {
                            e.printStackTrace();
                            // Both missing JSON fields and Gson syntax errors end here, and
                            // onFinish still follows.
                            handler.onFailure();
                        }
                        handler.onFinish();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network errors and timeouts, after the single retry, call onFailure and
                        // then onFinish.
                        handler.onFailure();
                        handler.onFinish();
                    }
                });
        // One retry, with the shared timeout and the default backoff multiplier.
        mJsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                HttpHelper.TIME_OUT,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Uses a different tag from the posts presenter, so reply requests can be cancelled apart
        // from post requests.
        HttpHelper.getInstance().addToRequestQueue(mJsonObjectRequest, TAG);
    }

}
