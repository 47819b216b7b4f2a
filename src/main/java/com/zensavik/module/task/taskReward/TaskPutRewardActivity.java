/*
 * Builds a screen for posting a paid question. The user enters a title and details, picks a
 * location, attaches uploaded images and chooses a reward, closing time and answer count; the form
 * is then posted and the returned order starts a WeChat Pay payment. The radio buttons write
 * taskMoney, taskEndTime and taskNumber through one shared listener, while the location arrives as
 * a TaskFilterEvent and the payment outcome as a WxPayEvent over EventBus. Each image comes from
 * the camera or the gallery, is scaled, shown as a preview and uploaded at once, and the server's
 * ImageBean is kept for the final JSON image field. The isLoading flag is set and cleared by the
 * request callbacks, and while any request runs it blocks adding or deleting images and a second
 * post.
 */
package com.zensavik.module.task.taskReward;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baoyz.actionsheet.ActionSheet;
import com.google.gson.Gson;
import com.zensavik.dia.R;
import com.zensavik.dia.wxapi.WxPayEvent;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonPresenter;
import com.zensavik.module.common.ImageBean;
import com.zensavik.module.common.ResponseCallBack;
import com.zensavik.module.shareCommon.weixinshare.WeiXinApi;
import com.zensavik.module.task.TaskFilterEvent;
import com.zensavik.module.task.TaskPresenter;
import com.zensavik.module.task.selectCity.SelectProvinceActivity;
import com.zensavik.module.task.view.FilterBean;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.zensavik.view.CommonPromptDialog;
import com.zensavik.view.TextHeadView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 问答-发布问题
 */
public class TaskPutRewardActivity extends BaseSwipeBackActivity {
    private TextHeadView mTextHeadView;
    private TextView mTvRemark, mTvLocalArea;
    private GridView mGridView;
    private EditText mEtTitle, mEtContent;

    private RadioButton mRbOneYuan, mRbFiveYuan, mRbTenYuan, mRbFifteenYuan, //问题悬赏
            mRbOneDay, mRbTwoDay, mRbThreeDay,//问题关闭时间
            mRbOnePeople, mRbTwoPeople, mRbThreePeople;//答案名额
    private CheckBox mCbClose;
    private UploadImageAdapter mImageAdapter;

    private CommonPresenter mCommonPresenter;
    private TaskPresenter mTaskPresenter;
    private WeiXinApi mWeiXinApi;
    /**
     * Server results of successful uploads, in the same order as their previews in mImageAdapter;
     * serialized to JSON as the image parameter.
     */
    private List<ImageBean> mBeanList = new ArrayList<>();
    /**
     * Adapter slot whose upload is in flight, or -1 when none; the upload callbacks read it to
     * reach that slot's progress bar and to remove a failed preview.
     */
    private int mUpdatePosition = -1;

    /**
     * Last location received through a TaskFilterEvent; while it is null, city_id is sent as 0.
     */
    private FilterBean filterBean;
    /**
     * Selected reward, close time and answer count; 0 means nothing has been chosen yet, and
     * doCommit refuses to post.
     */
    private int taskMoney = 0;
    private int taskEndTime = 0;
    private int taskNumber = 0;

    /**
     * True from a request's onStart to its onFinish, for image uploads and the post alike.
     */
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The camera URI is restored first because the camera app may outlive a recreation of this
        // activity, and onActivityResult then needs that path.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_put_reward);
        if (savedInstanceState != null) {
            mImageCaptureUri = savedInstanceState.getParcelable("image_capture_uri");
        }
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mCommonPresenter = new CommonPresenter(this);
        mTaskPresenter = new TaskPresenter(this);
        mWeiXinApi = new WeiXinApi(this);
        initView();
        setListener();
    }

    private void initView() {
        mTextHeadView = (TextHeadView) findViewById(R.id.hv_head);
        mTvRemark = (TextView) findViewById(R.id.tv_task_remark);
        String idCodeStr = getString(R.string.task_put_reward_remark);
        //设置imageSpan
        ImageSpan imageSpan = new ImageSpan(this, R.mipmap.icon_task_tx, ImageSpan.ALIGN_BASELINE);
        SpannableString spanString = new SpannableString(idCodeStr);
        // Replaces the first character of the remark text with the icon, aligned to the text
        // baseline.
        spanString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mTvRemark.setText(spanString);
        mTvLocalArea = (TextView) findViewById(R.id.tv_local_area);
        mEtTitle = (EditText) findViewById(R.id.et_title);
        mEtContent = (EditText) findViewById(R.id.et_content);
        mGridView = (GridView) findViewById(R.id.gv_gird);
        // The adapter holds the preview bitmaps and the per-slot progress bars that the upload
        // callbacks toggle.
        mImageAdapter = new UploadImageAdapter(this);
        mGridView.setAdapter(mImageAdapter);
        mRbOneYuan = (RadioButton) findViewById(R.id.rb_one_yuan);
        mRbFiveYuan = (RadioButton) findViewById(R.id.rb_five_yuan);
        mRbTenYuan = (RadioButton) findViewById(R.id.rb_ten_yuan);
        mRbFifteenYuan = (RadioButton) findViewById(R.id.rb_fifteen_yuan);
        mRbOneDay = (RadioButton) findViewById(R.id.rb_one_day);
        mRbTwoDay = (RadioButton) findViewById(R.id.rb_two_day);
        mRbThreeDay = (RadioButton) findViewById(R.id.rb_three_day);
        mRbOnePeople = (RadioButton) findViewById(R.id.rb_one_people);
        mRbTwoPeople = (RadioButton) findViewById(R.id.rb_two_people);
        mRbThreePeople = (RadioButton) findViewById(R.id.rb_three_people);
        mCbClose = (CheckBox) findViewById(R.id.cb_close);
    }

    private void setListener() {
        mTvLocalArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started without a request code, so this screen learns of a location only through
                // the TaskFilterEvent handler.
                Intent intent = new Intent(mContext, SelectProvinceActivity.class);
                startActivity(intent);
            }
        });

        mImageAdapter.setOnUpLoadListener(new UploadImageAdapter.OnUpLoadListener() {
            @Override
            public void onUpLoad(int position) {
                // While a request runs, only a prompt is shown. Otherwise the tapped slot is
                // recorded and a sheet offers the camera (index 0) or the gallery (index 1) to
                // mActionSheetListener.
                if (isLoading) {
                    ProgressHUD.show(mContext, "\u56fe\u7247\u8fd8\u672a\u4e0a\u4f20\u5b8c\u6210...");
                } else {
                    mUpdatePosition = position;
                    ActionSheet.createBuilder(mContext, getSupportFragmentManager()).setCancelButtonTitle("\u53d6\u6d88").setOtherButtonTitles("\u62cd\u7167", "\u4ece\u76f8\u518c\u9009\u62e9").setCancelableOnTouchOutside(true).setListener(mActionSheetListener).show();
                }
            }
        });

        mImageAdapter.setOnImageDeleteListener(new UploadImageAdapter.OnImageDeleteListener() {
            @Override
            public void onDeleteImage(int position) {
                if (isLoading) {
                    ProgressHUD.show(mContext, "\u56fe\u7247\u8fd8\u672a\u4e0a\u4f20\u5b8c\u6210...");
                    return;
                }
                // Removes the uploaded bean and the preview at the same position, which relies on
                // both lists sharing order. Beans are added only on successful upload and failed
                // previews are removed, so deleting slot 1, for example, drops the second uploaded
                // image from the post.
                mBeanList.remove(mBeanList.get(position));
                mImageAdapter.removeData(mImageAdapter.getItem(position));
            }
        });

        // The header's right-hand text acts as the submit button.
        mTextHeadView.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doCommit();
            }
        });

        // One listener serves all ten buttons and tells them apart by view id.
        mRbOneYuan.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mRbFiveYuan.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mRbTenYuan.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mRbFifteenYuan.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mRbOneDay.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mRbTwoDay.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mRbThreeDay.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mRbOnePeople.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mRbTwoPeople.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mRbThreePeople.setOnCheckedChangeListener(mOnCheckedChangeListener);
    }

    /**
     * Checks the fields in a fixed order (title, content, reward, close time, answer count). It
     * shows a prompt for the first one missing and stops, so only a complete form becomes request
     * parameters.
     */
    private void doCommit() {
        HashMap<String, String> params = new HashMap<>();
        String title = mEtTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ProgressHUD.show(this, "\u8bf7\u586b\u5199\u95ee\u9898");
        } else {
            String content = mEtContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ProgressHUD.show(this, "\u8bf7\u8f93\u5165\u60a8\u7684\u95ee\u9898\u8be6\u60c5");
            } else {
                if (taskMoney <= 0) {
                    ProgressHUD.show(this, "\u8bf7\u9009\u62e9\u8d4f\u91d1\u91d1\u989d");
                } else {
                    if (taskEndTime <= 0) {
                        ProgressHUD.show(this, "\u8bf7\u9009\u62e9\u95ee\u9898\u5173\u95ed\u65f6\u95f4");
                    } else {
                        if (taskNumber <= 0) {
                            ProgressHUD.show(this, "\u8bf7\u9009\u62e9\u7b54\u6848\u540d\u989d");
                        } else {
                            params.put("title", title);
                            params.put("content", content);
                            if (filterBean == null) {
                                params.put("city_id", String.valueOf(0));
                            } else {
                                params.put("city_id", String.valueOf(filterBean.getId()));
                            }
                            params.put("money", String.valueOf(taskMoney));
                            params.put("end_time", String.valueOf(taskEndTime));
                            params.put("number", String.valueOf(taskNumber));
                            // A checked box sends answer_hidden as 0; an unchecked one sends 1.
                            if (mCbClose.isChecked()) {
                                params.put("answer_hidden", "0");
                            } else {
                                params.put("answer_hidden", "1");
                            }
                            // The image parameter is left out entirely when nothing was uploaded;
                            // otherwise it holds the JSON array of the server's ImageBeans.
                            if (!mBeanList.isEmpty()) {
                                String imageListStr = new Gson().toJson(mBeanList);
                                params.put("image", imageListStr);
                            }
                            // While another request is loading, a valid form is dropped without
                            // any prompt.
                            if (!isLoading) {
                                mTaskPresenter.onTaskPost(params, new ResponseCallBack<TaskPostResultBean>() {
                                    @Override
                                    public void onStart() {
                                        super.onStart();
                                        // Marks the post as in flight, so further taps cannot post
                                        // again until onFinish.
                                        isLoading = true;
                                        LoadingDialog.showLoding(mContext);
                                    }

                                    @Override
                                    public void onFinish() {
                                        super.onFinish();
                                        isLoading = false;
                                        LoadingDialog.hidden();
                                    }

                                    @Override
                                    public void onDataSuccess(int code, String msg, TaskPostResultBean data) {
                                        super.onDataSuccess(code, msg, data);
                                        LoadingDialog.hidden();
                                        // A non-zero code shows the server message. Code 0 with
                                        // data passes the order fields to WeChat Pay with the
                                        // fixed package value Sign=WXPay, and code 0 with null
                                        // data does nothing.
                                        if (code != 0) {
                                            ProgressHUD.show(mContext, msg);
                                        } else {
                                            if (data != null) {
                                                mWeiXinApi.weixinPay(data.appid, data.mch_id, data.prepay_id, data.nonce_str, data.timestamp, "Sign=WXPay");
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    }
                }
            }
        }
    }


    //微信支付回调
    public void onEventMainThread(WxPayEvent event) {
        // EventBus delivers this on the main thread by its onEventMainThread naming rule. Codes
        // -2, -1 and 0 each pick a title, and any other code still shows the dialog with no title
        // set. The positive button's listener does nothing.
        CommonPromptDialog dialog = new CommonPromptDialog(mContext);
        switch (event.getCode()) {
            case -2:
                dialog.setTitle("\u652f\u4ed8\u53d6\u6d88");
                break;
            case -1:
                dialog.setTitle("\u652f\u4ed8\u5931\u8d25");
                break;
            case 0:
                dialog.setTitle("\u652f\u4ed8\u6210\u529f");
                break;
        }
        dialog.setPositiveListener(new CommonPromptDialog.OnPositiveListener() {
            @Override
            public void onClick(CommonPromptDialog dialog) {
            }
        });
        dialog.show();
    }


    //筛选地址
    public void onEventMainThread(TaskFilterEvent event) {
        // An event without a FilterBean is ignored. The bean is stored even when isCheck() is
        // false, so its id is still sent as city_id, but the label, color and pin icon change only
        // for a checked bean.
        if (event.getFilterBean() != null) {
            filterBean = event.getFilterBean();
            if (filterBean.isCheck()) {
                mTvLocalArea.setText(filterBean.getName());
                mTvLocalArea.setTextColor(getResources().getColor(R.color.main_color));
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_task_location_press);
                mTvLocalArea.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
        }
    }

    /**
     * Calls for a button becoming unchecked are ignored, so each field keeps its last checked
     * value. Each id sets one field; for example rb_five_yuan sets taskMoney to 5 and rb_two_day
     * sets taskEndTime to 2.
     */
    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.rb_one_yuan:
                        taskMoney = 1;
                        break;
                    case R.id.rb_five_yuan:
                        taskMoney = 5;
                        break;
                    case R.id.rb_ten_yuan:
                        taskMoney = 10;
                        break;
                    case R.id.rb_fifteen_yuan:
                        taskMoney = 15;
                        break;
                    case R.id.rb_one_day:
                        taskEndTime = 1;
                        break;
                    case R.id.rb_two_day:
                        taskEndTime = 2;
                        break;
                    case R.id.rb_three_day:
                        taskEndTime = 3;
                        break;
                    case R.id.rb_one_people:
                        taskNumber = 1;
                        break;
                    case R.id.rb_two_people:
                        taskNumber = 2;
                        break;
                    case R.id.rb_three_people:
                        taskNumber = 3;
                        break;
                }
            }
        }
    };

    /**
     * Holds either the camera's target file or the picked gallery URI. It is saved under
     * image_capture_uri in onSaveInstanceState and restored in onCreate.
     */
    private Uri mImageCaptureUri;// 图片路径
    /**
     * Request codes that tell onActivityResult whether a result came from the camera or the
     * gallery.
     */
    private int CASE_CAMERA = 1001, CASE_GALLERY = 1002;

    // 弹出窗
    private ActionSheet.ActionSheetListener mActionSheetListener = new ActionSheet.ActionSheetListener() {
        @Override
        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

        }

        @Override
        public void onOtherButtonClick(ActionSheet actionSheet, int index) {
            // Index 0 is the first of the other buttons and index 1 the second, matching the order
            // passed to setOtherButtonTitles.
            if (index == 0) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // A new file in the external storage root named tmp_post_ plus
                // System.currentTimeMillis(). The camera branch of onActivityResult reads this
                // URI, not the returned intent.
                mImageCaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "tmp_post_" + String.valueOf(System.currentTimeMillis()) + ".jpg"));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
                intent.putExtra("return-data", true);
                startActivityForResult(intent, CASE_CAMERA);
            } else if (index == 1) {
                // Picks from the shared image store; the chosen URI arrives as the result intent's
                // data.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, CASE_GALLERY);
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker leaves the grid unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        // Stays empty for a gallery URI that is neither content nor file, and for any other
        // request code.
        String path_image = "";
        if (requestCode == CASE_CAMERA) {
            path_image = mImageCaptureUri.getPath();
        } else if (requestCode == CASE_GALLERY) {
            mImageCaptureUri = data.getData();
            String filePath = mImageCaptureUri.toString();
            // Content URIs are resolved to a file path through Tool, while file URIs already carry
            // their path.
            if (filePath.startsWith("content")) {
                path_image = Tool.contentUriToFilePath(mContext, mImageCaptureUri);
            } else if (filePath.startsWith("file")) {
                path_image = mImageCaptureUri.getPath();
            }
        }
        // 缩放图片并保存为文件
        Bitmap bitmap = Tool.scaleBitmap(path_image);
        // The scaled bitmap is saved through Tool, and that file rather than the picked one is
        // uploaded. A null or missing file leads to the prompt in the else branch.
        File mFile = Tool.saveBitmapToFile(bitmap, path_image);
        if (mFile != null && mFile.exists()) {
            // The preview is added before the upload starts. onFailure and a non-zero code remove
            // it again.
            mImageAdapter.addBitmap(bitmap);
            // The slot of the new preview; after a recreation its grid cell is not bound yet.
            mUpdatePosition = mImageAdapter.getCount() - 2;
            // Uploads under the post tag. All callbacks find this preview through mUpdatePosition.
            mCommonPresenter.uploadImage(mFile, "post", new ResponseCallBack<ImageBean>() {
                @Override
                public void onStart() {
                    super.onStart();
                    // Blocks picking, deleting and posting until onFinish. The progress bar is
                    // shown only if the adapter has one for this slot.
                    isLoading = true;
                    if (mImageAdapter.getUploadProgressBar().get(mUpdatePosition) != null) {
                        mImageAdapter.getUploadProgressBar().get(mUpdatePosition).setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure() {
                    super.onFailure();
                    ProgressHUD.show(mContext, "\u4e0a\u4f20\u5931\u8d25");
                    // Drops the preview that was added before the upload started.
                    mImageAdapter.removeData(mImageAdapter.getItem(mUpdatePosition));
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    isLoading = false;
                    if (mImageAdapter.getUploadProgressBar().get(mUpdatePosition) != null) {
                        mImageAdapter.getUploadProgressBar().get(mUpdatePosition).setVisibility(View.GONE);
                    }
                    // -1 marks that no upload is in flight.
                    mUpdatePosition = -1;
                }

                @Override
                public void onDataSuccess(int code, String msg, ImageBean data) {
                    super.onDataSuccess(code, msg, data);
                    // A server error removes the preview just like a failure. Success appends the
                    // bean, which keeps mBeanList in the same order as the previews.
                    if (code != 0) {
                        ProgressHUD.show(mContext, msg);
                        mImageAdapter.removeData(mImageAdapter.getItem(mUpdatePosition));
                    } else {
                        mBeanList.add(data);
                    }
                }
            });
        } else {
            ProgressHUD.show(this, "\u56fe\u7247\u6587\u4ef6\u4e0d\u5b58\u5728,\u8bf7\u91cd\u65b0\u4e0a\u4f20");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera target across a recreation so the camera result can still be read.
        outState.putParcelable("image_capture_uri", mImageCaptureUri);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Whenever the activity leaves the foreground, this cancels its outstanding upload and
        // post requests and hides the keyboard.
        mCommonPresenter.cancelRequest();
        mTaskPresenter.cancelRequest();
        Tool.closeKeybord(mEtTitle, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
