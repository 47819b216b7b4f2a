package com.zensavik.module.forum.organizationGroup.groupFile;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zensavik.dia.R;
import com.zensavik.module.common.CommonBaseAdapter;
import com.zensavik.module.common.ViewHolder;

import java.util.List;

/**
 * Group file rows: file name and upload time.
 */
public class GroupFileAdapter extends CommonBaseAdapter<GroupFileBean> {

    public GroupFileAdapter(Context context, List<GroupFileBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.list_item_group_file);
        GroupFileBean bean = list.get(position);
        holder.setTextForTextView(R.id.tv_file_name, bean.file_name);
        holder.setTextForTextView(R.id.tv_time, bean.created_at);
        return holder.getConvertView();
    }
}
