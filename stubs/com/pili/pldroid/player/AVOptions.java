/*
 * Stand-in for Qiniu PLDroidPlayer (com.pili.pldroid.player, com.qiniu:pldroid-player not served): the options of a player; KEY_START_POSITION (ms) is
 * where playback begins.
 */
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

public class AVOptions {

    public static final String KEY_START_POSITION = "start-position";

    private final Map<String, Integer> integers = new HashMap<>();

    public void setInteger(String key, int value) {
        integers.put(key, value);
    }

    public int getInteger(String key, int defaultValue) {
        Integer value = integers.get(key);
        return value == null ? defaultValue : value;
    }
}
