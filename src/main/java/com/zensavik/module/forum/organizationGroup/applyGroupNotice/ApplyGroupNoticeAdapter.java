/*
 * Backs the request list with an in-memory list of beans. The activity refreshes it by calling
 * clearItem and then addAllItem; each call notifies the list, so a refresh redraws twice. getView
 * fills each row through ViewHolder with the name, the content text and a rounded avatar. It then
 * styles the right-hand label from the bean's status.
 */
package com.zensavik.module.forum.organizationGroup.applyGroupNotice;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.RoundedTransformation;
import com.zensavik.module.common.ViewHolder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ApplyGroupNoticeAdapter extends BaseAdapter {

    /**
     * Created in the constructor and never reassigned, so it is never null; getCount and getItem
     * read it directly.
     */
    private List<ApplyGroupNoticeBean> mItems;
    private Context mContext;

    public ApplyGroupNoticeAdapter(Context mContext) {
        mItems = new ArrayList<>();
        this.mContext = mContext;
    }

    public void clearItem() {
        mItems.clear();
        notifyDataSetChanged();
    }

    public void addAllItem(List<ApplyGroupNoticeBean> beans) {
        // A null list is treated as empty, so addAll does not throw; observers are still notified.
        if (beans == null) {
            beans = new ArrayList<>();
        }

        mItems.addAll(beans);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ApplyGroupNoticeBean getItem(int position) {
        // Valid only for positions 0 to getCount() minus 1; other positions throw
        // IndexOutOfBoundsException.
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so positions are the only way to tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The recycled convertView is passed in, so the code below must reset every field it sets,
        // or a row may show values from an earlier bean.
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.list_item_apply_group_notice);
        ImageView ivAvatar = (ImageView) holder.getView(R.id.iv_avatar);
        TextView btnRight = (TextView) holder.getView(R.id.btn_right);

        ApplyGroupNoticeBean applyGroupNoticeBean = getItem(position);
        if (applyGroupNoticeBean != null) {
            holder.setTextForTextView(R.id.tv_real_name, applyGroupNoticeBean.name);
            holder.setTextForTextView(R.id.tv_nick_name, applyGroupNoticeBean.content);
            String url = applyGroupNoticeBean.avatar;
            if (!TextUtils.isEmpty(url)) {
                // The avatar is cropped to 100 by 100 pixels with 4dp rounded corners.
                Picasso.with(mContext)
                        .load(url)
                        .resize(100, 100)
                        .centerCrop()
                        .transform(new RoundedTransformation().cornerRadiusDp(4))
                        .into(ivAvatar);
            } else {
                // Cancelling a pending load stops a recycled row from later receiving a previous
                // bean's avatar after the image has been cleared here.
                Picasso.with(mContext).cancelRequest(ivAvatar);
                ivAvatar.setImageDrawable(null);
            }
            //显示状态
            setBtnRightStyle(applyGroupNoticeBean.notice_group, applyGroupNoticeBean.status, btnRight);
        }
        return holder.getConvertView();
    }

    /**
     * 按状态设置右侧按钮的文字和样式
     */
    private void setBtnRightStyle(int noticeGroup, int status, TextView btnRight) {

        // Only status drives the style. Status 1 gets the main colour on a bordered background,
        // and statuses 2 to 4 get gray text with no background. Any other value changes nothing,
        // so a recycled row keeps its previous label text, colour and visibility.
        switch (status) {
            case 1:
                btnRight.setText("同意");
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setTextColor(mContext.getResources().getColor(R.color.main_color));
                btnRight.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.general_white_b_gray2_bg));
                break;
            case 2:
                btnRight.setText("已同意");
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setTextColor(mContext.getResources().getColor(R.color.text_second_color));
                // A BitmapDrawable with no bitmap draws nothing, which clears a bordered
                // background left by a reused status-1 row.
                btnRight.setBackgroundDrawable(new BitmapDrawable());
                break;
            case 3:
                btnRight.setText("已拒绝");
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setTextColor(mContext.getResources().getColor(R.color.text_second_color));
                btnRight.setBackgroundDrawable(new BitmapDrawable());
                break;
            case 4:
                btnRight.setText("已禁止");
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setTextColor(mContext.getResources().getColor(R.color.text_second_color));
                btnRight.setBackgroundDrawable(new BitmapDrawable());
                break;
            default:
                break;
        }
    }

}
