/*
 * Fetches and posts the user's points data: the point list, the paged point log, the paged
 * cash-withdrawal log, and a cash exchange to an Alipay account. Every method builds its URL with
 * Tool.buildUrl from a RequestApi action and calls onStart synchronously. It then sends through
 * one HttpRequestProxy bound to the tag "Point". Each listener takes the "result" field from the
 * reply and either converts it with Gson into beans (the three list calls) or passes it as raw
 * text (the cash request), then calls onDataSuccess. Parse and network errors both become
 * onFailure, and onFinish follows on both paths.
 */
package com.zensavik.module.my.point;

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
import com.zensavik.module.my.point.cash.PointCashLogBean;
import com.zensavik.module.my.point.pointList.PointListBean;
import com.zensavik.module.my.point.pointLog.PointLogBean;
import com.zensavik.util.Tool;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的积分
 */
public class PointPresenter extends BasePresenter {
    private static final String TAG = "Point";

    private HttpRequestProxy mRequestProxy;

    public PointPresenter(Context context) {
        mRequestProxy = new HttpRequestProxy(context, TAG);
    }

    /**
     * 积分列表
     */
    public void getPointList(final ResponseCallBack<List<PointListBean>> callBack){
        String url = Tool.buildUrl(RequestApi.ACTION_POINT_LIST.getApiValue(), null);
        callBack.onStart();
        mRequestProxy.doAsynGetRequest(url, new ResponseListener<JSONObject>() {
            @Override
            public void onResponse(int code, String message, JSONObject response) {
                try {
                    // getString returns the "result" value as text even when it holds a JSON
                    // array, so Gson re-parses that text; a missing field throws JSONException.
                    String result = response.getString("result");
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds PointListBean objects rather than untyped maps.
                    Type listType = new TypeToken<ArrayList<PointListBean>>() {}.getType();
                    Gson gson = new Gson();
                    List<PointListBean> beans = gson.fromJson(result, listType);
                    // The server code is passed through unchecked, so a non-zero code still
                    // arrives via onDataSuccess and the caller must test it.
                    callBack.onDataSuccess(code,message,beans);
                } catch (JSONException | JsonSyntaxException e) {
                    callBack.onFailure();
                } finally {
                    // Runs after onDataSuccess or onFailure, and even if the callback throws, so
                    // the caller's finish step is not skipped.
                    callBack.onFinish();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                callBack.onFailure();
                callBack.onFinish();
            }
        });

    }

    /**
     * 积分记录
     * @param page 页码
     * @param type 类型
     */
    public void getPointLogList(int page, int type, final ResponseCallBack<List<PointLogBean>> callBack){
        HashMap<String, String> params = new HashMap<String, String>();
        // Page and type are sent as decimal strings built into the GET URL, e.g. page 2 and type 1
        // become "2" and "1".
        params.put("page", String.valueOf(page));
        params.put("type",String.valueOf(type));
        String url = Tool.buildUrl(RequestApi.ACTION_POINT_LOG_LIST.getApiValue(), params);
        callBack.onStart();
        mRequestProxy.doAsynGetRequest(url, new ResponseListener<JSONObject>() {

            @Override
            public void onResponse(int code, String message, JSONObject response) {
                try {
                    String result = response.getString("result");
                    Type listType = new TypeToken<ArrayList<PointLogBean>>() {}.getType();
                    Gson gson = new Gson();
                    List<PointLogBean> beans = gson.fromJson(result, listType);
                    callBack.onDataSuccess(code,message,beans);
                } catch (JSONException | JsonSyntaxException e) {
                    callBack.onFailure();
                } finally {
                    callBack.onFinish();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                callBack.onFailure();
                callBack.onFinish();
            }
        });
    }

    /**
     * 兑换现金
     * @param alipay 支付宝账号
     */
    public void postPointCash(String alipay, String realName, String number, final ResponseCallBack<String> callBack){
        // Unlike the list calls, the form fields are handed to the POST request separately instead
        // of being built into the URL.
        String url = Tool.buildUrl(RequestApi.ACTION_POINT_POINT_CASH.getApiValue(), null);

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("alipay", alipay);
        params.put("real_name",realName);
        params.put("number",number);
        callBack.onStart();
        mRequestProxy.doAsynPostRequest(url, params, new ResponseListener<JSONObject>() {
            @Override
            public void onResponse(int code, String message, JSONObject response) {
                try {
                    String result = response.getString("result");
                    // The result is handed over as raw text without Gson, so the caller interprets
                    // it.
                    callBack.onDataSuccess(code,message,result);
                } catch (JSONException e) {
                    callBack.onFailure();
                } finally {
                    callBack.onFinish();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                callBack.onFailure();
                callBack.onFinish();
            }
        });

    }

    /**
     * 提现记录
     * @param page 页码
     */
    public void getPointCashList(int page, final ResponseCallBack<List<PointCashLogBean>> callBack){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(page));
        String url = Tool.buildUrl(RequestApi.ACTION_POINT_POINT_CASH_LIST.getApiValue(), params);
        callBack.onStart();
        mRequestProxy.doAsynGetRequest(url, new ResponseListener<JSONObject>() {
            @Override
            public void onResponse(int code, String message, JSONObject response) {
                try {
                    String result = response.getString("result");
                    // Declared with List rather than ArrayList as in the other calls; Gson still
                    // builds a list of PointCashLogBean.
                    Type listType = new TypeToken<List<PointCashLogBean>>() {}.getType();
                    Gson gson = new Gson();
                    List<PointCashLogBean> beans = gson.fromJson(result, listType);
                    callBack.onDataSuccess(code,message,beans);
                } catch (JSONException | JsonSyntaxException e) {
                    callBack.onFailure();
                } finally {
                    callBack.onFinish();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures skip onDataSuccess entirely, so the callback sees only
                // onFailure and then onFinish.
                callBack.onFailure();
                callBack.onFinish();
            }
        });
    }
}
