/*
 * Collects, as public static strings grouped by feature, the endpoint paths and page addresses the
 * app's HTTP layer works with. Most values are bare relative paths with no scheme or host, so a
 * base address has to be put in front of them before a request. Page entries are instead joined to
 * H5_URL_PREFIX or M_URL_PREFIX, inherited from BaseUrl, once when this class is initialized.
 * There are no methods: the fields are the whole interface, and class initialization is the only
 * ordering involved. Fields without final can be reassigned at runtime, and fields already built
 * from them do not change with them.
 */
package com.zensavik.dia.common.config.url;

/**
 * Extending BaseUrl brings its prefix fields into scope, so initializers here can use them
 * unqualified. Every member is static, so no instance is needed to read any value.
 */
public class HttpUrlList extends BaseUrl {
    /**
     * Ends with a slash, so a value concatenated after it lands as a separate path segment instead
     * of merging with the last word.
     */
    public static String FILE_UPLOAD_URL = "fileUpload/getUploadToken/";
    /**
     * A full scheme-and-host address with no trailing slash, unlike the relative paths below.
     * Adding a path to it needs a separator in between.
     */
    public static String UPLOAD_QINIUP_BASE_URL = "http://upload.qiniup.com";

    //微信
    public static String WEIXIN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token";
    /**
     * This and the entry above are complete https addresses. Putting the app's own base address in
     * front of them, as the relative paths need, would give a wrong address.
     */
    public static String WEIXIN_USER_INFO = "https://api.weixin.qq.com/sns/userinfo";

    //自建网页
    public static String H5_USER_AGREEMENT_PATH = "user/agreement";
    /**
     * Built once at class initialization by plain concatenation. With a prefix of "P/", the value
     * is "P/user/agreement". The path has no leading slash, so the joined form only has a slash at
     * the seam if the prefix ends with one.
     */
    public static String H5_USER_AGREEMENT = H5_URL_PREFIX + H5_USER_AGREEMENT_PATH;
    public static String H5_USER_CONTACT_PATH = "base/contact";
    /**
     * Evaluated from the current H5_USER_CONTACT_PATH when the class initializes. Assigning a new
     * value to that path field later leaves this combined field holding the old text, because
     * neither field is final.
     */
    public static String H5_USER_CONTACT = H5_URL_PREFIX + H5_USER_CONTACT_PATH;
    /**
     * Starts and ends with a slash and is not joined to any prefix here. The caller that builds
     * the full address decides how the leading slash meets its base.
     */
    public static String H5_APP_INDRODUCE_PATH = "/base/introduce/version/";
    /**
     * Has a leading slash but no trailing one, unlike the unprefixed paths used for API calls.
     * Concatenating it directly after a base that ends in a slash yields two slashes at the seam.
     */
    public static String H5_USER_ANSWER = "/user/answer";

    //用户级别及规则
    public static String H5_USER_LEVELRULE_PATH = "user/levelrule";
    /**
     * Same path-plus-combined pattern as the agreement pair. The path field stays available on its
     * own, and the combined field freezes the prefix as it stood at initialization.
     */
    public static String H5_USER_LEVELRULE = H5_URL_PREFIX + H5_USER_LEVELRULE_PATH;
    public static String H5_USER_POINTSRULE_PATH = "user/pointsrule";
    public static String H5_USER_POINTSRULE = H5_URL_PREFIX + H5_USER_POINTSRULE_PATH;

    public static String H5_USER_PROTOCOL_PATH = "user/protocol";
    /**
     * Shares the H5_URL_PREFIX base. If the prefix ends with a slash, the result ends in
     * "user/protocol" with a single separator.
     */
    public static String H5_USER_PROTOCOL = H5_URL_PREFIX + H5_USER_PROTOCOL_PATH;

    //佣金协议
    public static String H5_USER_FREELANCE_PATH = "user/freelance";
    /**
     * Combined from H5_URL_PREFIX and the freelance path above, in that order. The order matters:
     * reversing it would put the path before the host part.
     */
    public static String H5_USER_FREELANCE = H5_URL_PREFIX + H5_USER_FREELANCE_PATH;

    /**
     * Uses M_URL_PREFIX rather than H5_URL_PREFIX, and its path sits inline under an "h/" segment
     * with no separate path field. Code that needs the bare path cannot get it from this class.
     */
    public static String H5_DELIVERY_ADDRESS = M_URL_PREFIX + "h/delivery_address";
    /**
     * Built from H5_URL_PREFIX with an inline literal, so, as with the delivery address, no
     * path-only companion exists.
     */
    public static String H5_BANK_CARD = H5_URL_PREFIX + "user/bank_card";

    //hybrid
    public static String HYBRID_STORE_ME_PATH = "/hybrid/store/me";
    /**
     * Like HYBRID_STORE_ME_PATH, this path has a leading slash and no combined companion. Its
     * trailing slash also lets a further segment be appended directly.
     */
    public static String HYBRID_COUPON_LIST_PATH = "/hybrid/coupon_list/";
    public static String STORE_FLOWER_COFFEE_SHARE_PATH = "hybrid/share_f_c_coupon/";
    /**
     * Joins M_URL_PREFIX with the share path. Because the path ends with a slash, a value appended
     * to this combined field becomes its own final segment.
     */
    public static String STORE_FLOWER_COFFEE_SHARE = M_URL_PREFIX + STORE_FLOWER_COFFEE_SHARE_PATH;
    public static String H5_STORE_FLOWER_COFFEE_PATH = "hybrid/fc_coupon_agreement";
    /**
     * The concatenation runs over two source lines but is a single expression, evaluated once
     * during class initialization like the others.
     */
    public static String H5_STORE_FLOWER_COFFEE_AGREEMENT = M_URL_PREFIX
            + H5_STORE_FLOWER_COFFEE_PATH;
    public static String HYBRID_ABOUT_ME_PATH = "hybrid/about_me/";
    /**
     * The about-me page follows the same M_URL_PREFIX pattern, keeping the path with its trailing
     * slash for appending.
     */
    public static String HYBRID_ABOUT_ME = M_URL_PREFIX + HYBRID_ABOUT_ME_PATH;

    /**
     * Already carries a query string. Extra parameters must be added with "&" rather than "?":
     * appending "&x=1" gives "...sr=false&x=1".
     */
    public static String USER_NEWSIGN = M_URL_PREFIX + "h/mine/sign_in?ts=false&fb=false&sr=false";
    /**
     * Declared final, unlike most neighbours, but its value still comes from M_URL_PREFIX at
     * initialization, not from a literal alone.
     */
    public static final String MINE_SHARE_YYS = M_URL_PREFIX + "h/mine/share_yys";
    /**
     * The query keys fb and sr are present with empty values. Appending "&fb=1" would give the fb
     * key twice rather than fill in the empty one.
     */
    public static final String H5_PRIVACY_PROTOCOL_URL = M_URL_PREFIX + "h/doc/privacy?fb=&sr=";

    /**
     * A relative API path. Like the rest of the block below, it has no leading slash and relies on
     * the base address to supply the separator.
     */
    public static String USER_LOGIN_URL = "mdUser/v2/login";

    //mdTask
    public static String TASK_LIST_URL = "mdTask/v3/list";
    /**
     * The v2 list variant kept beside the v3 list path above. The two are separate endpoints, and
     * neither field refers to the other.
     */
    public static String TASK_LIST_INHOSPITAL = "mdTask/v2/list/inHospital";
    /**
     * Trailing slash: concatenating a value after it makes that value the last path segment of the
     * history request.
     */
    public static String TASK_QUESTION_ANSWER_HISTORY_URL = "mdTask/question/answer/history/";
    /**
     * The joinList path also ends with a slash, so it is meant as a prefix for one more segment,
     * not as a complete path.
     */
    public static String MDTASK_V2_JOINLIST = "mdTask/v2/joinList/";
    /**
     * Final, like the task-process entries below, so reassignment at runtime is not possible for
     * it.
     */
    public static final String MDTASK_V3_DETAIL = "mdTask/v3/detail/";
    //mdTaskProcess
    public static final String MDTASK_AREALIST = "mdTask/areaList";
    /**
     * The commit path takes no appended segment; the shown value ends without a slash.
     */
    public static final String MDTASK_COMMIT = "mdTask/commit";

    /**
     * Ends with a slash, so a value concatenated after it becomes its own path segment.
     */
    public static final String MDTASK_RULEDETAIL = "mdTask/ruleDetail/";

    /**
     * The area hospital list takes no extra segment, while the search variant on the next line
     * ends in a slash and takes one.
     */
    public static final String MDTASK_RULEAREAHOSPITALLIST = "mdTask/ruleAreaHospitalList";
    /**
     * A value concatenated after the trailing slash here becomes the final path segment of the
     * search request.
     */
    public static final String MDTASK_RULESEARCHKEYHOSPITALLIST = "mdTask/ruleSearchKeyHospitalList/";


    public static final String MDTASKQUALIFICATIONCONTROLLER_ADDORMODIFY = "mdTaskQualification/addOrModify";
    /**
     * The detail path ends with a slash, while the addOrModify path above does not. Only this one
     * is built to be extended.
     */
    public static final String MDTASKQUALIFICATIONCONTROLLER_DETAIL = "mdTaskQualification/detail/";

    /**
     * The three progress entries share one module segment. Only the two below end in a slash for
     * an appended segment.
     */
    public static final String MDTASKPROGRESS_APPLYEXTENSION = "mdTaskProgress/applyExtension";
    public static final String MDTASKPROGRESS_CANCELPROGRESS = "mdTaskProgress/cancelProgress/";
    public static final String MDTASKPROGRESS_TASKPROGRESSLIST = "mdTaskProgress/taskProgressList/";

    /**
     * A non-final field among final neighbours. Reassigning it at runtime would change what later
     * readers of this field receive.
     */
    public static String MDTASK_V2_GLOBE = "mdTask/v2/globe";

    //task v373
    public static String TASK_DETAIL = "task/v373/task/detail/";
    /**
     * Like TASK_DETAIL, this rule detail path ends in a slash, so a value appended to it becomes
     * the last segment.
     */
    public static String RULE_DETAIL = "task/v373/rule/detail/";
    public static String TASK_LIST_V373 = "task/v373/list";
    /**
     * A mixed-case name that does not follow the upper-case style around it. It is an ordinary
     * field like the rest.
     */
    public static String TASK_getInfo = "task/getInfo";


    //mdUser
    public static String MDUSER_REFRESH_USERINFO = "mdUser/refresh/userInfo";
    /**
     * The mdUser block is mostly non-final; the two qr entries below are the only final ones in
     * it.
     */
    public static String MDUSER_CONFIG_URL = "mdUser/config";
    public static String MDUSER_FORGETPASSWORD = "mdUser/v2/forgetPassword";
    public static String MDUSER_LOGOUT = "mdUser/logout";
    public static String MDUSER_MODIFYMOBILE_URL = "mdUser/v2/modifyMobile";
    public static String MDUSER_MODIFYPASSWORD_URL = "mdUser/v2/modifyPassword";
    public static String MDUSER_MODIFY_BASE_URL = "mdUser/modify/base";
    /**
     * The "v2" segment sits after "login" here but directly after "mdUser" in the register path.
     * Paths are matched as written, so the position matters.
     */
    public static String MDUSER_LOGIN_BYSMSCODE_URL = "mdUser/login/v2/bySmsCode";
    public static String MDUSER_IDENTIFY_URL = "mdUser/identify";
    public static String MDUSER_IDENTIFY_INFO_URL = "mdUser/identify/info";
    public static String MDUSER_LOGIN_BYUNIONID_URL = "mdUser/login/byUnionId";
    public static String MDUSER_WX_BINDUNLOGIN_URL = "mdUser/wx/bindUnLogin";
    public static String MDUSER_UNTIEWEIXIN = "mdUser/untieWeixin";
    public static String MDUSER_WX_BINDONLOGIN = "mdUser/wx/bindOnLogin";
    public static String MDUSER_REGISTER_URL = "mdUser/v2/register";
    /**
     * Final, so any code that reads it gets this literal; unlike the non-final mdUser fields, it
     * cannot be reassigned.
     */
    public static final String MDUSER_QR_QRCHECKCONFIRM = "mdUser/qr/qrCheckConfirm";
    public static final String MDUSER_QR_QRLOGINCONFIRM = "mdUser/qr/qrLoginConfirm";
    public static String MDUSER_FIRST_LOGIN_MODIFY_PASSWORD = "mdUser/first/login/modify/password";
    /**
     * The trailing slash marks this as a prefix for one appended segment.
     */
    public static String MDUSER_INDICATORLOG = "mdUser/indicatorLog/";
    public static String MDUSER_ADD_ADDRESS = "mdUser/add/address";

    //user identification
    public static String USER_IDENTIFICATION_INFO = "user/identification/info";
    /**
     * Identification paths start with a "user" segment rather than "mdUser", so they are separate
     * endpoints from MDUSER_IDENTIFY_URL.
     */
    public static String USER_IDENTIFICATION_RECORD = "user/identification/record";
    /**
     * The "v2" form is a distinct path; the unversioned info path above remains its own entry.
     */
    public static String USER_IDENTIFICATION_V2_INFO = "user/identification/v2/info";

    //mdIaInfo
    public static final String mdIaInfo_timestamp = "mdIaInfo/timestamp";
    /**
     * Lower-case naming does not change behaviour: this is a final constant like the upper-case
     * ones.
     */
    public static final String post_mdIaInfo_add_message = "mdIaInfo/add/message";
    //im
    public static final String GET_IM_USER_SIGN = "im/usersign";

    //mdArticle
    public static String ARTICLE_DETAIL_URL = "mdArticle/v2/detail/";
    /**
     * The version segment leads this path instead of following the module name, as it does in
     * ARTICLE_DETAIL_URL.
     */
    public static String ARTICLE_DETAIL_URL_V3650 = "v3650/mdArticle/detail";
    public static String ARTICLE_LIST_V3650 = "v3650/mdArticle/list";
    public static String ARTICLE_PUBLISH_URL = "mdArticle/publish";
    public static String ARTICLE_REMOVE = "mdArticle/remove/";
    /**
     * Shares the leading version segment with the search list below, both placed before the
     * "mdArticle" module.
     */
    public static String ARTICLE_MONTH_HOT_LIST = "v3730/mdArticle/month/hot/list";
    public static String ARTICLE_SEARCH_LIST = "v3730/mdArticle/search/list";
    public static String ARTICLE_COMMENT_LIST_V3650 = "v3650/article/comment/list";
    public static String ARTICLE_HOME_INFO_V3650 = "article/home/info";
    /**
     * Browse and detail paths both end with a slash, so a value concatenated after them becomes
     * the last segment.
     */
    public static String ARTICLE_MAIN_BROWSE_V3650 = "article/main/browse/";
    public static String ARTICLE_MAIN_DETAIL_V3650 = "article/main/detail/";
    public static String ARTICLE_MAIN_SEARCH_LIST = "article/main/search/list";
    public static String ARTICLE_MAIN_URL_V3650 = "article/main/list";
    /**
     * Despite the V3650 suffix in the name, the value has no version segment. The string, not the
     * name, is what gets requested.
     */
    public static String ARTICLE_TOPIC_MY_FOLLOW_LIST_V3650 = "myFollow/articleMain/list";

    //mdArticleComment
    public static String ARTICLE_COMMENT_ADD_URL = "mdArticleComment/add";
    /**
     * Remove and like paths end with a slash for an appended segment, while the add path above
     * does not.
     */
    public static String MD_ARTICLE_COMMENT_REMOVE = "mdArticleComment/remove/";
    public static String ARTICLE_COMMENT_LIKE = "mdArticleComment/like/";

    public static String DOCTOR_VOTE_ADD_URL = "doctor/vote/add";
    /**
     * The detail path ends with a slash and the add path does not, so only detail is extended with
     * a further segment.
     */
    public static String DOCTOR_VOTE_DETAIL_URL = "doctor/vote/detail/";

    /**
     * A trailing slash again leaves room for one more path segment.
     */
    public static String DOCTOR_DOCTOR_URL = "doctor/detail/";

    public static String DOCTOR_DOCTORTRIAL_LIST = "doctor/doctorTrial/list";

    public static String DOCTOR_V2_SEARCH_LIST_URL = "doctor/v2/search/list";
    /**
     * Starts with an "es" segment, unlike the "doctor/v2" search path above. The two are separate
     * endpoints.
     */
    public static String POST_ES_DOCTOR_SEARCH_LIST = "es/doctor/search/list";

    //trial
    public static String TRIAL_SEARCH_LIST = "trial/search/list";
    /**
     * Ends with a slash, so concatenating after it adds the final path segment.
     */
    public static String TRIAL_SHAREURLANDFOLLOW = "trial/shareUrlAndFollow/";

    //mdArticleLike
    public static String ARTICLE_LIKE_URL = "mdArticleLike/modify/";

    //feedback
    public static String FEEDBACK_LIST_URL = "feedback/list/";
    /**
     * Of the feedback paths, list and remove end with a slash and add does not.
     */
    public static String FEEDBACK_ADD_URL = "feedback/add";
    public static String FEEDBACK_REMOVE_URL = "feedback/remove/";

    //mdUserMessage
    public static final String MESAGE_LIST_URL = "mdUserMessage/v2/list";
    /**
     * Read and readAll are final constants without a trailing slash, used as complete paths.
     */
    public static final String MDUSERMESSAGE_READ_URL = "mdUserMessage/read";
    public static final String MDUSERMESSAGE_READALL_URL = "mdUserMessage/readAll";

    //public,公共发送验证码
    public static String PUBLIC_SENDSMS_URL = "public/v2/sendsms";

    //mdUserNotice,消息列表
    public static final String MDUSERNOTICE_LIST_URL = "mdUserNotice/list/";
    /**
     * Notice list, read and addActionLog end with a slash; readAll, bootStrap and noticeConfig are
     * complete paths.
     */
    public static final String MDUSERNOTICE_READALL_URL = "mdUserNotice/readAll";
    public static String MDUSERNOTICE_BOOTSTRAP = "mdUserNotice/bootStrap";
    public static final String MDUSERNOTICE_READ = "mdUserNotice/read/";
    /**
     * Trailing slash: a value concatenated here becomes the last segment of the action log path.
     */
    public static final String MDUSERNOTICE_ADDACTIONLOG = "mdUserNotice/addActionLog/";
    public static final String MDUSERNOTICE_NOTICECONFIG = "mdUserNotice/noticeConfig";

    //mdUser,用户协议认证流程各个状态数据
    public static String MDUSERPROTOCOL_BASE_INFO_URL = "mdUserProtocol/base/info";
    /**
     * The add path has no trailing slash, while the share-success path below has one.
     */
    public static String MDUSERPROTOCOL_ADD_URL = "mdUserProtocol/add";
    public static String MDUSER_SHARE_SUCCESS = "mdUser/share/success/";
    public static String MDUSERPROTOCOL_LIST_URL = "mdUserProtocol/list";
    public static String INVITE_INVITECHECK = "invite/inviteCheck/";
    /**
     * Both invite check and bind end with a slash, so each expects one more segment concatenated
     * after it.
     */
    public static String INVITE_INVITEBIND = "invite/inviteBind/";

    /**
     * Unlike the two invite paths above, detail has no trailing slash and is used as a complete
     * path.
     */
    public static String INVITE_DETAIL = "invite/detail";

    //mdUserFreelance
    public static final String COOPERATION_LIST = "mdUserFreelance/detail";
    /**
     * The field name ends in "SUBMI"; the value is the addOrModify path of the same module as the
     * detail entry above.
     */
    public static final String COOPERATION_SUBMI = "mdUserFreelance/addOrModify";

    //mdUser,积分信息
    public static String MDUSERPOINTS_LIST_URL = "mdUserPoints/list";
    public static String MDUSERPOINTS_DETAIL_URL = "mdUserPoints/detail";
    /**
     * Receive and rank end with a slash; list and detail do not.
     */
    public static String MDUSERPOINTS_RECEIVE = "mdUserPoints/receive/";
    public static String MDUSERPOINTS_RANK_URL = "mdUserPoints/rank/";

    //mdUser,用户余额信息
    public static String MDUSERMONEY_BALANCE_URL = "mdUserMoney/balance";
    /**
     * Balance and list share the mdUserMoney module and neither takes an appended segment.
     */
    public static String MDUSERMONEY_LIST_URL = "mdUserMoney/list";

    //mdUserFollow
    public static String MDUSERFOLLOW_FOLLOW_URL = "mdUserFollow/follow";

    //myFollow
    public static String MYFOLLOW_DOCTOR_LIST_URL = "myFollow/v2/doctor/list";
    /**
     * A separate path from the v2 doctor list above. The two can be called independently.
     */
    public static String MYFOLLOW_V377_DOCTOR_LIST_URL = "myFollow/v377/doctor/list";
    public static String MYFOLLOW_ARTICLE_LIST_URL = "myFollow/article/list";
    public static String MYFOLLOW_TRIAL_LIST_URL = "myFollow/trial/list";

    //myPublish
    public static String MYPUBLISH_ARTICLE_LIST_URL = "myPublish/article/list";
    /**
     * Both publish entries are complete paths, with no trailing slash.
     */
    public static String MYPUBLISH_ARTICLE_COMMENT_LIST_URL = "myPublish/article/comment/list";

    //version
    public static String VERSION_NEWVERSION = "version/newVersion";

    //wxPayment
    public static String WXPAYMENT_WITHDRAW = "wxPayment/withdraw";

    //dictGeneral,字典接口的url
    public static String DICTGENERAL_SEARCH_URL = "dictGeneral/search";
    /**
     * Holds the same string as DICTGENERAL_SEARCH_URL. The two fields are independent, so
     * reassigning one leaves the other unchanged.
     */
    public static String DICTGENERAL_SEARCH = "dictGeneral/search";
    public static String DICTGENERAL_SEARCHENUM = "dictGeneral/searchEnum";
    public static String DICTGENERAL_TEXT_SEARCH = "dictGeneral/text/search";
    public static String DICTGENERAL_SEARCHPOSITION = "dictGeneral/searchPosition";

    /**
     * Uses an "openCommon" module segment, like the city list entry further down.
     */
    public static String OPENCOMMON_DICT_AREA_UNLIMIT = "openCommon/dict/area/unLimit";

    //mdUser,各菜单状态信息
    public static String MDUSER_LOCKAPI = "mdUser/lockApi";
    /**
     * The lock and unlock paths differ only in their last segment.
     */
    public static String MDUSER_UNLOCKAPI = "mdUser/unlockApi";
    public static String MDUSER_MYCENTERMODULE = "mdUser/myCenterModule";
    public static String MDUSER_ANDROIDREGISTER_JPUSH = "mdUser/androidRegister/jPush";
    public static String MDUSERPROTOCOLESIGN_READ = "mdUserProtocolEsign/read";

    //mdUser,用户资源日志
    public static String MDUSER_SOURCELOG = "mdUser/sourceLog";
    /**
     * The routing entry is a complete path with no trailing slash.
     */
    public static String MDUSER_ROUTING_URL = "mdUser/routing/url";

    //gcpOpen
    public static String GCPOPEN_FINDTABLEDETAIL = "gcpOpen/v2/findTableDetail/";
    /**
     * Both gcpOpen paths end with a slash and carry a "v2" segment after the module.
     */
    public static String GCPOPEN_FINDNOTICE = "gcpOpen/v2/findNotice/";

    //brineTor
    public static String BRINETOR_CATEGORY_LIST = "brineTor/category/list/";
    public static String BRINETOR_DETAIL_LIST = "brineTor/detail/";
    /**
     * Grouped with the brineTor entries, yet its path starts with a different module segment,
     * "ctCae".
     */
    public static String BRINETOR_ITEMNAME_LIST = "ctCae/v2/itemName/list/";

    //tool
    public static String TOOL_PT_PROJECT_ADD = "tool/pt/project/add";
    public static String TOOL_PT_PROJECT_LIST = "tool/pt/project/list";
    /**
     * Remove, visit add, visit detail, visit item remove, visit list and visit remove end with a
     * slash; add, list and item save do not.
     */
    public static String TOOL_PT_PROJECT_REMOVE = "tool/pt/project/remove/";
    public static String TOOL_PT_VISIT_ADD = "tool/pt/visit/add/";
    public static String TOOL_PT_VISIT_DETAIL = "tool/pt/visit/detail/";
    public static String TOOL_PT_VISIT_ITEM_REMOVE = "tool/pt/visit/item/remove/";
    public static String TOOL_PT_VISIT_ITEM_SAVE = "tool/pt/visit/item/save";
    public static String TOOL_PT_VISIT_LIST = "tool/pt/visit/list/";
    public static String TOOL_PT_VISIT_REMOVE = "tool/pt/visit/remove/";
    /**
     * Trailing slash: a concatenated value becomes the final segment of this path.
     */
    public static String TOOL_SAE_SAEINFO = "tool/sae/saeInfo/";
    public static String TOOL_RESEARCHCONTACT_IDENTITY_LIST_URL = "tool/researchContact/identity/list";
    public static String TOOL_RESEARCHCONTACT_ADDORUPDATE_URL = "tool/researchContact/v2/addOrUpdate";
    public static String TOOL_RESEARCHCONTACT_SEARCH_URL = "tool/researchContact/search";
    public static String TOOL_RESEARCHCONTACT_LIST_URL = "tool/researchContact/v2/list";
    public static String TOOL_RESEARCHCONTACT_DETAIL_URL = "tool/researchContact/detail/";
    /**
     * Remove uses the "v2" segment and a trailing slash, while the detail path above has no
     * version segment.
     */
    public static String TOOL_RESEARCHCONTACT_REMOVE_URL = "tool/researchContact/v2/remove/";
    public static String TOOL_HOME_DETAIL_URL = "tool/v2/home/detail/";
    /**
     * A separate path from TOOL_HOME_DETAIL_URL: different version segment and no trailing slash.
     */
    public static String GET_TOOL_V500_HOME_DETAIL = "tool/v500/home/detail";
    public static String TOOL_ADD_LOG_URL = "tool/add/log/";
    /**
     * A complete path with no trailing slash.
     */
    public static String TOOL_LAW_SENDMAIL = "tool/law/sendMail";

    //hospital
    public static String HOSPITAL_FOLLOW_LIST_URL = "hospital/v2/follow/list";
    public static String HOSPITAL_HOME_INFO = "hospital/home/info";
    /**
     * Final, and starts with the "es" segment like POST_ES_DOCTOR_SEARCH_LIST. It is separate from
     * the "hospital/search" path further down.
     */
    public static final String HOSPITAL_SEARCH = "es/hospital/search/list";
    public static String MDHOSPITALCOMMENT_ADD = "mdHospitalComment/add";
    public static String MDHOSPITALCOMMENT_LIST = "mdHospitalComment/list";
    /**
     * The delete path ends with a slash; add and list are complete paths.
     */
    public static String MDHOSPITALCOMMENT_DEL = "mdHospitalComment/del/";

    //v376 医院评价
    public static final String APPRASISE_COMMENT_ADD = "v376/hospital/comment/add";
    public static final String APPRASISE_COMMENT_DETAIL = "v376/hospital/comment/detail";
    public static final String APPRASISE_COMMENT_LIKE = "v376/hospital/comment/like";
    public static final String APPRASISE_COMMENT_LIST = "v376/hospital/comment/list";
    /**
     * All five comment entries share the same version and module prefix and differ only in the
     * last segment.
     */
    public static final String APPRASISE_DELETE_APPRASISE = "v376/hospital/comment/delete";

    //v376 医院详情
    public static final String V376_HOSPITAL_DETAIL = "v376/hospital/detail/";
    public static final String V376_HOSPITAL_DETAIL_APPARATUS_RECORD = "v376/hospital/detail/apparatusRecord/";
    public static final String V376_HOSPITAL_DETAIL_AUTH_DEPARTMENT = "v376/hospital/detail/auth/department/";
    /**
     * Extends the department path above with a "detail/" segment. Code comparing paths with
     * startsWith against the shorter one would match both.
     */
    public static final String V376_HOSPITAL_DETAIL_AUTH_DEPARTMENT_DETAIL = "v376/hospital/detail/auth/department/detail/";
    public static final String V376_HOSPITAL_DETAIL_AUTH_SPECIALTY = "v376/hospital/detail/auth/specialty/";
    public static final String V376_HOSPITAL_DETAIL_BASE = "v376/hospital/detail/base/";
    public static final String V376_HOSPITAL_DETAIL_CONTACTS_LIST = "v376/hospital/detail/contactsList";
    public static final String V376_HOSPITAL_DETAIL_DRUG_RECORD = "v376/hospital/detail/drugRecord/";
    public static final String V376_HOSPITAL_DETAIL_ETHIC = "v376/hospital/detail/ethic/";
    /**
     * The finance path sits under the "ethic" segment, not directly under "detail".
     */
    public static final String V376_HOSPITAL_DETAIL_FINANCE = "v376/hospital/detail/ethic/finance";
    public static final String V376_HOSPITAL_DETAIL_GUIDE_BY_TYPE = "v376/hospital/detail/guideByType";
    public static final String V376_HOSPITAL_DETAIL_INHERITANCE_OFFICE = "v376/hospital/detail/inheritanceOffice/";
    public static final String V376_HOSPITAL_DETAIL_ORGANIZATION = "v376/hospital/detail/organization/";
    public static final String V376_HOSPITAL_DETAIL_RECORDDOCTORLIST = "v376/hospital/detail/recordDoctorList/";
    /**
     * Mixed-case names, but final constants like the upper-case entries.
     */
    public static final String V376_hospital_detail_file_details = "v376/hospital/detail/file/details";
    public static final String V376_hospital_detail_hospitalFile = "v376/hospital/detail/hospitalFile";

    //v376 医院动态
    public static final String V376_hospitalDynamics_getDynamicsConfigList = "v376/hospitalDynamics/getDynamicsConfigList";
    /**
     * The five dynamics paths share one prefix and differ only in the last segment, none of which
     * ends with a slash.
     */
    public static final String V376_hospitalDynamics_getDynamicsList = "v376/hospitalDynamics/getDynamicsList";
    public static final String V376_hospitalDynamics_getHospitalDynamicsList = "v376/hospitalDynamics/getHospitalDynamicsList";
    public static final String V376_hospitalDynamics_getHospitalEpidemicList = "v376/hospitalDynamics/getHospitalEpidemicList";
    public static final String V376_hospitalDynamics_getHospitalSaeList = "v376/hospitalDynamics/getHospitalSaeList";

    //trainHome
    public static String TRAINHOME_LASTWATCH = "trainHome/lastWatch";
    /**
     * Has a "v2" segment, while the lastWatch path above has none.
     */
    public static String TRAINHOME_INFO = "trainHome/v2/info";
    /**
     * Trailing slash: a value appended here becomes its own path segment.
     */
    public static String USERTRAIN_LEARNORFOLLOW_LIST = "userTrain/learnOrFollow/list/";

    //newTrain
    public static String NEWTRAIN_HOME = "newTrain/home";
    /**
     * Both newTrain entries are complete paths.
     */
    public static String NEWTRAIN_REQUIRED_LIST = "newTrain/required/list";

    //course
    public static String COURSE_COURSECOMMENTLIST = "course/courseCommentList/";
    public static String COURSE_COURSEPROGRESS = "course/courseProgress/";
    /**
     * Course progress and exam progress both end with a slash for an appended segment.
     */
    public static String COURSE_EXAMPROGRESS = "course/examProgress/";

    //v377 课程评价
    public static final String COURSE_COMMENT_ADD = "v377/course/comment/add";
    public static final String COURSE_COMMENT_DETAIL = "v377/course/comment/detail";
    public static final String COURSE_COMMENT_LIKE = "v377/course/comment/like";
    public static final String COURSE_COMMENT_LIST = "v377/course/comment/list";
    /**
     * Shares its prefix with the four course comment paths above; only the last segment differs.
     */
    public static final String COURSE_DELETE_APPRASISE = "v377/course/comment/delete";

    //userTrain
    public static String USERTRAIN_LEARNANDFOLLOW = "userTrain/learnAndFollow";
    public static String USERTRAIN_CANCELLEARN = "userTrain/cancelLearn/";
    /**
     * Cancel and commentDetail end with a slash; learnAndFollow does not.
     */
    public static String USERTRAIN_COMMENTDETAIL = "userTrain/commentDetail/";

    //course
    public static String COURSE_COURSEDETAIL = "course/courseDetail/";
    //period
    public static String PERIOD_DETAIL = "period/detail/";
    /**
     * Detail, periodList, auth and pay end with a slash; the "over" path is complete as written.
     */
    public static String PERIOD_PERIODLIST = "period/periodList/";
    public static String PERIOD_OVER = "period/over";
    public static String PERIOD_AUTH = "period/auth/";
    public static String PERIOD_PAY = "period/pay/";
    //periodComment
    public static String PERIODCOMMENT_PERIODCOMMENTLIST = "periodComment/periodCommentList/";
    public static String PERIODCOMMENT_ADD = "periodComment/add";
    /**
     * Modify ends with a slash, unlike the add path above it.
     */
    public static String PERIODCOMMENT_MODIFY = "periodComment/modify/";

    //简历-userResume
    public static String RESUME_WORKING_ADD = "userResume/resume/working/add";
    public static String RESUME_WORKING_MODIFY = "userResume/resume/working/modify";
    public static String RESUME_WORKING_REMOVE = "userResume/resume/working/remove";
    public static String RESUME_TRIAL_ADD = "userResume/v2/resume/trial/add";
    /**
     * Trial add and modify carry the "v2" segment, while trial remove does not.
     */
    public static String RESUME_TRIAL_MODIFY = "userResume/v2/resume/trial/modify";
    public static String RESUME_TRIAL_REMOVE = "userResume/resume/trial/remove";
    public static String RESUME_EDU_ADD = "userResume/resume/edu/add";
    public static String RESUME_EDU_MODIFY = "userResume/resume/edu/modify";
    public static String RESUME_EDU_REMOVE = "userResume/resume/edu/remove";
    public static String RESUME_SKILL_ADD = "userResume/resume/skill/add";
    public static String RESUME_SKILL_MODIFY = "userResume/resume/skill/modify";
    public static String RESUME_SKILL_REMOVE = "userResume/resume/skill/remove";
    public static String RESUME_ADD = "userResume/v2/resume/add";
    public static String RESUME_MODIFY = "userResume/v2/resume/modify";
    /**
     * The list path orders its segments "list/resume", the reverse of the "resume/..." pattern
     * used elsewhere in this block.
     */
    public static String RESUME_LIST = "userResume/list/resume";
    public static String RESUME_DETAIL = "userResume/resume/detail";
    public static String RESUME_ADD_ATTACHMENT = "userResume/add/attachment";
    /**
     * Only this attachment entry ends with a slash; the add attachment path is complete.
     */
    public static String RESUME_REMOVE_ATTACHMENT = "userResume/remove/attachment/";


    public static final String GET_openCommon_dict_cityAll = "openCommon/dict/cityAll";    //行政城市区域接口
    /**
     * Starts with a "forward" segment followed by a service segment, a pattern shared by the
     * recruitment and shop entries.
     */
    public static final String POST_toolRecruitmentJobReferralOfficer_create = "forward/yys-tool/app/toolRecruitmentJobReferralOfficer/create";    //创建 内推申请
    public static final String POST_toolRecruitmentJobRecommend_create = "forward/yys-tool/app/toolRecruitmentJobRecommend/create";    //创建 医圈推荐
    public static final String POST_toolRecruitmentJobInfo_pageList = "forward/yys-tool/app/toolRecruitmentJobInfo/pageList";    //查询 招聘职位基本信息列表
    public static final String GET_toolRecruitmentJobInfo_detail = "forward/yys-tool/app/toolRecruitmentJobInfo/detail";    //获取 招聘职位基本信息

    public static final String GET_toolRecruitmentJobInfo_homeInfo = "forward/yys-tool/app/toolRecruitmentJobInfo/homeInfo";    //获取 招聘首页信息
    /**
     * Checked separately from the agree path below, which has no version or type segment in its
     * value.
     */
    public static final String GET_PRIVACY_PROTOCOL_LATEST_AGREESTATUS = "privacy/protocol/latest/agreeStatus";    //查询最新版本的隐私协议
    public static final String PUT_PRIVACY_PROTOCOL_AGREE = "privacy/protocol/agree";    //当前用户,同意指定类型的隐私协议

    /**
     * Lower-case names with a verb prefix. The verb is only part of the name and is not enforced
     * by anything here.
     */
    public static final String get_myPage_userDetail = "myPage/userDetail";    //查询用户信息
    public static final String put_myPage_setting = "myPage/setting";    //设置个人页面信息
    public static final String post_myPage_article_list = "myPage/article/list";    //查询个人页面-文章列表
    public static final String post_user_browse_add = "user/browse/add";    //新增内容浏览日志
    public static final String get_mdUserPoints_getUserPoints = "mdUserPoints/getUserPoints";    //获取用户积分信息
    public static final String get_mdUserPoints_task_info = "mdUserPoints/task/info";    //查询用户任务列表
    /**
     * Non-final, unlike the final entries around it, so its value can be reassigned at runtime.
     */
    public static String get_mdUserFollow_follow_status = "mdUserFollow/follow/status";    //获取关注等信息
    public static final String post_follow_user_follow = "follow/user/follow";    //关注/取消关注用户
    /**
     * A single path serves both lists, per the existing comment. Which list is returned is not
     * encoded in the path.
     */
    public static final String post_follow_user_followUserListOrFansList = "follow/user/followUserListOrFansList";    //关注用户/粉丝列表

    public static final String post_user_main_hospital_set = "user/main/hospital/set";    //设置用户的意向医院

    public static final String post_user_main_hospital_cancel = "user/main/hospital/cancel";    //取消用户的意向医院

    /**
     * The v391 follow paths share one prefix and differ in the last segments.
     */
    public static final String post_v391_myFollow_articleMain_special_list = "v391/myFollow/articleMain/special/list";    //我的关注 领域聚合榜单列表
    public static final String post_v391_myFollow_articleMain_list = "v391/myFollow/articleMain/list";    //我的关注 话题列表
    public static final String post_v391_myFollow_doctor_list = "v391/myFollow/doctor/list";    //我的关注 医师列表
    public static final String post_v391_myFollow_hospital_list = "v391/myFollow/hospital/list";    //我的关注 医院列表
    public static final String post_hospital_search = "hospital/search";    //搜索医院


    /**
     * Starts with a "shop" segment but not with the "forward" segment the proxied shop entries
     * use.
     */
    public static final String post_order_v1_list = "shop/order/v1/list";    //新版商城-订单列表

    public static final String post_user_browse_article_list = "user/browse/article/list";    //文章浏览记录分页查询
    public static final String post_user_browse_course_list = "user/browse/course/list";    //课程浏览记录分页查询
    public static final String post_user_browse_trial_list = "user/browse/trial/list";    //项目浏览记录分页查询

    /**
     * A separate path from POST_SHOP_PRODUCT_LAST_EMAIL, which goes through the forward prefix.
     */
    public static final String GET_MAIL_LAST_USE_EMAIL = "mail/last/use/email";    //教育培训-查询最新的可用邮箱


    //商城代理-商品分页列表查询v2
    public static final String POST_SHOP_PRODUCT_V1_LIST = "forward/yys-shop/shop/product/v2/list";

    //商城代理-商品详情查询v1
    public static final String POST_SHOP_PRODUCT_V1_DETAIL = "forward/yys-shop/shop/product/v1/detail";

    //商城代理-订单物流查询v1
    public static final String POST_SHOP_PRODUCT_ORDER_V1_LOGISTICS = "forward/yys-shop/shop/product/order/v1/logistics";

    //商城代理-创建支付v1
    public static final String POST_SHOP_ORDER_PAY_V1_CREATEPAYMENT = "forward/yys-shop/shop/order/pay/v1/createPayment";

    //商城代理-查询支付状态v1
    public static final String POST_SHOP_ORDER_PAY_V1_QUERYPAYSTATUS = "forward/yys-shop/shop/order/pay/v1/queryPayStatus";

    //商城代理-查询最新的可用邮箱
    public static final String POST_SHOP_PRODUCT_LAST_EMAIL = "forward/yys-shop/shop/product/last/use/email";

    //商城代理-商品邮箱发送
    public static final String POST_SHOP_PRODUCT_SEND_EMAIL = "forward/yys-shop/shop/product/sendEmail";

    //商城代理-会员中心信息
    public static final String POST_SHOP_PRODUCT_VIP = "forward/yys-shop/shop/product/vip/info";

    //v380-学科&疾病&标准列表
    public static final String POST_LEARNING_V380_CATEGORYLIST = "learning/v380/categoryList";

    //查询课程列表
    public static final String POST_LEARNING_LIST = "learning/list/";
    public static final String GET_LEARNING_COURSE_DETAIL = "learning/courseDetail/";
    /**
     * Course and section study records use complete paths, while course detail and section list
     * end with a slash.
     */
    public static final String GET_LEARNING_RECORD_COURSE_STUDY = "learning/recordCourseStudy";
    public static final String GET_LEARNING_SECTION_LIST = "learning/section/list/";
    public static final String GET_LEARNING_RECORD_SECTION_STUDY = "learning/recordSectionStudy";
    public static final String GET_LEARNING_NEWEST_STUDY_COURSE = "learning/newest/study/course";
    public static final String GET_LEARNING_UPLOAD_PROGRESS = "learning/uploadProgress";
    public static final String GET_LIVE_DETAIL = "live/detail/";
    public static final String GET_LEARN_CATEGORY = "learning/categoryList";
    /**
     * The cancel path extends this one with "cancel/". Code comparing paths with startsWith
     * against PUT_LIVE_BOOK would also match the cancel path.
     */
    public static final String PUT_LIVE_BOOK = "live/book/";
    public static final String PUT_LIVE_CANCEL_BOOK = "live/book/cancel/";
    /**
     * The live index path ends with a slash, so a value appended to it becomes the last segment.
     */
    public static final String GET_COURSE_LIVE_LIST = "live/index/";
    //通过im用户的id查询用户的id

    public static final String get_account_id_from_im = "live/account/yysId";

    //查询首页广告信息
    public static final String GET_HOME_ADS_LAYER = "home/ads/layer";
    //商城代理-商品基础信息查询
    public static final String GET_SHOP_PRODUCT_V1_DETAIL = "forward/yys-shop/shop/product/baseInfo";
    //首页模块跳转阅读数据追加
    public static final String GET_HOME_ADS_READ = "home/ads/read";
    /**
     * Trailing slash: concatenating after it adds the final path segment.
     */
    public static final String GET_V364_HOSPITAL_ADD_LOG = "v364/hospital/add/log/";
    public static final String TRAIN_COURSE_PAY_DETAIL = "learning/course/pay/confirm/payDetail";
    /**
     * Grouped with the course entries, yet it lives under the "public" module segment.
     */
    public static final String TRAIN_COURSE_IDEMPOTENT_TOKEN = "public/getToken";
    public static final String TRAIN_COURSE_ORDER = "learning/course/create/order";
    public static final String GET_courseBasicInfoById = "learning/courseBasicInfoById";
    public static final String GET_HUNT_DATA_HOME = "huntData/home";            //挂载数据到主页
    /**
     * The apply entries share the "forward" prefix and a common service segment.
     */
    public static final String POST_APPLY_INFO = "forward/uo-task/apply/info";          //获取任务信息
    public static final String POST_APPLY_SUBMIT = "forward/uo-task/apply/submit";        //提交申请报名
    public static final String POST_APPLY_sharePosterUrl = "forward/uo-task/apply/sharePosterUrl";        //提交报名成功,根据申请id,查询任务分享海报链接
    /**
     * Sits under a "disregarded" segment; the submit entry below follows the same pattern.
     */
    public static final String POST_APPLY_DISREGARDED_INFO = "forward/uo-task/apply/disregarded/info";        //⭐打赏任务-详情查询
    public static final String POST_APPLY_DISREGARDED_SUBMIT = "forward/uo-task/apply/disregarded/submit";        //⭐打赏任务-提交方法(提交报名)
    /**
     * Under the same forward shop prefix, but its next segment is "clinical" rather than "shop".
     */
    public static final String POST_SHOP_PRODUCT_clinical_tech_course = "forward/yys-shop/clinical/tech/course";
    public static final String POST_mdUserAddress_getDefault = "mdUserAddress/getDefault";            //查询用户默认地址
    /**
     * Differs from the default address path above only by its "WithUrl" suffix.
     */
    public static final String POST_mdUserAddress_getDefaultWithUrl = "mdUserAddress/getDefaultWithUrl";            //查询用户默认地址

    public static final String HOME_V500_RECOMMEND = "home/v500/recommend";
    public static final String HOME_V500_INFO = "home/v500/info";
    /**
     * Holds the same string as MDUSERFOLLOW_FOLLOW_URL. Because this field is final and that one
     * is not, reassigning the other would leave the two different.
     */
    public static final String GET_SITE_TOP_URL = "mdUserFollow/follow";            //站点置顶
    public static final String HOME_JYGPT_ICONINFO = "home/jygpt/iconInfo";        //查询AI配置图标
    /**
     * A complete path with no trailing slash, like the home entries above.
     */
    public static final String WORKBENCH_DETAIL = "workBench/detail";        //查询工作台信息

    /**
     * A separate path from HOME_V500_INFO, which has a version segment.
     */
    public static final String HOME_INFO = "home/info";        //查询首页信息

}
