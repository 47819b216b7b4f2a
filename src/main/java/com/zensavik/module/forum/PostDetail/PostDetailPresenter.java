/*
 * Sends the post-detail screen's network requests through the shared Volley queue: fetching a
 * post, fetching a page of comments, submitting a comment or reply, and liking. Each method calls
 * handler.onStart before queuing, then its listener reads the JSON envelope of code, message and
 * result, calls either a success callback or onFailure, and then onFinish. Detail and submit pass
 * the server's code and message on with a default bean when code is non-zero, so the handler must
 * check msg.code, while the comment list treats a non-zero code as failure. All requests share TAG
 * in the queue.
 */
package com.zensavik.module.forum.PostDetail;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.zensavik.module.common.BasePresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.HttpHelper;
import com.zensavik.module.common.HttpPostRequest;
import com.zensavik.module.common.IMessage;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PostDetailPresenter extends BasePresenter{
    private Context mContext;
    private static final String TAG = "PostDetail";

    public PostDetailPresenter(Context context){
        mContext = context;
    }

    public void getDetail(int post_id, final CommonResponseHandler handler){
        // With a null body, JsonObjectRequest sends this as a GET.
        String url = HttpHelper.SERVER_URL + "post/detail?post_id=" + post_id;
        handler.onStart();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // result is read before code is checked, so a response lacking result goes to
                    // onFailure even when it only reports an error.
                    String jsonStr  = response.getString("result");
                    IMessage msg = new IMessage();
                    msg.code = response.getInt("code");
                    msg.message = response.getString("message");

                    // An empty bean is passed on when code is non-zero.
                    PostDetailBean detailBean = new PostDetailBean();
                    if(msg.code == 0){
                        GsonBuilder builder = new GsonBuilder();
                        Gson mGson = builder.create();
                        detailBean = mGson.fromJson(jsonStr,PostDetailBean.class);
                    }

                    handler.onPostDetailSuccess(detailBean, msg);
                } catch (JSONException | JsonSyntaxException e) {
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
        });

        // Allows one retry; Volley grows the timeout by timeout × multiplier, so with 1 the retry
        // waits twice as long, e.g. 5000 ms then 10000 ms.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1));
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }

    public void getCommentList(int post_id, int pager, final CommonResponseHandler handler){
        String url = HttpHelper.SERVER_URL + "post/comments?post_id="+post_id + "&page="+pager;
        handler.onStart();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.getInt("code") != 0) {
                        throw new JSONException(response.optString("message"));
                    }
                    String jsonStr  = response.getString("result");
                    // An anonymous TypeToken subclass keeps the generic element type, which a
                    // plain class literal would lose to erasure, so Gson builds PostCommentBean
                    // items rather than maps.
                    Type listType = new TypeToken<ArrayList<PostCommentBean>>(){}.getType();
                    Gson gson = new Gson();
                    // A non-zero code goes to onFailure; otherwise "result" is parsed as the list.
                    ArrayList<PostCommentBean> result = gson.fromJson(jsonStr, listType);
                    handler.onPostCommentSuccess(result);
                } catch (JSONException | JsonSyntaxException e) {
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
        });
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1));
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }

    public void commit(int post_id, int comment_id, String content,String image, final CommonResponseHandler handler){
        String url = HttpHelper.SERVER_URL + "post/commit";
        handler.onStart();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("post_id", "" + post_id);
        paramsMap.put("comment_id", "" + comment_id);
        paramsMap.put("content", content);
        paramsMap.put("image", image);
        // Reads Global.user, so a user with a token must be set before calling.
        paramsMap.put("token", Global.user.token);

        Request<JSONObject> jsonObjectRequest = new HttpPostRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    int code = response.getInt("code");
                    String message = response.getString("message");
                    IMessage msg = new IMessage();
                    // Sent as is when code is non-zero, so the handler gets an empty comment
                    // alongside the error code.
                    PostCommentBean postCommentBean = new PostCommentBean();

                    msg.code = code;
                    msg.message = message;
                    if(code == 0){
                        String jsonStr = response.getString("result");
                        GsonBuilder builder = new GsonBuilder();
                        Gson gson = builder.create();
                        postCommentBean = gson.fromJson(jsonStr, PostCommentBean.class);
                    }

                    handler.onPostCommentSubmitSuccess(postCommentBean,msg);
                } catch (JSONException | JsonSyntaxException e) {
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
        }, paramsMap);

        // Zero retries, so Volley does not send a timed-out submission a second time.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 0, 1));
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }

    public void postLike(int post_id, int type, final CommonResponseHandler handler){
        String url = HttpHelper.SERVER_URL + "post/like?post_id="+post_id + "&type=" + type;
        handler.onStart();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    IMessage msg = new IMessage();
                    msg.code = response.getInt("code");
                    msg.message = response.getString("message");
                    // Reports success with the server's code and message whatever the code; only a
                    // missing or unparseable code or message reaches onFailure.
                    handler.onSuccess(msg);
                } catch (JSONException e) {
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
        });
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1));
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }
}
