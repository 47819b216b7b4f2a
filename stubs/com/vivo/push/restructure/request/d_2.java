/*
 * Stand-in for the vivo push SDK's deferred-request queue (com.vivo.push.restructure.request.d_2,
 * not served; short names as the tree's restructure/node files call them): a(request) keeps a
 * request for later.
 */
package com.vivo.push.restructure.request;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class d_2 {

    private static final d_2 INSTANCE = new d_2();

    private final Queue<com.vivo.push.restructure.a.a_2> pending = new ConcurrentLinkedQueue<>();

    public static d_2 a() {
        return INSTANCE;
    }

    public void a(com.vivo.push.restructure.a.a_2 request) {
        pending.add(request);
    }
}
