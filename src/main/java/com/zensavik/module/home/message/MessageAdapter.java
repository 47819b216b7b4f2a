/*
 * Binds system messages to list rows and tracks which ones the user has opened. Each row shows
 * title, content and a relative time. It also shows a red dot unless the message id appears in a
 * comma-terminated id string kept in Hawk under system_message_id. Tapping a row appends its id to
 * that string and hides the dot, and article messages also open the article detail screen. The
 * owning activity fills the rows by calling clearItems and then addItems, and only addItems
 * triggers a redraw.
 */
package com.zensavik.module.home.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.articleDetail.ArticleDetailActivity;
import com.zensavik.util.Tool;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Date;

public class MessageAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Rows in display order; getItem and getItemId index straight into this list, so the position
     * is the only identity a row has.
     */
    private ArrayList<SystemMessageBean> mList = new ArrayList<>();

    public MessageAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void hiddenRedPoint() {

    }
    /**
     * Inserts the batch in front of the existing rows and refreshes; after clearItems this simply
     * makes the batch the whole content, in its given order.
     */
    public void addItems(ArrayList<SystemMessageBean> list) {
        mList.addAll(0, list);
        notifyDataSetChanged();
    }

    /**
     * Does not notify the view, so callers follow it with addItems, whose notifyDataSetChanged
     * covers both steps.
     */
    public void clearItems() {
        mList.clear();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public SystemMessageBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Rows are inflated once and then reused; the holder caches the child views so a rebind
        // skips findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_home_message, null);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.add_time = (TextView) convertView.findViewById(R.id.add_time);
            holder.arrow = (ImageView) convertView.findViewById(R.id.arrow_right);
            holder.red_point = (ImageView) convertView.findViewById(R.id.red_point);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final SystemMessageBean bean = mList.get(position);
        holder.title.setText(bean.title);
        holder.content.setText(bean.content);
        // add_time is in seconds, so it is scaled to milliseconds before the helper compares it
        // with the current time.
        String s = Tool.compareDate(new Date(), new Date(bean.add_time * 1000L));
        holder.add_time.setText(s);

        if ("article".equals(bean.type)) {
            holder.arrow.setVisibility(View.VISIBLE);

            // Listeners are replaced on every bind because a recycled row may now show a different
            // message.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ArticleDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("article_id", bean.message_id);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                    holder.red_point.setVisibility(View.INVISIBLE);
                    String id = Hawk.get("system_message_id", "");
                    // Each id is stored with a trailing comma, so 12 then 5 gives "12,5,". Tapping
                    // again appends a duplicate, which the lookup below tolerates.
                    id += bean.message_id + ",";
                    Hawk.put("system_message_id", id);
                }
            });
        } else {
            holder.arrow.setVisibility(View.INVISIBLE);

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.red_point.setVisibility(View.INVISIBLE);
                    String id = Hawk.get("system_message_id", "");
                    id += bean.message_id + ",";
                    Hawk.put("system_message_id", id);
                }
            });
        }

        String messageId = Hawk.get("system_message_id", "");
        // The leading comma turns every entry into ",id," so that only whole ids match. With
        // "12,5," id 5 finds ",5,", but id 2 does not match inside ",12,".
        if(("," + messageId).contains("," + bean.message_id + ",")){
            holder.red_point.setVisibility(View.INVISIBLE);
        } else {
            holder.red_point.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    class ViewHolder {
        TextView title;
        TextView content;
        TextView add_time;
        ImageView arrow, red_point;
    }

}
