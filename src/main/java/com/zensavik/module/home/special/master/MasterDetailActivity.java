/*
 * Shows a special forum page: four forum tabs, an optional master profile with a playable voice
 * clip, and a paged list of that forum's questions. On create, getSpecialData fetches the forums
 * and master. Its success callback selects the first forum, labels and wires the tabs, and loads
 * page 0 through getMasterQuestionList. Tab clicks, pull-to-refresh and scrolling to the end all
 * call getMasterQuestionList, which works from the shared mForumId and mPage; mLoading lets
 * refresh and scroll skip starting a request while one runs. Each tab choice is posted on EventBus
 * and its 1-based index saved in Hawk, and the single MediaPlayer is released on back, clickFinish
 * or onDestroy.
 */
package com.zensavik.module.home.special.master;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CircleTransformation;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.forum.forumDetail.ForumDetailPresenter;
import com.zensavik.module.forum.forumDetail.question.AskQuestionActivity;
import com.zensavik.module.forum.forumDetail.question.QuestionBean;
import com.zensavik.module.forum.forumDetail.question.QuestionDetailActivity;
import com.zensavik.module.home.HomePresenter;
import com.zensavik.module.home.special.ForumIdChangeEvent;
import com.zensavik.module.home.special.NewSpecialBean;
import com.zensavik.module.home.special.master.premaster.PreMasterActivity;
import com.zensavik.util.ProgressHUD;
import com.zensavik.view.refresh.PullRefreshLayout;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The activity listens to its own pull-to-refresh and list scrolling, so paging is driven from its
 * own state rather than from the adapter.
 */
public class MasterDetailActivity extends BaseSwipeBackActivity implements PullRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {

    /**
     * Which of the ask and talk choices is highlighted. clickAsk sets ask true and talk false, so
     * a repeated click changes nothing.
     */
    private boolean mIsTalkSelect;
    private boolean mIsAskSelect;
    /**
     * Next page index to request. onRefresh resets it to 0, only a non-empty page increments it,
     * and a page-0 answer clears the adapter before adding rows.
     */
    private int mPage = 0;
    private HomePresenter mQueslistPresenter;
    private ListView mListView;
    private PullRefreshLayout mSwipeLayout;
    private RelativeLayout mFooterView;
    /**
     * Position of the last visible row, header and footer included, kept by onScroll and compared
     * in onScrollStateChanged.
     */
    private int mLastVisibleItem = 0;
    /**
     * True from a request's onStart until its onFinish; while set, onRefresh and the scroll
     * trigger start nothing.
     */
    private boolean mLoading;
    private RadioButton mBt1, mBt2, mBt3, mBt4;
    /**
     * Forum whose questions are listed; set by getSpecialData, setTitle and the tab clicks, and
     * reset to the first forum on leaving.
     */
    public int mForumId;
    private ForumDetailPresenter mQuestionListPresenter;
    /**
     * Starts empty so back and clickFinish can tell that no forum list has arrived yet; replaced
     * by the server list on success.
     */
    private ArrayList<NewSpecialBean.ForumIdsEntity> mList;
    private MasterDetailQuestionAdapter mQuestionListAdapter;
    private ArrayList<Button> mBtList;
    private RelativeLayout mBigMasterLayout;
    private NewSpecialBean mSpecialBean;
    private RelativeLayout mTalkLayout;
    private RelativeLayout mAskLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_detail);
        mList = new ArrayList<>();
        // initView must run first: initEvent sets listeners on the player and views it creates,
        // and getSpecialData's callback writes to those views.
        initView();
        initEvent();
        getSpecialData();
    }

    /**
     * Post id of the last tapped row, sent as a string extra to the detail screen.
     */
    private int mPostId;
    private HomePresenter mSpecialPresenter;

    private void initView() {
        TextView tvTitle = (TextView) findViewById(R.id.title_bar_title);
        tvTitle.setText("临窗释言");
        //设置播放语音资源
        mPlayer = new MediaPlayer();
        mVoiceBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.voice3);
        mVoiceLayout = (RelativeLayout) findViewById(R.id.voice_layout);
        mImgBegin = (ImageView) findViewById(R.id.img_begin);
        mProgressLayout = (RelativeLayout) findViewById(R.id.progress_layout);
        mBigMasterLayout = (RelativeLayout) findViewById(R.id.big_master_layout);
        mSpecialImage = (ImageView) findViewById(R.id.daka_image);
        mImgMasterVoice = (ImageView) findViewById(R.id.img_master_voice);
        // The cast needs the image's drawable, set in the layout, to be an animation list; any
        // other drawable throws here.
        mVoiceAnim = (AnimationDrawable) mImgMasterVoice.getDrawable();
        mListView = (ListView) findViewById(R.id.list_view);
        mListView.setOnScrollListener(this);

        mQueslistPresenter = new HomePresenter(this);
        mQuestionListAdapter = new MasterDetailQuestionAdapter(this);

        mSwipeLayout = (PullRefreshLayout) findViewById(R.id.swipe_refresh);
        mSwipeLayout.setOnRefreshListener(this);

        // The header takes list position 0, so item clicks and the paging count below shift by
        // getHeaderViewsCount.
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_forum_question, null);
        mListView.addHeaderView(headerView);

        mFooterView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.list_view_footer, null);
        mFooterView.setVisibility(View.GONE);
        // The footer is added as not selectable, so taps on it are not passed to the item click
        // listener; it stays hidden until a first page arrives.
        mListView.addFooterView(mFooterView, null, false);

        mListView.setAdapter(mQuestionListAdapter);
        mSpecialPresenter=new HomePresenter(this);
        mQuestionListPresenter = new ForumDetailPresenter(this);

        mBt1 = (RadioButton) findViewById(R.id.bt1);
        mBt2 = (RadioButton) findViewById(R.id.bt2);
        mBt3 = (RadioButton) findViewById(R.id.bt3);
        mBt4 = (RadioButton) findViewById(R.id.bt4);

        // The order here matches the tab index 1 to 4 used by setButtonEvent and Hawk.
        mBtList = new ArrayList<>();
        mBtList.add(mBt1);
        mBtList.add(mBt2);
        mBtList.add(mBt3);
        mBtList.add(mBt4);

        mAskLayout = (RelativeLayout) findViewById(R.id.ask_relative_layout);
        mTalkLayout = (RelativeLayout) findViewById(R.id.talk_relative_layout);

        mTvAsk = (TextView) findViewById(R.id.tv_ask);
        mTvTalk = (TextView) findViewById(R.id.tv_talk);
        mImgAskGray = (ImageView) findViewById(R.id.img_ask_gray);
        mImgAskBlue = (ImageView) findViewById(R.id.img_ask_blue);
        mImgTalkGray = (ImageView) findViewById(R.id.img_talk_gray);
        mImgTalkBlue = (ImageView) findViewById(R.id.img_talk_blue);
    }

    private void initEvent() {
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                mImgBegin.setVisibility(View.VISIBLE);
                // Reset, not released: the next tap plays this same player again, and back and
                // clickFinish stop and release it.
                mPlayer.reset();
            }
        });

        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false makes MediaPlayer call the completion listener as well, so the
                // start icon is shown and the player reset again.
                mImgBegin.setVisibility(View.VISIBLE);
                mPlayer.reset();
                return false;
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Adapter index of the tapped row: with one header, list position 3 is adapter
                // item 2.
                int index = position - mListView.getHeaderViewsCount();
                // the header row opens the ask screen
                if (position == 0) {
                    Intent intent = new Intent(MasterDetailActivity.this, AskQuestionActivity.class);
                    intent.putExtra("forumId", "" + mForumId);
                    startActivity(intent);
                } else {
                    MasterDetailQuestionBean questionBean = mQuestionListAdapter.getItem(index);
                    mPostId = questionBean.post_id;
                    String audio_url = questionBean.audio_url;
                    // Posts with a non-empty audio url open the voice detail screen; an empty url
                    // opens the text question detail.
                    if (!"".equals(audio_url)) {
                        Intent intent = new Intent(MasterDetailActivity.this, MasterVoiceDetailActivity.class);
                        intent.putExtra("forumId", "" + mForumId);
                        intent.putExtra("post_id", "" + mPostId);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MasterDetailActivity.this, QuestionDetailActivity.class);
                        intent.putExtra("forumId", "" + mForumId);
                        intent.putExtra("post_id", "" + mPostId);
                        startActivity(intent);
                    }
                }
            }
        });


        mImgMasterVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping while playing stops sound and animation; otherwise play resets the
                // player first, so a stopped or finished player can start again.
                if (mPlayer.isPlaying()) {
                    mVoiceAnim.stop();
                    mImgBegin.setVisibility(View.VISIBLE);
                    mPlayer.stop();
                } else {
                    mImgBegin.setVisibility(View.INVISIBLE);
                    mVoiceAnim.start();
                    play(mPlayer);
                }
            }
        });
    }


    private ImageView mImgMasterVoice;

    //实现播放
    public void play(final MediaPlayer player) {
        // prepare blocks until the source is loaded, so it runs on a new thread rather than the
        // main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // One thread at a time: a tap while an earlier tap's thread still prepares waits for
                // it, then starts the voice again, instead of resetting the player under it.
                synchronized (player) {
                    try {
                        player.reset();
                        // Reads the master's url from mSpecialBean, which only getSpecialData's
                        // success callback sets.
                        player.setDataSource(mSpecialBean.master.audio_url);
                        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        player.prepare();
                        player.start();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Paints all four tabs in the unselected color; each caller then paints its chosen tab white.
     */
    public void initButtonTextColor() {
        for (int i = 0; i < mBtList.size(); i++) {
            mBtList.get(i).setTextColor(Color.parseColor("#39c6c1"));
        }
    }

    public int getForumId() {
        return mForumId;
    }

    /**
     * True while the full description and up arrow show, false while the short one and down arrow
     * show.
     */
    private boolean mIsArrowDown;
    private RelativeLayout mProgressLayout;
    private ImageView mImgAskGray;
    private ImageView mImgAskBlue;
    private ImageView mImgTalkGray;
    private ImageView mImgTalkBlue;
    private TextView mTvAsk;
    private RelativeLayout mVoiceLayout;
    private Bitmap mVoiceBitmap;
    private TextView mTvTalk;
    private MediaPlayer mPlayer;
    private ImageView mImgBegin;
    private AnimationDrawable mVoiceAnim;

    /**
     * @description 内部点击事件
     */
    public void clickAsk() {
        // Switches the highlight to ask and greys out talk; the flags make the switch one-way
        // until something clears mIsAskSelect.
        if (!mIsAskSelect) {
            mTvAsk.setTextColor(Color.parseColor("#39c6c1"));
            mImgAskGray.setVisibility(View.INVISIBLE);
            mImgAskBlue.setVisibility(View.VISIBLE);
            mTvTalk.setTextColor(Color.parseColor("#666666"));
            mImgTalkGray.setVisibility(View.VISIBLE);
            mImgTalkBlue.setVisibility(View.INVISIBLE);
            mIsAskSelect = true;
            mIsTalkSelect = false;
        }
    }

    public void getSpecialData(){
        // The success callback is the only one that changes the page; start, finish and failure do
        // nothing, so on failure the progress layout stays shown.
        mSpecialPresenter.getSpecial(new CommonResponseHandler(){
            @Override
            public void onStart() {
            }
            @Override
            public void onSpeialDataSuccess(NewSpecialBean specialBean, IMessage message) {
                final ArrayList<NewSpecialBean.ForumIdsEntity> list = specialBean.forum_ids;
                // The voice area is hidden only when a master exists and its audio url is empty;
                // with no master the voice area is made visible and the profile area is handled
                // below.
                if (specialBean.master!=null&&specialBean.master.audio_url.equals("")) {
                    mVoiceLayout.setVisibility(View.GONE);
                } else {
                    mVoiceLayout.setVisibility(View.VISIBLE);
                }
                mList = list;
                mSpecialBean = specialBean;
                // The list must hold at least four forums, since setTitle and setButtonEvent read
                // indices 0 to 3.
                mForumId = list.get(0).forum_id;
                // Records tab 1 as chosen; the tab clicks store 2, 3 or 4 under the same key.
                Hawk.put("ischecked_button", 1);
                mBt1.setChecked(true);
                initButtonTextColor();
                mBt1.setTextColor(Color.parseColor("#ffffff"));
                EventBus.getDefault().post(new ForumIdChangeEvent(mForumId));
                mProgressLayout.setVisibility(View.GONE);
                setTitle(list);
                setButtonEvent(list);
                // mPage is still 0 here on first load, so this fetch clears and fills the list.
                getMasterQuestionList();
                if (specialBean.master == null) {
                    mSpecialImage.setVisibility(View.VISIBLE);
                    mBigMasterLayout.setVisibility(View.GONE);
                } else {
                    mSpecialImage.setVisibility(View.GONE);
                    mBigMasterLayout.setVisibility(View.VISIBLE);
                    setMaster(specialBean.master);
                }
            }

            @Override
            public void onFinish() {
            }
            @Override
            public void onFailure() {
            }
        });
    }
    /**
     * Loads page mPage of mForumId's questions and either replaces the list (page 0) or appends to
     * it, setting the footer to show a spinner, an end marker or a blank.
     */
    public void getMasterQuestionList() {
        // A tab switched while this page loads has its refresh dropped (mLoading), so the page's
        // answer is left out and onFinish loads the new forum.
        final int forumId = mForumId;
        mQueslistPresenter.getMasterQuestionList(mPage, mForumId, new CommonResponseHandler() {
            @Override
            public void onStart() {
                // Marks loading and shows the footer spinner with its text cleared; the footer
                // itself only becomes visible when a first page has rows.
                mLoading = true;
                mFooterView.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
                TextView tvDesc = (TextView) mFooterView.findViewById(R.id.desc);
                tvDesc.setVisibility(View.GONE);
                tvDesc.setText("");
            }

            @Override
            public void onMasterDetailQuestionSuccess(
                    ArrayList<MasterDetailQuestionBean> questionbean,
                    IMessage message) {
                if (forumId != mForumId) {
                    return;
                }
                if (message.code != 0) {
                    ProgressHUD.show(MasterDetailActivity.this, message.message);
                } else {
                    // An empty page leaves mPage unchanged, so the next scroll to the end asks for
                    // the same page again.
                    if (questionbean.size() == 0) {
                        if (mPage == 0) {
                            mQuestionListAdapter.clearItems();
                            mQuestionListAdapter.addItems(questionbean);
                        }
                        mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                        TextView tvDesc = (TextView) mFooterView.findViewById(R.id.desc);
                        tvDesc.setVisibility(View.VISIBLE);
                        tvDesc.setText("没有更多数据...");
                    } else {
                        if (mPage == 0) {
                            mQuestionListAdapter.clearItems();
                            // 20 is taken as a full page: a first page of 12 rows shows the end
                            // text, while 20 rows leave a blank footer so the next scroll loads
                            // page 1.
                            if (questionbean.size() < 20) {
                                mFooterView.setVisibility(View.VISIBLE);
                                mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                                TextView tvDesc = (TextView) mFooterView.findViewById(R.id.desc);
                                tvDesc.setVisibility(View.VISIBLE);
                                tvDesc.setText("没有更多数据...");
                            } else {
                                mFooterView.setVisibility(View.VISIBLE);
                                mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                                mFooterView.findViewById(R.id.desc).setVisibility(View.VISIBLE);
                            }
                        }
                        mQuestionListAdapter.addItems(questionbean);
                        // Only a page with rows advances the counter; for example, after page 0
                        // fills 20 rows the next request is page 1.
                        mPage++;
                    }
                }
            }

            @Override
            public void onFinish() {
                // Cleared before the forum check so the onRefresh call below is not skipped by its
                // own mLoading test.
                mLoading = false;
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
                if (forumId != mForumId) {
                    onRefresh();
                }
            }
            @Override
            public void onFailure() {
                // Hides the spinner and shows a network error notice; the list and mPage stay
                // unchanged, so the next scroll or refresh retries the same page.
                mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                ProgressHUD.show(MasterDetailActivity.this, "网络异常，请稍后重试");
            }
        });

    }

    /**
     * Fills the master profile and wires the more toggle. The short and full description views get
     * the same text, and the avatar is cropped to a circle by CircleTransformation.
     */
    private void setMaster(final NewSpecialBean.MasterEntity master){
        TextView name = (TextView) findViewById(R.id.name);
        TextView title = (TextView) findViewById(R.id.tv_profession);
        ImageView avater = (ImageView) findViewById(R.id.avater);
        final TextView description = (TextView) findViewById(R.id.description);
        final TextView descriptionDetail = (TextView) findViewById(R.id.description_detail);
        RelativeLayout moreLayout = (RelativeLayout) findViewById(R.id.more_layout);
        final ImageView arrowDown = (ImageView) findViewById(R.id.arrow_down);
        final ImageView arrowUp = (ImageView) findViewById(R.id.arrow_up);
            name.setText(master.real_name);
            title.setText(master.master_title);
            description.setText(master.master_desc);
            descriptionDetail.setText(master.master_desc);
            Picasso.with(this).load(master.avatar).transform(new CircleTransformation()).into(avater);
            // Each tap swaps the short and full description and their arrows, tracked by
            // mIsArrowDown.
            moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mIsArrowDown) {
                        description.setVisibility(View.GONE);
                        descriptionDetail.setVisibility(View.VISIBLE);
                        arrowDown.setVisibility(View.GONE);
                        arrowUp.setVisibility(View.VISIBLE);
                        mIsArrowDown = true;
                    } else {
                        description.setVisibility(View.VISIBLE);
                        descriptionDetail.setVisibility(View.GONE);
                        arrowDown.setVisibility(View.VISIBLE);
                        arrowUp.setVisibility(View.GONE);
                        mIsArrowDown = false;
                    }
                }
            });
    }

    /**
     * Requests page 0 of mForumId's question list; only a nonzero message code is acted on, by
     * showing its message.
     */
    public void getList() {
        mQuestionListPresenter.getQuestionList(0, mForumId, new CommonResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onQuestionListSuccess(
                    ArrayList<QuestionBean> questionbean, IMessage message) {
                if (message.code != 0) {
                    ProgressHUD.show(MasterDetailActivity.this, message.message);
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Tab n (1 to 4) selects list entry n-1. Each click sets the forum, stores n, repaints the
     * tabs, posts the new id and reloads from page 0. A click during a load has its reload dropped
     * by onRefresh, and that load's onFinish then reloads.
     */
    private void setButtonEvent(final ArrayList<NewSpecialBean.ForumIdsEntity> list) {
        mBt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mForumId = list.get(0).forum_id;
                Hawk.put("ischecked_button", 1);
                mBt1.setChecked(true);
                initButtonTextColor();
                mBt1.setTextColor(Color.parseColor("#ffffff"));
                EventBus.getDefault().post(new ForumIdChangeEvent(mForumId));
                onRefresh();
            }
        });
        mBt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mForumId = list.get(1).forum_id;
                Hawk.put("ischecked_button", 2);
                mBt2.setChecked(true);
                initButtonTextColor();
                mBt2.setTextColor(Color.parseColor("#ffffff"));
                EventBus.getDefault().post(new ForumIdChangeEvent(mForumId));
                onRefresh();
            }
        });
        mBt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mForumId = list.get(2).forum_id;
                Hawk.put("ischecked_button", 3);
                mBt3.setChecked(true);
                initButtonTextColor();
                mBt3.setTextColor(Color.parseColor("#ffffff"));
                EventBus.getDefault().post(new ForumIdChangeEvent(mForumId));
                onRefresh();
            }
        });
        mBt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mForumId = list.get(3).forum_id;
                Hawk.put("ischecked_button", 4);
                mBt4.setChecked(true);
                initButtonTextColor();
                mBt4.setTextColor(Color.parseColor("#ffffff"));
                EventBus.getDefault().post(new ForumIdChangeEvent(mForumId));
                onRefresh();
            }
        });
    }

    private ImageView mSpecialImage;

    /**
     * Labels the four tabs from entries 0 to 3; fewer than four entries throws
     * IndexOutOfBoundsException.
     */
    private void setTitle(ArrayList<NewSpecialBean.ForumIdsEntity> list) {
        int count = list.size();
        for (int i = 0; i < count; i++) {

        }
        mBt1.setText(list.get(0).title);
        mBt2.setText(list.get(1).title);
        mBt3.setText(list.get(2).title);
        mBt4.setText(list.get(3).title);
        mForumId = list.get(0).forum_id;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Leaving with back resets the forum to the first tab, once the data has loaded, and
            // stops and frees the player.
            if (!mList.isEmpty()) {
                mForumId = mList.get(0).forum_id;
            }
            mPlayer.stop();
            mImgBegin.setVisibility(View.VISIBLE);
            mPlayer.release();
        }
        // Calling super keeps the normal back handling, so the screen still closes after the
        // player is freed.
        return super.onKeyDown(keyCode, event);
    }


    /**
     * @description 跳入大咖
     */
    public void jumpBigPeople(View v) {
        // This and jumpPreBigPeople both open PreMasterActivity with no extras.
        Intent intent = new Intent(this, PreMasterActivity.class);
        startActivity(intent);
    }


    public void jumpPreBigPeople(View view) {
        Intent intent = new Intent(this, PreMasterActivity.class);
        startActivity(intent);
    }

    /**
     * @description finish本页面
     */
    public void clickFinish(View v) {
        // Same cleanup as back in onKeyDown, then closes the screen.
        if (!mList.isEmpty()) {
            mForumId = mList.get(0).forum_id;
        }
        mPlayer.stop();
        mImgBegin.setVisibility(View.VISIBLE);
        mPlayer.release();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A swipe-back or the system closes the screen without back or clickFinish, so the player
        // is freed here too. A second release after theirs does nothing.
        mPlayer.release();
    }




    @Override
    public void onRefresh() {
        // Skipped while a page loads. Otherwise page 0 is requested, and the refresh spinner is
        // turned on for calls such as tab clicks that did not come from a pull.
        if (!mLoading) {
            mPage = 0;
            if (!mSwipeLayout.isRefreshing()) {
                mSwipeLayout.setRefreshing(true);
            }
            if (mSwipeLayout.isRefreshing()) {
                getMasterQuestionList();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Adapter position of the last row: with 20 questions, one header and one footer, 20 - 1 +
        // 1 + 1 = 21. The next page loads when scrolling stops with row 21, the footer, last
        // visible.
        int totalItem = mQuestionListAdapter.getCount() - 1 + mListView.getFooterViewsCount() + mListView.getHeaderViewsCount();
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && mLastVisibleItem == totalItem && !mLoading) {
            getMasterQuestionList();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, first visible 15 with 7 rows shown gives last visible position 21.
        mLastVisibleItem = firstVisibleItem + visibleItemCount - 1;
    }
}
