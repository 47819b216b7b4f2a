/*
 * Backs the comment rows of the article detail list with an in-memory list of CommentBean items.
 * Pages of comments are appended at the end through addItems, and a newly posted comment goes to
 * the top through addItem; both refresh the list. getView reuses row views through ViewHolder and
 * fills in each comment's badge, avatar, nickname, time and text.
 */
package com.zensavik.module.articleDetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zensavik.dia.R;
import com.zensavik.module.common.CircleTransformation;
import com.zensavik.module.common.CommentBean;
import com.zensavik.module.common.ViewHolder;
import com.zensavik.util.Tool;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;

public class CommentListViewAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<CommentBean> mItems = new ArrayList<>();

    public CommentListViewAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    public ArrayList<CommentBean> getItems() {
        return mItems;
    }

    @Override
    public Object getItem(int position) {
        // Returns null only when the list is empty; any other out-of-range position throws from
        // ArrayList.get.
        return mItems.size() <= 0 ? null : mItems.get(position);
    }

    public void clearItems() {
        mItems.clear();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    public void addItems(ArrayList<CommentBean> items) {
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public void addItem(CommentBean item) {
        mItems.add(0, item);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.list_view_comment);
        ImageView img_vip = (ImageView) holder.getView(R.id.img_vip);
        CommentBean item = mItems.get(position);
        if (item != null) {
            // The badge visibility is set on both branches, so a recycled row never keeps the
            // previous item's setting.
            if (item.identification_status == 2) {
                img_vip.setVisibility(View.VISIBLE);
            } else {
                img_vip.setVisibility(View.GONE);
            }
            // Rows are recycled, so when the avatar is empty, any pending Picasso load into this
            // view is cancelled and the image is cleared. Otherwise the previous comment's picture
            // could remain.
            if (!TextUtils.isEmpty(item.avatar)) {
                String avatar = Tool.cropImageUrl(150, 150, item.avatar);
                Picasso.with(mContext).load(avatar).transform(new CircleTransformation()).into((ImageView) holder.getView(R.id.avatar));
            } else {
                ImageView avatarView = (ImageView) holder.getView(R.id.avatar);
                Picasso.with(mContext).cancelRequest(avatarView);
                avatarView.setImageDrawable(null);
            }
            holder.setTextForTextView(R.id.nickname, item.nickname);
            // add_time is scaled from seconds to milliseconds using a long literal; for example,
            // 1500000000 becomes 1500000000000.
            holder.setTextForTextView(R.id.add_time, Tool.compareDate(new Date(), new Date(item.add_time * 1000L), "yyyy-MM-dd HH:mm"));
            holder.setTextForTextView(R.id.content, item.content);
        }
        return holder.getConvertView();
    }
}
