/*
 * Fetches organization data from the server with Volley and reports it through
 * CommonResponseHandler callbacks. Each of the three calls builds a GET URL, calls onStart at
 * once, then queues a JsonObjectRequest tagged "Organization". The response's "result" string is
 * decoded with DES3 into JSON text and then parsed. Success goes to onProvinceListSuccess or
 * onOrganizationSearchSuccess, any parse or network error goes to onFailure, and onFinish follows
 * either outcome, so callers reset their loading state there.
 */
package com.zensavik.module.tool.organization;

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
import com.zensavik.module.common.HttpHelper;
import com.zensavik.util.DES3;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrganizationPresenter extends BasePresenter {
    private static final String TAG = "Organization";
    private Context mContext;

    public OrganizationPresenter(Context context) {
        this.mContext = context;
    }

    public void getProvinceList(final CommonResponseHandler handler) {
        String url = HttpHelper.SERVER_URL + "organization/province/list";
        // Called on the caller's thread before the request is queued, so state set in onStart is
        // in place before any response can arrive.
        handler.onStart();

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    DES3 des3 = new DES3();

                    try {
                        // The decoded text is expected to be an array of groups, each with a
                        // "sign" and a "list" field whose string value holds a JSON array of
                        // provinces.
                        String jsonStr = des3.decode(response.getString("result"));
                        JSONArray jsonArray = new JSONArray(jsonStr);
                        List<String> signArray = new ArrayList<String>();
                        ArrayList<ProvinceBean> provinces = new ArrayList<ProvinceBean>();
                        // Example: group A with 2 provinces and group B with 1 give sign ["A","B"]
                        // and a flat list of 3 provinces in the order the server sent them.
                        for (int i = 0; i < jsonArray.length(); ++i){
                            JSONObject json = jsonArray.getJSONObject(i);
                            signArray.add(json.getString("sign"));
                            String listString = json.getString("list");
                            JSONArray listArray = new JSONArray(listString);
                            for (int j = 0; j < listArray.length(); ++j){
                                JSONObject provinceJson = listArray.getJSONObject(j);
                                ProvinceBean provinceBean = new ProvinceBean();
                                provinceBean.province_id = provinceJson.getString("province_id");
                                provinceBean.name = provinceJson.getString("name");
                                provinceBean.sign = provinceJson.getString("sign");
                                provinces.add(provinceBean);
                            }
                        }
                        // The signs keep the order of the groups in the response, and that order
                        // is what the caller passes to the side bar.
                        String[] sign = signArray.toArray(new String[signArray.size()]);
                        handler.onProvinceListSuccess(provinces, sign);
                    } catch (JSONException e) {
                        handler.onFailure();
                    } catch (Exception e) {
                        handler.onFailure();
                    }
                    handler.onFinish();
                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    handler.onFailure();
                    handler.onFinish();
                }
            }
        );
        // Volley's DefaultRetryPolicy with HttpHelper.TIME_OUT per attempt and one retry; the
        // backoff multiplier of 1.0 keeps the same timeout for the retry.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1.0f));
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }

    public void getOrganizationList(String provinceId, final CommonResponseHandler handler){
        // The province id is appended to the query exactly as given.
        String url = HttpHelper.SERVER_URL + "organization/list?province_id="+provinceId;
        handler.onStart();

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    DES3 des3 = new DES3();
                    try {
                            String jsonStr = des3.decode(response.getString("result"));
                            // The TypeToken keeps the generic element type, so Gson builds
                            // OrganizationSearchBean objects and their nested OrganizationListBean
                            // lists by matching JSON keys to field names.
                            Type listType = new TypeToken<ArrayList<OrganizationSearchBean>>() {}.getType();
                            Gson gson = new Gson();
                            ArrayList<OrganizationSearchBean> list = gson.fromJson(jsonStr, listType);
                            handler.onOrganizationSearchSuccess(list);
                    } catch (JSONException | JsonSyntaxException e) {
                        handler.onFailure();
                    } catch (Exception e) {
                        handler.onFailure();
                    }
                    handler.onFinish();
                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    handler.onFailure();
                    handler.onFinish();
                }
            }
        );
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1.0f));
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }

    public void search(String keyword, final CommonResponseHandler handler){
        try {
            // If the UTF-8 encoding throws, the keyword is kept unencoded and the request is still
            // sent.
            keyword = URLEncoder.encode(keyword, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = HttpHelper.SERVER_URL + "organization/search?keyword="+keyword;
        // Keyword results are parsed the same way as in getOrganizationList and reach the same
        // onOrganizationSearchSuccess callback.
        handler.onStart();

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    DES3 des3 = new DES3();

                    try {
                            String jsonStr = des3.decode(response.getString("result"));
                            Type listType = new TypeToken<ArrayList<OrganizationSearchBean>>() {}.getType();
                            Gson gson = new Gson();
                            ArrayList<OrganizationSearchBean> list = gson.fromJson(jsonStr, listType);
                            handler.onOrganizationSearchSuccess(list);
                    } catch (JSONException | JsonSyntaxException e) {
                        handler.onFailure();
                    } catch (Exception e) {
                        handler.onFailure();
                    }
                    handler.onFinish();
                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    handler.onFailure();
                    handler.onFinish();
                }
            }
        );
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1.0f));
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }

}
