/*
 * Wraps the outcome of a data load in one of three LoadDataStatus states, together with progress,
 * an error code and message, and the loaded data of type T. Static factories build each state with
 * fixed defaults: error results carry null data, loading results an empty message, and success
 * zero progress and an empty message.
 */
package com.zensavik.dia.common.bean;

import java.io.Serializable;

public class LoadDataResult<T> implements Serializable {

    public static <T> LoadDataResult<T> error(String msg) {
        return new LoadDataResult<>(LoadDataStatus.ERROR, 0, msg, null);
    }

    public static <T> LoadDataResult<T> loading(int progress) {
        return new LoadDataResult<>(LoadDataStatus.LOADING, progress, "", null);
    }

    public static <T> LoadDataResult<T> success(T data) {
        return new LoadDataResult<>(LoadDataStatus.SUCCESS, 0, "", data);
    }

    public static <T> LoadDataResult<T> error() {
        return new LoadDataResult<>(LoadDataStatus.ERROR, 0, "", null);
    }

    public static <T> LoadDataResult<T> loading() {
        return new LoadDataResult<>(LoadDataStatus.LOADING, 0, "", null);
    }

    /**
     * Only this factory sets code; every other factory leaves the default 0.
     */
    public static <T> LoadDataResult<T> error(int code, String msg) {
        return new LoadDataResult<>(LoadDataStatus.ERROR, 0, msg,code , null);
    }

    public LoadDataStatus status;

    public int progress;

    public int code = 0;

    public String msg;

    public T data;

    public LoadDataResult(LoadDataStatus status, int progress, String msg, T data) {
        this.status = status;
        this.progress = progress;
        this.msg = msg;
        this.data = data;
    }

    /**
     * Same as the four-argument constructor but also stores code; msg comes before code in the
     * parameter list.
     */
    public LoadDataResult(LoadDataStatus status, int progress, String msg,int code, T data) {
        this.status = status;
        this.progress = progress;
        this.msg = msg;
        this.data = data;
        this.code = code;
    }
}
