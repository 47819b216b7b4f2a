/*
 * Adapts one course chapter record to both the chapter list and the player. The list reads name,
 * score, status and the purchase flags through the chapter accessors, and the player reads title,
 * URL, cover and progress through the player accessors. playDuration is written by setCurrentPos
 * and returned by getProgress, so the next read returns the position the player last stored.
 * Playability depends on buyFlag first and tryFlag second. Header rows come from the boolean
 * constructor and carry no other data.
 */
package com.zensavik.dia.train.model;

import android.text.TextUtils;

public class TrainCourseChapterListBean implements ICourseChapter, IPlayerParameters {

    @Override
    public boolean currentChapterCanPlay() {
        if (showTryAndSeeCourseChapterTag()) {
            return true;
        }
        return isFreeCourseChapter();
    }

    @Override
    public boolean allowPlayback() {
        return PlayerParameterHelper.allowPlayback(this);
    }

    @Override
    public void setAllowPlayback(boolean allow) {
        PlayerParameterHelper.setAllowPlayback(this, allow);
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
    public int getInPlayerId() {
        return lnSectionId;
    }

    private int status;
    private String sectionName;
    private int sectionId;
    private int lnSectionId;
    private String duration;
    private String examScore;
    private long playDuration;
    private String playFilePath;
    private boolean buyFlag;
    private boolean tryFlag;
    private boolean isHeader;
    /**
     * Public and written directly by callers; in this class only toString reads it.
     */
    public boolean isPlayState;


    private YRouterBean examRouting;
    private String courseChapterUrl;
    private boolean autoPlay;

    public TrainCourseChapterListBean() {
    }

    public TrainCourseChapterListBean(boolean isHeader) {
        this.isHeader = isHeader;
    }

    @Override
    public boolean isHeaderType() {
        return isHeader;
    }


    @Override
    public int getPlayerId() {
        return sectionId;
    }

    @Override
    public String getPlayerCoverImageUrl() {
        // Null or empty text becomes "" here and in the other string getters, so callers get a
        // non-null value.
        return TextUtils.isEmpty(courseChapterUrl) ? "" : courseChapterUrl;
    }

    @Override
    public String getPlayerTitle() {
        return TextUtils.isEmpty(sectionName) ? "" : sectionName;
    }

    @Override
    public String getPlayerTitleDesc() {
        return TrainPlayerHelper.getPlayerTitleDesc(this);
    }

    @Override
    public String getPlayerUrl() {
        return TextUtils.isEmpty(playFilePath) ? "" : playFilePath;
    }

    @Override
    public ITrainShare getTrainShareInfo() {
        return TrainPlayerHelper.getTrainShareInfo(this);
    }

    @Override
    public ITrainFeedback getTrainFeedbackInfo() {
        return TrainPlayerHelper.getTrainFeedbackInfo(this);
    }

    @Override
    public boolean autoPlay() {
        return autoPlay;
    }


    @Override
    public int getCourseChapterId() {
        return sectionId;
    }

    @Override
    public String getCourseChapterName() {
        return TextUtils.isEmpty(sectionName) ? "" : sectionName;
    }

    @Override
    public String getCourseChapterScore() {
        return TextUtils.isEmpty(examScore) ? "" : examScore;
    }

    @Override
    public String getCourseChapterTime() {
        // Unlike the other string getters, this returns duration unchanged, so it can be null.
        return duration;
    }

    @Override
    public CourseStatus getCourseChapterStatus() {
        return CourseStatus.getCourseStatus(status);
    }

    @Override
    public boolean isFreeCourseChapter() {
        return buyFlag;
    }

    @Override
    public boolean showTryAndSeeCourseChapterTag() {
        if (buyFlag) {
            return false;
        } else {
            return tryFlag;
        }
    }

    @Override
    public String getRoutingType() {
        // With no routing object, each of the three routing getters returns "", so a chapter
        // without an exam link yields an empty type, URL and parameter.
        if (examRouting == null) {
            return "";
        }

        return TextUtils.isEmpty(examRouting.routingType) ? "" : examRouting.routingType;
    }

    @Override
    public String getRoutingUrl() {
        if (examRouting == null) {
            return "";
        }

        return TextUtils.isEmpty(examRouting.url) ? "" : examRouting.url;
    }

    @Override
    public String getRoutingParameter() {
        if (examRouting == null) {
            return "";
        }
        return TextUtils.isEmpty(examRouting.routingParameter) ? "" : examRouting.routingParameter;
    }


    @Override
    public String toString() {
        // Builds a JSON-shaped debug string by hand and inserts examRouting's own toString
        // unquoted. A null string field prints as the word null inside quotes.
        return "{"
                + "\"TrainCourseChapterListBean\":{"
                + "\"status\":"
                + status
                + ",\"sectionName\":\""
                + sectionName + '\"'
                + ",\"sectionId\":"
                + sectionId
                + ",\"lnSectionId\":"
                + lnSectionId
                + ",\"duration\":\""
                + duration + '\"'
                + ",\"examRouting\":"
                + examRouting
                + ",\"examScore\":\""
                + examScore + '\"'
                + ",\"playDuration\":"
                + playDuration
                + ",\"playFilePath\":\""
                + playFilePath + '\"'
                + ",\"buyFlag\":"
                + buyFlag
                + ",\"tryFlag\":"
                + tryFlag
                + ",\"isHeader\":"
                + isHeader
                + ",\"isPlayState\":"
                + isPlayState
                + ",\"courseChapterUrl\":\""
                + courseChapterUrl + '\"'
                + ",\"autoPlay\":"
                + autoPlay
                + "}"
                + "}";
    }
}
