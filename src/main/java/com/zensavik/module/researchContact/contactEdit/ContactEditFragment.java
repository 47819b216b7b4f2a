/*
 * Edits an existing research contact and can mirror the change into the phone's address book.
 * setContactBean must be called before the view is built, because setViewData fills the form from
 * that bean once and skips everything when it is null. At view creation the device contact is
 * looked up by name, and its id, phone ids and email id are stored in fields. doSave reuses those
 * fields after the server accepts the edit, and doDelete reuses them after the server deletes the
 * contact. In both cases a background task writes the phone-side change only if the user agrees in
 * a dialog.
 */
package com.zensavik.module.researchContact.contactEdit;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.zensavik.dia.R;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.researchContact.ResearchContactPresenter;
import com.zensavik.module.researchContact.ResearchContactResponseHandler;
import com.zensavik.module.researchContact.ResearchContactTools;
import com.zensavik.module.researchContact.contactList.ResearchContactBean;
import com.zensavik.module.researchContact.utils.ContactBean;
import com.zensavik.module.researchContact.utils.EmailBean;
import com.zensavik.module.researchContact.utils.PhoneBean;
import com.zensavik.module.researchContact.utils.PhoneContactUtils;
import com.zensavik.module.researchContact.view.ContactLabelItem;
import com.zensavik.module.tool.organization.pickerView.OptionsPickerView;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.zensavik.view.CommonPromptDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ContactEditFragment extends Fragment {

    private FragmentActivity mActivity;
    private ResearchContactPresenter mPresenter;

    private TextView mTvTitle;
    private TextView mIvLeftBack;
    private TextView mTvHeadRight;
    private SwipeMenuListView mListView;
    private ContactEditMobileAdapter mAdapter;
    private View mAddMobileLayout;
    private LinearLayout mLayoutMobileContent;
    private ContactLabelItem mItemOrganization;//单位
    private ContactLabelItem mItemProject;//项目
    private ContactLabelItem mItemRemark;//备注
    private ContactLabelItem mItemEmail;//邮箱
    private TextView mBtnDetete;

    /**
     * Bean being edited; it is replaced by the server's copy after a successful save, so
     * changeFragment shows the saved values.
     */
    private ResearchContactBean mContactBean;
    private OptionsPickerView mAreaPickView;
    /**
     * Identity options for the picker, loaded from a string array resource; the picker's selected
     * index is looked up in this list.
     */
    private ArrayList<String> mItems = new ArrayList<>();
    private TextView mTvIdentity;//身份
    private View viewIdentity;
    /**
     * True while a delete request is running; it makes repeated taps on delete do nothing until
     * the request finishes.
     */
    private boolean isDeleteRequest = false;

    public void setContactBean(ResearchContactBean mContactBean) {
        this.mContactBean = mContactBean;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        mPresenter = new ResearchContactPresenter(mActivity);
        return inflater.inflate(R.layout.fragment_contact_edit, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        setViewData();
        setListener();
    }

    private void initView(View view) {
        mTvTitle = (TextView) view.findViewById(R.id.tv_head_title);
        mIvLeftBack = (TextView) view.findViewById(R.id.tv_head_left);
        mTvHeadRight = (TextView) view.findViewById(R.id.tv_title_right);
        mListView = (SwipeMenuListView) view.findViewById(R.id.lv_list_view);
        // The adapter holds the phone-number rows; the footer must be attached before setAdapter
        // so it is part of the list.
        mAdapter = new ContactEditMobileAdapter(mActivity);
        //添加底部Item
        initListFooterView();
        mListView.setAdapter(mAdapter);
        initPickView();
        mListView.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // Only rows of view type 0 get the swipe delete button; any other view type gets
                // an empty menu.
                switch (menu.getViewType()) {
                    case 0:
                        createMenu(menu);
                        break;
                }
            }

            private void createMenu(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(mActivity);
                deleteItem.setBackground(new ColorDrawable(Color.parseColor("#FF3B30")));
                deleteItem.setWidth(Tool.dip2px(mActivity, 60));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(14);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        });
    }

    /**
     * The email, identity, organization, project, remark and delete controls all live in one
     * footer under the phone rows, so they scroll with the list.
     */
    private void initListFooterView() {
        View footerView = LayoutInflater.from(mActivity).inflate(R.layout.list_footer_view_contact_edit, null);
        mAddMobileLayout = footerView.findViewById(R.id.ll_add_mobile);
        mItemEmail = (ContactLabelItem) footerView.findViewById(R.id.cli_email_item);
        mTvIdentity = (TextView) footerView.findViewById(R.id.tv_identity);
        viewIdentity = footerView.findViewById(R.id.rl_identity);
        mItemOrganization = (ContactLabelItem) footerView.findViewById(R.id.cli_organization_item);
        mItemProject = (ContactLabelItem) footerView.findViewById(R.id.cli_project_item);
        mItemRemark = (ContactLabelItem) footerView.findViewById(R.id.cli_remark_item);

        mItemEmail.setRightTextEnabled(true);
        mItemOrganization.setRightTextEnabled(true);
        mItemProject.setRightTextEnabled(true);
        mItemRemark.setRightTextEnabled(true);

        mLayoutMobileContent = (LinearLayout) footerView.findViewById(R.id.layout_mobile_content);
        mBtnDetete = (TextView) footerView.findViewById(R.id.btn_delete);
        mListView.addFooterView(footerView);
    }

    private void initPickView() {
        mAreaPickView = new OptionsPickerView(mActivity);
        mItems.addAll(Arrays.asList(getResources().getStringArray(R.array.array_contact_edit_identity)));
        mAreaPickView.setPicker(mItems);
        mAreaPickView.setCyclic(false);
        mAreaPickView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Only the first picker column is used; its index selects the label shown as the
                // identity.
                mTvIdentity.setText(mItems.get(options1));
            }
        });
    }

    private void setViewData() {
        if (mContactBean != null) {
            mTvTitle.setText(mContactBean.name);
            mItemEmail.setRightText(mContactBean.email);
            mTvIdentity.setText(mContactBean.identity);
            mItemOrganization.setRightText(mContactBean.organization);
            mItemProject.setRightText(mContactBean.project);
            mItemRemark.setRightText(mContactBean.remark);
            mItemProject.setRightTextEnabled(true);

            // The stored contact string is split into one editable row per number; this is the
            // inverse of the dash-joined string that doSave builds.
            List<ContactEditItemBean> mMobileItems = ResearchContactTools.mobileStrToObjectList(mContactBean.contact);
            mAdapter.clearItem();
            mAdapter.addAllItem(mMobileItems);
            // This must run after the adapter is filled, because it writes phone ids onto the
            // adapter's items.
            getLocalContactData();
        }
    }

    /**
     * Device contact id found by name; it stays empty when the phone has no contact with that
     * name, and the tasks use that to choose between creating a contact and updating or deleting
     * one.
     */
    private String contact_id;
    private List<PhoneBean> phoneBeans;
    private EmailBean mEmailBean;

    /**
     * Matches each server number to a phone row of the device contact by exact string equality and
     * copies that row's id into the adapter item. Rows with no match keep their current rawId.
     */
    private void getLocalContactData() {
        //查找raw_contact_id 通过名字
        contact_id = PhoneContactUtils.getRawId(mActivity, mContactBean.name);
        phoneBeans = PhoneContactUtils.getContactPhoneList(mActivity, contact_id);
        //查找联系人号码id
        for (PhoneBean bean : phoneBeans) {
            if (mAdapter.getItems() != null && !mAdapter.getItems().isEmpty()) {
                for (int i = 0; i < mAdapter.getItems().size(); i++) {
                    if (bean.getNumber().equals(mAdapter.getItems().get(i).getMobile())) {
                        mAdapter.getItems().get(i).setRawId(bean.getId());
                    }
                }
            }
        }

        // The email starts with id -1 and gets a real id only if the device contact has an
        // identical email address; that id tells the update task which row to change.
        mEmailBean = new EmailBean(-1, mItemEmail.getRightText());
        //查找联系人邮箱id
        List<EmailBean> emails = PhoneContactUtils.getContactEmailList(mActivity, contact_id);
        for (int i = 0; i < emails.size(); i++) {
            if (mEmailBean.getEmail().equals(emails.get(i).getEmail())) {
                mEmailBean.setId(emails.get(i).getId());
            }
        }
    }

    private ContactBean localContactBean;

    /**
     * Validates the form, sends the edited fields to the server, and on success offers to sync the
     * phone book. Phones are checked first, then organization, then email, and the first failure
     * shows a prompt and stops without a request.
     */
    private void doSave() {
        Tool.closeKeybord(mItemEmail.getEditText(), mActivity);
        if (mContactBean != null) {
            //OM接口上传参数，提交手机信息
            HashMap<String, String> params = new HashMap<>();
            String email = mItemEmail.getRightText();
            String project = mItemProject.getRightText();
            String identity = mTvIdentity.getText().toString().trim();
            String organization = mItemOrganization.getRightText();
            String remark = mItemRemark.getRightText();

            //通讯录接口的添加手机信息
            List<ContactEditItemBean> mItems = mAdapter.getItems();
            List<PhoneBean> phoneBeans = new ArrayList<>();
            if (mItems != null && !mItems.isEmpty()) {
                StringBuffer buffer = new StringBuffer();
                boolean isAdd = true;
                for (int i = 0; i < mItems.size(); i++) {
                    ContactEditItemBean itemBean = mItems.get(i);
                    if (itemBean != null) {
                        // Every non-null row must be exactly 11 characters long; one bad row, for
                        // example a 10-digit entry, aborts the whole save with the "check phone"
                        // prompt.
                        if (itemBean.getMobile().length() != 11) {
                            isAdd = false;
                            break;
                        } else {
                            //添加到通讯录用
                            phoneBeans.add(new PhoneBean(itemBean.getMobile()));

                            // The numbers are joined with "-" and no trailing separator, for
                            // example 13800000000 and 13900000000 give "13800000000-13900000000".
                            if (i == mItems.size() - 1) {
                                buffer.append(itemBean.getMobile());
                            } else {
                                buffer.append(itemBean.getMobile() + "-");
                            }
                        }
                    }
                }

                if (!isAdd) {
                    ProgressHUD.show(mActivity, "请检查电话");
                    return;
                }

                // When the adapter has no rows, the "contact" key is left out of the request
                // entirely.
                if (!TextUtils.isEmpty(buffer)) {
                    params.put("contact", buffer.toString());
                }
            }

            // Organization is the only required text field; project, email and remark are sent
            // only when they are not empty.
            if (TextUtils.isEmpty(organization)) {
                ProgressHUD.show(mActivity, "请添加公司/医院");
            } else {
                if (!TextUtils.isEmpty(project)) {
                    params.put("project", project);
                }

                List<EmailBean> emailBeans = new ArrayList<>();
                if (!TextUtils.isEmpty(email)) {
                    // Email is validated only when one was entered; a valid email is also queued
                    // for the phone book, reusing the id found at load.
                    if (!Tool.checkEmail(email)) {
                        ProgressHUD.show(mActivity, "请检查邮箱");
                        return;
                    }
                    params.put("email", email);
                    //添加到通讯录
                    emailBeans.add(mEmailBean);
                }

                if (!TextUtils.isEmpty(remark)) {
                    params.put("remark", remark);
                }
                // Id, name, identity and organization are always sent; name comes from the bean
                // because this screen does not edit it.
                params.put("research_contact_id", String.valueOf(mContactBean.research_contact_id));
                params.put("name", mContactBean.name);
                params.put("identity", identity);
                params.put("organization", organization);
                //封装好通讯录添加信息
                localContactBean = new ContactBean(mContactBean.name, phoneBeans, emailBeans);

                //修改OM接口
                mPresenter.onResearchContact(params, new ResearchContactResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The save button is disabled for the duration of the request, so the same
                        // edit cannot be submitted twice at once.
                        mTvHeadRight.setEnabled(false);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mTvHeadRight.setEnabled(true);
                    }

                    @Override
                    public void onResearchContactSuccess(ResearchContactBean bean, IMessage msg) {
                        super.onResearchContactSuccess(bean, msg);
                        // A non-zero code means the server rejected the edit; its message is shown
                        // and the form stays open.
                        if (msg.code != 0) {
                            ProgressHUD.show(mActivity, msg.message);
                        } else {
                            mContactBean = bean;
                            // The stored email text is refreshed from the field, so the update
                            // task writes the address that was just saved.
                            mEmailBean.setEmail(mItemEmail.getRightText());
                            Tool.closeKeybord(mItemEmail.getEditText(), mActivity);
                            //传递数据回去,更新列表
                            mActivity.setResult(Activity.RESULT_OK);
                            CommonPromptDialog.builder(mActivity, "更新成功！", "是否同步添加到手机通讯录？")
                                    .setNegativeListener("否", new CommonPromptDialog.OnNegativeListener() {
                                        @Override
                                        public void onClick(CommonPromptDialog dialog) {
                                            changeFragment();
                                        }
                                    })
                                    .setPositiveListener("是", new CommonPromptDialog.OnPositiveListener() {
                                        @Override
                                        public void onClick(CommonPromptDialog dialog) {
                                            //更新手机通讯录
                                            new EditContactTask().execute();
                                        }
                                    })
                                    .show();
                        }
                    }
                });
            }
        }
    }

    /**
     * Deletes the contact on the server and, on success, optionally removes its rows from the
     * phone book. It relies on mContactBean having been set.
     */
    private void doDelete() {
        if (!isDeleteRequest) {
            mPresenter.onResearchContactDelete(mContactBean.research_contact_id, new ResearchContactResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    isDeleteRequest = true;
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    isDeleteRequest = false;
                }

                @Override
                public void onResearchContactDeleteSuccess(String result, IMessage msg) {
                    super.onResearchContactDeleteSuccess(result, msg);
                    if (mActivity != null) {
                        if (msg.code != 0) {
                            ProgressHUD.show(mActivity, msg.message);
                        } else {
                            mActivity.setResult(Activity.RESULT_OK);
                            CommonPromptDialog.builder(mActivity, "删除成功！", "是否同步删除到手机通讯录？")
                                    .setNegativeListener("否", new CommonPromptDialog.OnNegativeListener() {
                                        @Override
                                        public void onClick(CommonPromptDialog dialog) {
                                            getActivity().finish();
                                        }
                                    })
                                    .setPositiveListener("是", new CommonPromptDialog.OnPositiveListener() {
                                        @Override
                                        public void onClick(CommonPromptDialog dialog) {
                                            // With no device contact id there is nothing local to
                                            // delete, so the user is told so and the activity
                                            // closes once they confirm.
                                            if (TextUtils.isEmpty(contact_id)) {
                                                CommonPromptDialog tempDialog = CommonPromptDialog.builder(mActivity, "手机通讯录不存在此联系人")
                                                        .setPositiveListener(new CommonPromptDialog.OnPositiveListener() {
                                                            @Override
                                                            public void onClick(CommonPromptDialog dialog) {
                                                                getActivity().finish();
                                                            }
                                                        });
                                                // The dialog cannot be dismissed, so the activity is
                                                // closed only through its button.
                                                tempDialog.setCancelable(false);
                                                tempDialog.show();
                                            } else {
                                                //删除本地联系人
                                                new DeleteContactTask().execute();
                                            }
                                        }
                                    })
                                    .show();
                        }
                    }
                }
            });
        }
    }

    private void setListener() {
        mTvHeadRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存
                doSave();
            }
        });

        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });

        //选择身份
        viewIdentity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText editText = mItemEmail.getEditText();
                Tool.closeKeybord(editText, mActivity);
                if (mItems != null && !mItems.isEmpty()) {
                    mAreaPickView.show();
                }
            }
        });

        //添加联系人号码框
        mAddMobileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new row starts with rawId -1 and an empty number; it fails the 11-character
                // check until it is filled in.
                mAdapter.addItem(new ContactEditItemBean(-1, ""));
            }
        });

        //滑动删除号码
        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        // Index 0 is the only button the menu creator adds, the red delete item.
                        mAdapter.removeItem(position);
                        Tool.closeKeybord(mItemOrganization.getEditText(), mActivity);
                        break;
                }
                return false;
            }
        });

        mAdapter.setClickListener(new ContactEditMobileAdapter.OnClickListener() {
            @Override
            public void onDelete(int position) {
                // A row's own delete control opens the same swipe menu instead of removing the row
                // directly, so deletion always goes through the swipe button.
                mListView.smoothOpenMenu(position);
            }
        });
        mBtnDetete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //是否要删除联系人吗
                CommonPromptDialog.builder(mActivity, "温馨提示", "是否要删除联系人 " + mContactBean.name)
                        .setNegativeListener(new CommonPromptDialog.OnNegativeListener() {
                            @Override
                            public void onClick(CommonPromptDialog dialog) {
                            }
                        }).setPositiveListener(new CommonPromptDialog.OnPositiveListener() {
                    @Override
                    public void onClick(CommonPromptDialog dialog) {
                        doDelete();
                    }
                }).show();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the presenter's pending requests when the fragment stops and hides the keyboard.
        mPresenter.cancelRequest();
        Tool.closeKeybord(mItemOrganization.getEditText(), mActivity);
    }

    /**
     * Adds the read-only view on top of this one in the same container, passing the latest saved
     * bean.
     */
    private void changeFragment() {
        ContactShowFragment showFragment = new ContactShowFragment();
        showFragment.setContactBean(mContactBean);
        mActivity.getSupportFragmentManager().beginTransaction()
                .add(R.id.container, showFragment)
                .commit();
    }

    /**
     * 更新本地联系人
     */
    private class EditContactTask extends AsyncTask<Integer, Integer, Void> {

        @Override
        protected Void doInBackground(Integer... strings) {
            // An empty id means no device contact was found at load, so a full contact is created
            // from the snapshot built in doSave.
            if (TextUtils.isEmpty(contact_id)) {
                //没有则创建 raw_contact_id,再插入数据
                PhoneContactUtils.addContacts(mActivity, localContactBean, -1);
            } else {
                //更新本地的邮箱
                PhoneContactUtils.updateUserEmail(mActivity, contact_id, mEmailBean.getId(), mEmailBean.getEmail());

                //更新本地电话数据
                List<ContactEditItemBean> itemBeans = mAdapter.getItems();
                if (!itemBeans.isEmpty()) {
                    for (int i = 0; i < itemBeans.size(); i++) {
                        // Each current row is written using the phone id matched at load; rows
                        // added on this screen carry -1.
                        PhoneContactUtils.updateUserMobile(mActivity, contact_id, itemBeans.get(i).getRawId(), itemBeans.get(i).getMobile());
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // mAreaPickView is set when the view is built, so the success dialog appears only
            // after view creation.
            if (mAreaPickView != null) {
                CommonPromptDialog dialog = CommonPromptDialog.builder(mActivity, "成功更新本地通讯录信息").setPositiveListener(new CommonPromptDialog.OnPositiveListener() {
                    @Override
                    public void onClick(CommonPromptDialog dialog) {
                        // Confirming the dialog opens the read-only view with the saved data.
                        changeFragment();
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
            }
        }
    }

    /**
     * 删除本地联系人
     */
    private class DeleteContactTask extends AsyncTask<Integer, Integer, Void> {

        @Override
        protected Void doInBackground(Integer... integers) {
            // The email row and each phone row are removed by the ids found at load, one call per
            // id.
            PhoneContactUtils.deleteUserData(mActivity, mEmailBean.getId());
            List<ContactEditItemBean> itemBeans = mAdapter.getItems();
            if (!itemBeans.isEmpty()) {
                for (int i = 0; i < itemBeans.size(); i++) {
                    PhoneContactUtils.deleteUserData(mActivity, itemBeans.get(i).getRawId());
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The same picker check as in EditContactTask controls whether the result dialog is
            // shown.
            if (mAreaPickView != null) {
                CommonPromptDialog dialog = CommonPromptDialog.builder(mActivity, "成功删除本地通讯录信息").setPositiveListener(new CommonPromptDialog.OnPositiveListener() {
                    @Override
                    public void onClick(CommonPromptDialog dialog) {
                        // The contact no longer exists, so confirming closes the whole activity
                        // instead of returning to a show view.
                        getActivity().finish();
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
            }
        }
    }
}
