/*
 * Holds one course's detail record and exposes it through the course-detail accessors, turning
 * null or empty text into "". The study count gets a "次" suffix, and CoursePriceHelper builds the
 * price text by reading this object back. getCustomShareDetail attaches a route keyed by this
 * course's id to the share data before returning it. defaultPlaySection is a public chapter field
 * that other code reads and writes directly.
 */
package com.zensavik.dia.train.model;

import android.text.TextUtils;

public class TrainCourseDetailBean implements ITrainCourseDetail {

    private String commentCount;
    private double courseScore;
    public  TrainCourseChapterListBean defaultPlaySection;
    private int id;
    private String name;
    private String publishTime;
    private String showImage;
    private String studyNumber;
    private String teacherAvatar;
    private String teacherName;
    private String teacherTitle;
    private boolean buyFlag = false;
    private String salePrice;
    private int saleType;
    private ShareDetailBean shareInfo;
    private String richText;


    public TrainCourseDetailBean(){}



    @Override
    public String getCourseCommentCount() {
        return TextUtils.isEmpty(commentCount) ? "" : commentCount;
    }

    @Override
    public double getCourseGrade() {
        return courseScore;
    }

    @Override
    public String getCourseCoverUrl() {
        return TextUtils.isEmpty(showImage) ? "" : showImage;
    }

    @Override
    public int getCourseId() {
        return id;
    }

    @Override
    public String getCourseIntroduce() {
        return TextUtils.isEmpty(richText) ? "" : richText;
    }

    @Override
    public String getCourseTitle() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    @Override
    public String getCoursePublishTime() {
        return TextUtils.isEmpty(publishTime) ? "" : publishTime;
    }


    @Override
    public String getCourseStudyNumber() {
        // Appends the counter word to the count: "128" gives "128次", and null or empty gives "0次".
        return TextUtils.isEmpty(studyNumber) ? "0次" : studyNumber + "次";
    }

    @Override
    public String getCoursePrice() {
        return TextUtils.isEmpty(salePrice) ? "" : salePrice;
    }

    @Override
    public String getCoursePriceStr() {
        return CoursePriceHelper.getCoursePriceStr(this);
    }

    @Override
    public boolean saleTypeIsFree() {
        // A saleType of 0 counts as a free sale type; any other value counts as not free.
        return saleType == 0;
    }

    @Override
    public boolean courseIsFree() {
        // Read straight from buyFlag, which defaults to false until the record is filled.
        return buyFlag;
    }

    @Override
    public String getCourseTeacherAvatar() {
        return TextUtils.isEmpty(teacherAvatar) ? "" : teacherAvatar;
    }


    @Override
    public String getCourseTeacherTitle() {
        return TextUtils.isEmpty(teacherTitle) ? "" : teacherTitle;
    }

    @Override
    public String getCourseTeacherName() {
        return TextUtils.isEmpty(teacherName) ? "" : teacherName;
    }


    public ShareDetailBean getCustomShareDetail() {
        // Without share data from the record, a new share object is made with the route and an
        // empty status string.
        if (shareInfo == null) {
            return new ShareDetailBean(new YRouterBean("md_train_detail", id + "", ""), "");
        } else {
            // Existing share data is changed in place. Each call overwrites its route and status
            // text and returns the same instance held in shareInfo. For example, id 42 gives the
            // route id "42".
            shareInfo.yRouterBean = new YRouterBean("md_train_detail", id + "", "");
            shareInfo.liveStatusStr = "";
            return shareInfo;
        }

    }


    @Override
    public String toString() {
        // Debug listing of most fields; saleType and richText are left out.
        return "TrainCourseDetailBean{" +
                "commentCount='" + commentCount + '\'' +
                ", courseScore=" + courseScore +
                ", defaultPlaySection=" + defaultPlaySection +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", publishTime='" + publishTime + '\'' +
                ", showImage='" + showImage + '\'' +
                ", studyNumber='" + studyNumber + '\'' +
                ", teacherAvatar='" + teacherAvatar + '\'' +
                ", teacherName='" + teacherName + '\'' +
                ", teacherTitle='" + teacherTitle + '\'' +
                ", buyFlag=" + buyFlag +
                ", salePrice='" + salePrice + '\'' +
                ", shareInfo=" + shareInfo +
                '}';
    }
}
