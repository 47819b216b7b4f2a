/*
 * A BaseAdapter that shows a growing list of PostBean rows. addItems appends and refreshes the
 * list; clearItems only empties it. getView reuses rows through a ViewHolder stored as the view
 * tag. It binds the title, the content, a round 50x50 avatar, the comment count and a relative
 * time. Under them it fills a strip with one square thumbnail for each image.
 */
package com.zensavik.module.forum.forumDetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.CircleTransformation;
import com.zensavik.module.forum.common.PostBean;
import com.zensavik.module.forum.common.PostImageBean;
import com.zensavik.util.Tool;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;

public class PostListViewAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<PostBean> mItems = new ArrayList<PostBean>();

    public int mListViewClickIndex = 0;

    public PostListViewAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    /**
     * Returns the list itself, so changes made by a caller reach the adapter without a
     * notifyDataSetChanged call.
     */
    public ArrayList<PostBean> getItems() {
        return mItems;
    }

    @Override
    public Object getItem(int position) {
        // Returns null only when the list is empty; otherwise an out-of-range position throws from
        // ArrayList.get.
        return mItems.size() <= 0 ? null : mItems.get(position);
    }

    /**
     * Does not notify the view; a following addItems call, or the caller, must trigger the
     * refresh.
     */
    public void clearItems() {
        mItems.clear();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell items apart.
        return 0;
    }

    public void addItems(ArrayList<PostBean> items) {
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A new row is inflated once and its child views are cached in the tag; recycled rows skip
        // the findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_view_post_list, null);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
            holder.nickname = (TextView) convertView.findViewById(R.id.nickname);
            holder.comment_count = (TextView) convertView.findViewById(R.id.comment_count);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.img_list = (LinearLayout) convertView.findViewById(R.id.img_list);
            holder.img_count = (TextView) convertView.findViewById(R.id.img_count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PostBean item = mItems.get(position);
        holder.title.setText(Tool.stringFilter(item.title));
        // Both branches set visibility because a recycled row may still hold the previous post's
        // state.
        if (item.content.length() == 0) {
            holder.content.setVisibility(View.GONE);
        } else {
            holder.content.setVisibility(View.VISIBLE);
        }
        holder.content.setText(item.content);
        holder.nickname.setText(item.nickname);

        String avatar = Tool.cropImageUrl(50, 50, item.avatar);

        Picasso.with(mContext)
                .load(avatar)
                .placeholder(R.mipmap.icon_avatar)
                .transform(new CircleTransformation())
                .into(holder.avatar);

        holder.comment_count.setText("" + item.comment_count);
        // add_time is multiplied by 1000 into the milliseconds Date expects, so it is read as
        // seconds; the text is computed against the current time.
        holder.time.setText(Tool.compareDate(new Date(), new Date(item.add_time * 1000)));

        int num = item.img_url.size();
        // Reset first so a recycled row does not keep an old image count; it is shown again only
        // for 3 or more images.
        holder.img_count.setVisibility(View.GONE);
        if (num == 0) {
            holder.img_list.setVisibility(View.GONE);
            holder.img_list.removeAllViews();
        } else {
            holder.img_list.setVisibility(View.VISIBLE);
            // Cleared in both branches because a recycled row's strip still holds the previous
            // post's thumbnails.
            holder.img_list.removeAllViews();
            if (num >= 3) {
                holder.img_count.setVisibility(View.VISIBLE);
                holder.img_count.setText("共" + num + "张");
            }
            for (int i = 0; i < num; i++) {
                PostImageBean imageBean = item.img_url.get(i);

                ImageView img = new ImageView(mContext);
                // Each thumbnail's side is a third of the screen width less 50dp. For example, on
                // a 1080-pixel screen where 50dp is 150 pixels, that is (1080 - 150) / 3 = 310.
                int dimen = (Tool.getScreenWidth(mContext) - Tool.dip2px(mContext, 50)) / 3;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dimen, dimen);
                // Every thumbnail except the last gets a 5dp right gap, so the row has no trailing
                // margin.
                if (i != num - 1) {
                    layoutParams.rightMargin = Tool.dip2px(mContext, 5);
                }
                String imgUrl = Tool.cropImageUrl(200, 200, imageBean.img_url);
                Picasso.with(mContext)
                        .load(imgUrl)
                        .placeholder(R.mipmap.placeholder1)
                        .into(img);
                holder.img_list.addView(img, layoutParams);
            }
        }

        return convertView;
    }

    /**
     * Holds one row's child views so getView can rebind a recycled row without looking them up
     * again.
     */
    public class ViewHolder {
        public TextView title;
        public TextView content;
        public ImageView avatar;
        public TextView nickname;
        public TextView comment_count;
        public TextView time;
        public LinearLayout img_list;
        public TextView img_count;
    }

}
