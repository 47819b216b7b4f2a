/*
 * Carries the values for playing a live stream, set once through the constructor, as live player
 * parameters. Text values return "" for null or empty, and share and feedback objects pass through
 * as given. Autoplay is fixed on, and the push time is returned exactly as received.
 */
package com.zensavik.dia.train.model;

import android.text.TextUtils;

public class TrainLiveStreamingPlayerBean implements ILivePlayerParameters {


    /**
     * The class offers no way to change these after construction.
     */
    private String playName, playFilePath, coverImgUrl, playerDesc;
    private ITrainFeedback feedbackInfo;
    private ITrainShare shareInfo;
    private long livePushTime;

    /**
     * Argument order differs from field order: description second, cover third, path fourth, then
     * the push time before the share and feedback objects.
     */
    public TrainLiveStreamingPlayerBean(String playName, String playerDesc, String coverImgUrl, String playFilePath, long livePushTime, ITrainShare shareInfo, ITrainFeedback feedbackInfo) {
        this.playName = playName;
        this.playFilePath = playFilePath;
        this.coverImgUrl = coverImgUrl;
        this.playerDesc = playerDesc;
        this.livePushTime = livePushTime;
        this.shareInfo = shareInfo;
        this.feedbackInfo = feedbackInfo;
    }

    @Override
    public long getLivePushTime() {
        return livePushTime;
    }

    @Override
    public String getPlayerCoverImageUrl() {
        return TextUtils.isEmpty(coverImgUrl) ? "" : coverImgUrl;
    }

    @Override
    public String getPlayerTitle() {
        return TextUtils.isEmpty(playName) ? "" : playName;
    }

    @Override
    public String getPlayerTitleDesc() {
        return TextUtils.isEmpty(playerDesc) ? "" : playerDesc;
    }

    @Override
    public String getPlayerUrl() {
        return TextUtils.isEmpty(playFilePath) ? "" : playFilePath;
    }

    @Override
    public ITrainShare getTrainShareInfo() {
        return shareInfo;
    }

    @Override
    public ITrainFeedback getTrainFeedbackInfo() {
        return feedbackInfo;
    }

    @Override
    public boolean autoPlay() {
        // Always true, whereas TrainLivePlayerBean asks TrainPlayerHelper for this answer.
        return true;
    }
}
