/*
 * Runs a form screen where the user fills in sex, age, name, contact, whether someone is known, a
 * remark and up to three images, then submits them for the subject id passed in the launching
 * intent. Each image slot is filled by picking from the camera or the gallery, and the image is
 * uploaded at once through CommonPresenter. The returned ImageBean is kept per slot in
 * mImageBeanArray. mUploadPosition carries the chosen slot from the action sheet to
 * onActivityResult, so it and the camera file URI are saved across activity recreation. submit
 * validates the fields, turns the stored beans into a JSON array and hands everything to
 * SubjectRecruitSubmitPresenter, whose result shows either an error toast or a success dialog that
 * closes the screen.
 */
package com.zensavik.module.tool.subjectRecruitSubmit;

import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoyz.actionsheet.ActionSheet;
import com.google.gson.Gson;
import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonPresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.common.ImageBean;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class SubjectRecruitSubmitActivity extends BaseSwipeBackActivity implements ActionSheet.ActionSheetListener {

    /**
     * Read once from the intent extra "subject_id" and sent unchanged as the submission's subject
     * id.
     */
    private int mSubjectId;

    private TextView mAgeTextView;
    /**
     * 0 means no age has been chosen, and submit refuses to proceed in that case; otherwise the
     * picker sets it to a value from 1 to 100.
     */
    private int mAge = 0;

    private SubjectRecruitSubmitPresenter mPresenter;
    private CommonPresenter mCommonPresenter;

    /**
     * These four lists are parallel and indexed by slot 0 to 2; initView fills each of them in the
     * same image1, image2, image3 order.
     */
    public ArrayList<ImageView> mUploadImageArray;
    public ArrayList<RelativeLayout> mUploadAreaArray;
    public ArrayList<ProgressBar> mUploadProgressBarArray;
    public ArrayList<ImageView> mUploadImageDeleteArray;
    /**
     * Holds the slot tapped before the chooser opens and is read when the picked image comes back;
     * it stays -1 until a slot is tapped.
     */
    private int mUploadPosition = -1;

    /**
     * Maps a slot index to its uploaded image; an entry is added only on a successful upload and
     * removed by removeImage, and its values become the "image" JSON on submit.
     */
    private HashMap<Integer, ImageBean> mImageBeanArray = new HashMap<>();

    /**
     * For the camera this is the file the camera writes to, and its path is read back in
     * onActivityResult; for the gallery it is overwritten with the picked content URI.
     */
    private Uri mImageCaptureUri;
    /**
     * These request codes let onActivityResult tell a camera result from a gallery result.
     */
    private int CASE_CAMERA = 1001;
    private int CASE_GALLERY = 1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These values are restored before anything else because the camera or gallery activity
        // may come back to a recreated instance that still needs the slot and file URI.
        if (savedInstanceState != null) {
            mImageCaptureUri = savedInstanceState.getParcelable("image_capture_uri");
            mUploadPosition = savedInstanceState.getInt("upload_position", -1);
        }

        // getExtras() must not be null here; if the "subject_id" key is absent, getInt returns 0.
        this.mSubjectId = getIntent().getExtras().getInt("subject_id");

        // The lists must exist before initView, which appends the views to them.
        this.mUploadImageArray = new ArrayList<>();
        this.mUploadAreaArray = new ArrayList<>();
        this.mUploadProgressBarArray = new ArrayList<>();
        this.mUploadImageDeleteArray = new ArrayList<>();

        this.mCommonPresenter = new CommonPresenter(this);
        this.mPresenter = new SubjectRecruitSubmitPresenter(this);

        initView();
    }

    public void initView() {
        setContentView(R.layout.activity_subject_recruit_submit);

        this.mAgeTextView = (TextView) findViewById(R.id.age);

        mUploadImageArray.add((ImageView) findViewById(R.id.upload_image1));
        mUploadImageArray.add((ImageView) findViewById(R.id.upload_image2));
        mUploadImageArray.add((ImageView) findViewById(R.id.upload_image3));

        mUploadAreaArray.add((RelativeLayout) findViewById(R.id.upload_image1_area));
        mUploadAreaArray.add((RelativeLayout) findViewById(R.id.upload_image2_area));
        mUploadAreaArray.add((RelativeLayout) findViewById(R.id.upload_image3_area));

        mUploadProgressBarArray.add((ProgressBar) findViewById(R.id.progress_bar_upload_image1));
        mUploadProgressBarArray.add((ProgressBar) findViewById(R.id.progress_bar_upload_image2));
        mUploadProgressBarArray.add((ProgressBar) findViewById(R.id.progress_bar_upload_image3));

        mUploadImageDeleteArray.add((ImageView) findViewById(R.id.upload_image_delete1));
        mUploadImageDeleteArray.add((ImageView) findViewById(R.id.upload_image_delete2));
        mUploadImageDeleteArray.add((ImageView) findViewById(R.id.upload_image_delete3));

        // Each delete icon clears its own slot, and finalI fixes the index for that listener.
        for (int i = 0; i < mUploadImageDeleteArray.size(); i++) {
            final int finalI = i;
            mUploadImageDeleteArray.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    removeImage(view, finalI);
                }
            });
        }

        // A tap opens the chooser only while the slot's delete icon is hidden, that is, while the
        // slot holds no uploaded image, so a filled slot has to be cleared first.
        for (int i = 0; i < mUploadImageArray.size(); i++) {
            final int finalI = i;
            mUploadImageArray.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mUploadImageDeleteArray.get(finalI).getVisibility()!=View.VISIBLE) {
                        SubjectRecruitSubmitActivity.this.uploadImage(view, finalI);
                    }
                }
            });
        }
    }

    /**
     * The slot is cleared by dropping its bean, restoring the placeholder and hiding the delete
     * icon, which makes the image tappable again; the areas of later slots stay visible.
     */
    public void removeImage(View view, int position) {
        mImageBeanArray.remove(position);
        mUploadImageArray.get(position).setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.upload_placeholder_recruit));
        mUploadImageDeleteArray.get(position).setVisibility(View.GONE);
    }

    /**
     * index follows the order given to setOtherButtonTitles in uploadImage: 0 is the first button
     * (camera) and 1 is the second (gallery).
     */
    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        if (index == 0) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // A name built from the current millisecond time gives each capture its own file in
            // the root of external storage.
            mImageCaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                    "tmp_avatar_" + String.valueOf(System.currentTimeMillis()) + ".jpg"));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, CASE_CAMERA);
        } else if (index == 1) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, CASE_GALLERY);
        }
    }

    /**
     * Dismissing the sheet changes nothing, so a cancelled chooser leaves mUploadPosition pointing
     * at the last tapped slot.
     */
    @Override
    public void onDismiss(ActionSheet actionSheet, boolean b) {

    }

    /**
     * The slot is stored before the sheet is shown because the result arrives later in
     * onActivityResult, which has no other way to know the target slot.
     */
    public void uploadImage(View view, int position) {
        this.mUploadPosition = position;
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "从相册选择")
                .setCancelableOnTouchOutside(true).setListener(this).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick leaves the slot as it was.
        if (resultCode != RESULT_OK)
            return;

        // If requestCode matches neither case, the path stays empty and is still passed on to
        // scaling and upload.
        String imagePath = "";

        if (requestCode == CASE_CAMERA) {
            // The camera writes the photo to the file URI given as EXTRA_OUTPUT, so the path comes
            // from that saved URI rather than from data.
            imagePath = mImageCaptureUri.getPath();
        } else if (requestCode == CASE_GALLERY) {
            // The gallery returns a content URI; querying its DATA column resolves it to a file
            // path, and managedQuery leaves the cursor's lifecycle to the activity.
            mImageCaptureUri = data.getData();
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = managedQuery(mImageCaptureUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            imagePath = cursor.getString(column_index);
        }

        // A scaled preview is shown before the upload finishes; on rejection or failure it is
        // replaced by the placeholder.
        Bitmap bitmap = Tool.scaleBitmap(imagePath);
        mUploadImageArray.get(mUploadPosition).setImageBitmap(bitmap);
        File file = new File(imagePath);
        // Copying the slot into a final local keeps every callback working on the slot this image
        // was picked for, even if a later tap changes mUploadPosition mid-upload.
        final int position = mUploadPosition;
        mCommonPresenter.uploadImage(file, "recruit", new CommonResponseHandler() {
            @Override
            public void onStart() {
                mUploadProgressBarArray.get(position).setVisibility(View.VISIBLE);
            }

            @Override
            public void onUploadImageSuccess(ImageBean imageBean, IMessage msg) {
                // A nonzero code means the server answered but rejected the upload: the
                // placeholder returns and the server's message is shown, while the delete icon
                // stays hidden so the slot can be retried.
                if (msg.code != 0) {
                    mUploadImageArray.get(position).setImageDrawable(ContextCompat.getDrawable(SubjectRecruitSubmitActivity.this, R.mipmap.upload_placeholder_recruit));
                    ProgressHUD.show(SubjectRecruitSubmitActivity.this, msg.message);
                } else {
                    mUploadImageDeleteArray.get(position).setVisibility(View.VISIBLE);
                    // For example, a success on slot 0 gives a map size of 1, and since 0 + 1 < 3
                    // the slot 1 area appears; a success on slot 2 reveals nothing because 3 is
                    // not less than the three areas.
                    mImageBeanArray.put(position, imageBean);
                    // reveal the next upload slot, if there is one
                    if (mImageBeanArray.size() != 3 && position + 1 < mUploadAreaArray.size()) {
                        mUploadAreaArray.get(position + 1).setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure() {
                // On failure no bean is stored and the delete icon stays hidden, so the slot
                // returns to a tappable, empty state.
                ProgressHUD.show(SubjectRecruitSubmitActivity.this, "上传失败");
                mUploadImageArray.get(position).setImageDrawable(ContextCompat.getDrawable(SubjectRecruitSubmitActivity.this, R.mipmap.upload_placeholder_recruit));
            }

            @Override
            public void onFinish() {
                // This hides the spinner shown in onStart.
                mUploadProgressBarArray.get(position).setVisibility(View.GONE);
            }
        });

    }

    /**
     * Picker index i (0 to 99) shows the label "(i+1)岁", so the age is always index + 1; with no
     * age chosen the picker opens at index 29, which is age 30, and otherwise at mAge - 1.
     */
    public void selectAge(View view) {

        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_window_age_picker, null);

        final NumberPicker agePicker = (NumberPicker) contentView.findViewById(R.id.agePicker);
        final String[] ageArray = new String[100];

        for (int i = 1; i <= 100; i++) {
            ageArray[i - 1] = i + "岁";
        }

        agePicker.setDisplayedValues(ageArray);
        agePicker.setMinValue(0);
        agePicker.setMaxValue(ageArray.length - 1);

        if (mAge == 0) {
            agePicker.setValue(29);
        } else {
            agePicker.setValue(mAge - 1);
        }

        // Blocking descendant focus keeps the picker's inner text field from being edited, so
        // values change only by scrolling.
        agePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        // recolor the picker's selection divider through its private field
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        // The loop stops after the first field with the matching name whether or not the set
        // succeeded, because the break sits in finally; any exception is swallowed and the default
        // divider stays.
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    pf.set(agePicker, new ColorDrawable(getResources().getColor(R.color.divider_color)));
                } catch (IllegalArgumentException | Resources.NotFoundException | IllegalAccessException e) {
                } finally {
                    break;
                }
            }
        }

        // The popup spans the full width at the bottom of the screen and is made focusable so it
        // receives touches; 0x90000000 is a partly transparent black background.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x90000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setAnimationStyle(R.style.popup_window_anim_upload_image);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        TextView confirmTextView = (TextView) contentView.findViewById(R.id.confirm);
        confirmTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // mAge is set from the index before the label: index 29 gives mAge 30 and the text
                // ageArray[29], "30岁".
                mAge = agePicker.getValue() + 1;
                mAgeTextView.setText(ageArray[agePicker.getValue()]);
                mAgeTextView.setTextColor(getResources().getColor(R.color.text_color));
            }
        });
        TextView cancelTextView = (TextView) contentView.findViewById(R.id.cancel);
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * The checks run in the order age, name, contact, and the first missing one shows its toast
     * and stops. sex is 0 when the male button is checked and 1 otherwise, and isKnown is 1 only
     * when its button is checked.
     */
    public void submit(View v) {
        RadioButton maleRadioButton = (RadioButton) findViewById(R.id.male);
        int sex = 1;
        if (maleRadioButton.isChecked()) {
            sex = 0;
        }

        if (mAge == 0) {
            ProgressHUD.show(this, "请选择年龄");
            return;
        }

        String name = ((EditText) findViewById(R.id.name)).getText().toString().trim();
        if (name.length() == 0) {
            ProgressHUD.show(this, "请填写姓名");
            return;
        }

        String contact = ((EditText) findViewById(R.id.contact)).getText().toString().trim();
        if (contact.length() == 0) {
            ProgressHUD.show(this, "请填写联系方式");
            return;
        }

        RadioButton isKnownRadioButton = (RadioButton) findViewById(R.id.is_known);
        int isKnown = 0;
        if (isKnownRadioButton.isChecked()) {
            isKnown = 1;
        }

        String remark = ((EditText) findViewById(R.id.remark)).getText().toString().trim();

        Gson gson = new Gson();

        // Beans are collected in the map's iteration order; with no uploaded images the JSON sent
        // is "[]".
        Iterator<Integer> keySetIterator = mImageBeanArray.keySet().iterator();
        ArrayList<ImageBean> list = new ArrayList<>();
        while (keySetIterator.hasNext()) {
            Integer key = keySetIterator.next();
            ImageBean bean = mImageBeanArray.get(key);
            list.add(bean);
        }

        String imageJsonString = gson.toJson(list);

        mPresenter.submit(this.mSubjectId, sex, mAge, name, contact, isKnown, remark, imageJsonString, new CommonResponseHandler() {
            @Override
            public void onStart() {
                LoadingDialog.showLoding(SubjectRecruitSubmitActivity.this);
            }

            // A code of 0 shows the success dialog, whose confirm button closes both the dialog
            // and this screen; any other code only shows the server's message.
            @Override
            public void onSuccess(IMessage msg) {
                LoadingDialog.hidden();
                if (msg.code != 0) {
                    ProgressHUD.show(SubjectRecruitSubmitActivity.this, msg.message);
                } else {
                    ViewHolder viewHolder = new ViewHolder(R.layout.dialog_recruit_submit_sucess);
                    final DialogPlus dialog = DialogPlus.newDialog(SubjectRecruitSubmitActivity.this)
                            .setContentHolder(viewHolder)
                            .setGravity(Gravity.CENTER)
                            .setInAnimation(bf.cloud.android.R.anim.abc_slide_in_top)
                            .setOutAnimation(bf.cloud.android.R.anim.abc_popup_exit).create();
                    dialog.show();
                    Button button = (Button) viewHolder.getInflatedView().findViewById(R.id.confirm);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            SubjectRecruitSubmitActivity.this.clickFinish(null);
                        }
                    });
                }
            }

            @Override
            public void onFailure() {
                LoadingDialog.hidden();
                ProgressHUD.show(SubjectRecruitSubmitActivity.this, "推荐失败");
            }

            // There is nothing to do here because onSuccess and onFailure already hide the loading
            // dialog.
            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * The view argument is unused, which is why the success dialog can pass null.
     */
    public void clickFinish(View v) {
        super.finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("image_capture_uri", mImageCaptureUri);
        outState.putInt("upload_position", mUploadPosition);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stopping the screen cancels the requests made through mPresenter; uploads started through
     * mCommonPresenter are not touched here.
     */
    @Override
    public void onStop() {
        super.onStop();
        this.mPresenter.cancelRequest();
    }
}
