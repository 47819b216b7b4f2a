/*
 * Shows one essence answer in a list. The list has a header with the author, content, images and
 * vote counts, a "sofa" header that is shown only when there are no replies, and the reply rows
 * from EssenceDetailAdapter. onCreate reads the comment and forum ids, then initView builds
 * presenters and views, setData wires the click handlers, and loadList fetches the detail and
 * fills the header and adapter. Votes go through likeOrUnlikeComment, which on success rewrites
 * the comma-separated id lists stored in Hawk and adjusts the local counts. Replies are typed in
 * an overlay with up to three uploaded images, one per slot, whose ImageBeans clickSubmit sends as
 * JSON with the text.
 */
package com.zensavik.module.forum.forumDetail.essence;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import com.zensavik.module.forum.PostDetail.PostCommentListViewAdapter;
import com.zensavik.module.forum.forumDetail.ForumDetailPresenter;
import com.zensavik.module.forum.forumDetail.ImgUrlBean;
import com.zensavik.module.forum.forumDetail.question.AddAnswerEvent;
import com.zensavik.module.forum.forumDetail.question.EditReplyActivity;
import com.zensavik.module.forum.forumDetail.question.LikeAnswerEvent;
import com.zensavik.module.forum.forumDetail.question.QuestionDetailActivity;
import com.zensavik.module.my.login.LoginActivity;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Also serves as the image-source ActionSheet listener: button index 0 starts the camera and index
 * 1 the gallery picker.
 */
public class EssenceDetailActivity extends BaseSwipeBackActivity implements
        ActionSheet.ActionSheetListener {
    private PopupWindow mPopupWindow;
    private InputMethodManager imm;
    private ImageView mCommentImage, mCommentImageDetail, mCommentBagderDetail, mCommentBagder;
    private TextView mCommentTextView, mTitleBarTitle, mEssenceTitle;
    private ImageView mArrowDown, mArrowUp, mEditImage;
    private TextView mHeaderNickname, mHeaderCommentCount, mHeaderLikeCount, mHeaderContent;
    private ImageView mHeaderAvater, mLikeCountBlue, mLikeCountWhite, mUnlikeCountBlue, mUnlikeCountWhite;
    private RelativeLayout mUploadImageArea, mCommenRelativeLayout, mLikeLayout;
    private TextView mUploadImageDesc;
    private EditText commentEditText;
    private EssenceDetailAdapter mAdapter;
    private LinearLayout mContentImgLayout, mSofaLayout;
    private View mHeaderSofa, mHeaderView;
    private ListView mListView;
    private AlertDialog mDialog;
    /**
     * mCommentId comes from the intent and keys every vote, delete, reload and submit call;
     * mPostId is set only when loadList succeeds, so actions taken before that send 0.
     */
    private int mCommentId, mPostId;
    private int mForumId;
    private CommentPresenter mCommentPresenter;
    private PostCommentListViewAdapter mListAdapter;
    private CommonPresenter mCommonPresenter;
    /**
     * True while the full title below the title bar is expanded.
     */
    private boolean mIsOpen;
    /**
     * Badge drawables for one, two and three attached images, indexed by image count minus one, so
     * the count must be 1 to 3 whenever it is read.
     */
    private int[] mBagderArray = new int[]{R.mipmap.badger_number_1, R.mipmap.badger_number_2, R.mipmap.badger_number_3};
    /**
     * Maps a slot index (0 to 2) to the ImageBean the server returned for that slot; its size
     * drives the badges and the "n / 3" text.
     */
    private HashMap<Integer, ImageBean> mImageBeanArray = new HashMap<>();
    /**
     * Slot chosen when the action sheet opened, read by onActivityResult; -1 until a slot is
     * picked, and saved across recreation.
     */
    private int mUploadPosition = -1;
    /**
     * These four lists are filled in slot order in initView, so index i in each refers to the same
     * upload slot.
     */
    public ArrayList<ImageView> mUploadImageArray = new ArrayList<>();
    public ArrayList<RelativeLayout> mUploadAreaArray = new ArrayList<>();
    public ArrayList<ProgressBar> mUploadProgressBarArray = new ArrayList<>();
    public ArrayList<ImageView> mUploadImageDeleteArray = new ArrayList<>();
    /**
     * List position of the item being replied to; -1 means a top-level comment, and clickSubmit
     * resets it to -1 after a successful send.
     */
    private int mPosition = -1;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     */
    private int CASE_CAMERA = 1001;
    private int CASE_GALLERY = 1002;
    private ForumDetailPresenter mPresenter;
    /**
     * Camera output file URI set in onOtherButtonClick, or the URI the gallery returned.
     */
    private Uri mImageCaptureUri;
    /**
     * Local vote counts, set from the server as absolute values in setHeaderViewData and moved by
     * each successful vote.
     */
    private int mLikeCount, mUnLikeCount;
    /**
     * Working copies of the Hawk id lists, reloaded from Hawk before each use.
     */
    public String mLikedId = "";
    public String mUnLikedId = "";
    /**
     * Answer text from the last load, handed to EditReplyActivity for editing.
     */
    private String mContent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending camera URI and slot before anything else, because a camera or
        // gallery result may be delivered to a freshly recreated instance.
        if (savedInstanceState != null) {
            mImageCaptureUri = savedInstanceState.getParcelable("image_capture_uri");
            mUploadPosition = savedInstanceState.getInt("upload_position", -1);
        }
        setContentView(R.layout.activity_essence_detail);
        // Paired with unregister in onDestroy; onEventMainThread receives AddAnswerEvent while
        // registered.
        EventBus.getDefault().register(this);
        // Both ids default to -1 when the extra is missing.
        mCommentId = getIntent().getIntExtra("comment_id", -1);
        mForumId = getIntent().getIntExtra("forum_id", -1);
        // Order matters: initView creates the presenters, views and adapter, setData attaches
        // listeners to those views, and loadList needs mPresenter and mAdapter.
        initView();
        setData();
        loadList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Creates the presenters, looks up the views, sets the initial vote icons from the stored ids,
     * adds the two list headers and binds the three upload slots.
     */
    private void initView() {
        mListAdapter = new PostCommentListViewAdapter(this);
        mPresenter = new ForumDetailPresenter(this);
        mCommonPresenter = new CommonPresenter(this);
        mCommentPresenter = new CommentPresenter(this);
        mEditImage = (ImageView) findViewById(R.id.title_bar_edit);
        mArrowUp = (ImageView) findViewById(R.id.arrow_up);
        mArrowDown = (ImageView) findViewById(R.id.arrow_down);
        mEssenceTitle = (TextView) findViewById(R.id.essence_title);
        mTitleBarTitle = (TextView) findViewById(R.id.title_bar_title);
        mHeaderSofa = LayoutInflater.from(this).inflate(R.layout.activity_essence_detail_sofa, null);
        mSofaLayout = (LinearLayout) mHeaderSofa.findViewById(R.id.sofa_layout);
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.header_essence_detail, null);
        mContentImgLayout = (LinearLayout) mHeaderView.findViewById(R.id.content_img_layout);
        mHeaderAvater = (ImageView) mHeaderView.findViewById(R.id.avatar);
        mHeaderNickname = (TextView) mHeaderView.findViewById(R.id.nickname);
        mHeaderLikeCount = (TextView) mHeaderView.findViewById(R.id.like_count);
        mHeaderContent = (TextView) mHeaderView.findViewById(R.id.header_content);
        mHeaderCommentCount = (TextView) mHeaderView.findViewById(R.id.comment_count);
        mLikeLayout = (RelativeLayout) mHeaderView.findViewById(R.id.like_layout);
        mLikeCountBlue = (ImageView) mHeaderView.findViewById(R.id.like_blue);
        mLikeCountWhite = (ImageView) mHeaderView.findViewById(R.id.like_white);
        mUnlikeCountBlue = (ImageView) mHeaderView.findViewById(R.id.unlike_blue);
        mUnlikeCountWhite = (ImageView) mHeaderView.findViewById(R.id.unlike_white);
        // Hawk keeps voted ids as one comma-separated string, and membership is tested per
        // entry. When the id appears in both lists, the unlike block below runs second, so the
        // unlike icons win.
        String strLike = Hawk.get("essence_detail_like_comment_id", "");
        // containsId compares against mCommentId, which onCreate has already read from the intent.
        if (containsId(strLike)){
            mLikeCountBlue.setVisibility(View.VISIBLE);
            mLikeCountWhite.setVisibility(View.GONE);
            mUnlikeCountBlue.setVisibility(View.GONE);
            mUnlikeCountWhite.setVisibility(View.VISIBLE);
        }
        String strUnlik = Hawk.get("essence_detail_unlike_comment_id", "");
        if (containsId(strUnlik)){
            mUnlikeCountBlue.setVisibility(View.VISIBLE);
            mUnlikeCountWhite.setVisibility(View.GONE);
            mLikeCountBlue.setVisibility(View.GONE);
            mLikeCountWhite.setVisibility(View.VISIBLE);
        }
        mListView = (ListView) findViewById(R.id.list_view);
        mAdapter = new EssenceDetailAdapter(this,this);
        // The answer header takes list position 0 and the sofa header position 1, which is why the
        // comment tap scrolls with setSelection(1).
        mListView.addHeaderView(mHeaderView);
        mListView.addHeaderView(mHeaderSofa);
        mListView.setAdapter(mAdapter);
        mCommentTextView = (TextView) findViewById(R.id.comment);
        mCommenRelativeLayout = (RelativeLayout) findViewById(R.id.comment_ui);
        commentEditText = (EditText) findViewById(R.id.comment_edit_text);
        mUploadImageArea = (RelativeLayout) findViewById(R.id.upload_image_area);
        mCommentImageDetail = (ImageView) findViewById(R.id.post_comment_image_detail);
        mCommentImage = (ImageView) findViewById(R.id.post_comment_image);
        mUploadImageDesc = (TextView) findViewById(R.id.upload_image_desc);
        mCommentBagderDetail = (ImageView) findViewById(R.id.bagder_detail);
        mCommentBagder = (ImageView) findViewById(R.id.bagder);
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
        // Each listener captures its own slot index in finalI, so delete button i clears slot i.
        for (int i = 0; i < mUploadImageDeleteArray.size(); i++) {
            final int finalI = i;
            mUploadImageDeleteArray.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeImage(v, finalI);
                }
            });
        }
        for (int i = 0; i < mUploadImageArray.size(); i++) {
            final int finalI = i;
            mUploadImageArray.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // an uploaded image shows its delete button and can't be replaced
                    if (mUploadImageDeleteArray.get(finalI).getVisibility() == View.VISIBLE) {
                    } else {
                        uploadImage(v, finalI);
                    }
                }
            });
        }
        // Sizes the image panel and shows or hides the image buttons from the stored keyboard
        // height.
        showCommentImage();
    }

    /**
     * Stores the target slot before showing the sheet; the user's choice comes back through
     * onOtherButtonClick and then onActivityResult.
     */
    public void uploadImage(View view, int position) {
        mUploadPosition = position;
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "从相册选择")
                .setCancelableOnTouchOutside(true).setListener(this).show();
    }

    /**
     * Gets the InputMethodManager that the later handlers and showComment rely on, then registers
     * every click listener on this screen.
     */
    private void setData() {
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        mCommentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commenting needs a logged-in user; without one, LoginActivity is opened instead
                // of the composer.
                if (Global.user == null) {
                    Intent intent = new Intent(EssenceDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    // Scrolls to the sofa header, opens the keyboard, shows the composer overlay
                    // and focuses the input.
                    mListView.setSelection(1);
                    imm.showSoftInput(null, InputMethodManager.SHOW_FORCED);
                    imm.toggleSoftInput(2, 1);
                    mCommenRelativeLayout.setVisibility(View.VISIBLE);
                    commentEditText.setFocusable(true);
                    commentEditText.requestFocus();
                    showCommentImage();
                }
            }
        });

        // Opens the composer overlay without the keyboard, so the image panel can be used
        // directly.
        mCommentImageDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Global.user == null) {
                    Intent intent = new Intent(EssenceDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    mCommenRelativeLayout.setVisibility(View.VISIBLE);
                    showCommentImage();
                }
            }
        });

        // Each branch flips mIsOpen, so taps alternate between showing the full title with the up
        // arrow and hiding it with the down arrow.
        mTitleBarTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mIsOpen) {
                    mEssenceTitle.setVisibility(View.VISIBLE);
                    mArrowUp.setVisibility(View.VISIBLE);
                    mArrowDown.setVisibility(View.GONE);
                    mIsOpen = mIsOpen ? false : true;
                } else {
                    mEssenceTitle.setVisibility(View.GONE);
                    mArrowUp.setVisibility(View.GONE);
                    mArrowDown.setVisibility(View.VISIBLE);
                    mIsOpen = mIsOpen ? false : true;
                }
            }
        });

        // Builds a new vote dialog on every tap, 80 percent of the screen wide, for example 864 px
        // on a 1080 px screen, with the current counts in its labels.
        mLikeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(EssenceDetailActivity.this);
                mDialog = builder.create();
                WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
                int screenWidth = Tool.getScreenWidth(EssenceDetailActivity.this);
                lp.width = (int) (screenWidth * 0.8);
                View diaView = LayoutInflater.from(EssenceDetailActivity.this).inflate(R.layout.dialog_question_like_or_no, null);
                TextView likeCount = (TextView) diaView.findViewById(R.id.dialog_like_count);
                likeCount.setText("赞同("+mLikeCount+")");
                TextView unLikeCount = (TextView) diaView.findViewById(R.id.dialog_unlike_count);
                unLikeCount.setText("反对("+mUnLikeCount+")");
                ImageView likeImageBlue = (ImageView) diaView.findViewById(R.id.question_like_blue);
                ImageView unLikeImageBlue = (ImageView) diaView.findViewById(R.id.question_unlike_blue);
                ImageView likeWhite = (ImageView) diaView.findViewById(R.id.question_like_white);
                ImageView unlikeWhite = (ImageView) diaView.findViewById(R.id.question_unlike_white);
                String strLike = Hawk.get("essence_detail_like_comment_id", "");
                // The same test as in initView decides which vote icons start
                // highlighted in the dialog.
                if (containsId(strLike)){
                    likeImageBlue.setVisibility(View.VISIBLE);
                    likeWhite.setVisibility(View.GONE);
                    unLikeImageBlue.setVisibility(View.GONE);
                    unlikeWhite.setVisibility(View.VISIBLE);
                }
                String strUnlike = Hawk.get("essence_detail_unlike_comment_id", "");
                if (containsId(strUnlike)){
                    unLikeImageBlue.setVisibility(View.VISIBLE);
                    unlikeWhite.setVisibility(View.GONE);
                    likeImageBlue.setVisibility(View.GONE);
                    likeWhite.setVisibility(View.VISIBLE);
                }
                mDialog.setView(diaView);
                // The width is applied through the window attributes after setView and before
                // show.
                mDialog.getWindow().setAttributes(lp);
                mDialog.show();

                // Only the white (not yet chosen) icons send a vote; the blue icons just close the
                // dialog, so repeating the current vote sends nothing.
                likeWhite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                        mUnLikedId = Hawk.get("essence_detail_unlike_comment_id", "");
                        // A prior unlike is withdrawn along with the like ("+1", "-1"); otherwise
                        // only a like is added ("+1", "+0"). The two conditions are complements,
                        // so exactly one call is made.
                        if (containsId(mUnLikedId)) {
                            likeOrUnlikeComment("+1", "-1");
                        } else if (!containsId(mUnLikedId)){
                            likeOrUnlikeComment("+1", "+0");
                        }
                        // The event is posted at once, before the server has answered the vote.
                        EventBus.getDefault().post(new LikeAnswerEvent(LikeAnswerEvent.LIKE, mCommentId));
                    }
                });

                unlikeWhite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                        mLikedId = Hawk.get("essence_detail_like_comment_id", "");
                        // Mirror of the like handler: a prior like is withdrawn ("-1", "+1"),
                        // otherwise only an unlike is added ("+0", "+1").
                        if (containsId(mLikedId)) {
                            likeOrUnlikeComment("-1", "+1");
                        } else if (!containsId(mLikedId)) {
                            likeOrUnlikeComment("+0", "+1");
                        }

                        EventBus.getDefault().post(new LikeAnswerEvent(LikeAnswerEvent.UNLIKE, mCommentId));
                    }
                });

                likeImageBlue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });

                unLikeImageBlue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });
            }
        });

        // Shows the owner menu from the bottom with edit and delete entries; the edit icon itself
        // is visible only when is_owner is nonzero (see setTitle).
        mEditImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View contentView = LayoutInflater.from(EssenceDetailActivity.this).inflate(R.layout.popup_window_edit_answer, null);
                mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mPopupWindow.setFocusable(true);
                // Semi-transparent black backdrop behind the popup content.
                ColorDrawable dw = new ColorDrawable(0x90000000);
                mPopupWindow.setBackgroundDrawable(dw);
                mPopupWindow.setAnimationStyle(R.style.popup_window_anim_upload_image);
                mPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                TextView cancelTextView = (TextView) contentView.findViewById(R.id.cancel);
                cancelTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupWindow.dismiss();
                    }
                });

                RelativeLayout editLayout = (RelativeLayout) contentView.findViewById(R.id.edit_layout);
                editLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the reply editor with the ids as strings and the loaded text; the
                        // popup is left open here.
                        Intent intent = new Intent(EssenceDetailActivity.this, EditReplyActivity.class);
                        intent.putExtra("post_id", mPostId + "");
                        intent.putExtra("comment_id", mCommentId + "");
                        intent.putExtra("content", mContent);
                        startActivity(intent);
                    }
                });

                RelativeLayout delLayout = (RelativeLayout) contentView.findViewById(R.id.del_layout);
                delLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupWindow.dismiss();
                        // On code 0 posts EssenceEvent.DELETE and closes this screen; any other
                        // code only shows the server message.
                        mCommentPresenter.delComment(mCommentId, new CommonResponseHandler() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(IMessage msg) {
                                if (msg.code != 0) {
                                    ProgressHUD.show(EssenceDetailActivity.this, msg.message);
                                } else {
                                    EventBus.getDefault().post(new EssenceEvent(EssenceEvent.DELETE));
                                    EssenceDetailActivity.this.finish();
                                }
                            }

                            @Override
                            public void onFailure() {
                            }

                            @Override
                            public void onFinish() {
                            }
                        });
                    }
                });
            }
        });

        // Tapping the overlay background closes the composer and hides the keyboard.
        mCommenRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommenRelativeLayout.setVisibility(View.GONE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });

    }

    /**
     * Marks which list item a reply targets; clickSubmit later uses mPosition to choose between
     * addReplyItem and addItem.
     */
    public void showComment(int position) {
        mPosition = position;
        imm.showSoftInput(null, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(2, 1);
        mCommenRelativeLayout.setVisibility(View.VISIBLE);
        commentEditText.setFocusable(true);
        commentEditText.requestFocus();
    }

    /**
     * Sends a pair of vote deltas for mCommentId. On code 0 the same strings select which of four
     * local updates runs, and a pair outside those four changes nothing locally. A nonzero code
     * shows the server message.
     */
    public void likeOrUnlikeComment(final String like, final String unlike) {
        mCommentPresenter.agreeComment(mCommentId, like, unlike, new CommonResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(IMessage msg) {
                if (msg.code != 0) {
                    ProgressHUD.show(EssenceDetailActivity.this, msg.message);
                } else {
                    // New like with no prior unlike: the id is appended to the like list, removed
                    // from the unlike list, and the like count rises by one.
                    if (like.equals("+1") && unlike.equals("+0")) {
                        mLikedId = Hawk.get("essence_detail_like_comment_id", "");
                        mUnLikedId = Hawk.get("essence_detail_unlike_comment_id", "");
                        // Worked example for the stored id list: the like list "3," becomes
                        // "3,12," for id 12. The entry for the id is then removed from
                        // the unlike list.
                        mUnLikedId = removeId(mUnLikedId);
                        Hawk.put("essence_detail_like_comment_id", mLikedId + mCommentId + ",");
                        Hawk.put("essence_detail_unlike_comment_id",mUnLikedId);
                        mLikeCount += 1;
                        mHeaderLikeCount.setText(""+mLikeCount);
                        mLikeCountBlue.setVisibility(View.VISIBLE);
                        mLikeCountWhite.setVisibility(View.GONE);
                        mUnlikeCountBlue.setVisibility(View.GONE);
                        mUnlikeCountWhite.setVisibility(View.VISIBLE);
                    }

                    // New unlike with no prior like: the id is removed from the like list,
                    // appended to the unlike list, and the unlike count rises by one.
                    if (like.equals("+0") && unlike.equals("+1")) {
                        mLikedId = Hawk.get("essence_detail_like_comment_id", "");
                        mLikedId = removeId(mLikedId);
                        mUnLikedId = Hawk.get("essence_detail_unlike_comment_id", "");
                        Hawk.put("essence_detail_unlike_comment_id", mUnLikedId + mCommentId + ",");
                        Hawk.put("essence_detail_like_comment_id", mLikedId);
                        mUnLikeCount += 1;
                        mHeaderLikeCount.setText(""+mLikeCount);
                        mUnlikeCountBlue.setVisibility(View.VISIBLE);
                        mUnlikeCountWhite.setVisibility(View.GONE);
                        mLikeCountBlue.setVisibility(View.GONE);
                        mLikeCountWhite.setVisibility(View.VISIBLE);
                    }

                    // Switch from unlike to like: the id moves between the lists and both counts
                    // shift, for example 5 and 2 become 6 and 1.
                    if (like.equals("+1") && unlike.equals("-1")) {
                        mLikedId = Hawk.get("essence_detail_like_comment_id", "");
                        mUnLikedId = Hawk.get("essence_detail_unlike_comment_id", "");
                        mUnLikedId = removeId(mUnLikedId);
                        Hawk.put("essence_detail_like_comment_id", mLikedId + mCommentId + ",");
                        Hawk.put("essence_detail_unlike_comment_id",mUnLikedId);
                        mLikeCount += 1;
                        mUnLikeCount -= 1;
                        mHeaderLikeCount.setText(""+mLikeCount);
                        mLikeCountBlue.setVisibility(View.VISIBLE);
                        mLikeCountWhite.setVisibility(View.GONE);
                        mUnlikeCountBlue.setVisibility(View.GONE);
                        mUnlikeCountWhite.setVisibility(View.VISIBLE);
                    }

                    // Switch from like to unlike: the reverse move, for example 6 and 1 become 5
                    // and 2.
                    if (like.equals("-1") && unlike.equals("+1")){
                        mLikedId = Hawk.get("essence_detail_like_comment_id", "");
                        mUnLikedId = Hawk.get("essence_detail_unlike_comment_id", "");
                        mLikedId = removeId(mLikedId);
                        Hawk.put("essence_detail_unlike_comment_id",mUnLikedId + mCommentId + ",");
                        Hawk.put("essence_detail_like_comment_id",mLikedId);
                        mLikeCount -=  1;
                        mUnLikeCount += 1;
                        mHeaderLikeCount.setText(""+mLikeCount);
                        mUnlikeCountBlue.setVisibility(View.VISIBLE);
                        mUnlikeCountWhite.setVisibility(View.GONE);
                        mLikeCountBlue.setVisibility(View.GONE);
                        mLikeCountWhite.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Handles camera and gallery results by resolving a file path, previewing a scaled bitmap in
     * the chosen slot and uploading the file. Results other than RESULT_OK are ignored and leave
     * the slot as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            String imagePath = "";

            // The camera wrote its image to the URI chosen in onOtherButtonClick, or to the one
            // restored in onCreate.
            if (requestCode == CASE_CAMERA) {
                imagePath = mImageCaptureUri.getPath();
            } else if (requestCode == CASE_GALLERY) {
                mImageCaptureUri = data.getData();
                String uriString = mImageCaptureUri.toString();

                // Content URIs are turned into a file path by Tool; file URIs give their path
                // directly; any other scheme leaves the path empty.
                if (uriString.startsWith("content")) {
                    imagePath = Tool.contentUriToFilePath(EssenceDetailActivity.this, mImageCaptureUri);
                } else if (uriString.startsWith("file")) {
                    imagePath = mImageCaptureUri.getPath();
                }
            }

            Bitmap bitmap = Tool.scaleBitmap(imagePath);
            // The slot is copied into a final local, so every callback below updates the slot that
            // started this upload even if mUploadPosition changes later.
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
                    // A nonzero code puts the placeholder back in the slot and shows the server
                    // message.
                    if (msg.code != 0) {
                        mUploadImageArray.get(position).setImageDrawable(ContextCompat.getDrawable(EssenceDetailActivity.this, R.mipmap.upload_placeholder));
                        ProgressHUD.show(EssenceDetailActivity.this, msg.message);
                    } else {
                        // For example, a first successful upload into slot 0 shows its delete
                        // button, stores the bean, sets both badges to "1", reveals slot 1 and
                        // shows "1 / 3". The next slot is not revealed once three beans are stored
                        // or after the last slot.
                        mUploadImageDeleteArray.get(position).setVisibility(View.VISIBLE);
                        mImageBeanArray.put(position, imageBean);
                        mCommentBagder.setVisibility(View.VISIBLE);
                        mCommentBagder.setImageDrawable(ContextCompat.getDrawable(EssenceDetailActivity.this, mBagderArray[mImageBeanArray.size()-1]));
                        mCommentBagderDetail.setVisibility(View.VISIBLE);
                        mCommentBagderDetail.setImageDrawable(ContextCompat.getDrawable(EssenceDetailActivity.this, mBagderArray[mImageBeanArray.size()-1]));
                        if (mImageBeanArray.size()!=3 && position + 1 < mUploadAreaArray.size()) mUploadAreaArray.get(position+1).setVisibility(View.VISIBLE);
                        mUploadImageDesc.setText(mImageBeanArray.size() + " / " + 3);
                    }
                }

                // On a network failure the preview is cleared back to the placeholder and nothing
                // is stored.
                @Override
                public void onFailure() {
                    ProgressHUD.show(EssenceDetailActivity.this, "上传失败");
                    mUploadImageArray.get(position).setImageDrawable(ContextCompat.getDrawable(EssenceDetailActivity.this, R.mipmap.upload_placeholder));
                }

                // Runs after either outcome to hide that slot's spinner.
                @Override
                public void onFinish() {
                    mUploadProgressBarArray.get(position).setVisibility(View.GONE);
                    if (mUploadPosition == position) mUploadPosition = 0;
                }
            });
        }
    }

    /**
     * True when the list holds mCommentId as a whole entry. The leading comma lets the first entry
     * match and needs commas on both sides, so id 2 does not match "12,", since ",12," has no
     * ",2,". An empty list never matches.
     */
    private boolean containsId(String ids) {
        return ("," + ids).contains("," + mCommentId + ",");
    }

    /**
     * Removes the mCommentId entry and returns the list without the added leading comma: "3,12,5,"
     * with id 12 gives ",3,5," and then "3,5,". When the id is absent, the input comes back
     * unchanged.
     */
    private String removeId(String ids) {
        return ("," + ids).replace("," + mCommentId + ",", ",").substring(1);
    }

    /**
     * Clears one slot: removes its bean, updates the count text and badges (hidden at zero),
     * restores the placeholder and hides the delete button so the slot can be picked again.
     */
    public void removeImage(View view, int position) {
        mImageBeanArray.remove(position);
        mUploadImageDesc.setText(mImageBeanArray.size() + " / " + 3);

        if (mImageBeanArray.size()==0){
            mCommentBagder.setVisibility(View.GONE);
            mCommentBagder.setImageDrawable(null);
            mCommentBagderDetail.setVisibility(View.GONE);
            mCommentBagderDetail.setImageDrawable(null);
        } else {
            mCommentBagder.setImageDrawable(ContextCompat.getDrawable(this, mBagderArray[mImageBeanArray.size()-1]));
            mCommentBagderDetail.setImageDrawable(ContextCompat.getDrawable(this, mBagderArray[mImageBeanArray.size()-1]));
        }
        mUploadImageArray.get(position).setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.upload_placeholder));
        mUploadImageDeleteArray.get(position).setVisibility(View.GONE);
    }

    /**
     * Makes the image panel as tall as the stored keyboard height; while that height is 0, both
     * image buttons are hidden and no image can be attached.
     */
    public void showCommentImage(){
        int keyboardHeight = Hawk.get("keyboard_height", 0);
        mUploadImageArea.getLayoutParams().height = keyboardHeight;
        if (keyboardHeight == 0){
            mCommentImageDetail.setVisibility(View.GONE);
            mCommentImage.setVisibility(View.GONE);
        } else {
            mCommentImageDetail.setVisibility(View.VISIBLE);
            mCommentImage.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Fetches the detail for mCommentId; on success it sets the titles, fills the header and
     * replaces the adapter items. A failure leaves the screen unchanged. It is run again on
     * AddAnswerEvent.SUCCESS.
     */
    public void loadList() {
        mPresenter.getEssenceDetail(mCommentId, new CommonResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEssenceDetailSuccess(EssenceDetailBean bean, IMessage message) {
                setTitle(bean);
                setHeaderViewData(bean);
                mContent = bean.content;
                // Clearing first keeps a reload from appending duplicate rows.
                mAdapter.clearItems();
                mAdapter.addItems(bean.comments);
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Puts the title in both the expanded title and the title bar; the edit menu icon is shown
     * only when is_owner is nonzero.
     */
    public void setTitle(EssenceDetailBean bean){
        mEssenceTitle.setText(bean.title);
        mTitleBarTitle.setText(bean.title);
        if (bean.is_owner==0){
            mEditImage.setVisibility(View.GONE);
        } else {
            mEditImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the header views from the bean and keeps the post id and absolute vote counts for
     * later actions.
     */
    private void setHeaderViewData(EssenceDetailBean bean) {
        mPostId = bean.post_id;
        mLikeCount = Math.abs(bean.like_count);
        mUnLikeCount = Math.abs(bean.unlike_count);
        Picasso.with(this).load(bean.avatar).resize(200, 200)
                .transform(new CircleTransformation()).centerCrop().into(mHeaderAvater);
        mHeaderNickname.setText(bean.nickname);
        mHeaderLikeCount.setText(bean.like_count+"");
        mHeaderContent.setText(bean.content);
        // Old images are removed first so a reload does not stack a second set.
        if (mContentImgLayout.getChildCount() > 0) {
            mContentImgLayout.removeAllViews();
        }
        ArrayList<ImgUrlBean> imgUrlBeans = bean.img_url;
        if (imgUrlBeans != null && !imgUrlBeans.isEmpty()) {
            for (int i = 0; i < imgUrlBeans.size(); i++) {
                ImgUrlBean urlBean = imgUrlBeans.get(i);
                View layout = LayoutInflater.from(mContext).inflate(R.layout.fragment_home_view_pager, null);
                ImageView view = (ImageView) layout.findViewById(R.id.image_view);
                // Keeps the aspect ratio at screen width minus 20 dp, multiplying before the
                // integer division. For example, a 1080 px screen at density 3 gives 1020 px, so
                // an 800 by 600 image is 765 px tall.
                view.getLayoutParams().height = (Tool.getScreenWidth(this) - Tool.dip2px(this,20))*urlBean.height/urlBean.width;
                // Asks for a crop 500 wide with the same ratio, so 800 by 600 gives a height of
                // 375.
                String imgUrl = Tool.cropImageUrl(500,500*urlBean.height/urlBean.width, urlBean.img_url);
                Picasso.with(mContext).load(imgUrl).placeholder(R.mipmap.placeholder0).into(view);
                mContentImgLayout.addView(layout);}
        }
        mHeaderCommentCount.setText("评论(" + bean.comments.size() + ")");
        // The sofa header shows only when there are no comments.
        if (bean.comments.size() == 0) {
            mSofaLayout.setVisibility(View.VISIBLE);
        }else if (bean.comments.size()>0){
            mSofaLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Parses the header like text as an integer; text that is not a plain integer throws
     * NumberFormatException.
     */
    public int getLikeCount() {
        String likeText = mHeaderLikeCount.getText().toString().trim();
        int count = Integer.parseInt(likeText);
        return count;
    }

    /**
     * Requires at least 3 characters after trimming, otherwise shows a hint. It gathers the stored
     * ImageBeans in map iteration order, turns them into a JSON array ("[]" when there are none)
     * and submits them with the post and comment ids.
     */
    public void clickSubmit(View v) {
        String comment = ((EditText)findViewById(R.id.comment_edit_text)).getText().toString().trim();
        if (comment.length() < 3){
            ProgressHUD.show(this, "请至少输入3个字");
        } else {
            Gson gson = new Gson();
            Iterator keySetIterator = mImageBeanArray.keySet().iterator();
            ArrayList<ImageBean> list = new ArrayList<>();
            while (keySetIterator.hasNext()) {
                Integer key = (Integer) keySetIterator.next();
                ImageBean bean = mImageBeanArray.get(key);
                list.add(bean);
            }
            String image = gson.toJson(list);
            mCommentPresenter.commit(mPostId, mCommentId, comment, image, new CommonResponseHandler() {
                @Override
                public void onStart() {
                    LoadingDialog.showLoding(EssenceDetailActivity.this);
                }

                @Override
                public void onEssenceCommentSubmitSuccess(EssenceDetailCommentBean commentBean, IMessage msg) {
                    LoadingDialog.hidden();
                    // On code 0 the composer is reset (text, image map, badges, every slot), and
                    // the new comment is added as a top-level item or as a reply at mPosition.
                    if (msg.code != 0) {
                        ProgressHUD.show(EssenceDetailActivity.this, msg.message);
                    } else {
                        ProgressHUD.show(EssenceDetailActivity.this, "发送成功");
                        mSofaLayout.setVisibility(View.GONE);
                        ((EditText) findViewById(R.id.comment_edit_text)).setText("");
                        mImageBeanArray.clear();
                        mUploadImageDesc.setText("0 / 3");
                        mCommentBagder.setVisibility(View.GONE);
                        mCommentBagder.setImageDrawable(null);
                        mCommentBagderDetail.setVisibility(View.GONE);
                        mCommentBagderDetail.setImageDrawable(null);
                        for (int i = 0; i < mUploadImageArray.size(); i++){
                            mUploadImageArray.get(i).setImageDrawable(ContextCompat.getDrawable(EssenceDetailActivity.this, R.mipmap.upload_placeholder));
                            mUploadImageDeleteArray.get(i).setVisibility(View.GONE);
                        }
                        if (mPosition == -1) {
                            mAdapter.addItem(commentBean);
                        } else {
                            mAdapter.addReplyItem(commentBean, mPosition);
                        }
                        mPosition = -1;
                    }
                }

                @Override
                public void onFailure() {
                    LoadingDialog.hidden();
                    ProgressHUD.show(EssenceDetailActivity.this, "发送失败");

                }

                @Override
                public void onFinish() {

                }
            });
        }

   }

    /**
     * EventBus delivers this on the main thread; only a SUCCESS status reloads the detail.
     */
    public void onEventMainThread(AddAnswerEvent event) {
        if (event.status == AddAnswerEvent.SUCCESS) {
            loadList();
        }
    }

    /**
     * Click handler that closes the screen.
     */
    public void clickFinish(View v) {
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
    }

    /**
     * Index 0 starts the camera, writing to a timestamped jpg in the external storage root whose
     * URI is kept for onActivityResult. Index 1 opens the gallery picker.
     */
    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        if (index == 0) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            mImageCaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "tmp_post_" + String.valueOf(System.currentTimeMillis()) + ".jpg"));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, CASE_CAMERA);
        } else if (index == 1) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, CASE_GALLERY);
        }
    }

    /**
     * Opens the question detail, passing the post and forum ids as strings.
     */
    public void jumpToQuestionDetail(View view){
        Intent intent = new Intent(this, QuestionDetailActivity.class);
        intent.putExtra("post_id",mPostId+"");
        intent.putExtra("forumId",mForumId+"");
        startActivity(intent);
    }

    /**
     * Empty click handler; a view bound to it takes the click and does nothing.
     */
    public void doNothing(View v){

    }

    /**
     * Saves the two values that onCreate restores, so a result that arrives after recreation still
     * finds its file and slot.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("image_capture_uri", mImageCaptureUri);
        outState.putInt("upload_position", mUploadPosition);
    }
}
