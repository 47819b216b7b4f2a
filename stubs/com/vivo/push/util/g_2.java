/*
 * Stand-in for the vivo push SDK's executor holder (com.vivo.push.util.g_2, not served; short name
 * as the tree's restructure/node files call it): one background thread for the SDK's work.
 */
package com.vivo.push.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class g_2 {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static ExecutorService a() {
        return EXECUTOR;
    }
}
