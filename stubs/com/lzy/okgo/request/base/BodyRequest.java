/*
 * Stand-in for OkGo 3's com.lzy.okgo.request.base.BodyRequest (com.lzy.net:okgo, not served): a
 * request with a body: the JSON given to upJson, else a multipart form when files were added, else
 * a url-encoded form of the parameters.
 */
package com.lzy.okgo.request.base;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {

    private static final MediaType JSON = MediaType.get("application/json;charset=utf-8");

    private String json;
    private final LinkedHashMap<String, List<File>> files = new LinkedHashMap<>();

    protected BodyRequest(String url) {
        super(url);
    }

    protected abstract String method();

    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    public R params(String key, File file) {
        if (key != null && file != null) {
            List<File> list = files.get(key);
            if (list == null) {
                list = new ArrayList<>();
                files.put(key, list);
            }
            list.add(file);
        }
        return (R) this;
    }

    private RequestBody body() {
        if (json != null) {
            return RequestBody.create(json, JSON);
        }
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> entry : params.entrySet()) {
                for (String value : entry.getValue()) {
                    form.add(entry.getKey(), value);
                }
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> entry : params.entrySet()) {
            for (String value : entry.getValue()) {
                multipart.addFormDataPart(entry.getKey(), value);
            }
        }
        for (Map.Entry<String, List<File>> entry : files.entrySet()) {
            for (File file : entry.getValue()) {
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                multipart.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(file, mediaType));
            }
        }
        return multipart.build();
    }

    @Override
    protected okhttp3.Request buildRequest(okhttp3.Request.Builder builder, HttpUrl httpUrl) {
        return builder.url(httpUrl).method(method(), body()).build();
    }
}
