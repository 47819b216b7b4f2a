/*
 * Backs both progress lists with a mutable list of ProgressListBean rows in two view types:
 * project headers (dataType 0) and research center rows (dataType 1). Each row is bound through
 * ViewHolder, and a checkbox is shown while isShare is true. Tapping a checkbox toggles the bean's
 * isSelect, and configOtherProject keeps the selection consistent. It clears other projects when
 * the tap lands in a different project than the last tap, a header selects all of its project's
 * rows, and a sub row's state decides its header's. The selection stays in the beans, and the
 * activity reads it back through getItems.
 */
package com.zensavik.module.home.progress.progressList;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目进展列表适配器
 */
public class ProgressListAdapter extends BaseAdapter {

    /**
     * 是否是分享状态
     */
    public boolean isShare;

    /**
     * Holds the project of the last tapped checkbox, stays -1 until the first tap, and is not
     * reset by config.
     */
    private Context mContext;
    /**
     * 上次的项目ID
     */
    private int mLastProjectId = -1;

    /**
     * 数据
     */
    private List<ProgressListBean> mItems;

    public ProgressListAdapter(Context context) {
        mItems = new ArrayList<>();
        this.mContext = context;
    }

    /**
     * Returns the live list, so callers read and change the same beans the rows draw from.
     */
    public List<ProgressListBean> getItems() {
        return mItems;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ProgressListBean getItem(int position) {
        // Returns null only when the list is empty; otherwise an out-of-range position throws from
        // List.get.
        return mItems.size() <= 0 ? null : mItems.get(position);
    }

    public void clearItems() {
        mItems.clear();
    }

    public void addItems(List<ProgressListBean> items) {
        // A null list is treated as empty, but the list is still notified.
        if (items == null) {
            items = new ArrayList<>();
        }
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public void addItem(ProgressListBean item) {
        if (item != null) {
            mItems.add(item);
            notifyDataSetChanged();
        }
    }

    public void remove(int position) {
        mItems.remove(position);
        notifyDataSetChanged();
    }

    /**
     * 设置项目底下所有组状态
     *
     * @param projectId
     * @param isSelect
     */
    public void toProjectIdSelectOrganization(int projectId, boolean isSelect) {
        // Sets every row of the project, header included; it does not notify, and
        // configOtherProject notifies afterwards.
        for (int i = 0; i < mItems.size(); i++) {
            ProgressListBean bean = mItems.get(i);
            if (bean.project_id == projectId) {
                mItems.get(i).isSelect = isSelect;
            }
        }
    }

    /**
     * 重置所有点击状态
     * @param isSelect
     */
    public void config(boolean isSelect) {
        // Does not notify; the activity follows with setIsShare, which redraws the rows.
        for(int i = 0; i < mItems.size(); i++){
            mItems.get(i).isSelect = isSelect;
        }
    }

    @Override
    public int getViewTypeCount() {
        // getItemViewType returns dataType directly, so every bean's dataType must be 0 or 1 to
        // fit these two types.
        return 2;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).dataType;
    }

    /**
     * @see android.widget.Adapter#getView(int, View, ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder = null;
        int dataType = getItemViewType(position);

        final ProgressListBean mBean = mItems.get(position);
        if (mBean != null) {
            // Header rows show the project name; every other type uses the sub layout and reads
            // organization, which must be non-null for those rows.
            if (dataType == 0) {
                mHolder = ViewHolder.get(mContext, convertView, parent, R.layout.list_item_progress_group);
                //分组名
                if (mBean != null) {
                    mHolder.setTextForTextView(R.id.name, mBean.name);
                }
            } else {
                mHolder = ViewHolder.get(mContext, convertView, parent, R.layout.list_item_progress_sub);
                if (mBean != null) {
                    ProgressOrganizationBean mOrganizationBean = mItems.get(position).organization;
                    mHolder.setTextForTextView(R.id.name, mOrganizationBean.name);
                    // The subject count is shown with the "例" suffix, e.g. 8 becomes "8例".
                    mHolder.setTextForTextView(R.id.subject_count, mOrganizationBean.subject_count + "例");
                }
            }

            // Both row layouts must contain iv_check and name_desc.
            ImageView checkBox = (ImageView) mHolder.getView(R.id.iv_check);
            TextView tvLabel = (TextView) mHolder.getView(R.id.name_desc);
            if(isShare){
                checkBox.setVisibility(View.VISIBLE);
                tvLabel.setPadding(0,0,0,0);
            } else {
                checkBox.setVisibility(View.GONE);
                // The label is indented by 32 px to take the place of the hidden checkbox.
                tvLabel.setPadding(32,0,0,0);
            }
            if (mBean.isSelect) {
                checkBox.setImageResource(R.mipmap.icon_select);
            } else {
                checkBox.setImageResource(R.mipmap.icon_not_select);
            }
            // A new listener is set on every bind, so the recycled checkbox always toggles the
            // bean now at this position.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isSelect = mBean.isSelect;
                    mBean.isSelect = !isSelect;
                    if(mBean.isSelect) {
                        configOtherProject(mBean, true);
                    } else {
                        configOtherProject(mBean, false);
                    }
                    // The project is recorded after configOtherProject, which compares the tap
                    // with the previous project.
                    mLastProjectId = mBean.project_id;
                }
            });
        }
        return mHolder.getConvertView();
    }

    /**
     * 换了项目时清除其他项目的选择，再设置本项目的选择状态
     *
     * @param mBean
     * @param isSelect
     */
    private void configOtherProject(ProgressListBean mBean, boolean isSelect) {
        // For example, if the last tap was in project 5 and this tap is in project 7, every row
        // outside project 7 is deselected.
        if(mLastProjectId != -1) {
            if(mBean.project_id != mLastProjectId) {
                for(int i = 0; i < mItems.size(); i++) {
                    if(mItems.get(i).project_id != mBean.project_id) {
                        mItems.get(i).isSelect = false;
                    }
                }
            }
        }

        if(mBean.dataType == 0) {
            toProjectIdSelectOrganization(mBean.project_id, isSelect);
        } else {
            mBean.isSelect = isSelect;
            // The sub row is set first, so setProject counts it when deciding the header's state.
            setProject(mBean);
        }
        notifyDataSetChanged();
    }

    /**
     * 设置父的状态
     *
     */
    private void setProject(ProgressListBean mBean) {
        // The header ends up selected when at least one sub row of its project is selected, so
        // clearing a project's last selected center also clears the header.
        int isTure = 0;
        boolean isProjectSelect;
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).project_id == mBean.project_id && mItems.get(i).dataType == 1 && mItems.get(i).isSelect) {
                    isTure = isTure + 1;
            }
        }

        isProjectSelect = isTure > 0 ? true : false;
        for(int i = 0; i < mItems.size(); i++) {
            if(mItems.get(i).project_id == mBean.project_id && mItems.get(i).dataType == 0) {
                mItems.get(i).isSelect = isProjectSelect;
            }
        }
    }

    /**
     * The list is notified so every visible row redraws its checkbox and padding.
     */
    public void setIsShare(boolean isShare) {
        this.isShare = isShare;
        notifyDataSetChanged();
    }

}
