/*
 * Loads the special payload through HomePresenter and labels four radio buttons with its first
 * four forum titles. It tracks the chosen forum id in mForumId, posts each change as a
 * ForumIdChangeEvent on EventBus, and stores the 1-based button index with Hawk. A two-page
 * ViewPager holds the question and discussion fragments; tab taps and page swipes both go through
 * clickAsk and clickTalk, which keep tab styling and the current page in step. When the payload
 * has a master, an expert panel replaces the plain image: avatar, expandable description, and a
 * voice clip played through one reused MediaPlayer.
 */
package com.zensavik.module.home.special;

import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.forum.forumDetail.ForumDetailPresenter;
import com.zensavik.module.forum.forumDetail.question.QuestionBean;
import com.zensavik.module.forum.forumIndex.ForumFragmentAdapter;
import com.zensavik.module.home.HomePresenter;
import com.zensavik.module.home.special.master.premaster.PreMasterActivity;
import com.zensavik.util.ProgressHUD;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;

public class SpecialActivity extends BaseSwipeBackActivity {
    private HomePresenter mSpecialPresenter;
    private ForumDetailPresenter mQuestionListPresenter;
    /**
     * Forum entries from the last loaded payload. It stays empty until then, which onKeyDown and
     * clickFinish check before reading index 0.
     */
    private ArrayList<NewSpecialBean.ForumIdsEntity> mList;
    private ImageView mSpecialImage;
    private MediaPlayer mPlayer;
    private RelativeLayout mBigMasterLayout;
    private RadioButton mBt1;
    private RadioButton mBt2;
    private RadioButton mBt3;
    private RadioButton mBt4;
    private ArrayList<Button> mBtList;
    private ImageView mImgMasterVoice;
    private MyViewPager mViewPager;
    private RelativeLayout mAskLayout;
    private RelativeLayout mTalkLayout;
    private TextView mTvAsk;
    private TextView mTvTalk;
    private ImageView mImgAskGray;
    private ImageView mImgAskBlue;
    private ImageView mImgTalkGray;
    private ImageView mImgTalkBlue;
    private ForumFragmentAdapter mFragmentAdapter;
    private ArrayList<Fragment> mFragmentList;
    private SpecialQuestionFragment mAskFragment;
    private SpecialDiscussFragment mTalkFragment;
    /**
     * Tab selection flags; both start false, and after the first clickAsk or clickTalk exactly one
     * is true.
     */
    private boolean mIsAskSelect;
    private boolean mIsTalkSelect;
    /**
     * Forum id of the selected button. It is 0 until data loads, then follows button taps, and
     * every change is posted in a ForumIdChangeEvent.
     */
    public int mForumId;
    private boolean mIsArrowDown;     // 展开专家信息数据标记
    /**
     * Last loaded payload; play() reads the voice URL from its master, so it must be set with a
     * master before a play starts.
     */
    private NewSpecialBean mSpecialBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speial);
        mList = new ArrayList<>();
        // Order matters: initEvent attaches listeners to views that initView looks up, and the
        // callback started by getSpecialData writes into those same views.
        initView();
        initEvent();
        getSpecialData();
    }

    private void initView() {
        ((TextView) findViewById(R.id.title_bar_title)).setText("临窗释言");
        mBigMasterLayout = (RelativeLayout) findViewById(R.id.big_master_layout);
        mSpecialImage = (ImageView) findViewById(R.id.daka_image);
        mImgMasterVoice = (ImageView) findViewById(R.id.img_master_voice);
        mSpecialPresenter = new HomePresenter(this);
        mQuestionListPresenter = new ForumDetailPresenter(this);
        mBt1 = (RadioButton) findViewById(R.id.bt1);
        mBt2 = (RadioButton) findViewById(R.id.bt2);
        mBt3 = (RadioButton) findViewById(R.id.bt3);
        mBt4 = (RadioButton) findViewById(R.id.bt4);
        mBtList = new ArrayList<>();
        mBtList.add(mBt1);
        mBtList.add(mBt2);
        mBtList.add(mBt3);
        mBtList.add(mBt4);
        mViewPager = (MyViewPager) findViewById(R.id.view_pager);
        mAskLayout = (RelativeLayout) findViewById(R.id.ask_relative_layout);
        mTalkLayout = (RelativeLayout) findViewById(R.id.talk_relative_layout);
        mTvAsk = (TextView) findViewById(R.id.tv_ask);
        mTvTalk = (TextView) findViewById(R.id.tv_talk);
        mImgAskGray = (ImageView) findViewById(R.id.img_ask_gray);
        mImgAskBlue = (ImageView) findViewById(R.id.img_ask_blue);
        mImgTalkGray = (ImageView) findViewById(R.id.img_talk_gray);
        mImgTalkBlue = (ImageView) findViewById(R.id.img_talk_blue);
        mFragmentList = new ArrayList<>();
        mAskFragment = new SpecialQuestionFragment();
        mTalkFragment = new SpecialDiscussFragment();
        mFragmentList.add(mAskFragment);
        mFragmentList.add(mTalkFragment);
        // Page 0 is the question fragment and page 1 the discussion fragment; onPageSelected,
        // clickAsk and clickTalk all rely on this order.
        mFragmentAdapter = new ForumFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mFragmentAdapter);
    }

    private void initEvent() {
        mAskLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Tapping a tab layout uses the same method a swipe triggers, so styling and page
               // stay matched whichever way the user switches.
               clickAsk();
            }
        });
        mTalkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               clickTalk();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipe-back stays on only while the first page is shown and is turned off on page
                // 1. The click method then restyles the tabs, and its flag makes a repeat for the
                // tab already selected do nothing.
                if (position == 0) {
                    setSwipeBackEnable(true);
                    clickAsk();
                } else {
                    setSwipeBackEnable(false);
                    clickTalk();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mImgMasterVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayer == null) {
                    mPlayer = new MediaPlayer();
                }
                // A tap while playing stops and resets the player, leaving it idle; the next tap
                // calls play, which loads the URL again from scratch.
                if (mPlayer.isPlaying()) {
                    mPlayer.stop();
                    mPlayer.reset();
                }else {
                    play(mPlayer);
                }
            }
        });
        // 监听器需要已创建的播放器
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        }
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Reset, not released: the next tap plays this same player again.
                mPlayer.reset();
            }
        });
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mPlayer.reset();
                // Returning false tells MediaPlayer the error was not handled, so it also calls
                // the completion listener, which resets the player once more.
                return false;
            }
        });
    }
    public void play (final MediaPlayer player) {
        // Setup runs on a new thread for each play; prepareAsync returns at once and hands the
        // start to onPrepared. An IOException from setDataSource is printed, and the clip does not
        // play.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // reset() returns the player to idle, which setDataSource() needs after an
                    // earlier play.
                    player.reset();
                    player.setDataSource(mSpecialBean.master.audio_url);
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    // The listener comes first, so that a prepare that ends at once still starts.
                    player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // Started from the prepared callback rather than right after
                            // prepareAsync, because the player can only start once preparation has
                            // finished.
                            mp.start();
                        }
                    });
                    player.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    // 更改文字颜色
    public void initButtonTextColor() {
        // Puts all four buttons back to the selected-tab color #39c6c1; each caller then paints
        // the chosen button white, so exactly one shows white text.
        for (int i = 0; i < mBtList.size(); i++) {
            mBtList.get(i).setTextColor(Color.parseColor("#39c6c1"));
        }
    }
    public int getForumId() {
        return mForumId;
    }
    // 点击我的提问
    public void clickAsk() {
        // Makes the question tab active: its label takes the accent color and blue icon, the
        // discussion tab turns grey, and the pager moves to page 0.
        if (!mIsAskSelect) {
            mTvAsk.setTextColor(Color.parseColor("#39c6c1"));
            mImgAskGray.setVisibility(View.INVISIBLE);
            mImgAskBlue.setVisibility(View.VISIBLE);
            mTvTalk.setTextColor(Color.parseColor("#666666"));
            mImgTalkGray.setVisibility(View.VISIBLE);
            mImgTalkBlue.setVisibility(View.INVISIBLE);
            mViewPager.setCurrentItem(0);
            mIsAskSelect = true;
            mIsTalkSelect = false;
        }
    }
    // 点击讨论
    public void clickTalk() {
        // Mirror of clickAsk for the discussion tab and page 1.
        if (!mIsTalkSelect) {
            mTvTalk.setTextColor(Color.parseColor("#39c6c1"));
            mImgTalkGray.setVisibility(View.INVISIBLE);
            mImgTalkBlue.setVisibility(View.VISIBLE);
            mTvAsk.setTextColor(Color.parseColor("#666666"));
            mImgAskGray.setVisibility(View.VISIBLE);
            mImgAskBlue.setVisibility(View.INVISIBLE);
            mViewPager.setCurrentItem(1);
            mIsTalkSelect = true;
            mIsAskSelect = false;
        }
    }

    // 获取数据
    public void getSpecialData() {
        // Only onSpeialDataSuccess acts on the reply; on failure the buttons stay unlabelled and
        // mForumId keeps its previous value.
        mSpecialPresenter.getSpecial(new CommonResponseHandler() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSpeialDataSuccess(NewSpecialBean bean, IMessage msg) {
                // forum_ids must hold at least four entries, since setTitle and the button
                // listeners read indexes 0 to 3.
                ArrayList<NewSpecialBean.ForumIdsEntity> list = bean.forum_ids;
                mList = list;
                mSpecialBean = bean;
                mForumId = list.get(0).forum_id;
                // Selecting the first forum here does the same as tapping mBt1: store index 1,
                // check the button, paint it white and post its id.
                Hawk.put("ischecked_button", 1);
                mBt1.setChecked(true);
                initButtonTextColor();
                mBt1.setTextColor(Color.parseColor("#ffffff"));
                // Posted after mForumId changes, so subscribers receive the new id; every button
                // tap ends with the same post.
                EventBus.getDefault().post(new ForumIdChangeEvent(mForumId));
                setTitle(list);
                setButtonEvent(list);
                // A payload without a master shows only the plain image; with one, the expert
                // panel is filled and shown instead.
                if (bean.master == null) {
                    mSpecialImage.setVisibility(View.VISIBLE);
                    mBigMasterLayout.setVisibility(View.GONE);
                } else {
                    mSpecialImage.setVisibility(View.GONE);
                    mBigMasterLayout.setVisibility(View.VISIBLE);
                    setMaster(bean.master);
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
    // 加载专家信息
    private void setMaster(NewSpecialBean.MasterEntity master) {
        // Views are looked up on each call; calling again replaces the click listener, while
        // mIsArrowDown keeps its current value.
        final TextView name = (TextView) findViewById(R.id.name);
        final TextView title = (TextView) findViewById(R.id.tv_profession);
        ImageView avatar = (ImageView) findViewById(R.id.avater);
        final TextView descripe = (TextView) findViewById(R.id.description);
        final TextView descripeDetail = (TextView) findViewById(R.id.description_detail);
        RelativeLayout moreDes = (RelativeLayout) findViewById(R.id.more_layout);
        final ImageView arrowDown = (ImageView) findViewById(R.id.arrow_down);
        final ImageView arrowUp = (ImageView) findViewById(R.id.arrow_up);
        name.setText(master.nickname);
        title.setText(master.master_title);
        descripe.setText(master.master_desc);
        // Both text views get the same description; the toggle below swaps which one is visible,
        // starting from the collapsed view.
        descripeDetail.setText(master.master_desc);
        Picasso.with(this).load(master.avatar).into(avatar);
        moreDes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mIsArrowDown false means collapsed, so a tap shows the detail view and the up
                // arrow; when it is true, a tap reverses both.
                if (!mIsArrowDown) {
                    descripe.setVisibility(View.GONE);
                    descripeDetail.setVisibility(View.VISIBLE);
                    arrowDown.setVisibility(View.GONE);
                    arrowUp.setVisibility(View.VISIBLE);
                    mIsArrowDown = true;
                }else {
                    descripe.setVisibility(View.VISIBLE);
                    descripeDetail.setVisibility(View.GONE);
                    arrowDown.setVisibility(View.VISIBLE);
                    arrowUp.setVisibility(View.GONE);
                    mIsArrowDown = false;
                }
            }
        });
    }

    public void getList() {
        // Requests page 0 of the questions for the current mForumId. A reply whose code is not 0
        // shows its message in a ProgressHUD; a reply with code 0 shows nothing here.
        mQuestionListPresenter.getQuestionList(0, mForumId, new CommonResponseHandler() {
            @Override
            public void onStart() {

            }

            @Override
            public void onQuestionListSuccess(ArrayList<QuestionBean> list, IMessage msg) {
                if (msg.code != 0) {
                    ProgressHUD.show(SpecialActivity.this, msg.message);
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
    // 设置按钮点击事件
    private void setButtonEvent(final ArrayList<NewSpecialBean.ForumIdsEntity> list) {
        // Button n (1 to 4) reads list index n - 1 and stores n under ischecked_button; for
        // example, tapping mBt3 selects list.get(2).forum_id and stores 3. The list is the one
        // captured when the payload loaded.
        mBt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mForumId = list.get(0).forum_id;
                Hawk.put("ischecked_button", 1);
                mBt1.setChecked(true);
                initButtonTextColor();
                mBt1.setTextColor(Color.parseColor("#ffffff"));
                EventBus.getDefault().post(new ForumIdChangeEvent(mForumId));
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
            }
        });

    }

    private void setTitle(ArrayList<NewSpecialBean.ForumIdsEntity> list) {
        for (int i = 0, len = list.size(); i < len; i++) {
        }
        // Labels come from the first four entries in order; mForumId is then set back to the first
        // forum.
        mBt1.setText(list.get(0).title);
        mBt2.setText(list.get(1).title);
        mBt3.setText(list.get(2).title);
        mBt4.setText(list.get(3).title);
        mForumId = list.get(0).forum_id;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back returns the selection to the first forum, once the data has loaded.
            if (!mList.isEmpty()) {
                mForumId = mList.get(0).forum_id;
            }
        }
        // Returning the superclass result keeps normal back handling, so the screen still closes
        // after mForumId is reset.
        return super.onKeyDown(keyCode, event);
    }

    public void jumpBigPeople(View v) {
        // Both jump methods open PreMasterActivity with no extras; their single View parameter
        // matches the signature a layout click handler needs.
        Intent intent = new Intent(this, PreMasterActivity.class);
        startActivity(intent);
    }
    // 跳转到往期查看界面
    public void jumpPreBigPeople(View view) {
        Intent intent = new Intent(this, PreMasterActivity.class);
        startActivity(intent);
    }

    public void clickFinish(View v) {
        // Like onKeyDown, this puts mForumId back to the first forum once data has loaded, then
        // closes the screen.
        if (!mList.isEmpty()) {
            mForumId = mList.get(0).forum_id;
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The voice stops with the screen, however it closes.
        mPlayer.release();
    }
}
