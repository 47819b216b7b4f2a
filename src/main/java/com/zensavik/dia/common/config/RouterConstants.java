package com.zensavik.dia.common.config;

public interface RouterConstants {

    /**
     * These three are bare names with no scheme or path, unlike the inner routes below.
     */
    String ROUTER_SITE_TRIAL = "site_trial";// 试验简介
    String ROUTER_SITE_GUID = "site_guid";// 研究指南
    String ROUTER_SITE_FILE = "site_file";// 文件夹

    /**
     * 小程序相关
     */
    String MD_LAUNCH_WX_APPLET = "md_launch_wx_applet";
    String MD_APP_SHARE = "md_app_share";

    //inner 站点模块相关
    String INNER_ROUTER_SITE = "yysapp://inner/site";
    /**
     * Every route from here to the genetic page starts with INNER_ROUTER_SITE, so changing that
     * base moves all of them together.
     */
    String INNER_ROUTER_SITE_DYNAMIC = INNER_ROUTER_SITE + "/dynamic";//站点新鲜
    /**
     * "/appraise" is a prefix of "/appraise/replay", as "/record" is of "/record/history" and
     * "/record/drug/contact", and "/genetic" of "/genetic/file"; any prefix-based matching must
     * test the longer route first.
     */
    String INNER_ROUTER_SITE_APPRAISE = INNER_ROUTER_SITE + "/appraise";//站点评价
    String INNER_ROUTER_SITE_APPRAISE_REPLAY = INNER_ROUTER_SITE + "/appraise/replay";//站点回复
    String INNER_ROUTER_SITE_ORGANIZATION_INFORMATION = INNER_ROUTER_SITE + "/organization/information";//机构信息页
    String INNER_ROUTER_SITE_ORGANIZATION_CONTACT = INNER_ROUTER_SITE + "/organization/contact";//机构通讯录
    String INNER_ROUTER_SITE_ORGANIZATION_FINANCE = INNER_ROUTER_SITE + "/organization/finance";//机构财务
    String INNER_ROUTER_SITE_ORGANIZATION_FILE = INNER_ROUTER_SITE + "/organization/guide/file";//机构文件
    String INNER_ROUTER_SITE_FILE_PREVIEW = INNER_ROUTER_SITE + "/file/preview";//文件预览
    String INNER_ROUTER_SITE_FILE_SEARCH = INNER_ROUTER_SITE + "/file/search";//文件查询
    String INNER_ROUTER_SITE_ETHICAL_GUIDE = INNER_ROUTER_SITE + "/ethical/guide";//伦理指南
    String INNER_ROUTER_SITE_ETHICAL_CONTACT = INNER_ROUTER_SITE + "/ethical/contact";//伦理通讯录
    String INNER_ROUTER_SITE_ETHICAL_FINANCE = INNER_ROUTER_SITE + "/ethical/finance";//伦理财务
    String INNER_ROUTER_SITE_ETHICAL_FILE = INNER_ROUTER_SITE + "/ethical/file";//伦理文件
    String INNER_ROUTER_SITE_TRIAL_SEARCH = INNER_ROUTER_SITE + "/trial/search";//试验检索
    String INNER_ROUTER_SITE_DOCTOR_SEARCH = INNER_ROUTER_SITE + "/doctor/search";//研究者检索
    String INNER_ROUTER_SITE_DEPARTMENT = INNER_ROUTER_SITE + "/department/detail";//生物研究所/科室信息
    String INNER_ROUTER_SITE_DEPARTMENT_CONTACTS= INNER_ROUTER_SITE + "/department/contact";//生物研究所/科室通讯录
    String INNER_ROUTER_SITE_DEPARTMENT_GUIDE= INNER_ROUTER_SITE + "/department/guide";//生物研究所/科室指南
    String INNER_ROUTER_SITE_RECORD_HISTORY = INNER_ROUTER_SITE + "/record/history";//用药记录 档案
    String INNER_ROUTER_SITE_RECORD_CONTACT = INNER_ROUTER_SITE + "/record/drug/contact";//用药档案通讯录
    String INNER_ROUTER_SITE_EPIDEMIC_INFORMATION = INNER_ROUTER_SITE + "/epidemic/information";//疫情信息
    String INNER_ROUTER_SITE_RECORD = INNER_ROUTER_SITE + "/record";//合作机构用药档案
    String INNER_ROUTER_SITE_SAE = INNER_ROUTER_SITE + "/sae";//合作机构SAE列表
    String INNER_ROUTER_SITE_GENETIC_FILE = INNER_ROUTER_SITE + "/genetic/file";//遗传文件
    String INNER_ROUTER_SITE_GENETIC_CONTACT = INNER_ROUTER_SITE + "/genetic/contact";//遗传通讯录
    String INNER_ROUTER_SITE_GENETIC = INNER_ROUTER_SITE + "/genetic";//遗传页面
    /**
     * Written out in full rather than built from a base, and under the user path instead of the
     * site path.
     */
    String INNER_ROUTER_USER_SELECT_POSITION = "yysapp://inner/user/select/position";//选择界面
    /**
     * A bare name like the site section names above, with no scheme.
     */
    String INNER_ROUTER_APP_HOME_MASTER_SITE_TAB = "app_home_master_site_tab";


    // 选择职位相关
    public interface ISelectPosition {
        /**
         * 从个人认证跳转
         */
        String INNER_ROUTER_USER_SELECT_POSITION_SOURCE_IDENTIFICATION = "identification";

        /**
         * 从完善信息跳转
         */
        String INNER_ROUTER_USER_SELECT_POSITION_SOURCE_MIN_INFO = "min_info";

        /**
         * 从简历中心添加工作经历
         */
        String INNER_ROUTER_USER_SELECT_POSITION_SOURCE_RESUME_ADD_WORK_EXPERIENCE = "resume_add_work_experience";

        /**
         * 从简历中心添加临床研究试验经历
         */
        String INNER_ROUTER_USER_SELECT_POSITION_SOURCE_RESUME_ADD_TRIAL_EXPERIENCE = "resume_add_trial_experience";

        /**
         * 请求来源标识
         */
        String INNER_ROUTER_USER_SELECT_POSITION_PARAMETER_NAME_SOURCE = "requestSource";
        /**
         * 子 id
         */
        String INNER_ROUTER_USER_SELECT_POSITION_PARAMETER_NAME_CHILD_ID = "childId";

        /**
         * 子 name
         */
        String INNER_ROUTER_USER_SELECT_POSITION_PARAMETER_NAME_NAME = "positionName";
    }
}
