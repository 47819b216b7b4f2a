/*
 * Shows and edits the signed-in user's profile, starting from Global.user and saving changes
 * through UserInfoPresenter. EventBus events from the signature, identity, address and
 * identification screens update fields such as mSignture, mIdentityType and mAddressBean, which
 * submit later sends. A new avatar passes through an ActionSheet, then camera or gallery, then a
 * crop app, then a JPEG file and an upload, each step tied to the next by request codes in
 * onActivityResult. Picking an identity rewrites the is_follow flags and sends the whole list.
 * Logout signs out of the chat client, may zero the stored location, clears the user and opens the
 * login screen.
 */
package com.zensavik.module.my.userInfo;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baoyz.actionsheet.ActionSheet;
import com.zensavik.dia.R;
import com.zensavik.module.common.ActivityManager;
import com.zensavik.module.common.AddressBean;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CircleTransformation;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.common.ImageBean;
import com.zensavik.module.common.ResponseCallBack;
import com.zensavik.module.common.UserBean;
import com.zensavik.module.friend.nearby.NearbyPresenter;
import com.zensavik.module.my.login.LoginActivity;
import com.zensavik.module.my.login.LoginEvent;
import com.zensavik.module.my.vip.IdentificationActivity;
import com.zensavik.module.my.vip.VipResultActivity;
import com.zensavik.module.my.vip.VipSubmitSuccess;
import com.zensavik.module.tool.job.InterestJobBean;
import com.zensavik.module.tool.organization.pickerView.OptionsPickerView;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;
import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class UserInfoActivity extends BaseSwipeBackActivity implements ActionSheet.ActionSheetListener {
    private ImageView mAvatar;
    private TextView mNickname;
    private EditText mRealname;
    private EditText mEmail;
    private TextView mTextMale;
    private TextView mTextFemale;
    private TextView mSingn;
    private TextView mTvVip;
    private RelativeLayout mAddressArea;
    private RelativeLayout mIDArea;
    private TextView mIDname;
    private TextView mPhoneNumber;
    private EditText mEtAlipay;
    private UserInfoPresenter mPresenter;
    private boolean isMale;
    private boolean isFemale;
    private boolean isLoading;
    private AddressBean mAddressBean;
    private String mSignture = "";
    private OptionsPickerView mAreaPickView;
    ArrayList<String> mItems;
    ArrayList<InterestJobBean> mJobBeans;
    private int mIdentityType;
    /**
     * Starts at -1, but onCreate sets it from Global.user. Values 0 to 3 choose the label in init
     * and the target screen in jumpToVipResult.
     */
    private int mStatus = -1;
    private String mImgUrl = "";
    /**
     * These three request codes tell onActivityResult which step returned: camera, gallery or
     * crop.
     */
    private int CASE_CAMERA = 1001;
    private int CASE_GALLERY = 1002;
    private int CASE_CROP = 1003;
    /**
     * Holds the camera output file or the picked gallery image. imageCrop crops it, and after the
     * crop the file at its path is deleted.
     */
    private Uri mImageCaptureUri;
    /**
     * JPEG written from the cropped bitmap and uploaded. The upload's onFinish deletes it.
     */
    File mAvatarFile = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        // Registering lets the onEventMainThread handlers below receive events. onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        mPresenter = new UserInfoPresenter(this);
        // Status and image URL are read only once, here. A VipSubmitSuccess event changes the
        // label but leaves mStatus as it is.
        mStatus= Global.user.identification_status;
        mImgUrl = Global.user.identification_img_url;
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Updates the label, the value the next submit sends, and the Hawk cache under
     * "user_signture". This activity also posts InfoEvent itself after a successful submit, so it
     * receives its own event.
     */
    public void onEventMainThread(InfoEvent event) {
        mSingn.setText(event.str);
        mSignture = event.str;
        Hawk.put("user_signture",event.str);
    }

    public void onEventMainThread(VipSubmitSuccess event) {
          mTvVip.setText("认证中");
    }

    /**
     * A non-blank "other" text wins over id_name. If both are blank, or id_name is "其他" and other
     * is blank, the label and cached identity stay unchanged, but the identity type is still
     * stored. Example: id_name "Teacher" and other "" set the label to Teacher.
     */
    public void onEventMainThread(InfoIdEvent event) {
        String idName = event.id_name.trim();
        String other = event.other.trim();
        mIdentityType = event.identity_type;
        Hawk.put("user_identity_type",event.identity_type);
        if (!other.equals("")) {
            mIDname.setText(other);
            Hawk.put("user_identity",other);
        } else if(!idName.equals("") && !idName.equals("其他")) {
            mIDname.setText(idName);
            Hawk.put("user_identity",idName);
        }
    }

    /**
     * The address is kept only in this field and goes out with the next submit. It stays null
     * until this event arrives.
     */
    public void onEventMainThread(AddressEvent event) {
        mAddressBean = event.getAddressBean();
    }

    public void init() {
        // Must run first: it fills mJobBeans, which the identity loop below reads, and mItems,
        // which the ID area click checks.
        initPickView();
        mAvatar = (ImageView) findViewById(R.id.avatar);
        mNickname = (TextView) findViewById(R.id.nickname);
        mRealname = (EditText) findViewById(R.id.realname);
        mEmail = (EditText) findViewById(R.id.email);
        mTextMale = (TextView) findViewById(R.id.text_male);
        mTextFemale = (TextView) findViewById(R.id.text_female);
        mSingn = (TextView) findViewById(R.id.sign);
        mTvVip = (TextView) findViewById(R.id.vip);
        mAddressArea = (RelativeLayout) findViewById(R.id.address_area);
        mIDArea = (RelativeLayout) findViewById(R.id.ID_area);
        mIDname = (TextView) findViewById(R.id.ID_name);
        mPhoneNumber = (TextView) findViewById(R.id.phone_number);
        mEtAlipay = (EditText) findViewById(R.id.et_alipay);
        Picasso.with(this).load(Global.user.avatar).resize(200, 200)
                .transform(new CircleTransformation()).centerCrop().into(mAvatar);
        mNickname.setText(Global.user.nickname);
        // A status outside 0 to 3 leaves the layout's default text.
        if (mStatus == 0) {
            mTvVip.setText("未认证");
        } else if (mStatus == 1) {
            mTvVip.setText("认证中");
        } else if (mStatus == 2) {
            mTvVip.setText("认证成功");
        } else if (mStatus == 3) {
            mTvVip.setText("认证失败");
        }
        mRealname.setText(Global.user.real_name);
        mEmail.setText(Global.user.email);
        // Moves the cursor to the end of the prefilled email.
        mEmail.setSelection(Global.user.email.length());
        mPhoneNumber.setText(Global.user.mobile);
        mSingn.setText(Global.user.signature);
        // Saving sends the shown signature and the stored identity type unless the signature or
        // identity screen changes them.
        mSignture = mSingn.getText().toString();
        mIdentityType = Global.user.identity_type;
        mEtAlipay.setText(Global.user.alipay);
        // The label shows the user's stored identity, or the entry whose identity_id equals the
        // user's current one. If several match, the last one wins.
        mIDname.setText(Global.user.identity);
        if (mJobBeans != null && !mJobBeans.isEmpty()) {
            for (int i = 0 ; i < mJobBeans.size() ; i++) {
                if (mJobBeans.get(i).identity_id == Global.user.identity_id) {
                    mIDname.setText(mJobBeans.get(i).name);
                }
            }
        }
        // sex 0 marks male and 1 marks female. Any other value leaves both flags false, so submit
        // sends -1 unless the user taps a choice.
        if (Global.user.sex == 0) {
            isMale = true;
            isFemale = false;
            mTextMale.setTextColor(Color.parseColor("#333333"));
            mTextMale.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.radio_button_checked), null, null, null);
            mTextFemale.setTextColor(Color.parseColor("#999999"));
            mTextFemale.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.radio_button_empty), null, null, null);
        }
        if (Global.user.sex == 1) {
            isMale = false;
            isFemale = true;
            mTextFemale.setTextColor(Color.parseColor("#333333"));
            mTextFemale.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.radio_button_checked), null, null, null);
            mTextMale.setTextColor(Color.parseColor("#999999"));
            mTextMale.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.radio_button_empty), null, null, null);
        }
        mAddressArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserInfoActivity.this, AddressActivity.class);
                startActivity(intent);
            }
        });
        mIDArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no identity names the picker is not shown.
                if (!mItems.isEmpty()) {
                    mAreaPickView.show();
                }
            }
        });
        mTextMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isMale = true;
                isFemale = false;
                mTextMale.setTextColor(Color.parseColor("#333333"));
                mTextMale.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.radio_button_checked), null, null, null);
                mTextFemale.setTextColor(Color.parseColor("#999999"));
                mTextFemale.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.radio_button_empty), null, null, null);
            }
        });
        mTextFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isMale = false;
                isFemale = true;
                mTextFemale.setTextColor(Color.parseColor("#333333"));
                mTextFemale.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.radio_button_checked), null, null, null);
                mTextMale.setTextColor(Color.parseColor("#999999"));
                mTextMale.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.radio_button_empty), null, null, null);
            }
        });
    }

    private void initPickView() {
        mAreaPickView = new OptionsPickerView(this);
        // Assigns the same list object as Global.user.identity_list, so edits to is_follow in
        // updateIdentity also change the global list.
        mJobBeans = Global.user.identity_list;
        mItems = new ArrayList<>();
        // Null entries are left out of the picker labels.
        if (mJobBeans != null && !mJobBeans.isEmpty()) {
            for (int i = 0 ; i < mJobBeans.size() ; i++) {
                InterestJobBean mJobBean = mJobBeans.get(i);
                if (mJobBean != null) {
                    mItems.add(mJobBean.name);
                }
            }
        }
        mAreaPickView.setPicker(mItems);
        mAreaPickView.setCyclic(false);
        mAreaPickView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 is the row chosen in the picker.
                InterestJobBean mJobBean = mJobBeans.get(options1);
                if (mJobBean != null) {
                    updateIdentity(options1);
                }
            }
        });

    }

    /**
     * Clears is_follow on the entry whose id matches the user's current identity_id, sets it on
     * the chosen entry, then sends the chosen id with the full list. Example: current id 5 at
     * index 2 and choice 0 give index 2 is_follow 0 and index 0 is_follow 1. Only code 0 updates
     * Global.user and saves it to Hawk as "user". Any other code shows the message, and the flag
     * edits stay in the list.
     */
    private void updateIdentity(final int options) {
        for (int i = 0 ; i < mJobBeans.size(); i++) {
            if (mJobBeans.get(i).identity_id == Global.user.identity_id) {
                mJobBeans.get(i).is_follow = 0;
            }
        }
        mJobBeans.get(options).is_follow = 1;
        mPresenter.updateUserIdentity(mJobBeans.get(options).identity_id, mJobBeans, new CommonResponseHandler() {
            @Override
            public void onUpdateIdentitySuccess(IMessage msg) {
                if (msg.code != 0) {
                    ProgressHUD.show(UserInfoActivity.this, msg.message);
                } else {
                    Global.user.identity_id = mJobBeans.get(options).identity_id;
                    Global.user.identity_list = mJobBeans;
                    mIDname.setText(mJobBeans.get(options).name);
                    Hawk.put("user",Global.user);
                }
            }
        });
    }

    /**
     * The listener is this activity. onOtherButtonClick gets index 0 for the camera and 1 for the
     * gallery.
     */
    public void changeAvatar(View view) {
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "从相册选择")
                .setCancelableOnTouchOutside(true).setListener(this).show();
    }

    /**
     * Passes the trimmed current signature to the signature screen as "user_sign".
     */
    public void jumpToSign(View view) {
        String sign = mSingn.getText().toString().trim();
        Intent intent = new Intent(this, SignActivity.class);
        intent.putExtra("user_sign", sign);
        startActivity(intent);
    }

    /**
     * Status 0 opens the identification form. Any other status opens the result screen with the
     * status and image URL.
     */
    public void jumpToVipResult(View view) {
          if (mStatus == 0) {
              Intent intent = new Intent(this,IdentificationActivity.class);
              startActivity(intent);
          } else {
              Intent intent = new Intent(this,VipResultActivity.class);
              intent.putExtra("vip_status",mStatus);
              intent.putExtra("img_url",mImgUrl);
              startActivity(intent);
          }
    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        if (index == 0) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The timestamp makes each capture file name unique in the external storage root.
            // EXTRA_OUTPUT makes the camera write there, and the URI is kept for the crop step.
            mImageCaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                    "tmp_avatar_" + String.valueOf(System.currentTimeMillis()) + ".jpg"));
            intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, CASE_CAMERA);
        } else if (index == 1) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, CASE_GALLERY);
        }
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancle) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == CASE_CAMERA) {
                // The camera result uses the URI set before launch, not the returned intent.
                imageCrop();
            } else if (requestCode == CASE_GALLERY) {
                // The gallery returns the chosen image's URI in data, which then becomes the crop
                // source.
                mImageCaptureUri = data.getData();
                imageCrop();
            } else {
                if (requestCode == CASE_CROP) {
                    // Reads the cropped bitmap from the "data" extra, which return-data in
                    // imageCrop asks for, and writes it at JPEG quality 100.
                    Bitmap avatarBitmap = data.getParcelableExtra("data");
                    mAvatarFile = new File(Environment.getExternalStorageDirectory(), "avatar_" + String.valueOf(System.currentTimeMillis()) + ".jpg");
                    try {
                        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(mAvatarFile));
                        avatarBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        bos.flush();
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Removes the capture file the crop was made from.
                    File file = new File(mImageCaptureUri.getPath());
                    if (file.exists()) {
                        file.delete();
                    }
                }
                // The loading dialog runs from onStart until onSuccess or onFailure hides it.
                mPresenter.uploadAvatar(mAvatarFile, new CommonResponseHandler() {
                    @Override
                    public void onStart() {
                        LoadingDialog.showLoding(UserInfoActivity.this);
                    }

                    @Override
                    public void onSuccess(ImageBean imageBean, IMessage msg) {
                        LoadingDialog.hidden();
                        if (msg.code != 0) {
                            Crouton.makeText(UserInfoActivity.this, msg.message, Style.ALERT,R.id.crouton).show();
                        } else {
                            Crouton.makeText(UserInfoActivity.this, "头像更新成功", Style.CONFIRM,R.id.crouton).show();
                            // On code 0 the new URL is loaded into the avatar view with the same
                            // 200x200 circle transform init uses.
                            Picasso.with(UserInfoActivity.this).load(imageBean.url)
                                    .placeholder(R.mipmap.icon_avatar)
                                    .resize(200, 200)
                                    .transform(new CircleTransformation()).centerCrop().into(mAvatar);
                        }

                    }

                    @Override
                    public void onFailure() {
                        LoadingDialog.hidden();
                    }

                    @Override
                    public void onFinish() {
                        // Runs after success or failure, so the local JPEG never outlives the
                        // upload.
                        if (mAvatarFile.exists()) {
                            mAvatarFile.delete();
                        }
                    }
                });
            }
        }
    }

    /**
     * Queries for apps that handle the crop action. With none it shows a toast. Otherwise it asks
     * for a 200x200 square with return-data, so the bitmap comes back in the extra read in
     * onActivityResult. Any exception is caught and printed.
     */
    public void imageCrop() {
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setType("image/*");

            List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, 0);

            int size = list.size();
            if (size == 0) {
                Toast.makeText(this, "Can not find image crop app", Toast.LENGTH_SHORT).show();
            } else {
                intent.setData(mImageCaptureUri);

                intent.putExtra("outputX", 200);
                intent.putExtra("outputY", 200);
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
                intent.putExtra("scale", true);
                intent.putExtra("return-data", true);

                // The crop is launched pinned to the component of the first app that handles the
                // intent.
                if (size >= 1) {
                    Intent i = new Intent(intent);
                    ResolveInfo res = list.get(0);
                    i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                    startActivityForResult(i, CASE_CROP);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in order: nickname length 2 to 10, email not empty and valid, Alipay account not
     * empty. Each failure shows a crouton and stops. Example: nickname "A" has length 1 and shows
     * the length message.
     */
    public void submit(View v) {
        String nickname = mNickname.getText().toString().trim();
        String realname = mRealname.getText().toString().trim();
        String email = mEmail.getText().toString().trim();
        String identity = mIDname.getText().toString().trim();
        if (nickname.length() >= 2 && nickname.length() <= 10) {
            if (TextUtils.isEmpty(email)) {
                Crouton.makeText(this, "邮箱格式不正确", Style.ALERT, R.id.crouton).show();
            } else if (!Tool.checkEmail(email)) {
                Crouton.makeText(this, "邮箱格式不正确", Style.ALERT, R.id.crouton).show();
            } else {
                // Stays -1 if neither choice is set. isFemale is checked last, so it wins if both
                // were true.
                int sex = -1;
                if (isMale) {
                    sex = 0;
                }
                if (isFemale) {
                    sex = 1;
                }
                String alipay = mEtAlipay.getText().toString().trim();
                if (TextUtils.isEmpty(alipay)) {
                    Crouton.makeText(this, "支付宝账号不能为空", Style.ALERT, R.id.crouton).show();
                } else {
                    // Blocks a second request while one is pending. onStart sets the flag, and
                    // onFailure and onFinish clear it.
                    if (!isLoading) {
                        // Identity is sent as the label's text. Signature, identity type and
                        // address come from fields that the events update.
                        mPresenter.update(nickname, realname, email, sex, mSignture, mIdentityType, identity, alipay , mAddressBean, new ResponseCallBack<String>() {
                            @Override
                            public void onStart() {
                                super.onStart();
                                LoadingDialog.showLoding(mContext);
                                isLoading = true;
                            }

                            @Override
                            public void onFailure() {
                                super.onFailure();
                                LoadingDialog.hidden();
                                isLoading = false;
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                isLoading = false;
                            }

                            @Override
                            public void onDataSuccess(int code, String message, String data) {
                                super.onDataSuccess(code, message, data);
                                LoadingDialog.hidden();
                                if (code != 0) {
                                    Crouton.makeText(UserInfoActivity.this, message, Style.ALERT,R.id.crouton).show();
                                } else {
                                    Crouton.makeText(UserInfoActivity.this, "更新成功", Style.CONFIRM,R.id.crouton).show();
                                    // The posted signature comes back to this activity's own
                                    // InfoEvent handler, which caches it.
                                    EventBus.getDefault().post(new InfoEvent(mSignture));
                                }
                            }
                        });
                    }
                }
            }
        } else {
            Crouton.makeText(this, "昵称长度为2到10位", Style.ALERT, R.id.crouton).show();
        }
    }

    /**
     * Does nothing if Global.user is null. All clean-up happens in the chat logout's onSuccess,
     * and onError is empty, so a failed chat logout keeps the user signed in here.
     */
    public void logout(View v) {
        final NearbyPresenter nearbyPresenter = new NearbyPresenter(this);
        if (Global.user != null) {
            EMClient.getInstance().logout(true, new EMCallBack() {

                @Override
                public void onSuccess() {
                    // If location sharing is on, reports 0,0 and, on code 0, zeroes the cached
                    // coordinates. This request is not awaited before the steps below run.
                    boolean bool = Hawk.get("AKEY_LOCATION_CHECK_BOX",false);
                    if (bool) {
                        nearbyPresenter.locationUpdate(0.0, 0.0, new ResponseCallBack<String>() {
                            @Override
                            public void onDataSuccess(int code, String message, String data) {
                                super.onDataSuccess(code, message, data);
                                if (code == 0) {
                                    Hawk.put("AKEY_LOCATION_LATITUDE",0.0);
                                    Hawk.put("AKEY_LOCATION_LONGITUDE",0.0);
                                }
                            }
                        });
                    }
                    // Clears the user, resets the globals, posts the logout event, closes the
                    // tracked activities and only then opens login.
                    UserBean.set(null);
                    Global.initUser();
                    EventBus.getDefault().post(new LoginEvent(LoginEvent.LOGOUT));
                    ActivityManager.getActivityManager().AppExit();
                    startActivity(new Intent(UserInfoActivity.this,LoginActivity.class));
                }

                @Override
                public void onProgress(int i, String s) {

                }

                @Override
                public void onError(int i, String s) {

                }
            });
        }
    }

    public void clickFinish(View v) {
        super.finish();
    }

    /**
     * Hides the keyboard from the real-name field and calls the presenter's cancelRequest whenever
     * the screen stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        Tool.closeKeybord(mRealname, this);
        mPresenter.cancelRequest();
    }
}
