/*
 * Builds the screen for writing a group announcement with a title, a body and a row of image
 * slots, in one of two modes chosen by an intent extra: publish a new announcement, or edit an
 * existing one prefilled from a passed detail object. The header's right button validates the two
 * text fields, serializes the adapter's uploaded images to JSON with Gson and sends them through
 * QuestionPresenter (publish) or OrganizationDetailPresenter (edit). Tapping an image slot stores
 * its position in mUpdatePosition, opens an action sheet for camera or gallery, and
 * onActivityResult scales, previews and uploads the picked image into that same slot. After a
 * successful publish, a group chat text message about the announcement goes out through the
 * Hyphenate client; after a successful edit, a GroupNoticeEvent is posted on EventBus. The isLoad
 * flag, set and cleared by the response handlers, keeps a second tap from sending another request
 * while one is in flight.
 */
package com.zensavik.module.forum.organizationGroup.groupNotice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.zensavik.module.forum.OrganizationResponseHandler;
import com.zensavik.module.forum.forumDetail.ImgUrlBean;
import com.zensavik.module.forum.forumDetail.question.QuestionDetailBean;
import com.zensavik.module.forum.forumDetail.question.QuestionPresenter;
import com.zensavik.module.main.MessageEvent;
import com.zensavik.module.tool.organizationDetail.OrganizationDetailPresenter;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.zensavik.view.CommonPromptDialog;
import com.zensavik.view.TextHeadView;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.orhanobut.hawk.Hawk;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;

public class ReleaseGroupNoticeActivity extends BaseSwipeBackActivity implements ActionSheet.ActionSheetListener {
    /**
     * Set to true in each submit handler's onStart and back to false in onFailure and onFinish;
     * questionSubmit and editNotice send nothing while it is true.
     */
    private boolean isLoad;

    private TextHeadView mHeadView;
    private EditText mEtQuestion;
    private EditText mEtDescribe;
    private OrganizationDetailPresenter mOrganizationDetailPresenter;
    private RecyclerView mRecyclerView;
    private GroupNoticeImageAdapter mAdapter;
    private CommonPresenter mCommonPresenter;
    private Uri mImageCaptureUri;
    /**
     * Badge drawables indexed by image count minus one: one image reads index 0 and five images
     * read index 4, so the count must be between 1 and 5 wherever this array is read.
     */
    private int[] mBagderArray = new int[]{R.mipmap.badger_number_1,R.mipmap.badger_number_2,R.mipmap.badger_number_3,R.mipmap.badger_number_4,R.mipmap.badger_number_5};
    /**
     * Stays -1 when the intent has no "forumId", because the current value is passed to
     * getIntExtra as the default.
     */
    private int mForumId = -1;
    private String mOrganizationId;
    /**
     * Slot index reported by the adapter when the user taps a slot; onActivityResult and the
     * upload callbacks use it to find that slot's image view, progress bar and delete icon, and
     * onFinish resets it to -1. It must therefore be set by onUpLoad before an image result
     * arrives.
     */
    private int mUpdatePosition = -1;
    private TextView mUploadImageDesc;
    private ImageView mBagder;
    private String mGroupId;
    private String mGroupName;
    private String mGroupLogo;
    private QuestionDetailBean mDetailBean;
    /**
     * Holds the value "AKEY_GROUP_NOTICE_DETAIL" in edit mode; any other value, including null,
     * means publish mode.
     */
    private String flag;
    private QuestionPresenter mPresenter;

    /**
     * Request codes handed to startActivityForResult and matched again in onActivityResult to tell
     * a camera result from a gallery result.
     */
    private int CASE_CAMERA = 1001;
    private int CASE_GALLERY = 1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenters and extras are ready before initView runs, and initView must run before
        // setListener because the listeners are attached to mHeadView and mAdapter, which initView
        // creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_group_notice);
        mCommonPresenter = new CommonPresenter(this);
        mPresenter = new QuestionPresenter(this);
        mOrganizationDetailPresenter = new OrganizationDetailPresenter(this);
        getExtraData();
        initView();
        setListener();
    }

    private void getExtraData() {
        Intent intent = getIntent();
        mForumId = intent.getIntExtra("forumId", mForumId);
        //用户所属组织
        mOrganizationId = intent.getStringExtra("organization_id");
        mGroupId = intent.getStringExtra("AKEY_GROUP_ID");
        mGroupName = intent.getStringExtra("group_name");
        mGroupLogo = intent.getStringExtra("group_logo");

        //编辑公告详情传值
        mDetailBean = (QuestionDetailBean) intent.getSerializableExtra("AKEY_QUESTION_DETAIL_OBEJCT");

        flag = intent.getStringExtra("AKEY_GROUP_NOTICE_DETAIL");

    }

    private void initView() {
        mHeadView = (TextHeadView) findViewById(R.id.hv_head);
        findViewById(R.id.text_view).setVisibility(View.GONE);
        mUploadImageDesc = (TextView) findViewById(R.id.upload_image_desc);
        mBagder = (ImageView) findViewById(R.id.bagder);
        mEtQuestion = (EditText) findViewById(R.id.et_question);
        // Opens the soft keyboard on the title field as soon as the screen is built.
        Tool.openKeybord(mEtQuestion, ReleaseGroupNoticeActivity.this);
        mEtQuestion.setHint("请填写要发布公告的标题");
        mEtQuestion.setPadding(20, 20, 20, 20);
        mEtDescribe = (EditText) findViewById(R.id.et_des);
        mEtDescribe.setHint("请填写要发布的内容");
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        // The image strip is as tall as the keyboard height stored in Hawk, or 0 when no value has
        // been stored, which is the default passed to Hawk.get.
        int keyboardHeight = Hawk.get("keyboard_height", 0);
        mRecyclerView.getLayoutParams().height = keyboardHeight;

        mAdapter = new GroupNoticeImageAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        // Written as constant.equals(flag) so that a null flag falls into the publish branch
        // without an exception.
        if ("AKEY_GROUP_NOTICE_DETAIL".equals(flag)) {
            mHeadView.setTitle("编辑公告");
            fillUIData();
        } else {
            mHeadView.setTitle("发布公告");
        }

    }

    /**
     * 填充UI
     */
    private void fillUIData() {
        // With no detail object, the fields stay empty and only the edit title is shown.
        if (mDetailBean != null) {
            mEtQuestion.setText(mDetailBean.title);
            mEtDescribe.setText(mDetailBean.content);
            ArrayList<ImgUrlBean> imgUrlBeans = mDetailBean.img_url;
            if (imgUrlBeans != null && !imgUrlBeans.isEmpty()) {
                ArrayList<ImageBean> list = new ArrayList<>();
                for (int i = 0; i < imgUrlBeans.size(); i++) {
                    ImgUrlBean imgUrlBean = imgUrlBeans.get(i);
                    // Each server image record becomes an ImageBean with the same id, URL, size
                    // and time, so prefilled images and newly uploaded ones share one type in the
                    // adapter and in the JSON sent on save.
                    list.add(new ImageBean(imgUrlBean.post_image_id, imgUrlBean.img_url, imgUrlBean.width, imgUrlBean.height, imgUrlBean.add_time));
                }
                mAdapter.addItems(list);
                // For example, three prefilled images show "3 / 5" and the badge from index 2.
                mUploadImageDesc.setText(mAdapter.getItems().size() + " / 5");
                mBagder.setVisibility(View.VISIBLE);
                mBagder.setImageDrawable(ContextCompat.getDrawable(this, mBagderArray[mAdapter.getItems().size() - 1]));
                for (int i = 0; i < mAdapter.getItems().size(); i++) {
                    // Delete icons come from a list kept by the adapter and indexed by slot
                    // position; null entries are skipped, so a slot without a bound view is left
                    // alone.
                    ImageView imageView = mAdapter.getDeleteImageView().get(i);
                    if (imageView != null) {
                        imageView.setVisibility(View.VISIBLE);
                    }
                }

            }
        }
    }

    /**
     * Has the public (View) signature that Android requires for a layout onClick handler; it
     * closes the soft keyboard on the body field.
     */
    public void openCamera(View v) {
        Tool.closeKeybord(mEtDescribe, this);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    }

    /**
     * 发布公告
     */
    private void questionSubmit() {
        String questionTitle = mEtQuestion.getText().toString().trim();
        // The title is trimmed before it is checked, so "  abc  " counts as three characters and
        // is rejected with the four-character prompt.
        if (TextUtils.isEmpty(questionTitle) || questionTitle.length() < 4) {
            ProgressHUD.show(ReleaseGroupNoticeActivity.this, "请检查公告标题(至少4个字)");
        } else {
            String questionContent = mEtDescribe.getText().toString().trim();
            if (TextUtils.isEmpty(questionContent)) {
                ProgressHUD.show(this, "公告内容不能为空");
            } else {
                Tool.closeKeybord(mEtQuestion, this);
                // Validation and closing the keyboard still happen on a repeated tap, but no
                // second request is sent while isLoad is true.
                if (!isLoad) {
                    ArrayList<ImageBean> list = mAdapter.getItems();
                    Gson gson = new Gson();
                    // Serializes the whole adapter list; with no images this is an empty JSON
                    // array, so a post without images is still sent.
                    String s = gson.toJson(list);
                    mPresenter.submit2(s, mForumId, questionTitle, questionContent, new OrganizationResponseHandler() {
                        @Override
                        public void onStart() {
                            // isLoad is set here, when the request starts, and not before the
                            // presenter call.
                            isLoad = true;
                            LoadingDialog.showLoding(ReleaseGroupNoticeActivity.this);
                        }

                        @Override
                        public void onFailure() {
                            super.onFailure();
                            isLoad = false;
                            LoadingDialog.hidden();
                        }

                        @Override
                        public void onFinish() {
                            // Only clears the flag; the loading dialog is hidden separately in
                            // onFailure and in the success callback.
                            isLoad = false;
                        }

                        @Override
                        public void onGroupNoticeSuccess(QuestionDetailBean bean, IMessage iMessage) {
                            super.onGroupNoticeSuccess(bean, iMessage);
                            LoadingDialog.hidden();
                            // A non-zero code is a rejection from the server: its message is shown
                            // and the screen stays open so the user can retry.
                            if (iMessage.code != 0) {
                                ProgressHUD.show(ReleaseGroupNoticeActivity.this, iMessage.message);
                            } else {
                                // The result is set before the dialog, so the calling screen
                                // receives RESULT_OK when the dialog's button finishes this
                                // activity.
                                setResult(RESULT_OK);
                                if (bean != null) {
                                    // The chat message is sent only when the server returns the
                                    // created announcement, using its post_id as the announcement
                                    // id.
                                    sendTextMessage(bean.title, String.valueOf(bean.post_id));
                                }

                                CommonPromptDialog dialog = CommonPromptDialog.builder(mContext, "发布成功");
                                // Not cancelable, so the positive button, which finishes the
                                // activity, is the only way to close the dialog.
                                dialog.setCancelable(false);
                                dialog.setPositiveListener(new CommonPromptDialog.OnPositiveListener() {
                                    @Override
                                    public void onClick(CommonPromptDialog dialog) {
                                        finish();
                                    }
                                });
                                dialog.show();
                            }
                        }
                    });
                }
            }

        }
    }

    /**
     * 编辑公告
     */
    private void editNotice() {
        String questionTitle = mEtQuestion.getText().toString().trim();
        if (TextUtils.isEmpty(questionTitle) || questionTitle.length() < 4) {
            ProgressHUD.show(ReleaseGroupNoticeActivity.this, "请检查公告标题(至少4个字)");
        } else {
            String questionContent = mEtDescribe.getText().toString().trim();
            if (TextUtils.isEmpty(questionContent)) {
                ProgressHUD.show(this, "公告内容不能为空");
            } else {
                Tool.closeKeybord(mEtQuestion, this);
                if (!isLoad) {
                    ArrayList<ImageBean> list = mAdapter.getItems();
                    Gson gson = new Gson();
                    String s = gson.toJson(list);
                    // Edits by the post_id of the passed detail object; the header listener calls
                    // this method only when that object is non-null.
                    mOrganizationDetailPresenter.editNotice(mDetailBean.post_id, questionTitle, questionContent, s, new OrganizationResponseHandler() {
                        @Override
                        public void onStart() {
                            isLoad = true;
                            LoadingDialog.showLoding(ReleaseGroupNoticeActivity.this);
                        }

                        @Override
                        public void onFailure() {
                            super.onFailure();
                            isLoad = false;
                            LoadingDialog.hidden();
                        }

                        @Override
                        public void onFinish() {
                            isLoad = false;
                        }

                        @Override
                        public void onGroupNoticeEditSuccess(String result, IMessage iMessage) {
                            super.onGroupNoticeEditSuccess(result, iMessage);
                            LoadingDialog.hidden();
                            if (iMessage.code != 0) {
                                ProgressHUD.show(ReleaseGroupNoticeActivity.this, iMessage.message);
                            } else {
                                setResult(RESULT_OK);
                                // Edit mode tells EventBus subscribers through GroupNoticeEvent
                                // and, unlike publish, sends no group chat message.
                                EventBus.getDefault().post(new GroupNoticeEvent());
                                CommonPromptDialog dialog = CommonPromptDialog.builder(mContext, "编辑成功");
                                dialog.setCancelable(false);
                                dialog.setPositiveListener(new CommonPromptDialog.OnPositiveListener() {
                                    @Override
                                    public void onClick(CommonPromptDialog dialog) {
                                        finish();
                                    }
                                });
                                dialog.show();
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * 向群里发送公告消息
     *
     * @param title title
     * @param id    公告id
     */
    private void sendTextMessage(String title, String id) {
        // Without a group id no message is built, so publishing still succeeds without a chat
        // notice.
        if (!TextUtils.isEmpty(mGroupId)) {
            // The text is the fixed prefix "公告:" plus the title, addressed to the group id and
            // marked as a group chat message.
            EMMessage message = EMMessage.createTxtSendMessage("公告:" + title, mGroupId);
            message.setChatType(EMMessage.ChatType.GroupChat);
            // Custom attributes carry the group logo and name, the organization id and the
            // announcement id, plus the current user's avatar, nickname and chat user name read
            // from Global.user.
            message.setAttribute("conversation_logo", mGroupLogo);
            message.setAttribute("organization_id", mOrganizationId);
            message.setAttribute("message_announcement", id);
            message.setAttribute("group_name", mGroupName);
            message.setAttribute("avatar", Global.user.avatar);
            message.setAttribute("nickname", Global.user.nickname);

            message.setAttribute("easemob_user", Global.user.easemob_user);
            // Only success has an effect, posting a "MESSAGE_REFRESH" MessageEvent; errors and
            // progress are ignored.
            message.setMessageStatusCallback(new EMCallBack() {
                @Override
                public void onSuccess() {
                    EventBus.getDefault().post(new MessageEvent("MESSAGE_REFRESH"));
                }

                @Override
                public void onError(int i, String s) {

                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
            // The send is asynchronous; its outcome arrives only through the status callback set
            // above.
            EMClient.getInstance().chatManager().sendMessage(message);


        }
    }


    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // Index 0 is "拍照" and index 1 is "从相册选择", matching the order passed to
        // setOtherButtonTitles in showUploadDialog.
        if (index == 0) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera is told to write to a timestamped JPEG in the root of external storage,
            // and the Uri is kept in a field so that onActivityResult can read the file path back.
            mImageCaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                    "tmp_post_" + String.valueOf(System.currentTimeMillis()) + ".jpg"));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, CASE_CAMERA);
        } else if (index == 1) {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, CASE_GALLERY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks are ignored, and mUpdatePosition keeps the slot from the tap.
        if (resultCode == RESULT_OK) {
            String path = "";
            if (requestCode == CASE_CAMERA) {
                path = mImageCaptureUri.getPath();
            } else if (requestCode == CASE_GALLERY) {
                mImageCaptureUri = data.getData();
                String scheme = mImageCaptureUri.toString();//tell the path is file or uri
                if (scheme.startsWith("content")) { //the path is Uri
                    path = Tool.contentUriToFilePath(ReleaseGroupNoticeActivity.this, mImageCaptureUri);
                } else if (scheme.startsWith("file")) {  //the path is file
                    path = mImageCaptureUri.getPath();
                }
            }
            // The scaled bitmap is shown in the tapped slot at once, then saved to a file and
            // uploaded; the slot goes back to the placeholder image if the server rejects it or
            // the upload fails.
            Bitmap bitmap = Tool.scaleBitmap(path);
            mAdapter.getUploadImageView().get(mUpdatePosition).setImageBitmap(bitmap);
            File file = Tool.saveBitmapToFile(bitmap, path);
            if (file != null && file.exists()) {
                // Uploads with the type "post"; the callbacks below all address the slot in
                // mUpdatePosition.
                mCommonPresenter.uploadImage(file, "post", new CommonResponseHandler() {
                    @Override
                    public void onStart() {
                        mAdapter.getUploadProgressBar().get(mUpdatePosition).setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onUploadImageSuccess(ImageBean imageBean, IMessage iMessage) {
                        if (iMessage.code != 0) {
                            mAdapter.getUploadImageView().get(mUpdatePosition).setImageDrawable(getResources().getDrawable(R.mipmap.upload_placeholder_recruit));
                            ProgressHUD.show(ReleaseGroupNoticeActivity.this, iMessage.message);
                        } else {
                            // The image joins the adapter's item list, which is what gets
                            // serialized on save, only after the server accepts it and returns its
                            // ImageBean.
                            mAdapter.addItem(imageBean);
                            mAdapter.getDeleteImageView().get(mUpdatePosition).setVisibility(View.VISIBLE);
                            mUploadImageDesc.setText(mAdapter.getItems().size() + " / 5");
                            mBagder.setVisibility(View.VISIBLE);
                            mBagder.setImageDrawable(ContextCompat.getDrawable(ReleaseGroupNoticeActivity.this, mBagderArray[mAdapter.getItems().size() - 1]));
                        }
                    }

                    @Override
                    public void onFailure() {
                        ProgressHUD.show(ReleaseGroupNoticeActivity.this, "上传失败");
                        mAdapter.getUploadImageView().get(mUpdatePosition).setImageDrawable(getResources().getDrawable(R.mipmap.upload_placeholder_recruit));
                    }

                    @Override
                    public void onFinish() {
                        mAdapter.getUploadProgressBar().get(mUpdatePosition).setVisibility(View.GONE);
                        // Runs after both success and failure, so the slot's progress bar is
                        // hidden and the pending position is cleared either way.
                        mUpdatePosition = -1;
                    }
                });
            } else {
                ProgressHUD.show(this, "图片文件不存在,请重新上传");
            }
        }
    }

    /**
     * Registers this activity as the sheet's listener, so button taps come back through
     * onOtherButtonClick.
     */
    public void showUploadDialog() {
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "从相册选择")
                .setCancelableOnTouchOutside(true).setListener(this).show();
    }

    private void setListener() {
        mHeadView.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode without a detail object, the tap does nothing.
                if ("AKEY_GROUP_NOTICE_DETAIL".equals(flag)) {
                    if (mDetailBean != null) {
                        editNotice();
                    }
                } else {
                    questionSubmit();
                }
            }
        });
        mHeadView.setLeftTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left header text only closes the soft keyboard on the body field.
                Tool.closeKeybord(mEtDescribe, ReleaseGroupNoticeActivity.this);
            }
        });
        mAdapter.setOnUpLoadListener(new GroupNoticeImageAdapter.OnUpLoadListener() {
            @Override
            public void onUpLoad(int position) {
                // The slot is recorded before the sheet opens because the picked image arrives
                // later, through onActivityResult.
                mUpdatePosition = position;
                showUploadDialog();
            }
        });
        mAdapter.setOnImageDeleteListener(new GroupNoticeImageAdapter.OnImageDeleteListener() {
            @Override
            public void OnImageDelete(int postion) {
                // Removes the item object found at the tapped position, then refreshes the counter
                // and badge: two remaining images show "2 / 5" with badge index 1, and none hides
                // the badge.
                if (!mAdapter.getItems().isEmpty()) {
                    mAdapter.romoveItem(mAdapter.getItems().get(postion));
                }
                mUploadImageDesc.setText(mAdapter.getItems().size() + " / 5");
                if (!mAdapter.getItems().isEmpty()) {
                    mBagder.setVisibility(View.VISIBLE);
                    mBagder.setImageDrawable(ContextCompat.getDrawable(ReleaseGroupNoticeActivity.this, mBagderArray[mAdapter.getItems().size() - 1]));
                } else {
                    mBagder.setVisibility(View.GONE);
                    mBagder.setImageDrawable(null);
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels pending requests on all three presenters; onStop also runs when the camera or
        // gallery activity covers this screen.
        mCommonPresenter.cancelRequest();
        mPresenter.cancelRequest();
        mOrganizationDetailPresenter.cancelRequest();
        Tool.closeKeybord(mEtDescribe, this);
    }

    public void hideKeyboard(View v) {
        // Hides the soft keyboard for whatever window the given view belongs to.
        InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
