/*
 * Shows one voice post by a master. loadDetailList fetches a QuestionDetailBean for the post_id
 * intent extra and stores it in mDetailBean, then fills the ListView header, the collect icons,
 * the join-discussion row and the adapter's comment list. Tapping the voice image plays the post's
 * audio_url through one shared MediaPlayer, which is prepared on a background thread. Collect,
 * cancel-collect and like requests go through presenters with a loading dialog around each, and
 * change local state only when the response code is 0. EventBus events for a new answer or a like
 * trigger a full reload, and sharing uses the loaded post.
 */
package com.zensavik.module.home.special.master;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.zensavik.module.common.CircleTransformation;
import com.zensavik.module.common.CommonPresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.common.ResponseCallBack;
import com.zensavik.module.forum.forumDetail.ForumDetailPresenter;
import com.zensavik.module.forum.forumDetail.ImgUrlBean;
import com.zensavik.module.forum.forumDetail.essence.CommentPresenter;
import com.zensavik.module.forum.forumDetail.essence.EssenceDetailActivity;
import com.zensavik.module.forum.forumDetail.question.AddAnswerActivity;
import com.zensavik.module.forum.forumDetail.question.AddAnswerEvent;
import com.zensavik.module.forum.forumDetail.question.LikeAnswerEvent;
import com.zensavik.module.forum.forumDetail.question.QuestionDetailBean;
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

/**
 * Screen state lives in fields: view references found once in initView, mDetailBean from the
 * latest successful load, the shared MediaPlayer, and the like-id strings read from Hawk.
 */
public class MasterVoiceDetailActivity extends BaseSwipeBackActivity {
    private Tencent mTencent;
    private View title_layout;
    private TextView mQuestionContent;
    private MasterVoiceDetailAdapter mAdapter;
    private ListView mListView;
    private View mHeaderTitle;
    private View mAddAnswer;
    private View mLookAnswer;
    private TextView mTvTitle;
    private TextView mAnswerCount;
    private ForumDetailPresenter mPresenter;
    private CommentPresenter mCommentPresenter;
    private RelativeLayout mProgressBar;
    private ImageView mAvatar;
    private TextView mNickName;
    private TextView mMasterTitle;
    private TextView mDiscussTitle;
    private ImageView mVoiceImg;
    private AnimationDrawable mVoiceAnim;
    private LinearLayout mImgLayout;
    private TextView mVoiceTime;
    private TextView mTitle;
    private LinearLayout mIsAnsweredLayout;
    private ImageView mImgBegin;
    private WeiXinApi mWeiXinApi;
    private QQShareApi mQqShareApi;
    private ShareDialog mShareDialog;
    private TextView mAddFollow;//关注TextView
    private TextView mCancelFollow;//取消关注TextView
    private CommonPresenter mCommonPresenter;
    private ImageView mCollectWhite, mCollectYellow;//收藏布局

    /**
     * Null until the first successful load; the share listener checks for that, while
     * setHeaderTitle and play read it directly.
     */
    private QuestionDetailBean mDetailBean;
    private int mPostId;
    private ImageView mShowContent;

    private MediaPlayer mPlayer;
    /**
     * True while the description and images are expanded; the title tap listener set in
     * setHeaderTitle flips it.
     */
    boolean isShow = false;
    /**
     * Holds "-1" or "+0" as chosen in likeAnswer, and its success callback reads it again to pick
     * a branch.
     */
    String unlike = "";
    String mLikedId = "";
    String mUnLikedId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_detail);
        // Registered here and unregistered in onDestroy, so the onEventMainThread handlers can
        // reload the post for as long as the activity exists.
        EventBus.getDefault().register(this);
        mWeiXinApi = new WeiXinApi(this);
        mQqShareApi = new QQShareApi(this);
        mShareDialog = new ShareDialog(this);
        mShareDialog.setFocusable(true);
        mShareDialog.setWeiXinVisibility(View.VISIBLE);
        mShareDialog.setWeiXinFriendVisibility(View.VISIBLE);
        mShareDialog.setQQVisibility(View.VISIBLE);
        mShareDialog.setWeiBoVisibility(View.VISIBLE);
        initView();
        // initView must run first, because it parses mPostId and creates mPresenter, and
        // loadDetailList needs both.
        loadDetailList();
    }

    /**
     * EventBus delivers onEventMainThread handlers on the main thread; only a SUCCESS status
     * reloads, so a failed answer leaves the screen as it is.
     */
    public void onEventMainThread(AddAnswerEvent event) {
        if (event.status == AddAnswerEvent.SUCCESS) {
            loadDetailList();
        }
    }

    /**
     * Any like event reloads, whatever it carries.
     */
    public void onEventMainThread(LikeAnswerEvent event) {
        loadDetailList();
    }

    private void initView() {
        String mPostIds = getIntent().getStringExtra("post_id");
        // Integer.valueOf throws NumberFormatException if the extra is missing or not a number;
        // for example "42" gives 42.
        mPostId = Integer.valueOf(mPostIds);
        mProgressBar = (RelativeLayout) findViewById(R.id.progress_bar);
        mPresenter = new ForumDetailPresenter(this);
        mCommentPresenter = new CommentPresenter(this);
        mCommonPresenter = new CommonPresenter(this);
        mTitle = (TextView)findViewById(bf.cloud.android.R.id.title);

        mPlayer = new MediaPlayer();
        // Completion and error both show the play button again and reset the player, so the next
        // tap plays it again; back, clickFinish and onDestroy release it.
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mImgBegin.setVisibility(View.VISIBLE);
                mPlayer.reset();
            }
        });
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mImgBegin.setVisibility(View.VISIBLE);
                mPlayer.reset();
                return false;
            }
        });

        mCollectWhite = (ImageView) findViewById(R.id.collect_white);
        mCollectYellow = (ImageView) findViewById(R.id.collect_yellow);
        mListView = (ListView) findViewById(R.id.list_view);
        mAdapter = new MasterVoiceDetailAdapter(this,this);

        View header = LayoutInflater.from(this).inflate(R.layout.header_question_detail, null);
        mHeaderTitle = header;
        mShowContent = (ImageView)header.findViewById(R.id.show_question_content);
        mQuestionContent = (TextView) header.findViewById(R.id.question_content);//问题描述
        mImgBegin = (ImageView) header.findViewById(R.id.img_begin);//播放语音按钮
        mAvatar = (ImageView) header.findViewById(R.id.avatar);//用户头像
        mNickName = (TextView) header.findViewById(R.id.nickname);//用户昵称
        mMasterTitle = (TextView) header.findViewById(R.id.master_title);//用户职称
        mDiscussTitle = (TextView) header.findViewById(R.id.discuss_title);//语音标题
        mVoiceImg = (ImageView) header.findViewById(R.id.voice_img);//语音动图
        mImgLayout = (LinearLayout) header.findViewById(R.id.img_area);//图片展示区
        mImgLayout.setVisibility(View.GONE);
        // The cast requires the voice_img drawable to be an AnimationDrawable, or initView throws
        // ClassCastException.
        mVoiceAnim = (AnimationDrawable) mVoiceImg.getDrawable();
        mVoiceTime = (TextView) header.findViewById(R.id.voice_time);//语音播放时间
        mTvTitle = (TextView) header.findViewById(R.id.question_title);//话题标题
        mAnswerCount = (TextView) header.findViewById(R.id.answer_count);//收藏人数回答数量
        mIsAnsweredLayout = (LinearLayout) header.findViewById(R.id.is_answered);
        mAddFollow = (TextView) header.findViewById(R.id.add_follow);
        mCancelFollow = (TextView) header.findViewById(R.id.cancel_follow);
        title_layout = header.findViewById(R.id.title_layout);

        mAddAnswer = LayoutInflater.from(this).inflate(R.layout.header_question_add_answer, null);
        TextView tvAddAnswer = (TextView) mAddAnswer.findViewById(R.id.tv_add_answer);
        tvAddAnswer.setText("参与讨论");
        mLookAnswer = LayoutInflater.from(this).inflate(R.layout.header_question_look_answer, null);

        // The header is added as not selectable, so it sits at list position 0 ahead of every
        // comment.
        mListView.addHeaderView(mHeaderTitle, null, false);
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Converts a list position to an adapter index: with one header, a tap at position
                // 3 opens comment 2, and position 0 (the header) is skipped.
                int hiddenCount = mListView.getHeaderViewsCount();
                int posi = position - hiddenCount;
                if (position != 0) {
                    QuestionDetailBean.QuestionDetailAnswerBean answerBean = mAdapter.getItem(posi);
                    Intent intent = new Intent(MasterVoiceDetailActivity.this, EssenceDetailActivity.class);
                    int comment_id = answerBean.comment_id;
                    intent.putExtra("comment_id", comment_id);
                    MasterVoiceDetailActivity.this.startActivity(intent);
                }
            }
        });

        //播放语音动画
        mVoiceImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops if the player is playing; otherwise play() resets the player first, so a
                // player that was stopped or finished can start again.
                if (mPlayer.isPlaying()) {
                    mImgBegin.setVisibility(View.VISIBLE);
                    mVoiceAnim.stop();
                    mPlayer.stop();
                } else {
                    mImgBegin.setVisibility(View.INVISIBLE);
                    mVoiceAnim.start();
                    play(mPlayer);
                }
            }
        });

        mShareDialog.setShareListener(new ShareDialog.OnShareListener() {
            @Override
            public void onShare(ShareDialog.ShareType shareType) {
                // Before the first load there is no title or post_id to share, so the user is only
                // told to wait.
                if (mDetailBean == null) {
                    ProgressHUD.show(mContext, "内容正在加载，请耐心等待");
                } else {
                    String webUrl = "http://share.example/post/" + mDetailBean.post_id;
                    switch (shareType) {
                        // Both WeiXin paths send the same title, link and 80x80 cropped logo and
                        // differ only in the boolean passed as the first argument.
                        case WX_SHARE:
                            mWeiXinApi.weixinShare(true, mDetailBean.title, null, webUrl, Tool.cropImageUrl(80, 80, "http://img.example/images/app_share_logo.png"));
                            break;
                        case WX_FRIEND_SHARE:
                            mWeiXinApi.weixinShare(false, mDetailBean.title, null, webUrl, Tool.cropImageUrl(80, 80, "http://img.example/images/app_share_logo.png"));
                            break;
                        case QQ_SHARE:
                            mQqShareApi.onShareQQ(webUrl, mDetailBean.title
                                    , "http://img.example/images/app_share_logo.png", null, new BaseApiListener());
                            break;
                        case WB_SHARE:
                            // Weibo gets a single text, the title directly followed by the link
                            // and a suffix, passed to SinaEntryActivity as the
                            // AKEY_WEIBO_SHARE_CONTENT extra.
                            Intent intent = new Intent(mContext, SinaEntryActivity.class);
                            String content = mDetailBean.title + webUrl + "(分享自药研社)";
                            intent.putExtra("AKEY_WEIBO_SHARE_CONTENT", content);
                            startActivity(intent);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Runs on a new thread because prepare() blocks until the source is ready; any exception
     * thrown here is only printed.
     */
    public void play(final MediaPlayer player) {

        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    //使用MediaPlayer播放的过程
                    player.reset();
                    //设置数据源
                    player.setDataSource(mDetailBean.audio_url);
                    // The reset above clears any earlier source, so setDataSource can be called
                    // again on every tap.
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    //准备播放音乐
                    player.prepare();
                    //开始播放音乐
                    player.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Used both for the first load and for reloads after EventBus events.
     */
    public void loadDetailList() {
        mPresenter.getQuestionDetail(mPostId, new ResponseCallBack<QuestionDetailBean>() {
            @Override
            public void onDataSuccess(int code, String message, QuestionDetailBean detailBean) {
                super.onDataSuccess(code, message, detailBean);
                // On a non-zero code the message is shown, the progress bar stays, and earlier
                // content is kept.
                if (code != 0) {
                    ProgressHUD.show(mContext, message);
                } else {
                    // Stored before setHeaderTitle runs, since that method reads the field rather
                    // than taking a parameter.
                    mDetailBean = detailBean;
                    mProgressBar.setVisibility(View.GONE);
                    setTitle(detailBean);
                    setHeaderTitle();
                    setIsAnswered(detailBean);
                    // Clearing before adding makes a reload replace the comment list instead of
                    // appending to it.
                    mAdapter.clearItems();
                    mAdapter.addItems(detailBean.comments);
                }
            }
        });
    }

    //设置添加答案布局
    public void setIsAnswered(QuestionDetailBean detailBean) {
        // The first call adds the row and sets its click listener; later calls remove everything
        // and re-add the same view, whose listener is still attached.
        int childCount = mIsAnsweredLayout.getChildCount();
        if (childCount > 0) {
            mIsAnsweredLayout.removeAllViews();
            mIsAnsweredLayout.addView(mAddAnswer);
        } else {
            mIsAnsweredLayout.addView(mAddAnswer);
            mAddAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MasterVoiceDetailActivity.this, AddAnswerActivity.class);
                    // The post id is sent as a string, the same form that initView reads.
                    intent.putExtra("post_id", mPostId + "");
                    intent.putExtra("title", "参与讨论");
                    MasterVoiceDetailActivity.this.startActivity(intent);
                }
            });

        }
    }

    //设置收藏状态
    public void setTitle(final QuestionDetailBean detailBean) {
        // is_collect 0 shows the white icon; any other value shows the yellow one.
        if (detailBean.is_collect == 0) {
            mCollectWhite.setVisibility(View.VISIBLE);
            mCollectYellow.setVisibility(View.GONE);
        } else {
            mCollectWhite.setVisibility(View.GONE);
            mCollectYellow.setVisibility(View.VISIBLE);
        }

        // Both listeners capture this load's bean; addCollect and cancelCollect flip its
        // is_collect, so the flag matches the icon until a reload replaces the bean and the
        // listeners.
        mCollectWhite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCollect(detailBean);
            }
        });

        mCollectYellow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelCollect(detailBean);
            }
        });

    }

    //分享
    public void clickShare(View view) {
        mShareDialog.showDialog();
    }

    //添加收藏
    public void addCollect(final QuestionDetailBean detailBean) {
        // onStart shows the loading dialog, and both onSuccess and onFailure hide it.
        mCommonPresenter.collectSubmit(detailBean.post_id, "post", new CommonResponseHandler() {
            @Override
            public void onStart() {
                LoadingDialog.showLoding(MasterVoiceDetailActivity.this);
            }

            @Override
            public void onSuccess(IMessage output) {
                LoadingDialog.hidden();
                // A non-zero code shows the server message and leaves the icons and the flag
                // unchanged.
                if (output.code != 0) {
                    ProgressHUD.show(MasterVoiceDetailActivity.this, output.message);
                } else {
                    detailBean.is_collect = 1;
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

    //取消收藏
    public void cancelCollect(final QuestionDetailBean detailBean) {
        // Mirrors addCollect: on code 0 it sets is_collect to 0 and shows the white icon.
        mCommonPresenter.collectCancel(detailBean.post_id, "post", new CommonResponseHandler() {
            @Override
            public void onStart() {
                LoadingDialog.showLoding(MasterVoiceDetailActivity.this);
            }

            @Override
            public void onSuccess(IMessage output) {
                LoadingDialog.hidden();
                if (output.code != 0) {
                    ProgressHUD.show(MasterVoiceDetailActivity.this, output.message);
                } else {
                    detailBean.is_collect = 0;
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

    //设置用户昵称，头像，语音动图
    public void setHeaderTitle() {
        //用户头像
        Picasso.with(this)
                .load(mDetailBean.master.avatar)
                .resize(200, 200)
                .transform(new CircleTransformation())
                .centerCrop()
                .into(mAvatar);

        //用户昵称
        mNickName.setText(mDetailBean.master.real_name);
        //用户职称
        mMasterTitle.setText(mDetailBean.master.master_title);
        //语音标题
        mDiscussTitle.setText(mDetailBean.title);
        //描述
        String content = mDetailBean.content;
        // mDetailBean.content must not be null here, because trim() is called on it.
        content.trim();
        // With a description present, the expand icon shows and the title tap toggles the
        // description and images; the image area starts GONE, so images appear only when expanded.
        if (!TextUtils.isEmpty(mDetailBean.content)) {
            mShowContent.setVisibility(View.VISIBLE);
            mQuestionContent.setText(mDetailBean.content);
            mTvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isShow) {
                        mQuestionContent.setVisibility(View.GONE);
                        mShowContent.setVisibility(View.VISIBLE);
                        mImgLayout.setVisibility(View.GONE);
                        isShow = false;
                    } else {
                        mQuestionContent.setVisibility(View.VISIBLE);
                        mShowContent.setVisibility(View.GONE);
                        mImgLayout.setVisibility(View.VISIBLE);
                        isShow = true;
                    }
                }
            });
        } else {
            mShowContent.setVisibility(View.GONE);
        }

        // A count of 0 shows the plain label; 5 gives "5个讨论".
        if (mDetailBean.comment_count == 0){
            mTitle.setText("讨论");
        } else {
            mTitle.setText(mDetailBean.comment_count + "个讨论");
        }

        // mTvTitle shows the description text itself and is hidden only for an exactly empty
        // string.
        if ("".equals(mDetailBean.content)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(mDetailBean.content);
        }

        //语音时间
        int min = mDetailBean.audio_duration / 60;
        // For example 125 seconds gives min 2 and sec 5, shown as "2 : 5"; seconds are not
        // zero-padded.
        int sec = mDetailBean.audio_duration % 60;
        mVoiceTime.setText(min + " : " + sec);
        //收藏人数回答人数
        mAnswerCount.setText(mDetailBean.collect_count + "人收藏，" + mDetailBean.comment_count + "条评论");

        //问题语音为空时背景设置白色
        if (!TextUtils.isEmpty(mDetailBean.audio_url)) {
            // With an audio url the header gets a grey background and shows the play icon,
            // duration and voice image; without one it is white and all three are hidden.
            title_layout.setBackgroundColor(Color.parseColor("#F4F4F4"));
            mImgBegin.setVisibility(View.VISIBLE);
            mVoiceTime.setVisibility(View.VISIBLE);
            mVoiceImg.setVisibility(View.VISIBLE);
        } else {
            title_layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mImgBegin.setVisibility(View.GONE);
            mVoiceTime.setVisibility(View.GONE);
            mVoiceImg.setVisibility(View.GONE);
        }
        // Earlier images are cleared so that a reload doesn't add them twice.
        if (mImgLayout.getChildCount() > 0){
            mImgLayout.removeAllViews();
        }
        ArrayList<ImgUrlBean> imgUrlBean = mDetailBean.img_url;
        // A null or empty list returns here, after every other header field has been set.
        if (imgUrlBean == null || imgUrlBean.isEmpty())
            return;
        for (int i = 0; i < imgUrlBean.size(); i++) {
            ImgUrlBean bean = imgUrlBean.get(i);

            View view = LayoutInflater.from(this).inflate(R.layout.fragment_home_view_pager, null);
            ImageView imageView = (ImageView)view.findViewById(R.id.image_view);

            // Scales each image to the screen width less 20dp and keeps the aspect ratio: a 1080
            // px screen where 20dp is 60 px and an 800x600 image give 1020*600/800 = 765. Integer
            // division truncates, and width must be non-zero.
            int height = ((Tool.getScreenWidth(this) - Tool.dip2px(this, 20)) * bean.height) / bean.width;
            imageView.getLayoutParams().height = height;

            // Asks for a crop 500 wide with the height in the same ratio, so an 800x600 image
            // gives 500x375.
            String cropUrl = Tool.cropImageUrl(500, (500 * bean.height) / bean.width, bean.img_url);
            Picasso.with(this).load(cropUrl).placeholder(R.mipmap.placeholder0).into(imageView);

            // Rows are added in list order, one inflated view per image.
            mImgLayout.addView(view);
        }
    }

    //设置RadioButton是否选中，并改变状态
    public void setChecked(RadioButton radioButton) {
        radioButton.setChecked(true);
    }

    public void setUnchecked(RadioButton radioButton) {
        radioButton.setChecked(false);
    }

    /**
     * Finishes first, then stops and releases the shared player.
     */
    public void clickFinish(View view){
        super.finish();
        mPlayer.stop();
        mPlayer.release();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // stop() throws IllegalStateException in some player states; catching it lets the release
        // below still run.
        if (keyCode==KeyEvent.KEYCODE_BACK) {// 捕获返回键
            // Wrapped so that a player in a state where stop() fails can still reach release.
            try {
                mPlayer.stop();

            }catch (IllegalStateException e){
                e.printStackTrace();
            }
            // Restores the play icon, then releases the player on back whether or not it was
            // playing.
            mImgBegin.setVisibility(View.VISIBLE);
            mPlayer.release();

        }
        // Other keys, and back after the release, go to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    //点赞
    public void likeAnswer(final QuestionDetailBean.QuestionDetailAnswerBean answerBean, View view) {
        // Liked and unliked comment ids are kept in Hawk as comma-terminated strings shared under
        // the essence_detail keys, and the membership tests match whole ids, so 19 doesn't mark 9.
        mLikedId = Hawk.get("essence_detail_like_comment_id","");
        mUnLikedId = Hawk.get("essence_detail_unlike_comment_id","");
        // Example: liked "3,7," and unliked "9,19," with id 19 give ",9,19,", which contains
        // ",19,", so unlike is "-1"; id 1 would not match.
        String id = String.valueOf(answerBean.comment_id);
        if (("," + mUnLikedId).contains("," + id + ",")) {
            unlike = "-1";
        } else {
            unlike = "+0";
        }
        // An id already in the liked list only shows a message and sends no request.
        if (("," + mLikedId).contains("," + id + ",")){
            ProgressHUD.show(this, "已赞过");
        } else {
            // Always sends "+1", together with "-1" when the comment was in the unliked list and
            // "+0" otherwise.
            mCommentPresenter.agreeComment(answerBean.comment_id, "+1", unlike, new CommonResponseHandler() {
                @Override
                public void onStart() {
                    LoadingDialog.showLoding(MasterVoiceDetailActivity.this);
                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onSuccess(IMessage output) {
                    LoadingDialog.hidden();
                    if (output.code != 0) {
                        ProgressHUD.show(MasterVoiceDetailActivity.this, output.message);
                    } else {
                        if (unlike.equals("+0")) {
                            // Hawk is read again in the callback, so the ids written are based on
                            // the strings as they are when the response arrives.
                            mLikedId = Hawk.get("essence_detail_like_comment_id","");
                            mUnLikedId = Hawk.get("essence_detail_unlike_comment_id","");
                            // The regex removes the id only as a whole entry: id 9 turns "9,19,"
                            // into ",19,", and a comma is then appended before saving.
                            mUnLikedId = mUnLikedId.replaceAll("(?<=^|,)" + answerBean.comment_id + "(?=,|$)", "");
                            Hawk.put("essence_detail_like_comment_id",mLikedId + answerBean.comment_id + ",");
                            Hawk.put("essence_detail_unlike_comment_id",mUnLikedId + ",");
                            // Only this branch raises the local like_count and redraws the list.
                            answerBean.like_count += 1;
                            mAdapter.notifyDataSetChanged();
                        }
                        if (unlike.equals("-1")) {
                            mLikedId = Hawk.get("essence_detail_like_comment_id","");
                            mUnLikedId = Hawk.get("essence_detail_unlike_comment_id","");
                            mUnLikedId = mUnLikedId.replaceAll("(?<=^|,)" + answerBean.comment_id + "(?=,|$)", "");
                            Hawk.put("essence_detail_like_comment_id", mLikedId + answerBean.comment_id + ",");
                            Hawk.put("essence_detail_unlike_comment_id", mUnLikedId + ",");
                        }
                    }
                }
                @Override
                public void onFailure() {
                    LoadingDialog.hidden();
                }
            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Any pending requests of all three presenters are cancelled when the screen stops.
        mPresenter.cancelRequest();
        mCommentPresenter.cancelRequest();
        mCommonPresenter.cancelRequest();
    }

    /**
     * Empty callbacks, so the result of a QQ share is ignored.
     */
    class BaseApiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
        }

        @Override
        public void onError(UiError error) {
        }

        @Override
        public void onCancel() {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
        mPlayer.release();
        // Dismisses the share dialog and drops the reference to it.
        if (mShareDialog != null) {
            mShareDialog.dismiss();
            mShareDialog = null;
        }
    }
}
