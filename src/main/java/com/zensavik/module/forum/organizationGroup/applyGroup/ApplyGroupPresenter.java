/*
 * Sends group membership requests to the server with Volley: applying to join a group chat,
 * accepting or refusing a join request, and applying to join an organization's group. Each method
 * calls the handler's onStart synchronously, builds an HttpPostRequest to a path from
 * Tool.buildUrl, and passes it with TAG to setRequestHead from BasePresenter. On a response it
 * reads the result string and hands it, with the parsed message, to the matching success callback.
 * A missing result calls onFailure instead, and onFinish follows in both cases. Network errors go
 * to a ResponseError built with the same handler.
 */
package com.zensavik.module.forum.organizationGroup.applyGroup;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.zensavik.module.common.BasePresenter;
import com.zensavik.module.common.HttpPostRequest;
import com.zensavik.module.forum.OrganizationResponseHandler;
import com.zensavik.util.Tool;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请加入群
 */

public class ApplyGroupPresenter extends BasePresenter {

    private static final String TAG = "ApplyGroup";
    private Context mContext;

    public ApplyGroupPresenter(Context context) {
        this.mContext = context;
    }

    /**
     * Posts the caller's params map unchanged; ApplyGroupActivity fills group_id, name, identity,
     * company, img_url and an optional remark.
     */
    public void onApplyGroup(final Map params, final OrganizationResponseHandler handler) {
        String url = Tool.buildUrl("friend/group/member/request", null);
        handler.onStart();

        Request request = new HttpPostRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // getString throws JSONException when result is absent, which routes to
                    // onFailure instead of the success callback.
                    String result = response.getString("result");
                    handler.onApplyGroupSuccess(result, getMessageCode(response));
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.onFailure();
                } finally {
                    handler.onFinish();
                }
            }
        }, new ResponseError(handler), params);
        setRequestHead(request, TAG);
    }

    /**
     * Id and status are sent as decimal strings. A null reason is sent as the text null, because
     * String.valueOf turns a null object into that word.
     */
    public void onApplyGroupOperate(int id, int status, String reason, final OrganizationResponseHandler handler) {
        String url = Tool.buildUrl("friend/group/member/request/operate", null);
        handler.onStart();

        Map<String, String> params = new HashMap<>();
        params.put("user_group_request_id", String.valueOf(id));
        params.put("status", String.valueOf(status));
        params.put("reason", String.valueOf(reason));

        Request request = new HttpPostRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String result = response.getString("result");
                    handler.onApplyGroupOperateSuccess(result, getMessageCode(response));
                } catch (JSONException e) {
                    handler.onFailure();
                } finally {
                    handler.onFinish();
                }
            }
        }, new ResponseError(handler), params);
        setRequestHead(request, TAG);
    }

    // 申请加入官方群
    public void onApplyOrganizationGroup(String organizationId, final OrganizationResponseHandler handler) {
        String url = Tool.buildUrl("organization/group/request", null);
        handler.onStart();

        // Only the organization id is sent.
        Map<String, String> params = new HashMap<>();
        params.put("organization_id", organizationId);

        Request request = new HttpPostRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String result = response.getString("result");
                    handler.onApplyOrganizationGroupSuccess(result, getMessageCode(response));
                } catch (JSONException e) {
                    handler.onFailure();
                } finally {
                    handler.onFinish();
                }
            }
        }, new ResponseError(handler), params);
        setRequestHead(request, TAG);
    }
}
