/*
 * Screen for creating a research contact and, on request, copying it into the device's address
 * book. Pressing save runs doSave, which checks the phone rows from ContactAddItemAdapter, then
 * the name, organization and email, and posts the form through
 * ResearchContactPresenter.onResearchContact. Alongside the request it keeps a ContactBean of the
 * same data. On a zero message code it sets RESULT_OK and offers to sync, and accepting looks up a
 * device contact by name and runs MyTask, which writes in the background and merges only new
 * numbers into a match. The save button stays disabled while a request is pending.
 */
package com.zensavik.module.researchContact.contactAdd;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.researchContact.ResearchContactPresenter;
import com.zensavik.module.researchContact.ResearchContactResponseHandler;
import com.zensavik.module.researchContact.contactList.ResearchContactBean;
import com.zensavik.module.researchContact.utils.ContactBean;
import com.zensavik.module.researchContact.utils.EmailBean;
import com.zensavik.module.researchContact.utils.PhoneBean;
import com.zensavik.module.researchContact.utils.PhoneContactUtils;
import com.zensavik.module.tool.organization.pickerView.OptionsPickerView;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.zensavik.view.CommonPromptDialog;
import com.zensavik.view.LinearLayoutForListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ContactAddActivity extends BaseSwipeBackActivity {
    private TextView mTvSave;
    private EditText mEtName, mEtEmail, mEtProject, mEtOrganization, mEtRemark;
    /**
     * This field is never reassigned in this class, so every save sends research_contact_id 0.
     */
    private int mResearchContactId = 0;
    private TextView mTvIdentity;
    private View mAddMobileLayout;
    private LinearLayoutForListView mLayoutMobileContent;
    private ContactAddItemAdapter mAdapter;
    private ResearchContactPresenter mPresenter;
    /**
     * Holds the identity options for the picker; doSave declares a local with the same name that
     * hides this field.
     */
    private ArrayList<String> mItems = new ArrayList<>();
    private OptionsPickerView mAreaPickView;
    private String mOrganization;
    /**
     * Built in doSave just before the request and read later by showDialog and MyTask; MyTask may
     * replace its phone list.
     */
    private ContactBean mContactBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_add);
        mPresenter = new ResearchContactPresenter(this);
        setUpView();
        setListener();
    }

    private void setUpView(){
        mTvSave = (TextView) findViewById(R.id.tv_title_right);
        mEtName = (EditText) findViewById(R.id.et_name);
        mEtEmail = (EditText) findViewById(R.id.et_email);
        mEtOrganization = (EditText) findViewById(R.id.et_organization);
        mEtProject = (EditText) findViewById(R.id.et_project);
        mTvIdentity = (TextView) findViewById(R.id.tv_identity);
        mEtRemark = (EditText) findViewById(R.id.et_remark);
        mAddMobileLayout = findViewById(R.id.ll_add_mobile);
        mLayoutMobileContent = (LinearLayoutForListView) findViewById(R.id.layout_mobile_content);
        initPickView();
        // The organization comes from the launching intent; when the extra is absent,
        // setText(null) leaves the field empty.
        mOrganization = getIntent().getStringExtra("AKEY_RESEARCH_CONTACT_ORGANIZATION");
        mEtOrganization.setText(mOrganization);
        mAdapter = new ContactAddItemAdapter(this);
        mLayoutMobileContent.setAdapter(mAdapter);
        // One empty row is added so the form starts with a phone input; tapping mAddMobileLayout
        // appends more.
        mAdapter.addItem("");
        mLayoutMobileContent.notifyDataSetChanged();
    }

    private void initPickView(){
        mAreaPickView = new OptionsPickerView<String>(this);
        mItems.addAll(Arrays.asList(getResources().getStringArray(R.array.array_contact_edit_identity)));
        mAreaPickView.setPicker(mItems);
        mAreaPickView.setCyclic(false);
        mAreaPickView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 indexes mItems in string-array order, so the label shows the chosen
                // entry.
                mTvIdentity.setText(mItems.get(options1));
            }
        });
    }

    private void doSave(){
        String name = mEtName.getText().toString().trim();
        String email = mEtEmail.getText().toString().trim();
        String project = mEtProject.getText().toString().trim();
        String organization = mEtOrganization.getText().toString().trim();
        String identity = mTvIdentity.getText().toString().trim();
        String remark = mEtRemark.getText().toString().trim();
        HashMap<String, String> params = new HashMap<>();
        // 添加联系人时填写的电话列表（一个或多个）
        List<String> mItems = mAdapter.getItems();
        List<PhoneBean> phoneBeans = new ArrayList<>();
        if (mItems != null && !mItems.isEmpty()) {
            boolean isAdd = true;
            StringBuffer buffer = new StringBuffer();
            // Blank rows are skipped, and any non-blank row that is not exactly 11 characters
            // aborts the whole save. Valid rows A and B with a blank row between produce contact
            // "A-B" and two PhoneBeans.
            for (int i = 0; i < mItems.size(); i++) {
                String mobile = mItems.get(i);
                if (!TextUtils.isEmpty(mobile)) {
                    if (mobile.length() != 11) {
                        isAdd = false;
                        break;
                    } else {
                        phoneBeans.add(new PhoneBean(mobile));
                        if (buffer.length() > 0) {
                            buffer.append("-");
                        }
                        buffer.append(mobile);
                    }
                }
            }
            // The phone check runs before the name and organization checks, so a bad number is
            // reported first and nothing is sent.
            if (!isAdd) {
                ProgressHUD.show(this, "请检查电话");
                return;
            }
            // When every row is blank, no "contact" field is sent.
            if (!TextUtils.isEmpty(buffer)) {
                params.put("contact", buffer.toString());
            }
        }

        // Name, then organization, are required; a missing one shows its prompt and sends nothing.
        if(TextUtils.isEmpty(name)){
            ProgressHUD.show(this, "请添加姓名");
        }else if(TextUtils.isEmpty(organization)){
            ProgressHUD.show(this, "请添加公司/医院");
        }else{
            if(!TextUtils.isEmpty(project)){
                params.put("project", project);
            }
            List<EmailBean> emailBeans = new ArrayList<>();
            // The email is optional, but when present it must pass Tool.checkEmail; otherwise the
            // save stops even though some params are already filled.
            if(!TextUtils.isEmpty(email)){
                if(Tool.checkEmail(email)){
                    params.put("email", email);
                    emailBeans.add(new EmailBean(email));
                }else{
                    ProgressHUD.show(this, "请检查邮箱");
                    return;
                }
            }
            params.put("organization", organization);
            params.put("research_contact_id", String.valueOf(mResearchContactId));
            params.put("name", name);
            if(!TextUtils.isEmpty(identity)){
                params.put("identity", identity);
            }
            if(!TextUtils.isEmpty(remark)){
                params.put("remark", remark);
            }
            // The bean holds only the validated phones and email, so a later sync writes exactly
            // what was sent.
            mContactBean = new ContactBean(name, phoneBeans, emailBeans);
            mPresenter.onResearchContact(params, new ResearchContactResponseHandler(){
                @Override
                public void onStart() {
                    super.onStart();
                    // Disabling save from onStart until onFinish stops a second tap from sending a
                    // duplicate while the first request is pending.
                    mTvSave.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    mTvSave.setEnabled(true);
                }

                @Override
                public void onResearchContactSuccess(ResearchContactBean contactBean, IMessage msg) {
                    super.onResearchContactSuccess(contactBean, msg);
                    // A nonzero code shows the server's message and counts as not saved; only code
                    // 0 goes on.
                    if(msg.code != 0){
                        ProgressHUD.show(ContactAddActivity.this, msg.message);
                    }else{
                        // The result is set before the dialog, so the caller gets RESULT_OK even
                        // if the user declines the sync and the screen finishes.
                        setResult(RESULT_OK);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showDialog();
                            }
                        });
                    }
                }
            });
        }
    }
    private void setListener() {
        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tool.closeKeybord(mEtEmail, ContactAddActivity.this);
                doSave();
            }
        });
        findViewById(R.id.iv_head_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.rl_identity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tool.closeKeybord(mEtEmail, ContactAddActivity.this);
                // Opens the picker only when the identity array loaded entries.
                if (mItems != null && !mItems.isEmpty()) {
                    mAreaPickView.show();
                }
            }
        });
        mAddMobileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap appends another empty phone row, and notifyDataSetChanged redraws the
                // custom list layout.
                mAdapter.addItem("");
                mLayoutMobileContent.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen calls the presenter's cancelRequest and hides the keyboard.
        mPresenter.cancelRequest();
        Tool.closeKeybord(mEtEmail, ContactAddActivity.this);
    }


    private void showDialog() {
        CommonPromptDialog.builder(ContactAddActivity.this, "添加成功！", "是否同步添加到手机通讯录？")
                .setNegativeListener("否", new CommonPromptDialog.OnNegativeListener() {
                    @Override
                    public void onClick(CommonPromptDialog dialog) {
                        finish();
                    }
                })
                .setPositiveListener("是", new CommonPromptDialog.OnPositiveListener() {
                    @Override
                    public void onClick(CommonPromptDialog dialog) {
                        // The device contact is matched by name only, and its raw id is looked up
                        // on the UI thread before the background task starts.
                        String contact_id = PhoneContactUtils.getRawId(ContactAddActivity.this, mContactBean.getName());
                        MyTask myTask = new MyTask(contact_id);
                        myTask.execute();
                    }
                })
                .show();
    }

    /**
     * Writes mContactBean to the device contacts off the UI thread; the Integer type parameters
     * are unused, and execute is called with no arguments.
     */
    private class MyTask extends AsyncTask<Integer, Integer, Void> {
        private String contact_id;
        public MyTask(String contact_id){
            this.contact_id = contact_id;
        }
        @Override
        protected Void doInBackground(Integer... params) {
            // With no name match, the contact is added as new, with -1 as the id argument.
            if (TextUtils.isEmpty(contact_id)) {
                PhoneContactUtils.addContacts(ContactAddActivity.this, mContactBean, -1);
            } else {
                List<PhoneBean> phoneBeans = PhoneContactUtils.getContactPhoneList(ContactAddActivity.this, contact_id);
                // Numbers already on the matched contact are dropped by exact string equality.
                // Example: saved phones [A, B] and existing [B] leave only [A] to add. If the
                // match has no numbers, all phones are kept.
                if (!phoneBeans.isEmpty()) {
                    List<PhoneBean> tempList = new ArrayList<>();
                    for (PhoneBean bean : mContactBean.getPhones()) {
                        boolean isAdd = true;
                        for (int i = 0; i < phoneBeans.size(); i++) {
                            if (bean.getNumber().equals(phoneBeans.get(i).getNumber())) {
                                isAdd = false;
                                break;
                            }
                        }
                        if (isAdd) {
                            tempList.add(bean);
                        }
                    }
                    mContactBean.setPhones(tempList);
                }
                // The matched id string is parsed to an int for addContacts.
                PhoneContactUtils.addContacts(ContactAddActivity.this, mContactBean, Integer.parseInt(contact_id));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The confirmation appears only while the view field is still set. It can't be
            // cancelled, and its positive button closes the screen.
            if(mEtRemark != null){
                CommonPromptDialog dialog = CommonPromptDialog.builder(mContext, "成功保存到本地通讯录")
                        .setPositiveListener(new CommonPromptDialog.OnPositiveListener() {
                            @Override
                            public void onClick(CommonPromptDialog dialog) {
                                finish();
                            }
                        });
                dialog.setCancelable(false);
                dialog.show();
            }
        }
    }
}
