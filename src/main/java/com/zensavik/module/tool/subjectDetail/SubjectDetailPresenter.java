/*
 * Fetches subject details from the server and hands parsed beans to a CommonResponseHandler. Both
 * methods follow one path: build a GET URL with the subject id and, if a user is logged in, their
 * token; call onStart; queue a Volley request; then parse the "result" value with Gson on
 * response. A parse error or network error leads to onFailure, and onFinish follows the success or
 * failure callback. Both requests share one tag and the same timeout policy, differing only in
 * endpoint and target bean.
 */
package com.zensavik.module.tool.subjectDetail;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.GsonBuilder;
import com.zensavik.module.common.BasePresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.HttpHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class SubjectDetailPresenter extends BasePresenter {
    private final static String TAG = "subjectDetail";
    private Context mContext;

    public SubjectDetailPresenter(Context context) {
        mContext = context;
    }

    /**
     * 获取课题详情
     */
    public void getDetail(int subjectId, final CommonResponseHandler handler) {
        // The id is an int, so it goes into the query string without encoding.
        String url = HttpHelper.SERVER_URL + "subject/detail?subject_id=" + subjectId;
        // Without a logged-in user the request is sent with no token, and the server decides what
        // an anonymous caller receives.
        if (Global.user != null) {
            url += "&token=" + Global.user.token;
        }

        handler.onStart();
        // With a null body this Volley constructor issues a GET request.
        JsonObjectRequest request = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A missing "result" key throws JSONException, and a value that does not fit
                    // the bean's field types throws JsonSyntaxException; both become onFailure.
                    String jsonStr = response.getString("result");
                    GsonBuilder builder = new GsonBuilder();
                    Gson gson = builder.create();
                    SubjectDetailBean detailBean = gson.fromJson(jsonStr, SubjectDetailBean.class);
                    handler.onSubjectDetailSuccess(detailBean);
                } catch (JSONException | JsonSyntaxException e) {
                    handler.onFailure();
                }
                // Runs after both the success and the caught-failure branch, so the handler can
                // close any progress state it opened in onStart.
                handler.onFinish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handler.onFailure();
                handler.onFinish();
            }
        });
        // Uses the app-wide timeout with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queued under the "subjectDetail" tag that both methods share.
        HttpHelper.getInstance().addToRequestQueue(request, TAG);
    }

    /**
     * 获取课题库详情
     */
    public void getDetailDB(int subjectId, final CommonResponseHandler handler) {
        // Same flow as getDetail but against the subject library endpoint, producing a
        // SubjectDetailDBBean.
        String url = HttpHelper.SERVER_URL + "subject_db/detail?subject_id=" + subjectId;
        if (Global.user != null) {
            url += "&token=" + Global.user.token;
        }

        handler.onStart();
        JsonObjectRequest request = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String jsonStr = response.getString("result");
                    GsonBuilder builder = new GsonBuilder();
                    Gson gson = builder.create();
                    SubjectDetailDBBean detailBean = gson.fromJson(jsonStr, SubjectDetailDBBean.class);
                    handler.onSubjectDetailDBSuccess(detailBean);
                } catch (JSONException | JsonSyntaxException e) {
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
        request.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        HttpHelper.getInstance().addToRequestQueue(request, TAG);
    }

}
