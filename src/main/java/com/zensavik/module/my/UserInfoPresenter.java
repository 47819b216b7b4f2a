/*
 * Fetches the current user's profile from the user/info endpoint with Volley and reports the
 * outcome through a CommonResponseHandler. The handler gets onStart first, then onVipSuccess with
 * the parsed bean or onFailure, followed by onFinish; request errors are passed to ResponseError
 * instead.
 */
package com.zensavik.module.my;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zensavik.module.common.BasePresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.my.userInfo.UserInfoBean;
import com.zensavik.util.Tool;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoPresenter extends BasePresenter {


    private static final String TAG = "UserInfo";
    private Context mContext;

    public UserInfoPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 获取个人中心信息
     */

    public void getUserInfo(final CommonResponseHandler handler) {
        String url = Tool.buildUrl("user/info", null);
        handler.onStart();
        JsonObjectRequest objectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    // The result value is taken as text and parsed into UserInfoBean; a missing
                    // key or JSON that does not fit the bean ends in onFailure.
                    String jsonStr = response.getString("result");
                    Gson gson = new Gson();
                    UserInfoBean bean = gson.fromJson(jsonStr, UserInfoBean.class);
                    handler.onVipSuccess(bean, getMessageCode(response));
                } catch (JSONException e) {
                    handler.onFailure();
                } catch (JsonSyntaxException e) {
                    handler.onFailure();
                }
                // Reached after both success and parse failure, closing the earlier onStart call.
                handler.onFinish();
            }
        }, new ResponseError(handler));
        setRequestHead(objectRequest, TAG);
    }
}
