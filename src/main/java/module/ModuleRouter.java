package module;

import com.lornerel.platform.yysrouter.IRouter;
import com.zensavik.dia.article.myarticle.MineArticleActivity;
import com.zensavik.dia.module.home.HomeActivity;
import com.zensavik.dia.module.splash.SplashActivity;
import com.zensavik.dia.module.message.MessageListActivity;
import com.zensavik.dia.module.message.MessageNoticeListActivity;
import com.zensavik.dia.module.webview.WebViewActivity;
import com.zensavik.dia.feedback.FeedBackActivity;
import com.zensavik.dia.feedback.MyFeedBackListActivity;
import com.zensavik.dia.user.login.LoginActivity;
import com.zensavik.dia.user.login.UpdatePasswordActivity;

import com.zensavik.dia.module.task.QualificationAuditActivity;
import com.zensavik.dia.module.task.detail.TaskDetailActivity;
import com.zensavik.dia.task.progress.TaskParticipationProgressActivity;

import com.zensavik.dia.task.home.TaskSelectSiteV3900Activity;
import com.zensavik.dia.task.home.authority.ApplicationExtensionV3900Activity;

import com.zensavik.dia.train.course.detail.TrainDetailV377Activity;
import com.zensavik.dia.train.course.list.TrainCourseListActivity;
import com.zensavik.dia.train.course.mine.TrainCourseMineListActivity;

import com.zensavik.dia.site.base.widget.contacts.SiteContactsListActivity;
import com.zensavik.dia.site.base.widget.guide.SiteGuideListActivity;
import com.zensavik.dia.site.search.result.SiteSearchResultActivity;

import com.zensavik.dia.module.tools.brinetor.BRINETORHomeActivity;
import com.zensavik.dia.module.tools.doctormaillist.DoctorMailListHomeActivity;
import com.zensavik.dia.module.mine.ralnonia.RalnoNiaActivity;
import com.zensavik.dia.module.mine.ralnonia.RalnoNiaRankingListActivity;
import com.zensavik.dia.ralnonia.RalnoNiaDetailedActivity;
import com.zensavik.dia.ralnonia.task.RalnoNiaTaskActivity;

import com.zensavik.dia.module.tools.followup.FollowUpTemplateListActivity;
import com.zensavik.dia.module.tools.sae.SaeReportHomeActivity;
import com.zensavik.dia.module.priroro.PriroRoMyInvitationActivity;

import com.zensavik.dia.tools.home.ToolsHomeActivity;
import com.zensavik.dia.module.mine.elbenia2.ElbeNiaThreePartyAssistanceActivity;
import com.zensavik.dia.elbenia.ElbeNiaListActivity;

import com.zensavik.dia.task.detail.v3730.TaskDetailV3730Activity;
import com.lornerel.manpower.supply.compose.home.MixedSupplyOfManpowerHomeActivity;
import com.zensavik.dia.train.live.list.TrainLiveStreamListActivity;
import com.zensavik.dia.train.live.TrainLiveStreamingActivity;

import com.zensavik.dia.tools.finddata.FindDataActivity;
import com.zensavik.dia.tools.rk.FindKnowledgeAndReportActivity;
import com.zensavik.dia.tools.rk.SkillCourseActivity;
import com.zensavik.dia.tools.rk.ProductDetailActivity;
import com.zensavik.dia.tools.workbench.WorkbenchActivity;
import com.zensavik.dia.tools.cashier.CashierDeskActivity;
import com.zensavik.dia.tools.cashier.ProductPurchaseSelectAddressInfoActivity;
import com.zensavik.dia.tools.logistics.LogisticsInformationActivity;
import com.zensavik.dia.user.association.fans.UserFansListActivity;
import com.zensavik.dia.user.association.follows.UserFollowsActivity;
import com.zensavik.dia.user.association.history.UserHistoryListActivity;
import com.zensavik.dia.resume.MyResumeDetailActivity;
import com.zensavik.dia.resume.MyResumeEnclosureActivity;
import com.zensavik.dia.resume.MyResumeHomeActivity;
import com.zensavik.dia.resume.dialog.SelectPositionActivity;
import com.zensavik.dia.user.association.myself.UserDetailActivity;
import com.zensavik.dia.module.mine.mineinfo.MineBasicInfoEditActivity;
import com.zensavik.dia.module.mine.mineinfo.MineInfoActivity;
import com.zensavik.dia.personalauthentication.activity.PersonalAuthenticationActivity;
import com.zensavik.dia.module.mine.SignInActivity;
import java.util.Map;

/**
 * The routes of the app's own modules that no other table registers. Loaded last.
 */
public class ModuleRouter implements IRouter {
    @Override
    public void load(Map<String, Class> routes) {
        routes.put("inner_router_user_splash", SplashActivity.class);
        routes.put("app_home_page", HomeActivity.class);
        routes.put("md_hospital_main", HomeActivity.class);
        routes.put("total_hospital", HomeActivity.class);
        routes.put("my_center", HomeActivity.class);
        routes.put("inner_router_user_login", LoginActivity.class);
        routes.put("inner_router_update_pwd", UpdatePasswordActivity.class);

        routes.put("my_message", MessageListActivity.class);
        routes.put("inner_notice_list", MessageNoticeListActivity.class);
        routes.put("my_pub", MineArticleActivity.class);

        routes.put("md_task_detail", TaskDetailActivity.class);
        routes.put("md_task_qualification", QualificationAuditActivity.class);
        routes.put("md_task_progress", TaskParticipationProgressActivity.class);
        routes.put("md_task_rule_site_detail", TaskSelectSiteV3900Activity.class);
        routes.put("md_task_progress_apply_extension", ApplicationExtensionV3900Activity.class);
        routes.put("md_train_list", TrainCourseListActivity.class);
        routes.put("md_train_detail", TrainDetailV377Activity.class);
        routes.put("inner_md_train_detail", TrainDetailV377Activity.class);
        routes.put("inner_md_train_list", TrainCourseMineListActivity.class);

        routes.put("site_search_category", SiteSearchResultActivity.class);
        routes.put("site_guid", SiteGuideListActivity.class);
        routes.put("yysapp://inner/site/department/guide", SiteGuideListActivity.class);
        routes.put("yysapp://inner/site/ethical/guide", SiteGuideListActivity.class);
        routes.put("yysapp://inner/site/organization/contact", SiteContactsListActivity.class);
        routes.put("yysapp://inner/site/ethical/contact", SiteContactsListActivity.class);
        routes.put("yysapp://inner/site/department/contact", SiteContactsListActivity.class);
        routes.put("yysapp://inner/site/genetic/contact", SiteContactsListActivity.class);
        routes.put("yysapp://inner/site/record/drug/contact", SiteContactsListActivity.class);

        routes.put("BRINETOR4.03", BRINETORHomeActivity.class);
        routes.put("BRINETOR5", BRINETORHomeActivity.class);

        routes.put("research_contact", DoctorMailListHomeActivity.class);

        routes.put("my_points", RalnoNiaActivity.class);
        routes.put("my_point_list", RalnoNiaRankingListActivity.class);
        routes.put("my_point_history", RalnoNiaDetailedActivity.class);
        routes.put("md_mission_center", RalnoNiaTaskActivity.class);

        routes.put("visit_temp", FollowUpTemplateListActivity.class);
        routes.put("Report_SAE", SaeReportHomeActivity.class);
        routes.put("md_invite", PriroRoMyInvitationActivity.class);

        routes.put("tool_list", ToolsHomeActivity.class);
        routes.put("md_protocol", ElbeNiaListActivity.class);
        routes.put("my_protocol_esign", ElbeNiaThreePartyAssistanceActivity.class);
        routes.put("my_protocol_esign_detail", WebViewActivity.class);

        routes.put("md_task_rule_detail", TaskDetailV3730Activity.class);
        routes.put("md_task_crx", MixedSupplyOfManpowerHomeActivity.class);
        routes.put("md_live_list", TrainLiveStreamListActivity.class);
        routes.put("md_live_detail", TrainLiveStreamingActivity.class);

        routes.put("tool_hunt_data", FindDataActivity.class);
        routes.put("tool_hunt_report", FindKnowledgeAndReportActivity.class);
        routes.put("tool_hunt_knowledge", FindKnowledgeAndReportActivity.class);
        routes.put("tool_hunt_job_skill_course", SkillCourseActivity.class);
        routes.put("inner_router_buy_product", CashierDeskActivity.class);
        routes.put("inner_router_buy_product_write_info", ProductPurchaseSelectAddressInfoActivity.class);
        routes.put("inner_router_product_logistics", LogisticsInformationActivity.class);
        routes.put("inner_router_product_detail", ProductDetailActivity.class);
        routes.put("workbench", WorkbenchActivity.class);

        // Pages whose URL RouterJumpUtils sets.
        routes.put("md_user_bank_card", WebViewActivity.class);
        routes.put("md_user_protocol_info", WebViewActivity.class);
        routes.put("md_user_address", WebViewActivity.class);
        routes.put("about_us", WebViewActivity.class);
        routes.put("md_shopping_record", WebViewActivity.class);

        // The keys of app/common/FeedbackRouter.java (an IRouter that shares its full name with the
        // FeedbackService implementation built in its place).
        routes.put("my_feedback_enter", FeedBackActivity.class);
        routes.put("my_feedback_capture", FeedBackActivity.class);
        routes.put("md_feedback", MyFeedBackListActivity.class);
        routes.put("md_user_follow", UserFollowsActivity.class);
        routes.put("inner_my_follows", UserFollowsActivity.class);
        routes.put("inner_my_fans", UserFansListActivity.class);
        routes.put("inner_my_history", UserHistoryListActivity.class);
        routes.put("md_user_homepage", UserDetailActivity.class);
        routes.put("md_user_homepage_from_live", UserDetailActivity.class);
        routes.put("my_info", MineInfoActivity.class);
        routes.put("my_info_edit", MineBasicInfoEditActivity.class);
        routes.put("md_user_identification_log", PersonalAuthenticationActivity.class);
        routes.put("my_sign", SignInActivity.class);

        routes.put("my_basic_cv", MyResumeDetailActivity.class);
        routes.put("md_user_resume", MyResumeHomeActivity.class);
        routes.put("yysapp://inner/user/select/position", SelectPositionActivity.class);
        routes.put("inner_router_md_user_enclosure_resume", MyResumeEnclosureActivity.class);
    }
}
