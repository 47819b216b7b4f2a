/*
 * Backs a list view with one flat list that mixes organization header rows (dataType 0) and
 * contact rows (dataType 1), and inflates a different layout for each kind. Selection is stored on
 * the beans: isSelect for header rows and contactBean.isSelect for contact rows. The check-status
 * methods keep a header and its contacts in step by matching organization strings. The isShare
 * flag only decides whether check icons are shown, and each mutator ends with notifyDataSetChanged
 * so the list redraws.
 */
package com.zensavik.module.researchContact.contactList;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zensavik.dia.R;
import com.zensavik.module.common.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ResearchContactAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Holds whatever list addAllItems last passed in; getItems returns this same list, so edits
     * made through it change what the adapter shows.
     */
    private List<ResearchContactListBean> mItems = new ArrayList<>();

    private boolean isShare;

    public ResearchContactAdapter(Context context) {
        mContext = context;
    }

    public List<ResearchContactListBean> getItems() {
        return mItems;
    }

    public void clearItem() {
        mItems.clear();
        notifyDataSetChanged();
    }

    public void addAllItems(List<ResearchContactListBean> list) {
        // Stores the caller's list itself instead of copying it, and replaces the previous
        // contents.
        mItems = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ResearchContactListBean getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // The list view accepts only view types 0 and 1 here, so every row's dataType must be one
        // of those two values.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        ResearchContactListBean bean = getItem(position);
        return bean.dataType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        final ResearchContactListBean bean = mItems.get(position);
        if (bean != null) {
            final int dataType = getItemViewType(position);
            if (dataType == 0) {
                holder = ViewHolder.get(mContext, convertView, parent, R.layout.list_item_research_contact_list_group);
                ImageView ivCheck = (ImageView) holder.getView(R.id.iv_check);
                holder.setTextForTextView(R.id.tv_organization, bean.organization);

                if (isShare)
                    ivCheck.setVisibility(View.VISIBLE);
                else
                    ivCheck.setVisibility(View.GONE);
                if (bean.isSelect)
                    ivCheck.setImageResource(R.mipmap.icon_select);
                else
                    ivCheck.setImageResource(R.mipmap.icon_not_select);
            } else {
                holder = ViewHolder.get(mContext, convertView, parent, R.layout.list_item_research_contact_list_child);
                ImageView ivChildCheck = (ImageView) holder.getView(R.id.iv_check);

                ResearchContactBean researchContactBean = bean.contactBean;
                if (researchContactBean != null) {
                    holder.setTextForTextView(R.id.tv_identity, researchContactBean.identity);
                    holder.setTextForTextView(R.id.tv_name, researchContactBean.name);
                    View viewLine = holder.getView(R.id.view_line);
                    // Hides the divider under the last row and under any contact row followed by a
                    // header, so each organization's block ends without a line; for rows [header,
                    // contact, contact, header, contact], only the row at index 1 shows it.
                    if (position == mItems.size() - 1) {
                        viewLine.setVisibility(View.GONE);
                    } else if (mItems.get(position + 1).dataType == 0) {
                        viewLine.setVisibility(View.GONE);
                    } else {
                        viewLine.setVisibility(View.VISIBLE);
                    }

                    if (isShare)
                        ivChildCheck.setVisibility(View.VISIBLE);
                    else
                        ivChildCheck.setVisibility(View.GONE);
                    if (researchContactBean.isSelect)
                        ivChildCheck.setImageResource(R.mipmap.icon_select);
                    else
                        ivChildCheck.setImageResource(R.mipmap.icon_not_select);
                }
            }
        }
        return holder.getConvertView();
    }

    public void setIsShare(boolean isShare) {
        this.isShare = isShare;
        notifyDataSetChanged();
    }

    public boolean isShare() {
        return isShare;
    }

    /**
     * Sets one contact's selection, then marks its organization's header selected when at least
     * one contact of that organization is selected. With two of three selected, unchecking one
     * leaves a count of 1 and the header stays checked; unchecking the last gives 0 and clears the
     * header.
     */
    public void setChildCheckStatus(int position, boolean isChecked) {
        mItems.get(position).contactBean.isSelect = isChecked;
        int count = 0;
        for (int j = 0; j < mItems.size(); j++) {
            // position must point at a contact row, and each selected contact needs a non-null
            // organization, since equals is called on it.
            if (mItems.get(j).contactBean != null && mItems.get(j).contactBean.isSelect && mItems.get(j).contactBean.organization.equals(mItems.get(position).contactBean.organization)) {
                count++;
            }
        }
        boolean isGroupCheck = false;
        if (count > 0)
            isGroupCheck = true;

        for (int j = 0; j < mItems.size(); j++) {
            // equals runs before the dataType test, so every row, header or contact, needs a
            // non-null organization here.
            if (mItems.get(j).organization.equals(mItems.get(position).contactBean.organization) && mItems.get(j).dataType == 0) {
                mItems.get(j).isSelect = isGroupCheck;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Checking or unchecking a header applies the same state to every contact row whose
     * contactBean.organization equals the header's organization.
     */
    public void setGroupCheckStatus(int position, boolean isChecked) {
        ResearchContactListBean bean = getItem(position);
        mItems.get(position).isSelect = isChecked;
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).contactBean != null && mItems.get(i).dataType == 1 && bean.organization.equals(mItems.get(i).contactBean.organization)) {
                mItems.get(i).contactBean.isSelect = isChecked;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Selects or clears every header and contact at once; an empty list is left unchanged and
     * triggers no redraw.
     */
    public void config(boolean isChecked) {
        if (mItems != null && !mItems.isEmpty()) {
            for (int i = 0; i < mItems.size(); i++) {
                if (mItems.get(i).dataType == 0) {
                    mItems.get(i).isSelect = isChecked;
                } else {
                    if (mItems.get(i).contactBean != null)
                        mItems.get(i).contactBean.isSelect = isChecked;
                }
            }
            notifyDataSetChanged();
        }
    }
}
