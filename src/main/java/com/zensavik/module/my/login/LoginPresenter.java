/*
 * Sends a mobile number, a password and the device's JPush registration ID to the login endpoint.
 * It turns the reply into a UserBean and an IMessage for a CommonResponseHandler. onStart fires
 * before the request is queued. Afterwards the handler gets onSuccess or onFailure, then onFinish
 * once on each path.
 */
package com.zensavik.module.my.login;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.GsonBuilder;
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

public class LoginPresenter extends BasePresenter {

    private Context mContext;
    private static final String TAG = "Login";

    public LoginPresenter(Context context) {
        mContext = context;
    }

    public void login(String mobile, String password, final CommonResponseHandler handler) {
        String url = HttpHelper.SERVER_URL + "user/login";
        handler.onStart();

        Map<String, String> params = new HashMap();
        params.put("mobile", mobile);
        params.put("password", password);
        // The context is kept only to read this registration ID.
        params.put("registrationId", JPushInterface.getRegistrationID(mContext));

        Request<JSONObject> request = new HttpPostRequest(url, new Response.Listener<JSONObject>() {

            public void onResponse(JSONObject response) {
                try {
                    int code = response.getInt("code");
                    String message = response.getString("message");
                    IMessage msg = new IMessage();
                    // Starts as an empty bean, so a nonzero code passes a non-null user with no
                    // fields set. Callers must check msg.code before trusting the user.
                    UserBean user = new UserBean();
                    msg.code = code;
                    msg.message = message;
                    if (code == 0) {
                        // The result field is read as text and parsed by Gson. A missing field or
                        // malformed JSON is caught below and reported as onFailure.
                        String jsonStr = response.getString("result");
                        GsonBuilder builder = new GsonBuilder();
                        Gson gson = builder.create();
                        user = gson.fromJson(jsonStr, UserBean.class);
                    }
                    handler.onSuccess(user, msg);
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
        }, params);
        // Same policy as FeedbackPresenter: one retry, with the backoff multiplier of 1 doubling
        // the timeout for that retry.
        request.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1));
        HttpHelper.getInstance().addToRequestQueue(request, TAG);
    }
}
