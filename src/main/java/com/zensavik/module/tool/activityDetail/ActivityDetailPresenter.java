/*
 * Fetches one activity's detail over Volley and reports back through a CommonResponseHandler.
 * getDetail builds the URL and calls onStart before the request is queued. The response's result
 * object is parsed by Gson into ActivityDetailBean and passed to onActivityDetailSuccess. A
 * missing key, bad JSON or a network error calls onFailure instead. onFinish follows on both the
 * success and the failure path.
 */
package com.zensavik.module.tool.activityDetail;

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
import com.zensavik.module.common.Global;
import com.zensavik.module.common.HttpHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityDetailPresenter extends BasePresenter{

    private static final String TAG = "ActivityDetail";
    private Context mContext;

    public ActivityDetailPresenter(Context context){
        mContext=context;
    }

    public void getDetail(int activityId, final CommonResponseHandler handler){

        String url= HttpHelper.SERVER_URL+"activity/detail?is_mobile=1&activity_id="+activityId;

        // The token is added only when a user is set; otherwise the URL carries no token.
        if(Global.user!=null){
            url = url +"&token="+Global.user.token;
        }

        // Called synchronously before queuing, so the caller's onStart always runs before any
        // response callback.
        handler.onStart();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            // A missing result key throws JSONException, which the catch below
                            // turns into onFailure.
                            String jsonStr=response.getString("result");

                            GsonBuilder builder = new GsonBuilder();
                            Gson gson = builder.create();
                            ActivityDetailBean detailBean = gson.fromJson(jsonStr, ActivityDetailBean.class);

                            handler.onActivityDetailSuccess(detailBean);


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

        // 设置请求超时时间
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                HttpHelper.TIME_OUT, 1, 1.0f));
        // The retry policy set just above allows one retry, and with a backoff multiplier of 1.0
        // both attempts use the same TIME_OUT.
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);


    }


}
