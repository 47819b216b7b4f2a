/*
 * Edits an existing answer to a forum post: the text arrives prefilled from the intent, the user
 * may attach up to five images, and publishing sends the text and uploaded images through
 * QuestionPresenter.editReply. Tapping an empty image slot records its index in mUploadPosition
 * and shows an action sheet. The chosen option starts the camera or the gallery, and
 * onActivityResult resolves a file path, shows a scaled preview and uploads the file through
 * CommonPresenter. A successful upload stores the returned ImageBean in mImageBeanArray under that
 * slot index, then reveals the next slot and updates the badge and the "n / 5" counter.
 * mImageCaptureUri and mUploadPosition are saved across recreation so a late result still reaches
 * its slot. After a successful publish an AddAnswerEvent is posted on EventBus and the screen
 * closes one second later.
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
 * Implements ActionSheetListener so the camera-or-gallery choice made in the sheet opened by
 * uploadImage comes back through onOtherButtonClick.
 */
public class EditReplyActivity extends BaseSwipeBackActivity implements ActionSheet.ActionSheetListener{
    private TextView  mTvCancel,mTvPublish;

    //上传图片
    private ImageView mBagder;
    private TextView mUploadImageDesc;
    /**
     * Slot index of the image being picked, or -1 when none; onActivityResult copies it for the
     * upload callbacks and resets it.
     */
    private int mUploadPosition = -1;
    /**
     * The four slot lists run in parallel: initView fills each with five views in the same order,
     * so one index picks the matching image, area, progress bar and delete button.
     */
    public ArrayList<ImageView> mUploadImageArray = new ArrayList<>();
    public ArrayList<RelativeLayout> mUploadAreaArray = new ArrayList<>();
    public ArrayList<ProgressBar> mUploadProgressBarArray = new ArrayList<>();
    public ArrayList<ImageView> mUploadImageDeleteArray = new ArrayList<>();
    /**
     * Badge drawables are picked by image count minus one, so three stored images select index 2,
     * badger_number_3.
     */
    private int[] mBagderArray={R.mipmap.badger_number_1,R.mipmap.badger_number_2,R.mipmap.badger_number_3,R.mipmap.badger_number_4,R.mipmap.badger_number_5};
    private HorizontalScrollView mImageAreaScrollView;
    /**
     * Holds the camera output file URI, or the gallery result URI after a pick; it is saved in
     * onSaveInstanceState because the camera result carries no path of its own.
     */
    private Uri mImageCaptureUri;

    private CommonPresenter mCommonPresenter;
    /**
     * Keyed by slot index rather than packed, so keys can have gaps after a removal; size() is the
     * number of uploaded images, and the whole map goes to editReply.
     */
    private HashMap<Integer, ImageBean> mImageBeanArray = new HashMap<Integer, ImageBean>();
    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery result.
     */
    private int CASE_CAMERA = 1001;
    private int CASE_GALLERY = 1002;

    private QuestionPresenter mQuestionPresenter;

    /**
     * Trimmed answer text that publish submits, kept current by the TextWatcher in setData.
     */
    private String mAnswer;
    private int mPostId;//帖子id
    private int mCommentId;//评论id
    private EditText mAnswerContent;//回答内容

    private String mContent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before anything else, since the activity may be recreated while the camera is
        // open and the saved URI is the only way to find the captured file.
        if (savedInstanceState != null) {
            mImageCaptureUri = savedInstanceState.getParcelable("image_capture_uri");
            mUploadPosition = savedInstanceState.getInt("upload_position", -1);
        }
        setContentView(R.layout.activity_edit_reply);

        mContent=getIntent().getStringExtra("content");

        String num = getIntent().getStringExtra("post_id");
        // post_id and comment_id must arrive as numeric string extras; a missing or non-numeric
        // value makes Integer.valueOf throw here.
        mPostId=Integer.valueOf(num);

        String comment_id = getIntent().getStringExtra("comment_id");
        mCommentId=Integer.valueOf(comment_id);


        mCommonPresenter = new CommonPresenter(this);
        mQuestionPresenter=new QuestionPresenter(this);

        // initView must run before setData, because setData reads mAnswerContent and mTvPublish,
        // which initView assigns.
        initView();
        setData();
    }

    private void initView() {
        TextView tvTitle = (TextView)findViewById(R.id.title);
        mTvCancel = (TextView)findViewById(R.id.cancel);
        mTvPublish = (TextView)findViewById(R.id.publish);

        tvTitle.setText("添加回答");
        mTvPublish.setText("发布");
        mTvCancel.setText("取消");

        showKeyboard();

        mAnswerContent=(EditText)findViewById(R.id.answer_content);
        mAnswerContent.setText(mContent);



        mImageAreaScrollView = (HorizontalScrollView) findViewById(R.id.upload_image_area_scroll_view);

        //这里需要一个高度调整
        int hight = Hawk.get("keyboard_height", 0);
        mImageAreaScrollView.getLayoutParams().height = hight;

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

        // Each listener captures its own slot index through finalI, so a delete button always
        // clears the slot it belongs to.
        for (int i = 0; i < mUploadImageDeleteArray.size(); i++) {
            final int finalI = i;
            mUploadImageDeleteArray.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    removeImage(view, finalI);
                }
            });
        }

        for (int i = 0; i < mUploadImageArray.size(); i++) {
            final int finalI = i;
            mUploadImageArray.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A visible delete button means the slot already holds an uploaded image, so
                    // only empty slots open the picker.
                    if (mUploadImageDeleteArray.get(finalI).getVisibility() != View.VISIBLE) {
                        uploadImage(view, finalI);
                    }
                }
            });

        }

    }

    private void setData() {
        // 预填的内容未修改时也要提交
        mAnswer = mAnswerContent.getText().toString().trim();
        mAnswerContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
               // Trimmed on every edit, so whitespace-only input is submitted as an empty string.
               mAnswer=s.toString().trim();
            }
        });

        mTvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);

                mQuestionPresenter.editReply(mImageBeanArray, mPostId, mCommentId,mAnswer, new CommonResponseHandler() {
                    @Override
                    public void onStart() {
                        LoadingDialog.showLoding(EditReplyActivity.this);
                    }

                    @Override
                    public void onSuccess(IMessage msg) {
                        LoadingDialog.hidden();
                        // A non-zero code is a server rejection: its message is shown and the
                        // screen stays open for another try.
                        if (msg.code != 0) {
                            ProgressHUD.show(EditReplyActivity.this, msg.message);
                        } else {
                            EventBus.getDefault().post(new AddAnswerEvent(AddAnswerEvent.SUCCESS));//通知详情页面刷新数据
                            ProgressHUD.show(EditReplyActivity.this, "回答成功");
                            // The one-second delay lets the success message show before finish()
                            // closes the screen.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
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
        });
    }

    public void openCamera(View v) {
        hideKeyboard(v);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

    }

    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public void clickFinish(View v) {
        super.finish();
        hideKeyboard(v);
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // Index 0 is the first button title given in uploadImage and starts the camera; index 1,
        // the second, opens the gallery picker.
        if (index == 0) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The file is named with the current time in milliseconds under external storage; the
            // camera writes to it through EXTRA_OUTPUT, and the field keeps the URI so
            // onActivityResult can read its path.
            mImageCaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "tmp_post_" + String.valueOf(System.currentTimeMillis()) + ".jpg"));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, CASE_CAMERA);
        } else if (index == 1) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, CASE_GALLERY);
        }
    }

    // Upload Image
    public void uploadImage(View view, int position) {
        // Stored before the sheet opens, because onActivityResult learns which slot to fill only
        // from this field.
        mUploadPosition = position;
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "从相册选择")
                .setCancelableOnTouchOutside(true)
                .setListener(this).show();
    }

    public void removeImage(View view, int position) {
        // The int is boxed to an Integer key, so this removes the entry for that slot, not the nth
        // entry, and other slots keep their keys and images.
        mImageBeanArray.remove(position);
        mUploadImageDesc.setText(mImageBeanArray.size() + " / 5");
        if (mImageBeanArray.size() == 0) {
            mBagder.setVisibility(View.GONE);
            mBagder.setImageDrawable(null);
        } else {
            // Example: removing one of three images leaves size 2, which selects index 1,
            // badger_number_2.
            mBagder.setImageDrawable(ContextCompat.getDrawable(this, mBagderArray[mImageBeanArray.size() - 1]));
        }
        mUploadImageArray.get(position).setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.upload_placeholder));
        mUploadImageDeleteArray.get(position).setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On a cancelled or failed pick nothing changes; mUploadPosition keeps its value until the
        // next uploadImage call overwrites it.
        if (resultCode == RESULT_OK) {
            // Copied into a final local so the upload callbacks below still target this slot after
            // the field is reset.
            final int position = mUploadPosition;
            mUploadPosition = -1;
            String imagePath = "";
            if (requestCode == CASE_CAMERA) {
                imagePath = mImageCaptureUri.getPath();
            } else if (requestCode == CASE_GALLERY) {
                mImageCaptureUri = data.getData();
                String url = mImageCaptureUri.toString();
                // content URIs are resolved to a file path through Tool, and file URIs give their
                // path directly; any other scheme leaves imagePath empty.
                if (url.startsWith("content")) {
                    imagePath = Tool.contentUriToFilePath(this, mImageCaptureUri);
                } else if (url.startsWith("file")) {
                    imagePath = mImageCaptureUri.getPath();
                }
            }

            // The scaled preview appears at once, before the upload result is known.
            Bitmap bitmap = Tool.scaleBitmap(imagePath);
            mUploadImageArray.get(position).setImageBitmap(bitmap);

            File file = new File(imagePath);
            mCommonPresenter.uploadImage(file, "post", new CommonResponseHandler() {
                @Override
                public void onStart() {
                    mUploadProgressBarArray.get(position).setVisibility(View.VISIBLE);
                }

                @Override
                public void onUploadImageSuccess(ImageBean imageBean, IMessage msg) {
                    if (msg.code != 0) {
                        // On rejection the slot gets a placeholder and is not stored in the map,
                        // and its delete button stays hidden, so tapping the slot retries the
                        // pick.
                        mUploadImageArray.get(position).setImageDrawable(ContextCompat.getDrawable(EditReplyActivity.this, R.mipmap.upload_placeholder_recruit));
                        ProgressHUD.show(EditReplyActivity.this, msg.message);
                    } else {
                        mUploadImageDeleteArray.get(position).setVisibility(View.VISIBLE);
                        mImageBeanArray.put(position, imageBean);
                        mBagder.setVisibility(View.VISIBLE);
                        // The badge index is the count minus one, as in removeImage.
                        mBagder.setImageDrawable(ContextCompat.getDrawable(EditReplyActivity.this, mBagderArray[mImageBeanArray.size() - 1]));
                        // The next slot is revealed unless five images are stored or this is the
                        // last slot. The scroll target uses slot 0's width for every slot, so
                        // filling slot 1 scrolls to three slot widths and brings the newly shown
                        // slot 2 into view.
                        if (mImageBeanArray.size() != 5 && position + 1 < mUploadAreaArray.size()) {
                            mUploadAreaArray.get(position + 1).setVisibility(View.VISIBLE);
                            mImageAreaScrollView.smoothScrollTo(mUploadAreaArray.get(0).getWidth() * (position + 2), 0);
                        }
                        mUploadImageDesc.setText(mImageBeanArray.size() + " / 5");
                    }

                }

                @Override
                public void onFailure() {
                    ProgressHUD.show(EditReplyActivity.this, "上传失败");
                    mUploadImageArray.get(position).setImageDrawable(ContextCompat.getDrawable(EditReplyActivity.this, R.mipmap.upload_placeholder_recruit));
                }

                @Override
                public void onFinish() {
                    mUploadProgressBarArray.get(position).setVisibility(View.GONE);
                    // Runs after either outcome; the slot index was copied when the upload
                    // started.
                }
            });

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate, so a camera result that arrives after recreation can
        // still find its file and its slot.
        outState.putParcelable("image_capture_uri", mImageCaptureUri);
        outState.putInt("upload_position", mUploadPosition);
    }
}
