/*
 * Sends the progress-share requests and turns their JSON envelopes into ProgressResponseHandler
 * callbacks: deleting a share, adding a process for a set of organizations, listing shares, and
 * loading one project with its processes. Each public method calls onStart, builds a Volley
 * request whose listener reports success or onFailure, then queues it through setRequestHead. The
 * listeners and ResponseError end with onFinish. The list and project responses are flattened into
 * project header rows, each followed by one cloned row per organization.
 */
package com.zensavik.module.home.progress.progressShareList;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zensavik.module.common.BasePresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.HttpHelper;
import com.zensavik.module.common.HttpPostRequest;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.home.progress.ProgressResponseHandler;
import com.zensavik.module.home.progress.progressList.ProgressListBean;
import com.zensavik.module.home.progress.progressList.ProgressOrganizationBean;
import com.zensavik.util.DES3;
import com.zensavik.util.Tool;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProgressShareListPresenter extends BasePresenter {
    private Context mContext;
    private final static String TAG = "ProgressShareList";

    public ProgressShareListPresenter(Context mContext){
        this.mContext = mContext;
    }

    /**
     * POSTs the delete form. A null project_process_id is sent as the text "null" because of the
     * string concatenation.
     */
    public void onDeleteProgressShare(String project_process_id,String project_organization_id,
                                      final ProgressResponseHandler handler){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("project_process_id",""+project_process_id);
        params.put("project_organization_id",project_organization_id);
        String url = Tool.buildUrl("project/process/share/delete",null);
        handler.onStart();
        HttpPostRequest request = new HttpPostRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Unlike the list calls, the result string here is passed on as it is, without
                    // DES3 decoding.
                    String result = response.getString("result");
                    handler.onDeleteProgressShare(result,getCodeMessage(response));
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.onFailure();
                } finally {
                    handler.onFinish();
                }

            }
        },new ResponseError(handler),params);
        setRequestHead(request);
    }

    /**
     * Organization ids become indexed form keys; for ["5","7"] the body gets
     * project_organization_id[0]=5 and project_organization_id[1]=7. A null or empty list sends
     * only project_process_id and name.
     */
    public void onAddProgressShare(String project_process_id,String name,List<String> project_organization_id,
                                   final ProgressResponseHandler handler){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("project_process_id",project_process_id);
        params.put("name",name);
        if(project_organization_id != null && !project_organization_id.isEmpty()){
            for (int i = 0; i < project_organization_id.size(); ++ i){
                params.put("project_organization_id[" + i + "]",project_organization_id.get(i));
            }
        }
        String url = Tool.buildUrl("project/process/add",null);
        handler.onStart();
        HttpPostRequest request = new HttpPostRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String result = response.getString("result");
                    handler.onAddProgressShare(result,getCodeMessage(response));
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.onFailure();
                } finally {
                    handler.onFinish();
                }
            }
        },new ResponseError(handler),params);
        setRequestHead(request);
    }

    /**
     * Flattens the same way as ProgressListPresenter.getProgressList, but on the share-list
     * endpoint. The DES3-decoded result is a JSON array of projects, and each project row is
     * followed by one dataType 1 clone per organization.
     */
    public void getProgressShareList(final ProgressResponseHandler handler){
        String url = Tool.buildUrl("project/process/share/list",null);
        handler.onStart();
        JsonObjectRequest request = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                DES3 des3 = new DES3();
                try {
                    String result = des3.decode(response.getString("result"));
                    Gson gson = new Gson();
                    Type listType = new TypeToken<ArrayList<ProgressListBean>>(){}.getType();
                    List<ProgressListBean> list = gson.fromJson(result, listType);
                    ArrayList<ProgressListBean> newList = new ArrayList<ProgressListBean>();
                    if(list != null && !list.isEmpty()){
                        for (int i = 0; i < list.size();i++){
                            ProgressListBean bean1 = list.get(i);
                            bean1.dataType = 0;
                            bean1.isSelect = false;
                            newList.add(bean1);
                            List<ProgressOrganizationBean> organizationList = list.get(i).organizations;
                            if(organizationList != null && !organizationList.isEmpty()){
                                for (int k = 0; k < organizationList.size();k++){
                                    try {
                                        // The clone supplies both the copied project fields and
                                        // the organizations list read at index k. A failed clone
                                        // skips only that row.
                                        ProgressListBean bean2 = bean1.clone();
                                        bean2.dataType = 1;
                                        bean1.isSelect = false;
                                        bean2.organization = bean2.organizations.get(k);
                                        newList.add(bean2);
                                    } catch (CloneNotSupportedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                    // Code and message are read only after the rows are built, so a missing key
                    // leads to onFailure instead of the list callback.
                    handler.getProgressShareList(newList,getCodeMessage(response));
                } catch (JSONException | JsonSyntaxException e) {
                    e.printStackTrace();
                    handler.onFailure();
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.onFailure();
                } finally {
                    handler.onFinish();
                }
            }
        },new ResponseError(handler));
        setRequestHead(request);
    }

    /**
     * Loads one project and its processes. project_id and the indexed organization ids are handed
     * to Tool.buildUrl as parameters for the GET URL.
     */
    public void onProgressShareList(String project_id,List<String> project_organization_id,final ProgressResponseHandler handler){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("project_id",project_id);
        if(project_organization_id != null && !project_organization_id.isEmpty()){
            for (int i = 0; i < project_organization_id.size(); ++ i){
                params.put("project_organization_id[" + i + "]",project_organization_id.get(i));
            }
        }
        String url = Tool.buildUrl("project/process/share",params);
        handler.onStart();
        JsonObjectRequest request = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // The code is checked first. A nonzero code sends empty lists with the server
                    // message, and because the return is inside try, the finally block still calls
                    // onFinish.
                    IMessage iMessage = getCodeMessage(response);
                    if (iMessage.code != 0) {
                        handler.onProgressShareList(new ArrayList<ProgressListBean>(),
                                new ArrayList<ProcessBean>(), iMessage);
                        return;
                    }
                    // Here result is plain JSON text rather than DES3-encoded text, and it holds a
                    // project object and a process array.
                    String result = response.getString("result");
                    JSONObject object = new JSONObject(result);
                    JSONObject strObj = object.getJSONObject("project");
                    Gson gson = new Gson();
                    // The org.json object is turned back into text because Gson parses strings,
                    // not JSONObject.
                    ProgressListBean bean = gson.fromJson(strObj.toString(),ProgressListBean.class);
                    // getProgressList expands the single project into its header row and
                    // organization rows.
                    List<ProgressListBean> list = getProgressList(bean);

                    JSONArray processObj = object.getJSONArray("process");
                    Type listType = new TypeToken<ArrayList<ProcessBean>>(){}.getType();;
                    List<ProcessBean> processlist = gson.fromJson(processObj.toString(),listType);

                    handler.onProgressShareList(list,processlist,iMessage);
                } catch (JSONException | JsonSyntaxException e) {
                    // Only JSON and Gson syntax errors are caught here; other exceptions propagate
                    // after the finally block runs.
                    e.printStackTrace();
                    handler.onFailure();
                } finally {
                    handler.onFinish();
                }
            }
        },new ResponseError(handler));
        setRequestHead(request);
    }

    /**
     * Volley errors such as timeouts map to onFailure and then onFinish. A null handler is
     * skipped, though each caller has already called onStart on it.
     */
    private class ResponseError implements Response.ErrorListener {
        private CommonResponseHandler mHandler;

        public ResponseError(CommonResponseHandler mHandler) {
            this.mHandler = mHandler;
        }

        @Override
        public void onErrorResponse(VolleyError errorMessage) {
            if (mHandler != null) {
                mHandler.onFailure();
                mHandler.onFinish();
            }
        }
    }

    /**
     * Queues the request under TAG with the HttpHelper.TIME_OUT timeout, at most one retry and a
     * backoff multiplier of 1.0. Nothing is sent until this runs.
     */
    private void setRequestHead(Request request){
        request.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1.0f));
        HttpHelper.getInstance().addToRequestQueue(request,TAG);
    }

    /**
     * Both code and message are required. A missing key throws JSONException, which the callers
     * turn into onFailure.
     */
    private IMessage getCodeMessage(JSONObject response) throws JSONException {
        int code = response.getInt("code");
        String message = response.getString("message");
        IMessage msg = new IMessage();
        msg.code = code;
        msg.message = message;
        return msg;
    }

    /**
     * Mutates the given bean and reuses it as the header row instead of copying it. A null or
     * empty organizations list gives a single row. Two organizations give three rows: the project,
     * then two clones, each with organization set to one entry.
     */
    private ArrayList<ProgressListBean> getProgressList(ProgressListBean listBean){
        ArrayList<ProgressListBean> newList = new ArrayList<ProgressListBean>();
        ProgressListBean bean1 = listBean;
        bean1.dataType = 0;
        bean1.isSelect = false;
        newList.add(bean1);
            List<ProgressOrganizationBean> organizationList = listBean.organizations;
            if(organizationList != null){
                for (int k = 0; k < organizationList.size();k++){
                    try {
                        ProgressListBean bean2 = bean1.clone();
                        bean2.dataType = 1;
                        bean1.isSelect = false;
                        bean2.organization = bean2.organizations.get(k);
                        newList.add(bean2);
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
            }
        return  newList;
    }
}
