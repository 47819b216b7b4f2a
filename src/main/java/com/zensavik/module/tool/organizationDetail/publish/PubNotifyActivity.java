/*
 * Lets the user compose a notice with a title, a description and up to five images, then publishes
 * it for the forum id given in the launching intent. Text watchers keep the trimmed title and
 * description in fields; tapping an empty image slot records the slot in mUploadPosition and opens
 * an action sheet whose choice starts the camera or the gallery. onActivityResult previews the
 * picked image in that slot, uploads it, and on success stores the returned ImageBean under the
 * slot index in mImageBeanArray. Publishing sends the forum id, both texts and that map, posts a
 * PUBSUCCESS NoticeEvent on success and closes one second later.
 */
package com.zensavik.module.tool.organizationDetail.publish;

import android.content.Context;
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
import com.zensavik.module.forum.forumDetail.question.QuestionPresenter;
import com.zensavik.module.tool.organizationDetail.OrganizationDetailPresenter;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.orhanobut.hawk.Hawk;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class PubNotifyActivity extends BaseSwipeBackActivity implements ActionSheet.ActionSheetListener {

    private CommonPresenter mCommonPresenter;
    private QuestionPresenter mQuestionPresenter;
    private OrganizationDetailPresenter mPubNoticePresenter;

    private TextView mUploadImageDesc;
    private ImageView mBagder;


    private String mAnswer = "";
    private String mNoticeDesc = "";
    private String mTitle = "";

    /**
     * Slot index that the next camera or gallery result fills; -1 means none. It is set before the
     * action sheet opens and saved in onSaveInstanceState, so it survives recreation while the
     * picker is open.
     */
    private int mUploadPosition = -1;

    /**
     * Four parallel lists of the five slots' views, filled in initView in slot order, so index i
     * in each list refers to the same slot.
     */
    public ArrayList<ImageView> mUploadImageArray = new ArrayList<>();
    public ArrayList<RelativeLayout> mUploadAreaArray = new ArrayList<>();
    public ArrayList<ProgressBar> mUploadProgressBarArray = new ArrayList<>();
    public ArrayList<ImageView> mUploadImageDeleteArray = new ArrayList<>();

    /**
     * Badge drawable per image count, indexed by count minus one: three stored images show
     * badger_number_3.
     */
    private int[] mBagderArray = new int[]{
            R.mipmap.badger_number_1,
            R.mipmap.badger_number_2,
            R.mipmap.badger_number_3,
            R.mipmap.badger_number_4,
            R.mipmap.badger_number_5
    };

    /**
     * Uploaded images keyed by slot index, not packed: removing slot 1 from slots 0, 1 and 2
     * leaves keys 0 and 2 and size 2. The map's size drives the badge and the "n / 5" text.
     */
    private HashMap<Integer, ImageBean> mImageBeanArray = new HashMap<>();

    private Uri mImageCaptureUri;

    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery result.
     */
    private int CASE_CAMERA = 1001;
    private int CASE_GALLERY = 1002;

    private EditText mAnswerContent;
    private EditText mEtNoticeDesc;
    private TextView mTvCancel;
    private TextView mTvPublish;
    private int mForumId;

    private HorizontalScrollView mImageAreaScrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pub_notify);
        // Restores the capture URI and pending slot saved in onSaveInstanceState, so a result
        // arriving after recreation still knows its file and slot.
        if (savedInstanceState != null) {
            mImageCaptureUri = savedInstanceState.getParcelable("image_capture_uri");
            mUploadPosition = savedInstanceState.getInt("upload_position", -1);
        }
        mTitle = getIntent().getStringExtra("content");
        String num = getIntent().getStringExtra("forum_id");
        // The forum id arrives as a string extra; a missing or non-numeric value makes
        // Integer.valueOf throw NumberFormatException.
        mForumId = Integer.valueOf(num);

        mCommonPresenter = new CommonPresenter(this);
        mQuestionPresenter = new QuestionPresenter(this);
        mPubNoticePresenter = new OrganizationDetailPresenter(this);

        // initView must run first because setData attaches listeners to the views it looks up.
        initView();

        setData();
    }

    private void initView() {
        TextView tvTitle=(TextView)findViewById(R.id.title);
        mTvCancel=(TextView)findViewById(R.id.cancel);
        mTvPublish=(TextView)findViewById(R.id.publish);
        tvTitle.setText("发布通知");
        mTvPublish.setText("发布");
        mTvCancel.setText("取消");
        showKeyboard();

        mAnswerContent = (EditText) findViewById(R.id.answer_content);
        mAnswerContent.setText(mTitle);
        mEtNoticeDesc = (EditText) findViewById(R.id.notice_des);
        mImageAreaScrollView = (HorizontalScrollView) findViewById(R.id.upload_image_area_scroll_view);
        // The image strip takes the keyboard height saved in Hawk, or 0 when none was saved.
        int height = Hawk.get("keyboard_height", 0);
        mImageAreaScrollView.getLayoutParams().height = height;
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

        // 绑定删除图片事件
        for (int i = 0; i < mUploadImageDeleteArray.size(); i++) {
            // Each listener captures its own copy of the loop index, so each delete icon clears
            // its own slot.
            final int index = i;
            mUploadImageDeleteArray.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    removeImage(view, index);
                }
            });
        }

        // 绑定点击图片区域
        for (int i = 0; i < mUploadImageArray.size(); i++) {
            final int index = i;
            mUploadImageArray.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A visible delete icon means the slot already holds an uploaded image, so the
                    // tap is ignored until that image is removed.
                    if (mUploadImageDeleteArray.get(index).getVisibility() != View.VISIBLE) {
                        uploadImage(view, index);
                    }

                }
            });
        }
    }

    private void setData() {
        //填写回答的标题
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
        // The title was prefilled in initView before this watcher existed, so it is read once
        // here; otherwise mAnswer would stay empty until the user edits the field.
        mAnswer = mAnswerContent.getText().toString().trim();
        //填写回答描述
        mEtNoticeDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mNoticeDesc = s.toString().trim();
            }
        });

        //发布
        mTvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
                // Sends the field values current at click time; images go as the slot-keyed map,
                // so only successfully uploaded slots are included.
                mPubNoticePresenter.pubNotice(mForumId, mAnswer, mNoticeDesc, mImageBeanArray, new CommonResponseHandler() {
                    @Override
                    public void onStart() {
                        LoadingDialog.showLoding(PubNotifyActivity.this);
                    }

                    @Override
                    public void onSuccess(IMessage msg) {
                        LoadingDialog.hidden();
                        // A nonzero code shows the server message and keeps the screen open for
                        // another try.
                        if (msg.code != 0) {
                            ProgressHUD.show(PubNotifyActivity.this, msg.message);
                        } else {
                            // The success event goes out before the delayed finish, and the
                            // one-second delay leaves the confirmation message visible before the
                            // activity closes.
                            EventBus.getDefault().post(new NoticeEvent(NoticeEvent.PUBSUCCESS));
                            ProgressHUD.show(PubNotifyActivity.this, "发布成功");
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
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    //弹出输入框
    public void showKeyboard(){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Closes the activity and hides the keyboard using the given view's window token.
     */
    public void clickFinish(View v){
        super.finish();
        hideKeyboard(v);
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // The index follows the order of setOtherButtonTitles in uploadImage: 0 is the camera
        // entry, 1 the gallery entry.
        if (index == 0) {
            //拍照
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes to a timestamped jpg in external storage through EXTRA_OUTPUT;
            // onActivityResult reads the path back from mImageCaptureUri, which is why that URI is
            // saved with the instance state.
            mImageCaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "tmp_post_" + String.valueOf(System.currentTimeMillis()) + ".jpg"));

            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            intent.putExtra("return-data", true);

            startActivityForResult(intent, CASE_CAMERA);
        } else if (index == 1) {
            //从相册选择
            Intent intent = new Intent(Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, CASE_GALLERY);
        }
    }

    /**
     * The slot is recorded before the sheet shows, because the chosen source's result arrives
     * later in onActivityResult, which reads it.
     */
    public void uploadImage(View view, int position) {
        mUploadPosition = position;

        // 选择图片来源
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "从相册选择")
                .setCancelableOnTouchOutside(true).setListener(this).show();
    }

    /**
     * Clears the slot's stored image and refreshes the counters: with two images stored, removing
     * one gives "1 / 5" and badger_number_1, and removing the last one hides the badge. The slot's
     * placeholder returns and its delete icon hides, which makes the slot tappable again.
     */
    public void removeImage(View view, int position) {
        // 从保存如图片的数组中移除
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
        // Cancelled or failed picks return here without changes, leaving mUploadPosition as it
        // was.
        if (resultCode != RESULT_OK) return;
        String imagePath = "";
        if (requestCode == CASE_CAMERA) {
            imagePath = mImageCaptureUri.getPath();
        } else if (requestCode == CASE_GALLERY) {
            mImageCaptureUri = data.getData();
            String path = mImageCaptureUri.toString();

            // 不同api的获取结果不同
            if (path.startsWith("content")) {
                imagePath = Tool.contentUriToFilePath(this, mImageCaptureUri);
            } else if (path.startsWith("file")) {
                imagePath = mImageCaptureUri.getPath();
            }

        }
        // The scaled bitmap is shown right away as a preview, before the upload finishes.
        Bitmap bm = Tool.scaleBitmap(imagePath);
        // A final copy ties the callbacks to this slot even if mUploadPosition changes while the
        // upload runs.
        final int uploadPosition = mUploadPosition;
        mUploadImageArray.get(uploadPosition).setImageBitmap(bm);

        // 上传图片
        File imageFile = new File(imagePath);
        // Uploads the full file under the "post" category; this slot's progress bar shows from
        // onStart until onFinish.
        mCommonPresenter.uploadImage(imageFile, "post", new CommonResponseHandler() {
            @Override
            public void onStart() {
                mUploadProgressBarArray.get(uploadPosition).setVisibility(View.VISIBLE);
            }

            @Override
            public void onUploadImageSuccess(ImageBean imageBean, IMessage msg) {
                // A nonzero code puts a placeholder back and shows the server message, storing
                // nothing for the slot.
                if (msg.code != 0) {
                    // 重置为默认图
                    mUploadImageArray.get(uploadPosition).setImageDrawable(ContextCompat.getDrawable(PubNotifyActivity.this, R.mipmap.upload_placeholder_recruit));
                    ProgressHUD.show(PubNotifyActivity.this, msg.message);
                } else {
                    mUploadImageDeleteArray.get(uploadPosition).setVisibility(View.VISIBLE);
                    // put replaces any earlier image for the same slot, so the count cannot exceed
                    // the number of slots.
                    mImageBeanArray.put(uploadPosition, imageBean);

                    mBagder.setVisibility(View.VISIBLE);
                    mBagder.setImageDrawable(ContextCompat.getDrawable(PubNotifyActivity.this, mBagderArray[mImageBeanArray.size() - 1]));
                    // Unless all five images are in or this is the last slot, the next slot is revealed and the strip
                    // scrolls to width × (slot + 2). For slot 0 with 100 px areas, it scrolls to
                    // 200.
                    if (mImageBeanArray.size() != 5 && uploadPosition + 1 < mUploadAreaArray.size()) {
                        mUploadAreaArray.get(uploadPosition + 1).setVisibility(View.VISIBLE);
                        mImageAreaScrollView.smoothScrollTo(mUploadAreaArray.get(0).getWidth() * (uploadPosition + 2), 0);
                    }
                    // The counter is refreshed only on a successful upload.
                    mUploadImageDesc.setText(mImageBeanArray.size() + " / 5");
                }
            }

            @Override
            public void onFailure() {
                // A transport failure shows a generic message and restores a placeholder, leaving
                // the map unchanged.
                ProgressHUD.show(PubNotifyActivity.this, "上传失败");
                // 重置为默认图
                mUploadImageArray.get(uploadPosition).setImageDrawable(ContextCompat.getDrawable(PubNotifyActivity.this, R.mipmap.upload_placeholder_recruit));
            }

            @Override
            public void onFinish() {
                // Reset only after the success and failure callbacks, and only if no other slot
                // has been picked since.
                mUploadProgressBarArray.get(uploadPosition).setVisibility(View.GONE);
                if (mUploadPosition == uploadPosition) {
                    mUploadPosition = -1;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the two fields restored in onCreate, so a camera or gallery result can still be
        // matched after the activity is recreated.
        outState.putParcelable("image_capture_uri", mImageCaptureUri);
        outState.putInt("upload_position", mUploadPosition);
    }
}
