/*
 * Shows one training item: it loads the item's detail by the id passed in the launch intent, then
 * renders its HTML introduction in a WebView, its comments in a paged ListView and its collect
 * state as an icon, and sets up a video player that limits unpaid or unverified users to a free
 * preview. mDetailBean holds the loaded detail and is read by the video, collect and order-pay
 * paths. The isRequest flag keeps comment submit, collect and cancel-collect from running at the
 * same time, and mLoading with mPager control comment page loads from pull-to-refresh and
 * scrolling. A payment result arrives as an OrderPayEvent through EventBus and unlocks full
 * playback. onCreate must run initView before request and setListener, because both use the views
 * initView looks up.
 */
package com.zensavik.module.tool.trainDetail;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import bf.cloud.android.BFMediaPlayerControllerVod;
import bf.cloud.android.playutils.VodPlayer;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zensavik.dia.R;
import com.zensavik.module.articleDetail.CommentListViewAdapter;
import com.zensavik.module.common.BaseFragmentActivity;
import com.zensavik.module.common.CommentBean;
import com.zensavik.module.common.CommonPresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.my.vip.IdentificationActivity;
import com.zensavik.module.order.orderPay.OrderPayActivity;
import com.zensavik.module.order.orderPay.OrderPayEvent;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.zensavik.view.refresh.PullRefreshLayout;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 培训详情
 */

public class TrainDetailActivity extends BaseFragmentActivity {

    /**
     * 表头导航
     */
    private CommonTabLayout mTabLayout;
    /**
     * Tab order matters: position 0 shows the introduction layout and position 1 shows the comment
     * layout in onTabSelect.
     */
    private String[] mTitles = {"培训介绍", "评论"};
    private ArrayList<CustomTabEntity> mTabEntityList = new ArrayList<>();

    /**
     * 媒体播放器
     */
    private VodPlayer mVodPlayer = null;
    private BFMediaPlayerControllerVod mMediaController = null;
    private ImageView mIvPlayer;
    /**
     * Set in onStart and cleared in onFinish of the comment-submit, collect and cancel-collect
     * requests, so a tap on any of them is ignored while another is in flight.
     */
    private boolean isRequest = false;
    private ImageView mIvPlayerBg;

    private TrainDetailPresenter mPresenter;
    private CommonPresenter mCommonPresenter;
    private View mProgressBar;

    private int mTrainId;
    private TrainDetailBean mDetailBean;
    private TextView mTvTitle;
    private TextView mTvMoney;
    private WebView mWebView;

    /**
     * 评论
     */
    private CommentListViewAdapter mListAdapter;
    private ListView mListView;
    /**
     * Adapter position of the last visible row, header and footer included, updated on every
     * scroll and compared in onScrollStateChanged to detect the bottom.
     */
    private int mVisibleLastIndex = 0;
    /**
     * Page number sent to the next comment-list request; 0 makes the response replace the list,
     * and updateUI sets it to 1 because the detail response already carries the first page.
     */
    private int mPager = 0;
    /**
     * True once play has been tapped; reset to false when the free-preview limit stops the player,
     * so the next tap starts playback again.
     */
    private boolean isPlayer = false;
    private RelativeLayout mHeaderView;
    private RelativeLayout mFooterView;//加载更多
    private TextView mTvCommentDescHint;//几条评论
    private LinearLayout mSofaLayout;
    private TextView mTvSend;
    private EditText mEtContent;
    private View mViewBackLeft;
    private ImageView mIvPlayerLandBg;
    private PullRefreshLayout mRefreshLayout;
    private View mViewLayoutIntroduce;
    private View mViewLayoutComment;
    private Button btn_commit;
    private TextView mTvFreeMinute;
    /**
     * Free preview length in milliseconds, derived in updateVideoUI from free_minute.
     */
    private long allowPlayerTime = 0;
    /**
     * When true, the seek-bar listener no longer enforces allowPlayerTime; it becomes true for
     * paid, verified-VIP or free items, or after a successful payment event.
     */
    private boolean isAllowPlayer = false;
    private ImageView mIvCollect;
    private View mViewOrderLayout;
    private TextView mTvOrderPayMoney;
    private View mViewIdentificationLayout;
    private View mViewLayoutVideoInfo;
    /**
     * Playback position saved in onPause and resumed in onStart; -1 means nothing to resume.
     */
    private long mHistory = -1;
    private View mViewLayoutMediaPlayer;
    /**
     * True from onStart to onFinish of a comment-list request, so refresh and scroll-to-bottom do
     * not start a second load.
     */
    private boolean mLoading = false;
    private View mViewCommentDesc;//评论描述

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any request so an OrderPayEvent can reach onEventMainThread;
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        mPresenter = new TrainDetailPresenter(this);
        mCommonPresenter = new CommonPresenter(this);

        this.setContentView(R.layout.activity_train_detail);
        // Assumes the launching intent carries extras; if the key is absent, Bundle.getInt returns
        // 0.
        mTrainId = getIntent().getExtras().getInt("train_id");
        initView();
        request();
        setListener();
    }

    private void initView() {
        mProgressBar = findViewById(R.id.rl_progressBar);
        mTabLayout = (CommonTabLayout) findViewById(R.id.tab_layout);
        for (String title : mTitles) {
            mTabEntityList.add(new TrainTabEntity(title));
        }
        mTabLayout.setTabData(mTabEntityList);
        mViewLayoutIntroduce = findViewById(R.id.layout_train_detail_introduce);
        // This id comes from the player library's resource class, not the app's R.
        mWebView = (WebView) findViewById(bf.cloud.android.R.id.webView);
        mWebView.getSettings().setJavaScriptEnabled(true);

        mViewLayoutVideoInfo = findViewById(R.id.layout_video_info);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvMoney = (TextView) findViewById(R.id.tv_money);
        mViewLayoutComment = findViewById(R.id.layout_train_detail_comment);
        mListView = (ListView) findViewById(R.id.list_view_train_detail);
        mRefreshLayout = (PullRefreshLayout) findViewById(R.id.swipe_refresh);
        // Header and footer are inflated with a null parent and added to the ListView before
        // setAdapter.
        mHeaderView = (RelativeLayout) LayoutInflater.from(TrainDetailActivity.this).inflate(R.layout.activity_train_detail_header2, null);
        mSofaLayout = (LinearLayout) mHeaderView.findViewById(R.id.sofa_layout);
        mTvCommentDescHint = (TextView) mHeaderView.findViewById(R.id.tv_comment_desc_hint);
        mTvCommentDescHint.setTextSize(13);
        mTvCommentDescHint.setTextColor(getResources().getColor(R.color.text_color));
        mViewCommentDesc = mHeaderView.findViewById(R.id.comment_desc);
        mViewCommentDesc.setBackgroundColor(getResources().getColor(android.R.color.white));

        // Because of the header and footer, ListView positions are offset from adapter positions,
        // which the scroll listener accounts for.
        mListView.addHeaderView(mHeaderView);
        mFooterView = (RelativeLayout) LayoutInflater.from(TrainDetailActivity.this).inflate(R.layout.list_view_footer, null);
        mFooterProgressBar = (ProgressBar) mFooterView.findViewById(R.id.progress_bar);
        mFooterProgressBar.setVisibility(View.GONE);
        //增加底部布局
        mListView.addFooterView(mFooterView);
        mListAdapter = new CommentListViewAdapter(this);
        mListView.setAdapter(mListAdapter);
        //----------结束listView----------

        mTvSend = (TextView) findViewById(R.id.tv_send);
        mEtContent = (EditText) findViewById(R.id.et_content);

        //----------播放器----------
        mMediaController = (BFMediaPlayerControllerVod) findViewById(R.id.media_controller_vod);
        // The controller owns this player; every later start, stop and position query goes through
        // this reference until onDestroy releases it.
        mVodPlayer = mMediaController.getPlayer();

        mIvPlayer = (ImageView) findViewById(R.id.iv_player);
        mIvPlayerBg = (ImageView) findViewById(R.id.iv_image);
        mIvPlayerLandBg = (ImageView) findViewById(R.id.iv_image_bg_land);
        mViewLayoutMediaPlayer = findViewById(R.id.layout_media_player);
        mTvFreeMinute = (TextView) findViewById(R.id.tv_free_minute);//可观看时间
        mIvCollect = (ImageView) findViewById(R.id.iv_collect);//收藏
        mViewOrderLayout = findViewById(R.id.layout_order_pay_bottom);//订单提交
        mViewIdentificationLayout = findViewById(R.id.layout_identification);//VIP 认证
        mTvOrderPayMoney = (TextView) findViewById(R.id.tv_pay_money);

        mViewBackLeft = findViewById(R.id.layout_head_left_back);
        btn_commit = (Button) findViewById(R.id.btn_commit);
        btn_commit.setText("立即购买");

        TextView tvStatusInfo = (TextView) findViewById(R.id.tv_status_info);
        tvStatusInfo.setText("金额：");

    }

    private void request() {
        mPresenter.getDetail(mTrainId, new CommonResponseHandler() {
            @Override
            public void onStart() {

            }

            @Override
            public void onTrainDetailSuccess(TrainDetailBean detail, IMessage msg) {
                // A nonzero code shows the server message and leaves the loading overlay visible;
                // only a zero code stores the detail and hides it.
                if (msg.code != 0) {
                    ProgressHUD.show(TrainDetailActivity.this, msg.message);
                } else {
                    mDetailBean = detail;
                    // mDetailBean is assigned before the post, so updateUI reads the new detail
                    // when it runs on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateUI();

                        }
                    });
                    mProgressBar.setVisibility(View.GONE);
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
     * Fills the introduction, the first comment page, the comment count, the load-more footer and
     * the collect icon, then the video section; does nothing if no detail has been loaded.
     */
    private void updateUI() {
        if (mDetailBean != null) {
            //----------培训介绍----------
            mWebView.loadDataWithBaseURL("", mDetailBean.content,
                    "text/html", "utf-8", "");
            //----------评论----------
            mListAdapter.addItems(mDetailBean.comments);
            // The next list request asks for page 1, since page 0 came with the detail.
            mPager = 1;
            if (mDetailBean.comments != null && !mDetailBean.comments.isEmpty()) {
                mTvCommentDescHint.setText("评论 (" + mDetailBean.comments.size() + ")");
            } else {
                mTvCommentDescHint.setText("评论");
            }
            // A full page of 20 suggests more exist: 20 comments show the load-more footer, 19
            // hide it.
            if (mDetailBean.comments != null && mDetailBean.comments.size() >= 20) {//加载更多 默认是隐藏的
                mFooterView.setVisibility(View.VISIBLE);
            } else {
                mFooterView.setVisibility(View.GONE);
            }
            //----------收藏----------
            if (mDetailBean.is_collect == 1) {
                mIvCollect.setImageResource(R.mipmap.icon_collection_yellow);
            } else {
                mIvCollect.setImageResource(R.mipmap.icon_collection_white);
            }
            updateVideoUI();
        }
    }

    /**
     * Called only from updateUI after its null check, so mDetailBean is non-null here.
     */
    private void updateVideoUI() {
        if (!TextUtils.isEmpty(mDetailBean.img_url)) {
            Picasso.with(this).load(mDetailBean.img_url).placeholder(R.mipmap.placeholder2).into(mIvPlayerBg);
            Picasso.with(this).load(mDetailBean.img_url).placeholder(R.mipmap.placeholder2).into(mIvPlayerLandBg);
        }
        mVodPlayer.setDataSource(mDetailBean.video_url);
        //免费分钟
        String free_minute_text = String.format(getString(R.string.free_minute), mDetailBean.free_minute);
        mTvFreeMinute.setText(free_minute_text);
        //限制时间和是否允许播放
        try {
            // Long.parseLong throws NumberFormatException on null or text such as "abc", so either
            // gives a preview of 0 ms; "5" gives 5 * 60 * 1000 = 300000 ms.
            allowPlayerTime = Long.parseLong(mDetailBean.free_minute);
        } catch (NumberFormatException e) {
            allowPlayerTime = 0;
        }
        allowPlayerTime = allowPlayerTime * 60 * 1000;
        //判断是否允许播放
        double doubleMoney = 0;
        try {
            // Double.parseDouble throws NullPointerException on null, hence the multi-catch; an
            // unreadable or missing price stays 0 and the item takes the free or VIP branch.
            doubleMoney = Double.parseDouble(mDetailBean.money);
        } catch (NumberFormatException | NullPointerException e) {

        }
        //--------视频播放判断start--------
        mViewLayoutVideoInfo.setVisibility(View.VISIBLE);
        mTvTitle.setText("视频：" + mDetailBean.title);
        // Nonzero price with is_pay 1 allows full playback; nonzero price without payment shows
        // the buy bar and the preview hint; zero price with is_vip 1 needs identification_status
        // 2, otherwise the identification bar and preview hint show; zero price without VIP allows
        // full playback.
        if (doubleMoney != 0) {//显示金额
            mTvMoney.setText("¥ " + mDetailBean.money);
            if (mDetailBean.is_pay == 1) {
                mTvFreeMinute.setVisibility(View.GONE);
                isAllowPlayer = true;
            } else {
                mTvOrderPayMoney.setText("¥ " + mDetailBean.money);
                mViewOrderLayout.setVisibility(View.VISIBLE);//显示购买布局mViewOrderLayout
                mTvFreeMinute.setVisibility(View.VISIBLE);
            }

        } else {//免费或VIP免费
            if (mDetailBean.is_vip == 1) {
                mTvMoney.setText("vip免费观看");
                // Reads the global user, which must be set before this screen loads its detail.
                if (Global.user.identification_status == 2) {
                    mTvFreeMinute.setVisibility(View.GONE);
                    isAllowPlayer = true;
                } else {
                    mTvFreeMinute.setVisibility(View.VISIBLE);
                    mViewIdentificationLayout.setVisibility(View.VISIBLE);//VIP 认证
                }
            } else {
                mTvMoney.setText("免费观看");
                isAllowPlayer = true;
            }
        }
        //--------视频播放判断end--------

    }

    /**
     * 提交评论 (指定ID)
     */
    private void clickSubmitComment() {
        String content = mEtContent.getText().toString().trim();
        // The length is measured after trimming, so "  ab " trims to "ab" (2 characters) and only
        // shows the hint.
        if (!TextUtils.isEmpty(content) && content.length() >= 3) {
            // While another request is in flight the tap is dropped without feedback.
            if (!isRequest) {
                mCommonPresenter.commentSubmit(mTrainId, content, "train", new CommonResponseHandler() {
                    @Override
                    public void onStart() {
                        LoadingDialog.showLoding(TrainDetailActivity.this);
                        isRequest = true;
                    }

                    @Override
                    public void onCommentSubmitSuccess(final CommentBean commentBean, IMessage msg) {
                        LoadingDialog.hidden();
                        if (msg.code != 0) {
                            ProgressHUD.show(TrainDetailActivity.this, msg.message);
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    //刷新listview appendContent
                                    mListAdapter.addItem(commentBean);
                                    //隐藏沙发
                                    mSofaLayout.setVisibility(View.GONE);
                                    //清空输入框
                                    mEtContent.setText("");
                                    //隐藏软键盘
                                    Tool.closeKeybord(mEtContent, TrainDetailActivity.this);
                                    //回到listview头部
                                    mListView.setSelection(0);
                                    // The count is recomputed from the adapter, so it includes the
                                    // comment just added.
                                    if (mListAdapter.getItems() != null && !mListAdapter.getItems().isEmpty()) {
                                        mTvCommentDescHint.setText("评论 (" + (mListAdapter.getItems()).size() + ")");
                                    } else {
                                        mTvCommentDescHint.setText("评论");
                                    }
                                }
                            });

                        }
                    }

                    @Override
                    public void onFailure() {
                        LoadingDialog.hidden();
                    }

                    @Override
                    public void onFinish() {
                        isRequest = false;
                    }
                });
            }
        } else {
            ProgressHUD.show(this, "至少输入3个字");
        }
    }

    /**
     * 评论列表
     */
    public void getCommentList() {
        // Requests page mPager; refresh sets it to 0 before calling, and scroll loading uses the
        // value left by the last success.
        mCommonPresenter.getList(mTrainId, "train", mPager, new CommonResponseHandler() {
            @Override
            public void onStart() {
                mLoading = true;
                mFooterView.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
                TextView descTextView = (TextView) mFooterView.findViewById(R.id.desc);//加载更多
                descTextView.setVisibility(View.GONE);//是否显示
                descTextView.setText("");//文字描述
            }

            @Override
            public void onCommentListSuccess(ArrayList<CommentBean> list) {
                // Page 0 replaces the list; any later page is appended.
                if (mPager == 0) {//第一页
                    mListAdapter.clearItems();//清空list
                }
                // Incremented before adding, so after a refresh loads page 0 the next scroll load
                // asks for page 1.
                mPager++;
                mListAdapter.addItems(list);
                // Same 20-item threshold as updateUI decides whether the load-more footer shows.
                if (list != null && list.size() >= 20) {
                    mFooterView.setVisibility(View.VISIBLE);//底部加载更多可见
                } else {
                    mFooterView.setVisibility(View.GONE);//隐藏
                }
                if (mListAdapter.getItems() != null && !mListAdapter.getItems().isEmpty()) {
                    mTvCommentDescHint.setText("评论 (" + mListAdapter.getItems().size() + ")");
                } else {
                    mTvCommentDescHint.setText("评论");
                }
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onFinish() {
                // Clears the loading guard and stops the refresh spinner whether the request
                // succeeded or not.
                mLoading = false;
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });

    }

    /**
     * 收藏
     */
    private void doCollect() {
        // Shares the isRequest guard with comment submit and cancel-collect.
        if (!isRequest) {
            mCommonPresenter.collectSubmit(mTrainId, "train", new CommonResponseHandler() {
                @Override
                public void onStart() {
                    LoadingDialog.showLoding(TrainDetailActivity.this);
                    isRequest = true;
                }

                @Override
                public void onSuccess(IMessage msg) {
                    LoadingDialog.hidden();
                    if (msg.code != 0) {
                        ProgressHUD.show(TrainDetailActivity.this, msg.message);
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mDetailBean != null) {
                                    // Updating the local flag makes the next tap on the collect
                                    // layout call doCollectCancel instead of doCollect.
                                    mDetailBean.is_collect = 1;
                                }
                                ProgressHUD.show(TrainDetailActivity.this, "收藏成功");
                                mIvCollect.setImageResource(R.mipmap.icon_collection_yellow);
                            }
                        });
                    }
                }

                @Override
                public void onFailure() {
                    LoadingDialog.hidden();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    isRequest = false;
                }
            });
        }
    }

    /**
     * 取消收藏
     */
    private void doCollectCancel() {
        // Mirror of doCollect: same guard, and on success sets is_collect to 0 and shows the white
        // icon.
        if (!isRequest) {
            mCommonPresenter.collectCancel(mTrainId, "train", new CommonResponseHandler() {
                @Override
                public void onStart() {
                    LoadingDialog.showLoding(TrainDetailActivity.this);
                    isRequest = true;
                }

                @Override
                public void onSuccess(IMessage msg) {
                    LoadingDialog.hidden();
                    if (msg.code != 0) {
                        ProgressHUD.show(TrainDetailActivity.this, msg.message);
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mDetailBean != null) {
                                    mDetailBean.is_collect = 0;
                                }
                                ProgressHUD.show(TrainDetailActivity.this, "取消收藏成功");
                                mIvCollect.setImageResource(R.mipmap.icon_collection_white);
                            }
                        });
                    }
                }

                @Override
                public void onFailure() {
                    LoadingDialog.hidden();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    isRequest = false;
                }
            });
        }
    }

    private void jumpIdentification() {
        // Only status 0 opens identification; any other status makes the button do nothing.
        if (Global.user.identification_status == 0) {
            Intent intent = new Intent(this, IdentificationActivity.class);
            startActivity(intent);
        }
    }

    private void jumpOrderCommit() {

        if (mDetailBean != null) {
            Intent intent = new Intent(this, OrderPayActivity.class);
            Bundle bundle = new Bundle();
            // The id sent to payment is the detail's string train_id, not the int mTrainId read
            // from the intent.
            bundle.putString("train_id", mDetailBean.train_id);
            bundle.putString("AKEY_TRAIN_TITLE", mDetailBean.title);
            bundle.putString("AKEY_TRAIN_MONEY", mDetailBean.money);
            intent.putExtras(bundle);
            startActivity(intent);
        }

    }

    private ProgressBar mFooterProgressBar;

    /**
     * 监听事件
     */
    private void setListener() {
        //播放进度变化
        mMediaController.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //未获得完整观看权限时,超出免费时长即停止
                if (!isAllowPlayer) {
                    // Uses the player's position, not the seek-bar progress: with free_minute "5"
                    // the limit is 300000 ms, so at 300001 ms the player stops and the controller
                    // is disabled until a payment event enables it again.
                    long currentPosition = mVodPlayer.getCurrentPosition();
                    if (currentPosition > allowPlayerTime) {
                        mVodPlayer.stop();
                        isPlayer = false;
                        mMediaController.setEnabled(false);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpOrderCommit();
            }
        });
        //VIP 认证
        findViewById(R.id.btn_identification_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpIdentification();
            }
        });
        //播放
        mIvPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first tap, or the first after the preview limit stopped the player,
                // starts playback; later taps just show the overlay again.
                if (!isPlayer) {
                    mVodPlayer.start();
                    isPlayer = true;
                    //收起图片
                    mViewLayoutMediaPlayer.setVisibility(View.GONE);
                } else {
                    //展开图片
                    mViewLayoutMediaPlayer.setVisibility(View.VISIBLE);
                }
            }
        });

        //收藏
        findViewById(R.id.layout_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until the detail has loaded, because the collect state comes from it.
                if (mDetailBean != null) {
                    if (mDetailBean.is_collect == 1) {
                        doCollectCancel();
                    } else {
                        doCollect();
                    }
                }
            }
        });
        //返回
        mViewBackLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //----------评论listView----------
        mTvSend.setOnClickListener(new View.OnClickListener() {//提交评论
            @Override
            public void onClick(View v) {
                clickSubmitComment();
            }
        });

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Positions follow mTitles; any other position changes nothing.
                switch (position) {
                    case 0:
                        mViewLayoutIntroduce.setVisibility(View.VISIBLE);
                        mViewLayoutComment.setVisibility(View.GONE);
                        break;
                    case 1:
                        mViewLayoutIntroduce.setVisibility(View.GONE);
                        mViewLayoutComment.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        //刷新
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh during a load is ignored; otherwise page 0 is requested so the
                // response replaces the list.
                if (!mLoading) {
                    mPager = 0;
                    // The spinner is turned on here for refreshes not started by a drag, so the
                    // check below holds and the first page is loaded.
                    if (!mRefreshLayout.isRefreshing()) {
                        mRefreshLayout.setRefreshing(true);
                    }
                    //刷新中则重新加载第一页
                    if (mRefreshLayout.isRefreshing()) {
                        getCommentList();
                    }
                }
            }
        });

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // With 20 items, one header and one footer, itemsLastIndex is 19 and lastIndex is
                // 21; the last page loads when scrolling stops with row 21 (the footer) visible
                // and at least 20 items listed.
                int itemsLastIndex = mListAdapter.getCount() - 1;
                int lastIndex = itemsLastIndex + mListView.getHeaderViewsCount() + mListView.getFooterViewsCount();
                if (!mLoading && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && mVisibleLastIndex == lastIndex && mListAdapter.getCount() >= 20) {
                    //滚动到底部时加载更多
                    getCommentList();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // For example, firstVisibleItem 12 with 10 rows visible gives 21.
                mVisibleLastIndex = firstVisibleItem + visibleItemCount - 1;
            }
        });

    }

    /**
     * Only the "pay_success" status changes anything: it hides the preview hint and buy bar,
     * re-enables the controller, shows the player overlay with the portrait background if it is
     * not shown, and grants full playback.
     */
    private void updatePayStatus(OrderPayEvent event) {
        if (TextUtils.equals("pay_success", event.getStatus())) {
            mTvFreeMinute.setVisibility(View.GONE);
            mViewOrderLayout.setVisibility(View.GONE);
            if (!mMediaController.isEnabled()) {//超出免费时长后会被禁用
                mMediaController.setEnabled(true);
            }
            // isShown is false when the overlay was hidden by tapping play, so that case restores
            // it.
            if (!mViewLayoutMediaPlayer.isShown()) {//如果播放了,再初始化该布局
                mIvPlayerBg.setVisibility(View.VISIBLE);
                mIvPlayerLandBg.setVisibility(View.GONE);
                mViewLayoutMediaPlayer.setVisibility(View.VISIBLE);
            }
            isAllowPlayer = true;
        }
    }

    @Override
    protected void onStart() {
        //恢复暂停前的播放位置
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mHistory > 0) {
                    mVodPlayer.start((int) mHistory);
                    mHistory = -1;
                }
            }
        }, 100);
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pending detail and comment requests are cancelled when the screen is no longer visible.
        mPresenter.cancelRequest();
        mCommonPresenter.cancelRequest();
    }

    @Override
    protected void onPause() {
        if (mVodPlayer != null) {
            // The position is captured first; the stop is posted to the main thread's queue and
            // runs after onPause returns.
            mHistory = mVodPlayer.getCurrentPosition();
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    mVodPlayer.stop();
                }
            });
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The player is released and its reference cleared when the activity is destroyed.
        mVodPlayer.release();
        mVodPlayer = null;
        try {
            mMediaController.finalize();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Matches the register call in onCreate so EventBus no longer holds this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // Portrait shows the back button and the portrait background, landscape hides the back
        // button and uses the landscape background; the backgrounds change only while the player
        // overlay is shown.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mViewBackLeft.setVisibility(View.VISIBLE);
            if (mViewLayoutMediaPlayer.isShown()) {
                mIvPlayerBg.setVisibility(View.VISIBLE);
                mIvPlayerLandBg.setVisibility(View.GONE);
            }
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mViewBackLeft.setVisibility(View.GONE);
            if (mViewLayoutMediaPlayer.isShown()) {
                mIvPlayerBg.setVisibility(View.GONE);
                mIvPlayerLandBg.setVisibility(View.VISIBLE);
            }
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * greenrobot EventBus delivers events to methods with this name on the main thread, so the
     * view changes in updatePayStatus run there.
     */
    public void onEventMainThread(OrderPayEvent event) {
        updatePayStatus(event);
    }

}
