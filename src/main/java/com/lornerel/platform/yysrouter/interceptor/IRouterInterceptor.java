package com.lornerel.platform.yysrouter.interceptor;

import android.content.Context;

import com.lornerel.platform.yysrouter.RouterBean;

/**
 * Sees every route before it opens; returning true consumes the route. Lower priorities run first.
 */
public interface IRouterInterceptor {
    boolean doInterceptor(Context context, RouterBean router);

    int priority();
}
