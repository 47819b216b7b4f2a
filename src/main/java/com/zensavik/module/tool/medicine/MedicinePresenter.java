/*
 * Sends three kinds of medicine requests as Volley GET requests through JsonObjectRequest and
 * reports back through a CommonResponseHandler. Each method calls onStart before queueing. On
 * reply it reads the result field, decodes it with DES3, parses it with Gson into that call's bean
 * type and calls the matching success method. Any exception in that chain, including one thrown by
 * the success callback itself, becomes onFailure, and onFinish follows on both the reply and error
 * paths. All requests share one tag and the same one-retry policy.
 */
package com.zensavik.module.tool.medicine;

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

import org.json.JSONException;
import org.json.JSONObject;

public class MedicinePresenter extends BasePresenter {
    /**
     * Tag that every request here is queued under, including detail and search requests, not only
     * the hot list.
     */
    private static final String TAG = "HOTLIST";

    /**
     * 热门搜索列表
     * @param handler
     */
    public void getHotList(final CommonResponseHandler handler) {
        String url = HttpHelper.SERVER_URL + "medicine/hot_list";
        // Runs synchronously before the request is queued, so it always precedes the reply
        // callbacks.
        handler.onStart();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url,null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                DES3 des3 = new DES3();
                try {
                    String jsonStr = des3.decode(response.getString("result"));
                    // The TypeToken subclass keeps the generic element type, which Gson needs to
                    // build HotMedicineBean items instead of maps.
                    Type listType = new TypeToken<ArrayList<HotMedicineBean>>() {
                    }.getType();
                    Gson gson = new Gson();
                    ArrayList<HotMedicineBean> list = gson.fromJson(jsonStr, listType);
                    handler.onHotMedicineSuccess(list);
                } catch (JSONException | JsonSyntaxException e) {
                    handler.onFailure();
                }catch (Exception e){
                    handler.onFailure();
                }
                // Reached after either success or failure, so each reply ends with exactly one
                // onFinish.
                handler.onFinish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handler.onFailure();
                handler.onFinish();
            }
        });

        // Volley's DefaultRetryPolicy: HttpHelper.TIME_OUT per attempt, one retry, and backoff
        // multiplier 1.0, so the timeout does not grow between attempts.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1,1.0f));
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }

    /**
     * 详情查询
     * @param medicineId
     * @param handler
     */
    public void getDetail(String medicineId, final CommonResponseHandler handler) {
        // The id is appended as given, without URL encoding, unlike the search keyword.
        String url = HttpHelper.SERVER_URL + "medicine/detail?medicine_id="+medicineId;
        handler.onStart();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url,null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                DES3 des3 = new DES3();
                try {
                    String jsonStr = des3.decode(response.getString("result"));
                    Gson gson = new Gson();
                    // Parsed as a single object rather than a list.
                    MedicineDetailBean bean = gson.fromJson(jsonStr, MedicineDetailBean.class);
                    handler.onMedicineDetailSuccess(bean);
                } catch (JSONException | JsonSyntaxException e) {
                    handler.onFailure();
                }catch (Exception e){
                    handler.onFailure();
                }
                handler.onFinish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handler.onFailure();
                handler.onFinish();
            }
        });

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1,1.0f));
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }

    /**
     * 搜索列表
     * @param keyword
     * @param handler
     */
    public void search(String keyword,final CommonResponseHandler handler) {
        try {
            // Encodes the keyword for the query string: with UTF-8, a b becomes a+b and non-ASCII
            // characters become percent escapes. If encoding throws, the raw keyword is used.
            keyword = URLEncoder.encode(keyword,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = HttpHelper.SERVER_URL + "medicine/search?keyword="+keyword;
        handler.onStart();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url,null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                DES3 des3 = new DES3();
                try {
                    String jsonStr = des3.decode(response.getString("result"));
                    Type listType = new TypeToken<ArrayList<MedicineBean>>() {
                    }.getType();
                    Gson gson = new Gson();
                    ArrayList<MedicineBean> list = gson.fromJson(jsonStr, listType);
                    // The activity's handler for this call drops the list if the typed query has
                    // changed in the meantime.
                    handler.onMedicineSearchSuccess(list);
                } catch (JSONException | JsonSyntaxException e) {
                    handler.onFailure();
                }catch (Exception e){
                    handler.onFailure();
                }
                handler.onFinish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handler.onFailure();
                handler.onFinish();
            }
        });

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(HttpHelper.TIME_OUT, 1,1.0f));
        HttpHelper.getInstance().addToRequestQueue(jsonObjectRequest, TAG);
    }
}
