/*
 * Stand-in for Qiniu PLDroidPlayer (com.pili.pldroid.player, com.qiniu:pldroid-player not served): told when a seek is done.
 */
package com.pili.pldroid.player;

public interface PLOnSeekCompleteListener {
    void onSeekComplete();
}
