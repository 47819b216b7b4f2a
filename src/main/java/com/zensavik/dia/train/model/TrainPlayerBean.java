package com.zensavik.dia.train.model;

import android.text.TextUtils;

/**
 * Player parameters of one course section, built with its Builder.
 */
public class TrainPlayerBean implements IPlayerParameters {
    private int sectionId;
    private int lnSectionId;
    private String playName;
    private String coverImgUrl;
    private String playFilePath;
    private long playDuration;
    private boolean autoPlay;
    private boolean allowPlayback;
    private ITrainShare shareInfo;
    private ITrainFeedback feedbackInfo;

    @Override
    public int getPlayerId() {
        return sectionId;
    }

    @Override
    public boolean allowPlayback() {
        return allowPlayback;
    }

    @Override
    public int getInPlayerId() {
        return lnSectionId;
    }

    @Override
    public long getProgress() {
        return playDuration;
    }

    @Override
    public void setCurrentPos(long pos) {
        playDuration = pos;
    }

    @Override
    public boolean needSaveProgress() {
        return true;
    }

    @Override
    public void setAllowPlayback(boolean allow) {
        allowPlayback = allow;
    }

    @Override
    public String getPlayerUrl() {
        return TextUtils.isEmpty(playFilePath) ? "" : playFilePath;
    }

    @Override
    public String getPlayerTitle() {
        return TextUtils.isEmpty(playName) ? "" : playName;
    }

    @Override
    public String getPlayerTitleDesc() {
        return "";
    }

    @Override
    public boolean autoPlay() {
        return autoPlay;
    }

    @Override
    public String getPlayerCoverImageUrl() {
        return TextUtils.isEmpty(coverImgUrl) ? "" : coverImgUrl;
    }

    @Override
    public ITrainFeedback getTrainFeedbackInfo() {
        return feedbackInfo;
    }

    @Override
    public ITrainShare getTrainShareInfo() {
        return shareInfo;
    }

    public static class Builder {
        private final TrainPlayerBean bean = new TrainPlayerBean();

        public Builder setSectionId(int sectionId) {
            bean.sectionId = sectionId;
            return this;
        }

        public Builder setLnSectionId(int lnSectionId) {
            bean.lnSectionId = lnSectionId;
            return this;
        }

        public Builder setPlayName(String playName) {
            bean.playName = playName;
            return this;
        }

        public Builder setCoverImgUrl(String coverImgUrl) {
            bean.coverImgUrl = coverImgUrl;
            return this;
        }

        public Builder setPlayFilePath(String playFilePath) {
            bean.playFilePath = playFilePath;
            return this;
        }

        public Builder setPlayDuration(long playDuration) {
            bean.playDuration = playDuration;
            return this;
        }

        public Builder setAutoPlay(boolean autoPlay) {
            bean.autoPlay = autoPlay;
            return this;
        }

        public Builder setIsAllowPlayback(boolean allowPlayback) {
            bean.allowPlayback = allowPlayback;
            return this;
        }

        public Builder setShareInfo(ITrainShare shareInfo) {
            bean.shareInfo = shareInfo;
            return this;
        }

        public Builder setFeedbackInfo(ITrainFeedback feedbackInfo) {
            bean.feedbackInfo = feedbackInfo;
            return this;
        }

        public TrainPlayerBean build() {
            return bean;
        }
    }
}
