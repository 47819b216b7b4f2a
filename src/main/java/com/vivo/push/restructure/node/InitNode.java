/*
 * A chain node that, for each request, passes the context from
 * com.vivo.push.restructure.a_2.a().b() to m.a().a. It records the package name and request ID
 * through u_2.d and returns 0.
 */
package com.vivo.push.restructure.node;

import android.content.Context;

import com.vivo.push.m;
import com.vivo.push.util.u_2;

/**
 * 初始化
 */
final class InitNode extends a_2 {
    /**
     * 构造
     *
     * @param pushRequest 请求
     * @param chain       链路
     */
    public InitNode(com.vivo.push.restructure.a.a_2 pushRequest, i_2 chain) {
        super("InitNode", pushRequest, chain);
    }

    @Override
    protected final int a(Object req) {
        com.vivo.push.restructure.a.a_2 request = (com.vivo.push.restructure.a.a_2) req;
        Context context = com.vivo.push.restructure.a_2.a().b();
        m.a().a(context);
        String requestId = request.c();
        u_2.d("InitNode", "PushMessageReceiver " + context.getPackageName() + " ; requestId = "
                + requestId);
        return 0;
    }
}
