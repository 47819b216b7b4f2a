package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.article.widget.TopicOrSubjectItemWidget;
import com.zensavik.dia.common.base.BaseRecyclerAdapter;
import com.zensavik.dia.common.bean.article.ArticleListBean;

import java.util.List;

import app.viewholder.EmptyViewHolder;

/**
 * 搜索结果的话题（1）或专题（2），标题里的关键字高亮，点击告知位置。
 */
public class ArticleTopicAdapter extends BaseRecyclerAdapter<ArticleListBean, EmptyViewHolder> {
    private int articleType = 1;

    public ArticleTopicAdapter(Context context, List<ArticleListBean> list) {
        super(context, list);
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    @NonNull
    @Override
    public EmptyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TopicOrSubjectItemWidget view = new TopicOrSubjectItemWidget(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new EmptyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final EmptyViewHolder holder, int position) {
        ArticleListBean bean = list.get(position);
        if (bean.key == null) {
            ((TopicOrSubjectItemWidget) holder.itemView).bindItem(bean, articleType);
        } else {
            ((TopicOrSubjectItemWidget) holder.itemView).bindHighlightedItem(bean, articleType);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemEvent(v, holder.getLayoutPosition(), "");
                }
            }
        });
    }
}
