/*
 * Shows a grid of ten tools and opens the screen for a tapped tool, keeping some tools locked
 * until the user's identification_status is 2. setUpView builds the list and listeners once the
 * view exists. When the fragment is un-hidden, getVipInfo refreshes the status through
 * UserInfoPresenter, updates Global.user and the lock flags, and decides whether the bottom prompt
 * banner shows. The banner appears when a locked tool is tapped and hides on either of its two
 * buttons. The authentication button also stores today's date, so a same-day refresh keeps the
 * banner hidden.
 */
package com.zensavik.module.tool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.zensavik.dia.R;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.common.UserBean;
import com.zensavik.module.home.tnm.TnmActivity;
import com.zensavik.module.my.UserInfoPresenter;
import com.zensavik.module.my.login.LoginActivity;
import com.zensavik.module.my.userInfo.UserInfoBean;
import com.zensavik.module.my.vip.IdentificationActivity;
import com.zensavik.module.my.vip.VipResultActivity;
import com.zensavik.module.project.projectList.ProjectListActivity;
import com.zensavik.module.researchContact.contactList.ResearchContactActivity;
import com.zensavik.module.tool.BRINETOR.BrinetorActivity;
import com.zensavik.module.tool.assay.AssayActivity;
import com.zensavik.module.tool.law.LawActivity;
import com.zensavik.module.tool.medicine.MedicineActivity;
import com.zensavik.module.tool.search.SearchActivity;
import com.zensavik.module.visitTemplate.templateList.TemplateListActivity;
import com.zensavik.module.webView.WebViewActivity;
import com.zensavik.util.ActionLogUtil;
import com.zensavik.util.ProgressHUD;
import com.orhanobut.hawk.Hawk;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ToolFragment extends Fragment {

    /**
     * Set from getActivity() in onCreateView and used for intents, HUD messages and the presenter.
     */
    private Context mContext;
    private GridView mGridView;
    private List<ToolBean>mDatas;
    private ToolAdapter mToolAdapter;
    private View mViewLayoutBottom;
    /**
     * Starts locked and becomes false in setUpView or getVipInfo when identification_status is 2;
     * the lockable entries take this value.
     */
    private boolean isLock = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        return inflater.inflate(R.layout.fragment_tool, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setUpView(view);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible triggers a status refresh; hiding does nothing. First display
        // goes through onViewCreated, which does not call getVipInfo.
        if (!hidden) {
            getVipInfo();
        }
    }

    private void setUpView(View view) {
        // Reads the cached user at view creation; with no user, or any status other than 2, the
        // three lockable entries start locked.
        if(Global.user != null && Global.user.identification_status == 2){
            isLock = false;
        }
        mViewLayoutBottom = view.findViewById(R.id.layout_bottom);
        mGridView = (GridView)view.findViewById(R.id.grid_view);
        mDatas = new ArrayList<>();
        // This order is the contract for the click switch below (indices 0 through 9) and for the
        // indices in ToolAdapter.updateData; entries 1, 8 and 9 take isLock.
        mDatas.add(new ToolBean("受试者访视提醒", R.mipmap.icon_tool_fstx, false));
        mDatas.add(new ToolBean("随访模板", R.mipmap.icon_tool_visit_template, isLock));
        mDatas.add(new ToolBean("访视窗计算器", R.mipmap.icon_tool_visit_calculator, false));
        mDatas.add(new ToolBean("BRINETOR4.03", R.mipmap.icon_tool_ctae, false));
        mDatas.add(new ToolBean("药名解译", R.mipmap.icon_tool_medicine, false));
        mDatas.add(new ToolBean("异常解读", R.mipmap.icon_tool_assay, false));
        mDatas.add(new ToolBean("找试验", R.mipmap.icon_tool_test, false));
        mDatas.add(new ToolBean("法规", R.mipmap.icon_tool_law, false));
        mDatas.add(new ToolBean("研究通讯录", R.mipmap.icon_tool_research_contact, isLock));
        mDatas.add(new ToolBean("TNM分期",R.mipmap.icon_tool_tnm, isLock));
        mToolAdapter = new ToolAdapter(mContext, mDatas);
        mGridView.setAdapter(mToolAdapter);

        // Dismisses the bottom banner and does nothing else.
        view.findViewById(R.id.layout_home_poor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewLayoutBottom.isShown()) {
                    mViewLayoutBottom.setVisibility(View.GONE);
                }
            }
        });
        View btnAuthentication = view.findViewById(R.id.tv_home_authentication);

        btnAuthentication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewLayoutBottom.isShown()) {
                    mViewLayoutBottom.setVisibility(View.GONE);
                }
                // Stores today's date as a yyyy-MM-dd string; getVipInfo compares its own
                // formatted date with this value to decide whether to show the banner again.
                Long time=System.currentTimeMillis();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                String dateText = format.format(new Date(time));
                Hawk.put("AKEY_AUTHENTICATION_TIME", dateText);

                //认证
                if (Global.user == null) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    jumpToVipResult(Global.user.identification_status, Global.user.identification_img_url);
                }

            }
        });
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ToolBean toolBean = mDatas.get(position);
                // A locked entry never opens its screen; it shows the VIP message and reveals the
                // banner whose button leads to authentication.
                if(toolBean.isLock()){
                    ProgressHUD.show(mContext, "您还未进行VIP认证，只能使用部分功能");
                    mViewLayoutBottom.setVisibility(View.VISIBLE);
                } else {
                    // Each case maps a fixed list index to a screen and a log action name. A new
                    // entry needs a case here, or taps on it fall to default and do nothing.
                    switch (position){
                        case 0:
                            startActivity(ProjectListActivity.class, "module_project");
                            break;
                        case 1:
                            startActivity(TemplateListActivity.class, "module_project_template");
                            break;
                        case 2:
                            // Unlike the other cases, the calculator opens as a web page with
                            // title and url extras, skips the login check in startActivity(Class,
                            // String) and logs its action directly.
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            Bundle bundle=new Bundle();
                            bundle.putString("title", "访视窗计算器");
                            bundle.putString("url", "http://m.clinic-tools.example/duration");
                            intent.putExtras(bundle);
                            startActivity(intent);
                            ActionLogUtil.setSavaActionLog("module_project_calculator");
                            break;
                        case 3:
                            startActivity(BrinetorActivity.class, "module_brinetor");
                            break;
                        case 4:
                            startActivity(MedicineActivity.class, "module_medicine");
                            break;
                        case 5:
                            startActivity(AssayActivity.class, "module_abnormal");
                            break;
                        case 6:
                            startActivity(SearchActivity.class, "module_subject_db");
                            break;
                        case 7:
                            startActivity(LawActivity.class, "module_law");
                            break;
                        case 8:
                            startActivity(ResearchContactActivity.class, "module_research_contact");
                            break;
                        case 9:
                            startActivity(TnmActivity.class, "module_tnm");
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Status 0 opens the identification screen with no extras; any other value, such as 2, opens
     * the result screen carrying vip_status and img_url extras.
     */
    private void jumpToVipResult(int vipStates, String imageUrl){
        Intent intent;
        if (vipStates == 0) {
            intent = new Intent(mContext, IdentificationActivity.class);
            startActivity(intent);
        } else {
            intent = new Intent(mContext, VipResultActivity.class);
            intent.putExtra("vip_status", vipStates);
            intent.putExtra("img_url", imageUrl);
            startActivity(intent);
        }
    }

    /**
     * Overloads Fragment.startActivity(Intent). Without a logged-in user it opens login instead of
     * the target and logs nothing; otherwise it starts the target and records the action when the
     * name is non-empty.
     */
    private void startActivity(Class activityClass, String action){
        if (Global.user == null) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, activityClass);
            startActivity(intent);
            if (!TextUtils.isEmpty(action)) {
                ActionLogUtil.setSavaActionLog(action);
            }
        }
    }

    public void getVipInfo(){
        UserInfoPresenter presenter = new UserInfoPresenter(mContext);
        presenter.getUserInfo(new CommonResponseHandler() {
            // onStart, onFailure and onFinish are empty, so a failed request changes nothing and
            // shows nothing.
            @Override
            public void onStart() {

            }

            @Override
            public void onVipSuccess(UserInfoBean bean, IMessage msg) {
                // A non-zero code shows the returned message and leaves Global.user, isLock and
                // the banner unchanged.
                if (msg.code != 0) {
                    ProgressHUD.show(mContext, msg.message);
                } else if (bean != null) {
                    // Copies the three identification fields into the cached user, then calls
                    // UserBean.set and Global.init. This is skipped when no user is cached, and
                    // the check below then treats the tools as locked.
                    if (Global.user != null){
                        Global.user.identification_status = bean.identification_status;
                        Global.user.identification_img_url = bean.identification_img_url;
                        Global.user.identification_remark = bean.identification_remark;
                        UserBean.set(Global.user);
                        Global.init();
                    }
                    // Status 2 unlocks the tools and hides the banner for good on this refresh.
                    if(Global.user != null && Global.user.identification_status == 2){
                        mViewLayoutBottom.setVisibility(View.GONE);
                        isLock = false;
                    }else {
                        isLock = true;
                        // For other statuses the banner shows unless today's formatted date equals
                        // the one stored by the authentication button. If nothing was stored,
                        // equals fails and the banner shows, so tapping that button hides it for
                        // the rest of the same day.
                        Long time=System.currentTimeMillis();
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        String currentTime = format.format(new Date(time));
                        String oldDate = Hawk.get("AKEY_AUTHENTICATION_TIME");
                        if (!currentTime.equals(oldDate)) {
                            mViewLayoutBottom.setVisibility(View.VISIBLE);
                        } else {
                            mViewLayoutBottom.setVisibility(View.GONE);
                        }
                    }
                    // Pushes the flag to the adapter's lockable entries and redraws the grid; this
                    // runs on every successful response, even when the status did not change.
                    mToolAdapter.updateData(isLock);
                }
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
