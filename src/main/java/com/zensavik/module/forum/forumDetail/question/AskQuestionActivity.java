/*
 * Lets a user post a question to a forum with a title, an optional description and up to five
 * images held in fixed slots. The layout's five slot views are gathered into four parallel lists
 * indexed 0 to 4, and one slot index ties together a tap, the chosen picture, its upload and its
 * delete button. Tapping an empty slot records its index in mUploadPosition and opens an action
 * sheet. The camera or gallery result is scaled, previewed and uploaded through CommonPresenter,
 * and a successful upload stores its ImageBean under that index. Publishing checks the title kept
 * by the text watchers, then hands the stored beans, forum id and texts to
 * QuestionPresenter.submit.
 */
package com.zensavik.module.forum.forumDetail.question;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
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
import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonPresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.common.ImageBean;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.orhanobut.hawk.Hawk;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 提问页面
 */

public class AskQuestionActivity extends BaseSwipeBackActivity implements ActionSheet.ActionSheetListener {

    private EditText mEtQuestion;
    private EditText mEtDescribe;
    private RelativeLayout mCancelLayout;
    private RelativeLayout mPublishLayout;
    private QuestionPresenter mPresenter;
    private int mForumId;
    private CommonPresenter mCommonPresenter;
    /**
     * Slot index that the pending camera or gallery pick belongs to, with -1 meaning none.
     * onActivityResult reads it, and it is saved across recreation.
     */
    private int mUploadPosition = -1;
    /**
     * Holds the camera output file URI, or the gallery's URI after a pick. It is saved in
     * onSaveInstanceState so a recreated activity can still find the photo.
     */
    private Uri mImageCaptureUri;
    /**
     * These four lists are parallel: index i of each refers to the same slot, and initView fills
     * them in layout order 1 to 5.
     */
    public ArrayList<ImageView> mUploadImageArray = new ArrayList<>();
    public ArrayList<RelativeLayout> mUploadAreaArray = new ArrayList<>();
    public ArrayList<ProgressBar> mUploadProgressBarArray = new ArrayList<>();
    public ArrayList<ImageView> mUploadImageDeleteArray = new ArrayList<>();
    private ImageView mBagder;
    private TextView mUploadImageDesc;
    private HorizontalScrollView mImageAreaScrollView;
    /**
     * Trimmed title and description, refreshed by the watchers in initData. Each stays null until
     * its field is first edited.
     */
    private String mQuestionContent;
    private String mDescribeContent;
    private QuestionPresenter mQuestionPresenter;
    /**
     * Badge images for counts 1 to 5, indexed by count minus one.
     */
    private int[] mBagderArray = {R.mipmap.badger_number_1, R.mipmap.badger_number_2,
            R.mipmap.badger_number_3, R.mipmap.badger_number_4, R.mipmap.badger_number_5,};
    // uploadImageArray的对应状态,用于定位操作那张图片
    private HashMap<Integer, ImageBean> mImageBeanArray = new HashMap<>();

    private TextView mTvCancel;
    private TextView mTvPublish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before the views are built, so a result that arrives after the system recreated
        // the activity still targets the right slot and file.
        if (savedInstanceState != null) {
            mImageCaptureUri = savedInstanceState.getParcelable("image_capture_uri");
            mUploadPosition = savedInstanceState.getInt("upload_position", -1);
        }

        setContentView(R.layout.activity_ask_question);

        Intent intent = getIntent();
        String num = intent.getStringExtra("forumId");
        // The forumId extra must be a decimal integer string. A missing or non-numeric value makes
        // Integer.valueOf throw here.
        mForumId = Integer.valueOf(num);

        //初始化uploadImage组件
        mCommonPresenter = new CommonPresenter(this);

        mQuestionPresenter = new QuestionPresenter(this);

        // initView must run before initData, because initData attaches listeners to views that
        // initView looks up.
        initView();
        initData();
    }

    /**
     * 初始化布局和控件
     */
    private void initView() {
        TextView tvTitle = (TextView) findViewById(bf.cloud.android.R.id.title);
        mTvCancel = ((TextView) findViewById(R.id.cancel));
        mTvPublish = ((TextView) findViewById(R.id.publish));
        tvTitle.setText("提问题");
        mTvPublish.setText("发布");
        mTvCancel.setText("取消");
        showKeyboard();
        mCancelLayout = (RelativeLayout) findViewById(R.id.left_relativelayout);
        mPublishLayout = (RelativeLayout) findViewById(R.id.collect_relative_layout);
        mEtQuestion = (EditText) findViewById(R.id.et_question);
        mEtDescribe = (EditText) findViewById(R.id.et_des);
        mPresenter = new QuestionPresenter(this);

        mImageAreaScrollView = (HorizontalScrollView) findViewById(R.id.upload_image_area_scroll_view);
        // Sizes the image strip to the stored keyboard height so it fills the space the keyboard
        // takes. With no stored value the height is 0.
        int keyboardHeight = Hawk.get("keyboard_height", 0);
        mImageAreaScrollView.getLayoutParams().height = keyboardHeight;

        // 徽章，图片描述
        mBagder = (ImageView) findViewById(R.id.bagder);
        mUploadImageDesc = (TextView) findViewById(R.id.upload_image_desc);

        // 图片显示
        mUploadImageArray.add((ImageView) findViewById(R.id.upload_image1));
        mUploadImageArray.add((ImageView) findViewById(R.id.upload_image2));
        mUploadImageArray.add((ImageView) findViewById(R.id.upload_image3));
        mUploadImageArray.add((ImageView) findViewById(R.id.upload_image4));
        mUploadImageArray.add((ImageView) findViewById(R.id.upload_image5));

        // 图片模块
        mUploadAreaArray.add((RelativeLayout) findViewById(R.id.upload_image1_area));
        mUploadAreaArray.add((RelativeLayout) findViewById(R.id.upload_image2_area));
        mUploadAreaArray.add((RelativeLayout) findViewById(R.id.upload_image3_area));
        mUploadAreaArray.add((RelativeLayout) findViewById(R.id.upload_image4_area));
        mUploadAreaArray.add((RelativeLayout) findViewById(R.id.upload_image5_area));

        // 图片进度条
        mUploadProgressBarArray.add((ProgressBar) findViewById(R.id.progress_bar_upload_image1));
        mUploadProgressBarArray.add((ProgressBar) findViewById(R.id.progress_bar_upload_image2));
        mUploadProgressBarArray.add((ProgressBar) findViewById(R.id.progress_bar_upload_image3));
        mUploadProgressBarArray.add((ProgressBar) findViewById(R.id.progress_bar_upload_image4));
        mUploadProgressBarArray.add((ProgressBar) findViewById(R.id.progress_bar_upload_image5));

        // 图片删除按钮
        mUploadImageDeleteArray.add((ImageView) findViewById(R.id.upload_image_delete1));
        mUploadImageDeleteArray.add((ImageView) findViewById(R.id.upload_image_delete2));
        mUploadImageDeleteArray.add((ImageView) findViewById(R.id.upload_image_delete3));
        mUploadImageDeleteArray.add((ImageView) findViewById(R.id.upload_image_delete4));
        mUploadImageDeleteArray.add((ImageView) findViewById(R.id.upload_image_delete5));

        int i;
        // 绑定图片删除按钮
        for (i = 0 ; i < mUploadImageDeleteArray.size(); i++) {
            final int finalI = i;
            mUploadImageDeleteArray.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    removeImage(view, finalI);
                }
            });
        }

        // 绑定图片点击按钮
        for (i = 0 ; i < mUploadImageArray.size(); i++) {
            final int finalI = i;
            mUploadImageArray.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A visible delete button marks a slot that holds an uploaded image, so only
                    // empty slots open the picker.
                    if (mUploadImageDeleteArray.get(finalI).getVisibility() != View.VISIBLE) {
                        uploadImage(view, finalI);
                    }
                }
            });
        }
    }

    /**
     * Keeps the title and description fields mirrored into fields on every edit, and validates the
     * title when publish is tapped.
     */
    private void initData() {
        mEtQuestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming keeps surrounding spaces from counting toward the four-character
                // minimum and from hiding the final question mark.
                mQuestionContent = s.toString().trim();
            }
        });

        mEtDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mDescribeContent = s.toString().trim();
            }
        });


        // 点击发布按钮
        mPublishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example "How?" passes both checks, "Why" fails the length check, and "What
                // is this." fails the ending check, which accepts an ASCII or a full-width
                // question mark.
                if (mQuestionContent == null || mQuestionContent.length() < 4) {
                    ProgressHUD.show(AskQuestionActivity.this, "请检查标题（至少4个字）");
                } else if (! mQuestionContent.endsWith("?") && ! mQuestionContent.endsWith("？")) {
                    ProgressHUD.show(AskQuestionActivity.this, "请以？结尾");
                } else {
                    QuestionSubmit(mQuestionContent, mDescribeContent);
                }

            }
        });
    }

    public void openCamera(View v) {
        hideKeyboard(v);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    }

    /**
     * Sends the image beans keyed by slot, the forum id, the title and the description. A null
     * description becomes an empty string.
     */
    public void QuestionSubmit(String title, String content) {

        if (content == null) {
            content = "";
        }

        mPresenter.submit(mImageBeanArray, mForumId, title, content, new CommonResponseHandler() {
            @Override
            public void onStart() {
                LoadingDialog.showLoding(AskQuestionActivity.this);
            }

            @Override
            public void onSuccess(IMessage msg) {
                LoadingDialog.hidden();

                // A nonzero code is a rejection, and its message is shown while the screen stays
                // open. Code 0 means the question was posted.
                if (msg.code != 0) {
                    ProgressHUD.show(AskQuestionActivity.this, msg.message);
                } else {
                    // Posts the event for other subscribers, then closes the keyboard and finishes
                    // after one second so the confirmation stays visible.
                    EventBus.getDefault().post(new AddAnswerEvent(AddAnswerEvent.SUCCESS));
                    ProgressHUD.show(AskQuestionActivity.this, "提问成功");
                    //关闭
                    Tool.closeKeybord(mEtQuestion, AskQuestionActivity.this);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AskQuestionActivity.this.finish();
                        }
                    }, 1000);
                }
            }

            @Override
            public void onFailure() {
                LoadingDialog.hidden();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Closes the keyboard before leaving so it does not stay up over the previous screen.
     */
    public void clickFinish(View v) {
        if (mEtDescribe != null){
            Tool.closeKeybord(mEtQuestion, AskQuestionActivity.this);
        }
        super.finish();
    }

    @Override
    public void onDismiss(ActionSheet action, boolean b) {

    }

    // actionsheet 回调
    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // Index 0 is the first other button, "拍照" (camera), and index 1 is "从相册选择" (gallery),
        // matching the title order given in uploadImage.
        if (index == 0) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The file name includes the current time in milliseconds, so repeated captures do not
            // overwrite each other. The camera writes into this file, and onActivityResult reads
            // the path back from this URI.
            mImageCaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "tmp_post_" + String.valueOf(System.currentTimeMillis()) + ".jpg"));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, CASE_CAMERA);
        } else if (index == 1) {
            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, CASE_GALLERY);
        }
    }

    // 相机回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled camera or gallery returns 0 and leaves the slot untouched.
        if (resultCode != RESULT_OK) {
            return;
        }

        // Stays empty when a gallery URI is neither a content nor a file scheme.
        String imagePath = "";

        if (requestCode == CASE_CAMERA) {
            //用户使用相机，那么得到的图片存放的位置是保存在mImageCaptureUri里的，也就是图片存放的位置
            imagePath = mImageCaptureUri.getPath();
        } else if (requestCode == CASE_GALLERY) {
            //用户打开图库，那么会得到返回的data，其中可以在data里面通过getData得到Uri，这个Uri就是这张图片的存放位置
            mImageCaptureUri = data.getData();
            String uriString = mImageCaptureUri.toString();
            if (uriString.startsWith("content")) {
                //如果用户选择了第三方图库，那么得到的Uri为content://这种形式
                //在这种情况下，需要使用contentUriToFilePath转换工具得到图片
                imagePath = Tool.contentUriToFilePath(this, mImageCaptureUri);
            } else if (uriString.startsWith("file")) {
                //如果用户打开系统图库，那么会得到file://这种形式，那么就可以直接得到图片了
                imagePath = mImageCaptureUri.getPath();
            }
        }

        // The scaled bitmap is shown as a preview right away, before the upload finishes.
        Bitmap bitmap = Tool.scaleBitmap(imagePath);
        // Copies mUploadPosition into a final local so every upload callback keeps targeting this
        // slot even if the field changes before it runs.
        final int uploadPosition = mUploadPosition;
        mUploadImageArray.get(uploadPosition).setImageBitmap(bitmap);

        //把图片上传，并获得图片名字
        File file = new File(imagePath);
        // Upload callbacks run in the order onStart, then onUploadImageSuccess or onFailure, then
        // onFinish, which hides the progress bar that onStart showed.
        mCommonPresenter.uploadImage(file, "post", new CommonResponseHandler() {
            @Override
            public void onStart() {
                //做一些上传前的事情
                mUploadProgressBarArray.get(uploadPosition).setVisibility(View.VISIBLE);
            }

            @Override
            public void onUploadImageSuccess(ImageBean imageBean, IMessage msg) {
                // On a nonzero code the preview is replaced by the placeholder and no bean is
                // stored, so the slot stays empty and can be picked again.
                if (msg.code != 0) {
                    //上传失败
                    mUploadImageArray.get(uploadPosition).setImageDrawable(ContextCompat.getDrawable(AskQuestionActivity.this, R.mipmap.upload_placeholder_recruit));
                    ProgressHUD.show(AskQuestionActivity.this, msg.message);
                } else {
                    mUploadImageDeleteArray.get(uploadPosition).setVisibility(View.VISIBLE);
                    // Beans are keyed by slot, so a slot can hold at most one bean and the map
                    // size is the number of filled slots.
                    mImageBeanArray.put(uploadPosition, imageBean);

                    // 设置徽章
                    mBagder.setVisibility(View.VISIBLE);
                    // With 3 images stored, size 3 selects index 2, which is the badger_number_3
                    // image.
                    mBagder.setImageDrawable(ContextCompat.getDrawable(AskQuestionActivity.this, mBagderArray[mImageBeanArray.size() - 1]));

                    // 设置多一个可以上传的位置

                    if (mImageBeanArray.size() != 5 && uploadPosition + 1 < mUploadAreaArray.size()) {
                        mUploadAreaArray.get(uploadPosition + 1).setVisibility(View.VISIBLE);
                        mImageAreaScrollView.smoothScrollTo(mUploadAreaArray.get(0).getWidth() * (uploadPosition + 2), 0);
                    }

                    mUploadImageDesc.setText(mImageBeanArray.size() + " / 5");
                }
            }

            @Override
            public void onFailure() {
                ProgressHUD.show(AskQuestionActivity.this, "上传失败");
                mUploadImageArray.get(uploadPosition).setImageDrawable(ContextCompat.getDrawable(AskQuestionActivity.this, R.mipmap.upload_placeholder_recruit));
            }

            @Override
            public void onFinish() {
                // Runs in every outcome. It clears mUploadPosition only if no newer pick has
                // claimed another slot in the meantime.
                mUploadProgressBarArray.get(uploadPosition).setVisibility(View.GONE);
                if (mUploadPosition == uploadPosition) {
                    mUploadPosition = -1;
                }
            }
        });

    }

    /**
     * The recorded position is what onActivityResult later uses to place the picture, so it must
     * be set before the sheet appears.
     */
    public void uploadImage(View view, int position) {
        // 记下position
        mUploadPosition = position;
        // 弹出选择框
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "从相册选择")
                .setCancelableOnTouchOutside(true).setListener(this).show();

    }

    public void showKeyboard() {
        InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Forces the soft keyboard open as the screen appears, so the user can start typing the
        // title.
        m.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Removes the slot's bean so it is not submitted, then updates the count label and the badge.
     * For example, going from 3 to 2 shows badger_number_2, and reaching 0 hides the badge. It
     * then restores the placeholder and hides the delete button so the slot can be picked again.
     */
    public void removeImage(View view, int position) {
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

    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Request codes that tell onActivityResult whether a result came from the camera or the
     * gallery.
     */
    private int CASE_CAMERA = 1001;

    private int CASE_GALLERY = 1002;

    @Override
    protected void onStop() {
        super.onStop();

        // Closes the keyboard whenever the screen is no longer visible, such as when the camera or
        // gallery opens.
        Tool.closeKeybord(mEtQuestion, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the two values that onCreate restores.
        outState.putParcelable("image_capture_uri", mImageCaptureUri);
        outState.putInt("upload_position", mUploadPosition);
    }
}
