/*
 * Sends the form as a POST to the "subject/recruit/submit" endpoint and adds the logged-in user's
 * token. The handler's onStart runs synchronously; after the response, onSuccess receives the
 * reply's code and message in an IMessage, or onFailure runs on a network error or a malformed
 * reply. onFinish follows in either case. Requests are queued under TAG.
 */
package com.zensavik.module.tool.subjectRecruitSubmit;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zensavik.module.common.BasePresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.HttpHelper;
import com.zensavik.module.common.HttpPostRequest;
import com.zensavik.module.common.IMessage;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SubjectRecruitSubmitPresenter extends BasePresenter {
    private static final String TAG = "SubjectRecruitSubmit";
    private Context mContext;

    public SubjectRecruitSubmitPresenter(Context context) {
        this.mContext = context;
    }

    /**
     * Every numeric argument is sent as its decimal string; the caller supplies imageJsonString
     * already encoded as a JSON array.
     */
    public void submit(int subjectId, int sex, int age, String name, String contact, int isKnown, String remark,
                       String imageJsonString,
                       final CommonResponseHandler handler) {

        final String url = HttpHelper.SERVER_URL + "subject/recruit/submit";
        // onStart runs on the caller's thread before the request is even built, so the loading UI
        // appears at once.
        handler.onStart();

        Map<String, String> params = new HashMap<String, String>();
        params.put("subject_id", "" + subjectId);
        params.put("sex", "" + sex);
        params.put("age", "" + age);
        params.put("name", name);
        params.put("contact", contact);
        params.put("is_known", "" + isKnown);
        params.put("remark", remark);
        params.put("image", imageJsonString);
        // Global.user must already be set, since its token is read here for every submission.
        params.put("token", Global.user.token);

        Request<JSONObject> request = new HttpPostRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A reply without an integer "code" or a string "message" throws JSONException and
                // is reported as onFailure instead of onSuccess.
                try {
                    int code = response.getInt("code");
                    String message = response.getString("message");
                    IMessage msg = new IMessage();
                    msg.code = code;
                    msg.message = message;
                    handler.onSuccess(msg);

                } catch (JSONException e) {
                    handler.onFailure();
                }
                // onFinish runs after either outcome of parsing, so the handler always receives it
                // exactly once per response.
                handler.onFinish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handler.onFailure();
                handler.onFinish();
            }
        }, params);

        // The timeout comes from HttpHelper.TIME_OUT, with Volley's default retry count and
        // backoff multiplier, so a timed-out POST may be sent again.
        request.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        HttpHelper.getInstance().addToRequestQueue(request, TAG);
    }
}
