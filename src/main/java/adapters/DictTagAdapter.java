package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.bean.DictGeneralBean;

import java.util.List;

import app.ui.listener.ItemEventListener;

/**
 * 评价标签：每个字典项一个可选标签，选中状态取自 isSelected；点击把位置交给监听
 */
public class DictTagAdapter extends RecyclerView.Adapter<DictTagAdapter.TagViewHolder> {

    private final LayoutInflater inflater;
    private final List<DictGeneralBean> tags;
    private ItemEventListener listener;

    public DictTagAdapter(Context context, List<DictGeneralBean> tags) {
        this.inflater = LayoutInflater.from(context);
        this.tags = tags;
    }

    public void setOnItemClickListener(ItemEventListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagViewHolder((TextView) inflater.inflate(R.layout.item_my_comments_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
        DictGeneralBean tag = tags.get(position);
        holder.tagView.setText(tag.name);
        holder.tagView.setSelected(tag.isSelected);
        holder.tagView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemEvent(v, holder.getLayoutPosition(), tag.code);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    static class TagViewHolder extends RecyclerView.ViewHolder {
        private final TextView tagView;

        TagViewHolder(TextView itemView) {
            super(itemView);
            tagView = itemView;
        }
    }
}
