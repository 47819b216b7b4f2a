/*
 * Fetches one job's detail over Volley and reports to a CommonResponseHandler. onStart runs before
 * the request is queued. Then onJobDetailSuccess or onFailure runs, followed by onFinish. Every
 * request carries the TAG in HttpHelper's shared queue.
 */
package com.zensavik.module.tool.jobDetail;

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
import com.zensavik.module.common.HttpHelper;
import com.zensavik.util.Tool;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class JobDetailPresenter extends BasePresenter{
    private static final String TAG="JobDetail";
    private Context mContext;

    public JobDetailPresenter(Context context){
        mContext=context;
    }

    public void getDetail(int jobId,final CommonResponseHandler handler){
        HashMap<String,Integer> params=new HashMap<>();
        // is_mobile is always sent as 1, next to the requested job_id.
        params.put("job_id",jobId);
        params.put("is_mobile",1);
        String url= Tool.buildUrl("job/detail",params);
        handler.onStart();
        // A null body makes JsonObjectRequest send a GET.
        JsonObjectRequest jsonObjectRequest=new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // getString returns the text of "result" even when it holds a nested object,
                    // and Gson then parses that text. A missing field throws JSONException and
                    // malformed text throws JsonSyntaxException; both end in onFailure.
                    String jsonStr=response.getString("result");
                    GsonBuilder builder=new GsonBuilder();
                    Gson gson=builder.create();
                    JobDetailBean detailBean=gson.fromJson(jsonStr,JobDetailBean.class);
                    handler.onJobDetailSuccess(detailBean);
                } catch (JSONException | JsonSyntaxException e) {
                    handler.onFailure();
                }
                // onFinish runs after either branch of the try.
                handler.onFinish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handler.onFailure();
                handler.onFinish();
            }
        });
        // Allows at most one retry. With multiplier 1.0, Volley adds the full current timeout for
        // that retry, so a 10 s TIME_OUT would become 20 s.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1.0f));
        // The tag lets the queue cancel this screen's requests as a group.
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }
}
