package com.vivo.push.restructure.node;

import com.vivo.push.util.u_2;

/**
 * 链路节点：处理请求，成功后交给链路的下一步
 */
abstract class a_2 {
    private final String name;
    private final com.vivo.push.restructure.a.a_2 request;
    private final i_2 chain;

    a_2(String name, com.vivo.push.restructure.a.a_2 request, i_2 chain) {
        this.name = name;
        this.request = request;
        this.chain = chain;
    }

    protected abstract int a(Object req);

    final int b() {
        int code = a(request);
        u_2.d(name, "result = " + code);
        return (code == 0 && chain != null) ? chain.a(request) : code;
    }
}
