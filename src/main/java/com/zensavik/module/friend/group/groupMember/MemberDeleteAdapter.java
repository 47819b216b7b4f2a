/*
 * Backs a ListView of group members in which each row shows a nickname, an avatar and a check
 * icon, and reports row taps to a SelectChangeListener. Items are appended with addItems and read
 * back through getItems. isChoose is set at construction or through setIsChoose, and it decides
 * whether the check icon is visible on every row. Each MemberBean carries isEnabled and isCheck:
 * disabled rows show a fixed icon, while enabled rows show selected or unselected according to
 * isCheck. A tap flips isCheck only after the listener has been told the new state.
 */
package com.zensavik.module.friend.group.groupMember;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zensavik.dia.R;
import com.zensavik.module.common.ViewHolder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MemberDeleteAdapter extends BaseAdapter {
    private Context mContext;
    private List<MemberBean> mItems = new ArrayList<>();
    /**
     * When false, the check icon is GONE on all rows, but each row still gets its click listener.
     */
    private boolean isChoose = false;
    private SelectChangeListener mSelectChangeListener;

    public MemberDeleteAdapter(Context context, boolean isChoose) {
        this.mContext = context;
        this.isChoose = isChoose;
    }

    public void setIsChoose(boolean isChoose) {
        this.isChoose = isChoose;
        notifyDataSetChanged();
    }

    public void addItems(List<MemberBean> items) {
        mItems.addAll(items);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public MemberBean getItem(int position) {
        return mItems == null ? null : mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Empties the list without notifying the view, so a refresh must follow; a following addItems
     * does notify.
     */
    public void clearItems() {
        mItems.clear();
    }

    public List<MemberBean> getItems() {
        return mItems;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.list_item_member_delete);
        MemberBean bean = mItems.get(position);
        if (bean != null) {
            View view = holder.getView(R.id.ll_content);
            holder.setTextForTextView(R.id.tv_nick_name, bean.nickname);
            ImageView mImageView = (ImageView) holder.getView(R.id.iv_head_logo);
            // Cancelling before setting the default image keeps a download started for the
            // recycled row's earlier bean from landing on this row.
            if (!TextUtils.isEmpty(bean.avatar)) {
                Picasso.with(mContext).load(bean.avatar).placeholder(R.mipmap.icon_default_head_logo).into(mImageView);
            } else {
                Picasso.with(mContext).cancelRequest(mImageView);
                mImageView.setImageResource(R.mipmap.icon_default_head_logo);
            }
            final ImageView checkBox = (ImageView) holder.getView(R.id.iv_check);
            if (isChoose) {
                checkBox.setVisibility(View.VISIBLE);
            } else {
                checkBox.setVisibility(View.GONE);
            }
            if (bean.isEnabled) {
                view.setEnabled(true);
                if (bean.isCheck) {
                    checkBox.setImageResource(R.mipmap.icon_select);
                } else {
                    checkBox.setImageResource(R.mipmap.icon_not_select);
                }
            } else {
                // A disabled row always shows the fixed default icon, whatever its isCheck holds.
                view.setEnabled(false);
                checkBox.setImageResource(R.mipmap.icon_select_default);
            }

            // The listener looks the bean up in mItems by position at tap time rather than using
            // the bean captured at bind.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new state is computed first and passed to onSelect while the bean still
                    // holds the old isCheck. For example, an unchecked bean gives
                    // onSelect(checkBox, bean, true), and only then becomes isCheck = true. The
                    // icon is not changed in this method; the check view is handed to the listener
                    // instead.
                    boolean bool = mItems.get(position).isCheck;
                    bool = !bool;
                    if (bool) {
                        if (mSelectChangeListener != null) {
                            mSelectChangeListener.onSelect(checkBox, mItems.get(position), true);
                        }
                    } else {
                        if (mSelectChangeListener != null) {
                            mSelectChangeListener.onSelect(checkBox, mItems.get(position), false);
                        }
                    }
                    mItems.get(position).isCheck = bool;
                }
            });
        }
        return holder.getConvertView();
    }

    public void setSelectChangeListener(SelectChangeListener mSelectChangeListener) {
        this.mSelectChangeListener = mSelectChangeListener;
    }

    public interface SelectChangeListener {
        void onSelect(View v, MemberBean bean, boolean isSelect);
    }
}
