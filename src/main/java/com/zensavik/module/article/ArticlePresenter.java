/*
 * Fetches article data from the server with GET requests through one HttpRequestProxy: slider
 * entries, categories, paged article lists and one article's detail. Each request method calls the
 * handler's onStart first. On a response it reads the "result" field as text and parses it with
 * Gson into beans, then calls onDataSuccess. A missing field or bad JSON calls onFailure, as does
 * a network error, and both paths end with onFinish. getList and getArticleCategoryList only build
 * URLs and delegate to getArticleList, and only the slider and the unfiltered page lists are
 * written to the Hawk cache.
 */
package com.zensavik.module.article;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zensavik.module.articleColumn.ArticleCategoryBean;
import com.zensavik.module.articleDetail.ArticleDetailBean;
import com.zensavik.module.articleList.ArticleBean;
import com.zensavik.module.articleList.ArticleListBean;
import com.zensavik.module.articleList.SliderBean;
import com.zensavik.module.articleList.SliderListBean;
import com.zensavik.module.common.BasePresenter;
import com.zensavik.module.common.HttpRequestProxy;
import com.zensavik.module.common.RequestApi;
import com.zensavik.module.common.ResponseCallBack;
import com.zensavik.module.common.ResponseListener;
import com.zensavik.util.Tool;
import com.orhanobut.hawk.Hawk;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticlePresenter extends BasePresenter {
    private static final String TAG = "ArticleList";
    /**
     * Created once per presenter with the inherited mTag, and shared by every request method here.
     */
    private HttpRequestProxy mHttpRequestProxy;

    public ArticlePresenter(Context context) {
        mHttpRequestProxy = new HttpRequestProxy(context, mTag);
    }

    /**
     * The whole SliderListBean, not just the list, is cached under "article_slider" before
     * onDataSuccess runs, so the stored copy exists by the time the caller sees the data.
     */
    public void getSlider(final ResponseCallBack<List<SliderBean>> handler) {
        final String url = Tool.buildUrl(RequestApi.ACTION_ARTICLE_SLIDER.getApiValue(), null);
        // Called before the request is queued, so the caller sees onStart ahead of any response or
        // error callback.
        handler.onStart();
        mHttpRequestProxy.doAsynGetRequest(url, new ResponseListener<JSONObject>() {
            @Override
            public void onResponse(int code, String msg, JSONObject response) {
                SliderListBean sliderListBean = new SliderListBean();
                try {
                    // getString returns the result value as text for Gson to parse again; if the
                    // key is missing it throws JSONException, which lands in onFailure.
                    String result = response.getString("result");
                    // The anonymous TypeToken subclass keeps the generic ArrayList<SliderBean>
                    // type at runtime, which Gson needs to build typed elements.
                    Type listType = new TypeToken<ArrayList<SliderBean>>() {
                    }.getType();
                    Gson gson = new Gson();
                    sliderListBean.list = gson.fromJson(result, listType);

                    Hawk.put("article_slider", sliderListBean);
                    handler.onDataSuccess(code, msg, sliderListBean.list);
                } catch (JSONException | JsonSyntaxException e) {
                    handler.onFailure();
                } finally {
                    // Running onFinish in finally means it follows both onDataSuccess and
                    // onFailure exactly once per response.
                    handler.onFinish();
                }
            }

            @Override
            public void onErrorResponse(VolleyError e) {
                // The network-error path mirrors the parse-failure path: onFailure, then onFinish.
                handler.onFailure();
                handler.onFinish();
            }
        });

    }

    /**
     * Same request shape as getSlider, but the parsed categories are handed to the caller without
     * being cached.
     */
    public void getArticleCategory(final ResponseCallBack<List<ArticleCategoryBean>> handler) {
        final String url = Tool.buildUrl(RequestApi.ACTION_ARTICLE_CATEGORY.getApiValue(), null);
        handler.onStart();
        mHttpRequestProxy.doAsynGetRequest(url, new ResponseListener<JSONObject>() {
            @Override
            public void onResponse(int code, String msg, JSONObject response) {
                try {
                    String result = response.getString("result");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ArticleCategoryBean>>() {
                    }.getType();
                    List<ArticleCategoryBean> beans = gson.fromJson(result, type);
                    handler.onDataSuccess(code, msg, beans);
                } catch (JSONException | JsonSyntaxException e) {
                    handler.onFailure();
                } finally {
                    handler.onFinish();
                }
            }

            @Override
            public void onErrorResponse(VolleyError e) {
                handler.onFailure();
                handler.onFinish();
            }
        });

    }

    /**
     * The cache key and the query both carry the page, e.g. page 2 gives key "article_list_2" and
     * query page=2, so each page is cached separately.
     */
    public void getList(int page, ResponseCallBack<ArrayList<ArticleBean>> handler) {
        String cacheKey = "article_list_" + page;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("page", String.valueOf(page));
        String url = Tool.buildUrl(RequestApi.ACTION_ARTICLE_LIST.getApiValue(), map);
        getArticleList(url, cacheKey, handler);
    }

    /**
     * Shared list loader: a null or empty cacheKey skips caching, which is how the
     * category-filtered lists stay uncached.
     */
    public void getArticleList(final String url, final String cacheKey, final ResponseCallBack<ArrayList<ArticleBean>> handler) {
        handler.onStart();
        mHttpRequestProxy.doAsynGetRequest(url, new ResponseListener<JSONObject>() {
            @Override
            public void onResponse(int code, String msg, JSONObject response) {
                ArticleListBean list = new ArticleListBean();
                try {
                    String result = response.getString("result");
                    Type listType = new TypeToken<ArrayList<ArticleBean>>() {
                    }.getType();
                    Gson gson = new Gson();
                    list.articlelist = gson.fromJson(result, listType);
                    // Unlike getSlider, the callback runs before the cache write here.
                    handler.onDataSuccess(code, msg, list.articlelist);
                    if (!TextUtils.isEmpty(cacheKey)) {
                        Hawk.put(cacheKey, list);
                    }
                } catch (JSONException | JsonSyntaxException e) {
                    handler.onFailure();
                } finally {
                    handler.onFinish();
                }
            }

            @Override
            public void onErrorResponse(VolleyError e) {
                handler.onFailure();
                handler.onFinish();
            }
        });

    }

    /**
     * A negative id omits category_id, so -1 requests the unfiltered list, while 0 is sent as
     * category_id=0; the null cacheKey keeps these results out of the cache.
     */
    public void getArticleCategoryList(int page, int article_category_id, ResponseCallBack<ArrayList<ArticleBean>> handler) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("page", String.valueOf(page));
        if (article_category_id >= 0)
            map.put("category_id", String.valueOf(article_category_id));
        String url = Tool.buildUrl(RequestApi.ACTION_ARTICLE_LIST.getApiValue(), map);
        getArticleList(url, null, handler);
    }

    /**
     * Parses result as one ArticleDetailBean object rather than a list; the GsonBuilder is used
     * with no options set.
     */
    public void getArticleDetail(int articleId, final ResponseCallBack<ArticleDetailBean> handler) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("article_id", String.valueOf(articleId));
        String url = Tool.buildUrl(RequestApi.ACTION_ARTICLE_DETAIL.getApiValue(), map);
        handler.onStart();
        mHttpRequestProxy.doAsynGetRequest(url, new ResponseListener<JSONObject>() {
            @Override
            public void onResponse(int code, String msg, JSONObject response) {
                try {
                    String data = response.getString("result");
                    GsonBuilder gsonb = new GsonBuilder();
                    Gson gson = gsonb.create();
                    ArticleDetailBean doc = gson.fromJson(data, ArticleDetailBean.class);
                    handler.onDataSuccess(code, msg, doc);
                } catch (JSONException | JsonSyntaxException e) {
                    handler.onFailure();

                } finally {
                    handler.onFinish();
                }
            }

            @Override
            public void onErrorResponse(VolleyError e) {
                handler.onFailure();
                handler.onFinish();
            }
        });
    }
}
