/*
 * Issues the money-related server calls through HttpRequestProxy and reports back through
 * ResponseCallBack. Each method builds its parameters, calls onStart synchronously, then sends an
 * asynchronous GET or POST. Every response path ends in onFinish, with onDataSuccess on a parsed
 * result and onFailure on a JSON or network error. The two withdrawal calls also write the new
 * balance or points into the stored UserBean, refresh Global's user and post an EventBus event so
 * open screens redraw; getMoneyLogList only parses a page of log entries with Gson.
 */
package com.zensavik.module.my.money;

import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zensavik.module.common.BasePresenter;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.HttpRequestProxy;
import com.zensavik.module.common.RequestApi;
import com.zensavik.module.common.ResponseCallBack;
import com.zensavik.module.common.ResponseListener;
import com.zensavik.module.common.UserBean;
import com.zensavik.module.my.point.PointCashEvent;
import com.zensavik.util.Tool;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MoneyPresenter extends BasePresenter {

    private HttpRequestProxy mRequestProxy;
    private static final String TAG = "Money";

    public MoneyPresenter(Context context) {
        mRequestProxy = new HttpRequestProxy(context, TAG);

    }

    /**
     * The amount is sent as String.valueOf of the float, e.g. 10 becomes "10.0".
     */
    public void weixinCash(float point, String openid, final ResponseCallBack<String> callBack) {
        HashMap<String, String> postBody = new HashMap<>();
        postBody.put("number", String.valueOf(point));
        postBody.put("openid", openid);

        String requestAPi = Tool.buildUrl(RequestApi.ACTION_USER_WEIXIN_CASH.getApiValue(), null);

        // Called before the request is queued so the caller's loading state is in place before any
        // response can arrive.
        callBack.onStart();
        mRequestProxy.doAsynPostRequest(requestAPi, postBody, new ResponseListener<JSONObject>() {

            @Override
            public void onResponse(int apiCode, String apiDesc, JSONObject apiData) {
                try {
                    // A response without a result object, or without money in it, throws here and
                    // is reported as onFailure rather than onDataSuccess.
                    JSONObject result = apiData.getJSONObject("result");
                    float money = (float) result.getDouble("money");

                    UserBean bean = UserBean.get();
                    // Only money changes in the stored copy; the other user fields keep their
                    // saved values. The store is written, then Global.initUser is called, and only
                    // then is the event posted, so MoneyActivity's handler runs after that
                    // refresh.
                    bean.money = money;
                    UserBean.set(bean);
                    Global.initUser();//刷新用户信息
                    EventBus.getDefault().post(new UpdateUserInfoEvent());

                    // Passes the result object as a JSON string; apiCode is forwarded unchecked,
                    // so callers must test it.
                    callBack.onDataSuccess(apiCode, apiDesc, result.toString());
                } catch (JSONException e) {
                    callBack.onFailure();
                } finally {
                    // Runs after onDataSuccess or onFailure on every parse outcome, so callers can
                    // clear their loading flag here.
                    callBack.onFinish();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors skip parsing but keep the same order: onFailure, then onFinish.
                callBack.onFailure();
                callBack.onFinish();
            }
        });
    }

    public void getMoneyLogList(int page, int type, final ResponseCallBack<List<MoneyLogBean>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("type", String.valueOf(type));

        String requestAPi = Tool.buildUrl(RequestApi.ACTION_USER_MONEY_LOG_LIST.getApiValue(), params);
        callback.onStart();
        mRequestProxy.doAsynGetRequest(requestAPi, new ResponseListener<JSONObject>() {

            @Override
            public void onResponse(int apiCode, String apiDesc, JSONObject apiData) {
                try {
                    // The result is read as raw text and handed to Gson; a missing result key
                    // throws JSONException and malformed entries throw JsonSyntaxException, both
                    // ending in onFailure.
                    String result = apiData.getString("result");
                    // The anonymous TypeToken subclass keeps the element type, which a plain
                    // ArrayList.class would lose to erasure.
                    Type type = new TypeToken<ArrayList<MoneyLogBean>>() {
                    }.getType();
                    Gson gson = new Gson();
                    List<MoneyLogBean> list = gson.fromJson(result, type);
                    callback.onDataSuccess(apiCode, apiDesc, list);
                } catch (JSONException | JsonSyntaxException e) {
                    callback.onFailure();
                } finally {
                    callback.onFinish();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onFailure();
                callback.onFinish();
            }
        });
    }

    /**
     * Same flow as weixinCash against the point cash endpoint, but it stores an integer points
     * balance and posts PointCashEvent instead of UpdateUserInfoEvent.
     */
    public void weixinPointCash(float point, String openid, final ResponseCallBack<String> callBack){
        HashMap<String, String> postBody = new HashMap<>();
        postBody.put("number", String.valueOf(point));
        postBody.put("openid", openid);

        String requestAPi = Tool.buildUrl(RequestApi.ACTION_USER_POINT_CASH.getApiValue(), null);

        callBack.onStart();
        mRequestProxy.doAsynPostRequest(requestAPi, postBody, new ResponseListener<JSONObject>() {

            @Override
            public void onResponse(int apiCode, String apiDesc, JSONObject apiData) {
                try {
                    JSONObject result = apiData.getJSONObject("result");
                    int points = result.getInt("points");

                    UserBean bean = UserBean.get();
                    bean.points = points;
                    UserBean.set(bean);
                    Global.initUser();//刷新用户信息
                    EventBus.getDefault().post(new PointCashEvent());

                    callBack.onDataSuccess(apiCode, apiDesc, result.toString());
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
}
