/*
 * Fetches one page of the user's posts over HTTP with Volley and passes the parsed result to a
 * CommonResponseHandler. The handler gets onStart before the request is queued, then either
 * onPostListSuccess or onFailure, and onFinish last on every path. The reply's code and message go
 * into an IMessage, and its result field is parsed by Gson into a list of PostBean.
 */
package com.zensavik.module.my.post;

import android.content.Context;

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

public class MyPostsPresenter extends BasePresenter {
    private Context mContext;
    private static final String TAG = "MyPostList";

    public MyPostsPresenter(Context context) {
        mContext = context;
    }

    /**
     * 获取我发表的问题列表
     */
    public void getMyPostsList(int page, final CommonResponseHandler handler) {

        // The page number and the signed-in user's token go in the query string, so Global.user
        // must be set before this call.
        String url = HttpHelper.SERVER_URL + "post/my/posts?page=" + page + "&token=" + Global.user.token;
        // Called before the request is queued, so the caller's loading state is set before any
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
                            // getString returns a JSON array as its text, which Gson then parses;
                            // a missing code, message or result throws JSONException.
                            String result =response.getString("result");
                            IMessage msg =new IMessage();
                            msg.code = code;
                            msg.message = message;
                            Type type = new TypeToken<ArrayList<PostBean>>() {
                            }.getType();
                            Gson gson = new Gson();
                            ArrayList<PostBean> list = new ArrayList<PostBean>();
                            list = gson.fromJson(result, type);
                            // Called for nonzero codes as well; the handler decides what a nonzero
                            // code means.
                            handler.onPostListSuccess(list,msg);
                        } catch (JSONException | JsonSyntaxException e) {
                            e.printStackTrace();
                           // Missing fields and malformed result text both end here as onFailure,
                           // with no success call.
                           handler.onFailure();
                        }
                        // onFinish runs after both success and parse failure.
                        handler.onFinish();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        handler.onFailure();
                        handler.onFinish();
                    }
                });
        // One retry, with the shared timeout and Volley's default backoff multiplier.
        mJsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                HttpHelper.TIME_OUT,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // The tag groups these requests in the queue, so they can be cancelled together by tag.
        HttpHelper.getInstance().addToRequestQueue(mJsonObjectRequest, TAG);
    }
}
