/*
 * Fills grid cells with answer images: each cell reuses or inflates grid_item_answer_image through
 * ViewHolder.get and loads the bean's img_url with Picasso, showing a placeholder while it loads.
 */
package com.zensavik.module.task.taskReward;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zensavik.dia.R;
import com.zensavik.module.common.CommonBaseAdapter;
import com.zensavik.module.common.ViewHolder;
import com.zensavik.module.task.grabOrderList.AnswerImageBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AnswerImageAdapter extends CommonBaseAdapter<AnswerImageBean> {

    public AnswerImageAdapter(Context context, List<AnswerImageBean> list) {
        super(context, list);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.grid_item_answer_image);
        AnswerImageBean imageBean = list.get(position);
        ImageView imageView = holder.getView(R.id.iv_image);
        // A null bean leaves the reused cell as it was. An empty URL first cancels any pending
        // Picasso load for this recycled view, so an older request cannot later overwrite the
        // placeholder.
        if (imageBean != null) {
            if (!TextUtils.isEmpty(imageBean.img_url)) {
                Picasso.with(context).load(imageBean.img_url).placeholder(R.mipmap.placeholder0).into(imageView);
            }else{
                Picasso.with(context).cancelRequest(imageView);
                imageView.setImageResource(R.mipmap.placeholder0);
            }
        }

        return holder.getConvertView();
    }
}
