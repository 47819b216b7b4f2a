/*
 * Holds one detail response: a nested course summary, point counts, a pay type and a rich-text
 * payment tip. CourseSimpleBean implements ITrainCourse. Its plain text getters turn null or empty
 * fields into "", so views can show them without null checks. Grade, introduction, study figures,
 * hot/new flags, free checks and price text are computed by CourseDisplayHelper and
 * CoursePriceHelper, each given this object.
 */
package com.zensavik.dia.train.model;

import android.text.TextUtils;

public class BraviRenDetailBean {

    /**
     * Null until assigned.
     */
    public CourseSimpleBean courseSimple;

    /**
     * The point fields are plain ints that default to 0 when never set.
     */
    public int payPoints;
    public int surplusPoints;
    public int usablePoints;

    public int payType;
    public String payTipRichText;

    public static class CourseSimpleBean implements ITrainCourse {
        private int id;
        private int status;
        private String name;
        private String showImage;   //图片URL
        private String salePriceText;      //售价
        private String teacherName;         //老师名称
        private String teacherTitle;        //老师头衔

        @Override
        public String getCourseCoverUrl() {
            // Null and empty both give "". The same pattern is used in the other text getters of
            // this class.
            if (TextUtils.isEmpty(showImage)) {
                return "";
            }
            return showImage;
        }

        @Override
        public String getCourseTitle() {
            if (TextUtils.isEmpty(name)) {
                return "";
            }
            return name;
        }

        @Override
        public boolean isHotCourse() {
            // The result comes entirely from CourseDisplayHelper, which reads this object through
            // the ITrainCourse getters.
            return CourseDisplayHelper.isHotCourse(this);
        }

        @Override
        public boolean isNewCourse() {
            return CourseDisplayHelper.isNewCourse(this);
        }

        @Override
        public String getCourseTeacherName() {
            if (TextUtils.isEmpty(teacherName)) {
                return "";
            }
            return teacherName;
        }

        @Override
        public String getCourseTeacherTitle() {
            if (TextUtils.isEmpty(teacherTitle)) {
                return "";
            }
            return teacherTitle;
        }

        @Override
        public String getCourseGradeStr() {
            return CourseDisplayHelper.getCourseGradeStr(this);
        }

        @Override
        public String getCourseIntroduce() {
            return CourseDisplayHelper.getCourseIntroduce(this);
        }

        @Override
        public String getCourseStudyNumber() {
            return CourseDisplayHelper.getCourseStudyNumber(this);
        }

        @Override
        public String getCourseStudyProgress() {
            return CourseDisplayHelper.getCourseStudyProgress(this);
        }

        @Override
        public boolean showViewCountLabel() {
            return CourseDisplayHelper.showViewCountLabel(this);
        }

        @Override
        public boolean saleTypeIsFree() {
            return CoursePriceHelper.saleTypeIsFree(this);
        }

        @Override
        public boolean courseIsFree() {
            return CoursePriceHelper.courseIsFree(this);
        }

        @Override
        public int getCourseId() {
            // 0 when the id was never set.
            return id;
        }

        @Override
        public String getCoursePrice() {
            // Returns the raw sale price text. The price string from getCoursePriceStr is computed
            // separately by CoursePriceHelper.
            if (TextUtils.isEmpty(salePriceText)) {
                return "";
            }
            return salePriceText;
        }

        @Override
        public String getCoursePriceStr() {
            return CoursePriceHelper.getCoursePriceStr(this);
        }
    }
}
