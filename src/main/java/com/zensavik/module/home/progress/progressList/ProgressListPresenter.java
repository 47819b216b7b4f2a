/*
 * Fetches the project progress list with a GET request, decrypts and parses it, and hands a
 * flattened list of rows to a CommonResponseHandler. getProgressList calls onStart, builds the
 * request and queues it through setRequestHead. The response listener or ResponseError then
 * reports success or failure, and both end with onFinish. Each project becomes one header row
 * followed by one row per organization.
 */
package com.zensavik.module.home.progress.progressList;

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
import com.zensavik.module.common.IMessage;
import com.zensavik.util.DES3;
import com.zensavik.util.Tool;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProgressListPresenter extends BasePresenter {
    private Context mContext;
    private final static String TAG = "ProgressList";

    public ProgressListPresenter(Context mContext){
        this.mContext = mContext;
    }

    /**
     * The handler must be non-null, because onStart is called on it before any request exists. The
     * same handler is later shared by the success listener and ResponseError.
     */
    public void getProgressList(final CommonResponseHandler handler){
        String url = Tool.buildUrl("project/process/list",null);
        handler.onStart();
        JsonObjectRequest request = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                DES3 des3 = new DES3();
                try {
                    // The result field is DES3-encoded text, and decoding it gives the JSON array
                    // that Gson parses below.
                    String jsonStr = des3.decode(response.getString("result"));
                    Type listType = new TypeToken<ArrayList<ProgressListBean>>(){}.getType();
                    Gson gson = new Gson();
                    ArrayList<ProgressListBean> list = gson.fromJson(jsonStr, listType);
                    ArrayList<ProgressListBean> newList = new ArrayList<ProgressListBean>();
                    // Flattening: a project with two organizations gives three rows, the project
                    // itself with dataType 0 and then two clones with dataType 1, each holding one
                    // organization. A null or empty parse yields an empty list, which is still
                    // reported as success.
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
                                        // Each organization row is a clone of the project row and
                                        // takes the k-th entry of the clone's organizations list.
                                        // A failed clone drops only that row.
                                        ProgressListBean bean2 = bean1.clone();
                                        bean2.dataType = 1;
                                        bean2.isSelect = false;
                                        bean2.organization = bean2.organizations.get(k);
                                        newList.add(bean2);
                                    } catch (CloneNotSupportedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                    // getCodeMessage runs after the list is built, so a response missing code or
                    // message throws JSONException and is reported as failure even when the list
                    // parsed.
                    handler.onGetProgressListSuccess(newList, getCodeMessage(response));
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
     * Volley failures map to onFailure and then onFinish, which matches how the success path ends.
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
     * Nothing is sent until this runs. It sets the timeout from HttpHelper.TIME_OUT with at most
     * one retry and a backoff multiplier of 1.0, then queues the request under TAG.
     */
    private void setRequestHead(Request request){
        request.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1.0f));
        HttpHelper.getInstance().addToRequestQueue(request,TAG);
    }

    private IMessage getCodeMessage(JSONObject response) throws JSONException {
        int code = response.getInt("code");
        String message = response.getString("message");
        IMessage msg = new IMessage();
        msg.code = code;
        msg.message = message;
        return msg;
    }
}
