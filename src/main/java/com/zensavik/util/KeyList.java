/*
 * Holds string constants used as keys for values passed between screens or stored, plus integer
 * request codes that tell returning results apart. Nothing here reads or writes data. Callers pair
 * a put with a get through the same constant, so it is the string value, not the constant's name,
 * that must match on both sides. Several values are short lowercase words, and one is shared by
 * two constants, so different constants can address the same entry. Every member is static, so no
 * instance is needed.
 */
package com.zensavik.util;

public class KeyList {
    /**
     * The value is the bare word user_id rather than the constant's own name, so it matches any
     * code that spells out user_id directly.
     */
    public final static String AKEY_USER_ID = "user_id";
    public final static String AKEY_TEMPLATE_VISIT_NAME = "AKEY_TEMPLATE_VISIT_NAME";
    public final static String AKEY_TEMPLATE_ID = "AKEY_TEMPLATE_ID";
    public final static String AKEY_AUTHENTICATION_TIME = "AKEY_AUTHENTICATION_TIME";
    public final static String AKEY_PERFECT_ADDRESS_TIME = "AKEY_PERFECT_ADDRESS_TIME";
    public final static String AKEY_IDENTITY_ID = "AKEY_IDENTITY_ID";
    public final static String AKEY_IDENTITY_FlAG = "AKEY_IDENTITY_FlAG"; //登陆者 身份 标识
    public final static String AKEY_TEMPLATE_SHARE = "AKEY_TEMPLATE_SHARE";
    public final static String AKEY_RESEARCH_CONTACT_SHARE = "AKEY_RESEARCH_CONTACT_SHARE";
    public final static String AKEY_RESEARCH_CONTACT_ORGANIZATION = "AKEY_RESEARCH_CONTACT_ORGANIZATION";
    public final static String AKEY_WEIBO_SHARE_CONTENT = "AKEY_WEIBO_SHARE_CONTENT";

    public final static String AKEY_TEMPLATE_VISIT_ID = "AKEY_TEMPLATE_VISIT_ID";
    public final static String AKEY_TEMPLATE_VISIT_DELETE = "AKEY_TEMPLATE_VISIT_DELETE";
    /**
     * The stored value is AKEY_ORGANIZATION_LIST, not the constant's name, so a value put under
     * this constant is read back only through this constant or that exact string.
     */
    public final static String AKEY_PROGRESS_SHARE_OBJECT = "AKEY_ORGANIZATION_LIST";
    public final static String AKEY_TEMPLATE_VISIT_OBJECT = "AKEY_TEMPLATE_VISIT_OBJECT";
    public final static String AKEY_TEMPLATE_LIST_OBJECT = "AKEY_TEMPLATE_LIST_OBJECT";
    public final static String AKEY_GROUP_ID = "AKEY_GROUP_ID";
    /**
     * nickname and avatar are generic words. If the same bundle also carries another value under
     * either word, the later put replaces the earlier one.
     */
    public final static String AKEY_NICK_NAME = "nickname";
    public final static String AKEY_AVATAR = "avatar";
    public static final String AKEY_EASEMOB_USER = "easemob_user";
    public static final String AKEY_ARTICLE_CATEGORY_OBEJECT = "AKEY_ARTICLE_CATEGORY_OBEJECT";
    public final static String AKEY_TASK_CRITERIA_LIST = "AKEY_TASK_CRITERIA_LIST";
    public final static String AKEY_TASK_ANSWER_LIST = "AKEY_TASK_ANSWER_LIST";
    public final static String AKEY_PROJECT_TEMPLATE_ITEMS_ID = "AKEY_PROJECT_TEMPLATE_ITEMS_ID";
    public final static String AKEY_TASK_CATEGORY_ID = "AKEY_TASK_CATEGORY_ID";
    /**
     * Lowercase values here and at job_id differ from the prefixed style, so code that writes the
     * key by hand must use task_id, not AKEY_TASK_ID.
     */
    public final static String AKEY_TASK_ID = "task_id";
    public final static String AKEY_MY_REWARD_ADMIN = "AKEY_MY_REWARD_ADMIN";
    public final static String AKEY_QUESTION_DETAIL_OBEJCT = "AKEY_QUESTION_DETAIL_OBEJCT";
    public final static String AKEY_JOBDETAIL_ID = "job_id";
    public static final String AKEY_CITY_OBJECT_LIST = "AKEY_CITY_OBJECT_LIST";
    public static final String AKEY_MESSAGE = "message";
    public static final String AKEY_MESSAGE_ANNOUNCEMENT = "message_announcement";
    public static final String AKEY_MESSAGE_SHARE = "message_share";
    public static final String AKEY_MESSAGE_PICTURE = "message_picture";
    /**
     * These three short values have no prefix, so renaming one breaks any place that uses the
     * literal word instead of the constant.
     */
    public static final String AKEY_PICTURE_HEIGHT = "height";
    public static final String AKEY_PICTURE_WIDTH = "width";
    public static final String AKEY_PICTURE_URL = "url";
    public static final String AKEY_FORUM_ID = "forumId";
    public static final String AKEY_LOCATION_LONGITUDE = "AKEY_LOCATION_LONGITUDE";
    public static final String AKEY_LOCATION_LATITUDE = "AKEY_LOCATION_LATITUDE";
    public static final String AKEY_NEW_FRIEND_FLAG = "AKEY_NEW_FRIEND_FLAG";//好友请求标示
    public static final String AKEY_GROUP_IS_REQUEST = "AKEY_GROUP_IS_REQUEST";//区分是研究资源好友还是群
    public final static String AKEY_GROUP_FILE_LIST = "AKEY_GROUP_FILE_LIST";
    public static final String AKEY_IS_ORGANIZATION_GROUP = "AKEY_IS_ORGANIZATION_GROUP";
    public static final String AKEY_CHAT_REMARK_NAME = "AKEY_CHAT_REMARK_NAME";//好友列表中<findfriend>返回的数据
    public static final String AKEY_CHAT_USER_ID = "AKEY_CHAT_USER_ID";  //<FriendIndexFragmnet> 跳转 <ChatDetailActivity> 时所持有的 user_id
    public static final String AKEY_CHAT_CONVERSATION_ID = "AKEY_CHAT_CONVERSATION_ID";  //<MessageFragment> 跳转 <ChatDetailActivity> 时所持有的会话 id
    public static final String AKEY_CHAT_EXTRA = "AKEY_CHAT_EXTRA";
    public static final String AKEY_CHAT_TYPE = "AKEY_CHAT_TYPE";
    public static final String AKEY_LOG_TYPE = "AKEY_LOG_TYPE";  //区分是 普通日志 还是 协助日志
    public static final String AKEY_TASK_CONTENT = "AKEY_TASK_CONTENT";  //任务的描述
    /**
     * These keys use lowercase underscore values. AKEY_GROUP_NAME shares its value group_name with
     * AKEY_MESSAGE_GROUP_NAME further down.
     */
    public static final String AKEY_REAL_NAME = "real_name";
    public static final String AKEY_ORGANIZATION_ID = "organization_id";
    public static final String AKEY_ORGANIZATION_NAME = "organization_name";
    public static final String AKEY_GROUP_NAME = "group_name";
    public static final String AKEY_GROUP_LOGO = "group_logo";
    public static final String AKEY_GROUP_TYPE = "group_type";
    public static final String AKEY_GROUP_NOTICE_DETAIL = "AKEY_GROUP_NOTICE_DETAIL";  //群公告详情
    public static final String AKEY_TRAIN_ID = "train_id";  //培训id
    public static final String AKEY_TRAIN_MONEY = "AKEY_TRAIN_MONEY";  //培训费用
    public static final String AKEY_TRAIN_TITLE = "AKEY_TRAIN_TITLE";  //培训标题
    public static final String AKEY_LOCATION_CHECK_BOX = "AKEY_LOCATION_CHECK_BOX";
    public static final String AKEY_GROUP_NOTICE_OBJECT = "AKEY_GROUP_NOTICE_OBJECT";
    public static final String AKEY_RESEARCH_CONTACT_OBJECT = "AKEY_RESEARCH_CONTACT_OBJECT";
    public final static String AKEY_IS_RUN_LOCATION_SERVICE = "AKEY_IS_RUN_LOCATION_SERVICE";
    public final static String AKEY_TRAIN_CATEGORY_ID = "AKEY_TRAIN_CATEGORY_ID";
    public final static String AKEY_TRAIN_CATEGORY_NAME = "AKEY_TRAIN_CATEGORY_NAME";
    public final static String AKEY_REMARK_NAME = "AKEY_REMARK_NAME";//好友请求验证
    public final static String AKEY_FIREND_USER_ID = "AKEY_FIREND_USER_ID";//邀请好友请求验证列表点击传值
    public final static String AKEY_FRIEND_OBJECT_LIST = "AKEY_FRIEND_OBJECT_LIST";//邀请好友请求验证
    public final static String AKEY_FRIEND_LIST_OBJECT = "AKEY_FRIEND_LIST_OBJECT";//群聊选择好友跳转到添加公告界面
    public final static String AKEY_FIREND_USER_NAME = "AKEY_FIREND_USER_NAME";//邀请好友请求验证列表点击传值
    public final static String AKEY_TAB_PROGRESS = "AKEY_TAB_PROGRESS";//显示动态最近研究界面跳转
    public final static String AKEY_TEMPLATE_CHECK_PROJECT_ITEM = "AKEY_TEMPLATE_CHECK_PROJECT_ITEM";//模版审批点击项目详情
    public final static String AKEY_GROUP_MEMBER_LIST = "AKEY_GROUP_MEMBER_LIST";//群成员列表传递给 管理员操作界面
    public final static String AKEY_GROUP_MEMBER_IS_FRIEND = "AKEY_GROUP_MEMBER_IS_FRIEND";
    public final static String AKEY_GROUP_MEMBER_IS_CURRENT_USER = "AKEY_GROUP_MEMBER_IS_CURRENT_USER";
    public final static String AKEY_GROUP_MEMBER_CARD_INFO = "AKEY_GROUP_MEMBER_CARD_INFO";
    public final static String AKEY_TASK_TRACK_LIST = "AKEY_TASK_TRACK_LIST";
    public final static String AKEY_TASK_TRACK_OBJECT = "AKEY_TASK_TRACK_OBJECT";
    public final static String AKEY_USER_GROUP_REQUEST_ID = "AKEY_USER_GROUP_REQUEST_ID";
    public final static String AKEY_APPLY_GROUP_STATUS = "AKEY_APPLY_GROUP_STATUS";
    public final static String AKEY_APPLY_GROUP_REFUSE_REASON = "AKEY_APPLY_GROUP_REFUSE_REASON";
    public final static String AKEY_APPLY_GROUP_NOTICE_OBJECT = "AKEY_APPLY_GROUP_NOTICE_OBJECT";
    public final static String AKEY_PATIENT_VISIT_LIST = "AKEY_PATIENT_VISIT_LIST";
    public final static String AKEY_REQUEST_USER_LIST = "AKEY_REQUEST_USER_LIST"; //请求用户是否在群里传递给群公告详情界面
    public final static String AKEY_PATIENT_VISIT_TITLE = "AKEY_PATIENT_VISIT_TITLE";
    public final static String AKEY_CITY_SELECT_DATA = "AKEY_CITY_SELECT_DATA";//城市选择
    public final static String AKEY_RESEARCH_CONTACT_ID_LIST = "AKEY_RESEARCH_CONTACT_ID_LIST";
    public final static String AKEY_FOREIGN_ID = "foreign_id";//全局跳转参数项目id
    /**
     * The name lacks the AKEY_ prefix, but the value equals the name, so it behaves like the
     * prefixed keys.
     */
    public final static String PROJECT_ORGANIZATION_ID = "PROJECT_ORGANIZATION_ID";
    //intent
    public final static String TYPE = "type";
    /**
     * PKEY_ constants work the same way as AKEY_ ones. Among them only PKEY_MESSAGE_TYPE has a
     * value, message_type, that differs from its name.
     */
    public final static String PKEY_REMARK_NAME_LIST = "PKEY_REMARK_NAME_LIST";
    public final static String PKEY_INVITE_FRIEND_LIST = "PKEY_INVITE_FRIEND_LIST";
    public final static String PKEY_MESSAGE_TYPE = "message_type";
    /**
     * It has the same value, group_name, as AKEY_GROUP_NAME, so both constants read and write one
     * entry and whichever is put last wins.
     */
    public final static String AKEY_MESSAGE_GROUP_NAME = "group_name";
    public final static String AKEY_FIRST_IN_GUIDE = "AKEY_FIRST_IN_GUIDE";
    /**
     * requestcode 常量
     */
    public final static int RQ_UPDATE_GROUP_NAME = 0x1101;
    public final static int RQ_GROUP_MEMBER_ADD_OR_DELET = 0x1102;
    public final static int RQ_CHAT_REMARK_NAME = 0x1103;
    public final static int RQ_FRIEND_VERIFY = 0x1104;
    public final static int RQ_RESEARCH_CONTACT_EDIT = 0x1105;
    public final static int RQ_TEMPLATE_ADD_PROJECT = 0x1106;
    public final static int RQ_TEMPLATE_CHECK_PROJECT = 0x1107;
    public final static int RQ_APPLY_GROUP_VERIFY = 0x1108;
    public final static int RQ_APPLY_GROUP_REFUSE = 0x1109;
    /**
     * This is hex, so a new code should take the next unused hex value, 0x1114, to avoid clashing
     * with an existing one.
     */
    public final static int RQ_ASK_QUESTION = 0x1110;
    public final static int RQ_TASK_DETAIL = 0x1111;
    public final static int RQ_SELECT_CITY = 0x1112;
    public final static int RQ_ACTION_LOCATION_SETTINGS = 0x1113;
}
