/*
 * Shows one forum question and its answers, loaded by the "post_id" intent extra through
 * ForumDetailPresenter. A successful load caches the bean in mDetailBean and fills the title bar,
 * a list header (title, counts, expandable text and images), an add-answer button and the answer
 * list. Collecting, liking answers and sharing each go through their own presenter or API; liked
 * and unliked answer ids persist in Hawk as comma-joined strings. With the group-notice flag, the
 * share icon opens a notice editor instead, and a RESULT_OK return reloads the question. EventBus
 * events for a new answer or a like also trigger a reload; registration lasts from onCreate to
 * onDestroy.
 */
package com.zensavik.module.forum.forumDetail.question;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.dia.sinaapi.SinaEntryActivity;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonPresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.common.ResponseCallBack;
import com.zensavik.module.forum.forumDetail.ForumDetailPresenter;
import com.zensavik.module.forum.forumDetail.ImgUrlBean;
import com.zensavik.module.forum.forumDetail.essence.CommentPresenter;
import com.zensavik.module.forum.forumDetail.essence.EssenceDetailActivity;
import com.zensavik.module.forum.organizationGroup.groupNotice.ReleaseGroupNoticeActivity;
import com.zensavik.module.shareCommon.qqshare.QQShareApi;
import com.zensavik.module.shareCommon.weixinshare.WeiXinApi;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.zensavik.view.ShareDialog;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class QuestionDetailActivity extends BaseSwipeBackActivity {

    private TextView mTitle;
    private ImageView mCollectWhite;
    private ImageView mCollectYellow;
    private ListView mListView;
    private QuestionDetailAdapter mAdapter;
    private View mHeaderTitle;
    private View mAddAnswer;
    private View mLookAnswer;
    private ForumDetailPresenter mPresenter;
    private TextView mTvTitle;
    private TextView mAnswerCount;
    private LinearLayout mIsAnsweredLayout;
    private CommonPresenter mCommonPresenter;
    private ImageView mShowContent;
    private TextView mQuestionContent;
    private LinearLayout mImgLayout;
    private RelativeLayout mProgressBar;
    /**
     * Parsed from the "post_id" string extra; used for every detail request and handed back as a
     * string to AddAnswerActivity.
     */
    private int mPostId;
    /**
     * Whether the header's question text and images are expanded; toggled by each header click.
     */
    boolean isShow = false;
    private TextView mAddFollow;
    private TextView mCancelFollow;
    private ImageView mIvIconShare;
    private ShareDialog mShareDialog;
    private WeiXinApi mWeiXinApi;
    private QQShareApi mQqShareApi;
    private Tencent mTencent;
    /**
     * Last successfully loaded question; stays null until the first load with code 0, which share
     * and notice editing both check.
     */
    private QuestionDetailBean mDetailBean;

    private CommentPresenter mCommentPresenter;
    /**
     * Chosen in likeAnswer as "-1" or "+0", sent with the like request and read again in its
     * success callback to pick which bookkeeping to run.
     */
    String unlike = "";
    String mLikedId = "";
    String mUnLikedId = "";
    private View mViewFollow;
    /**
     * Holds the "AKEY_GROUP_NOTICE_DETAIL" extra; when it equals that key, the screen runs in
     * notice-edit mode.
     */
    private String flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_detail);
        // From here the onEventMainThread methods receive events on the main thread; the
        // registration is undone in onDestroy.
        EventBus.getDefault().register(this);
        //微信分享所需参数
        mWeiXinApi = new WeiXinApi(this);
        //QQ分享所需参数
        mQqShareApi = new QQShareApi(this);
        //分享弹出框
        mShareDialog = new ShareDialog(this);
        mShareDialog.setFocusable(true);
        mShareDialog.setWeiXinVisibility(View.VISIBLE);
        mShareDialog.setWeiXinFriendVisibility(View.VISIBLE);
        mShareDialog.setQQVisibility(View.VISIBLE);
        mShareDialog.setWeiBoVisibility(View.VISIBLE);
        // initView must run before loadDetailList, because it sets mPostId, the presenter and the
        // views that the load callback writes into.
        initView();
        loadDetailList();
    }

    public void onEventMainThread(AddAnswerEvent event) {
        // Only a successful add triggers a reload; other statuses are ignored.
        if (event.status == AddAnswerEvent.SUCCESS) {
            loadDetailList();
        }
    }

    public void onEventMainThread(LikeAnswerEvent event) {
        // Any like event reloads the whole question, whatever the event carries.
        loadDetailList();
    }

    private void initView() {
        String postId = getIntent().getStringExtra("post_id");
        flag = getIntent().getStringExtra("AKEY_GROUP_NOTICE_DETAIL");
        // The extra must be a decimal integer string; if it is missing or not numeric,
        // Integer.valueOf throws and the screen never opens.
        mPostId = Integer.valueOf(postId);
        mProgressBar = (RelativeLayout) findViewById(R.id.progress_bar);
        mPresenter = new ForumDetailPresenter(this);
        mCommentPresenter = new CommentPresenter(this);
        mCommonPresenter = new CommonPresenter(this);

        mTitle = (TextView) findViewById(bf.cloud.android.R.id.title);
        mCollectWhite = (ImageView) findViewById(R.id.collect_white);
        mCollectYellow = (ImageView) findViewById(R.id.collect_yellow);
        mListView = (ListView) findViewById(R.id.list_view);
        mAdapter = new QuestionDetailAdapter(this, this);

        // Inflated without a parent and added below as a list header, so the question details
        // scroll together with the answers.
        mHeaderTitle = LayoutInflater.from(this).inflate(R.layout.header_question_detail_no_voice, null);
        mShowContent = (ImageView) mHeaderTitle.findViewById(R.id.show_question_content);
        mQuestionContent = (TextView) mHeaderTitle.findViewById(R.id.question_content);
        mImgLayout = (LinearLayout) mHeaderTitle.findViewById(R.id.img_area);
        // Images stay hidden until the header is expanded by a click.
        mImgLayout.setVisibility(View.GONE);

        mTvTitle = (TextView) mHeaderTitle.findViewById(R.id.question_title);
        mAnswerCount = (TextView) mHeaderTitle.findViewById(R.id.answer_count);
        mIsAnsweredLayout = (LinearLayout) mHeaderTitle.findViewById(R.id.is_answered);

        mAddFollow = (TextView) mHeaderTitle.findViewById(R.id.add_follow);
        mCancelFollow = (TextView) mHeaderTitle.findViewById(R.id.cancel_follow);


        mAddAnswer = LayoutInflater.from(this).inflate(R.layout.header_question_add_answer, null);
        mLookAnswer = LayoutInflater.from(this).inflate(R.layout.header_question_look_answer, null);
        // The header is added before setAdapter, which older ListView versions require for header
        // views.
        mListView.addHeaderView(mHeaderTitle);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Positions count header rows, so the header count is subtracted to get the
                // adapter index; with one header, tapping position 3 opens answer 2, and position
                // 0 (the header) opens nothing.
                int count = mListView.getHeaderViewsCount();
                int position1 = position - count;
                if (position != 0) {
                    QuestionDetailBean.QuestionDetailAnswerBean bean = mAdapter.getItem(position1);
                    Intent intent = new Intent(QuestionDetailActivity.this, EssenceDetailActivity.class);
                    int comment_id = bean.comment_id;
                    intent.putExtra("comment_id", comment_id);
                    startActivity(intent);
                }
            }
        });
        mViewFollow = findViewById(R.id.collect_relative_layout);
        mIvIconShare = (ImageView) findViewById(R.id.icon_share);
        // Notice mode hides the collect area and shows an edit icon in place of share; the click
        // still goes through doClickShare, which checks the same flag.
        if ("AKEY_GROUP_NOTICE_DETAIL".equals(flag)) {
            mViewFollow.setVisibility(View.GONE);
            mIvIconShare.setImageResource(R.mipmap.icon_edit_notice);
        }
        findViewById(R.id.icon_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doClickShare();
            }
        });
    }

    public void loadDetailList() {
        // The request is asynchronous; a non-zero code only shows the server message and leaves
        // the progress overlay visible.
        mPresenter.getQuestionDetail(mPostId, new ResponseCallBack<QuestionDetailBean>() {
            @Override
            public void onDataSuccess(int code, String message, QuestionDetailBean data) {
                super.onDataSuccess(code, message, data);
                if (code != 0) {
                    ProgressHUD.show(mContext, message);
                } else {
                    mDetailBean = data;
                    mProgressBar.setVisibility(View.GONE);
                    setTitle(data);
                    setHeaderTitle(data);
                    setIsAnswered(data);
                    // Items are cleared before adding, so reloads after events or edits replace
                    // the answers rather than appending duplicates.
                    mAdapter.clearItems();
                    mAdapter.addItems(data.comments);
                }
            }
        });
    }

    /**
     * The first call adds mAddAnswer and attaches its click listener; later calls empty the layout
     * and re-add the same view, keeping the earlier listener. Removing first matters because a
     * View can only have one parent.
     */
    public void setIsAnswered(QuestionDetailBean bean) {
        if (mIsAnsweredLayout.getChildCount() > 0) {
            mIsAnsweredLayout.removeAllViews();
            mIsAnsweredLayout.addView(mAddAnswer);
        } else {
            mIsAnsweredLayout.addView(mAddAnswer);
            mAddAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(QuestionDetailActivity.this, AddAnswerActivity.class);
                    intent.putExtra("post_id", "" + mPostId);
                    startActivity(intent);
                }
            });
        }
    }


    public void setTitle(final QuestionDetailBean bean) {
        // An is_collect of 0 shows the white (not collected) icon; any other value shows the
        // yellow one.
        if (bean.is_collect == 0) {
            mCollectWhite.setVisibility(View.VISIBLE);
            mCollectYellow.setVisibility(View.GONE);
        } else {
            mCollectWhite.setVisibility(View.GONE);
            mCollectYellow.setVisibility(View.VISIBLE);
        }

        // Listeners are rebound on every load so they capture the bean from the latest response.
        mCollectWhite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCollect(bean);
            }
        });

        mCollectYellow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelCollect(bean);
            }
        });

    }

    /**
     * On code 0 the bean's is_collect is set to 1 and the icons are swapped locally without
     * reloading; a non-zero code shows the server message, and a failure only hides the loading
     * dialog.
     */
    public void addCollect(final QuestionDetailBean bean) {
        mCommonPresenter.collectSubmit(bean.post_id, "post", new CommonResponseHandler() {
            @Override
            public void onStart() {
                LoadingDialog.showLoding(QuestionDetailActivity.this);
            }

            @Override
            public void onSuccess(IMessage msg) {
                LoadingDialog.hidden();
                if (msg.code != 0) {
                    ProgressHUD.show(QuestionDetailActivity.this, msg.message);
                } else {
                    bean.is_collect = 1;
                    mCollectWhite.setVisibility(View.GONE);
                    mCollectYellow.setVisibility(View.VISIBLE);
                }
            }


            @Override
            public void onFailure() {
                LoadingDialog.hidden();
            }
        });
    }

    /**
     * Mirrors addCollect: on code 0 it sets is_collect to 0 and shows the white icon again.
     */
    public void cancelCollect(final QuestionDetailBean bean) {
        mCommonPresenter.collectCancel(bean.post_id, "post", new CommonResponseHandler() {
            @Override
            public void onStart() {
                LoadingDialog.showLoding(QuestionDetailActivity.this);
            }

            @Override
            public void onSuccess(IMessage msg) {
                LoadingDialog.hidden();
                if (msg.code != 0) {
                    ProgressHUD.show(QuestionDetailActivity.this, msg.message);
                } else {
                    bean.is_collect = 0;
                    mCollectWhite.setVisibility(View.VISIBLE);
                    mCollectYellow.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure() {
                LoadingDialog.hidden();
            }
        });
    }

    public void setHeaderTitle(final QuestionDetailBean bean) {
        // Blank or whitespace-only content hides the expand indicator, and this call attaches no
        // toggle listener to the header.
        if (bean.content != null && !bean.content.trim().equals("")) {
            mShowContent.setVisibility(View.VISIBLE);
            mQuestionContent.setText(bean.content);

            mHeaderTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isShow) {
                        mQuestionContent.setVisibility(View.GONE);
                        mImgLayout.setVisibility(View.GONE);
                        mShowContent.setVisibility(View.VISIBLE);
                        isShow = false;
                    } else {
                        mQuestionContent.setVisibility(View.VISIBLE);
                        mImgLayout.setVisibility(View.VISIBLE);
                        mShowContent.setVisibility(View.GONE);
                        isShow = true;
                    }
                }
            });
        } else {
            mShowContent.setVisibility(View.GONE);
        }
        // Both the title bar and the counts line are built from comment_count, the same number
        // shown twice.
        mTitle.setText(bean.comment_count + "个回答");
        mTvTitle.setText(bean.title);
        mAnswerCount.setText(bean.collect_count + "人收藏，" + bean.comment_count + "条评论");

        // Image views from an earlier load are removed so a reload does not stack a second copy of
        // the images.
        if (mImgLayout.getChildCount() > 0) {
            mImgLayout.removeAllViews();
        }
        ArrayList<ImgUrlBean> imgList = bean.img_url;
        if (imgList != null && !imgList.isEmpty()) {
            for (int i = 0; i < imgList.size(); i++) {
                ImgUrlBean imgUrlBean = imgList.get(i);
                View view = LayoutInflater.from(this).inflate(R.layout.fragment_home_view_pager, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
                // The display width is the screen width minus 20dp, and the height keeps the
                // image's aspect ratio with integer division; for a 1080px screen at density 3
                // (20dp = 60px) and an 800x600 image, the height is 1020*600/800 = 765.
                int width = Tool.getScreenWidth(this) - Tool.dip2px(this, 20.0F);
                imageView.getLayoutParams().height = width * imgUrlBean.height / imgUrlBean.width;
                // The cropped request is 500 pixels wide, with height scaled the same way; the
                // 800x600 example asks for 500x375.
                String url = Tool.cropImageUrl(500, 500 * imgUrlBean.height / imgUrlBean.width, imgUrlBean.img_url);
                Picasso.with(this).load(url).placeholder(R.mipmap.placeholder0).into(imageView);
                mImgLayout.addView(view);
            }
        }

        mAddFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mCancelFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public void setChecked(RadioButton textView) {
        textView.setChecked(true);
    }

    public void setUnchecked(RadioButton textView) {
        textView.setChecked(false);
    }

    /**
     * Reads both Hawk id lists fresh. If the id is already in the liked list, it shows a message
     * and sends nothing; otherwise it sends "+1" together with "-1" when the answer was previously
     * disliked, or "+0" when it was not.
     */
    public void likeAnswer(final QuestionDetailBean.QuestionDetailAnswerBean bean, View v) {
        mLikedId = Hawk.get("essence_detail_like_comment_id", "");
        mUnLikedId = Hawk.get("essence_detail_unlike_comment_id", "");
        String commentID = String.valueOf(bean.comment_id);
        /**判断是否在un_like_list中点过赞，如果有就传-1,否则传+0*/
        if (containsId(mUnLikedId, commentID)) {
            unlike = "-1";
        } else {
            unlike = "+0";
        }
        if (containsId(mLikedId, commentID)) {
            ProgressHUD.show(QuestionDetailActivity.this, "已赞过");
        } else {
            mCommentPresenter.agreeComment(bean.comment_id, "+1", unlike, new CommonResponseHandler() {
                @Override
                public void onStart() {
                    LoadingDialog.showLoding(QuestionDetailActivity.this);
                }

                @Override
                public void onSuccess(IMessage msg) {
                    LoadingDialog.hidden();
                    if (msg.code != 0) {
                        ProgressHUD.show(QuestionDetailActivity.this, msg.message);
                    } else {
                        if (unlike.equals("+0")) {
                            mLikedId = Hawk.get("essence_detail_like_comment_id", "");
                            mUnLikedId = Hawk.get("essence_detail_unlike_comment_id", "");
                            // The lookbehind and lookahead remove the id only as a whole
                            // comma-delimited entry; for id 5, "12,5,125" becomes "12,,125" and
                            // 125 is left alone.
                            mUnLikedId = mUnLikedId.replaceAll("(?<=^|,)" + bean.comment_id + "(?=,|$)", "");
                            // Appends the id and a trailing comma; an empty list with id 7 becomes
                            // "7,".
                            Hawk.put("essence_detail_like_comment_id", mLikedId + bean.comment_id + ",");
                            Hawk.put("essence_detail_unlike_comment_id", mUnLikedId + ",");//删除数据库中的unLiked数据
                            // Only this branch bumps like_count locally and redraws the list; the
                            // "-1" branch below only updates the stored lists.
                            bean.like_count = bean.like_count + 1;
                            mAdapter.notifyDataSetChanged();
                        }
                        if (unlike.equals("-1")) {//此前踩过该评论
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
     * Wrapping both the list and the id in commas makes only whole entries match; for "3,15," the
     * id "15" matches but "5" does not, and an empty list matches no non-empty id.
     */
    private static boolean containsId(String list, String id) {
        return ("," + list + ",").contains("," + id + ",");
    }

    private void gotoGroupNoticeEdit() {
        // Does nothing until a load has succeeded, because the editor receives the loaded bean as
        // an extra.
        if (mDetailBean != null) {
            Intent intent = new Intent(QuestionDetailActivity.this, ReleaseGroupNoticeActivity.class);
            intent.putExtra("AKEY_QUESTION_DETAIL_OBEJCT", mDetailBean);
            intent.putExtra("AKEY_GROUP_NOTICE_DETAIL", "AKEY_GROUP_NOTICE_DETAIL");
            // The request code 0x1100 is checked in onActivityResult to decide on a reload.
            startActivityForResult(intent, 0x1100);
        }
    }

    public void doClickShare() {
        // Notice mode skips the share dialog entirely.
        if ("AKEY_GROUP_NOTICE_DETAIL".equals(flag)) {
            gotoGroupNoticeEdit();
            return;
        }
        mShareDialog.showDialog();
        // The listener is set again on every click and replaces the previous one; it reads
        // mDetailBean when a target is picked, not when the dialog opens.
        mShareDialog.setShareListener(new ShareDialog.OnShareListener() {
            @Override
            public void onShare(ShareDialog.ShareType shareType) {
                // Picking a target before the first successful load only shows a wait message.
                if (mDetailBean == null) {
                    ProgressHUD.show(mContext, "内容正在加载，请耐心等待");
                    return;
                }
                String url = "http://share.example/post/" + mDetailBean.post_id;
                switch (shareType) {
                    // Both WeChat cases make the same call with the same 80x80 cropped logo and a
                    // true first argument.
                    case WX_SHARE:
                        String imgUrl = Tool.cropImageUrl(80, 80, "http://img.example/images/app_share_logo.png");
                        mWeiXinApi.weixinShare(true, mDetailBean.title, null, url, imgUrl);
                        break;
                    case WX_FRIEND_SHARE:
                        String wx_friend_imgUrl = Tool.cropImageUrl(80, 80, "http://img.example/images/app_share_logo.png");
                        mWeiXinApi.weixinShare(true, mDetailBean.title, null, url, wx_friend_imgUrl);
                        break;
                    case QQ_SHARE:
                        // Results from the QQ share are ignored, because BaseApiListener does
                        // nothing.
                        mQqShareApi.onShareQQ(url, mDetailBean.title, "http://img.example/images/app_share_logo.png", null, new BaseApiListener());
                        break;
                    case WB_SHARE:
                        // The Weibo text is the title, the URL and a fixed suffix joined with no
                        // separators, passed to SinaEntryActivity as an extra.
                        Intent intent = new Intent(mContext, SinaEntryActivity.class);
                        String sinaContent = mDetailBean.title + url + "(分享自示例应用)";
                        intent.putExtra("AKEY_WEIBO_SHARE_CONTENT", sinaContent);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Has the public (View) signature that an android:onClick layout attribute needs; it closes
     * the screen.
     */
    public void clickFinish(View view) {
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the notice editor (request 0x1100) reloads the question.
        if (resultCode == RESULT_OK && requestCode == 0x1100) {
            loadDetailList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding this destroyed activity and delivering events
        // to it.
        EventBus.getDefault().unregister(this);
        if (mShareDialog != null) {
            // Dismissing the dialog as the activity is destroyed avoids a leaked-window error; the
            // field is then cleared.
            mShareDialog.dismiss();
            mShareDialog = null;
        }
    }

    /**
     * QQ share callback whose completion, error and cancel handlers are all empty.
     */
    class BaseApiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {

        }

        @Override
        public void onError(UiError e) {

        }

        @Override
        public void onCancel() {

        }
    }
}
