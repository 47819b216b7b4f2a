/*
 * Shows the articles of one category: the category object comes from the launching intent and
 * fills a title bar, a header image and an expandable description. Pages of articles are then
 * fetched through ArticlePresenter and appended to ArticleCategoryListAdapter. mPager and mLoading
 * are shared by the request callbacks, pull-to-refresh and the scroll listener. A refresh resets
 * mPager to 0 so that the next successful page replaces the list, and stopping the scroll at the
 * bottom row requests the next page. Tapping a row opens ArticleDetailActivity, and onStop cancels
 * any pending request.
 */
package com.zensavik.module.articleColumn;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.article.ArticlePresenter;
import com.zensavik.module.articleDetail.ArticleDetailActivity;
import com.zensavik.module.articleList.ArticleBean;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.ResponseCallBack;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.zensavik.view.ExpandableTextView;
import com.zensavik.view.HeadView;
import com.zensavik.view.refresh.PullRefreshLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ArticleCategoryActivity extends BaseSwipeBackActivity {
    /**
     * 专栏头图
     */
    private ImageView mHeadImageView;
    /**
     * 整个布局中的二级标题
     */
    private HeadView mHeadView;

    /**
     * White back arrow inside the list header; onScroll shows either this arrow or mHeadView,
     * never both.
     */
    private ImageView icon_arrow_white_left;

    private ArticlePresenter mArticlePresenter;

    private PullRefreshLayout mRefreshLayout;
    private ListView mListView;
    private ArticleCategoryListAdapter mListAdapter;
    /**
     * listView底部标志
     */
    private RelativeLayout mFooterView;

    private View mLayoutProgressBar;


    /**
     * Index of the next page to request; 0 makes a successful response replace the list instead of
     * appending, and each successful page increments it.
     */
    private int mPager = 0;
    /**
     * True from a request's onStart until its onFinish; refresh and scroll check it so a second
     * request is not sent while one is running.
     */
    private boolean mLoading = false;

    /**
     * List position (headers included) of the last visible row, written by onScroll and compared
     * in onScrollStateChanged.
     */
    private int mVisibleLastIndex = 0;

    /**
     * 哪一个文章专栏页的
     */
    private ArticleCategoryBean mCategoryBean;

    /**
     * 需要展开的语句
     */
    private ExpandableTextView mListHeadExpandableTextView;

    /**
     * 展开按钮
     */
    private TextView mTvExpand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before setViewData and request because both use the views it finds;
        // setViewData must precede request, which needs mCategoryBean.
        setContentView(R.layout.activity_article_column);
        mArticlePresenter = new ArticlePresenter(this);
        initView();
        setViewData();
        request();
        setListener();
    }

    private void initView() {
        //总体二级标题
        mHeadView = ((HeadView) findViewById(R.id.hv_head));
        //可下拉刷新的Layout
        mRefreshLayout = (PullRefreshLayout) findViewById(R.id.swipe_refresh);
        //加载框
        mLayoutProgressBar = findViewById(R.id.progress_bar_layout);
        //总体布局
        mListView = (ListView) findViewById(R.id.lv_list);
        // 头部view
        View listHeadView = LayoutInflater.from(this).inflate(R.layout.list_article_column_head, null);
        //放置背景图片的ImageView
        mHeadImageView = ((ImageView) listHeadView.findViewById(R.id.iv_head_image));
        //放置白色返回箭头
        icon_arrow_white_left = (ImageView)listHeadView.findViewById(R.id.icon_arrow_white_left);

        //放解析全部内容的listView的头部view
        mListHeadExpandableTextView = (ExpandableTextView) LayoutInflater.from(this).inflate(R.layout.list_article_column_head2, null);
        mTvExpand = ((TextView) mListHeadExpandableTextView.findViewById(R.id.tv_expend));

        //整体添加了两个头部view
        mListView.addHeaderView(listHeadView);
        // With two headers, adapter row 0 sits at list position 2; the scroll check adds
        // getHeaderViewsCount for this reason.
        mListView.addHeaderView(mListHeadExpandableTextView);

        //底部加载更多的footerView，默认隐藏
        mFooterView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.list_view_footer, mListView, false);
        // The footer stays hidden until a full page arrives, signalling that more may follow.
        mFooterView.setVisibility(View.GONE);
        mListView.addFooterView(mFooterView);

        mListAdapter = new ArticleCategoryListAdapter(this);
        mListView.setAdapter(mListAdapter);
    }

    private void setViewData() {
        // If the extra is missing, mCategoryBean stays null, so no title or image is set and
        // request sends nothing.
        mCategoryBean = (ArticleCategoryBean)getIntent().getSerializableExtra("AKEY_ARTICLE_CATEGORY_OBEJECT");
        if (mCategoryBean != null){
            //设置专栏名字
            mHeadView.setTitle(mCategoryBean.name);
            //设置专栏解析
            mListHeadExpandableTextView.setText(mCategoryBean.category_desc);
            //依据宽/ 高度为宽的5/12来设置ImageView图片部分的height
            mHeadImageView.getLayoutParams().height = Tool.getScreenWidth(this)*5 / 12;
            //如果图片存在
            if (!TextUtils.isEmpty(mCategoryBean.img_url)){
                Picasso.with(this).load(mCategoryBean.img_url).placeholder(R.mipmap.placeholder3)
                        .into(mHeadImageView);
            }else{
                mHeadImageView.setImageResource(R.mipmap.placeholder3);
            }
        }

    }

    private void request() {
        //请求当前页的专栏文章列表
        if (mCategoryBean != null) {
            // Sends the current mPager; only a success with code 0 advances it, so a failed page
            // is retried with the same index.
            mArticlePresenter.getArticleCategoryList(mPager, mCategoryBean.category_id, new ResponseCallBack<ArrayList<ArticleBean>>() {

                @Override
                public void onStart() {
                    super.onStart();
                    // Footer switches to spinner mode and its text is cleared for the duration of
                    // the load.
                    mLoading = true;
                    // footerView在上拉的时候就会显示一个progressBar
                    mFooterView.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
                    TextView descTextView = (TextView) mFooterView.findViewById(R.id.desc);
                    descTextView.setVisibility(View.GONE);
                    descTextView.setText("");
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // Clears the in-flight flag so refresh and scroll may request again, then
                    // stops the pull-to-refresh indicator.
                    mLoading = false;
                    //下拉刷新如果处于刷新状态，则取消刷新状态
                    if (mRefreshLayout.isRefreshing()){
                        mRefreshLayout.setRefreshing(false);
                    }
                }

                @Override
                public void onDataSuccess(int code, String message, ArrayList<ArticleBean> data) {
                    super.onDataSuccess(code, message, data);
                    //数据失败
                    if (code != 0) {
                        // A non-zero code only shows the message; list, page index and footer are
                        // left as they were.
                        ProgressHUD.show(ArticleCategoryActivity.this,message);
                    } else {
                        //隐藏加载框
                        mLayoutProgressBar.setVisibility(View.GONE);
                        //如果是刷新的话
                        if (mPager == 0) {
                            mListAdapter.clearData();
                        }
                        //更新数据
                        mListAdapter.updateData(data);
                        mPager++;
                        // A page shorter than 20 is taken as the last one, e.g. 7 rows hides the
                        // footer while 20 rows shows it for more loading.
                        if (data.size() < 20) {
                            mFooterView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                            mFooterView.setVisibility(View.GONE);
                        } else {
                            mFooterView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }

    public void jump(int articleId) {
        // Opens the detail screen with the article id under the key "article_id".
        Intent intent = new Intent(this,ArticleDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("article_id",articleId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void setListener() {
        //如果点击了指示左边图标
        icon_arrow_white_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接finish当前的Activity
                finish();
            }
        });

        //下拉刷新：未在加载时从第一页重新请求
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ignored while a request runs; otherwise mPager goes back to 0 so the response
                // clears the list.
                if (!mLoading) {
                    mPager = 0;
                    // The indicator is turned on if the gesture did not already do so, and the
                    // request is sent only while it is on.
                    if (!mRefreshLayout.isRefreshing()) {
                        mRefreshLayout.setRefreshing(true);
                    }
                    if (mRefreshLayout.isRefreshing()) {
                        request();
                    }
                }
            }
        });

        //添加监听，如果listView到点底部可以继续请求
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                //得到最后一篇文章的索引
                int itemsLastIndex = mListAdapter.getCount() - 1;
                //得到头部Header的数量
                int headViewCount = mListView.getHeaderViewsCount();
                //得到底部footerView的数量
                int footerViewCount = mListView.getFooterViewsCount();
                // Position of the footer row, e.g. 20 articles, 2 headers and 1 footer give 19 + 2
                // + 1 = 22.
                int lastIndex = itemsLastIndex + headViewCount + footerViewCount;
                //当滑动停止并且是在最底端的话
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && mVisibleLastIndex == lastIndex && !mLoading) {
                    request();
                }
            }

            /**
             * 滑动监听的函数
             */
            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //最后一个可见项的位置
                mVisibleLastIndex = firstVisibleItem + visibleItemCount - 1;
                //展开文本头部view当前的顶部位置
                final int borderValue = mListHeadExpandableTextView.getTop();
                //头部图片仍可见时显示白色返回箭头，否则显示标题栏
                if (borderValue > 0) {
                    mHeadView.setVisibility(View.GONE);
                    icon_arrow_white_left.setVisibility(View.VISIBLE);
                } else {
                    mHeadView.setVisibility(View.VISIBLE);
                    icon_arrow_white_left.setVisibility(View.GONE);
                }
            }
        });

        //对于每一项item的监听可以点击进入详情
        mListAdapter.setOnItemListener(new ArticleCategoryListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ArticleBean item) {
                // A null item gives nothing to open, so the click is ignored.
                if (item != null) {
                    jump(item.article_id);
                }
            }
        });

        //对其设置对语句的展开监听功能
        mListHeadExpandableTextView.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                //依据boolean值设置按钮词条
                if (isExpanded) {
                    mTvExpand.setText("收起");
                } else {
                    mTvExpand.setText("更多");
                }
                // Up arrow when expanded and down arrow when collapsed, drawn to the left of the
                // button text.
                Drawable drawable = isExpanded ? getResources().getDrawable(R.mipmap.icon_arraw_up) : getResources().getDrawable(R.mipmap.icon_arraw_down);
                mTvExpand.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Any pending request is cancelled and the flag reset, so refresh and scroll can start
        // fresh when the screen returns.
        mArticlePresenter.cancelRequest();
        mLoading = false;
    }
}
