/*
 * Lets the user write an answer and attach up to five images, then submits it either as a reply to
 * a forum post or as an answer to a task. Each image slot is one index shared by four view lists.
 * Tapping an empty slot records its index and opens an action sheet for camera or gallery.
 * onActivityResult then scales, saves and uploads the picked file and stores the returned
 * ImageBean under that index in mImageBeanArray. Publishing sends the trimmed text plus that map:
 * mTaskId >= 0 picks the task request, otherwise mPostId is used. While a request is in flight,
 * isLoad makes further publish taps do nothing, and a successful submit posts an EventBus event
 * before a dialog closes the screen.
 */
package com.zensavik.module.forum.forumDetail.question;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoyz.actionsheet.ActionSheet;
import com.google.gson.Gson;
import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonPresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.common.ImageBean;
import com.zensavik.module.common.ResponseCallBack;
import com.zensavik.module.task.TaskPresenter;
import com.zensavik.module.task.perfectInfo.TaskAnswerEvent;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.zensavik.view.CommonPromptDialog;
import com.orhanobut.hawk.Hawk;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements ActionSheetListener so the sheet opened in uploadImage reports the chosen button back
 * to onOtherButtonClick.
 */
public class AddAnswerActivity extends BaseSwipeBackActivity implements ActionSheet.ActionSheetListener {
    private EditText mAnswerContent;
    private HorizontalScrollView mImageAreaScrollView;
    private ImageView mBagder;
    private TextView mUploadImageDesc;
    /**
     * Slot picked in uploadImage; the result reads it and hands it to the upload callbacks. Reset
     * to -1 once the picked image is taken for upload.
     */
    private int mUploadPosition = -1;
    /**
     * Trimmed answer text, kept current by the TextWatcher in setData; it stays null until the
     * first edit, and the publish check treats that like an empty string.
     */
    private String mAnswer;
    /**
     * These four lists are parallel: initView fills each in slot order 1 to 5, so index i in every
     * list refers to the same slot and must stay in range for all four.
     */
    public ArrayList<ImageView> mUploadImageArray = new ArrayList<>();
    public ArrayList<RelativeLayout> mUploadAreaArray = new ArrayList<>();
    public ArrayList<ProgressBar> mUploadProgressBarArray = new ArrayList<>();
    public ArrayList<ImageView> mUploadImageDeleteArray = new ArrayList<>();
    /**
     * Entry n-1 is the badge drawable for n uploaded images, so the five entries cover counts 1 to
     * 5.
     */
    private int[] mBagderArray = {R.mipmap.badger_number_1, R.mipmap.badger_number_2, R.mipmap.badger_number_3, R
            .mipmap.badger_number_4, R.mipmap.badger_number_5,};

    private Uri mImageCaptureUri;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult to tell
     * a camera shot from a gallery pick.
     */
    private int CASE_CAMERA = 1001;
    private int CASE_GALLERY = 1002;
    private int mPostId;
    /**
     * Stays -1 when the intent has no task_id extra; any value >= 0 switches the titles and the
     * publish request to task-answer mode.
     */
    private int mTaskId; // 任务id

    /**
     * Keyed by slot index rather than packed, so removing a slot leaves gaps; its size is the
     * uploaded-image count used for the badge and the "n / 5" label.
     */
    private HashMap<Integer, ImageBean> mImageBeanArray = new HashMap();
    private CommonPresenter mCommonPresenter;
    private QuestionPresenter mQuestionPresenter;
    private TaskPresenter mTaskPresenter;
    /**
     * Set in each request's onStart and cleared in its onFinish; the publish handler skips sending
     * while it is true.
     */
    private boolean isLoad;
    private TextView mTvCancel;
    private TextView mTvPublish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity can be recreated while the camera or gallery is in front; restoring the
        // capture URI and the slot lets onActivityResult still find the file and the slot it
        // belongs to.
        if (savedInstanceState != null) {
            mImageCaptureUri = savedInstanceState.getParcelable("image_capture_uri");
            mUploadPosition = savedInstanceState.getInt("upload_position", -1);
        }
        setContentView(R.layout.activity_add_answer);
        Intent intent = getIntent();
        String postId = intent.getStringExtra("post_id");
        String title = intent.getStringExtra("title");
        mTaskId = intent.getIntExtra("task_id", -1);
        // post_id arrives as a string and is parsed to an int; without it mPostId stays 0.
        if (!TextUtils.isEmpty(postId)) {
            mPostId = Integer.valueOf(postId);
        }
        mCommonPresenter = new CommonPresenter(this);
        mQuestionPresenter = new QuestionPresenter(this);
        mTaskPresenter = new TaskPresenter(this);

        initView(title);
        setData();
    }

    private void initView(String title) {
        TextView tvTitle = (TextView) findViewById(R.id.title);
        mTvCancel = (TextView) findViewById(R.id.cancel);
        mTvPublish = (TextView) findViewById(R.id.publish);

        // Task mode uses fixed submit labels; otherwise an incoming title overrides the default
        // heading, and either way the button reads as publish.
        if (mTaskId >= 0) {
            tvTitle.setText("提交答案");
            mTvPublish.setText("提交");
        } else {
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
                mTvPublish.setText("发布");
            } else {
                tvTitle.setText("添加回答");
                mTvPublish.setText("发布");
            }

        }
        mTvCancel.setText("取消");

        showKeyboard();

        mAnswerContent = (EditText) findViewById(R.id.answer_content);
        mImageAreaScrollView = (HorizontalScrollView) findViewById(R.id.upload_image_area_scroll_view);

        // The image area takes the stored keyboard height, default 0, so the picker occupies
        // roughly the space the keyboard did.
        int keyboardHeight = Hawk.get("keyboard_height", 0);
        mImageAreaScrollView.getLayoutParams().height = keyboardHeight;

        mBagder = (ImageView) findViewById(R.id.bagder);
        mUploadImageDesc = (TextView) findViewById(R.id.upload_image_desc);
        mUploadImageArray.add((ImageView) findViewById(R.id.upload_image1));
        mUploadImageArray.add((ImageView) findViewById(R.id.upload_image2));
        mUploadImageArray.add((ImageView) findViewById(R.id.upload_image3));
        mUploadImageArray.add((ImageView) findViewById(R.id.upload_image4));
        mUploadImageArray.add((ImageView) findViewById(R.id.upload_image5));
        mUploadAreaArray.add((RelativeLayout) findViewById(R.id.upload_image1_area));
        mUploadAreaArray.add((RelativeLayout) findViewById(R.id.upload_image2_area));
        mUploadAreaArray.add((RelativeLayout) findViewById(R.id.upload_image3_area));
        mUploadAreaArray.add((RelativeLayout) findViewById(R.id.upload_image4_area));
        mUploadAreaArray.add((RelativeLayout) findViewById(R.id.upload_image5_area));
        mUploadProgressBarArray.add((ProgressBar) findViewById(R.id.progress_bar_upload_image1));
        mUploadProgressBarArray.add((ProgressBar) findViewById(R.id.progress_bar_upload_image2));
        mUploadProgressBarArray.add((ProgressBar) findViewById(R.id.progress_bar_upload_image3));
        mUploadProgressBarArray.add((ProgressBar) findViewById(R.id.progress_bar_upload_image4));
        mUploadProgressBarArray.add((ProgressBar) findViewById(R.id.progress_bar_upload_image5));
        mUploadImageDeleteArray.add((ImageView) findViewById(R.id.upload_image_delete1));
        mUploadImageDeleteArray.add((ImageView) findViewById(R.id.upload_image_delete2));
        mUploadImageDeleteArray.add((ImageView) findViewById(R.id.upload_image_delete3));
        mUploadImageDeleteArray.add((ImageView) findViewById(R.id.upload_image_delete4));
        mUploadImageDeleteArray.add((ImageView) findViewById(R.id.upload_image_delete5));

        // Each delete button captures its slot index in finalI, since the loop variable cannot be
        // used inside the listener.
        for (int i = 0; i < mUploadImageDeleteArray.size(); i++) {
            final int finalI = i;
            mUploadImageDeleteArray.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeImage(v, finalI);
                }
            });
        }

        for (int i = 0; i < mUploadImageArray.size(); i++) {
            final int finalI = i;
            mUploadImageArray.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A visible delete button marks a slot that already holds an uploaded image,
                    // so tapping it does nothing; only empty slots open the picker.
                    if (mUploadImageDeleteArray.get(finalI).getVisibility() == View.VISIBLE) {
                        return;
                    } else {
                        uploadImage(v, finalI);
                    }
                }
            });
        }
    }

    private void setData() {
        mAnswerContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mAnswer = s.toString().trim();
            }
        });

        mTvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
                // isEmpty covers both a null mAnswer and text that was only whitespace before
                // trimming.
                if (TextUtils.isEmpty(mAnswer)) {
                    ProgressHUD.show(mContext, "答案不能为空");
                } else {
                    if (mTaskId >= 0) { // 回答问题，回答任务分开处理
                        HashMap<String, String> params = new HashMap<>();
                        params.put("task_id", String.valueOf(mTaskId));
                        params.put("content", mAnswer);
                        Gson gson = new Gson();
                        // Gson writes the map's integer keys as JSON strings, e.g. images in slots
                        // 0 and 2 give {"0":{...},"2":{...}}.
                        String image = gson.toJson(mImageBeanArray);
                        params.put("image", image);
                        params.put("token", Global.user.token);
                        // Ignores the tap while an earlier submit is still running, so the same
                        // answer is not sent twice.
                        if (!isLoad) {
                            mTaskPresenter.onTaskAnswer(params, new ResponseCallBack<String>() {
                                @Override
                                public void onStart() {
                                    super.onStart();
                                    LoadingDialog.showLoding(mContext);
                                    isLoad = true;
                                }

                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                    LoadingDialog.hidden();
                                    isLoad = false;
                                }

                                @Override
                                public void onDataSuccess(int code, String message, String data) {
                                    super.onDataSuccess(code, message, data);
                                    ProgressHUD.hidden();

                                    // A code of 0 means the server accepted the answer; any other
                                    // code only shows the returned message and leaves the screen
                                    // open.
                                    if (code != 0) {
                                        ProgressHUD.show(mContext, message);
                                    } else {
                                        // The event is posted before the dialog appears; because
                                        // the dialog cannot be cancelled, its positive button is
                                        // the only way out and it finishes the activity.
                                        EventBus.getDefault().post(new TaskAnswerEvent(TaskAnswerEvent.SUCCESS));
                                        CommonPromptDialog commonPromptDialog = CommonPromptDialog.builder(mContext, "提交成功，可在我的抢单中查看进度").setPositiveListener(new CommonPromptDialog.OnPositiveListener() {
                                            @Override
                                            public void onClick(CommonPromptDialog dialog) {
                                                finish();
                                            }
                                        });
                                        commonPromptDialog.setCancelable(false);
                                        commonPromptDialog.show();
                                    }
                                }
                            });
                        }
                    } else {
                        if (!isLoad) {
                            // Post path: the loading dialog is hidden in onSuccess or onFailure,
                            // and isLoad is cleared only in onFinish.
                            mQuestionPresenter.reply(mPostId, mAnswer, mImageBeanArray, new CommonResponseHandler() {
                                @Override
                                public void onStart() {
                                    LoadingDialog.showLoding(mContext);
                                    isLoad = true;
                                }

                                @Override
                                public void onSuccess(IMessage msg) {
                                    LoadingDialog.hidden();
                                    if (msg.code != 0) {
                                        ProgressHUD.show(AddAnswerActivity.this, msg.message);
                                    } else {
                                        EventBus.getDefault().post(new AddAnswerEvent(AddAnswerEvent.SUCCESS));
                                        CommonPromptDialog commonPromptDialog = CommonPromptDialog.builder(mContext, "回答成功").setPositiveListener(new CommonPromptDialog.OnPositiveListener() {
                                            @Override
                                            public void onClick(CommonPromptDialog dialog) {
                                                finish();
                                            }
                                        });
                                        commonPromptDialog.setCancelable(false);
                                        commonPromptDialog.show();
                                    }
                                }

                                @Override
                                public void onFailure() {
                                    LoadingDialog.hidden();
                                }

                                @Override
                                public void onFinish() {
                                    isLoad = false;
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    public void openCamera(View view) {
        hideKeyboard(view);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showKeyboard() {
        //显示软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, as hideKeyboard and
        // onStop do.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public void clickFinish(View view) {
        super.finish();
        hideKeyboard(view);
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {

        // Indexes follow the order of setOtherButtonTitles in uploadImage: 0 is take photo, 1 is
        // choose from gallery.
        if (index == 0) {
            //相机
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // The camera writes to this timestamped file, and the URI is kept in a field because
            // onActivityResult reads the path from it rather than from the result intent.
            mImageCaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "tmp_post_" + String.valueOf(System.currentTimeMillis()) + ".jpg"));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, CASE_CAMERA);
        } else if (index == 1) {
            //图库
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, CASE_GALLERY);
        }
    }

    public void uploadImage(View view, int position) {
        // The slot must be stored before the sheet opens, since the activity result that follows
        // has no other way to know which slot was tapped.
        mUploadPosition = position;
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "从相册选择")
                .setCancelableOnTouchOutside(true)
                .setListener(this).show();
    }

    public void removeImage(View view, int position) {
        // Removes by slot key, so other slots keep their indices. For example, with images in 0, 1
        // and 2, removing 1 leaves size 2, shows badge entry 1 and the label "2 / 5", and resets
        // slot 1 to the placeholder.
        mImageBeanArray.remove(position);
        mUploadImageDesc.setText(mImageBeanArray.size() + " / 5");
        if (mImageBeanArray.size() == 0) {
            mBagder.setVisibility(View.GONE);
            mBagder.setImageDrawable(null);
        } else {
            mBagder.setImageDrawable(ContextCompat.getDrawable(this, mBagderArray[mImageBeanArray.size() - 1]));
        }
        mUploadImageArray.get(position).setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.upload_placeholder));
        mUploadImageDeleteArray.get(position).setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled; a cancelled pick returns without touching any slot.
        if (resultCode == RESULT_OK) {
            String realFilePath = "";
            if (requestCode == CASE_CAMERA) {
                // A camera result uses the path of the file chosen in onOtherButtonClick; a
                // gallery result takes its URI from the returned intent.
                realFilePath = mImageCaptureUri.getPath();
            } else if (requestCode == CASE_GALLERY) {
                mImageCaptureUri = data.getData();
                String uriPath = mImageCaptureUri.toString();
                // Content URIs are resolved to a file path through Tool; file URIs already carry
                // their path; any other scheme leaves realFilePath empty.
                if (uriPath.startsWith("content")) {
                    realFilePath = Tool.contentUriToFilePath(this, mImageCaptureUri);
                } else if (uriPath.startsWith("file")) {
                    realFilePath = mImageCaptureUri.getPath();
                }
            }
            // The image is scaled first, and the file that saveBitmapToFile returns is what gets
            // uploaded; if no file results, the user is asked to pick again.
            Bitmap thumbnail = Tool.scaleBitmap(realFilePath);
            File file = Tool.saveBitmapToFile(thumbnail, realFilePath);
            if (file != null && file.exists()) {
                // The slot is copied into a final local so the async callbacks keep using it after
                // the field is reset to -1.
                final int position = mUploadPosition;
                mUploadPosition = -1;
                // The local thumbnail is shown at once; if the upload fails or returns a non-zero
                // code, it is replaced by the upload_placeholder_recruit image.
                mUploadImageArray.get(position).setImageBitmap(thumbnail);
                //上传图片
                mCommonPresenter.uploadImage(file, "post", new ResponseCallBack<ImageBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mUploadProgressBarArray.get(position).setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure() {
                        super.onFailure();
                        ProgressHUD.show(mContext, "上传失败");
                        mUploadImageArray.get(position).setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap
                                .upload_placeholder_recruit));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mUploadProgressBarArray.get(position).setVisibility(View.GONE);
                    }

                    @Override
                    public void onDataSuccess(int code, String message, ImageBean data) {
                        super.onDataSuccess(code, message, data);
                        if (code != 0) {
                            mUploadImageArray.get(position).setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap
                                    .upload_placeholder_recruit));
                            ProgressHUD.show(mContext, message);
                        } else {
                            mUploadImageDeleteArray.get(position).setVisibility(View.VISIBLE);
                            // Storing under the slot key means a re-upload to the same slot
                            // replaces its entry instead of adding one.
                            mImageBeanArray.put(position, data);
                            mBagder.setVisibility(View.VISIBLE);
                            // Badge entry size-1 shows the current count, e.g. a third stored
                            // image picks badger_number_3.
                            mBagder.setImageDrawable(ContextCompat.getDrawable(mContext, mBagderArray[mImageBeanArray.size() - 1]));
                            //连续上传图片
                            if (mImageBeanArray.size() != 5 && position + 1 < mUploadAreaArray.size()) {
                                mUploadAreaArray.get(position + 1).setVisibility(View.VISIBLE);
                                mImageAreaScrollView.smoothScrollTo(mUploadAreaArray.get(0).getWidth() * (position + 2), 0);
                            }
                            mUploadImageDesc.setText(mImageBeanArray.size() + " / 5");
                        }
                    }
                });
            } else {
                ProgressHUD.show(this, "图片文件不存在,请重新上传");
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels pending upload and reply requests whenever the screen stops, so their callbacks
        // do not update views that are no longer shown.
        mCommonPresenter.cancelRequest();
        mQuestionPresenter.cancelRequest();
        Tool.closeKeybord(mAnswerContent, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the two values that onCreate restores, so a capture started before recreation can
        // still be matched to its file and slot.
        outState.putParcelable("image_capture_uri", mImageCaptureUri);
        outState.putInt("upload_position", mUploadPosition);
    }
}
