/*
 * A generic callback base whose four hooks are all empty; a subclass overrides only the ones it
 * needs.
 */
package com.zensavik.module.common;

public abstract class ResponseCallBack<T>{
    public void onStart() {
    }

    public void onDataSuccess(int code, String message, T data) {
    }

    public void onFailure() {
    }

    public void onFinish() {
    }
}
