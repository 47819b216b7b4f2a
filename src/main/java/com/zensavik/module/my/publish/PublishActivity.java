/*
 * Lets the user pick one of five demand categories and submit an email address for it. Each
 * category button calls publish, which records that category's type string and shows only the
 * matching marker layout. sendPublish then validates the email and the chosen type before handing
 * both to the presenter, whose callbacks show a loading dialog and the result message. The marker
 * layouts in mRlList are indexed in the same order that publish uses.
 */
package com.zensavik.module.my.publish;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;

import java.util.ArrayList;
import java.util.List;

public class PublishActivity extends BaseSwipeBackActivity{
    private RelativeLayout mRecruit;
    private RelativeLayout mjob;
    private RelativeLayout mTrain;
    private RelativeLayout mActivity;
    private RelativeLayout mDraft;
    private EditText mEmailText;
    private PublishPresenter mPresenter;
    /**
     * Order is fixed in initView: recruit, job, train, activity and draft at indexes 0 to 4, which
     * the i values in publish refer to.
     */
    private List<RelativeLayout> mRlList;
    private RadioButton mBtRecruit;
    private RadioButton mBtJob;
    private RadioButton mBtTrain;
    private RadioButton mBtActivity;
    private RadioButton mBtDraft;
    /**
     * Category sent to the server. It keeps its initial value until publish assigns one of its
     * category strings, which is how sendPublish detects that no category was chosen.
     */
    private String type="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        initView();
    }
    private void initView()
    {
        TextView titleBarText = (TextView) findViewById(R.id.title_bar_title);
        titleBarText.setText("发布需求");
        mRlList=new ArrayList<>();
        mEmailText=(EditText)findViewById(R.id.et_email);
        mPresenter=new PublishPresenter(this);
        mRecruit=(RelativeLayout)findViewById(R.id.rl_recruit);
        mjob=(RelativeLayout)findViewById(R.id.rl_job);
        mTrain=(RelativeLayout)findViewById(R.id.rl_train);
        mActivity=(RelativeLayout)findViewById(R.id.rl_activity);
        mDraft=(RelativeLayout)findViewById(R.id.rl_draft);

        mBtRecruit=(RadioButton)findViewById(R.id.pub_recruit);
        mBtJob=(RadioButton)findViewById(R.id.pub_job);
        mBtTrain=(RadioButton)findViewById(R.id.pub_train);
        mBtActivity=(RadioButton)findViewById(R.id.pub_activity);
        mBtDraft=(RadioButton)findViewById(R.id.pub_draft);

        mRlList.add(mRecruit);
        mRlList.add(mjob);
        mRlList.add(mTrain);
        mRlList.add(mActivity);
        mRlList.add(mDraft);

    }
    /**
     * Click handler for the category buttons. Several buttons share one type string: recruit and
     * activity map to "activity", job and draft to "article", and train to "train".
     */
    public void publish(View view)
    {
        // An unknown view keeps i at 0 and leaves type unchanged, so the recruit marker is shown.
        int i=0;
        switch (view.getId())
        {
            case R.id.pub_recruit:
                i=0;
                type="activity";
                break;
            case R.id.pub_job:
                i=1;
                type="article";
                break;
            case R.id.pub_activity:
                i=3;
                type="activity";
                break;
            case R.id.pub_draft:
                i=4;
                type="article";
                break;
            case R.id.pub_train:
                i=2;
                type="train";
                break;
            default:
                break;
        }
        // INVISIBLE, unlike GONE, keeps each hidden marker's layout space, so the surrounding
        // layout does not shift when the selection changes.
        for(int j=0;j<mRlList.size();j++)
        {
            if(j==i)
            {
                mRlList.get(j).setVisibility(View.VISIBLE);
            }
            else
            {
                mRlList.get(j).setVisibility(View.INVISIBLE);
            }
        }

    }
    public void sendPublish(View view)
    {
        // Checks run in order: blank email, then no category, then email format; only the message
        // of the first failing check is shown.
        if(TextUtils.isEmpty(mEmailText.getText().toString().trim()))
        {
            ProgressHUD.show(this,"请填写邮箱");
        }
        else if(type=="")
        {
            ProgressHUD.show(this,"请选择需求类别");
        }
        else {

            // The trimmed text is both validated and sent, so surrounding spaces never reach the
            // server.
            boolean flag= Tool.checkEmail(mEmailText.getText().toString().trim());
            if(!flag)
            {
                ProgressHUD.show(this,"你输入的邮箱有误");
            }else {
                mPresenter.sendPublish(mEmailText.getText().toString().trim(), type, new CommonResponseHandler() {
                    @Override
                    public void onStart() {
                        // The dialog is closed in onSuccess or onFailure; onFinish does not hide
                        // it.
                        LoadingDialog.showLoding(PublishActivity.this);
                    }

                    @Override
                    public void onSuccess(IMessage msg) {
                        LoadingDialog.hidden();
                        // A non-zero code is reported with the server's message, and zero with the
                        // success text.
                        if (msg.code != 0) {
                            ProgressHUD.show(PublishActivity.this, msg.message);
                        } else {
                            ProgressHUD.show(PublishActivity.this, "发送成功");
                        }
                    }

                    @Override
                    public void onFailure() {
                        LoadingDialog.hidden();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });

            }
        }

    }

    /**
     * Takes a View to match Android's click-callback form; it just finishes the activity.
     */
    public void clickFinish(View v){
        super.finish();
    }
}
