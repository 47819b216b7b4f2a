/*
 * Renders the user's groups as rows with a name, an avatar and a divider, choosing the avatar
 * source by group type. Items are appended through addAllItems and read through getItems, which
 * the activity uses both for navigation and for search.
 */
package com.zensavik.module.friend.groupList;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zensavik.dia.R;
import com.zensavik.module.common.ViewHolder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的群listView 适配 器
 */
public class GroupListAdapter extends BaseAdapter {
    private List<GroupListBean> mItems = new ArrayList<>();
    private Context mContext;

    public GroupListAdapter(Context context) {
        mContext = context;
    }


    /**
     * Empties the list without notifying, so callers follow with addAllItems or
     * notifyDataSetChanged.
     */
    public void clearItem() {
        mItems.clear();
    }

    /**
     * Appends rather than replaces, so replacing the list needs clearItem first; a null argument
     * counts as empty.
     */
    public void addAllItems(List<GroupListBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        mItems.addAll(list);
        notifyDataSetChanged();
    }

    public List<GroupListBean> getItems() {
        return mItems;
    }


    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.list_item_group_list);
        View viewLine = holder.getView(R.id.view_line);
        ImageView ivGroupAvatar = (ImageView) holder.getView(R.id.iv_group_avatar);
        GroupListBean groupListBean = mItems.get(position);
        if (groupListBean != null) {
            holder.setTextForTextView(R.id.tv_group_name, groupListBean.name);
            // Hides the divider under the last row only; for example, with 3 items, only position
            // 2 has no divider.
            if (position == mItems.size() - 1) {
                viewLine.setVisibility(View.GONE);
            } else {
                viewLine.setVisibility(View.VISIBLE);
            }
            /**
             * 1.好友交流默认头像小群级别100*100
             * 2.群logo
             */
            if (groupListBean.group_type == 1) {
                Picasso.with(mContext).load(R.mipmap.icon_group_logo).resize(100, 100).centerCrop().into(ivGroupAvatar);
            }

            // Types 2 and 3 load group_logo, falling back to the bundled placeholder0 resource
            // when the URL is empty.
            if (groupListBean.group_type == 2 || groupListBean.group_type == 3) {
                String url = groupListBean.group_logo;
                Picasso picasso = Picasso.with(mContext);
                RequestCreator creator;
                if (!TextUtils.isEmpty(url)) {
                    creator = picasso.load(url);

                } else {
                    creator = picasso.load(R.mipmap.placeholder0);
                }
                // Picasso's into replaces any pending request for the same ImageView, so a
                // recycled row does not later show an older group's image.
                creator.resize(100, 100)
                        .centerCrop().into(ivGroupAvatar);
            }
        }
        return holder.getConvertView();
    }
}
