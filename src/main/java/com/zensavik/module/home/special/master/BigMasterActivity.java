/*
 * Shows one user's profile page: loadMain fetches the profile with getMaster, fills the header and
 * list, and loadList pages in further questions with getQuestionList. A new page is requested on
 * pull-to-refresh or when scrolling stops at the list's last row. mPage and mLoading are shared by
 * the paging callbacks, refresh and scroll handlers to pick the page and block overlapping
 * requests. Tapping a row opens a text or voice detail screen depending on the post.
 */
package com.zensavik.module.home.special.master;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CircleTransformation;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.forum.forumDetail.question.AskQuestionActivity;
import com.zensavik.module.forum.forumDetail.question.QuestionDetailActivity;
import com.zensavik.module.home.HomePresenter;
import com.zensavik.module.home.special.master.premaster.PreMasterActivity;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.view.refresh.PullRefreshLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class BigMasterActivity extends BaseSwipeBackActivity implements PullRefreshLayout.OnRefreshListener, AbsListView
        .OnScrollListener {
    /**
     * Zero-based page index for getQuestionList; set back to 0 by onRefresh and raised by one only
     * after a successful non-empty page.
     */
    private int mPage = 0;
    /**
     * Both ids default to -1 when the launching intent lacks the extra, and are passed on
     * unchecked.
     */
    private int mUserId;
    private int mForumId;

    private RelativeLayout mMoreDes;
    private TextView mDescripe;
    private TextView mDescripeDetail;
    private ImageView mArrowDown;
    private ImageView mArrowUp;

    /**
     * True while the full description and up arrow are shown, false while the short description
     * and down arrow are shown.
     */
    private boolean mIsArrowDown;
    private RelativeLayout mAskQuestionLayout;
    private ListView mListView;
    private RelativeLayout mFooterView;
    private MasterQuestionAdapter mAdapter;
    private HomePresenter mMasterMainPresenter;
    private PullRefreshLayout mSwipeLayout;

    /**
     * Adapter position of the last visible row, counting header and footer positions; written by
     * onScroll and read by onScrollStateChanged.
     */
    private int mLastVisibleItem = 0;
    /**
     * True from a loadList request's onStart until its onFinish; loadMain does not set it.
     */
    private boolean mLoading;
    private MasterDetailBean mMainBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_master);
        // setContentView must run first so initView's findViewById calls find the views, and the
        // ids must be read before loadMain uses mUserId.
        mUserId = getIntent().getIntExtra("user_id", -1);
        mForumId = getIntent().getIntExtra("forum_id", -1);
        initView();
        initEvents();
        loadMain();
    }

    private void initView() {
        TextView titleView = (TextView) findViewById(R.id.title_bar_title);
        titleView.setText("大咖来了");
        mMoreDes = (RelativeLayout) findViewById(R.id.more_layout);
        mDescripe = (TextView) findViewById(R.id.description);
        mDescripeDetail = (TextView) findViewById(R.id.description_detail);
        mArrowDown = (ImageView) findViewById(R.id.arrow_down);
        mArrowUp = (ImageView) findViewById(R.id.arrow_up);
        mAskQuestionLayout = (RelativeLayout) findViewById(R.id.ask_question_layout);
        mListView = (ListView) findViewById(R.id.list_view);
        mAdapter = new MasterQuestionAdapter(this);
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(this);
        mMasterMainPresenter = new HomePresenter(this);
        mSwipeLayout = (PullRefreshLayout) findViewById(R.id.refresh_layout);
        mSwipeLayout.setOnRefreshListener(this);
        // The footer starts hidden and is added as a non-selectable row; it still counts in
        // getFooterViewsCount, which the bottom-of-list check relies on.
        mFooterView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.list_view_footer, null);
        mFooterView.setVisibility(View.GONE);
        mListView.addFooterView(mFooterView, null, false);
    }

    private void initEvents() {
        mMoreDes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click flips between the two states, swapping which text and which arrow is
                // visible.
                if (false == mIsArrowDown) {
                    mDescripe.setVisibility(View.GONE);
                    mDescripeDetail.setVisibility(View.VISIBLE);
                    mArrowDown.setVisibility(View.GONE);
                    mArrowUp.setVisibility(View.VISIBLE);
                    mIsArrowDown = true;
                } else {
                    mDescripe.setVisibility(View.VISIBLE);
                    mDescripeDetail.setVisibility(View.GONE);
                    mArrowDown.setVisibility(View.VISIBLE);
                    mArrowUp.setVisibility(View.GONE);
                    mIsArrowDown = false;
                }
            }
        });

        mAskQuestionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BigMasterActivity.this, AskQuestionActivity.class);
                // Ids are sent as strings by concatenating with an empty string, so a missing
                // forum id arrives as "-1".
                intent.putExtra("forumId", "" + mForumId);
                startActivity(intent);
            }
        });


        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MasterDetailBean.PostsEntity bean = mAdapter.getItem(position);
                int post_id = bean.post_id;
                // Only a post with no audio url and a master_mode other than 1 opens the text
                // detail; for example an empty audio_url with master_mode 1 still opens the voice
                // screen.
                if (TextUtils.isEmpty(bean.audio_url) && bean.master_mode != 1) {
                    // 无录音
                    Intent intent = new Intent(BigMasterActivity.this, QuestionDetailActivity.class);
                    intent.putExtra("forumId", "" + mForumId);
                    intent.putExtra("post_id", "" + post_id);
                    startActivity(intent);
                } else {
                    // 有语音

                    Intent intent = new Intent(BigMasterActivity.this, MasterVoiceDetailActivity.class);
                    intent.putExtra("forumId", "" + mForumId);
                    intent.putExtra("post_id", "" + post_id);
                    startActivity(intent);

                }
            }
        });

    }

    /**
     * Takes a View so its signature fits a layout onClick attribute; it starts the other screen
     * with no extras.
     */
    public void jumpPreBigPeople(View view) {
        Intent intent = new Intent(this, PreMasterActivity.class);
        startActivity(intent);
    }

    /**
     * On a success callback with a non-zero code it shows the message and leaves the list as it
     * was; otherwise it fills the header and replaces every list item with bean.posts. mPage is
     * left at 0, so the next loadList asks for page 0 and, because page 0 clears the adapter,
     * replaces these posts.
     */
    public void loadMain() {
        mMasterMainPresenter.getMaster(mUserId, new CommonResponseHandler() {
            @Override
            public void onStart() {
                LoadingDialog.showLoding(BigMasterActivity.this);
            }


            @Override
            public void onMasterMainSuccess(MasterDetailBean bean, IMessage msg) {
                LoadingDialog.hidden();
                if (msg.code != 0) {
                    ProgressHUD.show(BigMasterActivity.this, msg.message);
                    return;
                }
                mMainBean = bean;
                setMasterMain(bean);
                mAdapter.clearItems();
                mAdapter.addItems(bean.posts);
            }



            @Override
            public void onFailure() {
                // Failure only closes the loading dialog; no message is shown.
                LoadingDialog.hidden();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Views are looked up on each call; the avatar is loaded with Picasso and cropped by
     * CircleTransformation.
     */
    private void setMasterMain(MasterDetailBean bean) {
        TextView name = (TextView) findViewById(R.id.name);
        TextView title = (TextView) findViewById(R.id.tv_profession);
        ImageView avatar = (ImageView) findViewById(R.id.avater);
        name.setText(bean.real_name);
        title.setText(bean.master_title);
        mDescripe.setText(bean.master_desc);
        mDescripeDetail.setText(bean.master_desc);
        Picasso.with(this).load(bean.avatar).transform(new CircleTransformation()).into(avatar);
    }


    /**
     * Requests page mPage; onStart and onFinish bracket the request and set and clear mLoading,
     * and the success callback appends rows and advances mPage.
     */
    public void loadList() {
        mMasterMainPresenter.getQuestionList(
                mPage,
                mForumId,
                mUserId, new CommonResponseHandler() {


                    @Override
                    public void onStart() {
                        // The footer's text is cleared here, so a later full page that makes it
                        // visible shows it empty.
                        mLoading = true;
                        mFooterView.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
                        TextView descTextView = (TextView) mFooterView.findViewById(R.id.desc);
                        descTextView.setVisibility(View.GONE);
                        descTextView.setText("");
                    }

                    @Override
                    public void onFinish() {
                        // Stops the pull-to-refresh indicator whichever way the request ended.
                        mLoading = false;
                        if (mSwipeLayout.isRefreshing()) {
                            mSwipeLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onFailure() {
                        // Hides only the spinner; mPage is unchanged, so the same page is
                        // requested next time.
                        mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                        ProgressHUD.show(BigMasterActivity.this, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onMasterMainQuestionSuccess(ArrayList<MasterDetailBean.PostsEntity> list, IMessage msg) {
                        if (msg.code != 0) {
                            ProgressHUD.show(BigMasterActivity.this, msg.message);
                        } else {
                            // An empty page shows the end text but does not raise mPage, so the
                            // next scroll to the bottom asks for the same page again.
                            if (list.size() == 0) {
                                mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                                TextView descTextView = (TextView) mFooterView.findViewById(R.id.desc);
                                descTextView.setVisibility(View.VISIBLE);
                                descTextView.setText("没有更多数据...");
                            } else {
                                // On page 0 the adapter is cleared first so a refresh replaces
                                // rather than duplicates rows. A short page means no more data: 12
                                // items shows the end text, while exactly 20 shows the footer with
                                // its text cleared in onStart.
                                if (mPage == 0) {
                                    mAdapter.clearItems();
                                    if (list.size() < 20) {
                                        mFooterView.setVisibility(View.VISIBLE);
                                        mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                                        TextView descTextView = (TextView) mFooterView.findViewById(R.id.desc);
                                        descTextView.setVisibility(View.VISIBLE);
                                        descTextView.setText("没有更多数据...");
                                    } else {
                                        mFooterView.setVisibility(View.VISIBLE);
                                        mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                                        mFooterView.findViewById(R.id.desc).setVisibility(View.VISIBLE);
                                    }
                                }
                                mAdapter.addItems(list);
                                // Advanced only after the items are added, so the next request
                                // asks for the following page.
                                mPage++;
                            }
                        }
                    }


                });
    }

    @Override
    public void onRefresh() {
        // Ignored while a request is running; otherwise paging restarts at 0 and the indicator is
        // turned on before loading.
        if (!mLoading) {
            mPage = 0;
            if (!mSwipeLayout.isRefreshing()) {
                mSwipeLayout.setRefreshing(true);
            }
            // loadList runs only once the indicator is on; onFinish turns it off.
            if (mSwipeLayout.isRefreshing()) {
                loadList();
            }
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        //计算滑动的最大下标
        int maxItemIndex =
                (mAdapter.getCount() - 1)
                        + mListView.getFooterViewsCount()
                        + mListView.getHeaderViewsCount();

        // 在滚动到底部后执行
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && mLastVisibleItem == maxItemIndex && !mLoading) {
            // Fires only when scrolling has stopped, the last row is visible and no request is
            // running.
            loadList();
        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: first visible 15 and 6 visible rows give 20.
        mLastVisibleItem = firstVisibleItem + visibleItemCount - 1;
    }


    /**
     * Its View parameter fits a layout onClick attribute; it closes the screen.
     */
    public void clickFinish(View view) {
        super.finish();
    }
}
