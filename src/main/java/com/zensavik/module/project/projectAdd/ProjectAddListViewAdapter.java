/*
 * Holds the visit rules shown by ProjectAddActivity and renders each one as a row with its number,
 * its baseline interval plus unit, and its visit window in days. The activity changes the list
 * only through addItems, addItem, updateItem, remove and clearItems. Each of these except
 * clearItems calls notifyDataSetChanged, and in the activity a clear is always followed by
 * addItems. getItems hands out the live list, which the activity serializes for saving.
 */
package com.zensavik.module.project.projectAdd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zensavik.dia.R;

import java.util.ArrayList;

/**
 * 建立访视流程list视图适配器
 */

public class ProjectAddListViewAdapter extends BaseAdapter {

    private ArrayList<ProjectRuleBean> mItems = new ArrayList<>();
    private Context mContext;

    public ProjectAddListViewAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    /**
     * The returned list is the adapter's own storage, and changes made through it skip
     * notifyDataSetChanged.
     */
    public ArrayList<ProjectRuleBean> getItems() {
        return mItems;
    }

    @Override
    public ProjectRuleBean getItem(int position) {
        // An empty list gives null for any position; otherwise the position must be in range,
        // because ArrayList.get throws for an index outside it.
        if (mItems.size() <= 0) {
            return null;
        } else {
            return mItems.get(position);
        }
    }

    public  void clearItems(){
        mItems.clear();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids can't tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are reused: a new row inflates the layout and keeps its three TextViews in a
        // ViewHolder tag, and a recycled row reads them back from that tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_view_project_add, null);
            holder.number = (TextView) convertView.findViewById(R.id.number);
            holder.baseline_interval = (TextView) convertView.findViewById(R.id.baseline_interval);
            holder.visit_window = (TextView) convertView.findViewById(R.id.visit_window);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ProjectRuleBean item = mItems.get(position);

        holder.number.setText("访视" + item.number);

        // The category becomes a unit suffix, so interval 3 with "week" shows "3周"; an unknown
        // category shows the number alone.
        String baselineIntervalCategory = "";
        if (item.baseline_interval_category.equals("day")) {
            baselineIntervalCategory = "天";
        } else if (item.baseline_interval_category.equals("week")) {
            baselineIntervalCategory = "周";
        } else if (item.baseline_interval_category.equals("month")) {
            baselineIntervalCategory = "月";
        } else if (item.baseline_interval_category.equals("year")) {
            baselineIntervalCategory = "年";
        }
        holder.baseline_interval.setText(item.baseline_interval + baselineIntervalCategory);

        // The window is always shown in days, because visit_window_category is not read here.
        holder.visit_window.setText(item.visit_window + "天");

        return convertView;
    }

    public void addItems(ArrayList<ProjectRuleBean> items) {
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public void updateItem(int positon, ProjectRuleBean item) {
        mItems.set(positon, item);
        notifyDataSetChanged();
    }

    public void addItem(ProjectRuleBean item) {
        mItems.add(item);
        notifyDataSetChanged();
    }

    public void remove(int postion) {
        mItems.remove(postion);
        notifyDataSetChanged();
    }

    public class ViewHolder {
        public TextView number;
        public TextView baseline_interval;
        public TextView visit_window;
    }
}
