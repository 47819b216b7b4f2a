package com.zensavik.dia.core.net;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * T is the type the answer body is parsed into: the first type argument given by the subclass.
 */
public abstract class HttpCallBack<T> {

    public Type getType() {
        Class<?> cls = getClass();
        Type type = cls.getGenericSuperclass();
        while (!(type instanceof ParameterizedType) && cls.getSuperclass() != null) {
            cls = cls.getSuperclass();
            type = cls.getGenericSuperclass();
        }
        if (type instanceof ParameterizedType) {
            return ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        return Object.class;
    }

    public abstract void onResolve(T result);

    public abstract void onFailed(int code, String error);
}
