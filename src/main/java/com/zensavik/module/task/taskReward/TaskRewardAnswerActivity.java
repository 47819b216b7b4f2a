/*
 * Lets a user write a text answer to a task, attach photos from the camera or the gallery, and
 * submit both. Each photo is scaled, saved to a file and uploaded at once through CommonPresenter.
 * The ImageBean returned for each successful upload is kept in mBeanList, which doCommit later
 * turns into JSON with Gson and sends through TaskPresenter with the answer. Uploads and the
 * submit share the isLoading flag, so while either request runs, picking, deleting and submitting
 * are held back. mUpdatePosition ties an upload's callbacks to its preview slot, and the camera
 * file's URI is kept across recreation in the saved instance state.
 */
package com.zensavik.module.task.taskReward;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.baoyz.actionsheet.ActionSheet;
import com.google.gson.Gson;
import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonPresenter;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.ImageBean;
import com.zensavik.module.common.ResponseCallBack;
import com.zensavik.module.task.TaskPresenter;
import com.zensavik.module.task.perfectInfo.TaskAnswerEvent;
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

public class TaskRewardAnswerActivity extends BaseSwipeBackActivity{
    private TextHeadView mTextHeadView;
    private EditText mEtContent;
    private GridView mGridView;

    private TaskPresenter mTaskPresenter;
    private UploadImageAdapter mImageAdapter;

    private int mTaskId;
    /**
     * Grid slot whose image is being picked or uploaded, or -1 when there is none. The upload
     * callbacks read it to find the slot's progress bar and the preview to remove, and onFinish
     * sets it back to -1.
     */
    private int mUpdatePosition = -1;
    /**
     * URI of the file the camera writes to, or the URI the gallery returned. It is saved in
     * onSaveInstanceState and read back in onCreate, so a camera result can still be found if the
     * activity is recreated while the camera app is in front.
     */
    private Uri mImageCaptureUri;
    /**
     * Server records of uploaded images, in upload order. A failed or rejected upload adds nothing
     * here and also drops its preview. The delete handler removes the same position from this list
     * and from the adapter, so the two must stay in step.
     */
    private List<ImageBean> mBeanList = new ArrayList<>();
    private CommonPresenter mCommonPresenter;
    /**
     * Set from a request's onStart to its onFinish, for image uploads and for the answer submit
     * alike.
     */
    private boolean isLoading = false;
    /**
     * Request codes that onActivityResult uses to tell a camera capture from a gallery pick.
     */
    private int CASE_CAMERA = 1001, CASE_GALLERY = 1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_reward_answer);
        if (savedInstanceState != null) {
            mImageCaptureUri = savedInstanceState.getParcelable("image_capture_uri");
        }
        mTaskPresenter = new TaskPresenter(this);
        mCommonPresenter = new CommonPresenter(this);
        // The value is -1 when the extra is missing, and doCommit then sends nothing.
        mTaskId = getIntent().getIntExtra("task_id", -1);
        initView();
        setListener();
    }

    private void initView(){
        mTextHeadView = (TextHeadView)findViewById(R.id.hv_head);
        mEtContent = (EditText)findViewById(R.id.et_content);
        mGridView = (GridView)findViewById(R.id.gv_gird);
        mImageAdapter = new UploadImageAdapter(this);
        mGridView.setAdapter(mImageAdapter);
    }

    /**
     * Sends the trimmed answer text with the task id and the user token. When at least one image
     * has finished uploading, it also sends the uploaded ImageBeans as a JSON array under "image".
     * Empty text only shows a prompt. Nothing is sent while isLoading is set, so a second tap, or
     * a tap during an image upload, has no effect.
     */
    private void doCommit() {
        if (mTaskId != -1) {
            String content = mEtContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ProgressHUD.show(mContext, "请输入您的答案内容...");
            } else {
                HashMap<String, String> params = new HashMap<>();
                params.put("task_id", String.valueOf(mTaskId));
                params.put("content", content);
                if (!mBeanList.isEmpty()) {
                    String s = new Gson().toJson(mBeanList);
                    params.put("image", s);
                }
                params.put("token", Global.user.token);
                if (!isLoading) {
                    mTaskPresenter.onTaskAnswer(params, new ResponseCallBack<String>() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            LoadingDialog.showLoding(mContext);
                            isLoading = true;
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            isLoading = false;
                        }

                        @Override
                        public void onFailure() {
                            super.onFailure();
                            LoadingDialog.hidden();
                        }

                        @Override
                        public void onDataSuccess(int code, String msg, String data) {
                            super.onDataSuccess(code, msg, data);
                            LoadingDialog.hidden();
                            if (code != 0) {
                                ProgressHUD.show(mContext, msg);
                            } else {
                                // Other screens learn of the answer through the event bus before
                                // the dialog opens. The dialog cannot be cancelled, and its only
                                // button closes this screen.
                                EventBus.getDefault().post(new TaskAnswerEvent(TaskAnswerEvent.SUCCESS));
                                CommonPromptDialog dialog = CommonPromptDialog.builder(mContext, "提交成功，可在我的抢单中查看进度")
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
                    });
                }
            }
        }
    }

    private void setListener(){
        mImageAdapter.setOnUpLoadListener(new UploadImageAdapter.OnUpLoadListener() {
            @Override
            public void onUpLoad(int position) {
                // A running upload or submit keeps the picker closed, so mUpdatePosition is not
                // replaced while callbacks still read it.
                if (isLoading){
                    ProgressHUD.show(mContext,"图片还未上传完成...");
                }else {
                    mUpdatePosition = position;
                    ActionSheet.createBuilder(mContext, getSupportFragmentManager())
                            .setCancelButtonTitle("取消")
                            .setOtherButtonTitles("拍照", "从相册选择")
                            .setCancelableOnTouchOutside(true)
                            .setListener(mActionSheetListener).show();
                }

            }
        });

        mImageAdapter.setOnImageDeleteListener(new UploadImageAdapter.OnImageDeleteListener() {
            @Override
            public void onDeleteImage(int position) {
                if (isLoading) {
                    ProgressHUD.show(mContext, "图片还未上传完成...");
                    return;
                }
                // Removes the bean and the preview at the same position, which holds only while
                // the two lists keep the same order.
                mBeanList.remove(mBeanList.get(position));
                mImageAdapter.removeData(mImageAdapter.getItem(position));
            }
        });

        mTextHeadView.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doCommit();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored even when it is null. onCreate reads it back under the same key.
        outState.putParcelable("image_capture_uri", mImageCaptureUri);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the soft keyboard each time the screen leaves view.
        Tool.closeKeybord(mEtContent, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending uploads and submits are cancelled when the screen closes. While it is only
        // covered they go on, so their callbacks still clear isLoading.
        mCommonPresenter.cancelRequest();
        mTaskPresenter.cancelRequest();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or pick changes nothing.
        if (resultCode == RESULT_OK) {
            String imgPath = "";
            if (requestCode == CASE_CAMERA) {
                // The camera wrote to the file chosen in onOtherButtonClick, so the path comes
                // from the stored URI and not from data.
                imgPath = mImageCaptureUri.getPath();
            } else if (requestCode == CASE_GALLERY) {
                mImageCaptureUri = data.getData();
                String imageUri = mImageCaptureUri.toString();
                // Content URIs from the gallery are turned into a file path through Tool, and file
                // URIs give their path directly. Any other scheme leaves imgPath empty.
                if (imageUri.startsWith("content")) {
                    imgPath = Tool.contentUriToFilePath(mContext, mImageCaptureUri);
                } else if (imageUri.startsWith("file")) {
                    imgPath = mImageCaptureUri.getPath();
                }
            }

            // The scaled bitmap is the grid preview, and f is the file that gets uploaded. When no
            // file results, nothing is added and the user is asked to pick again.
            Bitmap bitmap = Tool.scaleBitmap(imgPath);
            File f = Tool.saveBitmapToFile(bitmap, imgPath);
            if (f != null && f.exists()) {
                // The preview is added before the upload starts so the slot fills at once. A
                // failed or rejected upload removes it again.
                mImageAdapter.addBitmap(bitmap);
                // The slot of the new preview; after a recreation its grid cell is not bound yet.
                mUpdatePosition = mImageAdapter.getCount() - 2;
                mCommonPresenter.uploadImage(f, "post", new ResponseCallBack<ImageBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        isLoading = true;
                        // The progress bar list may have no entry for the slot yet, so each access
                        // is checked for null.
                        if (mImageAdapter.getUploadProgressBar().get(mUpdatePosition) != null) {
                            mImageAdapter.getUploadProgressBar().get(mUpdatePosition).setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure() {
                        super.onFailure();
                        ProgressHUD.show(mContext, "上传失败");
                        mImageAdapter.removeData(mImageAdapter.getItem(mUpdatePosition));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        isLoading = false;
                        if (mImageAdapter.getUploadProgressBar().get(mUpdatePosition) != null) {
                            mImageAdapter.getUploadProgressBar().get(mUpdatePosition).setVisibility(View.GONE);
                        }
                        // The value -1 marks that no upload is running, whether this one succeeded
                        // or failed.
                        mUpdatePosition = -1;
                    }

                    @Override
                    public void onDataSuccess(int code, String msg, ImageBean data) {
                        super.onDataSuccess(code, msg, data);
                        if (code != 0) {
                            ProgressHUD.show(mContext, msg);
                            mImageAdapter.removeData(mImageAdapter.getItem(mUpdatePosition));
                        } else {
                            // Only code 0 keeps the returned bean. Any other code shows the server
                            // message and drops the preview, and mBeanList stays unchanged.
                            mBeanList.add(data);
                        }

                    }
                });
            } else {
                ProgressHUD.show(TaskRewardAnswerActivity.this, "图片文件不存在,请重新上传");
            }
        }
    }

    private ActionSheet.ActionSheetListener mActionSheetListener = new ActionSheet.ActionSheetListener() {
        @Override
        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
        }

        @Override
        public void onOtherButtonClick(ActionSheet actionSheet, int index) {
            if (index == 0) {
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // A new file in the external storage root, named with the current time in
                // milliseconds, receives the photo through EXTRA_OUTPUT. Its URI is kept for
                // onActivityResult.
                mImageCaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "tmp_post_" + String.valueOf(System.currentTimeMillis()) + ".jpg"));
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        mImageCaptureUri);
                intent.putExtra("return-data", true);
                startActivityForResult(intent, CASE_CAMERA);
            } else if (index == 1) {
                // Opens the system picker over the shared image collection. The chosen image's URI
                // comes back through data.getData().
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, CASE_GALLERY);
            }
        }
    };

}
