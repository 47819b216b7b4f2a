/*
 * Provides callback hooks for the results of many different requests, each as an empty public
 * method. A subclass overrides only the hooks it needs, and every other hook stays a no-op. Most
 * success hooks receive a parsed bean or an ArrayList of beans, and many also receive an IMessage
 * with a code and message text. The class holds no fields and enforces no call order. The onStart,
 * onFailure and onFinish hooks take no arguments, so no result or error detail passes through
 * them.
 */
package com.zensavik.module.common;

import android.graphics.Bitmap;

import com.zensavik.module.articleDetail.ArticleDetailBean;
import com.zensavik.module.articleList.ArticleBean;
import com.zensavik.module.articleList.SliderBean;
import com.zensavik.module.forum.PostDetail.PostCommentBean;
import com.zensavik.module.forum.PostDetail.PostDetailBean;
import com.zensavik.module.forum.common.ForumBean;
import com.zensavik.module.forum.common.ForumDetailBean;
import com.zensavik.module.forum.common.ForumListBean;
import com.zensavik.module.forum.common.PostBean;
import com.zensavik.module.forum.forumDetail.discuss.DiscussBean;
import com.zensavik.module.forum.forumDetail.discuss.DiscussCommentBean;
import com.zensavik.module.forum.forumDetail.essence.EssenceBean;
import com.zensavik.module.forum.forumDetail.essence.EssenceDetailBean;
import com.zensavik.module.forum.forumDetail.essence.EssenceDetailCommentBean;
import com.zensavik.module.forum.forumDetail.question.QuestionBean;
import com.zensavik.module.forum.forumIndex.OrganizationHotAnswerBean;
import com.zensavik.module.friend.friendlist.FriendListBean;
import com.zensavik.module.friend.group.groupDetail.GroupDetailBean;
import com.zensavik.module.friend.group.groupMember.MemberOperateType;
import com.zensavik.module.friend.groupList.GroupListBean;
import com.zensavik.module.friend.mobileContact.MobileContactBean;
import com.zensavik.module.home.HomeBean;
import com.zensavik.module.home.message.SystemMessageBean;
import com.zensavik.module.home.myCalendar.MyCalendarListBean;
import com.zensavik.module.home.progress.organization.OrganizationGroupBean;
import com.zensavik.module.home.progress.progressList.ProgressListBean;
import com.zensavik.module.home.special.NewSpecialBean;
import com.zensavik.module.home.special.master.MasterDetailBean;
import com.zensavik.module.home.special.master.MasterDetailQuestionBean;
import com.zensavik.module.home.special.master.premaster.PremasterBean;
import com.zensavik.module.my.userInfo.UserInfoBean;
import com.zensavik.module.project.projectList.ProjectBean;
import com.zensavik.module.project.projectList.ProjectOrganization;
import com.zensavik.module.project.projectOrganizationDetail.ProjectOrganizationSubject;
import com.zensavik.module.project.subject.VisitRuleBean;
import com.zensavik.module.tool.CDE.CdeDetailBean;
import com.zensavik.module.tool.BRINETOR.BrinetorBean;
import com.zensavik.module.tool.BRINETOR.DetailBean;
import com.zensavik.module.tool.BRINETOR.TermBean;
import com.zensavik.module.tool.activityDetail.ActivityDetailBean;
import com.zensavik.module.tool.activityList.ActivityBean;
import com.zensavik.module.tool.assay.AssayBean;
import com.zensavik.module.tool.assay.AssayDetailBean;
import com.zensavik.module.tool.assay.AssayTermBean;
import com.zensavik.module.tool.job.JobBean;
import com.zensavik.module.tool.jobDetail.JobDetailBean;
import com.zensavik.module.tool.law.LawBean;
import com.zensavik.module.tool.lawDetail.LawDetailBean;
import com.zensavik.module.tool.medicine.HotMedicineBean;
import com.zensavik.module.tool.medicine.MedicineBean;
import com.zensavik.module.tool.medicine.MedicineDetailBean;
import com.zensavik.module.tool.organization.OrganizationListBean;
import com.zensavik.module.tool.organization.OrganizationSearchBean;
import com.zensavik.module.tool.organization.ProvinceBean;
import com.zensavik.module.tool.organization.advancedSearch.AdvancedSearchBean;
import com.zensavik.module.tool.organizationDetail.OrganizationDetailBean;
import com.zensavik.module.tool.organizationDetail.OrganizationDetailQuestionBean;
import com.zensavik.module.tool.search.SearchBean;
import com.zensavik.module.tool.subject.SubjectBean;
import com.zensavik.module.tool.subjectDetail.SubjectDetailBean;
import com.zensavik.module.tool.subjectDetail.SubjectDetailDBBean;
import com.zensavik.module.tool.train.TrainBean;
import com.zensavik.module.tool.train.TrainCategoryBean;
import com.zensavik.module.tool.trainDetail.TrainDetailBean;

import java.util.ArrayList;
import java.util.List;

public class CommonResponseHandler {

    /**
     * An empty lifecycle hook with no arguments; a subclass that needs a start step must override
     * it.
     */
    public void onStart() {
    }

    /**
     * This is one of three onSuccess overloads. Java picks among them by the static types of the
     * arguments at the call site, so a call that passes only an IMessage lands here.
     */
    public void onSuccess(IMessage message) {

    }

    /**
     * This hook takes no error object, so an override can react to a failure but cannot see its
     * cause.
     */
    public void onFailure() {
    }

    /**
     * An empty closing hook with no arguments; it runs nothing unless a subclass overrides it.
     */
    public void onFinish() {
    }

    /**
     * Its parameter list is the same as onUploadImageSuccess, so an ImageBean result reaches only
     * the one of the two names that the caller invokes.
     */
    public void onSuccess(ImageBean imageBean, IMessage msg) {

    }

    /**
     * This overload is chosen over the other onSuccess methods when the first argument's static
     * type is UserBean.
     */
    public void onSuccess(UserBean userBean, IMessage msg) {

    }

    public void onSubjectStatusSuccess(VisitRuleBean visitRuleBean, IMessage msg){

    }

    /**
     * It takes the same ProjectOrganizationSubject and IMessage as
     * onProjectOrganizationSubjectAddSuccess, and overriding one does not affect the other.
     */
    public void onProjectSubjectSuccess(ProjectOrganizationSubject projectOrganizationSubject, IMessage msg){

    }

    public void onProjectOrganizationSubjectAddSuccess(ProjectOrganizationSubject projectOrganizationSubject, IMessage msg){

    }

    /**
     * Its parameters match onProjectOrganizationDetailSuccess below, but the two are separate
     * overrides chosen by name.
     */
    public void onProjectOrganizationAddSuccess(ProjectOrganization projectOrganization, IMessage msg){

    }

    public void onProjectDetailSuccess(ProjectBean projectBean, IMessage msg){

    }

    public void onProjectOrganizationDetailSuccess(ProjectOrganization projectOrganization, IMessage msg){

    }

    /**
     * The parameter is declared as ArrayList rather than List, so a caller must pass an ArrayList
     * or a subclass of it to reach this hook.
     */
    public void onProjectListSuccess(ArrayList<ProjectBean> projectList, IMessage msg){

    }

    public void onProjectAddSuccess(ProjectBean projectBean, IMessage msg){

    }


    /**
     * Unlike the project hooks above, the article, slider and article detail hooks carry no
     * IMessage, so an override has no code or message text to inspect.
     */
    public void onArticleListSuccess(ArrayList<ArticleBean> articleList) {
    }

    public void onSliderSuccess(ArrayList<SliderBean> sliderList) {
    }

    public void onArticleDetailSuccess(ArticleDetailBean articleDetail) {
    }

    public void onCommentListSuccess(ArrayList<CommentBean> commentList) {

    }

    /**
     * The submitted CommentBean comes paired with an IMessage, while onCommentListSuccess above
     * receives only the list.
     */
    public void onCommentSubmitSuccess(CommentBean commentBean, IMessage message) {

    }

    public void onSubjectListSuccess(ArrayList<SubjectBean> subjectList) {

    }

    public void onSubjectDetailSuccess(SubjectDetailBean subjectDetailBean) {

    }


    public void onSubjectDetailDBSuccess(SubjectDetailDBBean subjectDetailDBBean) {

    }

    /**
     * Inside an override, the name JobDetailBean in an expression means this parameter, which
     * obscures the type of the same name for static member access.
     */
    public void onJobDetailSuccess(JobDetailBean JobDetailBean) {

    }

    public void onJobListSuccess(ArrayList<JobBean> jobList) {
    }

    public void onLawListSuccess(ArrayList<LawBean> lawBeenList) {

    }

    public void onLawDetailSuccess(LawDetailBean lawDetailBean) {

    }

    public void onProvinceListSuccess(ArrayList<ProvinceBean> list, String[] array) {

    }

    public void onOrganizationDetailSuccess(OrganizationDetailBean mOrganizationBean, IMessage imessage) {

    }

    public void onTrainListSuccess(ArrayList<TrainBean> trainBeenList, IMessage imessage){

    }

    public void onTrainCategoryListSuccess(ArrayList<TrainCategoryBean> categoryBeanList, IMessage imessage){

    }

    public void onTrainDetailSuccess(TrainDetailBean detailBean, IMessage imessage){

    }

    public void onActivityListSuccess(ArrayList<ActivityBean> list){}

    public void onActivityDetailSuccess(ActivityDetailBean detail){

    }

    public void onSearchListSuccess(ArrayList<SearchBean> list){

    }

    public void onPostDetailSuccess(PostDetailBean detail, IMessage msg){
    }

    public void onPostCommentSuccess(ArrayList<PostCommentBean> list){

    }

    public void onPostCommentSubmitSuccess(PostCommentBean commentBean, IMessage msg){

    }

    public void onUploadImageSuccess(ImageBean imageBean, IMessage msg){

    }

    public void onCheckUpgradeSuccess(VersionBean versionBean){

    }

    /**
     * This overload pairs with the list-only onPostListSuccess further down. Passing an IMessage
     * as the second argument selects this one, and leaving it out selects the other.
     */
    public void onPostListSuccess(ArrayList<PostBean> list, IMessage msg){

    }

    /**
     * Its parameter list is the same as the onPostListSuccess just above, so replies and posts are
     * told apart only by the method name.
     */
    public void onReplyListSuccess(ArrayList<PostBean> list, IMessage msg){

    }

    /**
     * Both share hooks take only a Bitmap, and their names use the spelling Sucess. An override
     * must copy that spelling exactly, or it declares a new method instead of overriding.
     */
    public void onWeixinShareSucess(Bitmap bitmap){

    }

    public void onWeiboShareSucess(Bitmap bitmap){

    }

    public void onArticleCollectListSuccess(ArrayList<ArticleBean> articleBeans,IMessage msg){

    }

    public void onRecruitCollectListSuccess(ArrayList<SubjectBean> subjectBeans,IMessage msg){

    }

    public void onJobCollectListSuccess(ArrayList<JobBean> jobBeans,IMessage msg){

    }

    public void onOrganizationCollectListSuccess(ArrayList<OrganizationListBean> organizationListBeans,IMessage msg){

    }

    public void onLawCollectListSuccess(ArrayList<LawBean> lawBeans,IMessage msg){

    }

    public void onTrainCollectListSuccess(ArrayList<TrainBean> trainBeans,IMessage msg){

    }
    public void onActivityCollectListSuccess(ArrayList<ActivityBean> activityBeans,IMessage msg){

    }
    /**
     * It takes SearchBean items, while onRecruitCollectListSuccess above is the collect hook that
     * takes SubjectBean items.
     */
    public void onSubjectCollectListSuccess(ArrayList<SearchBean> searchBeans,IMessage msg){

    }

    /**
     * Two separate ForumBean lists arrive in one call, the first named for the user's forums and
     * the second for hot forums, so an override must keep that order.
     */
    public void onForumIndexSuccess(ArrayList<ForumBean> myForumlist, ArrayList<ForumBean> hotForumlist,IMessage msg){

    }

    public void onForumListSuccess(ArrayList<ForumListBean> forumListBeans,IMessage msg){

    }

    public void onForumDetailSuccess(ForumDetailBean forumDetailBean, IMessage msg){

    }


    /**
     * This overload has no IMessage, and neither overload forwards to the other, so a subclass
     * that handles both forms must override both.
     */
    public void onPostListSuccess(ArrayList<PostBean> list){

    }

    public void onBrinetorListSuccess(ArrayList<BrinetorBean> list){

    }

    /**
     * This has the same parameter type as onBrinetorTermSuccess, and the method name alone decides
     * which one fires.
     */
    public void onBrinetorSearchListSuccess(ArrayList<TermBean> list){

    }
    public void onBrinetorTermSuccess(ArrayList<TermBean> list){

    }
    public void onBrinetorDetailSuccess(DetailBean detailBean){

    }

    public void onHotMedicineSuccess(ArrayList<HotMedicineBean> list){

    }
    public void onMedicineDetailSuccess(MedicineDetailBean detailBean){

    }
    public void onMedicineSearchSuccess(ArrayList<MedicineBean> list){

    }


    public void onCdeDetailSuccess(CdeDetailBean detailBean){

    }

    public void onAssayListSuccess(ArrayList<AssayBean> list){

    }
    /**
     * onAssaySearchSuccess below has this same ArrayList<AssayTermBean> parameter; the two are
     * distinct overrides chosen by name.
     */
    public void onAssayTermListSuccess(ArrayList<AssayTermBean> list){

    }
    public void onAssaySearchSuccess(ArrayList<AssayTermBean> list){

    }
    public void onAssayDetailSuccess(AssayDetailBean detailBean){

    }

    public void onOrganizationSearchSuccess(ArrayList<OrganizationSearchBean> list){

    }

    public void onSeniorSearchSuccess(ArrayList<AdvancedSearchBean> list){

    }

    /**
     * It receives a bare int with no bean and no IMessage, unlike the forum hooks around it.
     */
    public void onReplyToMyLastestCount(int count){

    }

    public void onHotAnswerSuccess(ArrayList<OrganizationHotAnswerBean> list,IMessage msg){

    }

    public void onEssenceListSuccess(ArrayList<EssenceBean> list,IMessage msg){

    }

    public void onQuestionListSuccess(ArrayList<QuestionBean> list,IMessage msg){

    }
    public void onDiscussListSuccess(ArrayList<DiscussBean> list,IMessage msg){

    }

    public void onDiscussCommentSubmitSuccess(DiscussCommentBean bean,IMessage msg){

    }

    public void onEssenceDetailSuccess(EssenceDetailBean bean,IMessage msg){

    }
    public void onEssenceCommentSubmitSuccess(EssenceDetailCommentBean bean,IMessage msg){

    }

    public void onHomeDataSuccess(HomeBean bean,IMessage msg){

    }

    public void onSpeialDataSuccess(NewSpecialBean bean,IMessage msg){

    }

    public void onSystemMessageSuccess(ArrayList<SystemMessageBean> list,IMessage msg){

    }

    public void onMasterMainSuccess(MasterDetailBean bean,IMessage msg){

    }
    /**
     * The element type is the nested MasterDetailBean.PostsEntity, so an override must import or
     * qualify MasterDetailBean to name it.
     */
    public void onMasterMainQuestionSuccess(ArrayList<MasterDetailBean.PostsEntity> list, IMessage msg){

    }

    public void onPreMasterListSuccess(ArrayList<PremasterBean> list, IMessage msg){

    }

    public void onOrganizationDetailQuestionListSuccess(ArrayList<OrganizationDetailQuestionBean> list, IMessage msg){

    }

    public void onVipSuccess(UserInfoBean bean, IMessage msg){

    }
    public void onMasterDetailQuestionSuccess(ArrayList<MasterDetailQuestionBean> list, IMessage msg){

    }

    public void onUpdateIdentitySuccess(IMessage imessage){

    }

    /**
     * The parameter is declared as List, unlike most list hooks here that require ArrayList, so
     * any List implementation can be passed.
     */
    public void onGetProgressListSuccess(List<ProgressListBean> beans, IMessage imessage){

    }

    public void onGetOrganizationGroupSuccess(OrganizationGroupBean organizationGroupBean,IMessage imessage){

    }

    public void onGetMyCalendarSuccess(MyCalendarListBean myCalendarListBean,IMessage imessage){

    }

    public void onGetFriendContactSuccess(List<MobileContactBean> mBeans, IMessage msg){

    }

    /**
     * Here the IMessage comes first and friend_id second, the reverse of onFriendAcceptSuccess, so
     * an override must match each signature exactly.
     */
    public void onAddFriendContactSuccess(IMessage msg,String friend_id){

    }

    public void onGetFriendListSuccess(List<FriendListBean> mBeans, String[] letter, IMessage msg){

    }

    public void onGetFriendListSearchSuccess(List<FriendListBean> mBeans, IMessage msg){

    }

    public void onFriendAcceptSuccess(String friend_id,IMessage msg){

    }

    /**
     * Its parameters match onGetGroupDetailSuccess, so which one fires depends only on the name
     * the caller uses.
     */
    public void onCreateGroupSuccess(GroupDetailBean mBeans,IMessage msg){

    }

    public void onGetGroupDetailSuccess(GroupDetailBean mBeans,IMessage msg){

    }

    public void onGroupUpdateSuccess(String key,IMessage msg){

    }

    /**
     * onGroupQuitSuccess has the identical String and IMessage signature, and it is a separate
     * override.
     */
    public void onGroupDeleteSuccess(String fid,IMessage msg){

    }

    public void onGroupQuitSuccess(String fid,IMessage msg){

    }

    /**
     * The MemberOperateType argument travels with fid, so one hook serves several member
     * operations instead of one method per operation.
     */
    public void onGroupOperateSuccess(MemberOperateType mType,String fid,IMessage msg){

    }

    public void onGetGroupListSuccess(List<GroupListBean> mBeans, IMessage msg){

    }

    public void onGetConfig(ConfigBean configBean, IMessage msg){

    }

}
