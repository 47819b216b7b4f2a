/*
 * Int codes 1 to 4 for the tab and status filter of joined projects, 1 meaning all; the annotation
 * is dropped at compile time.
 */
package com.zensavik.dia.common.config;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 我参与的的项目的tab /status值
 */
@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface MyJoinTaskStatus {

    int ALL = 1;            // 全部

    int ONGOING = 2;        // 正在执行的

    int SELECTED = 3;       // 已经入选

    int COMPLETE = 4;       // 已完成的
}
