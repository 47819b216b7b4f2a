/*
 * Posts a VIP identification request with the user's token, the uploaded image URL and the
 * credential type, and reports the server's code and message back through a CommonResponseHandler.
 */
package com.zensavik.module.my.vip;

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

public class IdentificationPresenter extends BasePresenter {
	private Context mContext;

	private static final String TAG = "Identification";

	public IdentificationPresenter(Context context) {
		super();
		this.mContext = context;
	}

	/**
	 * 提交认证
	 *
	 * @param img_url
	 * @param type     认证类型 1=名片认证 2=医务证件认证
	 * @param handler
	 */
	public void submit(String img_url, int type, final CommonResponseHandler handler) {
		String url = HttpHelper.SERVER_URL + "user/identification";
		// onStart runs before queuing; Global.user must be non-null, or reading its token throws.
		handler.onStart();
		Map<String, String> map = new HashMap<String, String>();
		map.put("token", Global.user.token);
		map.put("img_url", img_url);
		// type goes as a decimal string, e.g. 2 becomes "2".
		map.put("type", "" + type);
		Request<JSONObject> request = new HttpPostRequest(url, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				try {
					int code = response.getInt("code");
					String message = response.getString("message");
					IMessage msg = new IMessage();
					msg.code = code;
					msg.message = message;
					// Any parsed code, including a non-zero one, goes to onSuccess, so the caller
					// must check msg.code.
					handler.onSuccess(msg);
				} catch (JSONException e) {
					e.printStackTrace();
					handler.onFailure();
				}
				// onFinish follows both onSuccess and a parse failure.
				handler.onFinish();
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				handler.onFailure();
				handler.onFinish();
			}
		}, map);
		// One retry, starting from HttpHelper.TIME_OUT.
		request.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		HttpHelper.getInstance().addToRequestQueue(request, TAG);

	}
	
	
}
