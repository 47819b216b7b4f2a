/*
 * Stand-in for OkGo 3's com.lzy.okgo.request.GetRequest (com.lzy.net:okgo, not served): a GET whose
 * parameters go into the query string.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request buildRequest(okhttp3.Request.Builder builder, HttpUrl httpUrl) {
        return builder.url(withQuery(httpUrl, params)).get().build();
    }
}
