/*
 * Shows one join-group request passed in through the intent and lets the reviewer agree to it or
 * refuse it. onCreate creates the presenter, binds the views, fills them from the intent's bean
 * and only then attaches the listeners, because both later steps use the views found in initView.
 * Agreeing calls the presenter directly, with isLoad blocking repeat taps. Refusing opens
 * RefuseApplyGroupActivity for a result. Either path ends with RESULT_OK so the calling list can
 * reload. Tapping the small card image loads the full-size image into a zoomable overlay, and
 * tapping the overlay hides it again.
 */
package com.zensavik.module.forum.organizationGroup.applyGroup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.forum.OrganizationResponseHandler;
import com.zensavik.module.forum.organizationGroup.applyGroupNotice.ApplyGroupNoticeBean;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

//加入圈子申请验证界面
public class VerifyApplyGroupActivity extends BaseSwipeBackActivity {
    /**
     * Set true in the agree request's onStart and false in its onFinish; doAgree checks it so that
     * tapping again while an operation is in flight sends nothing.
     */
    private boolean isLoad;


    private Button mBtnRefuse;
    private Button mBtnAgree;
    private View mViewLayoutBottom;
    private ApplyGroupPresenter mPresenter;
    /**
     * Read once in setViewData; if the extra is missing it stays null, the labels keep their
     * layout text, and the refuse, agree and card taps all do nothing.
     */
    private ApplyGroupNoticeBean mNoticeBean;


    private TextView mTvName;
    private TextView mTvIdentity;
    private TextView mTvCompany;
    private TextView mTvRemark;
    private ImageView mIvCardImage;
    /**
     * Full-size overlay used for zooming into the card image; it is hidden until the thumbnail is
     * tapped.
     */
    private PhotoView mPhotoView;

    /* 实现 zoom*/
    private PhotoViewAttacher mPhotoViewAttacher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_apply_group);
        // Created before any listener is attached, so doAgree and onStop can always use it.
        mPresenter = new ApplyGroupPresenter(this);
        initView();
        setViewData();
        setListener();
    }

    private void initView() {
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvIdentity = (TextView) findViewById(R.id.tv_identity);
        mTvCompany = (TextView) findViewById(R.id.tv_company);
        mTvRemark = (TextView) findViewById(R.id.tv_remark);
        mIvCardImage = (ImageView) findViewById(R.id.iv_card_image);
        mBtnRefuse = (Button) findViewById(R.id.btn_refuse);
        mBtnAgree = (Button) findViewById(R.id.btn_agree);
        mViewLayoutBottom = findViewById(R.id.ll_layout_bottom);
        mPhotoView = (PhotoView) findViewById(R.id.pv_photoView);
        // The attacher is created once here and reused; after each new image load the card
        // callback only has to call update on it.
        mPhotoViewAttacher = new PhotoViewAttacher(mPhotoView);
    }

    private void setViewData() {
        // The key must match the one ApplyGroupNoticeActivity writes; getSerializableExtra returns
        // null when the key is absent.
        mNoticeBean = (ApplyGroupNoticeBean) getIntent().
                getSerializableExtra("AKEY_APPLY_GROUP_NOTICE_OBJECT");
        if (mNoticeBean != null) {
            mTvName.setText(mNoticeBean.name);
            mTvIdentity.setText(mNoticeBean.identity);
            mTvCompany.setText(mNoticeBean.company);
            mTvRemark.setText(mNoticeBean.remark);
            String imageUrl = mNoticeBean.img_url;
            if (!TextUtils.isEmpty(imageUrl)) {
                // The loading dialog opens only when there is an image to fetch, and both Picasso
                // callbacks hide it, so it closes whether the load succeeds or fails.
                LoadingDialog.showLoding(this);
                // Only this local copy is cropped to 100 by 100; the bean keeps the full URL,
                // which the zoom overlay loads later.
                imageUrl = Tool.cropImageUrl(100, 100, imageUrl);
                Picasso.with(this).load(imageUrl).into(mIvCardImage, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.hidden();
                            }
                        });
                    }

                    @Override
                    public void onError() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.hidden();
                            }
                        });
                    }
                });
            }
            //显示底部同意或者拒绝
            if (mNoticeBean.notice_group == 1 && mNoticeBean.status != 2) {
                // The buttons show only when notice_group is 1 and status is not 2. For example,
                // notice_group 1 with status 3 still shows them, while notice_group 0 hides them
                // whatever the status.
                mViewLayoutBottom.setVisibility(View.VISIBLE);
            } else {
                //无需审核或已同意
                mViewLayoutBottom.setVisibility(View.GONE);
            }
        }
    }

    //拒绝
    private void doRefuse() {
        if (mNoticeBean != null) {
            Intent intent = new Intent(this, RefuseApplyGroupActivity.class);
            // The refuse screen gets just the request id; its outcome comes back through
            // onActivityResult under request code 4361.
            intent.putExtra("AKEY_USER_GROUP_REQUEST_ID", mNoticeBean.user_group_request_id);
            startActivityForResult(intent, 4361);
        }
    }

    private void doAgree() {
        if (mNoticeBean != null && !isLoad) {
            // Sends the request id with operation value 2 and an empty third argument; the handler
            // callbacks drive the busy flag, the dialog and the outcome.
            mPresenter.onApplyGroupOperate(mNoticeBean.user_group_request_id, 2, "",
                    new OrganizationResponseHandler() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            // The flag is set here, not before the call, so the repeat-tap guard
                            // depends on the presenter calling onStart.
                            isLoad = true;
                            LoadingDialog.showLoding(VerifyApplyGroupActivity.this);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            isLoad = false;
                            LoadingDialog.hidden();
                        }

                        @Override
                        public void onApplyGroupOperateSuccess(String result, IMessage msg) {
                            super.onApplyGroupOperateSuccess(result, msg);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Clears any HUD still showing, on the UI thread, before this
                                    // response is reported.
                                    ProgressHUD.hidden();
                                }
                            });

                            // A nonzero code shows the server's message and keeps the screen open
                            // for another try. Code 0 sets RESULT_OK, posts ApplyGroupEvent on the
                            // default EventBus for its subscribers, and closes the screen.
                            if (msg.code != 0) {
                                ProgressHUD.show(VerifyApplyGroupActivity.this,msg.message);
                            } else {
                                setResult(Activity.RESULT_OK);
                                EventBus.getDefault().post(new ApplyGroupEvent());
                                finish();
                            }
                        }
                    });
        }
    }

    private void setListener() {
        mBtnRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doRefuse();
            }
        });
        mBtnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doAgree();
            }
        });

        mIvCardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loads the uncropped img_url, not the 100 by 100 thumbnail URL.
                if (mNoticeBean != null && !TextUtils.isEmpty(mNoticeBean.img_url)) {
                    mPhotoView.setVisibility(View.VISIBLE);
                    Picasso.with(VerifyApplyGroupActivity.this).
                            load(mNoticeBean.img_url).into(mPhotoView, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            //刷新缩放支持
                            mPhotoViewAttacher.update();
                        }

                        @Override
                        public void onError() {

                        }
                    });
                }
            }
        });

        //隐藏图片
        mPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides the overlay; the next thumbnail tap makes Picasso load the image into
                // it again.
                v.setVisibility(View.GONE);
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops pending presenter requests once the screen is no longer visible.
        mPresenter.cancelRequest();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes a successful refusal on to the list screen as RESULT_OK and closes. A refusal
        // screen that returns any other result leaves this screen open.
        if (Activity.RESULT_OK == resultCode && 4361 == requestCode) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
