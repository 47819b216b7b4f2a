/*
 * Lets the user edit a notice's text, its description and up to five images, then submits the
 * edit. onCreate copies the cached image list for the forum into a map keyed by slot, initView
 * binds five parallel sets of slot views and shows those images, and setData wires the publish
 * button. Tapping an empty slot opens an action sheet offering camera or gallery. onActivityResult
 * shows the picked file, uploads it and stores the returned ImageBean at that slot. Publishing
 * sends both trimmed texts, the map and the post id; on code 0 it posts a NoticeEvent and closes
 * after one second.
 */
package com.zensavik.module.tool.organizationDetail.publish;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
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
import com.zensavik.module.forum.forumDetail.ImgUrlBean;
import com.zensavik.module.forum.forumDetail.question.QuestionPresenter;
import com.zensavik.module.tool.organizationDetail.OrganizationDetailPresenter;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements ActionSheet.ActionSheetListener so that the photo-source sheet opened in uploadImage
 * reports the chosen button back to onOtherButtonClick.
 */
public class EditNotifyActivity extends BaseSwipeBackActivity implements ActionSheet.ActionSheetListener{       //编辑通知
    private TextView mTvCancel,mTvPublish,mUploadImageDesc;
    private QuestionPresenter mQuestionPresenter;    //图文回答
    private CommonPresenter mCommonPresenter;   //上传图片
    private OrganizationDetailPresenter mPubNoticePresenter;
    private EditText mAnswerContent,mEtNoticeDesc;
    private String mAnswer = "",mNoticeDesc = "";
    private String mTitle = "",mContent = "";
    private HorizontalScrollView mImageAreaScrollView;

    private int mForumId,mPostId;

    /**
     * -1 means no slot is chosen; otherwise it is an index from 0 to 4 into the four parallel slot
     * lists, and onActivityResult reads it to know where the picked image goes.
     */
    private int mUploadPosition = -1; //记录点击需要上传的图片是第几个

    private ImageView mBagder;
    /**
     * initView fills these four lists in the same slot order, so index i in each refers to the
     * same slot; the rest of the class assumes each holds exactly five entries.
     */
    public ArrayList<ImageView> mUploadImageArray = new ArrayList<>();
    public ArrayList<RelativeLayout> mUploadAreaArray = new ArrayList<>();
    public ArrayList<ProgressBar> mUploadProgressBarArray = new ArrayList<>();
    public ArrayList<ImageView> mUploadImageDeleteArray = new ArrayList<>();
    /**
     * The array is indexed by image count minus one, so three images select the third drawable; a
     * count of 0 has no entry, and callers hide the badge instead.
     */
    private int[] mBagderArray = {R.mipmap.badger_number_1,R.mipmap.badger_number_2,R.mipmap.badger_number_3,R.mipmap.badger_number_4,R.mipmap.badger_number_5};
    /**
     * Keys are slot indices, not a dense list: with slots 0, 1 and 2 filled, removing slot 1
     * leaves keys {0, 2}, so size() gives 2 images but not the next free slot.
     */
    private HashMap<Integer, ImageBean> mImageBeanArray = new HashMap<>(); // 用于存储图片信息

    private ArrayList<ImgUrlBean> mImgUrlList;  //发布通知时带的图片

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_notify);
        // Restores the camera output URI and the target slot so a result that arrives after the
        // activity is recreated still finds its file and slot.
        if (savedInstanceState != null) {
            mImageCaptureUri = savedInstanceState.getParcelable("image_capture_uri");
            mUploadPosition = savedInstanceState.getInt("upload_position", -1);
        }

        mTitle = getIntent().getStringExtra("content");  //通知内容
        mContent = getIntent().getStringExtra("describe");  //通知描述内容
        String forumId = getIntent().getStringExtra("forum_id");  //论坛id
        // Integer.valueOf throws NumberFormatException when the "forum_id" extra is absent or not
        // numeric, so callers must always pass it as a numeric string.
        mForumId = Integer.valueOf(forumId);
        // The cache key is the prefix plus the forum id, so forum 12 reads "notice_img_list12";
        // the empty default means a missing entry yields no images.
        mImgUrlList = Hawk.get("notice_img_list"+mForumId,new ArrayList<ImgUrlBean>()); //取出通知图片
        for(int i = 0;i < mImgUrlList.size();i++){

            ImgUrlBean temp = mImgUrlList.get(i);
            ImageBean imageBean = new ImageBean();
            imageBean.url = temp.img_url;
            imageBean.width = temp.width;
            imageBean.height = temp.height;

            // Existing images take slots 0 to n-1 in list order, which matches initView's display
            // loop because that loop stops at the first missing key.
            mImageBeanArray.put(i,imageBean);
        }
        // -1 when the extra is absent; the value is passed unchanged to editNotice.
        mPostId = getIntent().getIntExtra("post_id",-1);  //通知id
        mCommonPresenter = new CommonPresenter(this);
        mQuestionPresenter = new QuestionPresenter(this);
        mPubNoticePresenter = new OrganizationDetailPresenter(this);
        initView();
        setData();
    }

    /**
     * 初始化view
     */
    private void initView() {
        TextView tvTitle = (TextView)findViewById(bf.cloud.android.R.id.title);
        mTvCancel = (TextView)findViewById(R.id.cancel);
        mTvPublish = (TextView)findViewById(R.id.publish);

        tvTitle.setText("编辑通知");
        mTvPublish.setText("发布");
        mTvCancel.setText("取消");
        // toggleSoftInput flips the keyboard's current state rather than always showing it.
        showKeyboard();


        mAnswerContent = (EditText)findViewById(R.id.answer_content);
        mAnswerContent.setText(mTitle);

        mEtNoticeDesc = (EditText)findViewById(R.id.notice_des);
        mEtNoticeDesc.setText(mContent);

        //图片显示
        mImageAreaScrollView = (HorizontalScrollView)findViewById(R.id.upload_image_area_scroll_view);
        // The strip takes the stored keyboard height; if none was ever stored it gets 0, which
        // collapses the strip.
        int keyboardHeight = Hawk.get("keyboard_height", 0);
        mImageAreaScrollView.getLayoutParams().height = keyboardHeight;

        mBagder = (ImageView)findViewById(R.id.bagder);
        mUploadImageDesc = (TextView)findViewById(R.id.upload_image_desc);

        mUploadImageArray.add((ImageView)findViewById(R.id.upload_image1));
        mUploadImageArray.add((ImageView)findViewById(R.id.upload_image2));
        mUploadImageArray.add((ImageView)findViewById(R.id.upload_image3));
        mUploadImageArray.add((ImageView)findViewById(R.id.upload_image4));
        mUploadImageArray.add((ImageView)findViewById(R.id.upload_image5));


        mUploadAreaArray.add((RelativeLayout) findViewById(R.id.upload_image1_area));
        mUploadAreaArray.add((RelativeLayout)findViewById(R.id.upload_image2_area));
        mUploadAreaArray.add((RelativeLayout)findViewById(R.id.upload_image3_area));
        mUploadAreaArray.add((RelativeLayout)findViewById(R.id.upload_image4_area));
        mUploadAreaArray.add((RelativeLayout)findViewById(R.id.upload_image5_area));

        mUploadProgressBarArray.add((ProgressBar)findViewById(R.id.progress_bar_upload_image1));
        mUploadProgressBarArray.add((ProgressBar)findViewById(R.id.progress_bar_upload_image2));
        mUploadProgressBarArray.add((ProgressBar)findViewById(R.id.progress_bar_upload_image3));
        mUploadProgressBarArray.add((ProgressBar)findViewById(R.id.progress_bar_upload_image4));
        mUploadProgressBarArray.add((ProgressBar)findViewById(R.id.progress_bar_upload_image5));

        mUploadImageDeleteArray.add((ImageView)findViewById(R.id.upload_image_delete1));
        mUploadImageDeleteArray.add((ImageView)findViewById(R.id.upload_image_delete2));
        mUploadImageDeleteArray.add((ImageView)findViewById(R.id.upload_image_delete3));
        mUploadImageDeleteArray.add((ImageView)findViewById(R.id.upload_image_delete4));
        mUploadImageDeleteArray.add((ImageView)findViewById(R.id.upload_image_delete5));

        for (int i = 0; i < mUploadImageDeleteArray.size(); i++) {
            // Each listener captures its own copy of the index, so every delete icon removes its
            // own slot.
            final int finalI = i;
            mUploadImageDeleteArray.get(i).setOnClickListener(new View.OnClickListener(){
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
                    // A visible delete icon marks a filled slot, so only empty slots open the
                    // picker and tapping a filled one does nothing.
                    if (mUploadImageDeleteArray.get(finalI).getVisibility() != View.VISIBLE) {
                        uploadImage(view, finalI);
                    }
                }
            });
        }

        //没有图片时隐藏角标，否则显示图片数量
        if(mImgUrlList.size() == 0){
            mBagder.setVisibility(View.GONE);
            mBagder.setImageDrawable(null);
        }else {
            mBagder.setVisibility(View.VISIBLE);
            mBagder.setImageDrawable(ContextCompat.getDrawable(EditNotifyActivity.this,mBagderArray[mImgUrlList.size() - 1]));
            mUploadImageDesc.setText(mImgUrlList.size() + " / 5");
        }

        //将已有图片显示
        for (int i = 0; i < mUploadImageArray.size(); i++) {
            RelativeLayout uploadArea = mUploadAreaArray.get(i);
            //该位置没有图片时显示空的上传区域并停止，否则显示图片
            if (!mImageBeanArray.containsKey(i)) {
                uploadArea.setVisibility(View.VISIBLE);

                break;
            }
            ImageBean tempImageBean = mImageBeanArray.get(i);
            ImageView tempImageView = mUploadImageArray.get(i);
            // The stored URL passes through Tool.cropImageUrl with 360 and 472 before Picasso
            // loads it asynchronously into the slot.
            String imgUrl = Tool.cropImageUrl(360, 472, tempImageBean.url);
            Picasso.with(EditNotifyActivity.this).load(imgUrl).into(tempImageView);

            uploadArea.setVisibility(View.VISIBLE);
            mUploadImageDeleteArray.get(i).setVisibility(View.VISIBLE);
        }
    }

    private void setData() {
        mTvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
                // Both texts are read and trimmed at click time, and the slot map is passed as it
                // stands, gaps included.
                mNoticeDesc = mEtNoticeDesc.getText().toString().trim();
                mAnswer = mAnswerContent.getText().toString().trim();
                mPubNoticePresenter.editNotice(mAnswer,mNoticeDesc, mImageBeanArray,mPostId, new CommonResponseHandler() {
                    @Override
                    public void onStart() {
                        LoadingDialog.showLoding(EditNotifyActivity.this);
                    }

                    @Override
                    public void onSuccess(IMessage message) {
                        LoadingDialog.hidden();
                        // A non-zero code shows the server's message and keeps the screen open, so
                        // the user can change the input and publish again.
                        if (message.code != 0) {
                            ProgressHUD.show(EditNotifyActivity.this,message.message);
                        } else {
                            // The event tells subscribers the notice changed; the one-second delay
                            // keeps the success message visible before finish runs.
                            EventBus.getDefault().post(new NoticeEvent(NoticeEvent.PUBSUCCESS));
                            ProgressHUD.show(EditNotifyActivity.this, "编辑成功");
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

    /**
     * 打开相机拍摄
     * @param v
     */
    public void openCamera(View v){
        hideKeyboard(v);
        Intent openCameraIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
    }

    /**
     * 隐藏键盘
     * @param v
     */
    public void hideKeyboard(View v){
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


    public void showKeyboard(){
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
    /**
     * 点击取消
     * @param v
     */
    public void clickFinish(View v){
        super.finish();
        hideKeyboard(v);
    }


    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
    }

    private Uri mImageCaptureUri;
    /**
     * Request codes that let onActivityResult tell a camera result from a gallery result.
     */
    private int CASE_CAMERA = 1001;
    private int CASE_GALLERY = 1002;

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // Index 0 is the first title passed to setOtherButtonTitles in uploadImage (camera) and
        // index 1 the second (gallery).
        if (index == 0) {
            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The timestamped name gives each capture a new file in the external storage root;
            // passing its URI as EXTRA_OUTPUT makes the camera write there, and onActivityResult
            // later reads that path.
            mImageCaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                    "tmp_post_" + String.valueOf(System.currentTimeMillis()) + ".jpg"));
            i.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            i.putExtra("return-data", true);
            startActivityForResult(i, CASE_CAMERA);
        } else if (index == 1) {
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(photoPickerIntent, CASE_GALLERY);
        }
    }

    public void uploadImage(View view, int position) {
        // Must be set before the sheet opens, because the result arrives later in
        // onActivityResult, which uses this field to pick the slot.
        mUploadPosition = position;
        ActionSheet.createBuilder(EditNotifyActivity.this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "从相册选择")
                .setCancelableOnTouchOutside(true).setListener(this).show();
    }

    /**
     * 移除一张图片
     * @param view
     * @param position
     */
    public void removeImage(View view, int position) {
        // Only this key is removed; other slots keep their indices, and hiding the delete icon
        // below lets the emptied slot be tapped again to pick a new image.
        mImageBeanArray.remove(position);
        mUploadImageDesc.setText(mImageBeanArray.size() + " / 5");
        if (mImageBeanArray.size() == 0) {
            mBagder.setVisibility(View.GONE);
            mBagder.setImageDrawable(null);

        } else {
            // The badge follows the count after removal: three images minus one gives 2, which
            // selects mBagderArray[1].
            mBagder.setImageDrawable(ContextCompat.getDrawable(EditNotifyActivity.this, mBagderArray[mImageBeanArray.size() -1]));

        }
        mUploadImageArray.get(position).setImageDrawable(ContextCompat.getDrawable(EditNotifyActivity.this, R.mipmap.upload_placeholder));
        mUploadImageDeleteArray.get(position).setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick changes no slot, and mUploadPosition keeps its value.
        if (resultCode == RESULT_OK) {
            String imagePath = "";
            if (requestCode == CASE_CAMERA) {
                imagePath = mImageCaptureUri.getPath();
            } else if (requestCode == CASE_GALLERY) {
                mImageCaptureUri = data.getData();
                String filePath = mImageCaptureUri.toString();

                // Content URIs are resolved to a file path through Tool.contentUriToFilePath, file
                // URIs give their path directly, and any other scheme leaves imagePath empty.
                if (filePath.startsWith("content")) {
                    imagePath = Tool.contentUriToFilePath(EditNotifyActivity.this, mImageCaptureUri);
                } else if (filePath.startsWith("file")) {
                    imagePath = mImageCaptureUri.getPath();
                }
            }

            Bitmap bitmap;
            // A scaled preview is shown at once, while the upload below sends the full file at
            // imagePath.
            bitmap = Tool.scaleBitmap(imagePath);
            // Copied into a final local so the callbacks update the slot of this pick even if
            // mUploadPosition changes before the upload ends.
            final int uploadPosition = mUploadPosition;
            mUploadImageArray.get(uploadPosition).setImageBitmap(bitmap);

            File uploadFile = new File(imagePath);
            mCommonPresenter.uploadImage(uploadFile, "post", new CommonResponseHandler() {
                @Override
                public void onStart() {
                    mUploadProgressBarArray.get(uploadPosition).setVisibility(View.VISIBLE);
                }

                @Override
                public void onUploadImageSuccess(ImageBean imageBean, IMessage msg) {
                    // On a non-zero code the slot shows the placeholder again and the map is left
                    // unchanged; the delete icon stays hidden, so the slot can be picked again.
                    if (msg.code != 0) {
                        mUploadImageArray.get(uploadPosition).setImageDrawable(ContextCompat.getDrawable(EditNotifyActivity.this, R.mipmap.upload_placeholder_recruit));
                        ProgressHUD.show(EditNotifyActivity.this,msg.message);
                    } else {
                        mUploadImageDeleteArray.get(uploadPosition).setVisibility(View.VISIBLE);
                        mImageBeanArray.put(uploadPosition, imageBean);

                        mBagder.setVisibility(View.VISIBLE);
                        // The badge follows the map size, so a fifth image selects
                        // mBagderArray[4].
                        mBagder.setImageDrawable(ContextCompat.getDrawable(EditNotifyActivity.this, mBagderArray[mImageBeanArray.size() - 1]));

                        // Reveals the next slot unless five images are stored or this is the last
                        // slot, then scrolls to the width of slot 0 times (position + 2): for
                        // position 1 and 200-pixel slots that is x = 600, the right edge of the
                        // newly revealed slot when all slots share that width.
                        if (mImageBeanArray.size() != 5 && uploadPosition + 1 < mUploadAreaArray.size()) {
                            mUploadAreaArray.get(uploadPosition + 1).setVisibility(View.VISIBLE);
                            mImageAreaScrollView.smoothScrollTo(mUploadAreaArray.get(0).getWidth() * (uploadPosition + 2), 0);
                        }
                        mUploadImageDesc.setText(mImageBeanArray.size() + " / 5");

                    }
                }

                @Override
                public void onFailure() {
                    ProgressHUD.show(EditNotifyActivity.this, "上传失败");
                    mUploadImageArray.get(uploadPosition).setImageDrawable(ContextCompat.getDrawable(EditNotifyActivity.this, R.mipmap.upload_placeholder_recruit));
                }

                @Override
                public void onFinish() {
                    // Reset only after the success and failure callbacks, and only if no other
                    // slot has been picked since.
                    mUploadProgressBarArray.get(uploadPosition).setVisibility(View.GONE);
                    if (mUploadPosition == uploadPosition) {
                        mUploadPosition = -1;
                    }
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
        // Saved so onCreate can restore the camera file URI and the target slot if the activity is
        // destroyed while the camera or gallery is in front.
        outState.putParcelable("image_capture_uri", mImageCaptureUri);
        outState.putInt("upload_position", mUploadPosition);
    }


}
