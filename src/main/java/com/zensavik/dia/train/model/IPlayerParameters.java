/*
 * The on-demand player contract. It adds an id, a chapter position and progress. setAllowPlayback
 * and setCurrentPos make implementations mutable, and needSaveProgress tells callers whether to
 * store the progress.
 */
package com.zensavik.dia.train.model;

/**
 * 点播播放器参数
 */
public interface IPlayerParameters extends IBasePlayerParameters {

    /**
     * @return 唯一播放标识
     */
    int getPlayerId();

    /**
     * 是否允许播放
     */
    boolean allowPlayback();

    /**
     * @return 播放所在章节位置标志
     */
    int getInPlayerId();

    /**
     * @return 播放进度
     */
    long getProgress();

    /**
     * 设置当前播放位置
     */
    void setCurrentPos(long pushTime);

    /**
     * 是否需要保存进度
     */
    boolean needSaveProgress();

    void setAllowPlayback(boolean allow);
}
