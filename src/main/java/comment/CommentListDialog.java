/*
 * Bottom dialog that shows an article's comments in a paged list with pull-to-refresh and
 * load-more. initView binds the views, and initData reads the article id, attaches the adapter to
 * the shared comments list and loads page 1. initListener wires close, refresh and load-more.
 * Refresh and load-more both go through loadComments, which posts the current page number and then
 * either replaces or extends the list before notifying the adapter and updating the empty view.
 */
package comment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import article.comment.ArticleCommentAdapter;

import app.resource4.LayoutIds;
import res.StyleIds;
import app.resource4.ViewIds;

import com.zensavik.dia.common.base.BaseDialogFragment;
import com.zensavik.dia.common.bean.article.CommentListBean;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.utils.RecyclerViewUtils;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lornerel.platform.yysemptylayout.LorneRelEmptyLayout;

import collection.ParamMap;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 评论列表
 */
public class CommentListDialog extends BaseDialogFragment {
    /**
     * One-based page index: refresh resets it to 1, load-more increments it before the request,
     * and a failed load-more steps it back.
     */
    private int pageNumber = 1;
    private int articleId;
    private ArticleCommentAdapter adapter;
    private ImageButton closeButton;
    private LorneRelEmptyLayout emptyLayout;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Reused across requests; each load rewrites all four keys, so for the same article only the
     * page number changes between calls.
     */
    private final ParamMap<String, Object> params = new ParamMap<>(4);
    /**
     * The adapter is given this same list instance, so changes made here appear after
     * notifyDataSetChanged without handing the adapter a new list.
     */
    private final List<CommentListBean> comments = new ArrayList<>();

    private void loadComments() {
        params.put("articleId", articleId);
        params.put("pageSize", 20);
        params.put("pages", pageNumber);
        params.put("sortType", 1);
        Api.post(HttpUrlList.ARTICLE_COMMENT_LIST_V3650, tag, params, new OnServerCallBack<HttpResult<List<CommentListBean>>, List<CommentListBean>>() {
            @Override
            public void onSuccess(List<CommentListBean> response) {
                // Page 1 replaces the list even when the response is empty, so a refresh that
                // returns nothing leaves the empty view showing.
                if (pageNumber == 1) {
                    comments.clear();
                    if (ListUtil.isNotEmpty(response)) {
                        comments.addAll(response);
                    }

                    refreshLayout.finishRefresh();
                } else {
                    if (ListUtil.isNotEmpty(response)) {
                        comments.addAll(response);
                        refreshLayout.finishLoadMore();
                    } else {
                        // An empty later page marks the end, so the footer stops offering further
                        // loads.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }

                adapter.notifyDataSetChanged();
                updateEmptyState();
            }

            @Override
            public void onFailure(int code, String msg) {
                // Rolling the page back makes the next load-more ask for the same page again; e.g.
                // failing on page 3 leaves pageNumber at 2, so the retry requests 3.
                if (pageNumber != 1) {
                    pageNumber = pageNumber - 1;
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishRefresh();
                }
                // On failure the existing list is kept, and the empty view only reflects whatever
                // was already loaded.
                updateEmptyState();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.dialog_fragment_article_comment_list_v3650;
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        super.initData();
        if (getArguments() != null) {
            articleId = getArguments().getInt("articleId", 0);
        }

        // recyclerView is set in initView, so this relies on initView running first.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ArticleCommentAdapter(context, getChildFragmentManager(), comments);
        recyclerView.setAdapter(adapter);
        RecyclerViewUtils.cancelRecyclerViewItemAnimator(recyclerView);
        refresh();
    }

    /**
     * 初始化视图
     */
    @Override
    protected void initView(View view) {
        super.initView(view);
        closeButton = view.findViewById(ViewIds.ib_article_close);
        refreshLayout = view.findViewById(ViewIds.article_refresh_layout);
        emptyLayout = view.findViewById(ViewIds.yys_article_empty_view);
        recyclerView = view.findViewById(ViewIds.rv_comment_list);
    }

    /**
     * 设置窗口属性
     */
    @Override
    protected void initWindow(Window window) {
        super.initWindow(window);
        WindowManager.LayoutParams params = window.getAttributes();
        //设置对话框背景
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置显示位置
        params.gravity = Gravity.BOTTOM;
        //设置对话框外全透明度
        params.dimAmount = 0.4f;
        //设置宽度
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height follows screen width at a 600:375 ratio; e.g. 1080 px wide gives 1080·600/375 =
        // 1728 px, and multiplying before dividing keeps integer truncation small.
        params.height = context.getResources().getDisplayMetrics().widthPixels * 600 / 375;
        // 设置对话框进出场动画
        params.windowAnimations = StyleIds.BottomDialog_AnimationStyle;
        window.setAttributes(params);

    }

    /**
     * 设置监听
     */
    @Override
    protected void initListener(View view) {
        super.initListener(view);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before loading so that loadComments sends the next page.
                pageNumber = pageNumber + 1;
                loadComments();
            }
        });
    }

    /**
     * 初始化对话框
     *
     * @param articleId 文章id
     * @return {@link CommentListDialog}
     */
    public static CommentListDialog newInstance(int articleId) {
        Bundle args = new Bundle();
        args.putInt("articleId", articleId);
        CommentListDialog fragment = new CommentListDialog();
        fragment.setArguments(args);
        return fragment;
    }

    // 刷新
    private void refresh() {
        // Resetting to page 1 makes the response replace the list instead of extending it.
        pageNumber = 1;
        loadComments();
    }

    //检查空布局
    private void updateEmptyState() {
        boolean isEmpty = ListUtil.isEmpty(comments);
        emptyLayout.showEmptyView(isEmpty);
    }
}
