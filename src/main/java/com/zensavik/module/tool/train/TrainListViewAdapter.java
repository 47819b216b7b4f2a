/*
 * Backs the training list. Items are held in the base class's list, and the fragment calls
 * clearItems then addItems for page 0, or addItems alone for later pages. getView fills a row with
 * the title, a cover image loaded by Picasso, a price or free/VIP badge, the source and the date.
 */
package com.zensavik.module.tool.train;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.CommonBaseAdapter;
import com.zensavik.module.common.ViewHolder;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TrainListViewAdapter extends  CommonBaseAdapter<TrainBean> {
    public TrainListViewAdapter(Context context) {
        super(context);
    }

    public List<TrainBean> getItems() {
        return list;
    }

    @Override
    public TrainBean getItem(int position) {
        // Returns null only when the list is empty; otherwise an out-of-range position throws from
        // list.get.
        if (list.size() <= 0) {
            return null;
        }
        return list.get(position);
    }

    /**
     * Does not notify the view; the fragment calls addItems right after, and that call notifies.
     */
    public void clearItems() {
        list.clear();
    }
    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    public void addItems(ArrayList<TrainBean> items) {
        // A null page counts as empty, but the view is still notified.
        if (items == null) {
            items = new ArrayList<>();
        }
        list.addAll(items);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(context, convertView, parent, R.layout.list_view_train);

        TrainBean trainData = getItem(position);
        ImageView imageView = (ImageView) viewHolder.getView(R.id.iv_image);
        TextView isVipTextView = (TextView) viewHolder.getView(R.id.tv_is_vip);
        TextView moneyTextView = (TextView) viewHolder.getView(R.id.tv_money);
        // trainData is null only when the list is empty.
        if(trainData != null) {

            viewHolder.setTextForTextView(R.id.tv_title, "视频："+trainData.title);

            if (!TextUtils.isEmpty(trainData.img_url)) {
                Picasso.with(context).load(trainData.img_url).placeholder(R.mipmap.placeholder2).into(imageView);
            } else {
                imageView.setImageResource(R.mipmap.placeholder2);
            }
            // 当链接为空时，那么是音视频课程
            if (!TextUtils.isEmpty(trainData.content_url)) {
                isVipTextView.setVisibility(View.GONE);
                moneyTextView.setVisibility(View.GONE);
            } else {
                // 是否收费
                double money = 0;
                // A price that fails to parse leaves money at 0, so the item is shown as free.
                try {
                    money = trainData.money == null ? 0 : Double.parseDouble(trainData.money);
                } catch (NumberFormatException e) {
                }
                if (money != 0) {
                    moneyTextView.setText("¥ " + trainData.money);
                    moneyTextView.setVisibility(View.VISIBLE);
                    isVipTextView.setVisibility(View.GONE);
                } else {
                    // Each branch sets the visibility of both badge views, because recycled rows
                    // would otherwise keep the previous item's badge.
                    moneyTextView.setVisibility(View.GONE);
                    // 是否VIP用户
                    if (trainData.is_vip == 1) {
                        isVipTextView.setText("vip免费观看");
                        isVipTextView.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.icon_vip_train_bg));
                    } else {
                        isVipTextView.setText("免费观看");
                        isVipTextView.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.icon_pay_train_bg));
                    }
                    isVipTextView.setVisibility(View.VISIBLE);
                }
            }
            viewHolder.setTextForTextView(R.id.tv_source, trainData.source);
            // The date is formatted in the device's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            // created_at holds seconds, so it is multiplied by 1000 to give the milliseconds Date
            // expects; the math is done in long.
            viewHolder.setTextForTextView(R.id.tv_time, sdf.format(new Date(trainData.created_at * 1000)));
        }


        return viewHolder.getConvertView();
    }

}
