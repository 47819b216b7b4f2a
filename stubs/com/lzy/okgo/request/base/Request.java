/*
 * Stand-in for OkGo 3's com.lzy.okgo.request.base.Request (com.lzy.net:okgo, not served): collects
 * the url, tag, headers and parameters of one call and runs it on OkGo's OkHttpClient, either
 * blocking or with a callback answered on the main thread.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected Object tag;
    protected CacheMode cacheMode;
    protected final HttpHeaders headers = new HttpHeaders();
    protected final LinkedHashMap<String, List<String>> params = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
        this.cacheMode = OkGo.getInstance().getCacheMode();
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    /** A value replaces the earlier ones of its key unless isReplace is false. */
    public R params(String key, String value, boolean... isReplace) {
        if (key == null || value == null) {
            return (R) this;
        }
        List<String> values = params.get(key);
        if (values == null || isReplace.length == 0 || isReplace[0]) {
            values = new ArrayList<>();
            params.put(key, values);
        }
        values.add(value);
        return (R) this;
    }

    protected abstract okhttp3.Request buildRequest(okhttp3.Request.Builder builder, HttpUrl httpUrl);

    protected static HttpUrl withQuery(HttpUrl httpUrl, Map<String, List<String>> query) {
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (Map.Entry<String, List<String>> entry : query.entrySet()) {
            for (String value : entry.getValue()) {
                builder.addQueryParameter(entry.getKey(), value);
            }
        }
        return builder.build();
    }

    private Call newCall() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
        for (String name : headers.getNames()) {
            builder.header(name, headers.get(name));
        }
        return OkGo.getInstance().getOkHttpClient().newCall(buildRequest(builder, HttpUrl.get(url)));
    }

    public okhttp3.Response execute() throws IOException {
        return newCall().execute();
    }

    public void execute(final AbsCallback<T> callback) {
        final Call call;
        try {
            call = newCall();
        } catch (RuntimeException e) {
            deliver(callback, Response.<T>error(e, null), false);
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A cancelled call reports nothing.
                if (!call.isCanceled()) {
                    deliver(callback, Response.<T>error(e, null), false);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliver(callback, Response.<T>error(new IOException("HTTP " + response.code()), response), false);
                        return;
                    }
                    T body = callback.convertResponse(response);
                    deliver(callback, Response.success(body, response), true);
                } catch (Throwable t) {
                    deliver(callback, Response.<T>error(t, response), false);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <T> void deliver(final AbsCallback<T> callback, final Response<T> response, final boolean success) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
