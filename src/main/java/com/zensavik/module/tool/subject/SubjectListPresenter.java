/*
 * Fetches one page of the recruiting subject list and turns the reply into SubjectBean objects for
 * the caller. getList calls onStart synchronously, then onSubjectListSuccess or onFailure, then
 * onFinish. This order holds whether the request fails or the reply cannot be parsed. The request
 * is queued through HttpHelper tagged "Recruit".
 */
package com.zensavik.module.tool.subject;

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

public class SubjectListPresenter extends BasePresenter {
    private Context mContext = null;
    private static final String TAG = "Recruit";
    public SubjectListPresenter(Context context) {
        mContext = context;
    }

    public void getList(int page, final CommonResponseHandler handler) {
        //分页加载，page从0开始
        String url = HttpHelper.SERVER_URL + "subject/list?category_id=0&page=" + page;
        // Runs before queuing, so the caller's mLoading is true before any reply arrives.
        handler.onStart();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null,
                //成功的回调
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The "result" field, read as text, must hold a JSON array of subject
                            // objects; a missing field or text Gson cannot parse goes to
                            // onFailure.
                            String result = response.getString("result");//若有报错，则检查页面报错在result或者data
                            Type listType = new TypeToken<ArrayList<SubjectBean>>(){}.getType();//json转成type的固定格式
                            Gson gson = new Gson();
                            ArrayList<SubjectBean> list = gson.fromJson(result, listType);//fromJson方法有两个参数，第一个是想要转化的字符串，第二个是listType
                            handler.onSubjectListSuccess(list);
                        } catch (JSONException | JsonSyntaxException e) {
                            //如果转化过程报错，返回找不到数据
                            handler.onFailure();
                        }
                        // Placed after the try/catch so onFinish follows both outcomes, which lets
                        // the caller clear its loading state.
                        handler.onFinish();
                    }
                },
                //失败的回调
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network errors, error status codes and timeouts after the retry all
                        // arrive here.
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
