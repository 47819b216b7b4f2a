/*
 * Backs the activity list with an in-memory list of ActivityBean rows, each shown as a title over
 * an image that Picasso loads. Callers append pages with addItems, which notifies the ListView.
 * clearItems does not notify, so the view catches up on the next addItems. Rows reuse their views
 * through a ViewHolder kept as the view's tag.
 */
package com.zensavik.module.tool.activityList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.util.Tool;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ActivityListViewAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<ActivityBean> mItems = new ArrayList<>();

    public ActivityListViewAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    public ArrayList<ActivityBean> getItems() {
        return mItems;
    }

    @Override
    public ActivityBean getItem(int position) {
        // Returns null only when the list is empty; on a non-empty list an out-of-range position
        // throws IndexOutOfBoundsException.
        return mItems.size() <= 0 ? null : mItems.get(position);
    }

    public void clearItems() {
        mItems.clear();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the id passed to click listeners tells rows apart in no way.
        return 0;
    }

    public void addItems(ArrayList<ActivityBean> items) {
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public void remove(int postion) {
        mItems.remove(postion);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A row is inflated only when no recycled view is given; its child views are looked up
        // once and kept in the holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_view_activity, null);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.img_url = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ActivityBean item = mItems.get(position);
        holder.title.setText(item.title);

        // The image is decoded at 400x200 and center-cropped, a 2:1 ratio. The line below then
        // sets the view's height to half of the screen width minus 20dp, so the view's shape fits
        // the crop.
        Picasso.with(mContext)
                .load(item.img_url)
                .placeholder(R.mipmap.placeholder2)
                .resize(400, 200)
                .centerCrop()
                .into(holder.img_url);

        //动态修改image显示的高
        holder.img_url.getLayoutParams().height=(Tool.getScreenWidth(mContext)- Tool.dip2px(mContext,20.0f))*1/2;

        return convertView;

    }

    public class ViewHolder {
        public TextView title;
        public ImageView img_url;
    }
}
