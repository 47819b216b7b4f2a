/*
 * Fetches one page of the law list over Volley and reports through a CommonResponseHandler. The
 * handler gets onStart synchronously, then either onLawListSuccess or onFailure, followed by
 * onFinish. Callers can therefore use onStart and onFinish to bracket a load.
 */
package com.zensavik.module.tool.law;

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

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class LawPresenter extends BasePresenter {
    private static final String TAG = "Law";
    private Context mContext;

    public LawPresenter(Context context) {
        mContext = context;
    }

    /**
     * page is appended to the query unchecked; LawActivity passes 0 for a refresh and counts up
     * from there.
     */
    public void getList(int page, final CommonResponseHandler handler) {
        String url = HttpHelper.SERVER_URL + "law/list?page=" + page;

        // 通知事件
        handler.onStart();

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // getString returns the text of the result value even when it is an array,
                    // which Gson then parses; a missing key throws JSONException and ends in
                    // onFailure.
                    String jsonStr = response.getString("result");
                    Type listType = new TypeToken<ArrayList<LawBean>>() {
                    }.getType();
                    Gson gson = new Gson();

                    ArrayList<LawBean> _list = gson.fromJson(jsonStr, listType);
                    // 通知事件
                    handler.onLawListSuccess(_list);
                } catch (JSONException | JsonSyntaxException e) {
                    // 通知事件
                    handler.onFailure();
                }
                // 通知事件
                handler.onFinish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // 通知事件
                handler.onFailure();
                // 通知事件
                handler.onFinish();
            }
        });

        // Timeout comes from HttpHelper.TIME_OUT; the retry count and backoff multiplier keep
        // Volley's defaults.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                HttpHelper.TIME_OUT,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Queued under the tag "Law".
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }
}
