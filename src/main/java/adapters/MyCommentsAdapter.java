package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.R;
import com.zensavik.dia.mycomments.model.IMyCommentList;

import java.util.List;

import app.ui.listener.ItemEventListener;

/**
 * 我的评论列表：中心名、评论内容和时间；点击一行把位置交给监听
 */
public class MyCommentsAdapter extends RecyclerView.Adapter<MyCommentsAdapter.CommentViewHolder> {

    private final LayoutInflater inflater;
    private final List<IMyCommentList> comments;
    private ItemEventListener listener;

    public MyCommentsAdapter(Context context, List<IMyCommentList> comments) {
        this.inflater = LayoutInflater.from(context);
        this.comments = comments;
    }

    public void setOnItemClickListener(ItemEventListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommentViewHolder(inflater.inflate(R.layout.item_my_comments_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        IMyCommentList comment = comments.get(position);
        holder.siteNameView.setText(comment.getSiteName());
        holder.contentView.setText(comment.getCommentDesc());
        holder.timeView.setText(comment.getCommentTime());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemEvent(v, holder.getLayoutPosition(), "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    static class CommentViewHolder extends RecyclerView.ViewHolder {
        private final TextView siteNameView;
        private final TextView contentView;
        private final TextView timeView;

        CommentViewHolder(View itemView) {
            super(itemView);
            siteNameView = itemView.findViewById(R.id.tv_my_comments_site_name);
            contentView = itemView.findViewById(R.id.tv_my_comments_content);
            timeView = itemView.findViewById(R.id.tv_my_comments_time);
        }
    }
}
