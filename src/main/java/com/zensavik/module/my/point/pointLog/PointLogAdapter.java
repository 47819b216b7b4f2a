/*
 * Binds each PointLogBean to a record row showing its description, date and signed amount.
 */
package com.zensavik.module.my.point.pointLog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zensavik.dia.R;
import com.zensavik.module.common.CommonBaseAdapter;
import com.zensavik.module.common.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 积分记录列表适配器
 */
public class PointLogAdapter extends CommonBaseAdapter<PointLogBean> {

    public PointLogAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.list_item_mall_integral_record);

        View view_divider_line = holder.getView(R.id.view_divider_line);

        PointLogBean bean = list.get(position);

        if (null != bean) {
            //底部分割线空白处理
            if (position == (list.size() - 1)) {
                view_divider_line.setVisibility(View.GONE);
            } else {
                view_divider_line.setVisibility(View.VISIBLE);
            }

            holder.setTextForTextView(R.id.tv_title, bean.change_desc);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            // created_at holds seconds and is multiplied by 1000 to get the milliseconds Date
            // expects, e.g. 86400 becomes 86400000, one day after the epoch; because the field is
            // a long, the product is computed in long arithmetic.
            holder.setTextForTextView(R.id.tv_time, simpleDateFormat.format(new Date(bean.created_at * 1000)));
            float money = 0f;
            // Only a positive parsed amount gets a leading plus, e.g. "5" shows "+5", while "-5"
            // and "0" show as given; text that fails to parse leaves money at 0 and is shown
            // unchanged.
            try {
                money = Float.parseFloat(bean.number);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (money > 0f) {
                holder.setTextForTextView(R.id.tv_money, "+" + bean.number);
            } else {
                holder.setTextForTextView(R.id.tv_money, "" + bean.number);
            }
        }

        return holder.getConvertView();
    }
}
