/*
 * Stand-in for Qiniu PLDroidPlayer (com.pili.pldroid.player, com.qiniu:pldroid-player not served): told of playback events.
 */
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    void onInfo(int what, int extra, Object extraData);
}
