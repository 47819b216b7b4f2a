/*
 * Adapter for the category column of ForumListActivity. It holds ForumListBean items and draws the
 * row at mListViewClickIndex with a white background and a visible colour strip, and every other
 * row with the bg_color background and a hidden strip. The activity changes the index and calls
 * notifyDataSetChanged to move the highlight.
 */
package com.zensavik.module.forum.forumList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.forum.common.ForumListBean;

import java.util.ArrayList;

public class ForumListViewAdapter extends BaseAdapter {

    private ArrayList<ForumListBean> mItems = new ArrayList<ForumListBean>();
    private Context mContext;
    /**
     * Position of the highlighted row, written by ForumListActivity. The default of 0 highlights
     * the first row.
     */
    public int mListViewClickIndex = 0;


    public ArrayList<ForumListBean> getItems() {
        return mItems;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null when the list is empty. Otherwise an out-of-range position throws from
        // ArrayList.get.
        return mItems.size() <= 0 ? null : mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; callers work with positions only.
        return 0;
    }

    /**
     * Unlike addItems, does not call notifyDataSetChanged.
     */
    public void clearItems() {
        mItems.clear();
    }

    public void addItems(ArrayList<ForumListBean> items) {
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Caches a row's views in the row's tag so recycled rows skip findViewById.
     */
    public class ViewHolder {

        public TextView name;

        public View color_area;
        public RelativeLayout top_layout;
    }

    public ForumListViewAdapter(Context context) {
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no recycled view to reuse; recycled rows get
        // their holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_view_forum_list, null);

            holder.top_layout = (RelativeLayout) convertView.findViewById(R.id.top_layout);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.color_area = convertView.findViewById(R.id.color_area);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ForumListBean item = mItems.get(position);
        // INVISIBLE rather than GONE keeps the strip's space on unselected rows, so names stay
        // aligned across rows.
        if (mListViewClickIndex == position) {
            holder.top_layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.color_area.setVisibility(View.VISIBLE);
        } else {
            holder.top_layout.setBackgroundColor(mContext.getResources().getColor(R.color.bg_color));
            holder.color_area.setVisibility(View.INVISIBLE);
        }

        holder.name.setText(item.name);

        return convertView;
    }
}
