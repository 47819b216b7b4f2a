/*
 * Stand-in for OkGo 3's com.lzy.okgo.db.CacheManager (com.lzy.net:okgo, not served): clears the
 * responses cached by the OkHttpClient that OkGo uses.
 */
package com.lzy.okgo.db;

import com.lzy.okgo.OkGo;

import java.io.IOException;

import okhttp3.Cache;

public class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public boolean clear() {
        Cache cache = OkGo.getInstance().getOkHttpClient().cache();
        if (cache == null) {
            return true;
        }
        try {
            cache.evictAll();
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
