/*
 * Sends the advanced organization search as one Volley GET request and reports through a
 * CommonResponseHandler. The text arguments are URL-encoded as UTF-8 and put in a parameter map,
 * with the category left out when it is -1. onStart fires before the request is queued. The result
 * array is parsed with Gson into AdvancedSearchBean lists and given to onSeniorSearchSuccess; JSON
 * parse errors and network errors both call onFailure and then onFinish.
 */
package com.zensavik.module.tool.organization.advancedSearch;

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
import com.zensavik.module.common.IMessage;
import com.zensavik.util.Tool;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvancedSearchPresenter extends BasePresenter {
    private static final String TAG = "SENIORSEARCH";
    /**
     * All text arguments must be non-null, since URLEncoder.encode throws NullPointerException on
     * null; callers pass the hospital name as organization_name and the keyword as
     * professionalName.
     */
    public void seniorSearch(String organization_name,String professionalName,int professional_category_id,String procince,String city,String date,final CommonResponseHandler handler){
        String URL_HOS = "";
        String URL_PROFESSIONAL = "";
        String URL_PROVINCE = "";
        String URL_CITY = "";
        String URL_DATE = "";
        // Each value is encoded before the URL is built; if the charset is rejected, the values
        // not yet encoded stay empty strings.
        try {
            URL_HOS = URLEncoder.encode(organization_name,"utf-8");
            URL_PROFESSIONAL = URLEncoder.encode(professionalName,"utf-8");
            URL_PROVINCE = URLEncoder.encode(procince,"utf-8");
            URL_CITY = URLEncoder.encode(city,"utf-8");
            URL_DATE = URLEncoder.encode(date,"utf-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("organization_name",URL_HOS);
        params.put("professional_name",URL_PROFESSIONAL);
        // -1 means "no category", so the key is left out of the map and not sent as "-1".
        if(professional_category_id!=-1){
            params.put("professional_category_id",String.valueOf(professional_category_id));
        }
        params.put("province",URL_PROVINCE);
        params.put("city",URL_CITY);
        params.put("certification_date",URL_DATE);

        String url =  Tool.buildUrl("organization/advanced_search", params);//接口

        // Called before the request is queued, so the handler sees onStart before any other
        // callback.
        handler.onStart();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    int code = response.getInt("code");//获取到code

                    String message = response.getString("message");//message

                    // The result array's JSON text, which Gson parses below as a list of city
                    // groups.
                    String resultJson = response.getString("result");//result数组


                    IMessage iMessage = new IMessage();
                    iMessage.code = code;
                    iMessage.message = message;

                    // The anonymous TypeToken subclass keeps the generic list type, which Gson
                    // needs to build AdvancedSearchBean elements.
                    Type seniorSearchBeanType = new TypeToken<ArrayList<AdvancedSearchBean>>() {}.getType();

                    Gson gson = new Gson();
                    ArrayList<AdvancedSearchBean> list = gson.fromJson(resultJson,seniorSearchBeanType);



                    handler.onSeniorSearchSuccess(list);


                } catch (JSONException | JsonSyntaxException e) {
                    e.printStackTrace();
                    handler.onFailure();
                    handler.onFinish();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Timeouts, HTTP errors and connection errors all end as onFailure followed by
                // onFinish.
                handler.onFailure();
                handler.onFinish();

            }
        });
        // 设置超时时间和重试次数
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1, 1.0f));
        // Queued under TAG, which marks every request from this presenter with the same tag.
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }
}
