/*
 * Wraps the fixed values of one playback, set once through the constructor, as player parameters.
 * Title, description, cover and URL are returned with null turned into "", and share and feedback
 * objects pass through unchanged. The progress, id and save-progress answers come from
 * PlayerParameterHelper, which receives this object. Playback is always allowed.
 */
package com.zensavik.dia.train.model;

import android.text.TextUtils;

public class TrainLivePlayerBean implements IPlayerParameters {

    /**
     * All fields are final, so showing different content needs a new instance.
     */
    private final String playName, playFilePath, coverImgUrl, playerDesc;
    private final ITrainShare shareInfo;
    private final ITrainFeedback feedbackInfo;

    /**
     * Argument order differs from field order: the description comes second and the file path
     * fourth, so callers must pass them in that order.
     */
    public TrainLivePlayerBean(String playName, String playerDesc, String coverImgUrl, String playFilePath, ITrainShare shareInfo, ITrainFeedback feedbackInfo) {
        this.playName = playName;
        this.playFilePath = playFilePath;
        this.coverImgUrl = coverImgUrl;
        this.playerDesc = playerDesc;
        this.shareInfo = shareInfo;
        this.feedbackInfo = feedbackInfo;
    }

    @Override
    public boolean allowPlayback() {
        // Returns true without reading what setAllowPlayback was given, so this answer stays the
        // same after that call.
        return true;
    }

    @Override
    public void setAllowPlayback(boolean allow) {
        PlayerParameterHelper.setAllowPlayback(this, allow);
    }

    @Override
    public long getProgress() {
        return PlayerParameterHelper.getProgress(this);
    }

    @Override
    public void setCurrentPos(long pos) {
        PlayerParameterHelper.setCurrentPos(this, pos);
    }

    @Override
    public boolean needSaveProgress() {
        return PlayerParameterHelper.needSaveProgress(this);
    }

    @Override
    public int getInPlayerId() {
        return PlayerParameterHelper.getInPlayerId(this);
    }

    @Override
    public int getPlayerId() {
        return PlayerParameterHelper.getPlayerId(this);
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
        // Returned as given, so it is null if the constructor received null.
        return shareInfo;
    }

    @Override
    public ITrainFeedback getTrainFeedbackInfo() {
        return feedbackInfo;
    }

    @Override
    public boolean autoPlay() {
        return TrainPlayerHelper.autoPlay(this);
    }
}
