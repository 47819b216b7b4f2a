/*
 * Binds discussion entries to list rows: each row shows the poster, content, floor number and
 * relative time, plus a stack of replies rebuilt on every bind. Entries arrive through addItems
 * and replies through addReplyItem, and both redraw the list. A row's reply button passes its
 * position to SpecialDiscussFragment.showComment and stores the entry with Hawk under
 * discuss_reply_bean.
 */
package com.zensavik.module.home.special;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.CircleTransformation;
import com.zensavik.module.forum.forumDetail.discuss.DiscussBean;
import com.zensavik.module.forum.forumDetail.discuss.DiscussCommentBean;
import com.zensavik.util.Tool;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;

public class SpecialDiscussAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Rows in display order; any position passed to addReplyItem or captured by a reply button
     * indexes into this list.
     */
    private ArrayList<DiscussBean> mList = new ArrayList<>();
    private SpecialDiscussFragment mDiscussFragment;

    public SpecialDiscussAdapter(Context context, SpecialDiscussFragment fragment) {
        mContext = context;
        mDiscussFragment = fragment;
    }

    public void addItems(ArrayList<DiscussBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void addReplyItem(DiscussCommentBean discussCommentBean, int position) {
        // position must name a current row; the reply goes to the front of that entry's comments,
        // then the list redraws.
        DiscussBean bean = mList.get(position);
        bean.comments.add(0, discussCommentBean);
        notifyDataSetChanged();
    }

    // 记得配合adapter.notifyDataSetInvalidated();使用
    public void clearItems() {
        mList.clear();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public DiscussBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the row positions, so they shift whenever items are cleared and added again.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A fresh row looks up its children once and keeps them in its tag; a recycled row takes
        // them from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with no parent, so the layout parameters on the item's XML root are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_discuss, null);
            holder.nickname = (TextView) convertView.findViewById(R.id.nickname);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.add_time = (TextView) convertView.findViewById(R.id.add_time);
            holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
            holder.floor = (TextView) convertView.findViewById(R.id.floor);

            holder.parent_area = (RelativeLayout) convertView.findViewById(R.id.parent_area);
            holder.comment_area = (LinearLayout) convertView.findViewById(R.id.comment_area);
            holder.parent_nickname = (TextView) convertView.findViewById(R.id.parent_nickname);
            holder.parent_floor = (TextView) convertView.findViewById(R.id.parent_floor);
            holder.parent_comment = (TextView) convertView.findViewById(R.id.parent_comment);
            holder.parent_add_time = (TextView) convertView.findViewById(R.id.parent_add_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

            // 防止view动态变化时，位置出现混乱，在所有子view绑定数据时都记得清空对应的view
            holder.comment_area.removeAllViews();
        }
        final DiscussBean bean = mList.get(position);
        holder.nickname.setText(bean.nickname);
        holder.content.setText(bean.content);
        // Floors count from 1: position 0 shows 1F and position 4 shows 5F.
        holder.floor.setText(position + 1 + "F");
        Picasso.with(mContext).load(bean.avatar).resize(40, 40).transform(new CircleTransformation()).centerCrop().into(holder.avatar);
        // add_time is in seconds. The long literal makes the product long, so 1,700,000,000
        // becomes 1,700,000,000,000 ms instead of wrapping; an int product would overflow above
        // about 2,147,483 seconds.
        holder.add_time.setText(Tool.compareDate(new Date(), new Date(bean.add_time * 1000L)));
        // Replies fill comment_area under the entry, newest first as addReplyItem keeps them. Their
        // floors count from 1 within the entry.
        for (int i = 0; i < bean.comments.size(); i++) {
            DiscussCommentBean commentBean = bean.comments.get(i);
            View replyItem = LayoutInflater.from(mContext).inflate(R.layout.list_view_post_comment_reply, null);
            ((TextView) replyItem.findViewById(R.id.nickname)).setText(commentBean.nickname);
            ((TextView) replyItem.findViewById(R.id.floor)).setText(i + 1 + "F");
            ((TextView) replyItem.findViewById(R.id.time)).setText(Tool.compareDate(new Date(), new Date(commentBean.add_time * 1000L)));
            ((TextView) replyItem.findViewById(R.id.content)).setText(commentBean.content);
            holder.comment_area.addView(replyItem);
        }
        // The reply view is looked up again on each bind and given a new listener, so the captured
        // position and bean always match the row currently shown.
        TextView tvReply =(TextView) convertView.findViewById(R.id.discuss_reply);
        tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position goes to the fragment first, then the entry itself is stored in
                // Hawk.
                mDiscussFragment.showComment(position);
                Hawk.put("discuss_reply_bean", bean);
            }
        });
        return convertView;
    }

    /**
     * One holder per inflated row, kept in that row's tag.
     */
    class ViewHolder {
        TextView nickname;
        TextView content;
        TextView add_time;
        ImageView avatar;
        TextView floor;
        RelativeLayout parent_area;
        LinearLayout comment_area;
        TextView parent_nickname;
        TextView parent_floor;
        TextView parent_comment;
        TextView parent_add_time;
    }
}
