/*
 * Loads every forum category for the signed-in user. getList calls handler.onStart synchronously,
 * then queues a Volley GET through HttpHelper under the "ForumList" tag. The handler then gets
 * onForumListSuccess or onFailure, and onFinish in every case. The JSON reply is read into an
 * IMessage code and message; only code 0 has its "result" array parsed by Gson into ForumListBean
 * items.
 */
package com.zensavik.module.forum.forumList;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zensavik.module.common.BasePresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.HttpHelper;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.forum.common.ForumListBean;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ForumListPresenter extends BasePresenter {

    /**
     * Passed to addToRequestQueue with every request this presenter sends.
     */
    private static final String TAG = "ForumList";
    private Context mContext;

    public ForumListPresenter(Context context) {
        mContext = context;
    }

    public void getList(final CommonResponseHandler handler) {
        // The token from Global.user is appended to the query string as is.
        String url = HttpHelper.SERVER_URL + "forum/all?token=" + Global.user.token;
        handler.onStart();
        // A null request body makes this JsonObjectRequest constructor send a GET.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                url,
                null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        try {
                            IMessage message = new IMessage();
                            message.code = jsonObject.getInt("code");
                            message.message = jsonObject.getString("message");
                            ArrayList<ForumListBean> items = new ArrayList<>();
                            // With a non-zero code the empty list is still passed to
                            // onForumListSuccess, so the caller can show message.message.
                            if (message.code == 0) {
                                // Reads the "result" array as its JSON text, which Gson then turns
                                // into ArrayList<ForumListBean> using the TypeToken's generic
                                // type.
                                String jsonStr = jsonObject.getString("result");
                                Type type = new TypeToken<ArrayList<ForumListBean>>() {
                                }.getType();
                                Gson gson = new Gson();
                                items = gson.fromJson(jsonStr, type);
                            }
                            handler.onForumListSuccess(items, message);
                        } catch (JSONException | JsonSyntaxException e) {
                            handler.onFailure();
                        }
                        // Runs after either branch above, so callers can always reset their
                        // loading state here.
                        handler.onFinish();
                    }

                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        handler.onFailure();
                        handler.onFinish();
                    }

                });

        // Uses HttpHelper.TIME_OUT with one retry and a backoff multiplier of 1.0, so the retry
        // waits the same timeout again.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1.0f));
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }
}
