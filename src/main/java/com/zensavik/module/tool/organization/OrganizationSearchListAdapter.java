/*
 * Backs the city-grouped organization lists shown both in keyword search and on a province's
 * organization screen. Each item is one OrganizationSearchBean, and getView shows its city and
 * adds one clickable row for each organization in that city. Tapping a row opens the group chat
 * screen or the apply screen, depending on whether the organization has a group id.
 */
package com.zensavik.module.tool.organization;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.forum.organizationGroup.applyGroup.OrganizationApplyGroupChatActivity;
import com.zensavik.module.forum.organizationGroup.applyGroup.OrganizationGroupChatActivity;

import java.util.ArrayList;

public class OrganizationSearchListAdapter extends BaseAdapter {

    private ArrayList<OrganizationSearchBean> mList;
    private Context mContext;

    public OrganizationSearchListAdapter(Context context) {
        mList = new ArrayList<OrganizationSearchBean>();
        mContext = context;
    }

    public void addItems(ArrayList<OrganizationSearchBean> list) {
        // Appends without clearing, so callers call clearItems first to replace the content; the
        // notify here then redraws the list.
        mList.addAll(list);
        this.notifyDataSetChanged();
    }

    public void clearItems() {
        // Does not notify the list, so the caller must follow with addItems or
        // notifyDataSetChanged.
        mList.clear();
    }

    public ArrayList<OrganizationSearchBean> getItems() {
        // Returns the backing list itself rather than a copy.
        return mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public OrganizationSearchBean getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    class ViewHolder {
        public TextView city;
        public LinearLayout organizationArea;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_search_organition, null);
            holder.city = (TextView) convertView.findViewById(R.id.city);
            holder.organizationArea = (LinearLayout) convertView.findViewById(R.id.organization_area);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // A recycled row still holds the organization views of the group it showed before, so
            // they are removed before new ones are added; otherwise the rows would pile up.
            if (holder.organizationArea.getChildCount() > 0) {
                holder.organizationArea.removeAllViews();
            }
        }
        final OrganizationSearchBean searchBean = mList.get(position);
        final ArrayList<OrganizationListBean> list = searchBean.list;
        holder.city.setText(searchBean.city);
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Only entries whose own city equals the group's city get a row: a group "X" with
                // three entries, two of them tagged "X", shows two names.
                if (searchBean.city.equals(list.get(i).city)) {
                    final OrganizationListBean listBean = list.get(i);
                    View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_organization_search_text_view, null);
                    TextView textView = (TextView) view.findViewById(R.id.organization_name);
                    textView.setText(listBean.organization_name);
                    holder.organizationArea.addView(view);
                    final String organization_id = listBean.organization_id;
                    final int forum_id = listBean.forum_id;
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each click listener captures its own final listBean, so every row
                            // opens its own organization.
                            jump(listBean);
                        }
                    });
                }
            }

        }
        return convertView;
    }

    public void jump(OrganizationListBean bean) {
        if (bean != null) {
            Intent intent = new Intent();
            // A null or empty group id leads to the apply screen with only the is_request flag;
            // otherwise the group chat screen receives the group id, status, names and logo.
            if (TextUtils.isEmpty(bean.group_id)) {
                intent.setClass(mContext, OrganizationApplyGroupChatActivity.class);
                intent.putExtra("AKEY_GROUP_IS_REQUEST", bean.is_request);
            } else {
                intent.setClass(mContext, OrganizationGroupChatActivity.class);
                intent.putExtra("AKEY_GROUP_ID", bean.group_id);
                intent.putExtra("AKEY_APPLY_GROUP_STATUS", bean.status);
                intent.putExtra("group_name", bean.name);
                intent.putExtra("organization_name", bean.organization_name);
                intent.putExtra("group_logo", bean.group_logo);
            }
            // Both target screens receive the organization id.
            intent.putExtra("organization_id", bean.organization_id);
            mContext.startActivity(intent);
        }
    }
}
