package com.zensavik.module.friend.newFriend;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.zensavik.module.common.BasePresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.HttpPostRequest;
import com.zensavik.util.Tool;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Accepts a friend invitation.
 */
public class NewFriendPresenter extends BasePresenter {

    private Context mContext;

    public NewFriendPresenter(Context mContext) {
        this.mContext = mContext;
        mTag = "NewFriend";
    }

    public void friendAccept(String friendUserId, final CommonResponseHandler handler) {
        String url = Tool.buildUrl("friend/accept", null);

        Map<String, String> params = new HashMap<>();
        params.put("friend_user_id", friendUserId);

        handler.onStart();
        Request<JSONObject> request = new HttpPostRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    handler.onFriendAcceptSuccess(response.getString("result"), getMessageCode(response));
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.onFailure();
                }
                handler.onFinish();
            }
        }, new ResponseError(handler), params);
        setRequestHead(request, mTag);
    }
}
