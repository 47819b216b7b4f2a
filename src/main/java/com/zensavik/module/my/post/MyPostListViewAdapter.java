/*
 * Holds the post rows shown by MyPostFragment in an ArrayList and binds each one to a row with its
 * title, source forum, and counts of collects and comments. Rows are reused through a ViewHolder
 * kept in each view's tag. addItems appends and calls notifyDataSetChanged, while clearItems
 * empties the list without notifying.
 */
package com.zensavik.module.my.post;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.forum.common.PostBean;

import java.util.ArrayList;

public class MyPostListViewAdapter extends BaseAdapter {

    private ArrayList<PostBean> mItems = new ArrayList<PostBean>();
    private Context mContext;
    public int mListViewClickIndex = 0;

    public MyPostListViewAdapter(Context context) {
        mContext = context;
    }

    /**
     * Caches the three text views, which are looked up once when a row is inflated.
     */
    public class ViewHolder {
        public TextView title;
        public TextView answer_count;
        public TextView resource;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    public ArrayList<PostBean> getItems() {
        return mItems;
    }

    @Override
    public Object getItem(int position) {
        // Returns null only for an empty list; otherwise the position must be inside the list.
        if (mItems.size() <= 0) {
            return null;
        }
        return mItems.get(position);
    }

    public void clearItems() {
        mItems.clear();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    public void addItems(ArrayList<PostBean> items) {
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // holder is stored in the tag; otherwise the tag's holder is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_my_question,
                    null);
            holder.title = (TextView) convertView.findViewById(R.id.question_title);
            holder.answer_count = (TextView) convertView.findViewById(R.id.answer_count);
            holder.resource = (TextView) convertView.findViewById(R.id.resource);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PostBean question = mItems.get(position);
        holder.title.setText(question.title);
        holder.resource.setText("来源: " + question.forum_title);
        // Builds the count line from collect_count and comment_count, in that order.
        holder.answer_count.setText(question.collect_count + "人收藏," + question.comment_count
                + "人回答");
        return convertView;
    }
}
