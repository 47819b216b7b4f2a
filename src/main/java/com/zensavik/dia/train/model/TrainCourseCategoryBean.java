/*
 * A Serializable pairing of a category id and a name.
 */
package com.zensavik.dia.train.model;

import java.io.Serializable;

/**
 * 课程分类内容
 */
public class TrainCourseCategoryBean implements Serializable {

    public int id;
    public String name;
}
