/*
 * Backs the center-enrolment ExpandableListView. Each group is one list of TimerBean, labelled
 * from mLabelArr by its position and showing its size. Its children show each subject's number,
 * name and enrolment date. A null group list counts as empty, giving zero children and a count of
 * "0". Rows are recycled via ViewHolder, and nothing is selectable.
 */
package com.zensavik.module.home.progress.organization;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;

import com.zensavik.dia.R;
import com.zensavik.module.common.ViewHolder;

import java.util.List;

public class OrganizationGroupAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Holds the same list object the activity passed in, so changes made there show here.
     */
    public List<List<TimerBean>> mLists;
    /**
     * Group indices matching the positions in mLists and mLabelArr.
     */
    private static final int TODAY = 0;
    private static final int WEEK = 1;
    private static final int MONTH = 2;
    private static final int SUBJECTS = 3;
    /**
     * Indexed by group position, so only four groups can be labelled; a fifth would throw
     * ArrayIndexOutOfBoundsException in getGroupView.
     */
    private String[] mLabelArr = new String[]{"今日入组", "本周共计入组", "本月共计入组", "共计入组"};

    public OrganizationGroupAdapter(Context mContext, List<List<TimerBean>> mLists) {
        super();
        this.mContext = mContext;
        this.mLists = mLists;
    }

    @Override
    public int getGroupCount() {
        return mLists.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<TimerBean> list = mLists.get(groupPosition);
        // A null group yields 0 children, so expanding it shows no rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public List<TimerBean> getGroup(int groupPosition) {
        return mLists.get(groupPosition);
    }

    @Override
    public TimerBean getChild(int groupPosition, int childPosition) {
        List<TimerBean> list = mLists.get(groupPosition);
        // Returns null for a null group list instead of throwing.
        return list != null ? mLists.get(groupPosition).get(childPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition) {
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
        ViewHolder mHolder = ViewHolder.get(mContext, convertView, parent, R.layout.list_item_organization_group_parent);
        List<TimerBean> list = mLists.get(groupPosition);
        // For example, group 1 gets "本周共计入组" and, with three subjects in its list, the count "3".
        mHolder.setTextForTextView(R.id.tv_label, mLabelArr[groupPosition]);
        if (list != null) {
            mHolder.setTextForTextView(R.id.tv_number, list.size() + "");
        } else {
            mHolder.setTextForTextView(R.id.tv_number, "0");
        }
        ImageView imageView = (ImageView) mHolder.getView(R.id.iv_expanded_flag);
        // Both branches set the icon because recycled views keep their previous image.
        if (isExpanded) {
            imageView.setImageResource(R.mipmap.icon_expand);
        } else {
            imageView.setImageResource(R.mipmap.icon_close);
        }
        return mHolder.getConvertView();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder mHolder = ViewHolder.get(mContext, convertView, parent, R.layout.list_item_organization_group_child);

        List<TimerBean> beans = mLists.get(groupPosition);

        if (beans != null) {
            TimerBean bean = beans.get(childPosition);
            if (bean != null) {
                mHolder.setTextForTextView(R.id.iv_number, bean.number);
                mHolder.setTextForTextView(R.id.iv_name, bean.name);
                // The enrolment date is shown after a fixed label, separated by a space.
                mHolder.setTextForTextView(R.id.tv_baseline, "入组日期 " + bean.baseline);
            }
        }
        return mHolder.getConvertView();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
