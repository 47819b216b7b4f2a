/*
 * A live session contract. It gives the id both as an int and as a String, names, cover, time
 * texts, view count, LiveState, stream and replay URLs, notice texts, IM ids and teacher details.
 */
package com.zensavik.dia.train.model;

import java.io.Serializable;

public interface ITrainLiveStreamingInfo extends Serializable {

    int getTrainLiveStreamingId();

    String getTrainLiveStreamingIdStr();

    String getTrainLiveStreamingName();

    String getTrainLiveStreamingCoverImgUrl();

    String getTrainLiveStreamingLecturerName();

    String getTrainLiveStreamingUserIdentity();

    String getTrainLiveStreamingTimeStr();

    String getTrainLiveStreamingTimeStrInDetail();

    /**
     * The count is passed in, so the text can be built for a number other than
     * getTrainLiveStreamingViewCount.
     */
    String getTrainLiveStreamingViewCountStr(int count);

    boolean showViewCountLabel();

    boolean isAppointmentTrainLiveStreaming();

    int getTrainLiveStreamingViewCount();

    LiveState getLiveType();

    String getLiveStreamingUrl();

    String getReplayUrl();

    String getBookToastMsg();

    String getNotice();

    String getNoticedDetail();

    String getImChatId();

    String getImNoticeId();

    String getCourseTeacherName();

    String getCourseTeacherAvatar();

    String getCourseTeacherTitle();

    String getCourseIntroduce();

}
