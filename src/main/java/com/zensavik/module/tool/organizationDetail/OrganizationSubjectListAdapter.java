/*
 * Backs a list view with SubjectBean rows, each showing a title and a source label chosen from the
 * bean's type. Callers fill it with addItems, which appends and refreshes. getView inflates the
 * row layout only when no recycled view is given, and keeps the two text views in a ViewHolder
 * stored as the view's tag.
 */
package com.zensavik.module.tool.organizationDetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.tool.search.SubjectBean;

import java.util.ArrayList;

public class OrganizationSubjectListAdapter extends BaseAdapter {

    private Context mContext;

    private ArrayList<SubjectBean> mItems = new ArrayList<>();

    public OrganizationSubjectListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    /**
     * Returns the live backing list, so edits made through it reach the adapter without a refresh
     * notification.
     */
    public ArrayList<SubjectBean> getItems() {
        return mItems;
    }

    @Override
    public SubjectBean getItem(int i) {
        // An empty list yields null for any index; otherwise the index goes straight to the list.
        return mItems.size() <= 0 ? null : mItems.get(i);
    }

    /**
     * No notifyDataSetChanged here, so the list view sees the clearing only at the next notify,
     * such as the one addItems sends.
     */
    public void clearItems() {
        mItems.clear();
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public void addItems(ArrayList<SubjectBean> items) {
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.list_view_organization_subject_list,
                    null);
            viewHolder.title = (TextView) view.findViewById(R.id.title);
            viewHolder.source = (TextView) view.findViewById(R.id.source);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        SubjectBean bean = mItems.get(i);
        viewHolder.title.setText(bean.title);

        // Starting from an empty string means a type other than 0 or 1 blanks the label, instead
        // of keeping text left over on a recycled row.
        String source = "";
        if (bean.type == 0) {
            source = "来源：ChiCTR平台";
        } else if (bean.type == 1) {
            source = "来源：CDE平台";
        }
        viewHolder.source.setText(source);
        return view;
    }

    public class ViewHolder {
        public TextView title;
        public TextView source;
    }
}
