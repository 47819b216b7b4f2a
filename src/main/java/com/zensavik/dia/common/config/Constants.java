/*
 * Central table of string keys and numeric settings shared across the app: route and page
 * identifiers, event message names, bundle and storage keys, permission request codes, and timing
 * and page-size values. As interface fields they are implicitly public, static and final. Their
 * primitive and string-literal initialisers make them compile-time constants, so each user copies
 * the value when it is compiled and must be recompiled after a change. Only the string value
 * exists at runtime, so renaming a constant affects no caller, while changing a value changes what
 * every user sends or compares.
 */
package com.zensavik.dia.common.config;

@SuppressWarnings("all")
public interface Constants {
    /**
     * A compile-time false constant lets javac drop any if (IS_DEBUG) block, so flipping it takes
     * effect only after a rebuild of every class that reads it.
     */
    boolean IS_DEBUG = false;
    /**
     * Set separately from IS_DEBUG, so turning debug off does not by itself change this flag.
     */
    boolean IS_SHOW_LOG = true;

    /**
     * Public store page for the app, addressed by its package name in the query string.
     */
    String YING_YONG_BAO_DOWNLOAD_URL =
            "http://sj.qq.com/myapp/detail.htm?apkName=com.zensavik.dia";

    /**
     * InnerRouting
     */
    String INNER_ROUTER_BUY_PRODUCT = "inner_router_buy_product";
    String INNER_ROUTER_PERSONAL_AUTHENTICATION = "inner_router_personal_authentication";
    String INNER_ROUTER_BUY_PRODUCT_WRITE_INFO = "inner_router_buy_product_write_info";
    String INNER_ROUTER_MY_COMMENTS_WRITE = "inner_router_my_comments_write";
    String INNER_ROUTER_PRODUCT_LOGISTICS = "inner_router_product_logistics";
    String INNER_ROUTER_PRODUCT_DETAIL = "inner_router_product_detail";
    String INNER_ROUTER_USER_LOGIN = "inner_router_user_login";
    String INNER_ROUTER_USER_LOGOUT = "inner_router_user_logout";
    String INNER_ROUTER_USER_SPLASH = "inner_router_user_splash";
    String INNER_ROUTER_SITE_SEARCH = "inner_router_site_search";
    String INNER_ROUTER_GET_APP_VERSION_INFO = "inner_router_get_app_version_info";
    String INNER_ROUTER_ARTICLE_SEARCH = "inner_router_article_search";
    String INNER_ROUTER_ARTICLE_SEARCH_RESULT = "inner_router_article_search_result";
    String INNER_ROUTER_MD_USER_ENCLOSURE_RESUME = "inner_router_md_user_enclosure_resume";
    String INNER_ROUTER_UPDATE_PWD = "inner_router_update_pwd";
    /**
     * Unlike the other INNER_ROUTER_ values, this one is camelCase with no inner_router_ prefix,
     * so a prefix test on the value would not match it.
     */
    String INNER_ROUTER_SECURITY_VERIFICATION = "securityVerification";

    /**
     * These two values also drop the inner_router_ prefix and instead share the tool_hunt_ prefix
     * used by TOOL_HUNT_JOB and its neighbours below.
     */
    String INNER_ROUTER_TOOL_HUNT_JOB_DETAIL = "tool_hunt_job_detail";//猎职详情
    String INNER_ROUTER_TOOL_HUNT_JOB_SKILL_COURSE = "tool_hunt_job_skill_course";//猎职技能培训

    String INNER_ROUTER_ADD_CONTACTS = "inner_router_add_contacts";
    /**
     * Despite the lower-case suffix in the name, the value my_info_edit is distinct from MY_INFO's
     * my_info, so the two keys never collide.
     */
    String INNER_ROUTER_MY_INFO_edit = "my_info_edit";//信息编辑

    /**
     * 首页
     */
    String APP_HOME_PAGE = "app_home_page";
    int REFRESH_FOLLOW_SHOP_PAGE = 2000;
    int GUIDE_POP_DISSMISS_TIME = 4;//新手引导弹窗消失时间：4s
    int POP_DISMISS_TIME = 3;//首页所有附属弹窗消失时间：3s
    /**
     * 动社
     */
    String MD_ARTICLE_LIST = "md_article_list";
    /**
     * Topic and subject keys come in list and detail pairs, each detail value being its base value
     * plus _detail.
     */
    String MD_ARTICLE_TOPIC_DETAIL = "md_article_topic_detail";
    String MD_ARTICLE_TOPIC = "md_article_topic";
    String MD_ARTICLE_SUBJECT = "md_article_subject";
    String MD_ARTICLE_SUBJECT_DETAIL = "md_article_subject_detail";
    String MD_ARTICLE_COMMENT = "md_article_comment";
    String MD_ARTICLE_DETAIL = "md_article_detail";
    String MD_ARTICLE_POST = "md_article_post";

    /**
     * 任务
     */
    String TASK_LIST_V390 = "task_list_v390";

    String MD_HOSPITAL_TASK = "md_hospital_task";
    String MD_HOSPITAL_MAIN = "md_hospital_main";//机构任务（ccl）
    String MD_HOSPITAL_DETAIL = "md_hospital_detail";//机构详情（ccl）

    String MD_LIVE_CALENDAR = "md_live_calendar";
    String MD_LIVE_LIST = "md_live_list";
    String MD_LIVE_DETAIL = "md_live_detail";
    String MD_WEB = "md_web";
    /**
     * MD_WEB and MD_WEB_V390 are separate strings, so code matching one does not receive the
     * other.
     */
    String MD_WEB_V390 = "md_web_v390";
    String MD_POINT_DETAIL = "md_point_detail";
    String MD_TRAIN_LIST = "md_train_list";
    String MD_TRAIN_DETAIL = "md_train_detail";
    String MD_CCL_YYS = "md_ccl_yys";
    String MD_BAIDU_GPS = "md_baidu_gps";
    String MD_COURSE_VIEW_DETAIL_WEB = "md_course_view_detail_web";
    String MD_INVITE = "md_invite";
    String MD_MY_PROJECTS = "md_my_projects";
    String MD_ORGANIZATION_SAE = "md_organization_sae";

    String MD_PROTOCOL = "md_protocol";
    /**
     * 我的药研币
     */
    String MY_POINTS = "my_points";
    String MY_POINT_LIST = "my_point_list";
    String MY_POINT_HISTORY = "my_point_history";
    String MY_POINT_v390 = "my_point_v390";
    /**
     * The KEY_ name does not follow the value: it holds md_shopping_mall, which belongs to the md_
     * family of page keys.
     */
    String KEY_RALNONIA_MAIL_LIST = "md_shopping_mall";
    /**
     * Likewise holds md_shopping_record rather than a key-style value.
     */
    String KEY_RALNONIA_RECORD_LIST = "md_shopping_record";

    /**
     * 去工作台
     */
    String WORKBENCH = "workbench";

    /**
     * 我的
     */
    String MY_CENTER = "my_center";//首页
    String MY_INFO = "my_info";//信息编辑
    String MY_SET = "my_set";//设置
    String MY_BASIC_CV = "my_basic_cv";//基础简历
    String MY_PUB = "my_pub";//消息
    String MY_MESSAGE = "my_message";
    String MY_TASK_LIST = "my_task_list";//我的任务
    String MY_FEEDBACK_ENTER = "my_feedback_enter";//反馈入口
    String MY_FEEDBACK_CAPTURE = "my_feedback_capture";//截屏入口
    String MY_PROTOCOL_ESIGN = "my_protocol_esign";
    String MY_PROTOCOL_ESIGN_DETAIL = "my_protocol_esign_detail";
    String MY_MONEY = "my_money";
    String MY_INVOICES = "my_invoices";
    String MESSAGE_VOTE_DOCTOR_SUCCESS = "vote_doctor_success";
    String MY_TASK_MINE_V390 = "my_task_mine_v390";
    String MY_SIGN = "my_sign";
    /**
     * Keys with a V390 suffix hold values ending in _v390 and sit beside their older counterparts
     * as distinct strings, for example MY_SIGN and MY_SIGN_V390, so both can be handled at the
     * same time.
     */
    String MY_SIGN_V390 = "my_sign_v390";

    int MAX_COUNT_TIME = 60;

    /**
     * Ten times PAGE_SIZE, 200 against 20.
     */
    int SITE_DETAIL_PAGE_SIZE = 200;

    /*
     * 消息模块
     */
    int REQUEST_PERMISSIONS_CODE = 1001;
    /**
     * REQUEST_PERMISSIONS_CODE and this constant both equal 1001, so a result callback that
     * receives 1001 cannot tell these two requests apart by the code alone.
     */
    int REQUEST_CODE_ASK_CALL_STORAGE = 1001;
    int REQUEST_CODE_ASK_CALL_CAMERA = 1002;
    /**
     * The codes jump from 1002 to 1005; any new request code should be checked against every value
     * here so it does not share a number.
     */
    int REQUEST_CODE_ASK_CALL_PHONE = 1005;
    /**
     * The four SELECT_IMAGE values are distinct, keeping the image-selection messages for
     * feedback, avatar, article and identity apart.
     */
    String MESSAGE_FEEDBACK_SELECT_IMAGE = "feedback_select_image";
    String MESSAGE_AVATAR_SELECT_IMAGE = "avatar_select_image";
    String MESSAGE_ARTICLE_SELECT_IMAGE = "article_select_image";
    String MESSAGE_IDENTITY_SELECT_IMAGE = "identity_select_image";
    String MESSAGE_UPDATE_VISIT = "update_visit";
    String MESSAGE_LOCATION_SUCCESS = "location_success";
    String MESSAGE_UPDATE_USERINFO_SUCCESS = "update_userinfo_success";

    String MESSAGE_FOLLOW_SUCCESS = "message_follow_success";
    String MESSAGE_FOLLOW_TRAIL_STATUS = "follow_trail_status";
    String MESSAGE_PRAISE_SUCCESS = "message_praise_success";
    String MESSAGE_TASK_SUCCESS = "message_task_success";
    /**
     * This value is upper case, unlike the messages around it; String.equals is case-sensitive, so
     * only this exact spelling matches.
     */
    String MESSAGE_ARTICLE_COMMENT_SUCCESS = "ARTICLE_COMMENT_SUCCESS";

    String MESSAGE_RECOMMEND_FOLLOW_SITE_SUCCESS = "recommend_follow_site_success";
    String MESSAGE_FOLLOW_SITE_SUCCESS = "follow_site_success";
    String MESSAGE_FOLLOW_DOCTOR_SUCCESS = "follow_doctor_success";
    String MESSAGE_READ_GLOBAL_NOTICE = "read_global_notice";
    String MESSAGE_WEIXIN_LOGIN = "weixin_login";
    String MESSAGE_WEIXIN_LOGIN_BIND = "weixin_login_bind";
    String MESSAGE_TOOL_UNLOCK_SUCCESS = "tool_unlock_success";

    String MESSAGE_PUT_FORWARD_SUCCESS = "put_forward_success";


    /**
     * These two values break the snake_case pattern as well: one is camelCase and the other upper
     * case, and each matches only in that exact form.
     */
    String MESSAGE_WEIXIN_LOGIN_BALANCEPUTFORWARD = "wxBalancePutForward";
    String MESSAGE_WEIXIN_SHARE_SUCCESS = "SHARE_SUCCESS";

    String VISIT_TEMP = "visit_temp";
    String TRIAL_LIST = "trial_list";
    String TRIAL_DETAIL = "trial_detail";
    String TOOL_LIST = "tool_list";
    String TOOL_SHOP_LIST = "tool_shop_list";
    String TOOL_HUNT_JOB = "tool_hunt_job";
    String TOOL_HUNT_DATA = "tool_hunt_data";
    String TOOL_HUNT_REPORT = "tool_hunt_report";//大数据中心主页
    String TOOL_HUNT_KNOWLEDGE = "tool_hunt_knowledge";//知识库
    String MY_SITE_COMMENT = "my_site_comment";
    String HOSPITAL_TRIAL_LIST = "hospital_trial_list";
    String DOCTOR_DETAIL = "doctor_detail";
    String DOCTOR_LIST = "doctor_list";
    String DOCTOR_VOTE = "doctor_vote";
    String SITE_DOCTOR = "site_doctor";
    /**
     * Name and value differ in prefix: SITE_ETHIC_MEETING holds hospital_ethics_meeting, while
     * HOSPITAL_SITE_ETHIC is a separate key.
     */
    String SITE_ETHIC_MEETING = "hospital_ethics_meeting";
    String HOSPITAL_BASEINFO = "hospital_baseinfo";
    /**
     * Four HOSPITAL_ keys have a HOSPITAL_V_ twin whose value inserts v_: base info, site info,
     * site ethic and department list. Each pair holds two distinct values.
     */
    String HOSPITAL_V_BASEINFO = "hospital_v_baseinfo";
    String HOSPITAL_FINANCE = "hospital_finance";
    String HOSPITAL_CONTACT = "hospital_contact";
    String HOSPITAL_FILES = "hospital_files";
    String HOSPITAL_IDENTIFICATION = "hospital_identification";
    String HOSPITAL_SITE_INFO = "hospital_site_info";
    String HOSPITAL_V_SITE_INFO = "hospital_v_site_info";
    String HOSPITAL_SCIBU_INFO = "hospital_scibu_info";
    String HOSPITAL_SITE_ETHIC = "hospital_site_ethic";
    String HOSPITAL_V_SITE_ETHIC = "hospital_v_site_ethic";
    String HOSPITAL_SITE_GENETIC = "hospital_site_genetic";
    String TOTAL_HOSPITAL = "total_hospital";
    String HOSPITAL_DEPARTMENT_LIST = "hospital_department_list";
    String HOSPITAL_V_DEPARTMENT_LIST = "hospital_v_department_list";
    String HOSPITAL_ANNOUNCEMENT = "hospital_announcement";
    String ABOUT_US = "about_us";
    String INNER_MY_HISTORY = "inner_my_history";
    String INNER_MY_FOLLOWS = "inner_my_follows";
    String INNER_MY_FANS = "inner_my_fans";
    String INNER_SCAN_LOGIN = "inner_scan_login";
    String INNER_NOTICE_LIST = "inner_notice_list";
    String INNER_DEPARTMENT_DETAIL = "inner_department_detail";
    /**
     * These differ from MD_TRAIN_LIST and MD_TRAIN_DETAIL only by the inner_ prefix in their
     * values, so the two pairs never match each other.
     */
    String INNER_MD_TRAIN_LIST = "inner_md_train_list";
    String INNER_MD_TRAIN_DETAIL = "inner_md_train_detail";

    //中心机构详情：大夫信息
    String SITE_IA_INFO = "site_ia_info";

    //搜索相关
    String SITE_SEARCH_CATEGORY = "site_search_category";

    String MD_RULE_SITE_LIST = "md_rule_site_list";
    String MD_TASK_QUALIFICATION = "md_task_qualification";
    String MD_TASK_PROGRESS = "md_task_progress";
    String MD_TASK_PROGRESS_APPLY_EXTENSION = "md_task_progress_apply_extension";
    String MD_TASK_RULE_DETAIL = "md_task_rule_detail";
    String MD_TASK_RULE_SITE_DETAIL = "md_task_rule_site_detail";
    String MD_TASK_ANSWER_EVENT = "md_task_answer_event";
    String MD_TASK_CRX = "md_task_crx";
    String MD_FEEDBACK = "md_feedback";
    String MD_USER_ADDRESS = "md_user_address";
    String MD_USER_BANK_CARD = "md_user_bank_card";
    String MD_USER_HOMEPAGE = "md_user_homepage";
    /**
     * As an exact string this differs from MD_USER_HOMEPAGE by its _from_live suffix, so code
     * matching the plain homepage key does not match this one.
     */
    String MD_USER_HOMEPAGE_FROM_LIVE = "md_user_homepage_from_live";
    String MD_USER_FOLLOW = "md_user_follow";
    String MD_USER_PROTOCOL_INFO = "md_user_protocol_info";
    String MD_USER_FREELANCE = "md_user_freelance";
    String MD_USER_RESUME = "md_user_resume";
    String MD_USER_IDENTIFICATION_LOG = "md_user_identification_log";
    /**
     * The _new suffix makes this a key separate from MD_USER_IDENTIFICATION_LOG.
     */
    String MD_USER_IDENTIFICATION_LOG_NEW = "md_user_identification_log_new";
    String MD_TASK_LIST = "md_task_list";
    String MD_TASK_DETAIL = "md_task_detail";
    String MD_MISSION_CENTER = "md_mission_center";
    String KEY_USER_INFO_EDIT_TYPE = "user_info_edit_type";
    /**
     * These KEY_ values spell class-like names such as RoutingTypeModel, RouterBean, WebViewBean
     * and ToolsListBean rather than snake_case. They are still plain literals, so renaming any
     * class of that name leaves them unchanged.
     */
    String KEY_ROUTING_TYPE = "RoutingTypeModel";
    String KEY_WEIXINLOGINBEAN = "WeiXinLoginBean";
    String KEY_ROUTINGBEAN = "RouterBean";
    String KEY_WEBVIEWBEAN = "WebViewBean";
    String KEY_TOOLSLISTBEAN = "ToolsListBean";
    /**
     * The name says TYPE, but the value is the bean name "ElbeNiaListBean".
     */
    String KEY_ELBENIA_TYPE = "ElbeNiaListBean";
    String KEY_SAVE_CITY_LOCATION_INFO = "save_city_location_info";
    String KEY_SHARE_BEAN = "share_bean";
    String KEY_IMAGE_URL = "imageUrl";
    String KEY_LOGIN_OUT = "login_out";
    String KEY_WATCHER_AVATAR = "watcher_avatar";
    String KEY_FRAGMENT_PACKAGE_NAME = "fragment_package_name";
    String KEY_FRAGMENT_PACKAGE_VALUE = "fragment_package_value";
    /**
     * Like the keys above, this holds a class-like name, and the next two values switch to
     * camelCase and snake_case, so each must be copied exactly rather than inferred from the
     * constant name.
     */
    String KEY_TRAINPERIODLISTBEAN = "TrainPeriodListBean";
    String KEY_TRAINCOURSEID = "trainCourseId";
    String KEY_TRAIN_LEARN_OR_FOLLOW = "train_learn_or_follow";
    String KEY_TASK_ID = "taskId";

    String KEY_LOCATION_INFO = "location_info";
    /**
     * Default list page size; SITE_DETAIL_PAGE_SIZE is ten times this value.
     */
    int PAGE_SIZE = 20;

    int TRAIN_LAST_WATCH_DISSMISS = 10;//最近学习弹窗消失时间

    /**
     * 培训
     */
    String TRAIN_HOME_PAGE = "train_home_page";//首页

    String TRAIN_COURSE_DETAIL = "train_course_detail";//课程详情

    String TRAIN_PERIOD_DETAIL = "train_period_detail";//课程详情-->培训期
    //培训佐证相关
    String INNER_TRAIN_APPRAISE_DETAIL = "inner_train_appraise_detail";//课程详情：评价详情

    /**
     * Same value as POP_DISMISS_TIME, but a separate constant, so either can change without
     * affecting the other.
     */
    int JUMP_HOME_TIME = 3;

    String KEY_CONTACT_TYPE_TELEPHONE = "telephone";
    String KEY_CONTACT_TYPE_MOBILE = "mobile";
    String KEY_CONTACT_TYPE_EMAIL = "email";

    String KEY_DOCTORMAILDETAILBEAN = "DoctorMailDetailBean";

    // 数据库使用开始版本
    String KEY_START_USE_DATABASE = "3.0.3";

    /**
     * Holds a year-month-day formatted string rather than a key name, despite the KEY_ prefix.
     */
    String KEY_LAST_DATE = "2099-12-31";
    String KEY_LANGUAGE = "language";
    /**
     * 猎聘
     */
    String KEY_UPDATE_IDENTITY = "identity";

    /**
     * 通用常量
     */
    int PERIODIC_INTERVAL_UPLOAD_LOCATION = 30;// 定时上传地址时间间隔

    /*app渠道*/
    String APP_CHANNEL_KEY = "LORNEREL_CHANNEL";

    String MY_TOKEN_INVALID = "my_token_invalid";

    String MESSAGE_PUSH = "push";
}
