/*
 * Posts feedback content and a contact to the server's feedback endpoint and reports the outcome
 * through a CommonResponseHandler. The handler gets onStart synchronously, before the request is
 * queued. It then gets either onSuccess, carrying the reply's code and message, or onFailure. In
 * each case onFinish follows.
 */
package com.zensavik.module.my.feedback;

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

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackPresenter extends BasePresenter {
		private Context mContext;
	    private static final String TAG = "Feedback";
	    public FeedbackPresenter(Context context) {
	        mContext = context;
	    }
	    public void submit(String content,String contact,final CommonResponseHandler handler) {
	    	String url = HttpHelper.SERVER_URL + "feedback";
	        handler.onStart();
	        Map<String, String> map = new HashMap();
	        map.put("content", content);
	        map.put("contact",contact);
	        Request<JSONObject> request = new HttpPostRequest(url, new Response.Listener<JSONObject>() {

	            public void onResponse(JSONObject response) {
	                // A reply missing code or message raises JSONException, which becomes
	                // onFailure instead of onSuccess. A nonzero code still counts as onSuccess and
	                // is left to the caller to interpret.
	                try {
	                    int code = response.getInt("code");
	                    String message = response.getString("message");
	                    IMessage msg = new IMessage();
	                    msg.code = code;
	                    msg.message = message;
	                    handler.onSuccess(msg);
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
	        }, map);
	        // Allows one retry. With a backoff multiplier of 1, Volley doubles the timeout for
	        // that retry, so the first try waits TIME_OUT and the retry waits twice TIME_OUT.
	        request.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1));
	        HttpHelper.getInstance().addToRequestQueue(request, TAG);
	    	
	    }
}
