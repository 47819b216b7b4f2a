/*
 * Course entry for a home list that exposes private course fields through the course interface and
 * turns null or empty strings into empty strings. Intro, study progress, grade and price text are
 * delegated to helper classes, which receive this object.
 */
package com.zensavik.dia.core.bean;

import android.text.TextUtils;

import com.zensavik.dia.common.bean.home.IHomeItemTye;
import com.zensavik.dia.train.model.ITrainCourse;
import com.zensavik.dia.train.model.CoursePriceHelper;
import com.zensavik.dia.train.model.CourseDisplayHelper;

public class HomeTrainCourseListBean implements IHomeItemTye, ITrainCourse {

    public boolean showDivider = false;

    private int id;
    private int saleType;
    private String salePrice;
    private String name;
    private String showImage;
    private String studyUserNumber;
    private int tagFlag;
    private String teacherName;
    private String teacherTitle;

    @Override
    public int getItemType() {
        // Every instance reports item type 15 and item id 0, whatever its course id.
        return 15;
    }

    @Override
    public int getItemId() {
        return 0;
    }

    @Override
    public int getCourseId() {
        return id;
    }

    @Override
    public String getCourseCoverUrl() {
        return TextUtils.isEmpty(showImage) ? "" : showImage;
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
    public boolean showViewCountLabel() {
        // Hidden for null, empty or exactly "0"; values such as "00" or "0.0" still show the
        // label.
        return !TextUtils.isEmpty(studyUserNumber) && !TextUtils.equals("0", studyUserNumber);
    }

    @Override
    public String getCourseStudyNumber() {
        return TextUtils.isEmpty(studyUserNumber) ? "" : studyUserNumber;
    }

    @Override
    public String getCourseStudyProgress() {
        return CourseDisplayHelper.getCourseStudyProgress(this);
    }

    @Override
    public String getCourseTeacherName() {
        return TextUtils.isEmpty(teacherName) ? "" : teacherName;
    }

    @Override
    public String getCourseTeacherTitle() {
        return TextUtils.isEmpty(teacherTitle) ? "" : teacherTitle;
    }

    @Override
    public boolean isHotCourse() {
        // A tagFlag of 2 marks a hot course and 1 marks a new one; any other value is neither.
        return tagFlag == 2;
    }

    @Override
    public boolean isNewCourse() {
        return tagFlag == 1;
    }

    @Override
    public String getCourseGradeStr() {
        return CourseDisplayHelper.getCourseGradeStr(this);
    }

    @Override
    public boolean courseIsFree() {
        // Decided here from saleType == 0 alone, while saleTypeIsFree below is decided by the
        // price helper instead.
        return saleType == 0;
    }

    @Override
    public String getCoursePrice() {
        // Returns the raw price string unformatted; formatted text comes from getCoursePriceStr.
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
}
