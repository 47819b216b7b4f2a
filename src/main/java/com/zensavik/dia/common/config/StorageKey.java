/*
 * Keys for values kept in local storage; each must stay distinct, or two features would read and
 * overwrite one entry.
 */
package com.zensavik.dia.common.config;

/**
 * 数据存储的key 统一管理
 */

public interface StorageKey {

    /**
     * 文章搜索 key
     */
    String KEY_ARTICLE_SEARCH_HISTORY = "key_article_search_history";

    /**
     * 联系人名字
     */
    String KEY_RESEARCH_CONTACT_NAME = "research_contact_name";

    /**
     * 设置首页 - 常用定位 和 其他地方定位
     */
    String KEY_SITE_SEARCH_COMMON_USE_LOCATION = "key_site_search_common_use_location";

    String KEY_SAE_REPORT_SAVE_LOCATION = "key_sae_report_save_location";

    String KEY_USER_PHONE = "user_phone";// 手机号

    /**
     * GlobalData saves, loads and removes the signed-in user record under this key, so renaming it
     * makes any record saved under the old key unreachable.
     */
    String KEY_USER_INFO = "user_info";

    String KEY_PRIVACY_POLICY_DIALOG = "key_privacy_policy_dialog";

    String KEY_UPDATE_VERSION_DIALOG_COUNT = "update_version_dialog_count";

    String KEY_VISIT_TEMP_SHOW_GUIDE = "key_visit_temp_show_guide";

    String KEY_FIRST_INTO_APP_SHOW_PERMISSIONS_DIALOG = "first_into_app_show_permissions_dialog";
}
