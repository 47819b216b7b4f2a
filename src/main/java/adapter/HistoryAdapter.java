package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.article.search.widget.ArticleSearchHistoryItemWidget;
import com.zensavik.dia.common.base.BaseRecyclerAdapter;

import java.util.List;

import app.viewholder.EmptyViewHolder;

/**
 * 搜索历史：点击一行告知位置，点击删除图标告知 "delete"。
 */
public class HistoryAdapter extends BaseRecyclerAdapter<String, EmptyViewHolder> {

    public HistoryAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public EmptyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ArticleSearchHistoryItemWidget view = new ArticleSearchHistoryItemWidget(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new EmptyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final EmptyViewHolder holder, int position) {
        ArticleSearchHistoryItemWidget view = (ArticleSearchHistoryItemWidget) holder.itemView;
        view.setHistory(list.get(position));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemEvent(v, holder.getLayoutPosition(), "");
                }
            }
        });
        view.getIvDelete().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemEvent(v, holder.getLayoutPosition(), "delete");
                }
            }
        });
    }
}
