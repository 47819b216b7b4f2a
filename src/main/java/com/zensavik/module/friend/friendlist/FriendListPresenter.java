/*
 * Fetches friend data from the server with Volley and hands the parsed result to a
 * CommonResponseHandler. Both methods build a url through Tool.buildUrl, queue a JsonObjectRequest
 * on the shared HttpHelper queue under TAG, and read the reply's code, message and result fields.
 * The result field holds a JSON array string that Gson turns into FriendListBean objects. Each
 * response ends in either a success callback or onFailure, then onFinish, whether the failure is a
 * network error or a malformed body.
 */
package com.zensavik.module.friend.friendlist;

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
import com.zensavik.module.common.HttpHelper;
import com.zensavik.module.common.IMessage;
import com.zensavik.util.Tool;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendListPresenter extends BasePresenter {

    private final static String TAG = "FriendList";
    private Context mContext;

    public FriendListPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Searches friends by keyword. The keyword is URL-encoded as UTF-8 before it goes into the
     * params, so a space becomes "+". If encoding fails, the raw keyword is sent instead.
     */
    public void getFriendListSearch(String keyWord, final CommonResponseHandler handler) {

        HashMap<String, String> params = new HashMap<String, String>();
        try {
            keyWord = URLEncoder.encode(keyWord, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("keyword", keyWord);
        String url = Tool.buildUrl("friend/search", params);

        // A null request body makes Volley send this as a GET.
        JsonObjectRequest mRequest = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A missing code, message or result field throws here and skips the
                            // success callback. onFailure, then onFinish run below.
                            int code = response.getInt("code");
                            String message = response.getString("message");
                            IMessage msg = new IMessage();
                            msg.code = code;
                            msg.message = message;
                            // result is read as a string, so a JSON array comes back as its text.
                            // Gson maps that text through the TypeToken to a List<FriendListBean>.
                            // The TypeToken subclass keeps the generic element type at runtime. A
                            // body that is not such an array raises JsonSyntaxException and goes
                            // to onFailure.
                            String result = response.getString("result");
                            Type type = new TypeToken<List<FriendListBean>>() {
                            }.getType();
                            Gson gson = new Gson();
                            List<FriendListBean> mBeans = gson.fromJson(result, type);
                            handler.onGetFriendListSearchSuccess(mBeans, msg);
                        } catch (JSONException | JsonSyntaxException e) {
                            e.printStackTrace();
                            handler.onFailure();
                        }
                        // Runs after both the success branch and the parse-failure branch, so the
                        // handler gets onFinish once per response.
                        handler.onFinish();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network errors, timeouts and HTTP error statuses all arrive here once
                        // the retry is used up.
                        handler.onFailure();
                        handler.onFinish();
                    }
                });
        // 改为只重连一次
        mRequest.setRetryPolicy(new DefaultRetryPolicy(
                HttpHelper.TIME_OUT,
                1,
                1.0f));
        // With one retry and a backoff multiplier of 1.0, Volley doubles the timeout for the
        // second attempt. The first try waits HttpHelper.TIME_OUT and the retry waits twice that
        // before onErrorResponse runs.
        HttpHelper.getInstance().addToRequestQueue(mRequest, TAG);

    }

    /**
     * Loads the full friend list with no query params. It passes null for the section letters;
     * FriendListTools.getFriendList fills those in after sorting.
     */
    public void getFriendList(final CommonResponseHandler handler) {

        HashMap<String, String> params = new HashMap<String, String>();

        String url = Tool.buildUrl("friend/list", params);

        JsonObjectRequest mRequest = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            int code = response.getInt("code");
                            String message = response.getString("message");
                            IMessage msg = new IMessage();
                            msg.code = code;
                            msg.message = message;
                            String result = response.getString("result");
                            Type type = new TypeToken<List<FriendListBean>>() {
                            }.getType();
                            Gson gson = new Gson();
                            List<FriendListBean> mBeans = gson.fromJson(result, type);
                            handler.onGetFriendListSuccess(mBeans, null, msg);
                        } catch (JSONException | JsonSyntaxException e) {
                            e.printStackTrace();
                            handler.onFailure();
                        }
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
        // 改为只重连一次
        mRequest.setRetryPolicy(new DefaultRetryPolicy(
                HttpHelper.TIME_OUT,
                1,
                1.0f));
        HttpHelper.getInstance().addToRequestQueue(mRequest, TAG);
    }
}
