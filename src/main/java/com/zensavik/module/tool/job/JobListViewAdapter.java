/*
 * Binds job records to list rows and reuses row views through a ViewHolder stored as the view tag.
 * The items sit in one list that JobActivity fills with clearItems and addItems; addItems and
 * remove refresh the view, clearItems does not. Each bind sets the text fields, a round company
 * logo loaded by Picasso, a benefits tag group, a formatted posting date and a status icon. It
 * also shows or hides the education area, based on an integer resource read once in the
 * constructor.
 */
package com.zensavik.module.tool.job;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.CircleTransformation;
import com.zensavik.util.Tool;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import me.gujun.android.taggroup.TagGroup;

public class JobListViewAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<JobBean> mItems = new ArrayList<JobBean>();
    /**
     * 0 hides every row's education area, and any other value shows it.
     */
    private int mEducationVisibility = 0;

    public JobListViewAdapter(Context context) {
        mContext = context;
        mEducationVisibility = mContext.getResources().getInteger(R.integer.job_list_education);
    }

    public int getCount() {

        return mItems.size();
    }

    /**
     * Returns the backing list itself, so changes made through it skip notifyDataSetChanged.
     */
    public ArrayList<JobBean> getItems() {
        return mItems;
    }

    /**
     * Returns null for an empty list; otherwise a position out of range throws from ArrayList.get.
     */
    public JobBean getItem(int position) {
        return mItems.size() <= 0 ? null : mItems.get(position);
    }

    /**
     * Does not notify the view; JobActivity follows it with addItems, which does.
     */
    public void clearItems() {
        mItems.clear();
    }

    /**
     * Every row reports id 0.
     */
    public long getItemId(int position) {
        return 0;
    }

    public void addItems(ArrayList<JobBean> items) {
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mItems.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and its views looked up only when no recycled view is given; recycled
        // rows reuse the cached holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_view_job, null);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.salary = (TextView) convertView.findViewById(R.id.salary);
            holder.location = (TextView) convertView.findViewById(R.id.location);
            holder.experience = (TextView) convertView.findViewById(R.id.experience);
            holder.education = (TextView) convertView.findViewById(R.id.education);
            holder.company_logo_url = (ImageView) convertView.findViewById(R.id.company_logo_url);
            holder.company_type = (TextView) convertView.findViewById(R.id.company_type);
            holder.company_number = (TextView) convertView.findViewById(R.id.company_number);
            holder.company_name = (TextView) convertView.findViewById(R.id.company_name);
            holder.tag_group = (TagGroup) convertView.findViewById(R.id.tag_group);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.status = (ImageView) convertView.findViewById(R.id.status);
            holder.education_area = (LinearLayout) convertView.findViewById(R.id.education_area);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        JobBean item = mItems.get(position);
        holder.title.setText(item.title);
        holder.salary.setText(item.salary);
        holder.location.setText(item.location);
        holder.experience.setText(item.experience);
        holder.education.setText(item.education);
        // Set on every bind, because recycled rows keep whatever visibility they last had.
        if (mEducationVisibility == 0) {
            holder.education_area.setVisibility(View.GONE);
        } else {
            holder.education_area.setVisibility(View.VISIBLE);
        }
        // The logo URL goes through Tool.cropImageUrl with 150 and 150, and Picasso loads the
        // result with a circular transformation.
        String imgUrl = Tool.cropImageUrl(150, 150, item.company_logo_url);
        Picasso.with(mContext).load(imgUrl)
                .transform(new CircleTransformation())
                .into(holder.company_logo_url);

        holder.company_type.setText(item.company_type);
        holder.company_number.setText(item.company_number);
        holder.company_name.setText(item.company_name);
        holder.tag_group.setTags(item.benefits);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        // add_time is read as seconds since the epoch. Multiplying by 1000L gives milliseconds in
        // long arithmetic, formatted in the device's default time zone.
        holder.time.setText(sdf.format(new Date(item.add_time * 1000L)));

        // Status 0 shows the icon. Any other status clears it with resource 0, so a recycled row
        // does not keep an old icon.
        if (item.status == 0) {
            holder.status.setImageResource(R.mipmap.icon_job_status);
        } else {
            holder.status.setImageResource(0);
        }
        return convertView;
    }

    /**
     * Caches a row's child views, so findViewById runs once per inflated row rather than on every
     * bind.
     */
    public class ViewHolder {
        public TextView title;
        public TextView salary;
        public TextView location;
        public TextView experience;
        public TextView education;
        public ImageView company_logo_url;
        public TextView company_type;
        public TextView company_number;
        public TextView company_name;
        public TagGroup tag_group;
        public TextView time;
        public ImageView status;
        public LinearLayout education_area;
    }
}
