/*
 * Screen where a user applies to join a group chat. The user enters a name, a company and an
 * optional remark, picks a job title from a list and supplies a business card image. The card
 * image starts as the logged-in user's stored identification image, or is replaced by a new camera
 * or gallery picture that is scaled, saved and uploaded through CommonPresenter, whose returned
 * URL then replaces the stored one. Submitting validates the fields and sends them through
 * ApplyGroupPresenter; on success it posts ApplyGroupEvent and shows a dialog that closes the
 * screen. Pending requests of both presenters are cancelled in onStop.
 */
package com.zensavik.module.forum.organizationGroup.applyGroup;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baoyz.actionsheet.ActionSheet;
import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonPresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.common.ImageBean;
import com.zensavik.module.forum.OrganizationResponseHandler;
import com.zensavik.module.tool.organization.pickerView.OptionsPickerView;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.zensavik.view.CommonPromptDialog;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 申请入群页面
 */

public class ApplyGroupActivity extends BaseSwipeBackActivity {

    private Button mBtnApply;
    private EditText mEtName;
    private EditText mEtCompany;
    private EditText mEtRemark;
    private TextView mTvIdentity;
    private ImageView mIvCardImage;

    /**
     * Camera output target, or the picked gallery URI. It is kept across recreation through
     * onSaveInstanceState so that a camera result can still find its file.
     */
    private Uri mImageCaptureUri;
    private String mGroupId;
    /**
     * URL of the card image, sent as img_url. doSave refuses to submit while it is empty, and only
     * a successful upload that returns an image replaces it.
     */
    private String mGroupCardImageUrl;
    /**
     * Job titles shown in the picker; the picker's first option index selects from this list.
     */
    private ArrayList<String> mItems = new ArrayList<>();
    private OptionsPickerView mAreaPickView;

    private CommonPresenter mCommonPresenter;
    private ApplyGroupPresenter mApplyGroupPresenter;

    /**
     * Request codes that let onActivityResult tell a camera result from a gallery result.
     */
    private int CASE_CAMERA = 4241;
    private int CASE_GALLERY = 4242;
    /**
     * True from the apply request's onStart to its onFinish. Because the presenter calls onStart
     * before sending, a second tap while a request is pending sends nothing.
     */
    private boolean isRequest = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before anything else so that a camera result delivered after recreation still
        // has its output URI.
        if (savedInstanceState != null) {
            mImageCaptureUri = savedInstanceState.getParcelable("image_capture_uri");
        }
        setContentView(R.layout.activity_apply_group);

        mCommonPresenter = new CommonPresenter(this);
        mApplyGroupPresenter = new ApplyGroupPresenter(this);

        // Order matters: initView must find the views first, and setViewData builds the picker
        // that setListener then attaches a listener to.
        initView();
        setViewData();
        setListener();
    }


    private void initView() {
        mBtnApply = (Button) findViewById(bf.cloud.android.R.id.buttonPanel);
        mBtnApply.setText("申请加入群聊");

        mEtName = (EditText) findViewById(R.id.et_name);
        mEtCompany = (EditText) findViewById(R.id.et_company);
        mEtRemark = (EditText) findViewById(R.id.et_remark);
        mTvIdentity = (TextView) findViewById(R.id.tv_identity);
        mIvCardImage = (ImageView) findViewById(R.id.iv_card_image);
    }

    private void setViewData() {
        mGroupId = getIntent().getStringExtra("AKEY_GROUP_ID");
        // Without a logged-in user the card URL stays null, so the user must upload a card before
        // submitting.
        if (Global.user != null) {
            mGroupCardImageUrl = Global.user.identification_img_url;
            if (!TextUtils.isEmpty(mGroupCardImageUrl)) {
                Picasso.with(this).load(mGroupCardImageUrl).placeholder(R.mipmap.icon_upload_card).into(mIvCardImage);
            } else {
                mIvCardImage.setImageResource(R.mipmap.icon_upload_card);
            }
        }
        initPickView();
    }

    private void initPickView() {
        mAreaPickView = new OptionsPickerView(this);

        // Items are appended to a list that starts empty for each activity instance, and this runs
        // once per onCreate, so the list holds a single copy of the array.
        mItems.addAll(Arrays.asList(getResources().getStringArray(R.array.array_contact_edit_identity)));
        mAreaPickView.setPicker(mItems);
        mAreaPickView.setCyclic(false);
    }

    private void uploadImageCard() {
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "从相册选择")
                .setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                // Index 0 is the camera button and index 1 the gallery button, in the order passed
                // to setOtherButtonTitles.
                if (index == 0) {
                    Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The current time in the file name gives each capture its own file in
                    // external storage, and the URI is kept for onActivityResult.
                    mImageCaptureUri = Uri.fromFile(new File(
                            Environment.getExternalStorageDirectory(), "tmp_avatar_" + String.valueOf(System.currentTimeMillis()) + ".jpg"));
                    intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
                    intentCamera.putExtra("return-data", true);
                    startActivityForResult(intentCamera, CASE_CAMERA);
                } else if (index == 1) {
                    Intent intentGallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intentGallery, CASE_GALLERY);
                }
            }
        }).show();
    }

    /**
     * Checks the fields in a fixed order and shows a prompt for the first missing one only. For
     * example, with a name entered but an empty company, the user sees the company prompt even if
     * the card and the job title are also missing.
     */
    private void doSave() {
        String name = mEtName.getText().toString().trim();
        String company = mEtCompany.getText().toString().trim();
        String remark = mEtRemark.getText().toString().trim();
        String identity = mTvIdentity.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            ProgressHUD.show(this, "请输入您的真实姓名");
        } else if (TextUtils.isEmpty(company)) {
            ProgressHUD.show(this, "请输入您所在的公司名");
        } else if (TextUtils.isEmpty(mGroupCardImageUrl)) {
            ProgressHUD.show(this, "请上传您的名片");
        } else if (TextUtils.isEmpty(identity)) {
            ProgressHUD.show(this, "请选择职务");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("group_id", mGroupId);
            params.put("name", name);
            params.put("identity", identity);
            params.put("company", company);
            params.put("img_url", mGroupCardImageUrl);
            // Remark is optional, and its key is left out when it is empty.
            if (!TextUtils.isEmpty(remark)) {
                params.put("remark", remark);
            }
            if (!isRequest) {
                mApplyGroupPresenter.onApplyGroup(params, new OrganizationResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The presenter calls onStart synchronously, so the flag is set before the
                        // network request is built.
                        LoadingDialog.showLoding(mContext);
                        isRequest = true;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        LoadingDialog.hidden();
                        isRequest = false;
                    }

                    @Override
                    public void onApplyGroupSuccess(String token, IMessage msg) {
                        super.onApplyGroupSuccess(token, msg);
                        // A nonzero code means the server refused the application; its message is
                        // shown and the screen stays open.
                        if (msg.code != 0) {
                            ProgressHUD.show(ApplyGroupActivity.this, msg.message);
                        } else {
                            // Subscribers are notified before the dialog appears; the dialog is
                            // made non-cancelable, and its positive button finishes the screen.
                            EventBus.getDefault().post(new ApplyGroupEvent());
                            CommonPromptDialog promptDialog = CommonPromptDialog.builder(
                                    mContext, " 申请成功，请耐心等待\n群主审核～");
                            promptDialog.setCancelable(false);
                            promptDialog.setPositiveListener(new CommonPromptDialog.OnPositiveListener() {
                                @Override
                                public void onClick(CommonPromptDialog dialog) {
                                    finish();
                                }
                            });
                            promptDialog.show();
                        }
                    }
                });
            }
        }
    }

    /**
     * Uploads the scaled card image; the bitmap is passed along only to be shown as the preview
     * after a successful upload.
     */
    private void uploadFile(File file, final Bitmap bitmap) {
        mCommonPresenter.uploadImage(file, "post", new CommonResponseHandler() {
            @Override
            public void onStart() {
                LoadingDialog.showLoding(ApplyGroupActivity.this);
            }

            @Override
            public void onFailure() {
                // onFinish is empty in this handler, so the loading dialog is hidden in the
                // failure and success callbacks instead.
                LoadingDialog.hidden();
                ProgressHUD.show(ApplyGroupActivity.this, "上传失败");
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onUploadImageSuccess(ImageBean image, IMessage msg) {
                LoadingDialog.hidden();
                if (msg.code != 0) {
                    ProgressHUD.show(ApplyGroupActivity.this, msg.message);
                } else {
                    ProgressHUD.show(ApplyGroupActivity.this, "上传成功");
                    // The preview updates even when no image object comes back, and in that case
                    // the previous URL is kept.
                    if (image != null) {
                        mGroupCardImageUrl = image.url;
                    }
                    mIvCardImage.setImageBitmap(bitmap);
                }
            }
        });
    }


    private void setListener() {
        mBtnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSave();
            }
        });

        mIvCardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadImageCard();
            }
        });

        mAreaPickView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3) {
                // Only the first column is used, since the picker is set up with a single list.
                mTvIdentity.setText(mItems.get(option1));
            }
        });

        findViewById(R.id.rl_identity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden, using the company field, before the picker opens.
                Tool.closeKeybord(mEtCompany, ApplyGroupActivity.this);
                mAreaPickView.show();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, such as a cancelled camera or gallery, are ignored.
        if (resultCode == RESULT_OK) {
            String picPath = "";

            // A camera picture is read from the file named when the capture started.
            if (requestCode == CASE_CAMERA) {
                picPath = mImageCaptureUri.getPath();
            } else if (requestCode == CASE_GALLERY) {
                mImageCaptureUri = data.getData();
                String uriStr = mImageCaptureUri.toString();

                // Content URIs are resolved to a file path through Tool, and file URIs give their
                // path directly; any other scheme leaves no path.
                if (uriStr.startsWith("content")) {
                    picPath = Tool.contentUriToFilePath(this, mImageCaptureUri);
                } else if (uriStr.startsWith("file")) {
                    picPath = mImageCaptureUri.getPath();
                }
            }
            // The picture is scaled and written through Tool.saveBitmapToFile with the source
            // path. Upload happens only when the resulting file exists; otherwise the user is
            // asked to pick again.
            Bitmap newBitmap = Tool.scaleBitmap(picPath);
            File picFile = Tool.saveBitmapToFile(newBitmap, picPath);

            if (picFile != null && picFile.exists()) {
                uploadFile(picFile, newBitmap);
            } else
            {
                ProgressHUD.show(this, "图片文件不存在,请重新上传");
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("image_capture_uri", mImageCaptureUri);
    }

    /**
     * Leaving the screen cancels pending upload and apply requests of both presenters and hides
     * the keyboard.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mCommonPresenter.cancelRequest();
        mApplyGroupPresenter.cancelRequest();
        Tool.closeKeybord(mEtCompany, ApplyGroupActivity.this);
    }
}
