/*
 * Collects bank card number, account holder name, bank branch, ID card number and phone number to
 * sign the agreement bean received as an extra. On display it fetches the user's saved base info
 * and, if some came back, asks in a dialog whether to copy it into the fields. Submitting checks
 * the five fields in order, stops at the first empty one with a toast, then puts the values, the
 * agreement id and the sync flag into params and posts them. After a successful post it shows a
 * toast and opens the list screen.
 */
package com.zensavik.dia.elbenia;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.AlertDialogUtils;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.zensavik.dia.elbenia.bean.ElbeNiaBaseInfoBean;
import com.zensavik.dia.elbenia.bean.ElbeNiaListBean;
import com.zensavik.dia.elbenia.widget.YYSEditTextLayout;

import collection.ParamMap;
import res.LayoutIds;
import res.ViewIds;

public class ElbeNiaSignActivity extends BaseActivity {


    private YYSEditTextLayout accountNumberLayout;
    private YYSEditTextLayout accountNameLayout;
    private YYSEditTextLayout bankBranchLayout;
    private YYSEditTextLayout idCardLayout;
    private YYSEditTextLayout phoneLayout;
    private CheckBox syncCheckBox;
    private Button submitButton;

    private ElbeNiaListBean agreement;
    /**
     * Set only by a successful loadBaseInfo. fillBaseInfo reads it, which holds because the dialog
     * that leads there is shown only after the non-null check.
     */
    private ElbeNiaBaseInfoBean baseInfo;

    /**
     * Kept across submits. Each submit puts the same seven keys again before posting, so a retry
     * sends the latest values.
     */
    private ParamMap<String, Object> params = new ParamMap<String, Object>();


    /**
     * 打开劳务协议列表
     */
    private void openListActivity() {
        // Starts the list screen; this activity itself is not finished here.
        startActivity(new Intent(mContext, ElbeNiaListActivity.class));
        openActivityAnimation();
    }

    /**
     * 请求数据
     */
    private void loadBaseInfo() {
        Api.get(HttpUrlList.MDUSERPROTOCOL_BASE_INFO_URL, TAG, new OnServerCallBack<HttpResult<ElbeNiaBaseInfoBean>, ElbeNiaBaseInfoBean>() {
            @Override
            public void onSuccess(ElbeNiaBaseInfoBean bean) {
                baseInfo = bean;
                // A null body shows no dialog and leaves the fields empty. A failed request is
                // ignored silently.
                if (baseInfo != null){
                    showSyncDialog();
                 }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * 提交数据
     */
    private void submitData() {
        String accountNum = accountNumberLayout.getEtContent();
        // The checks run in field order. For example, a filled card number with a blank holder
        // name shows the "enter account holder name" toast and posts nothing.
        if (TextUtils.isEmpty(accountNum)) {
            Toast.makeText(mContext, "请输入银行卡号", Toast.LENGTH_SHORT).show();
            return;
        }
        String accountName = accountNameLayout.getEtContent();
        if (TextUtils.isEmpty(accountName)) {
            Toast.makeText(mContext, "请输入开户人姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        String bankBranch = bankBranchLayout.getEtContent();
        if (TextUtils.isEmpty(bankBranch)) {
            Toast.makeText(mContext, "请输入开户支行", Toast.LENGTH_SHORT).show();
            return;
        }
        String idCard = idCardLayout.getEtContent();
        if (TextUtils.isEmpty(idCard)) {
            Toast.makeText(mContext, "请输入身份证号", Toast.LENGTH_SHORT).show();
            return;
        }
        String phone = phoneLayout.getEtContent();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(mContext, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        params.put("bankAccountAddress", bankBranch);
        params.put("bankAccountMobile", phone);
        params.put("bankAccountNumber", accountNum);
        params.put("bankAccountUser", accountName);
        params.put("idCard", idCard);
        // Ties the submission to the agreement that was passed in from the detail screen.
        params.put("id", agreement.id);
        // Sends the checkbox state as a boolean under the key synInfo.
        params.put("synInfo", syncCheckBox.isChecked());
        submitAgreement();

    }

    public void submitAgreement() {
        Api.post(HttpUrlList.MDUSERPROTOCOL_ADD_URL, TAG, params, new OnServerCallBack<HttpResult<Object>, Object>() {
            @Override
            public void onFailure(int code, String msg) {
                // Shows the server's message when there is one, otherwise a generic "signing
                // failed" toast.
                if (TextUtils.isEmpty(msg)) {
                    Toast.makeText(mContext, "协议签署失败", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(Object o) {
                // The success toast tells the user to wait for review, and the list screen is then
                // reopened.
                Toast.makeText(mContext, "协议签署成功,请耐心等待审核", Toast.LENGTH_SHORT).show();
                openListActivity();

            }
        });
    }

    /**
     * 弹出dialog确认是否同步
     */
    public void showSyncDialog() {
        AlertDialogUtils.newInstance(mContext).setOnDismissListener(new AlertDialogUtils.OnDismissListener() {
            @Override
            public void onDismiss(int which) {
                // Only which == 1 fills the fields. Any other dismissal leaves what the user has
                // typed.
                if (which == 1) {
                    fillBaseInfo();
                }
            }
        }).showDialog("从个人协议资料里同步数据", "取消", "确定");
    }

    /**
     * 填充基本信息
     */
    public void fillBaseInfo() {
        // Overwrites whatever the user already typed in each of the five fields.
        accountNumberLayout.setEtContent(baseInfo.bankAccountNumber);
        accountNameLayout.setEtContent(baseInfo.bankAccountUser);
        bankBranchLayout.setEtContent(baseInfo.bankAccountAddress);
        idCardLayout.setEtContent(baseInfo.idCard);
        phoneLayout.setEtContent(baseInfo.bankAccountMobile);
    }


    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_labor_agreement_sign;
    }

    @Override
    public void initData() {
        super.initData();
        agreement = (ElbeNiaListBean) getIntent().getSerializableExtra("ElbeNiaListBean");
    }


    @Override
    public void initView() {
        super.initView();
        accountNumberLayout = findViewById(ViewIds.yys_labor_agreement_bank_account_number);
        accountNameLayout = findViewById(ViewIds.yys_labor_agreement_bank_account_user);
        bankBranchLayout = findViewById(ViewIds.yys_labor_agreement_bank_account_address);
        idCardLayout = findViewById(ViewIds.yys_labor_agreement_id_card);
        phoneLayout = findViewById(ViewIds.yys_labor_agreement_bank_account_mobile);
        syncCheckBox = findViewById(ViewIds.cb_labor_agreement_accept);
        submitButton = findViewById(ViewIds.yys_labor_agreement_btn);
    }

    @Override
    public void setListener() {
        super.setListener();
        // Validation and posting happen on every tap, so repeated taps can send repeated posts.
        submitButton.setOnClickListener(view -> submitData());

    }

    @Override
    public void setViewData() {
        super.setViewData();
        // The base-info request, and therefore the sync dialog, happens each time setViewData
        // runs.
        loadBaseInfo();
    }
}
