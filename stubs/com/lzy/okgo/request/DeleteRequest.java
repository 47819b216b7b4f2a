/*
 * Stand-in for OkGo 3's com.lzy.okgo.request.DeleteRequest (com.lzy.net:okgo, not served): a DELETE
 * whose parameters go into the query string.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.HttpUrl;

public class DeleteRequest<T> extends Request<T, DeleteRequest<T>> {

    public DeleteRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request buildRequest(okhttp3.Request.Builder builder, HttpUrl httpUrl) {
        return builder.url(withQuery(httpUrl, params)).delete().build();
    }
}
