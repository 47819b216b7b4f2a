/*
 * Binds a list of answer beans to rows showing avatar, nickname, content, a floor number and a
 * like count. Data enters through addItems, which appends and refreshes, and getView reuses row
 * views through a ViewHolder kept as the view tag. Whether a row looks liked comes from a
 * comma-terminated id list stored in Hawk. A tap on the like button goes to the owning
 * MasterVoiceDetailActivity's likeAnswer with the bean and the button, and a tap elsewhere on the
 * row opens EssenceDetailActivity for that comment's id.
 */
package com.zensavik.module.home.special.master;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.CircleTransformation;
import com.zensavik.module.forum.forumDetail.essence.EssenceDetailActivity;
import com.zensavik.module.forum.forumDetail.question.QuestionDetailBean;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MasterVoiceDetailAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<QuestionDetailBean.QuestionDetailAnswerBean> mList;

    /**
     * Owning screen; like taps are handed to its likeAnswer together with the tapped button.
     */
    private MasterVoiceDetailActivity mActivity;

    public MasterVoiceDetailAdapter(Context context, MasterVoiceDetailActivity activity) {
        mList = new ArrayList<>();
        mContext = context;
        mActivity = activity;
    }

    public void addItems(ArrayList<QuestionDetailBean.QuestionDetailAnswerBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the backing list without calling notifyDataSetChanged, so the list redraws only when
     * a following addItems call notifies.
     */
    public void clearItems() {
        mList.clear();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public QuestionDetailBean.QuestionDetailAnswerBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so an id names a slot in the list, not a particular
        // answer.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // On first use a row inflates its layout and caches its child views in a holder, so
        // recycled rows skip the findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_question_detail, null);
            convertView.setClickable(true);
            holder.avater = (ImageView) convertView.findViewById(R.id.avatar);
            holder.nick_name = (TextView) convertView.findViewById(R.id.nickname);
            holder.like_count = (RadioButton) convertView.findViewById(R.id.like_count);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.floor = (TextView) convertView.findViewById(R.id.floor);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.like_count.setClickable(false);
        final QuestionDetailBean.QuestionDetailAnswerBean bean = mList.get(position);
        // Liked ids are stored under this Hawk key as one comma-terminated string, e.g. "19,". A row
        // shows as liked when that list holds its whole comment id, so 19 doesn't mark 9.
        String likedId = Hawk.get("essence_detail_like_comment_id", "");
        if (("," + likedId).contains("," + bean.comment_id + ",")) {
            holder.like_count.setChecked(true);
        } else {
            // recycled views may still be checked from another row
            holder.like_count.setChecked(false);
        }
        holder.nick_name.setText(bean.nickname);
        holder.content.setText(bean.content);
        // The addition happens before the string concatenation, so position 0 shows "1F" and
        // position 9 shows "10F".
        holder.floor.setText(position + 1 + "F");

        // Listeners are set again on every bind so that a recycled view acts on the bean it now
        // shows, not the one it showed before.
        holder.like_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.likeAnswer(bean, v);
            }
        });
        Picasso.with(mContext)
                .load(bean.avatar)
                .resize(80, 80)
                .transform(new CircleTransformation())
                .centerCrop()
                .into(holder.avater);

        // Counts from 0 to 999 show as they are; 1000 to 9999 show the first digit plus one
        // truncated decimal, so 1580 gives "1.5k 赞" while 1050 drops the zero decimal and gives
        // "1k 赞".
        int count = bean.like_count;
        if (count >= 0 && count <= 999) {
            holder.like_count.setText(bean.like_count + " 赞");
        }
        if (999 < count && count <= 9999) {
            String countText = String.valueOf(count);
            if (countText.charAt(1) == '0') {
                holder.like_count.setText(countText.charAt(0) + "k 赞");
            } else {
                holder.like_count.setText(countText.charAt(0) + "." + countText.charAt(1) + "k 赞");
            }
        }
        // Five-digit counts keep only their first two digits, so 45678 gives "45k"; anything above
        // 99999 is capped at "99k 赞".
        if (9999 < count && count <= 99999) {
            String countText = String.valueOf(count);
            holder.like_count.setText("" + countText.charAt(0) + countText.charAt(1) + "k");
        }
        if (99999 < count) {
            holder.like_count.setText("99k 赞");
        }
        // The comment id travels as an int extra named "comment_id" to the detail screen.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EssenceDetailActivity.class);
                int comment_id = bean.comment_id;
                intent.putExtra("comment_id", comment_id);
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        public ImageView avater;
        public TextView nick_name, floor, content;
        public RadioButton like_count;
    }
}
