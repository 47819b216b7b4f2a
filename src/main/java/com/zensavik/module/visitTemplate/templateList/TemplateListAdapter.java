package com.zensavik.module.visitTemplate.templateList;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zensavik.dia.R;
import com.zensavik.module.common.CommonBaseAdapter;
import com.zensavik.module.common.ViewHolder;

public class TemplateListAdapter extends CommonBaseAdapter<TemplateListBean> {

    public TemplateListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.list_item_template_list);
        TemplateListBean bean = list.get(position);
        if (bean != null) {
            holder.setTextForTextView(R.id.tv_name, bean.name);
        }
        return holder.getConvertView();
    }
}
