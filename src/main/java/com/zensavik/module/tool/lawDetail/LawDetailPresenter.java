/*
 * Fetches one law's detail over Volley and reports through a CommonResponseHandler: onStart
 * synchronously, then onLawDetailSuccess or onFailure, followed by onFinish. It mirrors the list
 * request in LawPresenter but parses the result as a single LawDetailBean.
 */
package com.zensavik.module.tool.lawDetail;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.GsonBuilder;
import com.zensavik.module.common.BasePresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.HttpHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class LawDetailPresenter extends BasePresenter {
    private static final String TAG = "LawDetail";
    private Context mContext;

    public LawDetailPresenter(Context context) {
        mContext = context;
    }

    public void getDetail(int lawId, final CommonResponseHandler handler) {
        // is_mobile=1 is sent on every detail request; lawId goes into the query unchecked.
        String url = HttpHelper.SERVER_URL + "law/detail?is_mobile=1&law_id=" + lawId;

        // 通知事件
        handler.onStart();

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A missing result key throws JSONException and malformed JSON throws
                    // JsonSyntaxException; both end in onFailure, and onFinish still follows.
                    String jsonStr = response.getString("result");

                    GsonBuilder builder = new GsonBuilder();
                    Gson gson = builder.create();
                    LawDetailBean detailBean = gson.fromJson(jsonStr, LawDetailBean.class);

                    // 通知事件
                    handler.onLawDetailSuccess(detailBean);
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

        // Timeout from HttpHelper.TIME_OUT, with Volley's default retries and backoff.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                HttpHelper.TIME_OUT,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Queued under the tag "LawDetail".
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }
}
