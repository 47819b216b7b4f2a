/*
 * Posts the sign-up form (mobile, nickname, password, captcha) to the user/register endpoint
 * through HttpHelper's shared request queue and reports back through a CommonResponseHandler. The
 * handler gets onStart synchronously, then either onSuccess with an IMessage and UserBean or
 * onFailure, and then onFinish. A code 0 reply is also stored as the current user through
 * UserBean.set and Global.initUser before onSuccess runs.
 */
package com.zensavik.module.my.register;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.GsonBuilder;
import com.zensavik.module.common.BasePresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.HttpHelper;
import com.zensavik.module.common.HttpPostRequest;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.common.UserBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPresenter extends BasePresenter {

    private static final String TAG = "Register";
    private Context mContext;

    public RegisterPresenter(Context context){
        mContext = context;
    }

    public void register(String mobile, String nickname, String password, String captcha, final CommonResponseHandler handler){
        String url = HttpHelper.SERVER_URL + "user/register";
        handler.onStart();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("nickname", nickname);
        params.put("password", password);
        params.put("captcha", captcha);
        Request<JSONObject> request = new HttpPostRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try{
                    int code = response.getInt("code");
                    String message = response.getString("message");
                    IMessage msg = new IMessage();
                    // Starts as an empty UserBean, so a non-zero code still passes a user object
                    // along with the server message.
                    UserBean user = new UserBean();
                    msg.code = code;
                    msg.message = message;
                    if (code == 0){
                        // The result field is read as JSON text and mapped onto UserBean by Gson.
                        String jsonStr = response.getString("result");
                        GsonBuilder builder = new GsonBuilder();
                        Gson gson = builder.create();
                        user = gson.fromJson(jsonStr, UserBean.class);
                        UserBean.set(user);
                        Global.initUser();
                    }
                    handler.onSuccess(user, msg);
                }catch (JSONException | JsonSyntaxException e){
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
        // Each attempt waits HttpHelper.TIME_OUT and the request is retried once. With a backoff
        // multiplier of 1, Volley doubles the timeout for the retry, so if TIME_OUT were 10,000 ms
        // the retry would wait 20,000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1f));
        // The request is queued under the Register tag, which groups these requests on the shared
        // queue.
        HttpHelper.getInstance().addToRequestQueue(request, TAG);
    }
}
