/*
 * Fetches one page of jobs from the server with Volley and reports back through a
 * CommonResponseHandler. onStart runs synchronously before the request is queued. After that, the
 * success or the failure callback runs, followed by onFinish, on both the response path and the
 * error path.
 */
package com.zensavik.module.tool.job;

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

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class JobPresenter extends BasePresenter {
    private static final String TAG = "Job";
    private Context mContext;

    public JobPresenter(Context context) {
        mContext = context;
    }

    public void getList(int page, final CommonResponseHandler handler) {
        String url = HttpHelper.SERVER_URL + "job/list?page=" + page;
        handler.onStart();

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // The "result" field is read as a string holding a JSON array, which Gson
                    // turns into JobBean objects through the TypeToken. A missing field or
                    // malformed JSON reports failure instead.
                    String jsonStr = response.getString("result");
                    Type listType = new TypeToken<ArrayList<JobBean>>() {
                    }.getType();
                    Gson gson = new Gson();
                    ArrayList<JobBean> list = gson.fromJson(jsonStr, listType);
                    handler.onJobListSuccess(list);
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
        // Timeout is HttpHelper.TIME_OUT, with one retry and a backoff multiplier of 1.0, so under
        // Volley's rule the retry's timeout doubles.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1.0f));
        // Queued under the "Job" tag in the shared request queue.
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }
}
