/*
 * Binds the answers to one question to list rows, one row per QuestionDetailAnswerBean in mList.
 * Rows are recycled through a ViewHolder kept as the row's tag, so getView resets every view it
 * touches. Each row checks its like button against liked ids saved in Hawk and shows a floor
 * number, a badge and a shortened like count. A tap on the like button goes to
 * QuestionDetailActivity.likeAnswer, and a tap on the row opens EssenceDetailActivity with the
 * answer's comment_id.
 */
package com.zensavik.module.forum.forumDetail.question;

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
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class QuestionDetailAdapter extends BaseAdapter {
    /**
     * Grows only through addItems. clearItems does not call notifyDataSetChanged itself, so the
     * list redraws only after a later addItems.
     */
    private ArrayList<QuestionDetailBean.QuestionDetailAnswerBean> mList = new ArrayList<>();
    private Context mContext;
    private QuestionDetailActivity mActivity;

    public QuestionDetailAdapter(Context context,QuestionDetailActivity activity){
        mContext = context;
        mActivity = activity;
    }

    public void addItems(ArrayList<QuestionDetailBean.QuestionDetailAnswerBean> list){
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearItems(){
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_question_detail, null);

            convertView.setClickable(true);
            holder.avater = (ImageView)convertView.findViewById(R.id.avatar);
            holder.nick_name = (TextView)convertView.findViewById(R.id.nickname);
            holder.like_count = (RadioButton)convertView.findViewById(R.id.like_count);
            holder.content = (TextView)convertView.findViewById(R.id.content);

            holder.floor = (TextView)convertView.findViewById(R.id.floor);
            holder.imgVip = (ImageView)convertView.findViewById(R.id.img_vip);

            // Storing the holder as the tag lets a recycled row skip the findViewById lookups
            // above.
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        holder.like_count.setClickable(false);
        final QuestionDetailBean.QuestionDetailAnswerBean bean = mList.get(position);
        // Liked ids are one string of comma-ended ids, and the leading comma lets the first id
        // match too. With "12,5," stored, ",12,5," contains ",5,", so answer 5 is checked, while
        // answer 2 finds no ",2," and stays unchecked.
        String likedId = Hawk.get("essence_detail_like_comment_id", "");
        if(("," + likedId).contains("," + bean.comment_id + ",")) {
            holder.like_count.setChecked(true);
        } else {
            holder.like_count.setChecked(false);
        }
        holder.nick_name.setText(bean.nickname);

        holder.content.setText(bean.content);
        // The int sum is taken before the string is joined, so row 0 shows "1F".
        holder.floor.setText(position+1+"F");
        holder.like_count.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                mActivity.likeAnswer(bean,v);
            }
        });
        // Both branches set visibility because a recycled row may still show the badge of an
        // earlier answer.
        if(bean.identification_status==2){
            holder.imgVip.setVisibility(View.VISIBLE);
        }else {
            holder.imgVip.setVisibility(View.GONE);
        }
        Picasso.with(mContext).load(bean.avatar).resize(80, 80).transform(new CircleTransformation()).centerCrop().into(holder.avater);
        int like_count =bean.like_count;
        // Counts up to 999 show in full; larger ones are cut to thousands from their leading
        // digits, without rounding.
        if(0<=like_count&&like_count<=999) {
            holder.like_count.setText(" "+bean.like_count+" 赞  ");
        }
        // In four digits the second digit becomes a decimal unless it is zero: 1234 shows "1.2k",
        // 1034 shows "1k" and 9999 shows "9.9k".
        if(999<like_count&&like_count<=9999){
            String count = String.valueOf(like_count);
            if (count.charAt(1)=='0')
            {
                holder.like_count.setText(" "+count.charAt(0)+"k 赞  ");
            }else
            {
                holder.like_count.setText(" "+count.charAt(0)+"."+count.charAt(1)+"k 赞  ");
            }
        }
        // Five digits keep the first two: 12345 shows "12k" and 99999 shows "99k".
        if(9999<like_count&&like_count<=99999){
            String count = String.valueOf(like_count);
            holder.like_count.setText(" "+count.charAt(0)+count.charAt(1)+"k 赞  ");
        }
        // Anything larger is capped at the same "99k" text.
        if(99999<like_count){
            holder.like_count.setText(" 99k 赞  ");
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,EssenceDetailActivity.class);
                int  comment_id   =bean.comment_id;
                intent.putExtra("comment_id",comment_id);
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder{
        public ImageView avater;
        public TextView nick_name;
        public RadioButton like_count;
        public TextView content;
        public TextView floor;
        public ImageView imgVip;

    }
}
