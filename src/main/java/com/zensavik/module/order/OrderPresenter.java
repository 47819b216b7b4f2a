/*
 * Wraps four order endpoints. Each call builds a URL with Tool.buildUrl, calls handler.onStart
 * synchronously and creates a Volley request whose listener turns the JSON reply into typed
 * callbacks on an OrderResponseHandler. The request is then passed to setRequestHead with the tag
 * "Order". Inside each listener a parse error becomes onFailure, and onFinish runs afterwards
 * whether or not parsing succeeded; transport errors go to a ResponseError built around the same
 * handler. Submit, delete and pay post form parameters, while the list call uses a
 * JsonObjectRequest with no body.
 */
package com.zensavik.module.order;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zensavik.module.common.BasePresenter;
import com.zensavik.module.common.HttpPostRequest;
import com.zensavik.module.order.orderPay.OrderBean;
import com.zensavik.module.order.orderPay.OrderCommitResultBean;
import com.zensavik.util.Tool;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderPresenter extends BasePresenter {
    /**
     * Passed to setRequestHead by each of the four calls below.
     */
    private static final String TAG = "Order";
    private Context mContext;

    public OrderPresenter(Context context) {
        this.mContext = context;
    }

    public void orderSubmit(HashMap<String, String> params, final OrderResponseHandler handler) {
        String url = Tool.buildUrl("order/submit", null);
        handler.onStart();
        final Request<JSONObject> request = new HttpPostRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // The "result" member is read as a string; org.json returns the text of a
                    // nested object here, and Gson then maps that text onto OrderCommitResultBean.
                    // A missing key throws JSONException and malformed text throws
                    // JsonSyntaxException, and both are reported as onFailure.
                    String result = response.getString("result");
                    Gson gson = new Gson();
                    OrderCommitResultBean resultBean = gson.fromJson(result, OrderCommitResultBean.class);
                    // getMessageCode can throw JSONException, so the same catch covers it. Gson
                    // yields null for a "null" or empty result, so receivers must check the bean
                    // before using it.
                    handler.onOrderSubmitSuccess(resultBean, getMessageCode(response));
                } catch (JSONException | JsonSyntaxException e) {
                    handler.onFailure();
                } finally {
                    // Runs after the success or failure callback, so callers can clear busy state
                    // they set in onStart.
                    handler.onFinish();
                }
            }
        }, new ResponseError(handler), params);
        setRequestHead(request, TAG);
    }

    public void orderDelete(String order_id, final OrderResponseHandler handler) {
        String url = Tool.buildUrl("order/delete", null);
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", order_id);
        handler.onStart();
        final Request<JSONObject> request = new HttpPostRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Only the message code is passed on and the reply body is not parsed further,
                    // so the only failure here is a JSONException from getMessageCode.
                    handler.onOrderDeleteSuccess(getMessageCode(response));
                } catch (JSONException e) {
                    handler.onFailure();
                } finally {
                    handler.onFinish();
                }
            }
        }, new ResponseError(handler), params);
        setRequestHead(request, TAG);
    }

    public void orderPay(String order_id, final OrderResponseHandler handler) {
        String url = Tool.buildUrl("order/pay", null);
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", order_id);
        handler.onStart();
        final Request<JSONObject> request = new HttpPostRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Same shape as orderDelete but on the pay endpoint; nothing beyond the
                    // message code is read from the reply.
                    handler.onOrderPaySuccess(getMessageCode(response));
                } catch (JSONException e) {
                    handler.onFailure();
                } finally {
                    handler.onFinish();
                }
            }
        }, new ResponseError(handler), params);
        setRequestHead(request, TAG);
    }

    public void getOrderList(final OrderResponseHandler handler) {
        String url = Tool.buildUrl("order/list", null);
        handler.onStart();
        // With a null request body, Volley's JsonObjectRequest issues a GET, so no parameters are
        // sent.
        final Request<JSONObject> request = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String result = response.getString("result");
                    // The anonymous TypeToken subclass keeps the generic List<OrderBean> type at
                    // runtime, so Gson builds OrderBean elements rather than maps.
                    Type listType = new TypeToken<List<OrderBean>>() {
                    }.getType();
                    Gson gson = new Gson();
                    List<OrderBean> list = gson.fromJson(result, listType);
                    handler.onOrderListSuccess(list, getMessageCode(response));
                } catch (JSONException | JsonSyntaxException e) {
                    handler.onFailure();
                } finally {
                    handler.onFinish();
                }
            }
        }, new ResponseError(handler));
        setRequestHead(request, TAG);
    }
}
