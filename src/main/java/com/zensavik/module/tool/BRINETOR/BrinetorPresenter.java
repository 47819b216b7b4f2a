/*
 * Wraps four GET calls to the brinetor endpoints: category list, terms of a category, one term's
 * detail, and keyword search. Each method builds its URL on HttpHelper.SERVER_URL, calls
 * handler.onStart, then queues a Volley JsonObjectRequest under TAG. In the reply, the "result"
 * string is decrypted with DES3 and parsed by Gson into a list or a DetailBean, which goes to the
 * matching success callback. Any exception, or a Volley error, calls onFailure instead, and
 * onFinish follows every outcome.
 */
package com.zensavik.module.tool.BRINETOR;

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
 * 工具-CTCAE的presenter
 */
public class BrinetorPresenter extends BasePresenter {
    /**
     * One queue tag shared by all four request types.
     */
    private static final String TAG = "BRINETOR";
    private Context mContext;
    public BrinetorPresenter(Context context) {
        mContext = context;
    }

    /**
     * 获取CTCAE分类列表
     * @param handler
     */
    public void getList(final CommonResponseHandler handler){
        String url = HttpHelper.SERVER_URL+"brinetor/category";
        // onStart runs synchronously before the request is queued, so it always comes before any
        // reply callback.
        handler.onStart();
        // With a null body, this JsonObjectRequest is sent as a GET.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                DES3 des = new DES3();
                try {
                    // The payload arrives as an encrypted string inside "result" and is decrypted
                    // before Gson parses it.
                    String jsonStr = des.decode(response.getString("result"));
                    Type type = new TypeToken<ArrayList<BrinetorBean>>() {}.getType();
                    Gson gson = new Gson();
                    ArrayList<BrinetorBean> brinetorList = gson.fromJson(jsonStr, type);

                    // An exception thrown by the success callback is caught here too and leads to
                    // onFailure.
                    handler.onBrinetorListSuccess(brinetorList);
                }catch (JSONException | JsonSyntaxException e) {
                    handler.onFailure();
                }catch (Exception e) {
                    handler.onFailure();
                }
                // onFinish runs after both the success path and the catch paths.
                handler.onFinish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handler.onFailure();
                handler.onFinish();
            }
        });
        // One retry with a backoff multiplier of 1.0: the first attempt waits TIME_OUT, and Volley
        // adds timeout times multiplier, so the retry waits twice TIME_OUT.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT,1,1.0f));
        HttpHelper.getInstance().addToRequestQueue(jsonRequest,TAG);
    }

    /**
     * 获取CTCAE术语列表
     * @param categoryId
     * @param handler
     */
    public void getTermList(String categoryId, final CommonResponseHandler handler) {
        String url = HttpHelper.SERVER_URL + "brinetor/term?category_id=" + categoryId;
        handler.onStart();
        JsonObjectRequest jsonRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                DES3 des = new DES3();
                try {
                    String jsonStr = des.decode(response.getString("result"));
                    Type type = new TypeToken<ArrayList<TermBean>>() {}.getType();
                    Gson gson = new Gson();
                    ArrayList<TermBean> brinetorTermList = gson.fromJson(jsonStr, type);

                    // The term list has the same element type as the search results.
                    handler.onBrinetorTermSuccess(brinetorTermList);
                }catch (JSONException | JsonSyntaxException e) {
                    handler.onFailure();
                }catch (Exception e) {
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
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1.0f));
        HttpHelper.getInstance().addToRequestQueue(jsonRequest,TAG);
    }

    /**
     * 获取术语详情
     * @param termId
     * @param handler
     */
    public void getDetail(String termId, final CommonResponseHandler handler) {
        String url = HttpHelper.SERVER_URL + "brinetor/detail?brinetor_id=" + termId;
        handler.onStart();
        JsonObjectRequest jsonRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                DES3 des = new DES3();
                try {
                    String jsonStr = des.decode(response.getString("result"));
                    Gson gson = new Gson();
                    // Parsed as a single object rather than a list, unlike the other three
                    // requests.
                    DetailBean detailBean = gson.fromJson(jsonStr,DetailBean.class);

                    handler.onBrinetorDetailSuccess(detailBean);
                }catch (JSONException | JsonSyntaxException e) {
                    handler.onFailure();
                }catch (Exception e) {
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
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1.0f));
        HttpHelper.getInstance().addToRequestQueue(jsonRequest,TAG);
    }

    /**
     * 搜索
     * @param keyWords
     * @param handler
     */
    public void  search(String keyWords, final CommonResponseHandler handler) {
        String keyWordsJC = keyWords;

        //对关键字进行utf-8的URL编码
        try {
            // Example: "a b&c" becomes "a+b%26c", so spaces and & cannot break the query string,
            // and non-ASCII text is sent as percent-encoded UTF-8 bytes.
            keyWordsJC = URLEncoder.encode(keyWordsJC,"utf-8");
        } catch (UnsupportedEncodingException e) {
            // If the encoding is refused, the raw keyword stays in keyWordsJC and the request is
            // still sent.
            e.printStackTrace();
        }

        String url = HttpHelper.SERVER_URL + "brinetor/search?"
                + "keyword=" + keyWordsJC;
        handler.onStart();
        JsonObjectRequest jsonRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                DES3 des = new DES3();
                try {
                    String jsonStr = des.decode(response.getString("result"));
                    Type type = new TypeToken<ArrayList<TermBean>>() {}.getType();
                    Gson gson = new Gson();
                    ArrayList<TermBean> termBeanList = gson.fromJson(jsonStr, type);

                    // The caller gets the list only; it has to match the list to the keyword it
                    // searched for.
                    handler.onBrinetorSearchListSuccess(termBeanList);
                }catch (JSONException | JsonSyntaxException e) {
                    handler.onFailure();
                }catch (Exception e) {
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
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1.0f));
        HttpHelper.getInstance().addToRequestQueue(jsonRequest,TAG);
    }

}
