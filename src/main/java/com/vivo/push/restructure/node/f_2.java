package com.vivo.push.restructure.node;

import com.vivo.push.util.u_2;

/**
 * 记录包名校验失败的请求
 */
final class f_2 implements Runnable {
    private final ClientDispatchNode node;
    private final int dataFlag;
    private final String pkgName;

    f_2(ClientDispatchNode node, int dataFlag, String pkgName) {
        this.node = node;
        this.dataFlag = dataFlag;
        this.pkgName = pkgName;
    }

    @Override
    public void run() {
        u_2.d("DispatchNode", node + " package check failed, dataFlag = " + dataFlag + " ; pkgName = " + pkgName);
    }
}
