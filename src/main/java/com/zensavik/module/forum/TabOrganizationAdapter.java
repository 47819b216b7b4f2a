/*
 * Backs a ListView of organization groups. For each row it shows the group name and logo, and a
 * join button whose text, icon, colours and background reflect the user's membership and
 * application status. Data arrives through clearItem and addAllItem, which both call
 * notifyDataSetChanged. Row and button clicks are forwarded by position to listeners set after
 * construction.
 */
package com.zensavik.module.forum;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.ViewHolder;
import com.zensavik.module.forum.organizationGroup.OrganizationIndexGroupBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class TabOrganizationAdapter extends BaseAdapter {

    /**
     * The same list instance lives for the adapter's whole life; getItems() exposes it directly.
     */
    private List<OrganizationIndexGroupBean> mItems = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;//item点击监听
    private AddGroupListener mAddGroupListener;//加群监听

    public TabOrganizationAdapter(Context context) {
        this.mContext = context;
    }

    public void clearItem() {
        mItems.clear();
        this.notifyDataSetChanged();
    }

    /**
     * A null list is treated as empty, so notifyDataSetChanged still fires.
     */
    public void addAllItem(List<OrganizationIndexGroupBean> items) {
        if (items == null) {
            items = new ArrayList<>();
        }
        mItems.addAll(items);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public OrganizationIndexGroupBean getItem(int position) {
        return mItems.get(position);
    }

    /**
     * Returns the live list, so changes made through it show only after the caller notifies the
     * adapter.
     */
    public List<OrganizationIndexGroupBean> getItems() {
        return mItems;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the adapter offers no stable ids.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // ViewHolder.get reuses convertView when one is supplied, so each field below must be
        // reset for every row.
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.list_item_tab_organization);
        TextView addGroup = (TextView) viewHolder.getView(R.id.tv_add_group);
        ImageView img = (ImageView) viewHolder.getView(R.id.iv_group_avatar);
        final OrganizationIndexGroupBean item = mItems.get(position);

        // A null item skips binding, so a recycled row keeps the previous row's name, logo, button
        // state and click handler.
        if (item != null) {
            viewHolder.setTextForTextView(R.id.tv_group_name, item.name);
            String url = item.group_logo;
            // Both branches resize to 100x100 and center-crop, so logos and the placeholder fill
            // the same square.
            if (!TextUtils.isEmpty(url)) {
                Picasso.with(mContext)
                        .load(url)
                        .resize(100, 100)
                        .centerCrop()
                        .placeholder(R.mipmap.placeholder0)
                        .into(img);
            } else {
                Picasso.with(mContext)
                        .load(R.mipmap.placeholder0)
                        .resize(100, 100)
                        .centerCrop()
                        .into(img);
            }

            // Owners never see the join button; everyone else gets it restyled from is_member and
            // status.
            if (item.is_owner == 1) {
                addGroup.setVisibility(View.GONE);
            } else {
                addGroup.setVisibility(View.VISIBLE);
                setAddBtnStyle(item.is_member, item.status, addGroup);
            }

            // The listener receives only the position, so it must look the group up in getItems().
            addGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//加群按钮点击
                    if (mAddGroupListener != null) {
                        mAddGroupListener.onAddGroup(v, position);
                    }
                }
            });
        }
        final View convertView1 = viewHolder.getConvertView();
        // Set on the whole row each time, replacing any handler left from a recycled row.
        convertView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击群组
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(parent, convertView1, position);
                }
            }
        });
        return convertView1;
    }

    /**
     * is_member == 1 wins over status. Otherwise status picks the style: 1, 2 and 4 give the grey,
     * check-mark style; 3 gives the blue "re-apply" style; any other value, such as 0, keeps the
     * blue "join" defaults set above.
     */
    private void setAddBtnStyle(int is_member, int status, TextView textView) {
        String label = "加入群聊";
        int resource = R.mipmap.icon_add_blue2;
        int backgound = R.drawable.general_white_b_blue_bg;
        int color = R.color.main_color;
        if (is_member == 1) {
            label = "已加入";
            resource = R.mipmap.icon_add_duigou2;
            backgound = R.drawable.general_white_b_gray3_bg;
            color = R.color.summary_color;
        } else {
            switch (status) {
                case 1:
                    label = "申请中";
                    resource = R.mipmap.icon_add_duigou2;
                    backgound = R.drawable.general_white_b_gray3_bg;
                    color = R.color.summary_color;
                    break;
                case 2:
                    label = "已加入";
                    resource = R.mipmap.icon_add_duigou2;
                    backgound = R.drawable.general_white_b_gray3_bg;
                    color = R.color.summary_color;
                    break;
                case 3:
                    label = "重新申请";
                    resource = R.mipmap.icon_add_blue2;
                    backgound = R.drawable.general_white_b_blue_bg;
                    color = R.color.main_color;
                    break;
                case 4:
                    label = "禁止申请";
                    resource = R.mipmap.icon_add_duigou2;
                    backgound = R.drawable.general_white_b_gray3_bg;
                    color = R.color.summary_color;
                    break;
            }
        }
        textView.setText(label);
        textView.setTextColor(mContext.getResources().getColor(color));
        // The button icon is drawn on the left at its intrinsic size, replacing any earlier icon.
        textView.setBackgroundDrawable(mContext.getResources().getDrawable(backgound));
        Drawable drawable = mContext.getResources().getDrawable(resource);
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public void setAddGroupListener(AddGroupListener addGroupListener) {
        this.mAddGroupListener = addGroupListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives the list view, the clicked row and its position.
     */
    public interface OnItemClickListener {
        void onItemClick(View parent, View view, int position);
    }

    public interface AddGroupListener {
        void onAddGroup(View view, int position);
    }
}
