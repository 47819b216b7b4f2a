/*
 * Serializable data holder for a home page payload, with public fields and no logic. Three lists
 * share the AdvertListBean entry shape, and live entries nest tag, watcher and live detail models.
 * A route detail describes a live target by type, url and parameter string. Object fields default
 * to null, and numeric and boolean fields to zero and false, until assigned.
 */
package com.zensavik.dia.core.bean;

import com.zensavik.dia.common.bean.message.MessageListBean;
import com.zensavik.dia.common.bean.site.RoutingBean;
import com.zensavik.dia.train.model.TrainLiveStreamingInfoBean;

import java.io.Serializable;
import java.util.List;

public class HomeInfoV5000Bean implements Serializable {

    public List<AdvertListBean> advertList;
    /**
     * Shares AdvertListBean with advertList and toolList, so each entry carries the same route,
     * title, image, tag and flag fields.
     */
    public List<AdvertListBean> jinGangWeiList;
    public List<AdvertListBean> toolList;
    public List<LiveListBean> liveList;
    public List<MessageListBean> messageList;
    public int messageCount;
    public LiveRoutingDetail liveRoutingDetail;

    public static class AdvertListBean implements Serializable {

        public RoutingBean routingDetail;
        public String title;
        public String imageUrl;
        public String tag;
        public boolean redFlag;
        public boolean newFlag;
        public int id;
        public String code;
        public boolean oftenUsedFlag;
    }

    public static class LiveListBean implements Serializable {

        public int tagType;
        public String tagUrl;
        public String dateStr;
        public List<TagListModel> tagList;
        public WatchInfoModel watchInfo;
        /**
         * Typed with the train module's live model, not the nested LiveDetailDto declared below.
         */
        public TrainLiveStreamingInfoBean liveDetailDto;
        public String userRemark;
        public String userTag;
    }

    public static class TagListModel implements Serializable {

        public String icon;
        public String name;

    }

    public static class WatchInfoModel implements Serializable {

        public int id;
        public String name;
        public String avatarUrl;
        public String backgroundUrl;
    }

    /**
     * Flat live detail model with stream urls in several formats, anchor identity, schedule,
     * status and view counts. Counts are given both as ints and as preformatted strings.
     */
    public static class LiveDetailDto implements Serializable {

        public int id;
        public String shareDetail;
        public String liveBeginTime;
        public String anchorAccountId;
        public String liveName;
        public int livePushTime;
        public String platformStreamHDLUrl;
        public String platformStreamHLSUrl;
        public int bookStatus;
        public int anchorUserId;
        public String anchorUserIdentity;
        public String anchorUserNickname;
        public String coverImgUrl;
        public String announcementDetail;
        public String announcement;   // 直播公告
        public String platformStreamUrl;
        public int liveStatus;
        public int liveDuration;
        public String platfromReplayUrl;
        public String liveIntroduce;
        public String liveImChatId;
        public String liveImGroupType;
        public String liveImNoticeId;
        public int liveViewCount;
        public String liveViewCountFormat;
        public String liveDetailViewCountFormat;
    }

    public static class LiveRoutingDetail implements Serializable {

        public String routingType;
        public String url;
        public String idName;
        public String routingParameter;
    }
}
