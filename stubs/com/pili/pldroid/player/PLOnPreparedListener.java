/*
 * Stand-in for Qiniu PLDroidPlayer (com.pili.pldroid.player, com.qiniu:pldroid-player not served): told when the video is ready, with the time preparing
 * took (ms).
 */
package com.pili.pldroid.player;

public interface PLOnPreparedListener {
    void onPrepared(int preparedTime);
}
