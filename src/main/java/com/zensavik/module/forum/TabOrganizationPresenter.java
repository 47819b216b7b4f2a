/*
 * Fetches the organization index over Volley and passes the parsed result to an
 * OrganizationResponseHandler. onStart runs before the request is built; the success path parses
 * the "result" field with Gson, then calls onOrganizationIndexSuccess followed by onFinish.
 */
package com.zensavik.module.forum;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zensavik.module.common.BasePresenter;
import com.zensavik.util.Tool;

import org.json.JSONException;
import org.json.JSONObject;

public class TabOrganizationPresenter extends BasePresenter {

    private static final String TAG = "TabOrganization";

    private Context mContext;

    public TabOrganizationPresenter(Context mContext) {
        this.mContext = mContext;
    }

    //群列表
    public void getOrganizationIndex(final OrganizationResponseHandler handler) {

        String url = Tool.buildUrl("organization/index", null);
        handler.onStart();

        // Network errors go to ResponseError, which is given the same handler.
        JsonObjectRequest request = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A missing "result" field or malformed JSON inside it ends in onFailure
                    // instead of onOrganizationIndexSuccess; onFinish still runs after either.
                    String jsonStr = response.getString("result");
                    Gson gson = new Gson();

                    OrganizationIndexBean bean = gson.fromJson(jsonStr, OrganizationIndexBean.class);

                    handler.onOrganizationIndexSuccess(bean, getMessageCode(response));
                } catch (JSONException | JsonSyntaxException e) {
                    handler.onFailure();
                }
                handler.onFinish();
            }
        }, new ResponseError(handler));

        setRequestHead(request, TAG);
    }

}
