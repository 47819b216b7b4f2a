/*
 * Form screen that creates a new contact or edits an existing one, then saves it to the server. An
 * existing record arrives either as JSON in a RouterBean's content or as a serialized
 * DoctorMailDetailBean extra, and setViewData prefills the form from it; an empty doctorId means
 * new mode. The identity list is fetched into an IdentityHolder that is shared with the selection
 * dialog, and selectMatchingIdentity marks the entry that matches the record. Submit checks the
 * input, fills params and posts them, then broadcasts "contacts_add_or_update_success" on EventBus
 * and closes. Delete asks for confirmation, calls the remove URL and then opens the home list.
 */
package com.zensavik.dia.module.tools.doctormaillist;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import collection.ParamMap;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.doctormaillist.DoctorMailDetailBean;
import com.zensavik.dia.common.bean.doctormaillist.IdentityListBean;
import com.zensavik.dia.common.config.MessageEvent;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.AlertDialogUtils;
import com.zensavik.dia.common.utils.GsonUtils;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.utils.ToastUtils;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.zensavik.dia.module.tools.doctormaillist.widget.ItemWithEditTextLayout;
import com.lzy.okgo.OkGo;
import com.lornerel.platform.yysrouter.RouterBean;

import contact.IdentityHolder;
import dialog.IdentitySelectDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DoctorMailListAddOrUpdateDoctorActivity extends BaseActivity {

    private ImageButton backButton;
    private TextView titleView;
    private TextView submitView;
    private TextView deleteView;
    /**
     * Each ItemWithEditTextLayout is one form row; setViewData fills it with setText and
     * submitDoctor reads it back with getText.
     */
    private ItemWithEditTextLayout nameItem;
    private ItemWithEditTextLayout organizationItem;
    private ItemWithEditTextLayout jobItem;
    private ItemWithEditTextLayout mobileItem;
    private ItemWithEditTextLayout telephoneItem;
    private ItemWithEditTextLayout emailItem;
    private ItemWithEditTextLayout remarkItem;

    private RouterBean routerBean;
    /**
     * The same map is reused on every submit, and each submit puts all eleven keys, so no value
     * from an earlier attempt is left behind.
     */
    private ParamMap<String, Object> params = new ParamMap<>();
    /**
     * The same holder object is handed to IdentitySelectDialog, so the list and isSelected/remark
     * flags set here go with it.
     */
    private IdentityHolder identityHolder = null;
    private DoctorMailDetailBean doctorDetail;

    /**
     * An empty doctorId means new mode; identity is the identity text sent on submit.
     */
    private String doctorId = "", identity = "";// id、职务
    /**
     * Stays 0 until a record or a dialog choice sets it, so a new contact with no chosen identity
     * is sent with identityId 0.
     */
    private int selectedIdentityId;// 选中的id

    @Override
    protected int getLayoutId() {
        return R.layout.doctor_mail_list_add_or_update_doctor_activity;
    }

    @Override
    public void initData() {
        super.initData();
        // A non-empty RouterBean content takes precedence over the serialized extra. If the JSON
        // fails to parse, the exception is only printed and doctorDetail stays null, so the screen
        // opens in new mode.
        routerBean = (RouterBean) getIntent().getSerializableExtra("RouterBean");
        if (routerBean != null && !TextUtils.isEmpty(routerBean.content)) {
            try {
                doctorDetail = GsonUtils.fromJson(routerBean.content, DoctorMailDetailBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            doctorDetail = (DoctorMailDetailBean) getIntent().getSerializableExtra("DoctorMailDetailBean");
        }
        // The holder starts with no list; loadIdentityList fills it later.
        identityHolder = new IdentityHolder();
    }

    @Override
    public void initView() {
        super.initView();
        backButton = findViewById(R.id.ib_return);
        titleView = findViewById(R.id.tv_title);
        submitView = findViewById(R.id.tv_submit);
        nameItem = findViewById(R.id.et_user_name);
        organizationItem = findViewById(R.id.et_user_company);
        jobItem = findViewById(R.id.et_user_job);
        mobileItem = findViewById(R.id.et_user_mobile);
        telephoneItem = findViewById(R.id.et_user_telephone);
        emailItem = findViewById(R.id.et_user_email);
        remarkItem = findViewById(R.id.et_user_remark);
        deleteView = findViewById(R.id.tv_delete_user);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消网络请求
        OkGo.getInstance().cancelTag(TAG);
    }

    @Override
    public void setListener() {
        super.setListener();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
        //职务
        jobItem.setOnItemClickListener(new ItemWithEditTextLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // If the list has not arrived yet, the tap only starts a fetch that stores the
                // list; the dialog opens on a later tap.
                if (!ListUtil.isEmpty(identityHolder.identities)) {
                    showJobDialog();
                } else {
                    loadIdentityList();
                }
            }
        });
        //提交
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitDoctor();
            }
        });
        //删除
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete needs a loaded record; in new mode updateTitleForMode also hides this
                // view.
                if (doctorDetail != null) {
                    confirmDelete();
                }
            }
        });
    }

    @Override
    public void setViewData() {
        super.setViewData();
        if (doctorDetail != null) {
            //修改
            doctorId = doctorDetail.id;
            // A record with an empty id, for example one prefilled through router content, keeps
            // new-mode title and hides delete, but its fields are still filled.
            updateTitleForMode(TextUtils.isEmpty(doctorId));
            String identity = doctorDetail.identity;
            // The stored identity text is used as both the saved value and the shown text.
            setIdentity(identity, doctorDetail.identityId, identity);
            nameItem.setText(doctorDetail.name);
            organizationItem.setText(doctorDetail.organization);
            mobileItem.setText(doctorDetail.mobile);
            telephoneItem.setText(doctorDetail.contact);
            emailItem.setText(doctorDetail.email);
            remarkItem.setText(doctorDetail.remark);
        } else {
            //新建
            updateTitleForMode(true);
        }
        // Must run after doctorId is set above, because the label depends on it.
        updateSubmitText();
        // Fetched on every open so selectMatchingIdentity can mark the record's current identity
        // before the dialog is shown.
        loadIdentityList();
    }

    /**
     * 更新标题显示
     */
    private void updateTitleForMode(boolean isNew) {
        if (isNew) {
            titleView.setText("新增联系人");
            deleteView.setVisibility(View.GONE);
        } else {
            titleView.setText("");
            deleteView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置展示职务
     */
    private void setIdentity(String name, int id, String show) {
        identity = name;
        selectedIdentityId = id;
        jobItem.setText(show);
    }

    /**
     * 更新提交文案
     */
    private void updateSubmitText() {
        // "确定" when there is no record or its id is empty, otherwise "完成"; a record with id ""
        // still gets "确定".
        String showText = doctorDetail == null || TextUtils.isEmpty(doctorId) ? "确定" : "完成";
        submitView.setText(showText);
    }

    /**
     * 展示选择职位
     */
    private void showJobDialog() {
        IdentitySelectDialog dialog = IdentitySelectDialog.newInstance(identityHolder);
        dialog.setOnSelectListener(new IdentitySelectDialog.OnIdentitySelectListener() {
            @Override
            public void onSelect(IdentityListBean bean) {
                // The choice overwrites identity, selectedIdentityId and the row text in a single
                // call.
                setIdentity(bean.getIdentity(), bean.id, bean.getShowIdentityStr());
            }
        });
        dialog.show(getSupportFragmentManager(), "DoctorMailListSelectJobDialogFragment");
    }

    /**
     * 请求职务列表
     */
    private void loadIdentityList() {
        String url = HttpUrlList.TOOL_RESEARCHCONTACT_IDENTITY_LIST_URL;
        Api.get(url, "", new OnServerCallBack<HttpResult<List<IdentityListBean>>, List<IdentityListBean>>() {
            @Override
            public void onSuccess(List<IdentityListBean> data) {
                // Replaces the holder's list, so a later tap on the job row opens the dialog
                // directly.
                identityHolder.identities = data;
                selectMatchingIdentity();
            }

            @Override
            public void onFailure(int errorCode, String showText) {
                if (!TextUtils.isEmpty(showText)) {
                    ToastUtils.showToast(mContext, showText);
                }
            }
        });
    }

    /**
     * 筛选匹配职务
     */
    private void selectMatchingIdentity() {
        // Only an edited record has anything to match, and nothing can be matched before the list
        // arrives.
        if (doctorDetail == null || ListUtil.isEmpty(identityHolder.identities)) {
            return;
        }
        IdentityListBean otherBean = null;
        for (IdentityListBean identityListBean : identityHolder.identities) {
            if (identityListBean != null) {
                // The first non-null entry whose id equals identityId or whose name equals the
                // stored identity wins and stops the scan. For example, identityId 3 with entry
                // ids 1 and 3 selects entry 3. A winning entry with code "14" also gets the stored
                // identity text as its remark.
                if (doctorDetail.identityId == identityListBean.id
                        || (doctorDetail.identity != null && doctorDetail.identity.equals(identityListBean.name))) {
                    selectedIdentityId = identityListBean.id;
                    identityListBean.isSelected = true;
                    if (TextUtils.equals(identityListBean.code, "14")) {
                        identityListBean.remark = doctorDetail.identity;
                    }
                    return;
                } else if (!TextUtils.isEmpty(identity)) {
                    if (otherBean == null && TextUtils.equals(identityListBean.code, "14")) {
                        otherBean = identityListBean;
                    }
                }
            }
        }
        // With no direct match, the fallback is selected. For example, identity "X" with no match
        // and a code "14" entry with id 9 sets selectedIdentityId to 9 and that entry's remark to
        // "X". The jobItem text is left unchanged.
        if (otherBean != null) {
            selectedIdentityId = otherBean.id;
            otherBean.isSelected = true;
            otherBean.remark = doctorDetail.identity;
        }
    }

    /**
     * 提交
     */
    private void submitDoctor() {
        String name = nameItem.getText();
        String organization = organizationItem.getText();
        String mobile = mobileItem.getText();
        String contact = telephoneItem.getText();
        String email = emailItem.getText();
        String remark = remarkItem.getText();
        // Name is required.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(mContext, "请输入姓名");
            return;
        }
        // At least one of mobile, telephone or email must be filled; the toast text says this.
        if (TextUtils.isEmpty(mobile)
                && TextUtils.isEmpty(contact)
                && TextUtils.isEmpty(email)) {
            ToastUtils.showToast(mContext, "手机、电话、邮箱至少需要填写一项");
            return;
        }
        params.put("name", name);
        params.put("organization", organization);
        // Maps a null identity to "" so the key is always sent as a string.
        params.put("identity", TextUtils.isEmpty(identity) ? "" : identity);
        params.put("identityId", selectedIdentityId);
        params.put("mobile", mobile);
        params.put("contact", contact);
        params.put("email", email);
        params.put("remark", remark);
        // When editing, hospitalId and source are copied from the record; a new contact sends 0
        // for both.
        if (doctorDetail != null) {
            params.put("hospitalId", doctorDetail.hospitalId);
            params.put("source", doctorDetail.source);
        } else {
            params.put("hospitalId", 0);
            params.put("source", 0);
        }
        // In new mode id is sent as "".
        params.put("id", !TextUtils.isEmpty(doctorId) ? doctorId : "");
        String url = HttpUrlList.TOOL_RESEARCHCONTACT_ADDORUPDATE_URL;
        // Sent with TAG so that onDestroy can cancel it if the screen closes first.
        Api.post(url, TAG, params, new OnServerCallBack<HttpResult<DoctorMailDetailBean>, DoctorMailDetailBean>() {
            @Override
            public void onSuccess(DoctorMailDetailBean data) {
                // Posted before closing; DoctorMailListDetailActivity listens for this tag and
                // reloads its detail.
                EventBus.getDefault().post(new MessageEvent<>("contacts_add_or_update_success"));
                closeActivity();
            }

            @Override
            public void onFailure(int errorCode, String showText) {
                if (!TextUtils.isEmpty(showText)) {
                    ToastUtils.showToast(mContext, showText);
                }
            }
        });
    }

    /**
     * 删除
     */
    private void confirmDelete() {
        AlertDialogUtils.newInstance(mContext).setOnDismissListener(new AlertDialogUtils.OnDismissListener() {
            @Override
            public void onDismiss(int choice) {
                // Only choice 1 leads to deletion; any other dismissal does nothing.
                if (choice == 1) {
                    deleteDoctor();
                }
            }
        }).showDialog("是否删除" + doctorDetail.name, "否", "是");
    }

    /**
     * 删除
     */
    private void deleteDoctor() {
        // The record id is appended to the remove URL path.
        String url = HttpUrlList.TOOL_RESEARCHCONTACT_REMOVE_URL + doctorDetail.id;
        Api.delete(url, TAG, new OnServerCallBack<HttpResult<Object>, Object>() {
            @Override
            public void onSuccess(Object response) {
                navigateToList();
            }

            @Override
            public void onFailure(int errorCode, String showText) {
                ToastUtils.showToast(mContext, showText);
            }
        });
    }

    /**
     * 跳转到列表
     */
    private void navigateToList() {
        // Opens the home list on top of this screen; this activity is not finished here.
        Intent i = new Intent(mContext, DoctorMailListHomeActivity.class);
        startActivity(i);
    }
}
