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

/**
 * Friend list adapter sorted by sortLetter, showing a letter label above the first row of each
 * letter and an optional check image per row.
 */
public class FriendListAdapter extends BaseAdapter implements SectionIndexer {
    private List<FriendListBean> mItems = new ArrayList<>();
    private Context mContext;
    private boolean isChoose = false;
    private SelectChangeListener mSelectChangeListener;

    public FriendListAdapter(Context context, boolean isChoose) {
        mContext = context;
        this.isChoose = isChoose;
    }

    /**
     * Redraws all rows so check images appear or disappear.
     */
    public void setIsChoose(boolean isChoose){
        this.isChoose = isChoose;
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing; callers clear first to replace the contents.
     */
    public void addItems(List<FriendListBean> items) {
        mItems.addAll(items);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    /**
     * Get the data item associated with the specified position in the data set.
     *
     * @param position Position of the item whose data we want within the adapter's
     *                 data set.
     * @return The data at the specified position.
     */
    @Override
    public FriendListBean getItem(int position) {
        return mItems == null ? null : mItems.get(position);
    }

    /**
     * Get the row id associated with the specified position in the list.
     *
     * @param position The position of the item within the adapter's data set whose row id we want.
     * @return The id of the item at the specified position.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Does not notify; a following addItems or notifyDataSetChanged must redraw.
     */
    public void clearItems() {
        mItems.clear();
    }

    /**
     * Returns the backing list itself, so changes made through it affect the adapter.
     */
    public List<FriendListBean> getItems() {
        return mItems;
    }

    /**
     * Get a View that displays the data at the specified position in the data set. You can either
     * create a View manually or inflate it from an XML layout file. When the View is inflated, the
     * parent View (GridView, ListView...) will apply layout parameters defined in the XML file.
     * View 使用 ViewHolder 优化
     *
     * @param position    The position of the item within the adapter's data set of the item whose view
     *                    we want.
     * @param convertView The old view to reuse, if possible. Note: You should check that this view
     *                    is non-null and of an appropriate type before using. If it is not possible to convert
     * @param parent      The parent that this view will eventually be attached to
     * @return A View corresponding to the data at the specified position.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.list_item_friend_list);
            FriendListBean bean = mItems.get(position);
        if(bean!=null) {
            View view = holder.getView(R.id.ll_content);

            //category & content
            String remark = FriendListTools.getRemark(bean.easemob_user);
            if (TextUtils.isEmpty(remark)) {
                holder.setTextForTextView(R.id.tv_nick_name, bean.nickname);
            } else {
                holder.setTextForTextView(R.id.tv_nick_name, bean.nickname + "(" + remark + ")");
            }

            TextView mTvRealName = (TextView) holder.getView(R.id.tv_real_name);
            if (TextUtils.isEmpty(bean.real_name)) {
                mTvRealName.setVisibility(View.GONE);
            } else {
                mTvRealName.setText("真实姓名：" + bean.real_name);
                mTvRealName.setVisibility(View.VISIBLE);
            }

            //head logo
            final ImageView mImageView = (ImageView) holder.getView(R.id.iv_head_logo);
            // A load is only started when an avatar URL is present.
            if (!TextUtils.isEmpty(bean.avatar)) {
                Picasso.with(mContext).load(bean.avatar).placeholder(R.mipmap.icon_default_head_logo).into(mImageView);
            } else {
                Picasso.with(mContext).cancelRequest(mImageView);
                mImageView.setImageResource(R.mipmap.icon_default_head_logo);
            }

            //latter
            final TextView mTvLatter = (TextView) holder.getView(R.id.tv_latter);
            // The section is the char code of the first sortLetter char, e.g. "B" gives 66.
            int section = getSectionForPosition(position);
            //此处得到第一个上字母出现的位置，例如 A 在第一个 那么返回 position 为0
            // B 在第18个那么返回 position 仍然为 18，便于判断
            if (position == getPositionForSection(section)) {
                mTvLatter.setVisibility(View.VISIBLE);
                mTvLatter.setText(bean.sortLetter);
            } else {
                mTvLatter.setVisibility(View.GONE);
            }

            final ImageView checkBox = (ImageView) holder.getView(R.id.iv_check);
            if (isChoose) {
                checkBox.setVisibility(View.VISIBLE);
            } else {
                checkBox.setVisibility(View.GONE);
            }


            // Disabled rows show a fixed icon and ll_content is disabled, so they take no clicks.
            if (bean.isEnabled) {
                view.setEnabled(true);
                if (bean.isCheck) {
                    checkBox.setImageResource(R.mipmap.icon_select);
                } else {
                    checkBox.setImageResource(R.mipmap.icon_not_select);
                }
            } else {
                view.setEnabled(false);
                checkBox.setImageResource(R.mipmap.icon_select_default);
            }


            // The listener runs before isCheck is flipped, so the bean it receives still holds the
            // old state; the new state is passed as the flag.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    boolean flag = false;
                    if (!mItems.get(position).isCheck) {
                        flag = true;
                    } else {
                        flag = false;
                    }
                    if (flag) {
                        if (mSelectChangeListener != null) {
                            mSelectChangeListener.onSelect(checkBox, mItems.get(position), true);
                        }
                    } else {
                        if (mSelectChangeListener != null) {
                            mSelectChangeListener.onSelect(checkBox, mItems.get(position), false);
                        }
                    }

                    mItems.get(position).isCheck = flag;
                }
            });
        }
        return holder.getConvertView();
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * Linear scan for the first item whose upper-cased first sortLetter char equals the given char
     * code; -1 when none matches. Every sortLetter must be non-empty, or charAt(0) throws.
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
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
        // Uses the first char as is, while the lookup above upper-cases; a row gets its letter
        // label only when both give the same code, which holds for upper-case letters.
        return mItems.get(position).sortLetter.charAt(0);
    }

    public void setSelectChangeListener(SelectChangeListener selectChangeListener) {
        mSelectChangeListener = selectChangeListener;
    }

    /**
     * Receives the row's check image view, its bean and the new checked state.
     */
    public interface SelectChangeListener {
        void onSelect(View buttonView, FriendListBean bean, boolean isCheck);
    }
}
