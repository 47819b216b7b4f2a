/*
 * Builds each row of the nearby list from a NearbyBean: avatar, nickname with a sex icon, and one
 * line joining a distance label with the time text from Tool.compareDate. Distances above 1 round
 * up to the next whole kilometre, and values above 0.9 up to 1 show as 1 km. From 0.1 to 0.9 they
 * round up to the next hundred metres, with one fixed label under 0.1.
 */
package com.zensavik.module.friend.nearby;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.CommonBaseAdapter;
import com.zensavik.module.common.ViewHolder;
import com.zensavik.util.Tool;
import com.squareup.picasso.Picasso;

import java.util.Date;

public class NearbyAdapter extends CommonBaseAdapter<NearbyBean> {

    public NearbyAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.list_item_fragment_nearby);
        NearbyBean nearbyBean = list.get(position);
        TextView nickNameTextView = holder.getView(R.id.tv_nick_name);
        if (nearbyBean != null) {
            if (!TextUtils.isEmpty(nearbyBean.avatar)) {
                Picasso.with(context).load(nearbyBean.avatar).placeholder(R.mipmap
                        .placeholder0).into((ImageView) holder.getView(R.id.iv_avatar));
            } else {
                // With no avatar, any pending Picasso load into this ImageView is cancelled before
                // the placeholder is set, so an earlier load cannot replace it if the row view is
                // reused.
                Picasso.with(context).cancelRequest((ImageView) holder.getView(R.id.iv_avatar));
                ((ImageView) holder.getView(R.id.iv_avatar)).setImageResource(R.mipmap.placeholder0);
            }
            nickNameTextView.setText(nearbyBean.nickname);
            // Both timestamps are multiplied by 1000, treating them as seconds for Date's
            // millisecond constructor.
            String timeText = Tool.compareDate(new Date(nearbyBean.current_at * 1000l), new Date(nearbyBean.updated_at * 1000l));
            double distance = nearbyBean.distance;
            if (distance < 0.1) {
                holder.setTextForTextView(R.id.tv_distance, "100米以内" + " . " + timeText);
            } else if (distance > 1) {
                int kilometre = (int) distance;
                // kilometre / distance equals 1 only for a whole number: 3.0 shows 3, while 2.3
                // gives 2/2.3, not 1, and shows 3.
                double rice = kilometre / distance;
                if (rice == 1) {
                    holder.setTextForTextView(R.id.tv_distance, kilometre + "公里以内" + " . " + timeText);
                } else {
                    holder.setTextForTextView(R.id.tv_distance, (kilometre + 1) + "公里以内" + " . " + timeText);
                }
            } else if (distance > 0.9 && distance <= 1) {
                holder.setTextForTextView(R.id.tv_distance, "1公里以内" + " . " + timeText);
            } else {
                double rice = distance * 1000;
                String ricetxt;
                // Metre example: 0.25 gives 250, remainder 50, so 300 is shown; 0.5 gives 500,
                // remainder 0, so 500 is shown.
                if ((rice % 100) > 0) {
                    ricetxt = (((int) rice / 100) + 1) * 100 + "米以内";
                } else {
                    ricetxt = ((int) rice) + "米以内";
                }
                holder.setTextForTextView(R.id.tv_distance, ricetxt + " . " + timeText);
            }
            // sex 1 and 0 pick different icons on the nickname's right side; any other value
            // clears the icon, removing one set for an earlier row if the view is reused.
            if (nearbyBean.sex == 1) {
                nickNameTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, context
                        .getResources().getDrawable(R.mipmap.icon_nearby_women), null);
            } else if (nearbyBean.sex == 0) {
                nickNameTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, context
                        .getResources().getDrawable(R.mipmap.icon_nearby_man), null);
            } else {
                nickNameTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
        return holder.getConvertView();
    }
}
