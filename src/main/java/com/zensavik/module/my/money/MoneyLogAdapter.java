/*
 * Binds each money log entry to a list row showing its description, date and signed amount.
 */
package com.zensavik.module.my.money;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zensavik.dia.R;
import com.zensavik.module.common.CommonBaseAdapter;
import com.zensavik.module.common.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MoneyLogAdapter extends CommonBaseAdapter<MoneyLogBean> {
    public MoneyLogAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.list_item_mall_integral_record);
        View view_divider_line = holder.getView(R.id.view_divider_line);
        MoneyLogBean bean = list.get(position);
        if (bean != null) {
            // The last row drops its divider so the list does not end on a line.
            if (position == list.size() - 1) {
                view_divider_line.setVisibility(View.GONE);
            } else {
                view_divider_line.setVisibility(View.VISIBLE);
            }

            holder.setTextForTextView(R.id.tv_title, bean.change_desc);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            // created_at is in seconds; multiplying the long by 1000 gives the milliseconds Date
            // expects, with no int overflow.
            holder.setTextForTextView(R.id.tv_time, simpleDateFormat.format(new Date(bean.created_at * 1000)));

            // An unparsable amount leaves point at 0, so the text is shown as received, without a
            // plus sign.
            float point = 0;
            try{
                point = Float.parseFloat(bean.number);
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
            // Only positive amounts gain a sign, e.g. "12.5" shows "+12.5" while "-3" already
            // carries its own and shows "-3".
            if (point > 0) {
                holder.setTextForTextView(R.id.tv_money, "+" + bean.number);

            } else {
                holder.setTextForTextView(R.id.tv_money,""+bean.number);
            }
        }
        return holder.getConvertView();
    }
}
