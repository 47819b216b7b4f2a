/*
 * Shows a plain list of contacts, such as search results, with every row using the contact-row
 * layout that holds identity and name. Rows have no selection icons, and only the last row hides
 * its divider.
 */
package com.zensavik.module.researchContact.contactList;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zensavik.dia.R;
import com.zensavik.module.common.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ResearchContactSearchAdapter extends BaseAdapter {

    private Context mContext;
    private List<ResearchContactBean> mItems = new ArrayList<>();

    public ResearchContactSearchAdapter(Context context) {
        mContext = context;
    }

    /**
     * Appends to the current items instead of replacing them, so a fresh result set needs
     * clearItem first; null is treated as an empty list and still triggers a redraw.
     */
    public void addAllItem(List<ResearchContactBean> list) {
        if (list == null)
            list = new ArrayList<>();
        mItems.addAll(list);
        notifyDataSetChanged();
    }

    public List<ResearchContactBean> getItems() {
        return mItems;
    }

    public void clearItem() {
        mItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ResearchContactBean getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.list_item_research_contact_list_child);

        View viewLine = holder.getView(R.id.view_line);

        ResearchContactBean researchContactBean = getItem(position);
        if (researchContactBean != null) {
            holder.setTextForTextView(R.id.tv_identity, researchContactBean.identity);
            holder.setTextForTextView(R.id.tv_name, researchContactBean.name);

            // The divider is shown under every row except the final one.
            if (position == mItems.size() - 1) {
                viewLine.setVisibility(View.GONE);
            } else {
                viewLine.setVisibility(View.VISIBLE);
            }
        }

        return holder.getConvertView();
    }
}
