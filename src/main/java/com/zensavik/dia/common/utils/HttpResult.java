/*
 * Wraps a response payload with a status, a sub-code and a message, where status 0 means success.
 * error(404) gives status 1, subCode 404, an empty message and null data, so isSuccess is false.
 * success(data) sets both codes to 0.
 */
package com.zensavik.dia.common.utils;

import android.text.TextUtils;

public class HttpResult<T> {

    private int subCode;
    private String subMessage;
    private int status;

    private T data = null;

    /**
     * The fields keep their defaults, so status is 0 and isSuccess returns true until setStatus
     * changes it.
     */
    public HttpResult() {
    }

    public HttpResult(int subCode, String msg, int status, T data) {
        this.subCode = subCode;
        this.status = status;
        this.subMessage = msg;
        this.data = data;
    }

    public static <T> HttpResult<T> error(int subCode, String msg) {
        return new HttpResult<>(subCode, msg, 1, null);
    }

    public static <T> HttpResult<T> error(int subCode) {
        return error(subCode, "");
    }

    public static <T> HttpResult<T> success(T data) {
        return new HttpResult<>(0, "", 0, data);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getSubCode() {
        return subCode;
    }

    public String getSubMessage() {
        if (TextUtils.isEmpty(subMessage)) {
            return "";
        }
        return subMessage;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;

    }

    public boolean isSuccess() {
        return status == 0;
    }

}
