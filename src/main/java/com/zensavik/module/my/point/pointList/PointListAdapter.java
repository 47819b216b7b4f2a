/*
 * Binds each PointListBean to a mall row showing its title, unit points and an image loaded with
 * Picasso, reusing rows through ViewHolder.
 */
package com.zensavik.module.my.point.pointList;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zensavik.dia.R;
import com.zensavik.module.common.CommonBaseAdapter;
import com.zensavik.module.common.ViewHolder;
import com.squareup.picasso.Picasso;

/**
 * 商城列表
 */
public class PointListAdapter extends CommonBaseAdapter<PointListBean> {

    public PointListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // ViewHolder.get reuses convertView when one is given, so every field below is set on each
        // call to clear values left by an earlier row.
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.list_item_mall_list);

        ImageView ivMallImage = (ImageView) holder.getView(R.id.iv_mall_image);

        View view_divider_line = holder.getView(R.id.view_divider_line);

        PointListBean bean = list.get(position);

        if (null != bean) {
            //底部分割线空白处理
            if (position == (list.size() - 1)) {
                view_divider_line.setVisibility(View.INVISIBLE);
            } else {
                view_divider_line.setVisibility(View.VISIBLE);
            }

            holder.setTextForTextView(R.id.tv_mall_title, bean.title);
            holder.setTextForTextView(R.id.tv_mall_integral_value, "" + bean.points);

            String imageUrl = bean.img_url;
            if (TextUtils.isEmpty(imageUrl)) {
                // Without a URL, any pending Picasso load into this recycled view is cancelled, so
                // an older image cannot land after the placeholder is set.
                Picasso.with(context).cancelRequest(ivMallImage);
                ivMallImage.setImageResource(R.mipmap.placeholder0);
            } else {
                Picasso.with(context).load(imageUrl).placeholder(R.mipmap.placeholder0).into(ivMallImage);
            }
        }

        return holder.getConvertView();
    }
}
