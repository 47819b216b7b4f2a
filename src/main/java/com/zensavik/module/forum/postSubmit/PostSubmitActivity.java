/*
 * Composes a forum post with a title, a body and up to five images, and submits it to the forum
 * whose id comes from the intent. Tapping an empty image slot opens an action sheet for camera or
 * gallery. The chosen file is shown scaled and uploaded through CommonPresenter. On success, its
 * ImageBean is stored in mImageBeanArray under the slot index, which drives the badge and the "n /
 * 5" counter. mUploadPosition keeps track of the slot being filled while the external activity
 * runs, and it is saved with the capture URI across recreation. clickSubmit turns the stored
 * ImageBeans into JSON, sends them with the text through PostSubmitPresenter, and posts a
 * PostSubmitEvent on success.
 */
package com.zensavik.module.forum.postSubmit;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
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
import com.orhanobut.hawk.Hawk;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class PostSubmitActivity extends BaseSwipeBackActivity implements ActionSheet.ActionSheetListener {
    private HorizontalScrollView mImageAreaScrollView;
    private Uri mImageCaptureUri;
    private CommonPresenter mCommonPresenter;
    /**
     * These four lists run in parallel, indexed by slot 0 to 4: thumbnail, slot container,
     * progress bar and delete button. The same index addresses all four.
     */
    public ArrayList<ImageView> mUploadImageArray = new ArrayList<ImageView>();
    public ArrayList<RelativeLayout> mUploadAreaArray = new ArrayList<RelativeLayout>();
    public ArrayList<ProgressBar> mUploadProgressBarArray = new ArrayList<ProgressBar>();
    public ArrayList<ImageView> mUploadImageDeleteArray = new ArrayList<ImageView>();
    /**
     * Badge drawables for counts 1 to 5, indexed by count minus one.
     */
    private int[] mBagderArray = {R.mipmap.badger_number_1, R.mipmap.badger_number_2, R.mipmap.badger_number_3, R.mipmap.badger_number_4, R.mipmap.badger_number_5};

    /**
     * Uploaded images keyed by slot index. A slot gets an entry only after a successful upload, so
     * size() is the number of finished images.
     */
    private HashMap<Integer, ImageBean> mImageBeanArray = new HashMap<>();
    /**
     * The slot waiting for a picked image, or -1 when there is none.
     */
    private int mUploadPosition = -1;
    /**
     * Request codes that tell onActivityResult which source returned the image.
     */
    private int CASE_CAMERA = 1001;
    private int CASE_GALLERY = 1002;
    private ImageView mBagder;
    private TextView mUploadImageDesc;
    private PostSubmitPresenter mPresenter;

    /**
     * Target forum, read from the forum_id extra; getExtras() must not be null, and a missing key
     * reads as 0.
     */
    private int mForumId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending slot and camera output URI so that a recreated activity can still
        // place the returned image.
        if (savedInstanceState != null) {
            mImageCaptureUri = savedInstanceState.getParcelable("image_capture_uri");
            mUploadPosition = savedInstanceState.getInt("upload_position", -1);
        }
        mForumId = getIntent().getExtras().getInt("forum_id");

        mCommonPresenter = new CommonPresenter(this);
        mPresenter = new PostSubmitPresenter(this);

        initView();
    }


    /**
     * Sets the layout, sizes the image strip and registers the listeners for each slot.
     */
    public void initView() {
        setContentView(R.layout.activity_post_submit);


        mImageAreaScrollView = (HorizontalScrollView) findViewById(R.id.upload_image_area_scroll_view);
        // The strip takes the stored keyboard height, or 0 when none was stored, so it fills the
        // space the soft keyboard would use.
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


        // Each listener captures its own slot index through finalI, because a non-final loop
        // variable can't be captured.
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
                    // A visible delete button marks a slot that already holds an uploaded image,
                    // so tapping that slot does nothing.
                    if (mUploadImageDeleteArray.get(finalI).getVisibility() != View.VISIBLE) {
                        uploadImage(view, finalI);
                    }
                }
            });
        }
    }

    /**
     * Updates the counter and badge to the new count and resets the thumbnail. For example,
     * removing one of 3 images shows "2 / 5" and badger_number_2. Slot containers that were
     * already revealed stay visible.
     */
    public void removeImage(View view, int position) {
        // The int is autoboxed for remove(Object), so this removes by slot key.
        mImageBeanArray.remove(position);
        mUploadImageDesc.setText(mImageBeanArray.size() + " / 5");
        if (mImageBeanArray.size() == 0) {
            mBagder.setVisibility(View.GONE);
            mBagder.setImageDrawable(null);
        } else {
            mBagder.setImageDrawable(ContextCompat.getDrawable(PostSubmitActivity.this, mBagderArray[mImageBeanArray.size() - 1]));
        }
        mUploadImageArray.get(position).setImageDrawable(ContextCompat.getDrawable(PostSubmitActivity.this, R.mipmap.upload_placeholder));
        mUploadImageDeleteArray.get(position).setVisibility(View.GONE);
    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {

        // Index 0 is the first other button ("拍照", take photo); index 1 is "从相册选择", choose from
        // album.
        if (index == 0) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes to a timestamp-named jpg in external storage. The URI is kept in a
            // field because onActivityResult takes the path from it.
            mImageCaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                    "tmp_post_" + String.valueOf(System.currentTimeMillis()) + ".jpg"));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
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

    public void uploadImage(View view, int position) {
        mUploadPosition = position;
        ActionSheet.createBuilder(PostSubmitActivity.this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "从相册选择")
                .setCancelableOnTouchOutside(true).setListener(PostSubmitActivity.this).show();
    }

    /**
     * Cancelled results change nothing. Otherwise a file path is resolved, a scaled bitmap is
     * shown in the pending slot at once, and the file is uploaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            String imagePath = "";
            if (requestCode == CASE_CAMERA) {
                imagePath = mImageCaptureUri.getPath();
            } else if (requestCode == CASE_GALLERY) {
                // For the gallery, the returned content URI is resolved to a file path through the
                // MediaStore DATA column of the first row.
                mImageCaptureUri = data.getData();
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor cursor = managedQuery(mImageCaptureUri, proj, null, null, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                imagePath = cursor.getString(column_index);
            }
            Bitmap bitmap = Tool.scaleBitmap(imagePath);
            // Copies the slot into a final local so the callbacks update the slot that started
            // this upload, even if mUploadPosition changes meanwhile.
            final int position = mUploadPosition;
            mUploadImageArray.get(position).setImageBitmap(bitmap);
            File file = new File(imagePath);
            mCommonPresenter.uploadImage(file, "post", new CommonResponseHandler() {

                @Override
                public void onStart() {
                    mUploadProgressBarArray.get(position).setVisibility(View.VISIBLE);
                }

                @Override
                public void onUploadImageSuccess(ImageBean imageBean, IMessage msg) {
                    // A non-zero code means the server rejected the image: the slot reverts to a
                    // placeholder, the message is shown, and nothing is stored.
                    if (msg.code != 0) {
                        mUploadImageArray.get(position).setImageDrawable(ContextCompat.getDrawable(PostSubmitActivity.this, R.mipmap.upload_placeholder_recruit));
                        ProgressHUD.show(PostSubmitActivity.this, msg.message);
                    } else {
                        mUploadImageDeleteArray.get(position).setVisibility(View.VISIBLE);
                        // Because entries are keyed by slot, uploading into the same slot again
                        // replaces the entry instead of adding one.
                        mImageBeanArray.put(position, imageBean);

                        mBagder.setVisibility(View.VISIBLE);
                        // The badge shows the current count; after a third success size() is 3,
                        // and index 2 selects badger_number_3.
                        mBagder.setImageDrawable(ContextCompat.getDrawable(PostSubmitActivity.this, mBagderArray[mImageBeanArray.size() - 1]));
                        // reveal the next slot only if one exists after this position
                        if (mImageBeanArray.size() != 5 && position + 1 < mUploadAreaArray.size()) {
                            mUploadAreaArray.get(position + 1).setVisibility(View.VISIBLE);
                            // Scrolls the new slot into view, assuming slots of equal width; after
                            // slot 1 succeeds it scrolls to 3 slot widths.
                            mImageAreaScrollView.smoothScrollTo(mUploadAreaArray.get(0).getWidth() * (position + 2), 0);
                        }
                        mUploadImageDesc.setText(mImageBeanArray.size() + " / 5");
                    }
                }

                @Override
                public void onFailure() {
                    ProgressHUD.show(PostSubmitActivity.this, "上传失败");
                    mUploadImageArray.get(position).setImageDrawable(ContextCompat.getDrawable(PostSubmitActivity.this, R.mipmap.upload_placeholder_recruit));
                }

                @Override
                public void onFinish() {
                    mUploadProgressBarArray.get(position).setVisibility(View.GONE);
                    // Clears the pending slot only if no newer pick has replaced it.
                    if (mUploadPosition == position) {
                        mUploadPosition = -1;
                    }
                }
            });

        }
    }

    /**
     * The title must have at least 4 characters after trimming; otherwise a hint is shown and
     * nothing is sent. The body may be empty.
     */
    public void clickSubmit(View v) {
        String title = ((EditText) findViewById(R.id.title)).getText().toString().trim();
        String content = ((EditText) findViewById(R.id.content)).getText().toString().trim();

        if (title.length() < 4) {
            ProgressHUD.show(this, "标题请至少输入4个字");
            return;
        }

        Gson gson = new Gson();
        // The JSON follows the map's iteration order, which need not match slot order. With no
        // images it is an empty array.
        Iterator<Integer> keySetIterator = mImageBeanArray.keySet().iterator();
        ArrayList<ImageBean> list = new ArrayList<>();
        while (keySetIterator.hasNext()) {
            Integer key = keySetIterator.next();
            ImageBean bean = mImageBeanArray.get(key);
            list.add(bean);
        }
        String image = gson.toJson(list);

        mPresenter.submit(mForumId, title, content, image, new CommonResponseHandler() {
            @Override
            public void onStart() {
                LoadingDialog.showLoding(PostSubmitActivity.this);
            }

            @Override
            public void onSuccess(IMessage msg) {
                if (msg.code != 0) {
                    ProgressHUD.show(PostSubmitActivity.this, msg.message);
                } else {
                    EventBus.getDefault().post(new PostSubmitEvent(PostSubmitEvent.SUCCESS));
                    ProgressHUD.show(PostSubmitActivity.this, "发送成功");
                    // Waits one second so the success message stays visible before the screen
                    // closes.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            clickFinish(null);
                        }
                    }, 1000);
                }
            }

            @Override
            public void onFailure() {
                ProgressHUD.show(PostSubmitActivity.this, "发送失败");
            }

            @Override
            public void onFinish() {
                LoadingDialog.hidden();
            }
        });
    }

    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * v is unused, which is why the delayed close can pass null.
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
    public void onStop() {
        super.onStop();
    }




}
