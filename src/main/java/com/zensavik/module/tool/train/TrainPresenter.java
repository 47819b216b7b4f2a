/*
 * Builds Volley GET requests for the train list and category endpoints and passes each one to
 * setRequestHead with the "Train" tag. onStart is called on the handler before the request is
 * built. A response's "result" field is parsed by Gson into a bean list, then passed to the
 * matching success callback together with getMessageCode(response). A parse error calls onFailure
 * instead, and onFinish follows either outcome. Network errors go to ResponseError, which receives
 * the same handler.
 */
package com.zensavik.module.tool.train;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zensavik.module.common.BasePresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.util.Tool;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 训练 Presenter
 */
public class TrainPresenter extends BasePresenter {
    /**
     * Tag passed to setRequestHead together with each request.
     */
    private static final String TAG = "Train";
    private Context mContext;

    public TrainPresenter(Context context) {
        mContext = context;
    }

    /**
     * 获取音视频列表
     */
    public void getList(final int category_id, final int page, final CommonResponseHandler handler) {
        HashMap<String, String> params = new HashMap<>();
        params.put("category_id", String.valueOf(category_id));
        // Pages are zero-based, since the fragment starts at page 0.
        params.put("page", String.valueOf(page));
        String url = Tool.buildUrl("train/list", params);

        // Called synchronously before the request exists, so the fragment's loading flag is
        // already set when this method returns.
        handler.onStart();
        JsonObjectRequest request = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Throws JSONException when "result" is missing. If "result" is the
                            // text null, Gson returns a null list, which the fragment and adapter
                            // handle.
                            String jsonStr = response.getString("result");
                            Type listType = new TypeToken<ArrayList<TrainBean>>() {
                            }.getType();
                            Gson gson = new Gson();
                            ArrayList<TrainBean> list = gson.fromJson(jsonStr, listType);
                            // Success is reported even when the message code is nonzero; the
                            // handler checks the code itself.
                            handler.onTrainListSuccess(list, getMessageCode(response));
                        } catch (JSONException | JsonSyntaxException e) {
                            handler.onFailure();
                        }
                        // Runs after both the success and the parse-failure path, so the fragment
                        // always clears mLoading for a parsed response.
                        handler.onFinish();
                    }
                },
                new ResponseError(handler));
        setRequestHead(request, TAG);
    }

    /**
     * 获取音视频分类列表
     */
    public void getTrainCategoryList(final CommonResponseHandler handler) {
        HashMap<String, String> params = new HashMap<>();
        // The category endpoint takes no query parameters, so the map stays empty.
        String url = Tool.buildUrl("train/category", params);

        handler.onStart();
        JsonObjectRequest request = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String jsonStr = response.getString("result");
                            Type listType = new TypeToken<ArrayList<TrainCategoryBean>>() {
                            }.getType();
                            Gson gson = new Gson();
                            ArrayList<TrainCategoryBean> list = gson.fromJson(jsonStr, listType);
                            handler.onTrainCategoryListSuccess(list, getMessageCode(response));
                        } catch (JSONException | JsonSyntaxException e) {
                            handler.onFailure();
                            // The finally block still calls onFinish after this return, which
                            // keeps the same order as getList.
                            return;
                        } finally {
                            handler.onFinish();
                        }
                    }
                },
                new ResponseError(handler));
        setRequestHead(request, TAG);

    }


}
