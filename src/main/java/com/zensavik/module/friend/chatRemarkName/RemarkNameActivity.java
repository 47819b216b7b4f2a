/*
 * Lets the user edit the remark name shown for one chat contact and stores it on the device. The
 * contact id and the current remark arrive as intent extras. A text watcher tints the header's
 * right-hand action by whether the field is empty, and tapping that action saves. Saving rewrites
 * the remark list held in Hawk, returns the new remark as the activity result, and posts a
 * RemarkEvent so open lists can redraw.
 */
package com.zensavik.module.friend.chatRemarkName;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.Global;
import com.zensavik.util.ToastUtils;
import com.zensavik.view.HeadView;
import com.orhanobut.hawk.Hawk;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RemarkNameActivity extends BaseSwipeBackActivity {
    private HeadView mHeadView;
    private EditText mEtRemark;
    /**
     * mEasemobUser identifies the contact being renamed; mRemarkName is the starting value passed
     * in by the caller.
     */
    private String mEasemobUser,mRemarkName;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remark_name);
        mHeadView = (HeadView) findViewById(R.id.hv_head);
        mEtRemark = (EditText) findViewById(R.id.et_remark_name);
       init();
    }



    private void init() {
        // Either extra may be absent; a missing remark leaves the field empty and the action
        // tinted as having nothing to save.
        mEasemobUser = getIntent().getStringExtra("easemob_user");
        mRemarkName = getIntent().getStringExtra("AKEY_REMARK_NAME");

        mEtRemark.setText(mRemarkName);
        // Tinted once up front, because the watcher only fires on later edits.
        setTextColor(mEtRemark.getText().toString().trim());

        mEtRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Trimming means a field holding only spaces counts as empty.
                setTextColor(s.toString().trim());

            }
        });
        mHeadView.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so surrounding whitespace is never stored; updateRemarkName does the
                // emptiness check.
                String text = mEtRemark.getText().toString().trim();
                updateRemarkName(text);
            }
        });
    }

    /**
     * Validates, then upserts one remark keyed by the pair of logged-in user_id and contact in the
     * Hawk list. Empty text or no logged-in user only shows a toast and changes nothing.
     */
    private void updateRemarkName(String text) {
        if (TextUtils.isEmpty(text)){
            ToastUtils.show(RemarkNameActivity.this, "请输入备注信息");

        }else if(Global.user==null){
            ToastUtils.show(RemarkNameActivity.this, "请重新登录");
        }else{
            // Hawk returns the given default, null here, when nothing has been saved yet, so the
            // first save starts from a new list.
            List<RemarkNameBean> nameBeans = Hawk.get("PKEY_REMARK_NAME_LIST",null);
            if (nameBeans==null){
                nameBeans=new ArrayList<>();
            }
            // Stays true until an entry for this user and contact is found; the loop does not stop
            // at the first match, so every matching entry gets the new name.
            boolean isRemark= true;
            for (int i = 0; i < nameBeans.size(); i++) {
                // TextUtils.equals treats two nulls as equal, so an entry stored without a contact
                // id matches when the extra is also missing.
                if (Global.user.user_id.equals(nameBeans.get(i).user_id)
                        &&TextUtils.equals(nameBeans.get(i).easemob_user, mEasemobUser)){
                    nameBeans.get(i).remark_name = text;
                    isRemark=false;
                }
            }

            // Example: the list holds (u1, c1, "A") and user u1 renames c2; nothing matches, so
            // (u1, c2, text) is appended, whereas renaming c1 edits "A" in place.
            if (isRemark){
                RemarkNameBean bean = new RemarkNameBean(Global.user.user_id, mEasemobUser, text);
                nameBeans.add(bean);
            }
            // The whole list is written back; Hawk.put reports whether storing succeeded, and on
            // failure the screen stays open with the edited text.
            boolean isSave = Hawk.put("PKEY_REMARK_NAME_LIST", nameBeans);

            if (isSave){
                ToastUtils.show(RemarkNameActivity.this, "修改成功");
                Intent intent = new Intent();
                // The caller gets the new remark from this extra without reading storage.
                intent.putExtra("AKEY_CHAT_REMARK_NAME", text);
                setResult(RESULT_OK, intent);
                finish();
                // finish() only schedules the close, so this post still reaches subscribers such
                // as the friend list.
                EventBus.getDefault().post(new RemarkEvent());
            }else{
                ToastUtils.show(RemarkNameActivity.this, "修改失败");
            }
        }




    }

    /**
     * Light grey means there is nothing to save, darker grey once text is present; only the colour
     * changes, and updateRemarkName still rejects empty input.
     */
    private void setTextColor(String string) {
        if (TextUtils.isEmpty(string)){
            mHeadView.setRightTextColor(Color.parseColor("#CCCCCC"));
        }else{
            mHeadView.setRightTextColor(Color.parseColor("#666666"));
        }
    }

}
