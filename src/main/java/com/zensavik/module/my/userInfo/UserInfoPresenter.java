/*
 * Sends the signed-in user's profile changes to the server over Volley and mirrors accepted
 * changes into the locally stored user. Each public method calls handler.onStart, builds a request
 * that carries the user's token, and on reply calls a success or failure callback followed by
 * onFinish. On code 0, avatar upload and profile update rewrite the cached UserBean, re-run
 * Global.initUser and post LoginEvent.LOGIN on EventBus so other screens refresh. Identity editing
 * only reports the server's code and message. Global.user must be set before any call, because its
 * token is read directly.
 */
package com.zensavik.module.my.userInfo;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.GsonBuilder;
import com.zensavik.module.common.AddressBean;
import com.zensavik.module.common.BasePresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.HttpHelper;
import com.zensavik.module.common.HttpPostRequest;
import com.zensavik.module.common.HttpRequestProxy;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.common.ImageBean;
import com.zensavik.module.common.MultipartRequest;
import com.zensavik.module.common.RequestApi;
import com.zensavik.module.common.ResponseCallBack;
import com.zensavik.module.common.ResponseListener;
import com.zensavik.module.common.UserBean;
import com.zensavik.module.my.login.LoginEvent;
import com.zensavik.module.tool.job.InterestJobBean;
import com.zensavik.util.Tool;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoPresenter extends BasePresenter {
    private Context mContext;
    private static final String TAG = "Info";
    /**
     * Only update uses this proxy; the other two methods queue their requests through HttpHelper's
     * shared queue under the same TAG.
     */
    private HttpRequestProxy mHttpRequestProxy;

    public UserInfoPresenter(Context context) {
        super();
        mContext = context;
        this.mHttpRequestProxy = new HttpRequestProxy(context, TAG);
    }

    /**
     * 上传头像
     *
     * @param file
     * @param handler
     */
    public void uploadAvatar(File file, final CommonResponseHandler handler) {
        String url = HttpHelper.SERVER_URL + "user/upload/avatar";
        // onStart fires before the request is queued, so the caller can show progress at once.
        handler.onStart();

        Map<String, String> params = new HashMap<String, String>();
        params.put("token", Global.user.token);

        // The file goes as the multipart part named "image", with the token as a plain form field.
        MultipartRequest request = new MultipartRequest(url,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject rep) {
                        try {
                            IMessage msg = new IMessage();
                            msg.code = rep.getInt("code");
                            msg.message = rep.getString("message");
                            // When code is non-zero, an empty ImageBean is passed to onSuccess, so
                            // callers always get a bean and must check msg.code.
                            ImageBean imageBean = new ImageBean();
                            if (msg.code == 0) {
                                String result = rep.getString("result");
                                GsonBuilder gsonb = new GsonBuilder();
                                Gson gson = gsonb.create();
                                // result is parsed again as JSON text into ImageBean; a malformed
                                // payload raises JsonSyntaxException, which is routed to
                                // onFailure.
                                imageBean = gson.fromJson(result,
                                        ImageBean.class);

                                // 更新本地user数据
                                UserBean user = UserBean.get();
                                user.avatar = imageBean.url;
                                UserBean.set(user);
                                // Reloads the stored user into Global so the in-memory copy
                                // matches what was just saved.
                                Global.initUser();
                                // 发送通知
                                EventBus.getDefault().post(
                                        new LoginEvent(LoginEvent.LOGIN));
                            }
                            handler.onSuccess(imageBean, msg);
                        } catch (JSONException | JsonSyntaxException e) {
                            handler.onFailure();
                        }
                        // onFinish runs after both success and a parse failure, matching the error
                        // listener below.
                        handler.onFinish();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError e) {
                handler.onFailure();
                handler.onFinish();
            }
        }, "image", file, params);
        // Allows one retry after the first attempt, with HttpHelper.TIME_OUT as the starting
        // timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        HttpHelper.getInstance().addToRequestQueue(request, TAG);
    }

    /**
     * 保存修改信息
     *
     * @param nickname
     * @param real_name
     * @param email
     * @param sex
     * @param signature
     * @param identity_type
     * @param identity
     * @param alipay
     * @param addressBean
     * @param handler
     */
    public void update(final String nickname, final String real_name,
                       final String email, final int sex, final String signature,
                       final int identity_type, final String identity,
                       final String alipay, final AddressBean addressBean,
                       final ResponseCallBack<String> handler) {
        String url = Tool
                .buildUrl(RequestApi.ACTION_USER_UPDATE.getApiValue(), null);
        handler.onStart();
        // Every argument is put even if null; sex and identity_type go as decimal strings, e.g. 2
        // becomes "2".
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("nickname", nickname);
        params.put("email", email);
        params.put("sex", "" + sex);
        params.put("token", Global.user.token);
        params.put("real_name", real_name);
        params.put("signature", signature);
        params.put("identity_type", "" + identity_type);
        params.put("identity", identity);
        params.put("alipay", alipay);
        // Address fields are sent only when an AddressBean is given; otherwise the server gets
        // none of them and the local address_info keeps its old value.
        if (addressBean != null) {
            params.put("consignee", addressBean.consignee);
            params.put("mobile", addressBean.mobile);
            params.put("zipcode", addressBean.zipcode);
            params.put("province", addressBean.province);
            params.put("city", addressBean.city);
            params.put("district", addressBean.district);
            params.put("address", addressBean.address);
        }
        mHttpRequestProxy.doAsynPostRequest(url, params,
                new ResponseListener<JSONObject>() {
                    @Override
                    public void onResponse(int code, String message, JSONObject data) {
                        try {
                            // result is read before code is checked, so a reply without a result
                            // field goes to onFailure even when code is 0.
                            String result = data.getString("result");
                            if (code == 0) {
                                // 更新本地user数据
                                UserBean user = UserBean.get();
                                // The local copy is built from the arguments that were sent, not
                                // from the server reply.
                                user.nickname = nickname;
                                user.email = email;
                                user.sex = sex;
                                user.real_name = real_name;
                                user.signature = signature;
                                user.identity = identity;
                                user.identity_type = identity_type;
                                user.alipay = alipay;
                                if (identity_type == 1) {
                                } else if (identity_type == 2) {
                                } else if (identity_type == 3) {
                                }
                                if (addressBean != null) {
                                    user.address_info = addressBean;
                                }
                                UserBean.set(user);
                                Global.initUser();
                                // 发送通知
                                EventBus.getDefault().post(
                                        new LoginEvent(LoginEvent.LOGIN));
                            }
                            // Non-zero codes still reach onDataSuccess, so the caller decides what
                            // they mean.
                            handler.onDataSuccess(code, message, result);
                        } catch (JSONException e) {
                            handler.onFailure();
                        } finally {
                            // finally makes onFinish run once per reply, including after a
                            // JSONException.
                            handler.onFinish();
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        handler.onFailure();
                        handler.onFinish();
                    }
                });
    }

    /**
     * 更新用户的职称
     *
     * @param identity_id
     * @param mJobBeans
     * @param handler
     */
    public void updateUserIdentity(final int identity_id,
                                   List<InterestJobBean> mJobBeans, final CommonResponseHandler handler) {
        String url = Tool.buildUrl("user/identity/edit", null);
        final Map<String, String> mMap = new HashMap<String, String>();
        // The primary identity is always sent as follow index 0.
        mMap.put("identity_id", "" + identity_id);
        mMap.put("identity_follow_id[0]", "" + identity_id);
        // Followed jobs are keyed by list position plus one, so skipped entries leave gaps: for [A
        // followed, B not followed, C followed], none equal to identity_id, the keys are [0], [1]
        // and [3].
        for (int i = 0; i < mJobBeans.size(); i++) {
            InterestJobBean mJobBean = mJobBeans.get(i);
            // Entries equal to identity_id are skipped because that id already sits at index 0;
            // null entries are skipped too.
            if (mJobBean != null && mJobBean.identity_id != identity_id) {
                if (mJobBean.is_follow == 1) {
                    mMap.put("identity_follow_id[" + (i + 1) + "]",
                            "" + mJobBean.identity_id);
                }

            }
        }
        System.out.printf("  ::  " + mMap.toString());
        handler.onStart();
        Request<JSONObject> mRequest = new HttpPostRequest(url,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            int code = response.getInt("code");
                            String message = response.getString("message");
                            IMessage msg = new IMessage();
                            msg.code = code;
                            msg.message = message;
                            // Only the code and message reach onUpdateIdentitySuccess; no local
                            // user data changes here.
                            handler.onUpdateIdentitySuccess(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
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
        }, mMap);
        // Same policy as the other requests: one retry, starting from HttpHelper.TIME_OUT.
        mRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        HttpHelper.getInstance().addToRequestQueue(mRequest, TAG);
    }
}
