package adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.article.widget.ArticlePostItemWidget;
import com.zensavik.dia.common.base.BaseRecyclerAdapter;
import com.zensavik.dia.common.bean.article.ArticleListBean;

import java.util.List;

import app.article.holder.ArticlePostHolder;

/**
 * 帖子列表（搜索结果、圈子），一行一张帖子卡片，点击打开帖子详情。
 */
public class ArticleListAdapter extends BaseRecyclerAdapter<ArticleListBean, ArticlePostHolder> {
    private String pageType = "inner_router_article_search_result";

    public ArticleListAdapter(Context context, List<ArticleListBean> list) {
        super(context, list);
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    @NonNull
    @Override
    public ArticlePostHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ArticlePostItemWidget card = new ArticlePostItemWidget(context);
        card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ArticlePostHolder(card);
    }

    @Override
    public void onBindViewHolder(@NonNull ArticlePostHolder holder, int position) {
        holder.setPageType(pageType);
        holder.bind(list.get(position));
    }
}
