/*
 * Reports the user's coordinates to the server and fetches the friends near them, each through an
 * asynchronous GET whose query string carries the longitude and latitude. Both public methods call
 * onStart on the caller's callback before the request is issued. They then hand the response to a
 * ResponseListener that reads the "result" field and reports onDataSuccess or onFailure. onFinish
 * follows on every path, so each onStart is paired with exactly one onFinish. A single
 * HttpRequestProxy, built in the constructor, serves both methods.
 */
package com.zensavik.module.friend.nearby;

import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zensavik.module.common.BasePresenter;
import com.zensavik.module.common.HttpRequestProxy;
import com.zensavik.module.common.RequestApi;
import com.zensavik.module.common.ResponseCallBack;
import com.zensavik.module.common.ResponseListener;
import com.zensavik.util.Tool;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NearbyPresenter extends BasePresenter {

    private static final String TAG = "Nearby ";

    private Context mContext;
    private HttpRequestProxy mHttpRequestProxy;

    public NearbyPresenter(Context mContext) {
        this.mContext = mContext;
        // The proxy is built once with the context and TAG label, and both request methods below
        // send through it.
        mHttpRequestProxy = new HttpRequestProxy(mContext, TAG);
    }

    public void locationUpdate(double longitude, double latitude, final ResponseCallBack<String> callBack) {

        HashMap<String, String> params = new HashMap<>();
        // String.valueOf gives Java's decimal form of the double, e.g. 116.4 becomes "116.4",
        // which Tool.buildUrl puts into the query string.
        params.put("longitude", String.valueOf(longitude));
        params.put("latitude", String.valueOf(latitude));
        String url = Tool.buildUrl(RequestApi.ACTION_USER_LOCATION_UPDATE.getApiValue(), params);
        // onStart runs synchronously before the request is queued, so a caller can show progress
        // before any response arrives.
        callBack.onStart();

        mHttpRequestProxy.doAsynGetRequest(url, new ResponseListener<JSONObject>() {

            @Override
            public void onResponse(int code, String message, JSONObject response) {
                try {
                    // A missing "result" key makes getString throw JSONException, which becomes
                    // onFailure; otherwise the raw string goes to the caller unparsed.
                    String result = response.getString("result");
                    callBack.onDataSuccess(code, message, result);
                } catch (JSONException e) {
                    callBack.onFailure();
                } finally {
                    // The finally block makes onFinish follow both the success call and the parse
                    // failure.
                    callBack.onFinish();
                }
            }
            @Override
            public void onErrorResponse(VolleyError error) {
                // A transport error reports failure and then finish, in the same order as the
                // parse-error path.
                callBack.onFailure();
                callBack.onFinish();
            }
        });
    }

    public void getFriendNearby(double longitude, double latitude, final ResponseCallBack<List<NearbyBean>> handler) {
        HashMap<String, String> params = new HashMap<>();
        params.put("longitude", String.valueOf(longitude));
        params.put("latitude", String.valueOf(latitude));
        String url = Tool.buildUrl(RequestApi.ACTION_FRIEND_NEARBY.getApiValue(), params);
        handler.onStart();

        mHttpRequestProxy.doAsynGetRequest(url, new ResponseListener<JSONObject>() {

            @Override
            public void onResponse(int code, String message, JSONObject response) {
                try {
                    String result = response.getString("result");

                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds NearbyBean objects rather than generic maps.
                    Type listType = new TypeToken<ArrayList<NearbyBean>>() {
                    }.getType();
                    Gson gson = new Gson();
                    List<NearbyBean> beans = gson.fromJson(result, listType);
                    // JSONException and Gson parse errors become onFailure. Whatever fromJson
                    // returns is passed on as-is.
                    handler.onDataSuccess(code, message, beans);

                } catch (JSONException | JsonSyntaxException e) {
                    handler.onFailure();
                } catch (JsonParseException e) {
                    handler.onFailure();
                } finally {
                    handler.onFinish();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                handler.onFailure();
                handler.onFinish();
            }
        });
    }
}
