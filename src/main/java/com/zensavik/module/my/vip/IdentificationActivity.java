/*
 * Lets the user choose one of two credential kinds, take or pick a photo of the document, upload
 * it at once, and then submit the uploaded image URL for review. The two radio buttons set mType,
 * which decides which preview gets the next image. Tapping either preview opens the same action
 * sheet, which starts the camera or the gallery. onActivityResult scales and saves the picture,
 * shows it, and uploads it through CommonPresenter; a successful upload replaces the single entry
 * in mImgList and records its type. clickSubmit then sends that entry's URL and type through
 * IdentificationPresenter and posts VipSubmitSuccess when it succeeds.
 */
package com.zensavik.module.my.vip;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoyz.actionsheet.ActionSheet;
import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonPresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.common.ImageBean;
import com.zensavik.module.my.login.LoginActivity;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.zensavik.view.CommonPromptDialog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;

/**
 * vip认证提交界面
 */
public class IdentificationActivity extends BaseSwipeBackActivity implements
        ActionSheet.ActionSheetListener {

    private RadioButton mBt1, mBt2;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     */
    private int CASE_CAMERA = 1001, CASE_GALLERY = 1002;

    /**
     * Holds at most one image: each successful upload clears it first, and submit reads index 0.
     */
    private ArrayList<ImageBean> mImgList;
    private ImageView mCard, mPapers;
    private CommonPresenter mCommonPresenter;
    private IdentificationPresenter mCommitPresenter;
    private RelativeLayout mCompanyLayout, mHosLayout;
    /**
     * Values for mType; onActivityResult maps them to the 1 and 2 sent as the identification type.
     */
    private int CARD = 1, PAPERS = 2;
    /**
     * Stays 0 until an image has been uploaded. It follows the slot of the last uploaded image, not
     * the tab selected when submit is pressed.
     */
    private int mIdentificationType;// 认证类型 1=名片认证 2=医务证件认证
    /**
     * The camera's output target; a gallery result also overwrites it with the picked URI.
     */
    private Uri mImageCaptureUri;
    /**
     * Defaults to CARD to match bt1 being checked in initEvents.
     */
    private int mType = CARD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identification);
        // Restores the capture target, because the activity can be recreated while the camera app
        // is in front and the result then needs this URI.
        if (savedInstanceState != null) {
            mImageCaptureUri = savedInstanceState.getParcelable("capture_uri");
        }
        initView();
        initEvents();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("capture_uri", mImageCaptureUri);
    }

    private void initView() {
        TextView title = (TextView) findViewById(R.id.title_bar_title);
        title.setText("VIP 认证");
        mCommonPresenter = new CommonPresenter(this);
        mCommitPresenter = new IdentificationPresenter(this);
        mImgList = new ArrayList<ImageBean>();
        mBt1 = (RadioButton) findViewById(R.id.bt1);
        mBt2 = (RadioButton) findViewById(R.id.bt2);
        mCompanyLayout = (RelativeLayout) findViewById(R.id.company_layout);
        mHosLayout = (RelativeLayout) findViewById(R.id.hos_layout);
        mCard = (ImageView) findViewById(R.id.img_identification);
        mPapers = (ImageView) findViewById(R.id.img_identification_hos);

    }

    private void initEvents() {
        // The selected tab's text is white and the other's teal; each click swaps the colours,
        // toggles which layout shows and sets mType.
        mBt1.setChecked(true);
        mBt1.setTextColor(Color.parseColor("#ffffff"));
        mBt1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mBt1.setChecked(true);
                mBt1.setTextColor(Color.parseColor("#ffffff"));
                mBt2.setTextColor(Color.parseColor("#39c6c1"));
                mCompanyLayout.setVisibility(View.VISIBLE);
                mHosLayout.setVisibility(View.GONE);
                mType = CARD;
            }
        });
        mBt2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mBt2.setChecked(true);
                mBt2.setTextColor(Color.parseColor("#ffffff"));
                mBt1.setTextColor(Color.parseColor("#39c6c1"));
                mCompanyLayout.setVisibility(View.GONE);
                mHosLayout.setVisibility(View.VISIBLE);
                mType = PAPERS;
            }
        });
        // Both previews open the same sheet with this activity as listener; which preview was
        // tapped is not recorded, so mType alone picks the target slot.
        mCard.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ActionSheet
                        .createBuilder(
                                IdentificationActivity.this,
                                IdentificationActivity.this
                                        .getSupportFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles("拍照", "从相册选择")
                        .setCancelableOnTouchOutside(true)
                        .setListener(IdentificationActivity.this).show();

            }
        });
        mPapers.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ActionSheet
                        .createBuilder(
                                IdentificationActivity.this,
                                IdentificationActivity.this
                                        .getSupportFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles("拍照", "从相册选择")
                        .setCancelableOnTouchOutside(true)
                        .setListener(IdentificationActivity.this).show();

            }
        });
    }

    /**
     * 提交审核信息
     *
     * @param view
     */
    public void clickSubmit(View view) {
        // Without a signed-in user the login screen opens instead, since the presenter reads
        // Global.user.token.
        if (Global.user == null) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else {
            // An empty list means no upload has succeeded yet.
            if (mImgList.size() == 0) {
                ProgressHUD.show(this, "请上传证件");
            } else {
                String img_url = mImgList.get(0).url;
                mCommitPresenter.submit(img_url, mIdentificationType,
                        new CommonResponseHandler() {

                            @Override
                            public void onStart() {
                                LoadingDialog.showLoding(IdentificationActivity.this);
                            }

                            @Override
                            public void onSuccess(IMessage message) {
                                LoadingDialog.hidden();
                                if (message.code != 0) {
                                    ProgressHUD.show(
                                            IdentificationActivity.this,
                                            message.message);
                                } else {
                                    // Posted before the dialog is shown; the activity closes only
                                    // when the user confirms the non-cancelable dialog.
                                    EventBus.getDefault().post(
                                            new VipSubmitSuccess());
                                    CommonPromptDialog cpd = CommonPromptDialog
                                            .builder(mContext, "提交成功");
                                    cpd.setPositiveListener(new CommonPromptDialog.OnPositiveListener() {
                                        @Override
                                        public void onClick(
                                                CommonPromptDialog dialog) {
                                            finish();
                                        }
                                    });
                                    cpd.setCancelable(false);
                                    cpd.show();
                                }
                            }

                            @Override
                            public void onFailure() {
                                LoadingDialog.hidden();
                                ProgressHUD.show(IdentificationActivity.this,
                                        "提交失败");
                            }

                            // Left empty because onSuccess and onFailure already hide the loading
                            // dialog.
                            @Override
                            public void onFinish() {

                            }
                        });
            }
        }
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // Index 0 is the first listed button (camera) and 1 the second (gallery); cancel does not
        // reach here.
        if (index == 0) {
            Intent captureIntent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            // A timestamped file in external storage receives the photo; EXTRA_OUTPUT tells the
            // camera to write there, so the result is read from this URI rather than from the
            // returned intent.
            mImageCaptureUri = Uri.fromFile(new File(Environment
                    .getExternalStorageDirectory(), "tmp_avatar_"
                    + String.valueOf(System.currentTimeMillis()) + ".jpg"));
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            captureIntent.putExtra("return-data", true);
            startActivityForResult(captureIntent, CASE_CAMERA);
        } else if (index == 1) {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, CASE_GALLERY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick leaves the previews, type and list unchanged.
        if (resultCode == RESULT_OK) {
            String imagePath = "";
            if (requestCode == CASE_CAMERA) {
                imagePath = mImageCaptureUri.getPath();
            } else if (requestCode == CASE_GALLERY) {
                // The picked URI replaces mImageCaptureUri; content URIs are resolved to a file
                // path, file URIs are used as they are, and any other scheme leaves imagePath at
                // its initial value.
                mImageCaptureUri = data.getData();
                String realPath = mImageCaptureUri.toString();
                if (realPath.startsWith("content")) {
                    imagePath = Tool.contentUriToFilePath(this,
                            mImageCaptureUri);
                } else if (realPath.startsWith("file")) {
                    imagePath = mImageCaptureUri.getPath();
                }
            }

            Bitmap bmp = Tool.scaleBitmap(imagePath);
            // Starts from the current type, so an mType that is neither CARD nor PAPERS keeps it;
            // e.g. with mType == PAPERS the bitmap shows in mPapers and uploads as type 2.
            int pickedType = mIdentificationType;
            if (mType == CARD) {
                mCard.setImageBitmap(bmp);
                pickedType = 1;
            } else if (mType == PAPERS) {
                mPapers.setImageBitmap(bmp);
                pickedType = 2;
            }
            // Copied to a final local so the callback can apply it only after the upload succeeds.
            final int uploadedType = pickedType;
            // The scaled bitmap is written back to a file before upload; a null or missing file
            // shows the re-upload prompt and uploads nothing.
            File file = Tool.saveBitmapToFile(bmp, imagePath);
            if (file != null && file.exists()) {
                // The returned ImageBean's url is what clickSubmit later sends.
                mCommonPresenter.uploadImage(file, "post",
                        new CommonResponseHandler() {
                            @Override
                            public void onStart() {
                                LoadingDialog.showLoding(IdentificationActivity.this);
                            }

                            @Override
                            public void onUploadImageSuccess(ImageBean image,
                                                             IMessage msg) {
                                LoadingDialog.hidden();
                                if (msg.code != 0) {
                                    ProgressHUD.show(IdentificationActivity.this,
                                            msg.message);
                                } else {
                                    // Clearing and then adding keeps exactly one image, so a
                                    // second upload replaces the first.
                                    mImgList.clear();
                                    mImgList.add(image);
                                    mIdentificationType = uploadedType;
                                    ProgressHUD.show(IdentificationActivity.this,
                                            "上传成功");
                                }
                            }

                            @Override
                            public void onFailure() {
                                LoadingDialog.hidden();
                                ProgressHUD.show(IdentificationActivity.this,
                                        "上传失败");
                            }
                        });
            } else {
                ProgressHUD.show(this, "图片文件不存在,请重新上传");
            }
        }
    }

    /**
     * Bound from the layout; it closes the screen without submitting.
     */
    public void clickFinish(View v) {
        super.finish();
    }
}
