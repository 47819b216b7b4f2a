/*
 * A node in a request chain that hands a push request to a client callback and reports a numeric
 * result code. The a override casts the generic request and passes it to dispatchRequest. That
 * method first creates a PushMessageCallback by reflection, using a class name resolved for the
 * intent action. Requests whose g() is true go to d_2 and give 0. Requests with data flag 3 or 4
 * are checked against package names from m and rejected with 2810 or 2811. All other requests pass
 * the intent and callback to m.a().a, whose result is returned, or 2808 if it throws.
 */
package com.vivo.push.restructure.node;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.vivo.push.m;
import com.vivo.push.restructure.request.d_2;
import com.vivo.push.sdk.PushMessageCallback;
import com.vivo.push.util.g_2;
import com.vivo.push.util.u_2;

/**
 * 分发远程服务调用给client的Receiver
 */
final class ClientDispatchNode extends a_2 {
    /**
     * 构造
     *
     * @param pushRequest 请求
     * @param chain       链路
     */
    public ClientDispatchNode(com.vivo.push.restructure.a.a_2 pushRequest, i_2 chain) {
        super("ClientDispatchNode", pushRequest, chain);
    }

    /**
     * 从request的intent的Action来获取callback对象
     *
     * @param request 请求
     * @return PushMessageCallback
     */
    private static PushMessageCallback createCallback(com.vivo.push.restructure.a.a_2 request) {
        PushMessageCallback callback = null;
        try {
            Context context = com.vivo.push.restructure.a_2.a().b();
            Intent intent = request.b();
            String clsName = com.vivo.push.restructure.a_2.a().e().a(context, intent.getAction());
            // The resolved class needs a public no-argument constructor and must implement
            // PushMessageCallback. Any failure, including a null class name or a failed cast, is
            // caught and leaves the callback null.
            callback = (PushMessageCallback) Class.forName(clsName).getConstructor().newInstance();
        } catch (Exception e) {
            u_2.b("DispatchNode", "reflect e: ", e);
        }

        return callback;
    }

    @Override
    protected final int a(Object req) {
        return dispatchRequest((com.vivo.push.restructure.a.a_2) req);
    }

    /**
     * 发送request到service调用callback
     *
     * @param request 封装参数
     * @return 结果
     */
    private int dispatchRequest(com.vivo.push.restructure.a.a_2 request) {
        PushMessageCallback callback = createCallback(request);
        // With no callback there is nothing to dispatch to, so 2804 returns before any other
        // check.
        if (callback == null) {
            return 2804;
        }

        if (request != null && request.g()) {
            d_2.a().a(request);
            return 0;
        }

        int errorCode = 0;
        if (request != null) {
            int dataFlag = request.k();
            String pkgName = request.l();
            // Flag 3 needs the request's package to equal the non-empty value from m.a().i(); flag
            // 4 needs it to be in m.c(); other flags skip both checks. For example, flag 3 with an
            // empty i() gives 2810 even when the package name is also empty.
            if (dataFlag == 3) {
                String flowPkg = m.a().i();
                if (TextUtils.isEmpty(flowPkg) || !TextUtils.equals(flowPkg, pkgName)) {
                    errorCode = 2810;
                }
            } else if (dataFlag == 4) {
                m.a();
                if (!m.c().contains(pkgName)) {
                    errorCode = 2811;
                }
            }

            if (errorCode != 0) {
                // On rejection, f_2 built with the flag and package is passed to g_2.a().execute,
                // and the error code returns without dispatching.
                g_2.a().execute(new f_2(this, dataFlag, pkgName));
                return errorCode;
            }
        }

        int dispatchResult = 2808;
        try {
            // Any exception from this call is swallowed, which leaves 2808 as the result.
            dispatchResult = m.a().a(request.b(), callback);
        } catch (Exception e) {
        }

        return dispatchResult;
    }
}
