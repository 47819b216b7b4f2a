/*
 * Stand-in for OkGo 3's com.lzy.okgo.model.HttpHeaders (com.lzy.net:okgo, not served): the headers
 * of one request, in the order they were put; a null name or value is not sent.
 */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Set;

public class HttpHeaders {

    private final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }

    public void put(HttpHeaders headers) {
        if (headers != null) {
            headersMap.putAll(headers.headersMap);
        }
    }

    public String get(String key) {
        return headersMap.get(key);
    }

    public Set<String> getNames() {
        return headersMap.keySet();
    }
}
