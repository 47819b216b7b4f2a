/*
 * Backs the discussion ListView. DiscussFragment pushes pages of DiscussBean entries in through
 * addItems, and getView draws each entry with its floor number, avatar, relative time and an
 * inline list of its replies. Tapping an entry's reply control calls back into the fragment's
 * showComment with the entry's position, and stores the entry under the Hawk key
 * "discuss_reply_bean", which the fragment reads when the reply is submitted. When a reply
 * succeeds, the fragment calls addReplyItem with that same position, so the new reply appears
 * without a reload.
 */
package com.zensavik.module.forum.forumDetail.discuss;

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
import com.zensavik.util.Tool;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;

public class DiscussAdapter extends BaseAdapter{

    private Context mContext;
    /**
     * Receives reply taps; getView hands it the tapped row's position.
     */
    private DiscussFragment mDiscussFragment;
    /**
     * Entries in load order. Indexes into this list are the positions that showComment and
     * addReplyItem pass around.
     */
    private ArrayList<DiscussBean> mList = new ArrayList<>();

    public DiscussAdapter(Context context,DiscussFragment discussFragment){
        mContext = context;
        mDiscussFragment = discussFragment;
    }

    /**
     * Appends rather than replaces, so each page adds to the end. A reload must call clearItems
     * first, as loadList does for page 0.
     */
    public void addItems(ArrayList<DiscussBean> list){
        mList.addAll(list);
        notifyDataSetChanged();
    };

    /**
     * Inserts the reply at index 0 of the entry's comments, so the newest reply draws first as 1F.
     * The position must be a valid index into mList, and the entry's comments list must be
     * non-null.
     */
    public void addReplyItem(DiscussCommentBean discussCommentBean,int position) {
        final DiscussBean discussBean = mList.get(position);
        discussBean.comments.add(0, discussCommentBean);
        notifyDataSetChanged();
    };


    /**
     * Empties the list without notifying the view. loadList always follows it with addItems, whose
     * notifyDataSetChanged redraws.
     */
    public void clearItems() {
        mList.clear();
    }

    @Override
    public int getCount()
    {
        return mList.size();
    }

    @Override
    public DiscussBean getItem(int position)
    {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The id is the position itself, so after a reload the same id can refer to a different
        // entry.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Only a new row inflates the layout and caches its child views; a recycled row gets its
        // ViewHolder back from the tag.
        if (convertView == null)
        {
            holder = new ViewHolder();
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
            // A recycled row still holds the previous entry's reply views, so they are removed
            // before this entry's replies are added.
            holder.comment_area.removeAllViews();
        }
        final DiscussBean bean = mList.get(position);
        holder.nickname.setText(bean.nickname);
        holder.content.setText(bean.content);
        // The floor is the 1-based adapter position, so position 0 shows 1F. The list header is
        // not counted, because the adapter sees only its own positions.
        holder.floor.setText(position + 1 + "F");
        // The avatar is resized to 40 by 40, passed through CircleTransformation and
        // center-cropped into the row.
        Picasso.with(mContext).load(bean.avatar).resize(40, 40).transform(new CircleTransformation()).centerCrop().into(holder.avatar);
        // add_time is in seconds, and multiplying by 1000 gives the milliseconds Date expects:
        // 1500 becomes 1,500,000 ms. The long type keeps the product from overflowing.
        // Tool.compareDate receives the current time and this time.
        holder.add_time.setText(Tool.compareDate(new Date(), new Date(bean.add_time * 1000)));
        // Replies fill comment_area under the entry, newest first as addReplyItem keeps them. Their
        // floors count from 1 within the entry.
        for (int i = 0; i < bean.comments.size(); i++) {
            DiscussCommentBean commentBean = bean.comments.get(i);
            View replyItem = LayoutInflater.from(mContext).inflate(R.layout.list_view_post_comment_reply, null);
            ((TextView) replyItem.findViewById(R.id.nickname)).setText(commentBean.nickname);
            ((TextView) replyItem.findViewById(R.id.floor)).setText(i + 1 + "F");
            ((TextView) replyItem.findViewById(R.id.time)).setText(Tool.compareDate(new Date(), new Date(commentBean.add_time * 1000)));
            ((TextView) replyItem.findViewById(R.id.content)).setText(commentBean.content);
            holder.comment_area.addView(replyItem);
        }
        // The listener is set again on every bind, so a recycled row reports its current position
        // and entry, not those of the row it last showed.
        TextView tvReply = (TextView) convertView.findViewById(R.id.discuss_reply);
        tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDiscussFragment.showComment(position);
                // The submit handler in DiscussFragment reads this entry back under the same key,
                // as the target of the reply.
                Hawk.put("discuss_reply_bean",bean);
            }
        });
        return convertView;
    }

    /**
     * Holds child views found once per inflated row, so rebinding a recycled row skips the
     * findViewById lookups.
     */
    class ViewHolder {
        TextView nickname;
        TextView content;
        TextView add_time;
        ImageView avatar;
        TextView floor;
        TextView parent_nickname;
        TextView parent_floor;
        TextView parent_comment;
        TextView parent_add_time;
        RelativeLayout parent_area;
        LinearLayout comment_area;
    }
}
