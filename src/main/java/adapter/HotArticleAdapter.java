package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.article.search.widget.HotArticleItemWidget;
import com.zensavik.dia.common.base.BaseRecyclerAdapter;
import com.zensavik.dia.common.bean.article.ArticleListBean;

import java.util.List;

import app.viewholder.EmptyViewHolder;

/**
 * 本月热门文章，点击一行告知位置。
 */
public class HotArticleAdapter extends BaseRecyclerAdapter<ArticleListBean, EmptyViewHolder> {

    public HotArticleAdapter(Context context, List<ArticleListBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public EmptyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HotArticleItemWidget view = new HotArticleItemWidget(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new EmptyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final EmptyViewHolder holder, int position) {
        ((HotArticleItemWidget) holder.itemView).setData(list.get(position));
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
