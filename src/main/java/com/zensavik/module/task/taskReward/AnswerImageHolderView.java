package com.zensavik.module.task.taskReward;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.squareup.picasso.Picasso;
import com.zensavik.dia.R;
import com.zensavik.module.task.grabOrderList.AnswerImageBean;

public class AnswerImageHolderView implements Holder<AnswerImageBean> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, AnswerImageBean data) {
        if (data != null && !TextUtils.isEmpty(data.img_url)) {
            Picasso.with(context).load(data.img_url).placeholder(R.mipmap.placeholder0).into(imageView);
        } else {
            imageView.setImageResource(R.mipmap.placeholder0);
        }
    }
}
