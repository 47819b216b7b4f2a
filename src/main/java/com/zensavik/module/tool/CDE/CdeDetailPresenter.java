/*
 * Fetches one subject's detail with Volley and reports to a CommonResponseHandler: onStart before
 * the request is queued, then onCdeDetailSuccess with the parsed CdeDetailBean or onFailure,
 * followed by onFinish. Parsing takes the "result" member of the response and hands it to Gson.
 */
package com.zensavik.module.tool.CDE;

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

public class CdeDetailPresenter extends BasePresenter {
    private static final String TAG = "cdeDetail";
    private Context mContext;

    public CdeDetailPresenter(Context context) {
        this.mContext = context;
    }

    public void getDetail(int subjectId, final CommonResponseHandler handler) {
        String url = HttpHelper.SERVER_URL + "subject_db/detail?subject_id=" + subjectId + "&type=1";
        // The token is added only when Global.user is set; otherwise the request is sent without
        // it.
        if (Global.user != null) {
            url = url + "&token=" + Global.user.token;
        }

        handler.onStart();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // getString also turns a nested object into its JSON text; a missing "result"
                    // throws JSONException and, like JSON that Gson cannot parse, ends in
                    // onFailure instead of success.
                    String jsonStr = response.getString("result");
                    GsonBuilder builder = new GsonBuilder();
                    Gson gson = builder.create();
                    CdeDetailBean bean = gson.fromJson(jsonStr, CdeDetailBean.class);
                    handler.onCdeDetailSuccess(bean);
                } catch (JSONException | JsonSyntaxException e) {
                    e.printStackTrace();
                    handler.onFailure();
                }
                handler.onFinish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors and timeouts report failure and then finish, in the same order as
                // the parsing path.
                handler.onFailure();
                handler.onFinish();
            }
        });

        // Each attempt waits HttpHelper.TIME_OUT milliseconds before Volley retries, using its
        // default retry count and backoff multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }
}
