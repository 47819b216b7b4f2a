/*
 * Issues the forum index and hot answer GET requests with Volley and turns each JSON reply into
 * callbacks on a CommonResponseHandler. onStart is called before the request is queued, then
 * success or onFailure once the reply is handled, then onFinish. A reply that fails to parse, and
 * any network error, also reach onFailure, with onFinish after it. Each reply is expected to hold
 * code and message fields, and its result is parsed by Gson into ArrayLists of beans.
 */
package com.zensavik.module.forum.forumIndex;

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
import com.zensavik.module.forum.common.ForumBean;
import com.zensavik.module.forum.common.ForumListBean;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ForumIndexPresenter extends BasePresenter {
    private static final String TAG = "ForumIndex";
    private Context mContext;

    public ForumIndexPresenter(Context context) {
        mContext = context;
    }

    public void getIndex(final CommonResponseHandler handler) {
        // Without a signed-in user, the token parameter is sent empty.
        String token = "";
        if (Global.user != null) {
            token = Global.user.token;
        }
        String url = HttpHelper.SERVER_URL + "forum/index?token=" + token;
        handler.onStart();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                ForumListBean myForum = new ForumListBean();
                ForumListBean hotForum = new ForumListBean();
                try {
                    IMessage msg = new IMessage();
                    msg.code = response.getInt("code");
                    msg.message = response.getString("message");
                    // The lists are parsed only when code is 0; otherwise the handler receives
                    // whatever a new ForumListBean holds in list, along with the error message.
                    if (msg.code == 0) {
                        // my_forum and hot_forum are read from result as JSON text and then parsed
                        // by Gson into ForumBean lists.
                        String myForumJsonStr = response.getJSONObject("result").getString("my_forum");
                        String hotForumJsonStr = response.getJSONObject("result").getString("hot_forum");
                        // The anonymous TypeToken subclass keeps the ArrayList<ForumBean> element
                        // type that Gson needs.
                        Type listType = new TypeToken<ArrayList<ForumBean>>() {}.getType();
                        Gson gson = new Gson();
                        myForum.list = gson.fromJson(myForumJsonStr, listType);
                        hotForum.list = gson.fromJson(hotForumJsonStr, listType);
                    }
                    handler.onForumIndexSuccess(myForum.list, hotForum.list, msg);
                } catch (JSONException | JsonSyntaxException e) {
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
        });
        // Uses HttpHelper.TIME_OUT as the first timeout, allows one retry, and applies Volley's
        // default backoff multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request is queued through HttpHelper's shared instance under the tag TAG.
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }

    public void search(String keywords) {

    }

    /**
     * page is zero-based as AnswerFragment uses it, and is sent as the page query parameter.
     */
    public void getHotAnswerList(int page, final CommonResponseHandler handler) {
        String url = HttpHelper.SERVER_URL + "post/hot_comments?page=" + page;
        handler.onStart();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    IMessage msg = new IMessage();
                    msg.code = response.getInt("code");
                    msg.message = response.getString("message");
                    OrganizationHotAnswerBean bean = new OrganizationHotAnswerBean();
                    // result is read and parsed whatever the code is, so a reply without result
                    // goes to onFailure.
                    String jsonStr = response.getString("result");
                    Type listType = new TypeToken<ArrayList<OrganizationHotAnswerBean>>() {}.getType();
                    Gson gson = new Gson();
                    ArrayList<OrganizationHotAnswerBean> list = gson.fromJson(jsonStr, listType);
                    handler.onHotAnswerSuccess(list, msg);
                } catch (JSONException | JsonSyntaxException e) {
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
        });
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }
}
