/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served): told of the playing position every second
 * (progress and secProgress in percent, positions in ms).
 */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(long progress, long secProgress, long currentPosition, long duration);
}
