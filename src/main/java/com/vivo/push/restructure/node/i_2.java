package com.vivo.push.restructure.node;

/**
 * 链路：节点成功后继续处理请求
 */
interface i_2 {
    int a(com.vivo.push.restructure.a.a_2 request);
}
