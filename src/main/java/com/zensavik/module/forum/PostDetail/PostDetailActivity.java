/*
 * Shows one forum post with its comments in a pull-to-refresh list, and lets the user like the
 * post or write a comment or reply with up to three attached images. onCreate builds the header,
 * footer and adapter, then calls onRefresh shortly afterwards; getDetail fetches the post together
 * with its first page of comments, and when scrolling stops with the list's last position visible,
 * getCommentList fetches the next page using mPager. Images are picked per slot through an action
 * sheet, uploaded at once, and the returned ImageBeans are held by slot index until clickSubmit
 * sends them as JSON with the comment text. Like state is kept per post in Hawk under "post_" plus
 * the post id, and the pending camera URI and slot are carried across recreation by
 * onSaveInstanceState.
 */
package com.zensavik.module.forum.PostDetail;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoyz.actionsheet.ActionSheet;
import com.google.gson.Gson;
import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CircleTransformation;
import com.zensavik.module.common.CommonPresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.common.ImageBean;
import com.zensavik.module.forum.common.PostImageBean;
import com.zensavik.module.my.login.LoginActivity;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.zensavik.view.refresh.PullRefreshLayout;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

/**
 * The activity is its own listener for pull-to-refresh, list scrolling and the image-source action
 * sheet.
 */
public class PostDetailActivity extends BaseSwipeBackActivity implements PullRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, ActionSheet.ActionSheetListener {

    private EditText commentEditText;
    private PullRefreshLayout mSwipeLayout;
    private PostDetailPresenter mPresenter;
    private RelativeLayout mHeaderView, mFooterView;
    /**
     * mVisibleLastIndex is a ListView position, so it counts the header row too; mPager is the
     * next comment page to request, with 1 meaning a full reload that clears the list.
     */
    private int mPostId, mVisibleLastIndex = 0, mPager = 1, mLikeCount;
    /**
     * mLoadingComments stops a second page request while one is running; mLoading does the same
     * for full reloads.
     */
    private boolean mLoadingComments = false;
    private Boolean mLoading = false;
    /**
     * Stays null until the first successful detail load, and clickSubmit refuses to send until
     * then.
     */
    private PostDetailBean mPostDetailBean;
    private ListView mListView;
    private PostCommentListViewAdapter mListAdapter;
    private LinearLayout mSofaLayout;
    private ProgressBar mFooterProgressBar;
    private RelativeLayout mCommenRelativeLayout;
    private RelativeLayout mUploadImageArea;
    private ImageView mCommentImageDetail, mCommentImage;
    private TextView mCommentTextView, mUploadImageDesc;
    private CommonPresenter mCommonPresenter;
    /**
     * These four lists run in parallel: index 0, 1 and 2 are the same upload slot in each, filled
     * in that order by initCommentView.
     */
    public ArrayList<ImageView> mUploadImageArray = new ArrayList<>();
    public ArrayList<RelativeLayout> mUploadAreaArray = new ArrayList<>();
    public ArrayList<ProgressBar> mUploadProgressBarArray = new ArrayList<>();
    public ArrayList<ImageView> mUploadImageDeleteArray = new ArrayList<>();
    /**
     * Indexed by image count minus one, so 1, 2 or 3 attached images pick entry 0, 1 or 2.
     */
    private int[] mBagderArray = {R.mipmap.badger_number_1, R.mipmap.badger_number_2, R.mipmap.badger_number_3};
    private ImageView mCommentBagder, mCommentBagderDetail;
    /**
     * Maps slot index to the image the server returned for that slot; its size is the
     * attached-image count shown as "n / 3" and on the badges.
     */
    private HashMap<Integer, ImageBean> mImageBeanArray = new HashMap<>();
    /**
     * mUploadPosition is the slot the next camera or gallery result fills, -1 when none; mPosition
     * is the adapter index of the comment being replied to, -1 for a new top-level comment.
     */
    private int mUploadPosition = -1, mPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera file URI and target slot, because the camera result can arrive after
        // the activity has been recreated.
        if (savedInstanceState != null) {
            mImageCaptureUri = savedInstanceState.getParcelable("image_capture_uri");
            mUploadPosition = savedInstanceState.getInt("upload_position", -1);
        }
        setContentView(R.layout.activity_post_detail);
        // Expects extras to be present; without a "post_id" entry the id read is 0.
        mPostId = getIntent().getExtras().getInt("post_id");
        mPresenter = new PostDetailPresenter(this);
        mCommonPresenter = new CommonPresenter(this);
        RelativeLayout topLayout = (RelativeLayout) this.findViewById(R.id.top_layout);
        Tool.getKeyboardLayout(topLayout);
        TextView title = (TextView) findViewById(R.id.title_bar_title);
        title.setText("帖子详情");
        mSwipeLayout = (PullRefreshLayout) findViewById(R.id.swipe_refresh);
        mSwipeLayout.setOnRefreshListener(this);
        mListView = (ListView) findViewById(R.id.list_view_post_detail);
        mListView.setOnScrollListener(this);
        // Inflated with no parent; added as a non-selectable header, so every comment sits one
        // ListView position after its adapter index.
        mHeaderView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.activity_post_detail_header, null);
        mSofaLayout = (LinearLayout) mHeaderView.findViewById(R.id.sofa_layout);
        mListView.addHeaderView(mHeaderView, null, false);
        mFooterView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.list_view_footer, null);
        mFooterProgressBar = (ProgressBar) mFooterView.findViewById(R.id.progress_bar);
        mFooterProgressBar.setVisibility(View.GONE);
        // The footer's progress bar stays hidden until a load returns a full page, hinting that
        // more comments exist.
        mListView.addFooterView(mFooterView);
        mListAdapter = new PostCommentListViewAdapter(this);
        mListView.setAdapter(mListAdapter);
        initCommentView();
        initLikeView();
        // Runs the first load 100 ms after onCreate returns, through the same onRefresh path a
        // pull gesture uses.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        }, 100);
    }

    /**
     * Binds the comment panel and the three upload slots and wires their click handlers; it
     * appends to the slot lists, so it must run only once or the lists would hold duplicates.
     */
    public void initCommentView() {
        mCommenRelativeLayout = (RelativeLayout) this.findViewById(R.id.comment_ui);
        commentEditText = (EditText) this.findViewById(R.id.comment_edit_text);
        mCommentImageDetail = (ImageView) this.findViewById(R.id.post_comment_image_detail);
        mCommentImage = (ImageView) this.findViewById(R.id.post_comment_image);
        mUploadImageArea = (RelativeLayout) this.findViewById(R.id.upload_image_area);
        mCommentBagderDetail = (ImageView) this.findViewById(R.id.bagder_detail);
        mCommentBagder = (ImageView) this.findViewById(R.id.bagder);
        // Sizes the upload area and hides the image buttons when no keyboard height is stored.
        showCommentImage();
        mCommentImageDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Signed-out users go to login; signed-in users get the comment panel opened.
                if (Global.user == null) {
                    Intent intent = new Intent(PostDetailActivity.this, LoginActivity.class);
                    PostDetailActivity.this.startActivity(intent);
                } else {
                    mCommenRelativeLayout.setVisibility(View.VISIBLE);
                    showCommentImage();
                }
            }
        });
        // Captured once as final so each click handler below can use the same manager.
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mCommentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the soft keyboard, leaving the panel's upload area, which showCommentImage
                // sizes to the stored keyboard height.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        });
        // Tapping the panel's background closes the panel and the keyboard together.
        mCommenRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCommenRelativeLayout.setVisibility(View.GONE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        });
        mCommentTextView = (TextView) this.findViewById(R.id.comment);
        mCommentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Global.user == null) {
                    Intent intent = new Intent(PostDetailActivity.this, LoginActivity.class);
                    PostDetailActivity.this.startActivity(intent);
                } else {
                    // Position 1 is the first row after the header, so the list scrolls to the top
                    // of the comments.
                    mListView.setSelection(1);
                    // Forces the soft keyboard open, then shows the panel and focuses the edit
                    // text.
                    imm.showSoftInput(null, 2);
                    imm.toggleSoftInput(2, 1);
                    mCommenRelativeLayout.setVisibility(View.VISIBLE);
                    commentEditText.setFocusable(true);
                    commentEditText.requestFocus();
                    showCommentImage();
                }
            }
        });

        mUploadImageDesc = (TextView) this.findViewById(R.id.upload_image_desc);
        mUploadImageArray.add((ImageView) this.findViewById(R.id.upload_image1));
        mUploadImageArray.add((ImageView) this.findViewById(R.id.upload_image2));
        mUploadImageArray.add((ImageView) this.findViewById(R.id.upload_image3));
        mUploadAreaArray.add((RelativeLayout) this.findViewById(R.id.upload_image1_area));
        mUploadAreaArray.add((RelativeLayout) this.findViewById(R.id.upload_image2_area));
        mUploadAreaArray.add((RelativeLayout) this.findViewById(R.id.upload_image3_area));
        mUploadProgressBarArray.add((ProgressBar) this.findViewById(R.id.progress_bar_upload_image1));
        mUploadProgressBarArray.add((ProgressBar) this.findViewById(R.id.progress_bar_upload_image2));
        mUploadProgressBarArray.add((ProgressBar) this.findViewById(R.id.progress_bar_upload_image3));
        mUploadImageDeleteArray.add((ImageView) this.findViewById(R.id.upload_image_delete1));
        mUploadImageDeleteArray.add((ImageView) this.findViewById(R.id.upload_image_delete2));
        mUploadImageDeleteArray.add((ImageView) this.findViewById(R.id.upload_image_delete3));
        // finalI gives each delete icon its own fixed slot index.
        for (int i = 0; i < mUploadImageDeleteArray.size(); i++) {
            final int finalI = i;
            mUploadImageDeleteArray.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    removeImage(view, finalI);
                }
            });
        }
        // A slot opens the image chooser only while its delete icon is hidden, which means the
        // slot holds no uploaded image.
        for (int i = 0; i < mUploadImageArray.size(); i++) {
            final int finalI = i;
            mUploadImageArray.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mUploadImageDeleteArray.get(finalI).getVisibility() != View.VISIBLE) {
                        uploadImage(view, finalI);
                    }
                }
            });
        }
    }

    /**
     * Clears one slot and recomputes the counter and badges from the map size: with two images,
     * removing one leaves size 1, so the badge shows entry 0; with none left both badges are
     * hidden and cleared. The slot area itself stays visible.
     */
    public void removeImage(View view, int position) {
        mImageBeanArray.remove(position);
        mUploadImageDesc.setText(mImageBeanArray.size() + " / 3");
        if (mImageBeanArray.size() == 0) {
            mCommentBagder.setVisibility(View.GONE);
            mCommentBagder.setImageDrawable(null);
            mCommentBagderDetail.setVisibility(View.GONE);
            mCommentBagderDetail.setImageDrawable(null);
        } else {
            mCommentBagder.setImageDrawable(ContextCompat.getDrawable(PostDetailActivity.this, mBagderArray[mImageBeanArray.size() - 1]));
            mCommentBagderDetail.setImageDrawable(ContextCompat.getDrawable(PostDetailActivity.this, mBagderArray[mImageBeanArray.size() - 1]));
        }
        mUploadImageArray.get(position).setImageDrawable(ContextCompat.getDrawable(PostDetailActivity.this, R.mipmap.upload_placeholder));
        mUploadImageDeleteArray.get(position).setVisibility(View.GONE);
    }

    /**
     * Remembers the slot before the sheet opens, since onActivityResult has only this field to
     * know which slot to fill.
     */
    public void uploadImage(View view, int position) {
        mUploadPosition = position;
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "从相册选择")
                .setCancelableOnTouchOutside(true).setListener(this).show();
    }

    private Uri mImageCaptureUri;
    /**
     * Request codes that tell onActivityResult whether a camera or a gallery result arrived.
     */
    private int CASE_CAMERA = 1001, CASE_GALLERY = 1002;

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // Index 0 and 1 match the order of the two button titles, camera first, then gallery.
        if (index == 0) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes into a timestamped file in the external storage root; its URI is
            // kept in a field because the camera result is read from this saved URI rather than
            // from the returned intent.
            mImageCaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "tmp_post_" + String.valueOf(System.currentTimeMillis()) + ".jpg"));
            intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, CASE_CAMERA);
        } else if (index == 1) {
            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, CASE_GALLERY);
        }
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancle) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored and the slot keeps its placeholder.
        if (resultCode == RESULT_OK) {
            String imagePath = "";
            if (requestCode == CASE_CAMERA) {
                imagePath = mImageCaptureUri.getPath();
            } else if (requestCode == CASE_GALLERY) {
                // A gallery pick returns a content URI, so the file path is read from its DATA
                // column; managedQuery ties the cursor to the activity's lifecycle.
                mImageCaptureUri = data.getData();
                String[] proj = {MediaStore.MediaColumns.DATA};
                Cursor cursor = managedQuery(mImageCaptureUri, proj, null, null, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                cursor.moveToFirst();
                imagePath = cursor.getString(column_index);
            }
            // The scaled preview appears at once, before the upload starts.
            Bitmap bitmap = Tool.scaleBitmap(imagePath);
            // Copied to a final local so every callback below updates the slot chosen now, even if
            // mUploadPosition changes during the upload.
            final int position = mUploadPosition;
            mUploadImageArray.get(position).setImageBitmap(bitmap);
            final File file = new File(imagePath);
            mCommonPresenter.uploadImage(file, "post", new CommonResponseHandler() {
                @Override
                public void onStart() {
                    mUploadProgressBarArray.get(position).setVisibility(View.VISIBLE);
                }

                @Override
                public void onUploadImageSuccess(ImageBean imageBean, IMessage msg) {
                    // A nonzero code means the server refused the image: the placeholder comes
                    // back and the map is left untouched.
                    if (msg.code != 0) {
                        mUploadImageArray.get(position).setImageDrawable(ContextCompat.getDrawable(PostDetailActivity.this, R.mipmap.upload_placeholder));
                        ProgressHUD.show(PostDetailActivity.this, msg.message);
                    } else {
                        mUploadImageDeleteArray.get(position).setVisibility(View.VISIBLE);
                        // put replaces any earlier image for this slot, so the count cannot exceed
                        // the number of slots.
                        mImageBeanArray.put(position, imageBean);
                        mCommentBagder.setVisibility(View.VISIBLE);
                        mCommentBagder.setImageDrawable(ContextCompat.getDrawable(PostDetailActivity.this, mBagderArray[mImageBeanArray.size() - 1]));
                        mCommentBagderDetail.setVisibility(View.VISIBLE);
                        mCommentBagderDetail.setImageDrawable(ContextCompat.getDrawable(PostDetailActivity.this, mBagderArray[mImageBeanArray.size() - 1]));
                        // reveal the next upload slot, if there is one
                        if (mImageBeanArray.size() != 3 && position + 1 < mUploadAreaArray.size()) {
                            mUploadAreaArray.get(position + 1).setVisibility(View.VISIBLE);
                        }
                        mUploadImageDesc.setText(mImageBeanArray.size() + " / 3");
                    }
                }

                @Override
                public void onFailure() {
                    // On a failed request the server message is not available, so a fixed failure
                    // notice is shown and the slot is reset.
                    ProgressHUD.show(PostDetailActivity.this, "上传失败");
                    mUploadImageArray.get(position).setImageDrawable(ContextCompat.getDrawable(PostDetailActivity.this, R.mipmap.upload_placeholder));
                }

                @Override
                public void onFinish() {
                    mUploadProgressBarArray.get(position).setVisibility(View.GONE);
                    // Resets the pending slot to 0 after this upload ends, unless another
                    // selection changed it meanwhile.
                    if (mUploadPosition == position) mUploadPosition = 0;
                }
            });
        }
    }

    /**
     * Reads the stored keyboard height, default 0, and gives the upload area exactly that height;
     * at 0 both image buttons are hidden, so no image can be attached.
     */
    public void showCommentImage() {
        int keyboardHeight = (int) Hawk.get("keyboard_height", 0);
        mUploadImageArea.getLayoutParams().height = keyboardHeight;
        if (keyboardHeight == 0) {
            mCommentImageDetail.setVisibility(View.GONE);
            mCommentImage.setVisibility(View.GONE);
        } else {
            mCommentImageDetail.setVisibility(View.VISIBLE);
            mCommentImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        // Ignored while a reload runs; otherwise mPager goes back to 1 so the coming detail
        // response replaces the list instead of appending to it.
        if (!mLoading) {
            mPager = 1;
            // A pull already has the spinner running; a call from onCreate starts it here, and the
            // load proceeds only once the spinner reports refreshing.
            if (!mSwipeLayout.isRefreshing()) {
                mSwipeLayout.setRefreshing(true);
            }
            if (mSwipeLayout.isRefreshing())
                getDetail();
        }
    }

    /**
     * One request returns the post and its first page of comments; mLoading stays true from
     * onStart until onFinish.
     */
    public void getDetail() {
        mPresenter.getDetail(mPostId, new CommonResponseHandler() {
            @Override
            public void onStart() {
                mLoading = true;
            }

            @Override
            public void onPostDetailSuccess(PostDetailBean bean, IMessage msg) {
                // A nonzero code shows the server message and leaves the header and list as they
                // were.
                if (msg.code != 0) {
                    ProgressHUD.show(PostDetailActivity.this, msg.message);
                } else {
                    mPostDetailBean = bean;
                    mLikeCount = bean.like_count;
                    ImageView avatar = (ImageView) mHeaderView.findViewById(R.id.avatar);
                    Picasso.with(PostDetailActivity.this).load(bean.avatar).placeholder(R.mipmap.icon_avatar).resize(100, 100).transform(new CircleTransformation()).centerCrop().into(avatar);
                    TextView nickname = (TextView) mHeaderView.findViewById(R.id.nickname);
                    nickname.setText(bean.nickname);
                    TextView time = (TextView) mHeaderView.findViewById(R.id.time);
                    // add_time is a long in seconds: 1,500,000,000 × 1000 would overflow an int
                    // (max 2,147,483,647); as a long it gives milliseconds for Date.
                    time.setText(Tool.compareDate(new Date(), new Date(bean.add_time * 1000)));
                    TextView title = (TextView) mHeaderView.findViewById(R.id.title);
                    title.setText(bean.title);
                    TextView content = (TextView) mHeaderView.findViewById(R.id.content);
                    content.setText(bean.content);
                    LinearLayout imgList = (LinearLayout) mHeaderView.findViewById(R.id.img_list);
                    // Each image gets its own view, rebuilt from scratch so repeated reloads do
                    // not stack duplicates.
                    int num = bean.img_url.size();
                    if (num == 0) {
                        imgList.setVisibility(View.GONE);
                    } else {
                        imgList.setVisibility(View.VISIBLE);
                        imgList.removeAllViews();
                        for (int i = 0; i < num; i++) {
                            PostImageBean imageBean = bean.img_url.get(i);
                            ImageView img = new ImageView(PostDetailActivity.this);
                            int width = Tool.getScreenWidth(PostDetailActivity.this) - Tool.dip2px(PostDetailActivity.this, 20);
                            // Keeps the image's aspect ratio at the computed width: a 1060 px
                            // width and an 800×600 image give 600 × 1060 / 800 = 795 px; the image
                            // width must be nonzero.
                            int height = imageBean.height * width / imageBean.width;
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                            if (i != 0) {
                                layoutParams.topMargin = Tool.dip2px(PostDetailActivity.this, 5);
                            }
                            Picasso.with(PostDetailActivity.this).load(imageBean.img_url).into(img);
                            imgList.addView(img, layoutParams);
                        }
                    }
                    TextView likeCount = (TextView) mHeaderView.findViewById(R.id.like_count);
                    likeCount.setText(bean.like_count + "人点赞");
                    TextView commentCount = (TextView) mHeaderView.findViewById(R.id.comment_count);
                    commentCount.setText("回帖（" + bean.comment_count + "）");
                    // The "sofa" placeholder shows only when the post has no comments.
                    if (bean.comment_count == 0) {
                        mSofaLayout.setVisibility(View.VISIBLE);
                    } else {
                        mSofaLayout.setVisibility(View.GONE);
                    }
                    mListAdapter.setUserId(bean.user_id);
                    // mPager is 1 after each onRefresh, so a reload clears old comments; setting
                    // it to 2 afterwards makes the next scroll load page 2.
                    if (mPager == 1) {
                        mListAdapter.clearItems();
                    }
                    mListAdapter.addItems(bean.comments);
                    mPager = 2;
                    // A full page of 20 comments suggests more exist, so the footer spinner is
                    // shown.
                    if (bean.comments.size() == 20) {
                        mFooterProgressBar.setVisibility(View.VISIBLE);
                    }
                }
            }

            // A failed load keeps whatever is on screen; onFinish still clears the flag and the
            // spinner.
            @Override
            public void onFailure() {

            }

            @Override
            public void onFinish() {
                mLoading = false;
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Requests page mPager; mPager only advances when the page is non-empty, so an empty page is
     * asked for again the next time the end is reached.
     */
    public void getCommentList() {
        mPresenter.getCommentList(mPostId, mPager, new CommonResponseHandler() {
            @Override
            public void onStart() {
                mLoadingComments = true;
            }

            @Override
            public void onPostCommentSuccess(ArrayList<PostCommentBean> list) {
                if (list.size() != 0) {
                    mPager++;
                    mListAdapter.addItems(list);
                }
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onFinish() {
                mLoadingComments = false;
            }
        });
    }

    /**
     * Checks run in order: the post must be loaded, then the trimmed text must have at least 3
     * characters, so "  ab " is rejected as length 2.
     */
    public void clickSubmit(View v) {
        String comment = ((EditText) findViewById(R.id.comment_edit_text)).getText().toString().trim();
        if (mPostDetailBean == null) {
            ProgressHUD.show(this, "正在加载中...");
        } else if (comment.length() < 3) {
            ProgressHUD.show(this, "请至少输入3个字");
        } else {
            Gson gson = new Gson();
            // Gathers the attached images in the map's iteration order; with no images the JSON is
            // an empty array.
            Iterator<Integer> keySetIterator = mImageBeanArray.keySet().iterator();
            ArrayList<ImageBean> list = new ArrayList<>();
            while (keySetIterator.hasNext()) {
                Integer key = keySetIterator.next();
                ImageBean bean = mImageBeanArray.get(key);
                list.add(bean);
            }
            String image = gson.toJson(list);
            int commentReplyId = 0;
            // A reply carries the target comment's id; 0 marks a top-level comment.
            if (mPosition != -1) {
                commentReplyId = mListAdapter.getItem(mPosition).comment_id;
            }
            mPresenter.commit(mPostDetailBean.post_id, commentReplyId, comment, image, new CommonResponseHandler() {
                @Override
                public void onStart() {
                    LoadingDialog.showLoding(PostDetailActivity.this);
                }

                @Override
                public void onPostCommentSubmitSuccess(PostCommentBean commentBean, IMessage msg) {
                    // The loading dialog is hidden in both success and failure because onFinish
                    // does nothing.
                    LoadingDialog.hidden();
                    if (msg.code != 0) {
                        ProgressHUD.show(PostDetailActivity.this, msg.message);
                    } else {
                        // On success the text, image map, counter, badges and all three slots
                        // return to their empty state.
                        ProgressHUD.show(PostDetailActivity.this, "发送成功");
                        mSofaLayout.setVisibility(View.GONE);
                        ((EditText) findViewById(R.id.comment_edit_text)).setText("");
                        mImageBeanArray.clear();
                        mUploadImageDesc.setText("0 / 3");
                        mCommentBagder.setVisibility(View.GONE);
                        mCommentBagder.setImageDrawable(null);
                        mCommentBagderDetail.setVisibility(View.GONE);
                        mCommentBagderDetail.setImageDrawable(null);
                        for (int i = 0; i < mUploadImageArray.size(); i++) {
                            mUploadImageArray.get(i).setImageDrawable(ContextCompat.getDrawable(PostDetailActivity.this, R.mipmap.upload_placeholder));
                            mUploadImageDeleteArray.get(i).setVisibility(View.GONE);
                        }
                        // The new comment is appended at the end, or added as a reply at the
                        // selected comment, after which the panel goes back to top-level mode.
                        if (mPosition == -1) {
                            mListAdapter.addItem(commentBean);
                        } else {
                            mListAdapter.addReplyItem(commentBean, mPosition);
                        }
                        mPosition = -1;
                    }
                }

                @Override
                public void onFailure() {
                    LoadingDialog.hidden();
                    ProgressHUD.show(PostDetailActivity.this, "发送失败");
                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Records the last visible ListView position, header and footer included, for the check in
        // onScrollStateChanged.
        mVisibleLastIndex = firstVisibleItem + visibleItemCount - 1;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        int itemsLastIndex = mListAdapter.getCount() - 1;
        // The last ListView position counts header, items and footer: with 1 header, 20 comments
        // and 1 footer it is 1 + 19 + 1 = 21, the footer, so the next page loads when scrolling
        // stops with the footer in view.
        int lastIndex = mListView.getHeaderViewsCount() + itemsLastIndex + mListView.getFooterViewsCount();
        if (scrollState == SCROLL_STATE_IDLE && mVisibleLastIndex == lastIndex && !mLoadingComments) {
            getCommentList();
        }
    }

    /**
     * A stored nonzero value means this post is liked, so the request is an unlike (type 1);
     * otherwise it is a like (type 0).
     */
    public void clickLike(View v) {
        int postId = Hawk.get("post_" + mPostId, 0);
        final int type;
        if (postId == 0) {
            type = 0;
        } else {
            type = 1;
        }
        mPresenter.postLike(mPostId, type, new CommonResponseHandler() {
            @Override
            public void onStart() {
                LoadingDialog.showLoding(PostDetailActivity.this);
            }

            @Override
            public void onSuccess(IMessage msg) {
                LoadingDialog.hidden();
                if (msg.code != 0) {
                    ProgressHUD.show(PostDetailActivity.this, msg.message);
                } else {
                    TextView likeCount = (TextView) mHeaderView.findViewById(R.id.like_count);
                    // The count changes locally by one instead of reloading, and the stored marker
                    // is the post id itself, so a post id of 0 would read as not liked.
                    if (type == 0) {
                        mLikeCount++;
                        likeCount.setText(mLikeCount + "人点赞");
                        Hawk.put("post_" + mPostId, mPostId);
                    } else {
                        mLikeCount--;
                        likeCount.setText(mLikeCount + "人点赞");
                        Hawk.delete("post_" + mPostId);
                    }
                    // Redraws the heart icon from the updated stored state.
                    initLikeView();
                }
            }

            @Override
            public void onFailure() {
                LoadingDialog.hidden();
            }
        });
    }

    /**
     * Chooses the pressed or default heart icon from the stored like marker for this post.
     */
    public void initLikeView() {
        int postId = Hawk.get("post_" + mPostId, 0);
        ImageView imageView = (ImageView) mHeaderView.findViewById(R.id.icon_like);
        if (postId != 0) {
            imageView.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_like_press));
        } else {
            imageView.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_like_default));
        }
    }

    /**
     * The clicked view's tag must hold the target comment's adapter index as an Integer;
     * clickSubmit later reads the reply id from that item.
     */
    public void commentReply(View view) {
        mPosition = (int) view.getTag();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(null, 2);
        imm.toggleSoftInput(2, 1);
        mCommenRelativeLayout.setVisibility(View.VISIBLE);
        commentEditText.setFocusable(true);
        commentEditText.requestFocus();
        // Hides the button that reveals the upload area while a reply is being written.
        mCommentImage.setVisibility(View.GONE);
    }

    public void clickFinish(View v) {
        super.finish();
    }

    /**
     * Empty click handler: clicks sent here have no effect.
     */
    public void doNothing(View v) {

    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels requests of the post-detail presenter when the activity stops; uploads run
        // through mCommonPresenter.
        mPresenter.cancelRequest();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the camera URI and target slot so onCreate can restore them if the activity is
        // recreated while the camera is open.
        outState.putParcelable("image_capture_uri", mImageCaptureUri);
        outState.putInt("upload_position", mUploadPosition);
    }
}
