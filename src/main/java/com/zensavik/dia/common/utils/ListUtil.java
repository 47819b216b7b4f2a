/*
 * Null-safe collection helpers that treat a null list, map or set as empty. isEmpty returns true
 * for it, getSize returns 0 and clearList does nothing.
 */
package com.zensavik.dia.common.utils;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class ListUtil {
    private ListUtil() {
    }

    public static <V> boolean isEmpty(List<V> list) {
        return list == null || list.isEmpty();
    }

    public static <V> boolean isNotEmpty(List<V> list) {
        // Exactly the negation of the List isEmpty check.
        return list != null && !list.isEmpty();

    }

    public static <V, T> boolean isEmpty(Map<V, T> map) {
        return map == null || map.size() == 0;
    }

    public static <V> boolean isEmpty(Set<V> set) {
        return set == null || set.size() == 0;
    }

    public static <V> void clearList(List<V> list) {
        if (list != null) {
            list.clear();
        }
    }

    public static <V> int getSize(List<V> list) {
        return list == null ? 0 : list.size();
    }
}
