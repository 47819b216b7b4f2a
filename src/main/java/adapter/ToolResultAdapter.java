package adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseRecyclerAdapter;
import com.zensavik.dia.common.bean.tools.ToolsListBean;
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil;

import java.util.List;

/**
 * Tools suggested when a search finds nothing; a tap reports the row's position.
 */
public class ToolResultAdapter extends BaseRecyclerAdapter<ToolsListBean, ToolResultAdapter.ViewHolder> {

    public ToolResultAdapter(Context context, List<ToolsListBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_tool_result, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ToolsListBean bean = list.get(position);
        holder.nameView.setText(TextUtils.isEmpty(bean.toolName) ? bean.title : bean.toolName);
        holder.descView.setText(bean.description);
        ImageLoaderUtil.loadImage(holder.iconView, bean.imgUrl, 0);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemEvent(v, holder.getAdapterPosition(), "");
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView iconView;
        final TextView nameView;
        final TextView descView;

        ViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            nameView = itemView.findViewById(R.id.tv_name);
            descView = itemView.findViewById(R.id.tv_desc);
        }
    }
}
