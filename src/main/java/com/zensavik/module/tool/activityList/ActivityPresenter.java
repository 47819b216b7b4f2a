/*
 * Requests one page of the activity list over Volley and reports through a CommonResponseHandler.
 * getList calls onStart before queuing the request. On a response, the result array is parsed by
 * Gson into ActivityBean objects and passed to onActivityListSuccess. A missing result key, bad
 * JSON or a network error calls onFailure instead. onFinish follows either outcome, and the list
 * screen relies on that to clear its loading flag.
 */
package com.zensavik.module.tool.activityList;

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

public class ActivityPresenter extends BasePresenter {

    private Context mContext;
    private static final String TAG = "ActivityList";

    public ActivityPresenter(Context context){
        mContext=context;
    }

    public void getList(int page, final CommonResponseHandler handler){

        // page is sent as given; the list screen starts counting from 0.
        String url= HttpHelper.SERVER_URL+"activity/list?page="+page;

        handler.onStart();

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            String jsonStr=response.getString("result");

                            // TypeToken keeps the generic element type, which erasure would lose
                            // with a plain class literal, so Gson builds ActivityBean elements.
                            Type listType = new TypeToken<ArrayList<ActivityBean>>() {}.getType();
                            Gson gson = new Gson();
                            // An empty result array yields an empty list, which the list screen
                            // treats as the end of the data.
                            ArrayList<ActivityBean> list = gson.fromJson(jsonStr, listType);
                            handler.onActivityListSuccess(list);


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
        // The retry policy above allows one retry, and with multiplier 1.0 both attempts use the
        // same TIME_OUT.
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }
}
