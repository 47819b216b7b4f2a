/*
 * Holds a category list together with the selected category id. The constructor stores the list
 * reference it is given.
 */
package com.zensavik.dia.train.model;

import java.io.Serializable;
import java.util.List;

public class TrainCourseCategoryWrapperBean implements Serializable {

    public int currentCategoryId;
    public List<TrainCourseCategoryBean> categoryList;

    public TrainCourseCategoryWrapperBean(int currentCategoryId, List<TrainCourseCategoryBean> categoryList) {
        this.currentCategoryId = currentCategoryId;
        this.categoryList = categoryList;
    }
}
