package com.zensavik.module.friend.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zensavik.dia.R;
import com.zensavik.module.common.CommonBaseAdapter;
import com.zensavik.module.common.ViewHolder;

import java.util.List;

/**
 * One notice row per item.
 */
public class MessageNoticeAdapter extends CommonBaseAdapter<String> {

    public MessageNoticeAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.list_item_message_notice);
        holder.setTextForTextView(R.id.tv_content, list.get(position));
        return holder.getConvertView();
    }
}
