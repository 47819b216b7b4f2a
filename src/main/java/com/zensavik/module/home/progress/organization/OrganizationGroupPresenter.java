/*
 * Fetches the enrolment data for one project center and reports it to a CommonResponseHandler. The
 * id goes into the query string of a Volley request, and handler.onStart runs before the request
 * is queued. The response's "result" field is DES3-decoded and parsed by Gson into
 * OrganizationGroupBean. Errors go to onFailure, and onFinish runs after both outcomes.
 */
package com.zensavik.module.home.progress.organization;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zensavik.module.common.BasePresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.HttpHelper;
import com.zensavik.module.common.IMessage;
import com.zensavik.util.DES3;
import com.zensavik.util.Tool;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class OrganizationGroupPresenter extends BasePresenter {
    private Context mContext;

    /**
     * Tag used when adding this presenter's requests to the HttpHelper queue.
     */
    private static final String TAG = "Organization";

    public OrganizationGroupPresenter(Context context) {
        mContext = context;
    }

    /**
     * 项目－进展-项目中心入组情况
     */
    public void getOrganization(String project_organization_id, final CommonResponseHandler handler) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("project_organization_id", project_organization_id);
        // Path given without a leading slash, unlike the calendar request; Tool.buildUrl decides
        // how it is joined.
        String url = Tool.buildUrl("project/process/organization", map);
        handler.onStart();
        // A null body makes Volley send this as a GET.
        JsonObjectRequest mRequest = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        DES3 des3 = new DES3();
                        try {
                            IMessage msg = new IMessage();
                            msg.code = response.getInt("code");
                            msg.message = response.getString("message");
                            // Code and message are read before the encrypted result is decoded; a
                            // missing field throws JSONException and skips success.
                            String jsonStr = des3.decode(response.getString("result"));
                            Gson gson = new Gson();
                            OrganizationGroupBean groupBean = gson.fromJson(jsonStr, OrganizationGroupBean.class);
                            // Called for any response code; the activity checks msg.code to choose
                            // between the message and the list.
                            handler.onGetOrganizationGroupSuccess(groupBean, msg);
                        } catch (JSONException | JsonSyntaxException e) {
                            e.printStackTrace();
                            handler.onFailure();
                        } catch (Exception e) {
                            e.printStackTrace();
                            handler.onFailure();
                        } finally {
                            // In finally, so onFinish runs after success and after either catch.
                            handler.onFinish();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                handler.onFailure();
                handler.onFinish();
            }
        });
        // One retry at HttpHelper.TIME_OUT; the 1.0 multiplier keeps the retry's timeout
        // unchanged.
        mRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1.0f));
        HttpHelper.getInstance().addToRequestQueue(mRequest, TAG);
    }
}
