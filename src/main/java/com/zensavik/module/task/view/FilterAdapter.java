/*
 * Shows a list of filter options as single-choice chips. A tap clears every option, checks the
 * tapped one, redraws the list and passes the position and item to OnFilterItemClickListener.
 * Checked state lives on each FilterBean, so it persists with the data list passed in.
 */
package com.zensavik.module.task.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.CommonBaseAdapter;
import com.zensavik.module.common.ViewHolder;

import java.util.List;

public class FilterAdapter extends CommonBaseAdapter<FilterBean> {

    private OnFilterItemClickListener mOnFilterItemClickListener;

    public FilterAdapter(Context context, List<FilterBean> datas) {
        super(context, datas);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.list_item_filter);
        TextView mTextView = holder.getView(R.id.tv_filter_item);
        final FilterBean item = list.get(position);
        if (item != null) {
            mTextView.setText(item.getName());
            // Checked items get the pressed background and the main color, and the rest get the
            // normal background and the secondary text color.
            int resId = item.isCheck() ? R.drawable.filter_list_item_press_bg : R.drawable.filter_list_item_normal_bg;
            Drawable drawable = context.getResources().getDrawable(resId);
            mTextView.setBackgroundDrawable(drawable);
            int i = item.isCheck() ? R.color.main_color : R.color.text_second_color;
            mTextView.setTextColor(context.getResources().getColor(i));
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Single choice: every item is cleared before the tapped one is checked, so at
                    // most one item stays checked after the tap.
                    reset();
                    list.get(position).setCheck(true);
                    notifyDataSetChanged();
                    if (mOnFilterItemClickListener != null) {
                        mOnFilterItemClickListener.OnFilterItemClick(v, position, list.get(position));
                    }
                }
            });
        }
        return holder.getConvertView();
    }

    /**
     * Clears all checks without redrawing; callers outside the click path must call
     * notifyDataSetChanged for the change to show.
     */
    public void reset(){
        for(int i=0;i<list.size();i++){
            list.get(i).setCheck(false);
        }
    }

    public void setOnFilterItemClickListener(OnFilterItemClickListener mOnFilterItemClickListener) {
        this.mOnFilterItemClickListener = mOnFilterItemClickListener;
    }

}
