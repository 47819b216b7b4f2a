/*
 * Adapts a list of MyCalendarBean to an ExpandableListView. Each bean is one group showing the
 * subject number and name, and it has three fixed detail rows for project, center (hospital) and
 * planned visit date. Rows are recycled through ViewHolder.get with separate parent and child
 * layouts. No item is selectable and IDs are not stable.
 */
package com.zensavik.module.home.myCalendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;

import com.zensavik.dia.R;
import com.zensavik.module.common.ViewHolder;

import java.util.List;

/**
 * 计划随访日期
 */
public class PatientVisitAdapter extends BaseExpandableListAdapter {
    private Context mContext;

    private List<MyCalendarBean> mCalendarBeans;

    public PatientVisitAdapter(Context mContext, List<MyCalendarBean> mCalendarBeans) {
        super();
        this.mContext = mContext;
        this.mCalendarBeans = mCalendarBeans;
    }

    @Override
    public int getGroupCount() {
        return mCalendarBeans.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Fixed at three because getChildView fills childPosition 0, 1 and 2 only; changing this
        // count needs a matching branch there.
        return 3;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mCalendarBeans.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Every child maps to its group's bean, since each detail row shows one field of that
        // bean.
        return mCalendarBeans.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // All IDs are 0; with hasStableIds false the list does not rely on them.
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder mHolder = ViewHolder.get(mContext, convertView, parent, R.layout.list_item_patient_parent);
        MyCalendarBean bean = mCalendarBeans.get(groupPosition);
        if (bean != null) {
            // The number is prefixed with the subject label, e.g. number "12" becomes "受试者12".
            mHolder.setTextForTextView(R.id.tv_subject_number, "受试者" + bean.number);
            mHolder.setTextForTextView(R.id.tv_subject_name, bean.name);
        }
        // The icon is set on both branches because a recycled view keeps whatever image it showed
        // before.
        ImageView imageView = (ImageView) mHolder.getView(R.id.iv_expanded_flag);
        if (isExpanded) {
            imageView.setImageResource(R.mipmap.icon_expand);
        } else {
            imageView.setImageResource(R.mipmap.icon_close);
        }
        return mHolder.getConvertView();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder mHolder = ViewHolder.get(mContext, convertView, parent, R.layout.list_item_patient_child);
        MyCalendarBean bean = mCalendarBeans.get(groupPosition);
        if (bean != null) {
            // Row 0 shows the project, row 1 the center, row 2 the planned visit date.
            if (childPosition == 0) {
                mHolder.setTextForTextView(R.id.tv_label, "所在项目");
                mHolder.setTextForTextView(R.id.tv_showText, bean.project_name);
            }
            if (childPosition == 1) {
                mHolder.setTextForTextView(R.id.tv_label, "所在中心(医院)");
                mHolder.setTextForTextView(R.id.tv_showText, bean.organization_name);
            }
            if (childPosition == 2) {
                mHolder.setTextForTextView(R.id.tv_label, "计划随访日期");
                mHolder.setTextForTextView(R.id.tv_showText, bean.visit_time);
            }
        }
        View mLineView = mHolder.getView(R.id.view_line);
        // The divider is hidden under the third and last row and explicitly shown on the others,
        // because a recycled row may arrive with it gone.
        if (childPosition == 2) {
            mLineView.setVisibility(View.GONE);
        } else {
            mLineView.setVisibility(View.VISIBLE);
        }
        return mHolder.getConvertView();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Detail rows are display-only.
        return false;
    }
}
