/*
 * Sends the friend-group API calls (create, add or remove members, delete, quit, rename and fetch
 * details) and reports each outcome through a CommonResponseHandler. Each public method builds its
 * parameters, calls handler.onStart, builds a Volley request with its own success listener and a
 * ResponseError listener, then passes it to setRequestHead, which sets the retry policy and
 * enqueues it under the "Group" tag. Success listeners read the "result" field plus code and
 * message through getCodeMessage, and a JSON or Gson parse error becomes onFailure. On every
 * listener path, onFinish comes after the success or failure callback.
 */
package com.zensavik.module.friend.group;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zensavik.module.common.BasePresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.HttpHelper;
import com.zensavik.module.common.HttpPostRequest;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.friend.friendlist.FriendListBean;
import com.zensavik.module.friend.group.groupDetail.GroupDetailBean;
import com.zensavik.module.friend.group.groupMember.MemberOperateType;
import com.zensavik.util.Tool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupPresenter extends BasePresenter {

    /**
     * Queue tag attached to every request in setRequestHead.
     */
    private static final String TAG = "Group";
    private Context mContext;


    public GroupPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Posts the chosen friends as indexed parameters member_id[0], member_id[1] and so on, each
     * holding that friend's easemob_user value; an empty list sends no member parameters at all.
     * The parsed GroupDetailBean and the code/message go to onCreateGroupSuccess.
     */
    public void createGroup(List<FriendListBean> mList, final CommonResponseHandler handler) {

        String url = Tool.buildUrl("friend/group/create", null);
        Map<String, String> param = new HashMap<>();
        for (int i = 0; i < mList.size(); i++) {
            param.put("member_id[" + i + "]", mList.get(i).easemob_user);
        }

        // onStart fires before the request is even built, so callers can lock their UI before any
        // callback can arrive.
        handler.onStart();
        HttpPostRequest request = new HttpPostRequest(url,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Code and message are read first, so a response missing either field
                            // goes to onFailure even when result is present.
                            IMessage msg = getCodeMessage(response);
                            // org.json's getString turns a nested object into its JSON text, which
                            // Gson then parses back into the bean.
                            String result = response.getString("result");
                            Gson gson = new Gson();
                            GroupDetailBean groupDetailBean = gson.fromJson(result, GroupDetailBean.class);
                            handler.onCreateGroupSuccess(groupDetailBean, msg);
                        } catch (JSONException | JsonSyntaxException e) {
                            e.printStackTrace();
                            handler.onFailure();
                        }
                        // onFinish runs after either branch, so the caller always gets it once the
                        // response has been handled.
                        handler.onFinish();
                    }
                }, new ResponseError(handler), param);
        // Constructing the request does not send it; it only goes out once setRequestHead adds it
        // to the queue.
        setRequestHead(request);
    }

    /**
     * Error listener used by every request here: any VolleyError maps to onFailure followed by
     * onFinish, the same ordering as the success path. A null handler skips both calls.
     */
    private class ResponseError implements Response.ErrorListener {

        private CommonResponseHandler mHandler;

        public ResponseError(CommonResponseHandler handler) {
            this.mHandler = handler;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            if (mHandler != null) {
                mHandler.onFailure();
                mHandler.onFinish();
            }
        }
    }

    /**
     * 群成员操作
     */
    public void groupMemberOperate(String groupId,
                                   List<String> memberIds,
                                   final MemberOperateType operateType, final CommonResponseHandler handler) {

        // Members are indexed the same way as in createGroup, alongside the group_id.
        HashMap<String, String> params = new HashMap<>();
        params.put("group_id", groupId);
        for (int i = 0; i < memberIds.size(); i++) {
            params.put("member_id[" + i + "]", memberIds.get(i));
        }

        // The endpoint is chosen from operateType: TYPE_ADD posts to member/add and TYPE_REMOVE to
        // member/remove.
        String url = "";
        if (operateType == MemberOperateType.TYPE_ADD) {
            url = Tool.buildUrl("friend/group/member/add", null);
        }
        if (operateType == MemberOperateType.TYPE_REMOVE) {
            url = Tool.buildUrl("friend/group/member/remove", null);
        }

        handler.onStart();
        HttpPostRequest request = new HttpPostRequest(url,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String result = response.getString("result");
                            // operateType is echoed back so one handler can tell an add result
                            // from a remove result.
                            handler.onGroupOperateSuccess(operateType, result, getCodeMessage(response));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            handler.onFailure();
                        }
                        handler.onFinish();
                    }
                }, new ResponseError(handler), params);
        setRequestHead(request);
    }

    /**
     * 删除群
     */
    public void groupDelete(String groupId, final CommonResponseHandler handler) {
        // Only group_id is sent; the raw result string and code/message go to
        // onGroupDeleteSuccess.
        HashMap<String, String> params = new HashMap<>();
        params.put("group_id", groupId);


        String url = Tool.buildUrl("friend/group/member/delete", null);

        handler.onStart();
        HttpPostRequest request = new HttpPostRequest(url,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String result = response.getString("result");
                            handler.onGroupDeleteSuccess(result, getCodeMessage(response));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            handler.onFailure();
                        }
                        handler.onFinish();
                    }
                }, new ResponseError(handler), params);
        setRequestHead(request);
    }

    /**
     * 退群
     */
    public void groupQuit(String groupId, final CommonResponseHandler handler) {
        HashMap<String, String> params = new HashMap<>();
        params.put("group_id", groupId);


        String url = Tool.buildUrl("friend/group/member/quit", null);

        handler.onStart();
        HttpPostRequest request = new HttpPostRequest(url,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String result = response.getString("result");
                            handler.onGroupQuitSuccess(result, getCodeMessage(response));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            handler.onFailure();
                        }
                        handler.onFinish();
                    }
                }, new ResponseError(handler), params);
        setRequestHead(request);
    }

    /**
     * 修改群名称
     */
    public void updateGroupName(String groupId, String name, final CommonResponseHandler handler) {
        HashMap<String, String> params = new HashMap<>();
        params.put("group_id", groupId);
        // Renaming sends the new name together with the group_id.
        params.put("name", name);

        String url = Tool.buildUrl("friend/group/member/update", null);

        handler.onStart();
        HttpPostRequest request = new HttpPostRequest(url,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String result = response.getString("result");
                            handler.onGroupUpdateSuccess(result, getCodeMessage(response));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            handler.onFailure();
                        }
                        handler.onFinish();
                    }
                }, new ResponseError(handler), params);
        setRequestHead(request);
    }

    /**
     * 获取群组详情
     */
    public void getGroupDetail(String groupId, final CommonResponseHandler handler) {
        // Unlike the POST methods, which pass null to Tool.buildUrl, this one passes the params to
        // buildUrl.
        HashMap<String, String> params = new HashMap<>();
        params.put("group_id", groupId);

        String url = Tool.buildUrl("friend/group/detail", params);

        handler.onStart();
        // In Volley a JsonObjectRequest with a null body is sent as a GET.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String result = response.getString("result");
                            Gson gson = new Gson();
                            // The result is parsed before getCodeMessage runs, so a malformed
                            // result fails even when code and message are present.
                            GroupDetailBean detailBean = gson.fromJson(result, GroupDetailBean.class);
                            handler.onGetGroupDetailSuccess(detailBean, getCodeMessage(response));
                        } catch (JSONException | JsonSyntaxException e) {
                            handler.onFailure();
                        }
                        handler.onFinish();
                    }
                }, new ResponseError(handler));
        setRequestHead(jsonObjectRequest);
    }


    /**
     * Applies HttpHelper.TIME_OUT with Volley's default retry count and backoff multiplier, then
     * adds the request to the shared queue under TAG. Every public method calls this last, after
     * its listeners are attached.
     */
    private void setRequestHead(Request request) {
        request.setRetryPolicy(new DefaultRetryPolicy(
                HttpHelper.TIME_OUT,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        HttpHelper.getInstance().addToRequestQueue(request, TAG);
    }

    /**
     * Copies the int code and string message into a new IMessage. Throws JSONException if either
     * field is missing or code cannot be read as an int.
     */
    private IMessage getCodeMessage(JSONObject result) throws JSONException {
        int code = result.getInt("code");
        String message = result.getString("message");
        IMessage iMessage = new IMessage();
        iMessage.code = code;
        iMessage.message = message;
        return iMessage;
    }
}
