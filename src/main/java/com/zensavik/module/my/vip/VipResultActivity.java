/*
 * Shows the identification status passed in the intent, with matching text, an optional preview of
 * the submitted image and a link to submit again. vip_status values 0 to 3 pick the labels; any
 * other value, including the -1 default, leaves the layout's own text.
 */
package com.zensavik.module.my.vip;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.Global;
import com.zensavik.util.Tool;
import com.squareup.picasso.Picasso;

public class VipResultActivity extends BaseSwipeBackActivity {
    private TextView mTvResult, mTvAgain, mTvDesc;
    private ImageView mImageView;
    private int mStatus;
    private String mImgUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_result);
        mStatus = getIntent().getIntExtra("vip_status", -1);
        // getStringExtra returns null when the extra is absent, which the check below handles.
        mImgUrl = getIntent().getStringExtra("img_url");
        TextView tvTitle = (TextView) findViewById(R.id.title_bar_title);
        tvTitle.setText("认证状态");
        mImageView = (ImageView) findViewById(R.id.image_view);
        mTvResult = (TextView) findViewById(R.id.tv_status);
        mTvAgain = (TextView) findViewById(R.id.tv_again);
        mTvDesc = (TextView) findViewById(R.id.status_desc);
        if (mStatus == 0) {
            mTvResult.setText("未认证");
            mTvDesc.setText("");
        } else if (mStatus == 1) {
            mTvResult.setText("认证中");
            mTvDesc.setText("我们的工作人员将在1个工作日内完成您的认证审核");
        } else if (mStatus == 2) {
            mTvResult.setText("已认证");
            // The resubmit link is made visible only for status 2 and 3.
            mTvAgain.setVisibility(View.VISIBLE);
            mTvDesc.setText("认证成功！如若有需要更改认证，请重新提交");
        } else if (mStatus == 3) {
            mTvResult.setText("未通过");
            mTvAgain.setVisibility(View.VISIBLE);
            // For status 3 the user's remark is shown when present, otherwise a generic rejection
            // message; with no signed-in user the description is left as it was.
            if (Global.user != null) {
                mTvDesc.setText(Global.user.identification_remark);

                if (TextUtils.isEmpty(Global.user.identification_remark)) {
                    mTvDesc.setText("对不起，您的审核未通过，请上传您的相关证件，重新认证！");
                } else {
                    mTvDesc.setText(Global.user.identification_remark);
                }

            }
        }
        if (mImgUrl != null && !mImgUrl.equals("")) {
            // The URL and 270 by 270 pass through Tool.cropImageUrl before Picasso loads it, with
            // placeholder0 shown until then.
            String url = Tool.cropImageUrl(270, 270, mImgUrl);
            Picasso.with(VipResultActivity.this)
                    .load(url)
                    .placeholder(R.mipmap.placeholder0)
                    .into(mImageView);

        }
        mTvAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a new submission screen; this result screen stays on the back stack
                // because it is not finished.
                Intent intent = new Intent(VipResultActivity.this, IdentificationActivity.class);
                startActivity(intent);
            }
        });

    }

    public void clickFinish(View view) {
        super.finish();
    }
}
