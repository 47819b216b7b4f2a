/*
 * Int codes for a task's reward kind, from 0 for cash to 2 for text only; the annotation is
 * discarded after compilation.
 */
package com.zensavik.dia.common.config;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 任务奖励类型
 */
@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface TaskTypeKey {
    int MONEY = 0; // 现金奖励
    int POINTS = 1; // 积分
    int TEXT = 2; // 只有文字
}
