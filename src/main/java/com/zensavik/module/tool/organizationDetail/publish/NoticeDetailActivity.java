/*
 * Shows one notice post from an organization forum: a list header holds its title, author, text,
 * images and like count, and the list rows below hold its comments. onCreate reads the forum and
 * post ids from the intent, wires the views and calls loadDetailList, which fetches the post and
 * refills the title, the header and the adapter. The same reload runs after a successful
 * AddAnswerEvent, after a NoticeEvent that reports a publish, and after any LikeAnswerEvent. Likes
 * for the notice and for its comments are remembered on the device in Hawk as comma-separated id
 * strings, and containsId checks them so an already-liked item is not sent again. The owner gets
 * an edit and delete menu, and a share dialog sends a link to the post through the chosen service.
 */
package com.zensavik.module.tool.organizationDetail.publish;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.dia.sinaapi.SinaEntryActivity;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CircleTransformation;
import com.zensavik.module.common.CommonPresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.common.ResponseCallBack;
import com.zensavik.module.forum.forumDetail.ForumDetailPresenter;
import com.zensavik.module.forum.forumDetail.ImgUrlBean;
import com.zensavik.module.forum.forumDetail.essence.CommentPresenter;
import com.zensavik.module.forum.forumDetail.essence.EssenceDetailActivity;
import com.zensavik.module.forum.forumDetail.question.AddAnswerEvent;
import com.zensavik.module.forum.forumDetail.question.LikeAnswerEvent;
import com.zensavik.module.forum.forumDetail.question.QuestionDetailActivity;
import com.zensavik.module.forum.forumDetail.question.QuestionDetailBean;
import com.zensavik.module.shareCommon.qqshare.QQShareApi;
import com.zensavik.module.shareCommon.weixinshare.WeiXinApi;
import com.zensavik.module.tool.organizationDetail.OrganizationDetailPresenter;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.zensavik.view.ShareDialog;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class NoticeDetailActivity extends BaseSwipeBackActivity{
    private WeiXinApi mWeiXinApi;
    private QQShareApi mQqShareApi;
    private ForumDetailPresenter mPresenter;
    private CommonPresenter mCommonPresenter;
    /**
     * True while the expanded title panel is showing; the title bar click handler flips it on
     * every tap.
     */
    private boolean mIsOpen;
    private ImageView mArrowUp;
    private ImageView mArrowDown;
    private RelativeLayout mQuestionTitleLayout;
    private TextView mTvQuestionTitle;
    /**
     * The last successfully loaded post. It stays null until the first load returns code 0, which
     * clickShare checks; the edit and jump actions read it.
     */
    private QuestionDetailBean mDetailBean;
    private ListView mListView;
    private NoticeDetailAdapter mAdapter;
    private View mHeaderView;
    private RelativeLayout mProgressBar;
    private TextView mNoticeTitle;
    PopupWindow mPopupWindow;
    private ImageView mCollectYellow;
    private ImageView mCollectWhite;
    private ImageView mEditImage;
    private ShareDialog mShareDialog;
    private int mForumId;
    private int mPostId;
    private CommentPresenter mCommentPresenter;

    private OrganizationDetailPresenter mLikePresenter;
    private ImageView mAvatar;
    private TextView mNickName;
    private TextView mNoticeLikeCount;
    private ImageView mRedHeart;
    private ImageView mRedHeartCircle;
    private TextView mNoticeDesc;
    private RelativeLayout mRedHeartLayout;
    /**
     * Snapshot of the stored liked-notice ids, refreshed on every setHeaderView call; the heart
     * click handler checks this copy, not the stored value.
     */
    String likedNoticeId = "";
    private LinearLayout mImgLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        // Registering here pairs with the unregister in onDestroy. The three onEventMainThread
        // methods below are delivered on the main thread, so they can touch views directly.
        EventBus.getDefault().register(this);
        mWeiXinApi = new WeiXinApi(this);
        mQqShareApi = new QQShareApi(this);

        // The share dialog is built once with all four share targets shown; clickShare only
        // attaches its listener.
        mShareDialog = new ShareDialog(this);
        mShareDialog.setFocusable(true);
        mShareDialog.setWeiXinVisibility(View.VISIBLE);
        mShareDialog.setWeiXinFriendVisibility(View.VISIBLE);
        mShareDialog.setQQVisibility(View.VISIBLE);
        mShareDialog.setWeiBoVisibility(View.VISIBLE);

        // initView must run first, because it reads the ids and creates the presenter and adapter
        // that loadDetailList uses.
        initView();
        loadDetailList();
    }

    /**
     * Reloads the post after a comment is added successfully, so the new comment appears in the
     * list.
     */
    public void onEventMainThread(AddAnswerEvent event) {
        if (event.status == AddAnswerEvent.SUCCESS) {
            loadDetailList();
        }
    }

    /**
     * Only a publish success triggers a reload; the DELETE status that this activity itself posts
     * is ignored here.
     */
    public void onEventMainThread(NoticeEvent event) {
        if (event.status == NoticeEvent.PUBSUCCESS) {
            loadDetailList();
        }
    }

    /**
     * Any like event reloads the post, whatever its status.
     */
    public void onEventMainThread(LikeAnswerEvent event) {
        loadDetailList();
    }

    private void initView() {
        // Both ids arrive as strings. Integer.valueOf throws NumberFormatException if an extra is
        // missing or not numeric, before any view is set up.
        String forumIdText = getIntent().getStringExtra("forum_id");
        mForumId = Integer.valueOf(forumIdText);
        String postIdText = getIntent().getStringExtra("post_id");
        mPostId = Integer.valueOf(postIdText);
        mProgressBar = (RelativeLayout) findViewById(R.id.progress_bar);
        mPresenter = new ForumDetailPresenter(this);
        mCommentPresenter = new CommentPresenter(this);
        mCommonPresenter = new CommonPresenter(this);
        mNoticeTitle = (TextView) findViewById(R.id.title_bar_title_notice);
        mArrowUp = (ImageView) findViewById(R.id.arrow_up);
        mArrowDown = (ImageView) findViewById(R.id.arrow_down);
        mQuestionTitleLayout = (RelativeLayout) findViewById(R.id.question_title_layout);
        mTvQuestionTitle = (TextView) findViewById(R.id.question_title);
        mCommonPresenter = new CommonPresenter(this);
        mLikePresenter = new OrganizationDetailPresenter(this);
        mEditImage = (ImageView) findViewById(R.id.title_bar_edit);
        mCollectWhite = (ImageView) findViewById(R.id.collect_white);
        mCollectYellow = (ImageView) findViewById(R.id.collect_yellow);

        mListView = (ListView) findViewById(R.id.list_view);
        mAdapter = new NoticeDetailAdapter(this, this);
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.header_notice_detail, null);
        mImgLayout = (LinearLayout) mHeaderView.findViewById(R.id.content_img_layout);
        mAvatar = (ImageView) mHeaderView.findViewById(R.id.avatar);
        mNickName = (TextView) mHeaderView.findViewById(R.id.nickname);
        mNoticeLikeCount = (TextView) mHeaderView.findViewById(R.id.like_count_notice);
        mRedHeart = (ImageView) mHeaderView.findViewById(R.id.red_heart);
        mRedHeartCircle = (ImageView) mHeaderView.findViewById(R.id.red_heart_circle);
        mNoticeDesc = (TextView) mHeaderView.findViewById(R.id.notice_des);
        mRedHeartLayout = (RelativeLayout) mHeaderView.findViewById(R.id.red_heart_layout);

        // The header is added before setAdapter, so the list's positions include it at position 0
        // and adapter rows start at position 1.
        mListView.addHeaderView(mHeaderView);
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Converts the list position to an adapter index by subtracting the header count;
                // with one header, tapping position 3 opens adapter item 2. Position 0 is the
                // header itself and opens nothing.
                int count = mListView.getHeaderViewsCount();
                int index = position - count;
                if (position != 0) {
                    QuestionDetailBean.QuestionDetailAnswerBean bean = mAdapter.getItem(index);
                    Intent intent = new Intent(NoticeDetailActivity.this, EssenceDetailActivity.class);
                    int comment_id = bean.comment_id;
                    intent.putExtra("comment_id", comment_id);
                    startActivity(intent);
                }
            }
        });
        mNoticeTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap toggles between showing the full title panel with the up arrow and
                // hiding it with the down arrow; the assignment in both branches amounts to
                // mIsOpen = !mIsOpen.
                if (!mIsOpen) {
                    mQuestionTitleLayout.setVisibility(View.VISIBLE);
                    mArrowUp.setVisibility(View.VISIBLE);
                    mArrowDown.setVisibility(View.GONE);
                    mIsOpen = !mIsOpen ? true : false;
                } else {
                    mQuestionTitleLayout.setVisibility(View.GONE);
                    mArrowUp.setVisibility(View.GONE);
                    mArrowDown.setVisibility(View.VISIBLE);
                    mIsOpen = !mIsOpen ? true : false;
                }
            }
        });
    }

    /**
     * Fetches the post by mPostId and, on code 0, replaces all screen content. It is called from
     * onCreate and from each event handler, so every step it takes must be safe to repeat.
     */
    public void loadDetailList() {
        mPresenter.getQuestionDetail(mPostId, new ResponseCallBack<QuestionDetailBean>() {
            @Override
            public void onDataSuccess(int code, String message, QuestionDetailBean bean) {
                super.onDataSuccess(code, message, bean);
                // A non-zero code only shows the server message; the progress bar stays visible
                // and earlier content is left as it was.
                if (code != 0) {
                    ProgressHUD.show(mContext, message);
                } else {
                    mDetailBean = bean;
                    mProgressBar.setVisibility(View.GONE);
                    setTitle(bean);
                    setHeaderView(bean);
                    // Clearing before adding keeps a reload from appending the comments a second
                    // time.
                    mAdapter.clearItems();
                    mAdapter.addItems(bean.comments);
                }
            }
        });
    }

    /**
     * Fills the list header from the loaded post. Because loadDetailList can call it many times,
     * it rebinds the heart listener to the new bean and rebuilds the image views each time.
     */
    private void setHeaderView(QuestionDetailBean bean) {

        likedNoticeId = Hawk.get("notice_liked_id", "");
        // Shows the filled heart if this post id is already stored as liked, and the empty circle
        // otherwise.
        if (containsId(likedNoticeId, "" + bean.post_id)) {
            mRedHeartCircle.setVisibility(View.INVISIBLE);
            mRedHeart.setVisibility(View.VISIBLE);
        } else {
            mRedHeartCircle.setVisibility(View.VISIBLE);
            mRedHeart.setVisibility(View.INVISIBLE);
        }

        Picasso.with(this).load(bean.avatar).resize(200, 200).transform(new CircleTransformation()).centerCrop().into(mAvatar);
        mNickName.setText(bean.nickname);
        mNoticeLikeCount.setText("" + bean.like_count);
        // Empty content hides the description view entirely.
        if ("".equals(bean.content)) {
            mNoticeDesc.setVisibility(View.GONE);
        } else {
            mNoticeDesc.setVisibility(View.VISIBLE);
            mNoticeDesc.setText(bean.content);
        }
        mRedHeartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A liked post only gets a message. Otherwise the like is sent, and on code 0 the
                // heart is filled, the count shows the loaded count plus one, and the id is
                // appended to the stored list. For stored "5" and post 12 the new value is "5,12",
                // which containsId then matches.
                if (containsId(likedNoticeId, "" + bean.post_id)) {
                    ProgressHUD.show(NoticeDetailActivity.this, "已赞过");
                } else {
                    mLikePresenter.noticeLike(bean.post_id, 0, new CommonResponseHandler() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(IMessage message) {
                            if (message.code != 0) {
                                ProgressHUD.show(NoticeDetailActivity.this, message.message);
                            } else {
                                mRedHeartCircle.setVisibility(View.INVISIBLE);
                                mRedHeart.setVisibility(View.VISIBLE);
                                mNoticeLikeCount.setText("" + (bean.like_count + 1));
                                Hawk.put("notice_liked_id", likedNoticeId + "," + bean.post_id);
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
            }
        });

        // Removing old image views first keeps a reload from stacking a second copy of every
        // image.
        if (mImgLayout.getChildCount() > 0) {
            mImgLayout.removeAllViews();
        }
        ArrayList<ImgUrlBean> list = bean.img_url;
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ImgUrlBean urlBean = list.get(i);
                ImageView img = new ImageView(this);
                // Each image fills the screen width minus 20 dp and keeps its aspect ratio using
                // integer math: for a 1000 px width and an 800 x 600 image, the height is 1000 *
                // 600 / 800 = 750. Every image after the first gets a 5 dp top gap.
                int width = Tool.getScreenWidth(this) - Tool.dip2px(this, 20);
                int height = (width * urlBean.height) / urlBean.width;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                if (i != 0) layoutParams.topMargin = Tool.dip2px(this, 5);
                Picasso.with(this).load(urlBean.img_url).placeholder(R.mipmap.placeholder0).into(img);
                mImgLayout.addView(img, layoutParams);
            }
        }
    }

    /**
     * Shows the title in both the title bar and the expandable panel, and shows the edit button
     * only when is_owner is 1; the click listener is reattached on every load.
     */
    public void setTitle(QuestionDetailBean bean) {
        mNoticeTitle.setText(bean.title);
        mTvQuestionTitle.setText(bean.title);
        if (bean.is_owner == 1) {
            mEditImage.setVisibility(View.VISIBLE);
        } else {
            mEditImage.setVisibility(View.GONE);
        }

        mEditImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each tap inflates a new bottom popup with cancel, edit and delete rows;
                // mPopupWindow holds only the latest one, and the row handlers dismiss that one.
                View contentView = LayoutInflater.from(NoticeDetailActivity.this).inflate(R.layout.popup_window_edit_answer, null);
                mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mPopupWindow.setFocusable(true);
                // Semi-transparent dark background: alpha 0x90 over black.
                ColorDrawable dw = new ColorDrawable(0x90000000);
                mPopupWindow.setBackgroundDrawable(dw);
                mPopupWindow.setAnimationStyle(R.style.popup_window_anim_upload_image);
                mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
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
                        // Opens the editor with the current title as "content", the body as
                        // "describe", the post id, and the forum id as a string. Images travel
                        // through Hawk under "notice_img_list" plus the forum id, and only when
                        // the post has any.
                        Intent intent = new Intent(NoticeDetailActivity.this, EditNotifyActivity.class);
                        intent.putExtra("forum_id", "" + mForumId);
                        intent.putExtra("content", mDetailBean.title);
                        intent.putExtra("describe", mDetailBean.content);
                        intent.putExtra("post_id", mDetailBean.post_id);
                        if (mDetailBean.img_url.size() > 0) {
                            Hawk.put("notice_img_list" + mForumId, mDetailBean.img_url);
                        }
                        startActivity(intent);
                    }
                });
                RelativeLayout delLayout = (RelativeLayout) contentView.findViewById(R.id.del_layout);
                delLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Delete posts NoticeEvent.DELETE so other listeners can react, then
                        // closes this screen; a non-zero code leaves the screen open and shows the
                        // server message.
                        mPopupWindow.dismiss();
                        mLikePresenter.delNotice(bean.post_id, new CommonResponseHandler() {
                            @Override
                            public void onStart() {
                                LoadingDialog.showLoding(NoticeDetailActivity.this);
                            }

                            @Override
                            public void onSuccess(IMessage msg) {
                                LoadingDialog.hidden();
                                if (msg.code != 0) {
                                    ProgressHUD.show(NoticeDetailActivity.this, msg.message);
                                } else {
                                    EventBus.getDefault().post(new NoticeEvent(NoticeEvent.DELETE));
                                    finish();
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
        });
    }

    public void setChecked(RadioButton button) {
        button.setChecked(true);
    }

    public void setUnchecked(RadioButton button) {
        button.setChecked(false);
    }

    /**
     * Shared between likeAnswer and its response callback; the callback reads unlike to decide how
     * to update storage.
     */
    String mLikedId = "";
    String mUnLikedId = "";
    String unlike = "";

    /**
     * Wraps both the list and the id in commas so only whole entries match: in "17,9," the id 7 is
     * not found, because ",17,9,," has no ",7,". Leading, trailing or doubled commas do no harm.
     */
    private static boolean containsId(String list, String id) {
        return ("," + list + ",").contains("," + id + ",");
    }

    // Liked and unliked comment ids are kept in Hawk as comma-separated strings
    public void likeAnswer(final QuestionDetailBean.QuestionDetailAnswerBean bean, View view) {
        // Rereads both stored lists on every tap. A comment found in the unliked list is sent with
        // "-1" for the unlike count and any other with "+0", while the like count change is always
        // "+1". A comment already in the liked list is not sent.
        mLikedId = Hawk.get("essence_detail_like_comment_id", "");
        mUnLikedId = Hawk.get("essence_detail_unlike_comment_id", "");
        String commentId = String.valueOf(bean.comment_id);
        if (containsId(mUnLikedId, commentId)) {
            unlike = "-1";
        } else {
            unlike = "+0";
        }
        if (containsId(mLikedId, commentId)) {
            ProgressHUD.show(this, "已赞过");
        } else {

            mCommentPresenter.agreeComment(bean.comment_id, "+1", unlike, new CommonResponseHandler() {

                @Override
                public void onStart() {
                    LoadingDialog.showLoding(NoticeDetailActivity.this);
                }

                @Override
                public void onSuccess(IMessage msg) {
                    LoadingDialog.hidden();
                    if (msg.code != 0) {
                        ProgressHUD.show(NoticeDetailActivity.this, msg.message);
                    } else {
                        // For "+0" the local like count is raised and the list is redrawn. For
                        // "-1" only the stored lists change, so the shown count waits for the next
                        // reload.
                        if (unlike.equals("+0")) {
                            mLikedId = Hawk.get("essence_detail_like_comment_id", "");
                            mUnLikedId = Hawk.get("essence_detail_unlike_comment_id", "");
                            // Removes the id from the unliked string, then stores it with an extra
                            // comma. For comment 7, "7,9," becomes ",9,,". The liked string gains "7,".
                            mUnLikedId = mUnLikedId.replaceAll("(?<=^|,)" + bean.comment_id + "(?=,|$)", "");
                            Hawk.put("essence_detail_like_comment_id", mLikedId + bean.comment_id + ",");
                            Hawk.put("essence_detail_unlike_comment_id", mUnLikedId + ",");
                            bean.like_count = bean.like_count + 1;
                            mAdapter.notifyDataSetChanged();
                        }
                        if (unlike.equals("-1")) {
                            // Same storage update as the branch above: the stored strings are
                            // reread inside the callback, the id is removed from the unliked list
                            // and appended to the liked list.
                            mLikedId = Hawk.get("essence_detail_like_comment_id", "");
                            mUnLikedId = Hawk.get("essence_detail_unlike_comment_id", "");
                            mUnLikedId = mUnLikedId.replaceAll("(?<=^|,)" + bean.comment_id + "(?=,|$)", "");
                            Hawk.put("essence_detail_like_comment_id", mLikedId + bean.comment_id + ",");
                            Hawk.put("essence_detail_unlike_comment_id", mUnLikedId + ",");
                        }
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
    }

    /**
     * Attaches a share listener each time the dialog opens. Until the first load succeeds, any
     * choice only shows a wait message. Otherwise the link is the post URL ending in the post id:
     * both WeChat targets call weixinShare with the same arguments, QQ gets the link, title and
     * logo, and Weibo hands the title, link and a suffix to SinaEntryActivity as one string.
     */
    public void clickShare(View view) {
        mShareDialog.showDialog();
        mShareDialog.setShareListener(new ShareDialog.OnShareListener() {
            @Override
            public void onShare(ShareDialog.ShareType type) {
                if (mDetailBean == null)
                    ProgressHUD.show(mContext, "内容正在加载，请耐心等待");
                else {
                    String shareUrl = "http://app.example/post/" + mDetailBean.post_id;
                    switch (type) {
                        case WX_SHARE:
                            mWeiXinApi.weixinShare(true, mDetailBean.title, null, shareUrl, Tool.cropImageUrl(80, 80, "http://img.app.example/images/app_share_logo.png"));
                            break;
                        case WX_FRIEND_SHARE:
                            mWeiXinApi.weixinShare(true, mDetailBean.title, null, shareUrl, Tool.cropImageUrl(80, 80, "http://img.app.example/images/app_share_logo.png"));
                            break;
                        case QQ_SHARE:
                            mQqShareApi.onShareQQ(shareUrl, mDetailBean.title, "http://img.app.example/images/app_share_logo.png", null, new BaseApiListener());
                            break;
                        case WB_SHARE:
                            Intent intent = new Intent(mContext, SinaEntryActivity.class);
                            String shareContent = mDetailBean.title + shareUrl + "(分享自示例应用)";
                            intent.putExtra("AKEY_WEIBO_SHARE_CONTENT", shareContent);
                            startActivity(intent);
                            break;
                    }
                }
            }
        });
    }

   /**
    * Opens the question view of the same post, passing the id as a string. It reads mDetailBean,
    * so it expects a completed load.
    */
   public void jumpToQuestionDetail(View view) {
        Intent intent = new Intent(this, QuestionDetailActivity.class);
        intent.putExtra("post_id", "" + mDetailBean.post_id);
        startActivity(intent);
    }

    public void clickFinish(View view) {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus to pair with onCreate, and dismisses the share dialog so it
        // does not outlive the activity's window.
        EventBus.getDefault().unregister(this);
        if (null != mShareDialog) {
            mShareDialog.dismiss();
            mShareDialog = null;
        }
    }

    /**
     * Listener for the QQ share call. Every callback is empty, so share results are ignored.
     */
    class BaseApiListener implements IUiListener {
        @Override
        public void onComplete(Object o) {
        }

        @Override
        public void onError(UiError uiError) {
        }

        @Override
        public void onCancel() {
        }
    }

}
