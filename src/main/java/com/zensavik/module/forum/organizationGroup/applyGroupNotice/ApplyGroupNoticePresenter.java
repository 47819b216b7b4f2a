/*
 * Fetches the join-group request list for ApplyGroupNoticeActivity. It calls the handler's
 * onStart, builds a JSON request for the notice endpoint, and parses the response's result string
 * into beans with Gson. The beans go to onApplyGroupNoticeSuccess together with the response's
 * message code, parse errors go to onFailure, and onFinish follows either outcome. Network errors
 * are handed to ResponseError with the same handler.
 */
package com.zensavik.module.forum.organizationGroup.applyGroupNotice;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zensavik.module.common.BasePresenter;
import com.zensavik.module.forum.OrganizationResponseHandler;
import com.zensavik.util.Tool;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyGroupNoticePresenter extends BasePresenter {

    private static final String TAG = "ApplyGroupNotice";
    private Context mContext;

    public ApplyGroupNoticePresenter(Context context) {
        this.mContext = context;
    }

    /**
     * 获取入圈申请通知列表
     */
    public void onGetApplyGroupNotice(final OrganizationResponseHandler handler) {
        String url = Tool.buildUrl("friend/group/notice", null);
        // Runs before the request is built, so a caller's busy flag is set before any response can
        // arrive.
        handler.onStart();
        JsonObjectRequest request = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A missing result key throws JSONException; the string is then parsed as a
                    // JSON array of beans.
                    String result = response.getString("result");
                    Type type = new TypeToken<List<ApplyGroupNoticeBean>>() {
                    }.getType();
                    Gson gson = new Gson();
                    List<ApplyGroupNoticeBean> noticeBeans = gson.fromJson(result, type);
                    handler.onApplyGroupNoticeSuccess(noticeBeans,getMessageCode(response));
                } catch (JSONException | JsonSyntaxException e) {
                    handler.onFailure();
                }
                handler.onFinish();
            }
        }, new ResponseError(handler));
        // The request is tagged with TAG and passed to the base presenter's setRequestHead.
        setRequestHead(request, TAG);

    }
}
