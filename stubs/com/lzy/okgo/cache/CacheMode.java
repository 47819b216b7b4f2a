/*
 * Stand-in for OkGo 3's com.lzy.okgo.cache.CacheMode (com.lzy.net:okgo, not served): the cache
 * policy of a request; the code only ever asks for none.
 */
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
