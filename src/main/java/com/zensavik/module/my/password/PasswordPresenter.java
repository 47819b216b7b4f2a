/*
 * Sends the password-reset form as a Volley POST to the server's user/forget_pwd endpoint and
 * reports back through the caller's CommonResponseHandler. onStart is called synchronously before
 * the request is queued. Later, onSuccess or onFailure runs, followed by onFinish, on both the
 * response and error paths.
 */
package com.zensavik.module.my.password;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zensavik.module.common.BasePresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.HttpHelper;
import com.zensavik.module.common.HttpPostRequest;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.common.UserBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordPresenter extends BasePresenter {

    private static final String TAG = "Password";
    private Context mContext;

    public PasswordPresenter(Context context) {
        this.mContext = context;
    }

    public void submit(String mobile, String password, String captcha, CommonResponseHandler handler) {

        String url = HttpHelper.SERVER_URL + "user/forget_pwd";

        handler.onStart();

        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("captcha", captcha);
        params.put("password", password);

        Request<JSONObject> request = new HttpPostRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Only code and message are read. A reply missing either, or with a code that
                    // is not a number, throws JSONException and is reported as onFailure instead
                    // of onSuccess.
                    int code = response.getInt("code");
                    String message = response.getString("message");
                    IMessage msg = new IMessage();
                    new UserBean();
                    msg.code = code;
                    msg.message = message;
                    handler.onSuccess(msg);
                } catch (JSONException e) {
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
        }, params);
        // The timeout comes from HttpHelper.TIME_OUT, while the retry count and backoff multiplier
        // keep Volley's defaults.
        request.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queued under the tag "Password", which every request from this presenter shares.
        HttpHelper.getInstance().addToRequestQueue(request, TAG);
    }
}
