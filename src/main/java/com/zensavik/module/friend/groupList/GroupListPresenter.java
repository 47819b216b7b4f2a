package com.zensavik.module.friend.groupList;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zensavik.module.common.BasePresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.util.Tool;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the groups the user belongs to.
 */
public class GroupListPresenter extends BasePresenter {

    private Context mContext;

    public GroupListPresenter(Context mContext) {
        this.mContext = mContext;
        mTag = "GroupList";
    }

    public void getGroupList(final CommonResponseHandler handler) {
        String url = Tool.buildUrl("friend/group/list", null);

        handler.onStart();
        JsonObjectRequest request = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String result = response.getString("result");
                            List<GroupListBean> beans = new Gson().fromJson(result, new TypeToken<List<GroupListBean>>() {
                            }.getType());
                            handler.onGetGroupListSuccess(beans, getMessageCode(response));
                        } catch (JSONException | JsonSyntaxException e) {
                            e.printStackTrace();
                            new ResponseError(handler).onErrorResponse(new VolleyError(e));
                            return;
                        }
                        handler.onFinish();
                    }
                }, new ResponseError(handler));
        setRequestHead(request, mTag);
    }
}
