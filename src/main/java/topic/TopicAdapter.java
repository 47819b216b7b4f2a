package topic;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.article.widget.TopicOrSubjectItemWidget;
import com.zensavik.dia.common.base.BaseRecyclerAdapter;
import com.zensavik.dia.common.bean.article.ArticleListBean;

import java.util.List;

import app.viewholder.TopicOrSubjectViewHolder;

/**
 * 文章首页的热门话题（type 1）或精选专题（type 2）列表。
 */
public class TopicAdapter extends BaseRecyclerAdapter<ArticleListBean, TopicOrSubjectViewHolder> {
    private int type = 1;

    public TopicAdapter(Context context, List<ArticleListBean> list) {
        super(context, list);
    }

    public void setType(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    public TopicOrSubjectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TopicOrSubjectItemWidget view = new TopicOrSubjectItemWidget(context);
        view.setArticleBg(false);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new TopicOrSubjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TopicOrSubjectViewHolder holder, int position) {
        holder.setPageType("md_article_list");
        holder.bindData(list.get(position), type);
    }
}
