/*
 * Loads one training item's detail and reports it to a CommonResponseHandler. getDetail puts the
 * id in the query string of a body-less JsonObjectRequest, which Volley sends as a GET. It calls
 * onStart right away and hands the request to setRequestHead with TAG. When the response arrives,
 * the listener decodes the "result" string with DES3 and parses it into a TrainDetailBean. On
 * success the bean goes to onTrainDetailSuccess along with the message code. Network errors go to
 * ResponseError instead.
 */
package com.zensavik.module.tool.trainDetail;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zensavik.module.common.BasePresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.util.DES3;
import com.zensavik.util.Tool;

import java.util.HashMap;

import org.json.JSONObject;

public class TrainDetailPresenter extends BasePresenter {
    private static final String TAG = "TrainDetail";

    private Context mContext;

    public TrainDetailPresenter(Context context) {
        this.mContext = context;
    }

    public void getDetail (int trainId,final CommonResponseHandler handler) {
        HashMap<String,String> params = new HashMap<>();
        params.put("train_id",String.valueOf(trainId));
        String url = Tool.buildUrl("train/detail",params);
        // onStart fires before the request is even built, so the caller sees it even if a later
        // step throws.
        handler.onStart();
        JsonObjectRequest request = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                DES3 des3 = new DES3();
                try {
                    // The payload arrives encrypted, so it must be decoded before Gson can read
                    // it; a missing "result" key throws JSONException here.
                    String result = des3.decode(response.getString("result"));
                    GsonBuilder builder = new GsonBuilder();
                    Gson gson = builder.create();
                    TrainDetailBean detailBean = gson.fromJson(result,TrainDetailBean.class);
                    handler.onTrainDetailSuccess(detailBean,getMessageCode(response));
                }catch (Exception e) {
                    handler.onFailure();
                }
                // This is not in a finally block; it runs after either branch, but is skipped if
                // onFailure itself throws.
                handler.onFinish();
            }
        }, new ResponseError(handler));

        setRequestHead(request,TAG);
    }

}
