/*
 * Edits an existing forum answer and manages up to five attached image slots. The answer text
 * arrives in the launching intent and is shown in an editor; publishing sends the comment id and
 * trimmed text through QuestionPresenter. Tapping an empty slot records its index and opens an
 * action sheet. The camera or gallery image is previewed in that slot, then uploaded through
 * CommonPresenter, and a successful result is stored in a map keyed by slot. Four parallel view
 * lists indexed 0–4 share that slot index, and the badge and "n / 5" label follow the map's size.
 * The pending slot and camera URI survive recreation so a result can still be matched to its slot.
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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Registers itself as the action sheet listener, so the camera or gallery choice made in
 * uploadImage comes back through onOtherButtonClick.
 */
public class EditAnswerActivity extends BaseSwipeBackActivity implements ActionSheet.ActionSheetListener {

    private int mPostId;
    private int mCommentId;
    private TextView mTvCancel;
    private TextView mTvPublish;
    /**
     * Trimmed editor text that publish sends; it starts as the trimmed initial content and is
     * refreshed on every edit.
     */
    private String mAnswer;
    private String mContent;
    private EditText mAnswerContent;
    private CommonPresenter mCommonPresenter;
    private ImageView mBagder;
    private TextView mUploadImageDesc;
    /**
     * Slot index waiting for a camera or gallery result, or -1 when none is pending; uploadImage
     * sets it and onActivityResult reads it.
     */
    private int mUploadPosition = -1;
    /**
     * These four lists are filled in the same slot order by initView, so one index addresses the
     * image, its container, its progress bar and its delete icon.
     */
    public ArrayList<ImageView> mUploadImageArray = new ArrayList<>();
    public ArrayList<RelativeLayout> mUploadAreaArray = new ArrayList<>();
    public ArrayList<ProgressBar> mUploadProgressBarArray = new ArrayList<>();
    public ArrayList<ImageView> mUploadImageDeleteArray = new ArrayList<>();
    private HorizontalScrollView mImageAreaScrollView;
    /**
     * Badge drawables for counts 1 to 5, read at index count - 1, so a count of 3 shows the third
     * drawable.
     */
    private int[] mBagderArray = {R.mipmap.badger_number_1, R.mipmap.badger_number_2, R.mipmap.badger_number_3, R.mipmap.badger_number_4, R.mipmap.badger_number_5};
    /**
     * Uploaded images keyed by slot index rather than by order, so removing slot 1 leaves the keys
     * for slots 0 and 2 in place and size() stays the upload count.
     */
    private HashMap<Integer, ImageBean> mImageBeanArray = new HashMap<>();
    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery result.
     */
    private int CASE_CAMERA = 1001;
    private int CASE_GALLERY = 1002;
    /**
     * Holds the camera output file URI between launching the camera and its result; for gallery
     * picks it is overwritten with the returned URI.
     */
    private Uri mImageCaptureUri;
    private QuestionPresenter mQuestionPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending slot and camera URI saved in onSaveInstanceState, because the
        // activity may be recreated while the camera or gallery is in front.
        if (savedInstanceState != null) {
            mImageCaptureUri = savedInstanceState.getParcelable("image_capture_uri");
            mUploadPosition = savedInstanceState.getInt("upload_position", -1);
        }
        setContentView(R.layout.activity_edit_answer);
        String num = this.getIntent().getStringExtra("post_id");
        // Integer.valueOf throws NumberFormatException when the extra is missing or not numeric,
        // so the caller must pass both ids as numeric strings.
        mPostId = Integer.valueOf(num);
        String comment_id =this.getIntent().getStringExtra("comment_id");
        mContent= this.getIntent().getStringExtra("content");
        mCommentId=Integer.valueOf(comment_id);
        mCommonPresenter = new CommonPresenter(this);
        mQuestionPresenter=new QuestionPresenter(this);
        initView();
        setData();
    }


    private void initView() {
        TextView tvTitle = (TextView) findViewById(bf.cloud.android.R.id.title);
        mTvCancel = (TextView) findViewById(R.id.cancel);
        mTvPublish = (TextView) findViewById(R.id.publish);
        tvTitle.setText("添加回答");
        mTvPublish.setText("发布");
        mTvCancel.setText("取消");
        // toggleSoftInput shows the keyboard if it is hidden and hides it if it is already
        // showing.
        this.showKeyboard();
        mAnswerContent = (EditText) findViewById(R.id.answer_content);
        mImageAreaScrollView = (HorizontalScrollView) findViewById(R.id.upload_image_area_scroll_view);

        // Sizes the image strip to a keyboard height stored in Hawk; with no stored value the
        // default of 0 gives the strip zero height.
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

        for (int i = 0; i < mUploadImageDeleteArray.size(); i++) {
            // Copies the loop index into a final local so each anonymous listener keeps its own
            // slot number.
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
                    // A visible delete icon means the slot already holds an uploaded image, so a
                    // tap on a filled slot is ignored and only empty slots open the picker.
                    if (mUploadImageDeleteArray.get(finalI).getVisibility() != View.VISIBLE) {
                        uploadImage(view, finalI);
                    }
                }
            });
        }

    }
    private void setData(){
       mAnswerContent.setText(mContent);
       // Seeds mAnswer before the watcher is attached, so publishing without any edit still sends
       // the original content.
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
                mAnswer = s.toString().trim();
            }
        });
        mTvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
                // The server call is given the comment id; on success a code of 0 shows a success
                // toast ("edit answer succeeded"), any other code shows the server's message, and
                // the loading dialog is hidden in both cases.
                mQuestionPresenter.edit(mCommentId,mAnswer, new CommonResponseHandler() {
                    @Override
                    public void onStart() {
                        LoadingDialog.showLoding(EditAnswerActivity.this);
                    }

                    @Override
                    public void onSuccess(IMessage msg) {
                        LoadingDialog.hidden();
                        if (msg.code != 0) {
                            ProgressHUD.show(EditAnswerActivity.this, msg.message);
                        } else {
                            ProgressHUD.show(EditAnswerActivity.this, "编辑回答成功");
                        }
                    }

                    @Override
                    public void onFailure() {
                        // A failed request only hides the loading dialog and shows no message.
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
        Intent intent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
    }

    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, and HIDE_IMPLICIT_ONLY
        // is the flag applied when this call toggles it off.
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
        // Index 0 is the first extra title given in uploadImage (take photo) and index 1 is the
        // second (choose from album).
        if (index == 0) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes to this timestamped file in the external storage root; the URI is
            // kept in a field because onActivityResult reads the file path from it, not from the
            // result intent.
            mImageCaptureUri = Uri.fromFile(new File(
                    Environment.getExternalStorageDirectory(),
                    "tmp_post_" + String.valueOf(System.currentTimeMillis()) + ".jpg"));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, CASE_CAMERA);
        } else if (index == 1) {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, CASE_GALLERY);
        }
    }

    public void uploadImage(View view, int position) {
        // Stores the slot before showing the sheet, because the slot is read much later in
        // onActivityResult, after the camera or gallery returns.
        mUploadPosition = position;
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "从相册选择")
                .setCancelableOnTouchOutside(true)
                .setListener(this).show();
    }

    public void removeImage(View view, int position) {
        // Autoboxes position to an Integer key; removing a slot that holds nothing leaves the map
        // unchanged.
        mImageBeanArray.remove(position);
        mUploadImageDesc.setText(mImageBeanArray.size() + " / 5");
        // With one image left after removal the badge uses mBagderArray[0]; with none it is hidden
        // and cleared, and the label reads "0 / 5".
        if (mImageBeanArray.size() == 0) {
            mBagder.setVisibility(View.GONE);
            mBagder.setImageDrawable(null);
        } else {
            mBagder.setImageDrawable(ContextCompat.getDrawable(this, mBagderArray[mImageBeanArray.size() - 1]));
        }
        // Resets the slot to the placeholder and hides its delete icon, which makes the slot
        // tappable for a new pick again.
        mUploadImageArray.get(position).setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.upload_placeholder));
        mUploadImageDeleteArray.get(position).setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks are ignored, and mUploadPosition keeps its value.
        if (resultCode == RESULT_OK) {
            String imagePath = "";
            if (requestCode == CASE_CAMERA) {
                // Relies on mImageCaptureUri still holding the camera file URI, which onCreate
                // restores after recreation.
                imagePath = mImageCaptureUri.getPath();
            } else if (requestCode == CASE_GALLERY) {
                mImageCaptureUri = data.getData();
                // Chooses the path by the URI's string prefix: content URIs are resolved through
                // Tool, file URIs use their path directly, and any other scheme leaves the path
                // empty.
                String scheme = mImageCaptureUri.toString();
                if (scheme.startsWith("content")) {
                    imagePath = Tool.contentUriToFilePath(this, mImageCaptureUri);
                } else if (scheme.startsWith("file")) {
                    imagePath = mImageCaptureUri.getPath();
                }
            }

            // Shows the scaled bitmap as a preview at once, before the upload finishes.
            Bitmap bitmap = Tool.scaleBitmap(imagePath);
            // Copies the shared slot index into a final local so every callback updates the slot
            // the upload began in, even if another pick changes mUploadPosition; it must be a
            // valid slot from 0 to 4 at this point.
            final int uploadPosition = mUploadPosition;
            mUploadImageArray.get(uploadPosition).setImageBitmap(bitmap);
            File file = new File(imagePath);
            mCommonPresenter.uploadImage(file, "post", new CommonResponseHandler() {
                @Override
                public void onStart() {
                    mUploadProgressBarArray.get(uploadPosition).setVisibility(View.VISIBLE);
                }

                @Override
                public void onUploadImageSuccess(ImageBean imageBean, IMessage msg) {
                    // A non-zero code is a rejection: the preview is replaced by a placeholder and
                    // the server's message is shown, and nothing is added to the map.
                    if (msg.code != 0) {
                        mUploadImageArray.get(uploadPosition).setImageDrawable(ContextCompat.getDrawable(EditAnswerActivity.this, R.mipmap.upload_placeholder_recruit));
                        ProgressHUD.show(EditAnswerActivity.this, msg.message);
                    } else {
                        mUploadImageDeleteArray.get(uploadPosition).setVisibility(View.VISIBLE);
                        // Storing the bean before reading size() makes the badge and label count
                        // this upload.
                        mImageBeanArray.put(uploadPosition, imageBean);
                        mBagder.setVisibility(View.VISIBLE);
                        mBagder.setImageDrawable(ContextCompat.getDrawable(EditAnswerActivity.this, mBagderArray[mImageBeanArray.size() - 1]));

                        // Reveal the next upload slot and scroll to it
                        if (mImageBeanArray.size() != 5 && uploadPosition + 1 < mUploadAreaArray.size()) {
                            mUploadAreaArray.get(uploadPosition + 1).setVisibility(View.VISIBLE);
                            // Scrolls to the first slot's width times (uploadPosition + 2); after
                            // filling slot 0 that is 2 × width, and HorizontalScrollView clamps
                            // the offset to its scroll range.
                            mImageAreaScrollView.smoothScrollTo(mUploadAreaArray.get(0).getWidth() * (uploadPosition + 2), 0);
                        }
                        mUploadImageDesc.setText(mImageBeanArray.size() + " / 5");
                    }
                }

                @Override
                public void onFailure() {
                    // Shows "upload failed" and replaces the preview with the placeholder; the
                    // slot stays empty because nothing is stored in the map.
                    ProgressHUD.show(EditAnswerActivity.this, "上传失败");
                    mUploadImageArray.get(uploadPosition).setImageDrawable(ContextCompat.getDrawable(EditAnswerActivity.this, R.mipmap.upload_placeholder_recruit));
                }

                @Override
                public void onFinish() {
                    // All callbacks above use the slot captured when this upload started. The
                    // shared index is reset to -1 only if no later pick has changed it.
                    mUploadProgressBarArray.get(uploadPosition).setVisibility(View.GONE);
                    if (mUploadPosition == uploadPosition) {
                        mUploadPosition = -1;
                    }
                }
            });
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same keys that onCreate reads back, so a camera result that arrives
        // after recreation still finds its file URI and target slot.
        outState.putParcelable("image_capture_uri", mImageCaptureUri);
        outState.putInt("upload_position", mUploadPosition);
    }
}
