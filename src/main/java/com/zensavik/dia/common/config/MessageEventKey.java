/*
 * Event keys as string constants with distinct values, so a receiver comparing by equality can
 * tell each event apart. SOURCE retention drops the annotation at compile time, while the
 * constants, being compile-time values, are inlined where they are used.
 */
package com.zensavik.dia.common.config;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface MessageEventKey {
    /**
     * Value styles differ, some with a "message_" prefix and WEB_VIEW_RELOAD in camel case, so
     * senders and receivers should use these constants rather than retype the strings.
     */
    String MESSAGE_SCAN_CODE_SUCCESS = "message_scan_code_success";
    String MESSAGE_SCAN_CODE_AGAIN = "message_scan_code_again";

    /**
     * H5 通信更新用户数据
     */
    String MESSAGE_UPDATE_USER_INFO_SUCCESS = "update_user_info_success";

    /**
     * 网页刷新
     */
    String WEB_VIEW_RELOAD = "webViewReload";
    // 个人认证成功
    String MESSAGE_PERSONAL_AUTHENTICATION_SUCCESS = "personal_authentication_success";

    String MESSAGE_TASK_RULE_RESULT = "message_task_rule_result";

    String MESSAGE_TASK_RULE_SUCCESS = "message_task_rule_success";

    String MESSAGE_TASK_SELECT_SITE_COUNT = "message_task_select_site_count";

    /**
     * 广播 -- 引导页结束通知
     */
    String MESSAGE_SPLASH_FINISH_SUCCESS = "message_splash_finish_success";

    /**
     * 站点评分成功
     */
    String MESSAGE_SITE_COMMENTS_APPRAISE_SUCCESS = "message_site_comments_appraise_success";
    /**
     * 站点评价成功
     */
    String MESSAGE_SITE_WRITE_COMMENTS_SUCCESS = "message_site_write_comments_success";
    /**
     * 课程评分成功
     */
    String MESSAGE_COURSE_COMMENT_APPRAISE_SUCCESS = "message_course_comments_appraise_success";
    /**
     * 课程评价成功
     */
    String MESSAGE_COURSE_WRITE_COMMENTS_SUCCESS = "message_course_write_comments_success";
}
