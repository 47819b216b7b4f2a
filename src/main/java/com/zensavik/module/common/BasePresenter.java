/*
 * Base for presenters that send Volley requests through the shared HttpHelper queue.
 * setRequestHead applies HttpHelper's timeout with Volley's default retry count and backoff, then
 * queues the request under the given tag. cancelRequest drops only requests queued under mTag, so
 * subclasses must pass mTag for their requests to be cancellable.
 */
package com.zensavik.module.common;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePresenter {
    /**
     * Presenters sharing this default tag cancel each other's queued requests.
     */
    protected String mTag = "base";

    public void cancelRequest() {
        HttpHelper.getInstance().cancelAll(mTag);
    }

    protected void setRequestHead(Request request, String tag) { // 设置请求的超时时间、重试次数并加入请求队列
        request.setRetryPolicy(new DefaultRetryPolicy(
                HttpHelper.TIME_OUT,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        HttpHelper.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * Throws JSONException when code is missing or not an int, or message is missing.
     */
    protected IMessage getMessageCode(JSONObject response) throws JSONException {
        int code = response.getInt("code");
        String message = response.getString("message");
        IMessage msg = new IMessage();
        msg.code = code;
        msg.message = message;
        return msg;
    }

    public class ResponseError implements Response.ErrorListener {
        private CommonResponseHandler mHandler;

        public ResponseError(CommonResponseHandler mHandler) {
            this.mHandler = mHandler;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // Without a handler the error is ignored; otherwise onFailure runs first and onFinish
            // ends the request.
            if (null != mHandler) {
                mHandler.onFailure();
                mHandler.onFinish();
            }
        }
    }
}
