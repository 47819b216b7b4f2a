/*
 * Binds tool entries to grid cells, drawing each entry's title and icon, a badge on the first
 * cell, and a lock icon on entries whose lock flag is set. updateData changes the lock flags in
 * place on the shared list and then asks the grid to redraw.
 */
package com.zensavik.module.tool;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zensavik.dia.R;
import com.zensavik.module.common.CommonBaseAdapter;
import com.zensavik.module.common.ViewHolder;

import java.util.List;

public class ToolAdapter extends CommonBaseAdapter<ToolBean>{

    public ToolAdapter(Context context, List<ToolBean> datas) {
        super(context, datas);
    }

    /**
     * The indices 1, size-2 and size-1 are fixed. With the fragment's ten entries they are 1, 8
     * and 9, the same entries created with the lock flag, so reordering that list means changing
     * these indices too.
     */
    public void updateData(boolean isLock){
        if (list.size() > 0) {
            list.get(1).setIsLock(isLock);
            list.get(list.size() - 2).setIsLock(isLock);
            list.get(list.size() - 1).setIsLock(isLock);
            notifyDataSetChanged();
        }
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.grid_list_item_tab_fragment_tool);
        ImageView lockImageView = holder.getView(R.id.iv_tool_lock);
        ImageView hotView = holder.getView(R.id.iv_tool_is_hot);
        ToolBean bean = list.get(position);
        holder.setTextForTextView(R.id.tv_tool_text, bean.getTitle());
        holder.setImageForImageView(R.id.iv_tool_icon, context.getResources().getDrawable(bean.getIconResId()));
        // The badge depends on position, not on the bean, so it marks whichever entry comes first.
        if (position == 0) {
            hotView.setVisibility(View.VISIBLE);
        } else {
            hotView.setVisibility(View.GONE);
        }
        if (bean.isLock()) {
            lockImageView.setVisibility(View.VISIBLE);
        } else {
            lockImageView.setVisibility(View.GONE);
        }
        return holder.getConvertView();
    }
}
