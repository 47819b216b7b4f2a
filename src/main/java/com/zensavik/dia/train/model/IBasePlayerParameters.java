/*
 * The Serializable inputs shared by every player: URL, title, cover, autoplay flag, feedback and
 * share objects. IPlayerParameters and ILivePlayerParameters build on it.
 */
package com.zensavik.dia.train.model;

import java.io.Serializable;

/**
 * 基础播放器参数
 */
public interface IBasePlayerParameters extends Serializable {

    /**
     * @return 播放地址
     */
    String getPlayerUrl();

    /**
     * @return 播放器标题要显示的内容
     */
    String getPlayerTitle();

    /**
     * @return 播放器标题后附加的内容
     */
    String getPlayerTitleDesc();

    /**
     * 是否自动播放
     */
    boolean autoPlay();

    String getPlayerCoverImageUrl();

    ITrainFeedback getTrainFeedbackInfo();

    ITrainShare getTrainShareInfo();
}
