/*
 * Shows a read-only view of one ResearchContactBean: the name in the header, then email, identity,
 * organization, project and remark, plus one tappable row per phone number taken from its contact
 * field. setContactBean must run before the view is created, because onViewCreated fills the views
 * from the bean only once; with a null bean the fields stay empty. The header's right button adds
 * a ContactEditFragment holding the same bean over the activity's container, and the back button
 * finishes the activity. Tapping a phone row opens an action sheet to call or text that number.
 */
package com.zensavik.module.researchContact.contactEdit;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baoyz.actionsheet.ActionSheet;
import com.zensavik.dia.R;
import com.zensavik.module.researchContact.ResearchContactTools;
import com.zensavik.module.researchContact.contactList.ResearchContactBean;
import com.zensavik.module.researchContact.view.ContactLabelItem;
import com.zensavik.util.SystemUtils;

import java.util.List;

public class ContactShowFragment extends Fragment {

    //标题
    private TextView mTvTitle;
    //备注
    private ContactLabelItem mItemRemark;
    //邮箱
    private ContactLabelItem mItemEmail;
    //单位
    private ContactLabelItem mItemOrganization;
    private ImageView mIvLeftBack;
    private TextView mTvHeadRight;
    //项目
    private ContactLabelItem mItemProject;

    private LinearLayout mLayoutMobileContent;

    private ResearchContactBean mContactBean;
    private ContactEditFragment mEditFragment;
    private FragmentActivity mActivity;
    private TextView mTvIdentity;

    public void setContactBean(ResearchContactBean mContactBean) {
        this.mContactBean = mContactBean;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        // A new edit fragment is built each time the view is created; it gets the bean in
        // setViewData but is shown only when the header's right button is tapped.
        mEditFragment = new ContactEditFragment();
        return inflater.inflate(R.layout.fragment_contact_show, container, false);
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
        mItemRemark = (ContactLabelItem) view.findViewById(R.id.cli_remark_item);
        mItemEmail = (ContactLabelItem) view.findViewById(R.id.cli_email_item);
        mItemOrganization = (ContactLabelItem) view.findViewById(R.id.cli_organization_item);
        mItemProject = (ContactLabelItem) view.findViewById(R.id.cli_project_item);
        mTvIdentity = (TextView) view.findViewById(R.id.tv_identity);
        mLayoutMobileContent = (LinearLayout) view.findViewById(R.id.layout_mobile_content);
        mIvLeftBack = (ImageView) view.findViewById(R.id.iv_head_left);
        mTvHeadRight = (TextView) view.findViewById(R.id.tv_title_right);
    }

    private void setViewData() {
        if (mContactBean != null) {
            mEditFragment.setContactBean(mContactBean);
            mTvTitle.setText(mContactBean.name);
            String email = mContactBean.email;
            // Each optional field shows its text when present; when empty, only its hint is set to
            // an empty string, so no placeholder appears.
            if (TextUtils.isEmpty(email)) {
                mItemEmail.setRightHint("");
            } else {
                mItemEmail.setRightText(mContactBean.email);
            }
            String identity = mContactBean.identity;
            if (TextUtils.isEmpty(identity)) {
                mTvIdentity.setHint("");
            } else {
                mTvIdentity.setText(identity);
            }
            String organization = mContactBean.organization;
            if (TextUtils.isEmpty(organization)) {
                mItemOrganization.setRightHint("");
            } else {
                mItemOrganization.setRightText(organization);
            }
            String project = mContactBean.project;
            if (TextUtils.isEmpty(project)) {
                mItemProject.setRightHint("");
            } else {
                mItemProject.setRightText(project);
            }

            String remark = mContactBean.remark;
            if (TextUtils.isEmpty(remark)) {
                mItemRemark.setRightHint("");
            } else {
                mItemRemark.setRightText(remark);
            }

            // ResearchContactTools.mobileStrToList turns the contact field into a list of numbers;
            // a null or empty list leaves the mobile section unchanged.
            List<String> mMobileItems = ResearchContactTools.mobileStrToList(mContactBean.contact);
            addMobileItem(mMobileItems);
        }

    }

    private void addMobileItem(List<String> mList) {
        // With no numbers the container is never made visible here.
        if (mList == null || mList.isEmpty()) {
            return;
        }
        for (int i = 0; i < mList.size(); i++) {
            // Inflated with a null parent, so the root's XML layout params are not applied;
            // addView below gives it default params.
            View mView = LayoutInflater.from(mActivity).inflate(R.layout.list_item_show_mobile_contact, null);
            TextView mobileTextView = (TextView) mView.findViewById(R.id.tv_item_mobile);
            // Held in a final local so each row's handlers act on that row's own number.
            final String mobile = mList.get(i);
            mobileTextView.setText(mobile);
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog(mobile);
                }
            });
            // The text view gets the same handler as the row, so a tap works whether it lands on
            // the text or elsewhere in the row.
            mobileTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog(mobile);
                }
            });

            mLayoutMobileContent.addView(mView);
        }
        mLayoutMobileContent.setVisibility(View.VISIBLE);
    }


    private void setListener() {
        mTvHeadRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no bean there is nothing to edit, so the tap is ignored; the edit fragment
                // is added on top of this one in the same container, not in place of it.
                if (mContactBean != null) {
                    mActivity.getSupportFragmentManager().beginTransaction().
                            add(R.id.container, mEditFragment).commit();
                }
            }
        });

        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();

            }
        });
    }


    private void showDialog(final String mobile) {
        ActionSheet.createBuilder(mActivity, mActivity.getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拨打电话", "发送短信")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        // index follows the order given to setOtherButtonTitles: 0 is the call
                        // button and 1 the SMS button; any other index is ignored.
                        if (index == 0) {
                            SystemUtils.call(mActivity, mobile);
                        } else if (index == 1) {
                            SystemUtils.goToSms(mActivity, mobile, "");
                        }
                    }
                }).show();
    }
}
