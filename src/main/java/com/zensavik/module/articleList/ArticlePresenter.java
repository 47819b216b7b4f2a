/*
 * Loads article list pages and header slider items from the server with Volley GET requests, and
 * reports the results through a CommonResponseHandler. Both methods call onStart before queuing
 * the request. The response's "result" string is parsed with Gson into a list, the parsed data is
 * stored with Hawk, and onFinish follows both success and onFailure. getList stores each page
 * under its own key, while getSlider always overwrites one fixed key.
 */
package com.zensavik.module.articleList;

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
import com.orhanobut.hawk.Hawk;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticlePresenter extends BasePresenter {
    private static final String TAG = "ArticleList";
    private Context mContext;

    public ArticlePresenter(Context context) {
        mContext = context;
    }

    public void getList(int page, final CommonResponseHandler handler) {
        // Each page gets its own key; for example, page 2 is stored as article_list_2, so pages do
        // not overwrite one another.
        final String key = "article_list_" + page;
        String url = HttpHelper.SERVER_URL + "article/list?page=" + page;

        handler.onStart();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                ArticleListBean list = new ArticleListBean();
                try {
                    String resultData = response.getString("result");
                    // The TypeToken keeps the ArrayList's element type, which Gson needs in order
                    // to build ArticleBean objects rather than generic maps.
                    Type type = new TypeToken<ArrayList<ArticleBean>>() {
                    }.getType();
                    Gson gson = new Gson();
                    list.articlelist = gson.fromJson(resultData, type);
                    // The handler receives the list before the page is stored with Hawk. A parse
                    // error skips both the callback and the store.
                    handler.onArticleListSuccess(list.articlelist);

                    Hawk.put(key, list);

                } catch (JSONException | JsonSyntaxException e) {
                    handler.onFailure();
                }
                handler.onFinish();
            }
        }, new Response.ErrorListener() {
            // Network and HTTP errors from Volley get the same onFailure then onFinish pair as
            // parse errors.
            @Override
            public void onErrorResponse(VolleyError error) {
                handler.onFailure();
                handler.onFinish();
            }
        });

        // The timeout comes from HttpHelper, while the retry count and backoff use Volley's
        // defaults.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }

    public void getSlider(final CommonResponseHandler handler) {
        String url = HttpHelper.SERVER_URL + "article/slider";

        handler.onStart();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                SliderListBean sliderListBean = new SliderListBean();
                try {
                    String resultData = response.getString("result");
                    // Same parsing as in getList, but the elements here are SliderBean objects.
                    Type type = new TypeToken<ArrayList<SliderBean>>() {
                    }.getType();
                    Gson gson = new Gson();
                    sliderListBean.list = gson.fromJson(resultData, type);
                    // Here the list is stored before the handler sees it, the reverse of the order
                    // in getList. Each successful slider response replaces the single
                    // article_slider entry.
                    Hawk.put("article_slider", sliderListBean);
                    handler.onSliderSuccess(sliderListBean.list);
                } catch (JSONException | JsonSyntaxException e) {
                    // A missing "result" key or malformed JSON skips both the store and
                    // onSliderSuccess, so the header keeps whatever slider it already shows.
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

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }

}
