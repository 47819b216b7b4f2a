/*
 * Runs the article keyword search for one page: it URL-encodes the keyword and builds an
 * "article/search" URL with page and keyword. It calls onStart, then builds a Volley
 * JsonObjectRequest whose listener parses the "result" text with Gson into ArticleBean items and
 * passes them to onArticleListSuccess. Parse failures call onFailure and both paths then call
 * onFinish, while network errors go to ResponseError. The request is handed to the inherited
 * setRequestHead together with TAG.
 */
package com.zensavik.module.article.search;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zensavik.module.articleList.ArticleBean;
import com.zensavik.module.articleList.ArticleListBean;
import com.zensavik.module.common.BasePresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.util.Tool;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleSearchPresenter extends BasePresenter {
    private static final String TAG = "ArticleSearch";
    private Context mContext;

    public ArticleSearchPresenter(Context context) {
        mContext = context;
    }

    public void onArticleSearch(int page, String keyWord, final CommonResponseHandler handler) {
        try {
            // Encodes as UTF-8 form data, e.g. "a b" becomes "a+b"; if the charset were
            // unsupported the exception is printed and the raw keyword is sent.
            keyWord = URLEncoder.encode(keyWord, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HashMap<String, String> mMap = new HashMap<String, String>();
        mMap.put("page", String.valueOf(page));
        mMap.put("keyword", keyWord);
        String url = Tool.buildUrl("article/search", mMap);
        // Called synchronously before the request exists, which lets callers set a loading flag
        // before this method returns.
        handler.onStart();

        JsonObjectRequest request = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                ArticleListBean list = new ArticleListBean();
                try {
                    String result = response.getString("result");
                    Type listType = new TypeToken<ArrayList<ArticleBean>>() {
                    }.getType();
                    Gson gson = new Gson();
                    list.articlelist = gson.fromJson(result, listType);
                    handler.onArticleListSuccess(list.articlelist);

                } catch (JSONException | JsonSyntaxException e) {
                    handler.onFailure();
                }
                // Placed after the try/catch, so onFinish follows both onArticleListSuccess and
                // onFailure.
                handler.onFinish();
            }
        }, new ResponseError(handler));
        setRequestHead(request, TAG);
    }
}
