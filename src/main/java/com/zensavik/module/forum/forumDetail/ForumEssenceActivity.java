/*
 * Shows one forum's header (avatar, title, today's count, join and quit buttons) above a
 * three-page ViewPager of fragments, with a tab row and a sliding indicator bar under it. onCreate
 * reads the forum id, then runs initView, setData and getDetail in that order; setData needs the
 * tab views and adapter that initView creates. getDetail fills the header and binds the buttons to
 * joinForum or quitForum. Those two call the common presenter, keep mIsAdd and the two buttons in
 * step, and post a JoinQuitForumEvent on the default EventBus.
 */
package com.zensavik.module.forum.forumDetail;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CircleTransformation;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.forum.common.CommonForumPresenter;
import com.zensavik.module.forum.common.ForumDetailBean;
import com.zensavik.module.forum.common.JoinQuitForumEvent;
import com.zensavik.module.forum.forumDetail.discuss.DiscussFragment;
import com.zensavik.module.forum.forumDetail.essence.EssenceFragment;
import com.zensavik.module.forum.forumDetail.question.QuestionFragment;
import com.zensavik.module.forum.forumIndex.ForumFragmentAdapter;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class ForumEssenceActivity extends BaseSwipeBackActivity {
    private ForumFragmentAdapter mAdapter;
    private ForumDetailPresenter mPresenter;
    private CommonForumPresenter mCommonForumPresenter;
    private int mForumId;
    private ArrayList<Fragment> mFragmentList;
    private EssenceFragment mEssenceFragment;
    private QuestionFragment mQuestionFragment;
    private DiscussFragment mDiscussFragment;
    private View mIndicator;
    private TextView mTvEssence;
    private TextView mTvQuestion;
    private TextView mTvDiscuss;
    private ArrayList<TextView> mTvList;
    /**
     * Indicator geometry in pixels, set on the first layout pass: mLeft is the first tab's left
     * edge and mDistance the step from one tab to the next.
     */
    private int mLeft;
    private int mDistance;
    private RelativeLayout.LayoutParams mIndicatorParams;
    private int mIndicatorWidth;
    private ViewPager mViewPager;

    private ImageView mAvater;
    private TextView mOrganizationName;
    private TextView mCommentCount;
    private Button mBtAdd;
    private Button mBtQuit;

    /**
     * Whether the user is treated as a member; the join and quit handlers flip it, and getDetail
     * sets it from the server.
     */
    private boolean mIsAdd;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_essence);
        // Precondition: the intent must carry extras, or getExtras() returns null and this line
        // throws; if the bundle lacks "forum_id", getInt gives 0.
        mForumId = getIntent().getExtras().getInt("forum_id");
        initView();
        setData();
        getDetail();
    }

    private void initView() {
        TextView titlebar_title = (TextView) findViewById(R.id.title_bar_title);
        titlebar_title.setText("全部");
        mAvater = (ImageView) findViewById(R.id.avatar);
        mOrganizationName = (TextView) findViewById(R.id.organization_name);
        mCommentCount = (TextView) findViewById(R.id.content_count);
        mBtAdd = (Button) findViewById(R.id.add);
        mBtQuit = (Button) findViewById(R.id.quit);

        mPresenter = new ForumDetailPresenter(this);
        mCommonForumPresenter = new CommonForumPresenter(this);
        // The list order fixes the page indexes that the tab clicks and the indicator maths use:
        // essence 0, question 1, discuss 2.
        mEssenceFragment = new EssenceFragment();
        mQuestionFragment = new QuestionFragment();
        mDiscussFragment = new DiscussFragment();

        mFragmentList = new ArrayList<>();
        mFragmentList.add(mEssenceFragment);
        mFragmentList.add(mQuestionFragment);
        mFragmentList.add(mDiscussFragment);

        mIndicator = findViewById(R.id.indicator);
        mTvEssence = (TextView) findViewById(R.id.tv_essence);
        mTvQuestion = (TextView) findViewById(R.id.tv_question);
        mTvDiscuss = (TextView) findViewById(R.id.tv_discuss);
        mTvList = new ArrayList<>();
        mTvList.add(mTvEssence);
        mTvList.add(mTvQuestion);
        mTvList.add(mTvDiscuss);

        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mAdapter = new ForumFragmentAdapter(getSupportFragmentManager(), mFragmentList);
    }

    private void setData() {
        // getLeft() is 0 until the tab has been laid out, so the indicator is placed from a
        // global-layout callback rather than straight after setContentView.
        mTvEssence.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @TargetApi(16)
                    @Override
                    public void onGlobalLayout() {
                        mLeft = mTvEssence.getLeft();
                        // Step between tabs is 50dp plus twice the 15sp size; the bar itself is
                        // that 2 x 15sp wide, 4 pixels tall and 41dp from the top.
                        mDistance = (Tool.dip2px(ForumEssenceActivity.this, 50) + Tool.sp2px(ForumEssenceActivity.this, 15) * 2);
                        mIndicatorWidth = Tool.sp2px(ForumEssenceActivity.this, 15) * 2;
                        mIndicatorParams = new RelativeLayout.LayoutParams(mIndicatorWidth, 4);
                        mIndicatorParams.leftMargin = mLeft;
                        mIndicatorParams.topMargin = Tool.dip2px(ForumEssenceActivity.this, 41);
                        mIndicator.setLayoutParams(mIndicatorParams);

                        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                // Slides the bar with the swipe. For example, with mLeft 40 and
                                // mDistance 200, position 1 at offset 0.5 gives 40 + 200 + 100 =
                                // 340.
                                mIndicatorParams.leftMargin = (int) (mLeft + mDistance * position + mDistance * positionOffset);
                                mIndicator.setLayoutParams(mIndicatorParams);
                            }

                            @Override
                            public void onPageSelected(int position) {
                                // The base activity's swipe-back gesture is on only while page 0
                                // is showing.
                                if (position == 0) {
                                    ForumEssenceActivity.this.setSwipeBackEnable(true);
                                } else {
                                    ForumEssenceActivity.this.setSwipeBackEnable(false);
                                }
                                // The selected tab gets the darker grey #333333 and the others
                                // #666666.
                                for (int i = 0; i < mTvList.size(); i++) {
                                    if (i == position) {
                                        mTvList.get(i).setTextColor(Color.parseColor("#333333"));
                                    } else {
                                        mTvList.get(i).setTextColor(Color.parseColor("#666666"));
                                    }
                                }
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                        // Unregisters after the first pass, so later layouts don't add another
                        // page-change listener and don't move the bar back to mLeft.
                        mTvEssence.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
        mViewPager.setAdapter(mAdapter);
        mTvEssence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(0);
            }
        });
        mTvQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(1);
            }
        });
        mTvDiscuss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(2);
            }
        });
    }

    /**
     * Loads the forum detail through the detail presenter and applies it to the header in the
     * success callback.
     */
    public void getDetail() {
        mPresenter.getDetail(mForumId, new CommonResponseHandler() {

            @Override
            public void onStart() {
            }

            @Override
            public void onForumDetailSuccess(final ForumDetailBean bean, IMessage msg) {

                // A non-zero code is a server-side error; its message is shown and the header and
                // buttons are left as they were.
                if (msg.code != 0) {
                    ProgressHUD.show(ForumEssenceActivity.this, msg.message);
                } else {
                    mIsAdd = bean.detail.is_add != 0;
                    // For a column forum the owner is always treated as joined. For example,
                    // is_column 1 with is_owner 1 gives mIsAdd true even if is_add is 0, so after
                    // the block below only quit is shown.
                    if (bean.detail.is_column == 1) {
                        if (bean.detail.is_owner == 1) {
                            mIsAdd = true;
                            mBtQuit.setVisibility(View.VISIBLE);
                        } else {
                            mBtAdd.setVisibility(View.GONE);
                        }
                    } else {
                        mBtQuit.setVisibility(View.VISIBLE);
                    }

                    String imgUrl = Tool.cropImageUrl(200, 200, bean.detail.img_url);
                    Picasso.with(ForumEssenceActivity.this)
                            .load(imgUrl)
                            .placeholder(R.mipmap.placeholder_circle)
                            .transform(new CircleTransformation())
                            .into(mAvater);
                    mOrganizationName.setText(bean.detail.title);
                    // The bar uses the count that came with this detail response; it is not
                    // refreshed after a join or quit.
                    mCommentCount.setText("今日  " + bean.detail.today_post_comment_count);

                    // This block sets both buttons from mIsAdd, so it decides the final
                    // visibility after the branch above.
                    if (!mIsAdd) {
                        mBtAdd.setVisibility(View.VISIBLE);
                        mBtQuit.setVisibility(View.GONE);
                    } else {
                        mBtAdd.setVisibility(View.GONE);
                        mBtQuit.setVisibility(View.VISIBLE);
                    }
                    // The listeners capture this response's bean, so join and quit use its
                    // forum_id and title; a later getDetail replaces them.
                    mBtAdd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            joinForum(bean);
                        }
                    });
                    mBtQuit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            quitForum(bean);
                        }
                    });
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
     * Asks the common presenter to leave the forum and shows a loading dialog while the request
     * runs.
     */
    public void quitForum(final ForumDetailBean bean) {
        mCommonForumPresenter.quitForum(bean.detail.forum_id, new CommonResponseHandler() {

            @Override
            public void onStart() {
                LoadingDialog.showLoding(ForumEssenceActivity.this);
            }

            @Override
            public void onSuccess(IMessage msg) {
                // The dialog is hidden here and in onFailure, so it closes whichever way the
                // request ends.
                LoadingDialog.hidden();
                if (msg.code != 0) {
                    ProgressHUD.show(ForumEssenceActivity.this, msg.message);
                } else {
                    // Only a zero code flips the state and swaps the buttons; then a QUIT event
                    // goes to subscribers of the default EventBus.
                    mIsAdd = false;
                    mBtAdd.setVisibility(View.VISIBLE);
                    mBtQuit.setVisibility(View.GONE);
                    EventBus.getDefault().post(new JoinQuitForumEvent(JoinQuitForumEvent.QUIT));
                    ProgressHUD.show(ForumEssenceActivity.this, "成功退出"+ bean.detail.title);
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

    /**
     * Mirrors quitForum: it sets mIsAdd to true, shows quit and posts a JOIN event, but only when
     * the server returns code 0.
     */
    public void joinForum(final ForumDetailBean bean) {
        mCommonForumPresenter.joinForum(bean.detail.forum_id, new CommonResponseHandler() {

            @Override
            public void onStart() {
                LoadingDialog.showLoding(ForumEssenceActivity.this);
            }

            @Override
            public void onSuccess(IMessage msg) {
                LoadingDialog.hidden();
                if (msg.code != 0) {
                    ProgressHUD.show(ForumEssenceActivity.this, msg.message);
                } else {
                    mIsAdd = true;
                    mBtAdd.setVisibility(View.GONE);
                    mBtQuit.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new JoinQuitForumEvent(JoinQuitForumEvent.JOIN));
                    ProgressHUD.show(ForumEssenceActivity.this, "成功加入"+ bean.detail.title);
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

    /**
     * The View parameter gives this the click-handler signature; it closes the activity.
     */
    public void clickFinish(View v) {
        super.finish();
    }
}
