/*
 * Lets the user pick an identity in two levels. The first picker offers three categories; choosing
 * one sets the type code 1, 2 or 3 and shows either the role row or the description row. The role
 * row opens a second picker with roles for that category, and choosing the last entry, "其他",
 * reveals the description field. Both pickers draw their entries from one shared list that is
 * refilled before each show. clickFinish posts the role, the description and the type as an
 * InfoIdEvent, then closes.
 */
package com.zensavik.module.my.userInfo;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.tool.organization.pickerView.OptionsPickerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 身份选择--Activity
 */
public class StatusActivity extends BaseSwipeBackActivity {

    /**
     * Picker for the first-level category.
     */
    private OptionsPickerView mAreaPickView;
    private RelativeLayout mIDselect;
    private RelativeLayout mBidLayout;
    private RelativeLayout mOtherLayout;
    private TextView mStudyAbout;
    private TextView mArea2Text;
    private EditText mEditText;
    /**
     * Picker for the second-level role within the chosen category.
     */
    private OptionsPickerView mArea2PickView;
    /**
     * Refilled before either picker is shown. Both selection listeners look up the chosen text in
     * this list by index, so it must hold the entries last loaded for the picker that fired.
     */
    private ArrayList<String> mOptions1Items;
    /**
     * Chosen category text; empty until the first pick.
     */
    private String mStudyAboutStr = "";
    /**
     * Chosen role text; reset to empty whenever the category changes.
     */
    private String mStudyAboutStr2 = "";
    private String mOtherContent = "";
    /**
     * 0 until a category is chosen, then 1, 2 or 3.
     */
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status);
        initView();
        initEvent();
    }

    private void initView() {
        TextView title = (TextView) findViewById(R.id.title_bar_title);
        title.setText("选择身份");
        mIDselect = (RelativeLayout) findViewById(R.id.study_layout);
        mBidLayout = (RelativeLayout) findViewById(R.id.status_layout);
        mOtherLayout = (RelativeLayout) findViewById(R.id.des_layout);
        mAreaPickView = new OptionsPickerView(this);
        mArea2PickView = new OptionsPickerView(this);
        mStudyAbout = (TextView) findViewById(R.id.study_about_tv);
        mArea2Text = (TextView) findViewById(R.id.status_tv);
        mEditText = (EditText) findViewById(R.id.des_tv);
        mOptions1Items = new ArrayList<>();
    }

    private void initEvent() {
        mIDselect.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Refills the three categories on every tap, because showBidAbout may have
                // replaced the list with role names.
                mOptions1Items.clear();
                mOptions1Items.add("研究者相关");
                mOptions1Items.add("申办者相关（含供应商）");
                mOptions1Items.add("其他，请具体描述");
                mAreaPickView.setPicker(mOptions1Items);
                mAreaPickView.setCyclic(false);
                mAreaPickView.show();
            }
        });
        mAreaPickView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // The previous value is kept to detect a change. Picking the same category again
                // keeps the role already chosen.
                String previous = mStudyAboutStr;
                mStudyAboutStr = mOptions1Items.get(options1);
                mStudyAbout.setText(mStudyAboutStr);
                if (!mStudyAboutStr.equals(previous)) {
                    mStudyAboutStr2 = "";
                    mArea2Text.setText("");
                }
                // For example, picking index 2 hides the role row, shows the description row and
                // sets type 3. Picking a category later hides the description row again.
                if (mStudyAboutStr.equals("其他，请具体描述")) {
                    mBidLayout.setVisibility(View.GONE);
                    mOtherLayout.setVisibility(View.VISIBLE);
                    mType = 3;
                } else if (mStudyAboutStr.equals("研究者相关")) {
                    mBidLayout.setVisibility(View.VISIBLE);
                    mOtherLayout.setVisibility(View.GONE);
                    mType = 1;
                } else if (mStudyAboutStr.equals("申办者相关（含供应商）")) {
                    mBidLayout.setVisibility(View.VISIBLE);
                    mOtherLayout.setVisibility(View.GONE);
                    mType = 2;
                }
            }
        });
        mArea2PickView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // At this point the shared list holds the roles showBidAbout loaded for the
                // current category.
                mStudyAboutStr2 = mOptions1Items.get(options1);
                mArea2Text.setText(mStudyAboutStr2);
                // "其他" is the last entry of both role lists and is the only one that shows the
                // description field.
                if (mStudyAboutStr2.equals("其他")) {
                    mOtherLayout.setVisibility(View.VISIBLE);
                } else {
                    mOtherLayout.setVisibility(View.GONE);
                }
            }
        });
        mBidLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showBidAbout();
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the trimmed description up to date for clickFinish.
                mOtherContent = s.toString().trim();
            }
        });

    }

    /**
     * Does nothing when the category is empty or is the third option, so the role picker opens
     * only under the first two categories.
     */
    private void showBidAbout() {
        if (mStudyAboutStr.equals("研究者相关")) {
            mOptions1Items.clear();
            mOptions1Items.add("研究者");
            mOptions1Items.add("研究护士&CRC");
            mOptions1Items.add("伦理&机构");
            mOptions1Items.add("其他");
            mArea2PickView.setPicker(mOptions1Items);
            mArea2PickView.setCyclic(false);
            mArea2PickView.show();
        } else if (mStudyAboutStr.equals("申办者相关（含供应商）")) {
            mOptions1Items.clear();
            mOptions1Items.add("监查员");
            mOptions1Items.add("项目管理");
            mOptions1Items.add("数据统计注册");
            mOptions1Items.add("其他");
            mArea2PickView.setPicker(mOptions1Items);
            mArea2PickView.setCyclic(false);
            mArea2PickView.show();
        }
    }
    public void clickFinish(View v) {
        // Posts even when nothing was chosen, sending empty strings and type 0. The description is
        // sent as last typed, even if its row is now hidden.
        EventBus.getDefault().post(new InfoIdEvent(mStudyAboutStr2, mOtherContent, mType));
        super.finish();
    }
}
