/*
 * Holds one live-stream room record and serves it to the live screens, the home list as a fixed
 * item type, and the share sheet. Text fields are returned with null turned into "", the status
 * integer is mapped to a LiveState, and DateUtils formats the start stamp. View-count text picks
 * between two preformatted strings according to a column type. getCustomShareDetail builds or
 * updates share data with a route keyed by the room id and the current state's desc. The
 * two-argument constructor makes an entry holding only an id and a delete mark.
 */
package com.zensavik.dia.train.model;

import android.text.TextUtils;

import com.zensavik.dia.common.bean.home.IHomeItemTye;
import com.zensavik.dia.common.utils.DateUtils;

public class TrainLiveStreamingInfoBean implements ITrainLiveStreamingInfo, IHomeItemTye {

    private int anchorUserId; //主播id
    private String anchorUserNickname; //主播昵称
    private String anchorUserIdentity;
    private String announcement;//预约直播公告
    private String announcementDetail;//预约直播公告详情
    /**
     * Public and writable from outside; isAppointmentTrainLiveStreaming treats only 1 as booked.
     */
    public int bookStatus; //预约标志 1已预约
    private String coverImgUrl; //直播封面地址
    private int id;//直播间id
    private long liveBeginTime;//直播开始时间
    private double liveDuration;
    private String liveImChatId;//直播对应的消息聊天室id
    private String liveImNoticeId;//im公告ID
    private String liveName; //直播名称
    private long livePushTime;
    private int liveStatus;//直播状态
    public int liveViewCount;//直播观看人数
    private String liveViewCountFormat;
    private String liveDetailViewCountFormat;
    private String platformStreamUrl;/**播放路径**/
    public ShareDetailBean shareDetail;
    public boolean isDelete = false;
    public String platfromReplayUrl;/**回放路径**/
    public boolean showDivider = false;
    public String liveIntroduce;

    public TrainLiveStreamingInfoBean() {
    }

    /**
     * Parses the id only when the string is non-empty and all digits. "123" gives 123, while "",
     * null or "12a" leave id at 0.
     */
    public TrainLiveStreamingInfoBean(String sectionId, boolean isDelete) {
        if (!TextUtils.isEmpty(sectionId)) {
            if (TextUtils.isDigitsOnly(sectionId)) {
                id = Integer.parseInt(sectionId);
            }
        }
        this.isDelete = isDelete;
    }



    @Override
    public String getTrainLiveStreamingIdStr() {
        // Goes through the getter, so the string matches getTrainLiveStreamingId; an unparsed id
        // gives "0".
        return String.valueOf(getTrainLiveStreamingId());
    }


    @Override
    public String getImChatId() {
        return TextUtils.isEmpty(liveImChatId) ? "" : liveImChatId;
    }

    @Override
    public String getImNoticeId() {
        return TextUtils.isEmpty(liveImNoticeId) ? "" : liveImNoticeId;
    }

    @Override
    public LiveState getLiveType() {
        // The status integer goes through LiveState's own lookup, and the result's desc is used
        // for the share text below.
        return LiveState.getLiveStateByState(liveStatus);
    }

    @Override
    public String getLiveStreamingUrl() {
        return TextUtils.isEmpty(platformStreamUrl) ? "" : platformStreamUrl;
    }

    @Override
    public String getReplayUrl() {
        return TextUtils.isEmpty(platfromReplayUrl) ? "" : platfromReplayUrl;
    }

    @Override
    public String getNotice() {
        return TextUtils.isEmpty(announcement) ? "" : announcement;
    }

    @Override
    public String getNoticedDetail() {
        return TextUtils.isEmpty(announcementDetail) ? "" : announcementDetail;
    }

    @Override
    public boolean isAppointmentTrainLiveStreaming() {
        return bookStatus == 1;
    }

    public ShareDetailBean getCustomShareDetail() {
        if (shareDetail == null) {
            // Without share data from the record, a new share object is made. This relies on
            // getLiveType() returning a state, because its desc is read directly.
            return new ShareDetailBean(new YRouterBean("md_live_detail", getTrainLiveStreamingIdStr(), ""), getLiveType().desc);
        } else {
            // Existing share data is changed in place, so each call overwrites its route and
            // status text and returns the same instance.
            shareDetail.yRouterBean = new YRouterBean("md_live_detail", getTrainLiveStreamingIdStr(), "");
            shareDetail.liveStatusStr = getLiveType().desc;
            return shareDetail;
        }
    }


    @Override
    public boolean showViewCountLabel() {
        // Shows the label for any non-zero count, negative values included.
        return liveViewCount == 0 ? false : true;
    }

    @Override
    public int getTrainLiveStreamingId() {
        return id;
    }

    @Override
    public String getTrainLiveStreamingCoverImgUrl() {
        return TextUtils.isEmpty(coverImgUrl) ? "" : coverImgUrl;
    }

    @Override
    public String getTrainLiveStreamingLecturerName() {
        return TextUtils.isEmpty(anchorUserNickname) ? "" : anchorUserNickname;
    }

    @Override
    public String getTrainLiveStreamingUserIdentity() {
        return TextUtils.isEmpty(anchorUserIdentity) ? "" : anchorUserIdentity;
    }

    @Override
    public String getTrainLiveStreamingName() {
        return TextUtils.isEmpty(liveName) ? "" : liveName;
    }

    @Override
    public String getTrainLiveStreamingTimeStr() {
        // The list form uses the stampToYMDHm2 layout and the detail form uses stampToYMDHm; both
        // read liveBeginTime.
        return "直播时间：" + DateUtils.stampToYMDHm2(liveBeginTime);
    }

    @Override
    public String getTrainLiveStreamingTimeStrInDetail() {
        return "直播开始时间：" + DateUtils.stampToYMDHm(liveBeginTime);
    }

    @Override
    public int getTrainLiveStreamingViewCount() {
        return liveViewCount;
    }


    @Override
    public String getTrainLiveStreamingViewCountStr(int typeCol) {
        // A zero count skips the formatted strings: type 1 gives "观看人数：0", and any other type
        // gives "0".
        if (getTrainLiveStreamingViewCount() == 0) {
            return typeCol == 1 ? "观看人数：0" : "0";
        } else {
            if (typeCol == 1) {
                // For a non-zero count, type 1 reads the detail text, which is empty when missing.
                // Any other type reads the list text, which is "0" when missing.
                return TextUtils.isEmpty(liveDetailViewCountFormat) ? "" : liveDetailViewCountFormat;
            } else {
                return TextUtils.isEmpty(liveViewCountFormat) ? "0" : liveViewCountFormat;
            }
        }
    }

    @Override
    public int getItemType() {
        // Returns the same type code for every instance; getItemId pairs it with the room id.
        return 24;
    }

    @Override
    public int getItemId() {
        return id;
    }

    public long getLiveBeginTime() {
        return liveBeginTime;
    }

    public long getLivePushTime() {
        return livePushTime;
    }

    @Override
    public String getCourseTeacherAvatar() {
        // A live record carries no anchor avatar, only the nickname, which is no image address.
        return "";
    }

    @Override
    public String getCourseTeacherName() {
        return TextUtils.isEmpty(anchorUserNickname) ? "" : anchorUserNickname;
    }

    @Override
    public String getCourseTeacherTitle() {
        return TextUtils.isEmpty(anchorUserIdentity) ? "" : anchorUserIdentity;
    }

    @Override
    public String getCourseIntroduce() {
        return TextUtils.isEmpty(liveIntroduce) ? "" : liveIntroduce;
    }

    @Override
    public String getBookToastMsg() {
       // The toast text comes from LiveBookHelper, which receives this object.
       return LiveBookHelper.getBookToastMsg(this);
    }


    @Override
    public String toString() {
        // Debug listing that leaves out anchorUserIdentity, announcementDetail,
        // liveDetailViewCountFormat, shareDetail, liveIntroduce and the public flags.
        return "TrainLiveStreamingInfoBean{" +
                "anchorUserId=" + anchorUserId +
                ", anchorUserNickname='" + anchorUserNickname + '\'' +
                ", announcement='" + announcement + '\'' +
                ", bookStatus=" + bookStatus +
                ", coverImgUrl='" + coverImgUrl + '\'' +
                ", id=" + id +
                ", liveBeginTime=" + liveBeginTime +
                ", liveDuration=" + liveDuration +
                ", liveImChatId='" + liveImChatId + '\'' +
                ", liveImNoticeId='" + liveImNoticeId + '\'' +
                ", liveName='" + liveName + '\'' +
                ", livePushTime=" + livePushTime +
                ", liveStatus=" + liveStatus +
                ", liveViewCount=" + liveViewCount +
                ", liveViewCountFormat='" + liveViewCountFormat + '\'' +
                ", platformStreamUrl='" + platformStreamUrl + '\'' +
                ", platfromReplayUrl='" + platfromReplayUrl + '\'' +
                '}';
    }
}
