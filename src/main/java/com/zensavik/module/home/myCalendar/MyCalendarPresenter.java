/*
 * Fetches a project's calendar entries for one date and reports them to a CommonResponseHandler.
 * The date goes into the query string of a Volley request, and handler.onStart runs before the
 * request is queued. The response's "result" field is DES3-decoded and parsed by Gson into
 * MyCalendarListBean. Network and parse errors go to onFailure, and onFinish follows in both the
 * listener and the error listener.
 */
package com.zensavik.module.home.myCalendar;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zensavik.module.common.BasePresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.HttpHelper;
import com.zensavik.module.common.IMessage;
import com.zensavik.util.DES3;
import com.zensavik.util.Tool;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCalendarPresenter extends BasePresenter {
    /**
     * Tag under which this presenter's requests are added to the shared HttpHelper queue.
     */
    private static final String TAG = "MyCalendar";
    private Context mContext;

    public MyCalendarPresenter(Context context) {
        super();
        mContext = context;
    }

    /**
     * 项目/日历
     */
    public void getProjectCalendarList(String date, final CommonResponseHandler handler) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("date", date);
        String url = Tool.buildUrl("/project/calendar", map);
        // Called before queueing so the handler's start step always comes before any response
        // callback.
        handler.onStart();
        // With a null body, Volley's JsonObjectRequest sends this as a GET.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        DES3 des3 = new DES3();
                        IMessage msg = null;
                        try {
                            msg = new IMessage();
                            msg.code = response.getInt("code");
                            msg.message = response.getString("message");
                            // Code and message are read before the encrypted result is decoded, so
                            // a response missing any of the three fields skips success and goes to
                            // onFailure.
                            String jsonStr = des3.decode(response.getString("result"));
                            Gson gson = new Gson();
                            MyCalendarListBean myCalendarListBean = gson.fromJson(jsonStr, MyCalendarListBean.class);
                            // Success is reported for any code; callers must check msg.code
                            // themselves.
                            handler.onGetMyCalendarSuccess(myCalendarListBean, msg);
                        } catch (JSONException | JsonSyntaxException e) {
                            handler.onFailure();
                        } catch (Exception e) {
                            e.printStackTrace();
                            handler.onFailure();
                        }
                        // Not in a finally block, so onFinish runs here only after the try or a
                        // catch completes.
                        handler.onFinish();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handler.onFailure();
                handler.onFinish();
            }
        });
        // Timeout HttpHelper.TIME_OUT with one retry; a backoff multiplier of 1.0 gives the retry
        // the same timeout.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1.0f));
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }
}
