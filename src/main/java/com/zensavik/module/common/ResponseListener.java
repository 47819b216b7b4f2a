/*
 * Receives either the parsed code, message and body, or a VolleyError.
 */
package com.zensavik.module.common;

import com.android.volley.VolleyError;

public interface ResponseListener<T> {
    void onResponse(int code, String message, T t);
    void onErrorResponse(VolleyError error);
}
