/*
 * Backs a ListView of answer rows: addItems appends beans and refreshes, and getView binds each
 * bean to a recycled row showing avatar, nickname, content, a floor label and a like toggle. The
 * like toggle's checked state comes from a comma-joined id string stored in Hawk, and tapping the
 * toggle hands the bean and view to the owning NoticeDetailActivity's likeAnswer. Tapping anywhere
 * else on the row opens EssenceDetailActivity with the row's comment_id. Like counts are shortened
 * into k-style labels by range.
 */
package com.zensavik.module.tool.organizationDetail.publish;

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

public class NoticeDetailAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * Rows in display order; getView indexes this list directly by position, so the floor label
     * follows list order.
     */
    private ArrayList<QuestionDetailBean.QuestionDetailAnswerBean> mList = new ArrayList<>();

    private NoticeDetailActivity mActivity;

    public NoticeDetailAdapter(Context context, NoticeDetailActivity activity) {
        this.mContext = context;
        this.mActivity = activity;
    }

    /**
     * Appends rather than replaces, so later calls add to the end; notifyDataSetChanged makes the
     * list re-query getCount and getView.
     */
    public void addItems(ArrayList<QuestionDetailBean.QuestionDetailAnswerBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }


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
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and its child views are cached in a ViewHolder on the tag only
        // when no recycled view is offered; otherwise the cached holder is reused, so each field
        // below must be set on every call to overwrite the previous row's values.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_question_detail, null);
            convertView.setClickable(true);
            viewHolder.avater = (ImageView) convertView.findViewById(R.id.avatar);
            viewHolder.nick_name = (TextView) convertView.findViewById(R.id.nickname);
            viewHolder.like_count = (RadioButton) convertView.findViewById(R.id.like_count);
            viewHolder.content = (TextView) convertView.findViewById(R.id.content);
            viewHolder.floor = (TextView) convertView.findViewById(R.id.floor);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.like_count.setClickable(false);

        final QuestionDetailBean.QuestionDetailAnswerBean bean = mList.get(position);
        String ids = Hawk.get("essence_detail_like_comment_id", "");
        // Prefixing a comma lets the first id match too: with stored "3,17," and comment_id 17,
        // ",3,17," contains ",17,". An id matches only when a comma follows it in the stored
        // string, and the empty default never matches.
        boolean isLike = ("," + ids).contains("," + bean.comment_id + ",");
        viewHolder.like_count.setChecked(isLike);
        viewHolder.nick_name.setText(bean.nickname);
        viewHolder.content.setText(bean.content);
        // Floor numbers are 1-based: position 0 shows "1F".
        viewHolder.floor.setText((position + 1) + "F");
        viewHolder.like_count.setOnClickListener(new View.OnClickListener() {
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
                .into(viewHolder.avater);

        int count = bean.like_count;
        // The ranges below pick one label: 856 shows "856 赞", 2045 shows "2k 赞" because its
        // hundreds digit is 0, 1234 shows "1.2k 赞", 12345 shows "12k", and anything above 99999
        // shows "99k 赞". A negative count matches no range, so the text is left as set before.
        if (count >= 0 && count <= 999) {
            viewHolder.like_count.setText(bean.like_count + " 赞");
        }

        if (999 < count && count <= 9999) {
            String count_str = String.valueOf(count);
            if (count_str.charAt(1) == '0') {
                viewHolder.like_count.setText(count_str.charAt(0) + "k 赞");
            } else {
                viewHolder.like_count.setText(count_str.charAt(0) + "." + count_str.charAt(1) + "k 赞");
            }

        }

        if (9999 < count && count <= 99999) {
            String count_str = String.valueOf(count);
            viewHolder.like_count.setText(count_str.charAt(0) + "" + count_str.charAt(1) + "k");
        }
        if (99999 < count) {
            viewHolder.like_count.setText("99k 赞");
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EssenceDetailActivity.class);
                int comment_id = bean.comment_id;
                intent.putExtra("comment_id", comment_id );
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    class ViewHolder {
        public ImageView avater;
        public TextView nick_name;
        public RadioButton like_count;
        public TextView content;
        public TextView floor;
    }

}
