/*
 * Sends comment actions to the server with Volley and reports each outcome through a
 * CommonResponseHandler. The like and delete methods send GET requests with their parameters in
 * the query string, and commit posts a form map through HttpPostRequest. Every method calls
 * handler.onStart before queueing. On each path shown it then calls onSuccess (or
 * onEssenceCommentSubmitSuccess) or onFailure, followed by onFinish. All requests go to the shared
 * HttpHelper queue under one tag and use the same retry policy.
 */
package com.zensavik.module.forum.forumDetail.essence;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.GsonBuilder;
import com.zensavik.module.common.BasePresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.HttpHelper;
import com.zensavik.module.common.HttpPostRequest;
import com.zensavik.module.common.IMessage;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentPresenter extends BasePresenter{
    /**
     * Tag under which every request is queued, so the queue can cancel this presenter's requests
     * as a group.
     */
    private static final String TAG = "Comment";
    private Context mContext;

    public CommentPresenter(Context context) {
        mContext = context;
    }

    /**
     * Builds the like URL from raw integer counts, with the comment id, like_count and
     * unlike_count as query parameters.
     */
    public void opposeComment(int comment_id,int like,int unlike,final CommonResponseHandler handler){

        String url = HttpHelper.SERVER_URL + "post/question/comment/like?comment_id=" + comment_id +"&like_count=" + like + "&unlike_count=" + unlike;

        handler.onStart();

        // A null body makes Volley's JsonObjectRequest a GET, and the listener receives the parsed
        // JSON object on the main thread.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {

                    // A missing code or message field throws JSONException, which turns the reply
                    // into onFailure instead of onSuccess.
                    int code = response.getInt("code");
                    String message = response.getString("message");
                    IMessage msg = new IMessage();
                    msg.code = code;
                    msg.message = message;
                    handler.onSuccess(msg);
                } catch (JSONException e) {
                    handler.onFailure();
                }
                // Runs after either branch, so onFinish follows both onSuccess and onFailure.
                handler.onFinish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors, timeouts and non-2xx replies land here, and failure is reported
                // before finish in the same order as the success path.
                handler.onFailure();
                handler.onFinish();
            }
        });
        // Uses HttpHelper.TIME_OUT as the initial timeout, allows one retry and applies a backoff
        // multiplier of 1.0, so the retry waits as long as the first try.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1.0f));
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }
    /**
     * Encodes both count strings as UTF-8 so spaces and symbols survive in the query, e.g. "1 2"
     * becomes "1+2". It also reads Global.user.token, so a user must be set before the call.
     */
    public void agreeComment(int comment_id,String like,String unlike,final CommonResponseHandler handler){
        try {
            like = URLEncoder.encode(like,"utf-8");
            unlike = URLEncoder.encode(unlike,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = HttpHelper.SERVER_URL + "post/question/comment/like?comment_id=" + comment_id + "&like_count=" + like + "&unlike_count=" + unlike +"&token="+ Global.user.token;

        handler.onStart();

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {

                    int code = response.getInt("code");
                    String message = response.getString("message");
                    IMessage msg = new IMessage();
                    msg.code = code;
                    msg.message = message;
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
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1.0f));
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }
    /**
     * Asks the server to delete a comment, sending its id and the current user's token, and passes
     * the reply on as an IMessage with code and message.
     */
    public void delComment(int comment_id,final CommonResponseHandler handler){

        String url = HttpHelper.SERVER_URL + "post/question/comment/delete?comment_id=" + comment_id + "&token=" + Global.user.token;

        handler.onStart();

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {

                    int code = response.getInt("code");
                    String message = response.getString("message");
                    IMessage msg = new IMessage();
                    msg.code = code;
                    msg.message = message;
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
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1.0f));
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }

    /**
     * Posts a new comment as a form. On code 0 it hands the parsed comment bean and the message to
     * onEssenceCommentSubmitSuccess.
     */
    public void commit(int postId,int commentId,String content,String image, final CommonResponseHandler handler){

        String url = HttpHelper.SERVER_URL + "post/commit";

        handler.onStart();

        // Every value is a string, and ints become text by concatenation, e.g. postId 42 becomes
        // "42".
        Map<String,String> params = new HashMap<String,String>();
        params.put("post_id", ""+postId);
        params.put("comment_id", ""+commentId);
        params.put("content", content);
        params.put("image", image);
        params.put("token", Global.user.token);
        Request<JSONObject> request = new HttpPostRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    int code = response.getInt("code");
                    String message = response.getString("message");
                    IMessage msg = new IMessage();
                    // Starts as an empty bean, so a non-zero code still hands the handler a
                    // non-null bean with default fields next to the message.
                    EssenceDetailCommentBean commentBean = new EssenceDetailCommentBean();
                    msg.code = code;
                    msg.message = message;
                    // Only a zero code is read for a result, whose string form Gson maps onto the
                    // comment bean.
                    if(code == 0){
                        String jsonStr =  response.getString("result");
                        GsonBuilder builder = new GsonBuilder();
                        Gson gson = builder.create();
                        commentBean = gson.fromJson(jsonStr,EssenceDetailCommentBean.class);
                    }
                    handler.onEssenceCommentSubmitSuccess(commentBean,msg);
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
        }, params);
        request.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1.0f));
        HttpHelper.getInstance().addToRequestQueue(request, TAG);
    }
}
