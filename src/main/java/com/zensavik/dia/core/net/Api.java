/*
 * Static HTTP helper over OkGo that signs every request and attaches a fixed header set. Each
 * method takes a timestamp in seconds, computes a signature with getSign and builds headers with
 * getHeaders using that same timestamp and signature. The asynchronous get/post/put/delete methods
 * first check the network, then route the response body through handlerResult into an
 * OnServerCallBack. The synchronizationX methods skip the network check and return the raw okhttp3
 * Response to the caller. register must run before the asynchronous methods, because they pass
 * mContext to the network check.
 */
package com.zensavik.dia.core.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.zensavik.dia.common.config.GlobalData;
import com.zensavik.dia.common.config.url.BaseUrl;
import com.zensavik.dia.common.utils.GsonUtils;
import com.zensavik.dia.common.utils.SystemUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;

import collection.ParamMap;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

public class Api {

    private static final String TAG = "tck6666";

    /**
     * Application context stored by register; it stays null until register is called.
     */
    private static Context mContext;

    /**
     * Passed to the network check on every asynchronous request.
     */
    public static boolean isAgreePrivacyProtocol = true;

    /**
     * Keeps the application context rather than the caller's, so no activity is held by this
     * static field.
     */
    public static void register(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Same as the four-argument get, with caching turned off.
     */
    public static void get(String path, String tag, final OnServerCallBack callback) {
        get(path, tag, CacheMode.NO_CACHE, callback);
    }

    /**
     * When the network is unavailable, the callback gets -103 immediately and no request is sent.
     * HTTP errors pass the response code and message to onFailed, and successful bodies go through
     * handlerResult.
     */
    public static void get(String path, String tag, CacheMode cacheMode, final OnServerCallBack callback) {
        final boolean isNetWorkAvailable = SystemUtils.isNetworkAvailable(mContext, isAgreePrivacyProtocol);
        if (!isNetWorkAvailable) {
            callback.onFailed(-103, "网络连接错误,请检查是否连接网络");
            return;
        }
        // Milliseconds divided by 1000, e.g. 12345678 ms gives "12345". The same string goes into
        // the signature and the timestamp header.
        String currentTime = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = getSign(path, null, currentTime);
        HttpHeaders headers = getHeaders(currentTime, sign);
        GetRequest<String> getRequest = OkGo.<String>get(BaseUrl.getBaseUrl(path)).tag(tag).headers(headers).cacheMode(cacheMode);
        getRequest.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFailed(response.code(), response.message());
            }

            @Override
            public void onSuccess(Response<String> response) {
                handlerResult(response.body(), callback);
            }
        });
    }

    /**
     * No network check and no callback; the caller gets the response or an IOException. The
     * signature covers only path, timestamp and uuid.
     */
    public static okhttp3.Response synchronizationGet(String path, String tag) throws IOException {
        String currentTime = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = getSign(path, null, currentTime);
        HttpHeaders headers = getHeaders(currentTime, sign);
        GetRequest getRequest = OkGo.get(BaseUrl.getBaseUrl(path)).tag(tag).headers(headers);
        return getRequest.execute();
    }

    /**
     * A null parameter map becomes empty, so the map that is signed is the same one serialized as
     * the JSON body.
     */
    public static okhttp3.Response synchronizationPost(String path, ParamMap<String, Object> parameter, String tag) throws IOException {
        if (null == parameter) {
            parameter = new ParamMap<>();
        }
        String currentTime = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = getSign(path, parameter, currentTime);
        HttpHeaders headers = getHeaders(currentTime, sign);
        String json = GsonUtils.toJson(parameter);
        PostRequest postRequest = OkGo.<String>post(BaseUrl.getBaseUrl(path)).tag(tag).headers(headers).upJson(json);
        return postRequest.execute();
    }

    public static okhttp3.Response synchronizationPut(String path, ParamMap<String, Object> parameter, String tag) throws IOException {
        if (null == parameter) {
            parameter = new ParamMap<>();
        }
        String currentTime = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = getSign(path, parameter, currentTime);
        HttpHeaders headers = getHeaders(currentTime, sign);
        String json = GsonUtils.toJson(parameter);
        PutRequest getRequest = OkGo.<String>put(BaseUrl.getBaseUrl(path)).tag(tag).headers(headers).upJson(json);
        return getRequest.execute();
    }

    public static void post(String path, String tag, ParamMap<String, Object> parameter, final OnServerCallBack callback) {
        post(path, tag, "", parameter, callback);
    }

    /**
     * The idempotent token is sent only as a header and is not part of the signature. On HTTP
     * errors the callback receives a fixed message instead of the server's.
     */
    public static void post(final String path, String tag, String idempotentToken, ParamMap<String, Object> parameter, final OnServerCallBack callback) {
        boolean isNetWorkAvailable = SystemUtils.isNetworkAvailable(mContext, isAgreePrivacyProtocol);
        if (!isNetWorkAvailable) {
            callback.onFailed(-103, "网络连接错误,请检查是否连接网络");
            return;
        }

        if (null == parameter) {
            parameter = new ParamMap<>();
        }
        String currentTime = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = getSign(path, parameter, currentTime);
        HttpHeaders headers = getHeaders(currentTime, sign, idempotentToken);
        String json = GsonUtils.toJson(parameter);
        PostRequest postRequest = OkGo.<String>post(BaseUrl.getBaseUrl(path));
        postRequest.upJson(json);
        postRequest.tag(tag).headers(headers);
        postRequest.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFailed(response.code(), "服务器异常");
            }

            @Override
            public void onSuccess(Response<String> response) {
                handlerResult(response.body(), callback);
            }
        });
    }

    /**
     * DELETE sends no body, so the signature is computed without parameters.
     */
    public static void delete(String path, String tag, final OnServerCallBack callback) {
        final boolean isNetWorkAvailable = SystemUtils.isNetworkAvailable(mContext, isAgreePrivacyProtocol);
        if (!isNetWorkAvailable) {
            callback.onFailed(-103, "网络连接错误,请检查是否连接网络");
            return;
        }

        String currentTime = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = getSign(path, null, currentTime);
        HttpHeaders headers = getHeaders(currentTime, sign);
        DeleteRequest<String> getRequest = OkGo.<String>delete(BaseUrl.getBaseUrl(path)).tag(tag).headers(headers);
        getRequest.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFailed(response.code(), response.message());
            }

            @Override
            public void onSuccess(Response<String> response) {
                handlerResult(response.body(), callback);
            }
        });
    }

    /**
     * Signs the parameter map and sends the same map as a JSON body, like post but without an
     * idempotent token.
     */
    public static void put(String path, String tag, ParamMap<String, Object> parameter, final OnServerCallBack callback) {
        final boolean isNetWorkAvailable = SystemUtils.isNetworkAvailable(mContext, isAgreePrivacyProtocol);
        if (!isNetWorkAvailable) {
            callback.onFailed(-103, "网络连接错误,请检查是否连接网络");
            return;
        }

        if (null == parameter) {
            parameter = new ParamMap<>();
        }
        String currentTime = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = getSign(path, parameter, currentTime);
        HttpHeaders headers = getHeaders(currentTime, sign);
        String json = GsonUtils.toJson(parameter);
        PutRequest postRequest = OkGo.<String>put(BaseUrl.getBaseUrl(path)).tag(tag).upJson(json).headers(headers);
        postRequest.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onFailed(response.code(), response.message());
            }

            @Override
            public void onSuccess(Response<String> response) {
                handlerResult(response.body(), callback);
            }
        });
    }

    /**
     * Parses a non-empty body into the type the callback reports and hands it to onResolve. An
     * empty or null body gives -104. Any exception, including one raised inside the callback's
     * onResolve handling, is reported as -101 with the exception message.
     */
    private static void handlerResult(String body, OnServerCallBack callback) {
        try {
            if (!TextUtils.isEmpty(body)) {
                Type type = callback.getType();
                Object result = GsonUtils.fromJson2(body, type);
                callback.onResolve(result);
            } else {
                callback.onFailed(-104, "数据为空");
            }
        } catch (Exception e) {
            callback.onFailed(-101, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Concatenates key and value in sorted key order with no separators. Only String and Integer
     * values are included, so other value types such as Long, Double, lists or null are left out
     * of the signature. Example: path "/app-api/a", timestamp "10", uuid "u" give
     * "path/app-api/atimestamp10uuidu".
     */
    private static String getQueryStr(TreeMap<String, Object> treeMap) {
        StringBuilder queryStr = new StringBuilder();
        for(Map.Entry<String, Object> entry: treeMap.entrySet()) {
            if (entry.getValue() instanceof String || entry.getValue() instanceof Integer) {
                queryStr.append(entry.getKey());
                queryStr.append(entry.getValue());
            }
        }
        return queryStr.toString();
    }

    /**
     * The base entries go in first and the caller's parameters are added after them, so a
     * parameter named "path", "timestamp" or "uuid" replaces the base value. The TreeMap fixes the
     * key order, so the same inputs always produce the same string before hashing.
     */
    private static String getSign(String path, ParamMap<String, Object> parameter, String timestamp) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("path", "/app-api/" + path);
        treeMap.put("timestamp", timestamp);
        treeMap.put("uuid", GlobalData.DEVICE_ID);
        if (parameter != null) {
            treeMap.putAll(parameter);
        }
        String queryStr = getQueryStr(treeMap);
        Log.d(TAG, "加密前 queryStr=" + queryStr);
        queryStr = SystemUtils.md5(queryStr);
        Log.d(TAG, "加密后 sign=" + queryStr);
        return queryStr;
    }

    /**
     * Uses an empty idempotent token.
     */
    public static HttpHeaders getHeaders(String currentTime, String sign) {
        return getHeaders(currentTime, sign, "");
    }

    /**
     * The sign and timestamp headers must be the pair computed together in the calling method; a
     * mismatch would describe a different request. Location is sent under both short and long
     * header names.
     */
    public static HttpHeaders getHeaders(String currentTime, String sign, String idempotentToken) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("accessToken", GlobalData.getInstance().getAccessToken());
        headers.put("app-version", GlobalData.VERSION_NAME);
        headers.put("app-key", "YOUR_APP_KEY");
        headers.put("build", String.valueOf(GlobalData.VERSION_CODE));
        headers.put("Content-Type", "application/json;charset=UTF-8");
        headers.put("device", "android");
        headers.put("phone-model", Build.BRAND + " " + android.os.Build.MODEL + "(android" + Build.VERSION.RELEASE + ")");
        headers.put("lat", String.valueOf(GlobalData.latitude));
        headers.put("lng", String.valueOf(GlobalData.longitude));
        headers.put("longitude", String.valueOf(GlobalData.longitude));
        headers.put("latitude", String.valueOf(GlobalData.latitude));
        headers.put("sign", sign);
        headers.put("timestamp", currentTime);
        headers.put("uuid", GlobalData.DEVICE_ID);
        headers.put("version", "1.0.0");
        headers.put("User-Agent", getUserAgent());
        headers.put("product_code", "yys-app");
        headers.put("product-code", "yys-app");
        headers.put("idempotent-token", idempotentToken);
        return headers;
    }

    private static String getUserAgent() {
        return "DIA_Android/" + GlobalData.VERSION_NAME + " (com.zensavik.dia; build:" + GlobalData.VERSION_CODE + "; Android " + android.os.Build.VERSION.RELEASE + ") okhttp-sampleco/" + GlobalData.VERSION_NAME;
    }
}
