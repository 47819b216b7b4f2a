/*
 * Fetches one article's detail from the server with a Volley request and reports the outcome to a
 * CommonResponseHandler. getDetail calls onStart synchronously before the request is queued. The
 * response's "result" string is parsed with Gson into an ArticleDetailBean, and both the success
 * path and the failure path end with onFinish.
 */
package com.zensavik.module.articleDetail;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.zensavik.module.common.BasePresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.HttpHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleDetailPresenter extends BasePresenter {
    private static final String TAG = "ArticleDetail";
    private Context mContext;

    public ArticleDetailPresenter(Context context) {
        mContext = context;
    }

    public void getDetail(int id, final CommonResponseHandler handler) {
        String url = HttpHelper.SERVER_URL + "article/detail?is_mobile=1&article_id=" + id;
        // The token is added only for a logged-in user; otherwise the request carries just the
        // article id.
        if (Global.user != null) {
            url += "&token=" + Global.user.token;
        }
        handler.onStart();
        // With a null request body, this JsonObjectRequest constructor sends a GET.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String resultData = response.getString("result");

                    GsonBuilder gsonb = new GsonBuilder();
                    Gson gson = gsonb.create();
                    ArticleDetailBean result = gson.fromJson(resultData, ArticleDetailBean.class);
                    handler.onArticleDetailSuccess(result);

                } catch (JSONException | JsonSyntaxException e) {
                    // A missing "result" key or malformed JSON ends up here, so the handler never
                    // gets a partly parsed bean; onFinish below still runs.
                    handler.onFailure();
                }

                handler.onFinish();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors reported by Volley get the same onFailure then onFinish
                // pair as parse errors.
                handler.onFailure();
                handler.onFinish();
            }
        });

        // The timeout comes from HttpHelper, while the retry count and backoff use Volley's
        // defaults.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }

}
