/*
 * List adapter for contact rows that also answers section lookups for the side bar and the letter
 * headers. A section is identified by the char code of a row's first sortLetter character, and
 * getSections returns an empty array. getView binds the avatar through Picasso, the name, an
 * optional nickname, a status-dependent action button and a letter header shown only on the first
 * row of each letter group. The button forwards the row's user_id, position and status to the
 * registered OnAddClickListener.
 */
package com.zensavik.module.friend.mobileContact;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MobileContactAdapter extends BaseAdapter implements SectionIndexer {

    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * addItems stores the caller's list itself and getItems returns that same reference. The
     * activity's search and side bar therefore read the live list, and clearItems clears whichever
     * list is currently held.
     */
    private List<MobileContactBean> mItems = new ArrayList<>();
    private OnAddClickListener mOnAddClickListener;


    public MobileContactAdapter(Context context) {
        this.mContext = context;
        if (layoutInflater == null) {
            layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public MobileContactBean getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    public void addItems(List<MobileContactBean> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    public void  clearItems(){
        // Does not notify the view. The activity always follows it with addItems, which does.
        mItems.clear();
    }

    public List<MobileContactBean> getItems(){
        return mItems;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates only when no recycled view is offered. The ViewHolder in the tag spares
        // repeated findViewById calls for reused views.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.list_item_mobile_contact, null);

            holder = new ViewHolder();
            holder.iv_avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_nick_name = (TextView) convertView.findViewById(R.id.tv_nick_name);
            holder.btn_right = (TextView) convertView.findViewById(R.id.btn_right);
            holder.tv_latter = (TextView) convertView.findViewById(R.id.tv_latter);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final MobileContactBean contactBean = getItem(position);
        if (contactBean != null) {
            String url = "";
            if (!TextUtils.isEmpty(contactBean.avatar)){
                url=contactBean.avatar;
            }
            // If the Picasso load throws, the pending request for this ImageView is cancelled and
            // the default head image is set directly.
            try {
                Picasso.with(mContext).load(url).placeholder(R.mipmap.icon_default_head_logo).into(holder.iv_avatar);
            } catch (Exception e) {
                Picasso.with(mContext).cancelRequest(holder.iv_avatar);
                holder.iv_avatar.setImageResource(R.mipmap.icon_default_head_logo);
            }
            /**
             * 昵称
             */
            if (TextUtils.isEmpty(contactBean.nickname)) {
                // The nickname line is hidden when there is no nickname. Otherwise it is shown
                // after a fixed label prefix.
                holder.tv_nick_name.setVisibility(View.GONE);
            } else {
                holder.tv_nick_name.setText("药研社：" + contactBean.nickname);
                holder.tv_nick_name.setVisibility(View.VISIBLE);
            }

            holder.tv_name.setText(contactBean.name);

            setTextViewSytle(mContext, holder.btn_right, contactBean.status);

            //根据position获取分类的首字母的Char ascii值
            int section = getSectionForPosition(position);
            //如果当前位置等于该分类首字母的Char的位置 ，则认为此位置为该字母首部
            if (position == getPositionForSection(section)) {
                holder.tv_latter.setVisibility(View.VISIBLE);
                holder.tv_latter.setText(contactBean.sortLetter);
            } else {
                holder.tv_latter.setVisibility(View.GONE);
            }

            // A new listener is set on every bind, so a recycled view reports the position and
            // bean of the row it now shows.
            holder.btn_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddClickListener != null) {
                        mOnAddClickListener.onAddClick(contactBean.user_id, position, contactBean.status);
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Status 0 shows the invite label and status 1 the add label, each with a coloured background
     * and 24/12 padding. Statuses 2 and 3 show grey text on white with no padding. Any other value
     * leaves the view's current text and style as they were.
     */
    private void setTextViewSytle(Context context, TextView textView, int statc) {
        switch (statc) {
            case 0: //不能添加 --邀请
                textView.setText("邀请");
                textView.setClickable(true);
                textView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_btn_add_friend_bg_1));
                textView.setTextColor(context.getResources().getColor(android.R.color.white));
                textView.setPadding(24, 12, 24, 12);
                break;
            case 1: //可以添加
                textView.setText("添加");
                textView.setClickable(true);
                textView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_btn_add_friend_bg_2));
                textView.setTextColor(context.getResources().getColor(android.R.color.white));
                textView.setPadding(24, 12, 24, 12);
                break;
            case 2: //等待对方接受
                textView.setText("等待接受");
                textView.setTextColor(context.getResources().getColor(R.color.summary_color));
                textView.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                textView.setClickable(false);
                textView.setPadding(0, 0, 0, 0);
                break;
            case 3: //已经添加
                textView.setText("已添加");
                textView.setTextColor(context.getResources().getColor(R.color.summary_color));
                textView.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                textView.setClickable(false);
                textView.setPadding(0, 0, 0, 0);
                break;
        }

    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    /**
     * 根据首字母，获取字母的首次出现位置
     *
     * @param sectionIndex
     * @return
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan that returns the first row whose uppercased first sortLetter char equals
        // sectionIndex, or -1 when none matches. The side bar uses the result to jump, and getView
        // uses it to decide where headers go.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = mItems.get(i).sortLetter;
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取首字母的char ascii值
     *
     * @param position
     * @return
     */
    @Override
    public int getSectionForPosition(int position) {
        // The first char of sortLetter, widened to its int code. It is not uppercased, unlike the
        // comparison in getPositionForSection.
        return mItems.get(position).sortLetter.charAt(0);
    }

    public interface OnAddClickListener {
        public void onAddClick(int friendUserId, int position, int stats);
    }

    public void setOnAddClickListener(OnAddClickListener listener) {
        mOnAddClickListener = listener;
    }


    private class ViewHolder {
        public ImageView iv_avatar;
        public TextView tv_name;
        public TextView tv_nick_name;
        public TextView btn_right;
        public TextView tv_latter;
    }

}
