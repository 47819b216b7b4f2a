/*
 * Holds one entry of a course list and formats its fields for display. Title, cover, teacher and
 * price come back with null turned into "", while grade, study progress and learner count get
 * display text added here. Introduction and price text come from helper classes that read this
 * object back. The two-argument constructor builds an entry that carries only an id and a delete
 * mark.
 */
package com.zensavik.dia.train.model;

import android.text.TextUtils;

public class TrainCourseListBean implements ITrainCourse {

    private String name;
    private String progress;
    private String showImage;
    private String teacherName;
    private String teacherTitle;
    private int id;
    private String salePrice;
    private String studyUserNumber;
    private double courseScore;
    //0免费,1收费
    private int saleType;
    //1新课，2热门
    private int tagFlag;
    public boolean showDivider = false;
    public boolean isDelete;

    public TrainCourseListBean(){

    }

    /**
     * Makes a bare entry holding only the id and delete flag. Every text field stays null, so
     * every text getter returns its empty default.
     */
    public TrainCourseListBean(int sectionId, boolean delete) {
        isDelete = delete;
        id = sectionId;
    }


    @Override
    public int getCourseId() {
        return id;
    }

    @Override
    public String getCourseTitle() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    @Override
    public String getCourseIntroduce() {
        return CourseDisplayHelper.getCourseIntroduce(this);
    }

    @Override
    public String getCourseGradeStr() {
        // Appends the double as Java prints it, so 4.5 gives "4.5分" and an unset score gives
        // "0.0分".
        return courseScore + "分";
    }

    @Override
    public String getCourseCoverUrl() {
        return TextUtils.isEmpty(showImage) ? "" : showImage;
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
        return CoursePriceHelper.saleTypeIsFree(this);
    }

    @Override
    public boolean courseIsFree() {
        //0免费,1收费
        return saleType == 0;
    }

    @Override
    public String getCourseStudyProgress() {
        // progress must carry its own unit: "35%" gives "已学35%", while null or empty gives "已学0%".
        return TextUtils.isEmpty(progress) ? "已学0%" : ("已学" + progress);
    }

    @Override
    public String getCourseTeacherTitle() {
        return TextUtils.isEmpty(teacherTitle) ? "" : teacherTitle;
    }

    @Override
    public String getCourseTeacherName() {
        return TextUtils.isEmpty(teacherName) ? "" : teacherName;
    }

    @Override
    public String getCourseStudyNumber() {
        return TextUtils.isEmpty(studyUserNumber) ? "0" : (studyUserNumber + "");
    }

    @Override
    public boolean showViewCountLabel() {
        // The count label shows only for a non-empty value other than the exact string "0", so
        // "00" still shows it.
        return TextUtils.isEmpty(studyUserNumber) ? false : (!TextUtils.equals("0", studyUserNumber));
    }


    @Override
    public boolean isHotCourse() {
        return tagFlag == 2;
    }

    @Override
    public boolean isNewCourse() {
        return tagFlag == 1;
    }

}
