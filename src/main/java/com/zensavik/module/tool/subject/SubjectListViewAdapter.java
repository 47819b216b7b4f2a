/*
 * Holds the loaded subjects and draws each as a card with a cover image loaded by Picasso, a
 * status icon, title, target group, fee, participant count and date range. Rows are recycled
 * through a ViewHolder stored in the view's tag, so child views are looked up only when a row is
 * first inflated. Items grow only through addItems, which notifies the list, until clearItems
 * empties them.
 */
package com.zensavik.module.tool.subject;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.util.Tool;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

//自定义列表适配器
public class SubjectListViewAdapter extends BaseAdapter {
    private ArrayList<SubjectBean> mItems = new ArrayList<>();
    private Context mContext = null;

    public SubjectListViewAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    public ArrayList<SubjectBean> getItems() {
        return mItems;
    }

    @Override
    public SubjectBean getItem(int position) {
        // Returns null only for an empty list; otherwise an out-of-range position throws from
        // ArrayList.get.
        return mItems.size() <= 0 ? null : mItems.get(position);
    }

    public void clearItems() {
        // Does not notify the list; SubjectListActivity calls addItems right afterwards, which
        // does.
        mItems.clear();
    }

    @Override
    public long getItemId(int position) {
        // Row ids are not used; every row reports 0.
        return 0;
    }

    public void addItems(ArrayList<SubjectBean> items) {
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
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_view_subject_list, null);//第二个参数需要一个根视图，只调用它的布局参数，
            // 但实际它不会加入这个视图，因此这里填null即可。
            holder.img_url = (ImageView) convertView.findViewById(R.id.img_url);
            holder.img_icon = (ImageView) convertView.findViewById(R.id.img_icon);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.people_category = (TextView) convertView.findViewById(R.id.people_category);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.fee = (TextView) convertView.findViewById(R.id.fee);
            holder.number = (TextView) convertView.findViewById(R.id.number);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SubjectBean subjectBean = mItems.get(position);

        // Requests a 600 by 300 version of the cover, the same 2:1 shape that the height set below
        // gives the image box.
        String imgUrl = Tool.cropImageUrl(600, 300, subjectBean.img_url);//列表展示是小图，因此要根据imgUrl对图片信息进行提取。
        Picasso.with(mContext).load(imgUrl).into(holder.img_url);
        //设置图片高度
        holder.img_url.getLayoutParams().height = (Tool.getScreenWidth(mContext) - Tool.dip2px(mContext, 20.0f)) * 1 / 2;

        // Status values 0, 1 and 2 select the not-started, in-progress and ended icons.
        if (subjectBean.recruiting_status == 0){
            holder.img_icon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.recruit_not_start));
        } else if (subjectBean.recruiting_status == 1){
            holder.img_icon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.recruit_processing));
        } else if (subjectBean.recruiting_status == 2){
            holder.img_icon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.recruit_end));
        }

        holder.title.setText(subjectBean.title);
        holder.people_category.setText("范围：" + subjectBean.people_category);
        holder.fee.setText("奖金：" + subjectBean.fee + "元/例");
        holder.number.setText("人数：" + subjectBean.number);

        //时间格式转换
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        // start_time and end_time hold seconds, and multiplying by 1000 gives the milliseconds
        // Date expects, e.g. 1000 becomes 1000000; because the fields are long, the product is
        // computed in long.
        String date_start = sdf.format(new Date(subjectBean.start_time*1000));
        String date_end = sdf.format(new Date(subjectBean.end_time*1000));

        // Joins the start and end dates with a hyphen.
        holder.time.setText("时间：" + date_start + "-" + date_end);

        return convertView;//系统会缓存，列表滚动的时候，重用视图来绘制这个视图就叫convertView。
    }

    public class ViewHolder {
        public ImageView img_url;
        public ImageView img_icon;
        public TextView title;
        public TextView people_category;
        public TextView time;
        public TextView fee;
        public TextView number;
    }
}
