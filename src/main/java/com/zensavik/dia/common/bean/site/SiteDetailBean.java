/*
 * Gathers everything about one site into a single object: hospital details with base info, record
 * rows and ethics, genetic-office and organization sections, plus message, doctor, trial,
 * dynamics, service-completion and comment sections. Counts for doctors, trials, dynamics and
 * comments are fields of their own. Every nested type is a Serializable static class, but
 * SiteDetailBean itself does not implement Serializable, so only the parts, not the top-level
 * object, can go through Java serialization.
 */
package com.zensavik.dia.common.bean.site;

import com.zensavik.dia.common.bean.site.apprasie.SiteAppraiseListBean;
import com.zensavik.dia.common.bean.site.apprasie.SiteAppraiseTagListBean;
import com.zensavik.dia.common.bean.site.contact.SiteSiteContactList;
import com.zensavik.dia.common.bean.site.doctor.SiteDoctorListBean;
import com.zensavik.dia.common.bean.site.dynamics.SiteDynamicListBean;
import com.zensavik.dia.common.bean.site.trial.SolvaVikListBean;

import java.io.Serializable;
import java.util.List;

public class SiteDetailBean {

    public boolean isFollow;
    public HospitalDetailInfoBean hospitalDetailInfo;
    public SiteBasicItemInfoBean examineStandard;

    //咨询
    public MsgCsInfoBean msgCsInfo;

    //医生信息
    public SiteDoctorListBean doctorInfo;
    /**
     * Stored as its own field, not derived from doctorInfo.
     */
    public int doctorCount;

    //试验项目
    public List<SolvaVikListBean> trialInfo;
    /**
     * Likewise independent of the size of trialInfo.
     */
    public int trialCount;

    //讨论
    public DynamicsBean dynamics;

    // 服务完成度
    public HospitalServiceCompleteBean hospitalServiceComplete;

    //评价
    public CommentBean comment;

    public static class HospitalServiceCompleteBean implements Serializable {
        public String name;
        public String desc;
        public List<HospitalServiceInfo> hospitalServiceInfos;
        /**
         * A single item with its own routingDetail, held apart from the hospitalServiceInfos list.
         */
        public HosptialGPTInfo hosptialGPTInfo;

        public static class HospitalServiceInfo implements Serializable{
            public String name;
            public String remark;
            public String serviceNum;
            public String tipText;
            public String icon;
            public int hospitalId;
            public boolean enterFlag;
            public RoutingBean routingDetail;
        }
        public static class HosptialGPTInfo implements Serializable{
            public String name;
            public String desc;
            public String img;
            public String tip;
            public RoutingBean routingDetail;
        }
    }

    public static class MsgCsInfoBean implements Serializable {
        /**
         * Boxed Integer, unlike the int counts, so it can be null; unboxing a null to int throws
         * NullPointerException.
         */
        public Integer msgCount;
        public RoutingBean routing;
    }

    public static class CommentBean implements Serializable {
        public List<SiteAppraiseTagListBean> labels;
        public List<SiteAppraiseListBean> comments;
        public int commentCount;
    }

    public static class DynamicsBean implements Serializable {
        public SiteDynamicListBean data;
        /**
         * Count stored beside the data rather than derived from it.
         */
        public int count;
    }

    public static class HospitalDetailInfoBean implements Serializable {

        public BaseInfoBean baseInfo;

        /**
         * Rows reuse SiteBasicItemInfoBean, so each exposes the ISiteBasicInfo getters with "" for
         * missing text.
         */
        public List<SiteBasicItemInfoBean> hospitalRecords;

        public EthicInfoBean ethicInfo;

        public GeneticOfficeBean geneticOffice;

        public OrganizationInfoBean organizationInfo;

        /**
         * Kept as a raw string; nothing here parses it.
         */
        public String lastModifyTime;

        public static class OrganizationInfoBean implements Serializable {
            public SiteSiteContactList contacts;
            public SiteBasicItemInfoBean organizationAddress;

        }

        public static class GeneticOfficeBean implements Serializable {
            public SiteSiteContactList contacts;
            public SiteBasicItemInfoBean approveHgracPeriod;
        }

        public static class EthicInfoBean implements Serializable {
            public SiteBasicItemInfoBean officeAddress;
            public SiteBasicItemInfoBean meeting;
            /**
             * Each SiteEthicalDate carries one year and month with its list of days.
             */
            public List<SiteEthicalDate> meetingDateList;
            public SiteSiteContactList contacts;
        }

        public static class BaseInfoBean implements Serializable {
            public int id;
            public String hospitalName;
            public String logo;
            public String address;
            public String telephone;
            public String website;
            public List<String> tags;
            /**
             * Coordinates stay strings; the getters of SiteGpsLocationBean return "" when they are
             * missing.
             */
            public SiteGpsLocationBean gpsLocation;
        }
    }
}
