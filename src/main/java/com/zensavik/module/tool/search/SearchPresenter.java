/*
 * Sends a keyword search to the server and turns the reply into SearchBean objects for the caller.
 * getList calls the handler's onStart synchronously before queuing the request. It then calls
 * onSearchListSuccess or onFailure, followed by onFinish, on both the reply path and the error
 * path. The request goes through the shared HttpHelper queue tagged "SearchList".
 */
package com.zensavik.module.tool.search;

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

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchPresenter extends BasePresenter {
    private Context mContext = null;
    private static final String TAG = "SearchList";
    public SearchPresenter(Context context) {
        mContext = context;
    }
    public void getList(String keyword, final CommonResponseHandler handler) {
        String url = HttpHelper.SERVER_URL + "subject_db/search?keyword=";

        //关键字编码后拼接到url
        try {
            // Percent-encodes the keyword as UTF-8 so it can sit in the query string; a space, for
            // example, becomes "+".
            url += URLEncoder.encode(keyword, "utf-8");
        } catch (UnsupportedEncodingException e) {
        }
        // Called before the request is queued, so the caller's loading flag is set before any
        // callback can arrive.
        handler.onStart();
        // With a null body, Volley's JsonObjectRequest sends a GET.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null,
                //成功的回调
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The "result" field is read as text and must hold a JSON array of
                            // objects with subject_id, title and type; a missing field or text
                            // Gson cannot parse goes to onFailure instead.
                            String result = response.getString("result");//若有报错，则检查页面报错在result或者data
                            Type listType = new TypeToken<ArrayList<SearchBean>>(){}.getType();//json转成type的固定格式
                            Gson gson = new Gson();
                            ArrayList<SearchBean> list = gson.fromJson(result, listType);//fromJson方法有两个参数，第一个是想要转化的字符串，第二个是listType
                            handler.onSearchListSuccess(list);
                        } catch (JSONException | JsonSyntaxException e) {
                            //如果转化过程报错，返回找不到数据
                            handler.onFailure();
                        }
                        // Placed after the try/catch so onFinish follows both a parsed list and a
                        // parse failure.
                        handler.onFinish();
                    }
                },
                //失败的回调
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        handler.onFailure();
                        handler.onFinish();
                    }
                }
        );
        // This policy allows one retry, and with a multiplier of 1.0 Volley doubles the timeout
        // for that retry.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                HttpHelper.TIME_OUT,//链接时间
                1,
                1.0f));
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }
}
