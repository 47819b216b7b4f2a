/*
 * Sends new questions, replies and reply edits to the server as form POSTs that carry the user's
 * token, and reports results through handler callbacks. In submit, reply, edit and editReply,
 * onStart runs before the request is queued. A parsed response passes its code and message to
 * onSuccess, and one missing either goes to onFailure; onFinish follows in both cases. A network
 * error gives onFailure and then onFinish. Image maps are turned into JSON text with Gson and sent
 * in one image field, while submit2 parses the created post and hands its request to the inherited
 * setRequestHead.
 */
package com.zensavik.module.forum.forumDetail.question;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zensavik.module.common.BasePresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.HttpHelper;
import com.zensavik.module.common.HttpPostRequest;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.common.ImageBean;
import com.zensavik.module.forum.OrganizationResponseHandler;
import com.zensavik.util.Tool;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionPresenter extends BasePresenter {
    private static final String TAG = "QuestionSubmit";
    private Context mContext;

    public QuestionPresenter(Context context){
        mContext = context;
    }

    /**
     * Posts a new question to forum forumId. Gson writes the map's Integer keys as JSON member
     * names, so key 0 becomes "0", and a null map is sent as the text "null".
     */
    public void submit(HashMap<Integer,ImageBean> map,final int forumId, final String title, final String content, final CommonResponseHandler handler){
        String url = HttpHelper.SERVER_URL + "post/submit";
        // Runs on the caller's thread before any network work starts.
        handler.onStart();

        Map<String,String> params = new HashMap<>();
        Gson gson = new Gson();
        String imageBean = gson.toJson(map);

        params.put("forum_id", ""+forumId);
        params.put("title", title);
        params.put("content", content);
        params.put("image",imageBean);
        params.put("token", Global.user.token);
        Request<JSONObject> request = new HttpPostRequest(url, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    // getInt and getString throw JSONException for a missing key, so a response
                    // without code or message counts as a failure, not as a success with defaults.
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    IMessage msg = new IMessage();
                    msg.code = code;
                    msg.message = message;
                    handler.onSuccess(msg);
                }catch (JSONException e){
                    handler.onFailure();
                }

                // Runs after either onSuccess or onFailure, so handlers can clear their loading
                // state in one place.
                handler.onFinish();
            }
        }, new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                handler.onFailure();
                handler.onFinish();
            }
        }, params);

        // Each attempt waits HttpHelper.TIME_OUT milliseconds. A retry count of 1 allows one
        // resend, with the timeout grown by the default backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(
                HttpHelper.TIME_OUT,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        HttpHelper.getInstance().addToRequestQueue(request, TAG);
    }

    /**
     * Unlike submit, this takes the images already as JSON text and builds the URL with
     * Tool.buildUrl. The response's result object becomes a QuestionDetailBean for
     * onGroupNoticeSuccess.
     */
    public void submit2(final String imageJson, final int forumId, final String title, final String content, final OrganizationResponseHandler handler){
        String url = Tool.buildUrl("post/submit",null);
        handler.onStart();
        Map<String,String> params = new HashMap<>();
        params.put("forum_id",""+forumId);
        params.put("title", title) ;
        params.put("content",content);
        params.put("image",imageJson);
        params.put("token",Global.user.token);
        Request<JSONObject> request =  new HttpPostRequest(url, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    String result = jsonObject.getString("result");
                    Gson gson = new Gson();
                    QuestionDetailBean bean = gson.fromJson(result, QuestionDetailBean.class);
                    handler.onGroupNoticeSuccess(bean, getMessageCode(jsonObject));
                }catch (JSONException | JsonSyntaxException e){
                    handler.onFailure();
                }
                handler.onFinish();
            }
        }, new ResponseError(handler), params);
        setRequestHead(request, TAG);
    }

     /*问题回复*/

    public void reply(final int postId, final String content,HashMap<Integer,ImageBean> map ,final CommonResponseHandler handler){
        // Answers question postId, with comment_id fixed at "0", whereas edit targets a comment by
        // its id. Images are serialized as in submit.
        String url = HttpHelper.SERVER_URL + "post/commit";
        handler.onStart();

        Map<String,String> params = new HashMap<>();
        Gson gson = new Gson();
        String imageBean = gson.toJson(map);

        params.put("comment_id","0");
        params.put("post_id", ""+postId);
        params.put("content", content);
        params.put("image",imageBean);
        params.put("token", Global.user.token);
        Request<JSONObject> request = new HttpPostRequest(url, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    IMessage msg = new IMessage();
                    msg.code = code;
                    msg.message = message;
                    handler.onSuccess(msg);
                }catch (JSONException e){
                    handler.onFailure();
                }

                handler.onFinish();
            }
        }, new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                handler.onFailure();
                handler.onFinish();
            }
        }, params);

        request.setRetryPolicy(new DefaultRetryPolicy(
                HttpHelper.TIME_OUT,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        HttpHelper.getInstance().addToRequestQueue(request, TAG);
    }



    //编辑回复
    public void edit(final int commentId,final String content,final CommonResponseHandler handler){
        // Sends only the new text for comment commentId, with no image or post_id.
        String url = HttpHelper.SERVER_URL + "post/question/comment/edit";
        handler.onStart();
        Map<String,String> params = new HashMap<>();
        params.put("comment_id",""+commentId);
        params.put("content",content);
        params.put("token", Global.user.token);
        Request<JSONObject> request = new HttpPostRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    int  code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    IMessage msg = new IMessage();
                    msg.code = code;
                    msg.message =message;
                    handler.onSuccess(msg);

                }catch (JSONException e){
                    handler.onFailure();
                }
                handler.onFinish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                handler.onFailure();
                handler.onFinish();
            }
        },params);
        request.setRetryPolicy(new DefaultRetryPolicy(
                HttpHelper.TIME_OUT,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        HttpHelper.getInstance().addToRequestQueue(request,TAG);
    }


    //编辑回复
    public void editReply(HashMap<Integer,ImageBean> map,final int postId,final int commentId,final String content,final CommonResponseHandler handler){
        // Uses the same endpoint as edit but also sends post_id and the image map as JSON text,
        // serialized as in submit.
        String url = HttpHelper.SERVER_URL + "post/question/comment/edit";
        handler.onStart();
        Map<String,String> params = new HashMap<>();

        Gson gson = new Gson();
        String imageBean = gson.toJson(map);

        params.put("comment_id",""+commentId);
        params.put("content",content);
        params.put("token", Global.user.token);
        params.put("post_id",""+postId);
        params.put("image",imageBean);

        Request<JSONObject> request = new HttpPostRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    int  code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    IMessage msg = new IMessage();
                    msg.code = code;
                    msg.message =message;
                    handler.onSuccess(msg);

                }catch (JSONException e){
                    handler.onFailure();
                }
                handler.onFinish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                handler.onFailure();
                handler.onFinish();
            }
        },params);
        request.setRetryPolicy(new DefaultRetryPolicy(
                HttpHelper.TIME_OUT,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        HttpHelper.getInstance().addToRequestQueue(request,TAG);
    }

}
