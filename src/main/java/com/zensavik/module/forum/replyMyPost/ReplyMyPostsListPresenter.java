/*
 * Fetches one page of replies with a GET through HttpRequestProxy and parses it into
 * ReplyMyPostBean objects. getList builds the URL from the ACTION_POST_REPLY_TO_MY endpoint and a
 * page parameter, calls onStart, then sends the request. The listener reads the "result" string,
 * lets Gson turn it into a list and hands code, message and list to onDataSuccess. A parse failure
 * or a network error reports onFailure, and onFinish follows every outcome.
 */
package com.zensavik.module.forum.replyMyPost;

import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zensavik.module.common.BasePresenter;
import com.zensavik.module.common.HttpRequestProxy;
import com.zensavik.module.common.RequestApi;
import com.zensavik.module.common.ResponseCallBack;
import com.zensavik.module.common.ResponseListener;
import com.zensavik.util.Tool;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplyMyPostsListPresenter extends BasePresenter {
    private static final String TAG = "ReplyMyPostsList";

    private HttpRequestProxy mRequestProxy;

    public ReplyMyPostsListPresenter(Context context) {
        // The proxy is built with this presenter's TAG so its requests are grouped under
        // "ReplyMyPostsList".
        this.mRequestProxy = new HttpRequestProxy(context, TAG);
    }


    public void getList(int page, final ResponseCallBack<ArrayList<ReplyMyPostBean>> handler) {

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("page", page);

        // The page number is passed to Tool.buildUrl as a query parameter, for example page 2 for
        // the third page.
        String url = Tool.buildUrl(RequestApi.ACTION_POST_REPLY_TO_MY.getApiValue(), params);

        handler.onStart();

        mRequestProxy.doAsynGetRequest(url, new ResponseListener<JSONObject>() {

            @Override
            public void onResponse(int code, String message, JSONObject response) {
                try {
                    // A missing "result" key throws JSONException, and malformed list text throws
                    // JsonSyntaxException; both end in onFailure.
                    String result = response.getString("result");
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds ReplyMyPostBean objects instead of generic maps.
                    Type type = new TypeToken<ArrayList<ReplyMyPostBean>>() {
                    }.getType();
                    Gson gson = new Gson();
                    ArrayList<ReplyMyPostBean> data = gson.fromJson(result, type);
                    handler.onDataSuccess(code, message, data);
                } catch (JSONException ex) {
                    handler.onFailure();
                } catch (JsonSyntaxException ex) {
                    handler.onFailure();
                } finally {
                    // The finally block makes onFinish run after onDataSuccess or onFailure, even
                    // if the callback itself throws.
                    handler.onFinish();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                handler.onFailure();
                handler.onFinish();
            }
        });
    }
}
