/*
 * Feeds friend rows to a ListView, each showing the nickname with any locally stored remark, the
 * real name, the avatar and an alphabet header. The header logic uses SectionIndexer, with the
 * first character of each item's sortLetter as the section code. A row shows its header only when
 * it is the first row with that code, so rows sharing a letter must be contiguous to get one
 * header per group.
 */
package com.zensavik.module.friend.friendlist;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.ViewHolder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FriendListSearchAdapter extends BaseAdapter implements
        SectionIndexer {
    private Context mContext;
    private List<FriendListBean> mItems = new ArrayList<FriendListBean>();

    public FriendListSearchAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Appends rather than replaces, then refreshes the list.
     */
    public void addItems(List<FriendListBean> items) {
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public FriendListBean getItem(int position) {
        return mItems == null ? null : mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Does not refresh the list by itself; FriendSearchActivity calls addItems right after, which
     * does.
     */
    public void clearItems() {
        mItems.clear();
    }

    /**
     * Returns the live backing list, so a ListView position indexes the same item that was drawn.
     */
    public List<FriendListBean> getItems() {
        return mItems;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView,
                parent, R.layout.list_item_friend_list);
        FriendListBean bean = mItems.get(position);
        if (bean != null) {
            // 昵称，有备注时附加备注名
            String remark = FriendListTools.getRemark(bean.easemob_user);
            if (TextUtils.isEmpty(remark)) {
                holder.setTextForTextView(R.id.tv_nick_name, bean.nickname);
            } else {
                // For example, nickname Tom with remark Boss shows as Tom(Boss).
                holder.setTextForTextView(R.id.tv_nick_name, bean.nickname + "(" + remark + ")");
            }
            //真实姓名
            TextView mTvRealName = holder.getView(R.id.tv_real_name);
            if (TextUtils.isEmpty(bean.real_name)) {
                // Hiding the view leaves no blank line for friends without a real name.
                mTvRealName.setVisibility(View.GONE);
            } else {
                mTvRealName.setText("真实姓名：" + bean.real_name);
                mTvRealName.setVisibility(View.VISIBLE);
            }

            // 头像
            ImageView mImageView = holder.getView(R.id.iv_head_logo);
            if (!TextUtils.isEmpty(bean.avatar)) {
                Picasso.with(mContext).load(bean.avatar).placeholder(R.mipmap.icon_default_head_logo).into(mImageView);
            } else {
                // Cancels any load still pending for this recycled view, so an earlier row's
                // avatar cannot replace the default image afterwards.
                Picasso.with(mContext).cancelRequest(mImageView);
                mImageView.setImageResource(R.mipmap.icon_default_head_logo);
            }
            // 获取ASCII，生成拼音字母组
            TextView mTvLatter = holder.getView(R.id.tv_latter);

            int section = getSectionForPosition(position);
            // Take sortLetters A, A, B. Row 1 has section 65, but getPositionForSection(65)
            // returns 0, so its header is hidden. Rows 0 and 2 show A and B.
            if (position == getPositionForSection(section)) {
                mTvLatter.setVisibility(View.VISIBLE);
                mTvLatter.setText(bean.sortLetter);
            } else {
                mTvLatter.setVisibility(View.GONE);
            }
        }
        return holder.getConvertView();
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Scans from the top on each call and compares the upper-cased first character with the
        // section code. It returns -1 when no row matches. Every sortLetter must be non-empty.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = mItems.get(i).sortLetter;
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }

        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {


        // Returns the first character's code as it stands; for example, 'A' gives 65.
        return mItems.get(position).sortLetter.charAt(0);
    }

}
