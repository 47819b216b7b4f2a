/*
 * Wraps four abnormality endpoints (category list, terms of a category, term detail and keyword
 * search) as Volley requests queued through HttpHelper. Each method calls handler.onStart
 * synchronously. When the response arrives, it decodes the response's result string with DES3 and
 * parses the JSON with Gson into beans for the matching success callback. Any exception while
 * decoding, parsing or running the success callback becomes onFailure, and a network error does
 * the same. onFinish runs last on every path, so callers can pair it with onStart.
 */
package com.zensavik.module.tool.assay;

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
import com.zensavik.util.DES3;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description: 临床异常解读接口
 */
public class AssayPresenter extends BasePresenter {

    private static final String TAG = "ASSAY";
    private Context mContext;

    public AssayPresenter(Context context) {
        mContext = context;
    }

    /**
     * description: 获取临床异常解读列表
     */
    public void getAssayList(final CommonResponseHandler handler) {
        String url = HttpHelper.SERVER_URL + "abnormal/category";
        // onStart fires on the caller's thread before the request is queued.
        handler.onStart();
        // A null request body makes JsonObjectRequest send a GET.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                DES3 des3 = new DES3();
                try {
                    // The payload sits under the "result" key; a missing key throws JSONException
                    // and ends in onFailure.
                    String jsonStr = des3.decode(response.getString("result"));
                    // The TypeToken keeps the generic element type, which a plain class literal
                    // would lose, so Gson builds AssayBean elements.
                    Type listType = new TypeToken<ArrayList<AssayBean>>(){}.getType();
                    Gson gson = new Gson();
                    ArrayList<AssayBean> list = gson.fromJson(jsonStr, listType);
                    handler.onAssayListSuccess(list);
                } catch (JSONException | JsonSyntaxException e) {
                    // Both catches call onFailure. The general catch also covers a failing DES3
                    // decode or an exception thrown inside the success callback, in which case
                    // onFailure follows onAssayListSuccess.
                    handler.onFailure();
                } catch (Exception e){
                    handler.onFailure();
                }
                // Runs after either success or failure, so onFinish is always the last callback
                // for a response.
                handler.onFinish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP errors skip parsing and end with onFailure and then onFinish.
                handler.onFailure();
                handler.onFinish();
            }
        });
        // A timed-out request is retried once. With a backoff multiplier of 1.0, Volley doubles
        // the timeout for that retry, so a timeout T becomes 2T on the second attempt.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1.0f));
        // TAG labels the request in the shared queue.
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }

    /**
     * description: 获取名词列表
     */
    public void getTermList(String categoryId, final CommonResponseHandler handler) {
        // categoryId is appended to the query string as given.
        String url = HttpHelper.SERVER_URL + "abnormal/list?category_id=" + categoryId;
        handler.onStart();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                DES3 des3 = new DES3();
                try {
                    String jsonStr = des3.decode(response.getString("result"));
                    // Term lists and search hits share the AssayTermBean shape.
                    Type listType = new TypeToken<ArrayList<AssayTermBean>>(){}.getType();
                    Gson gson = new Gson();
                    ArrayList<AssayTermBean> list = gson.fromJson(jsonStr, listType);
                    handler.onAssayTermListSuccess(list);
                } catch (JSONException | JsonSyntaxException e) {
                    handler.onFailure();
                } catch (Exception e){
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
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1.0f));
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }

    /**
     * description: 获取名词详情
     */
    public void getDetail(String termId, final CommonResponseHandler handler){
        // is_mobile and font_size are fixed query values sent with every detail request.
        String url = HttpHelper.SERVER_URL + "abnormal/detail?is_mobile=1&font_size=15&abnormal_id=" + termId;
        handler.onStart();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                DES3 des3 = new DES3();
                try {
                    String jsonStr = des3.decode(response.getString("result"));
                    Gson gson = new Gson();
                    // The detail is a single JSON object, so Gson parses it straight into
                    // AssayDetailBean without a TypeToken.
                    AssayDetailBean bean = gson.fromJson(jsonStr, AssayDetailBean.class);
                    handler.onAssayDetailSuccess(bean);
                } catch (JSONException | JsonSyntaxException e) {
                    handler.onFailure();
                } catch (Exception e){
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
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1.0f));
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }

    /**
     * description: 关键词搜索
     */
    public void search(String keyword, final CommonResponseHandler handler) {
        try {
            // URL-encodes the keyword as UTF-8 so spaces and non-ASCII text fit in the query
            // string; for example, "a b" becomes "a+b". If encoding throws, the raw keyword is
            // used.
            keyword = URLEncoder.encode(keyword, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = HttpHelper.SERVER_URL + "abnormal/search?keyword=" + keyword;
        handler.onStart();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                DES3 des3 = new DES3();
                try {
                    String jsonStr = des3.decode(response.getString("result"));
                    Type listType = new TypeToken<ArrayList<AssayTermBean>>(){}.getType();
                    Gson gson = new Gson();
                    ArrayList<AssayTermBean> list = gson.fromJson(jsonStr, listType);
                    // The same callback reports both full results and empty lists; AssayActivity
                    // decides whether they are still current.
                    handler.onAssaySearchSuccess(list);
                } catch (JSONException | JsonSyntaxException e) {
                    handler.onFailure();
                } catch (Exception e){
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
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1.0f));
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }
}
