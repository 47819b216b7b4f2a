/*
 * Holds the search results and draws each as a row: the title with the keyword in red, and a
 * source line taken from the row's type. Rows are recycled through a ViewHolder kept in the view's
 * tag, so findViewById runs only when a row view is first inflated.
 */
package com.zensavik.module.tool.search;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zensavik.dia.R;

import java.util.ArrayList;

//自定义列表适配器
public class SearchListViewAdapter extends BaseAdapter {
    private ArrayList<SearchBean> mItems = new ArrayList<>();
    private Context mContext = null;
    private String mKeyword = null;

    public SearchListViewAdapter(Context context, String keyword) {
        mContext = context;
        mKeyword = keyword;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    public ArrayList<SearchBean> getItems() {
        return mItems;
    }

    @Override
    public SearchBean getItem(int position) {
        // Returns null only when the list is empty; otherwise an out-of-range position throws from
        // ArrayList.get.
        return mItems.size() <= 0 ? null : mItems.get(position);
    }

    public void clearItems() {
        mItems.clear();
    }

    @Override
    public long getItemId(int position) {
        // Row ids are not used; every row reports 0.
        return 0;
    }

    public void addItems(ArrayList<SearchBean> items) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_view_search, null);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.status = (TextView) convertView.findViewById(R.id.status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SearchBean search = mItems.get(position);
        // Every occurrence of the keyword is wrapped in a red font tag and the text is parsed as
        // HTML, e.g. title "ABC" with keyword "B" becomes "A<font color='red'>B</font>C"; any
        // markup already in the title is parsed as well.
        holder.title.setText(Html.fromHtml(search.title.replace(mKeyword, "<font color='red'>" + mKeyword + "</font>")));

        // Starts empty and is always set, so a recycled row of another type does not keep its old
        // source text.
        String status = "";
        if (search.type == 0) {
            status = "来源：ChiCTR平台";
        } else if (search.type == 1) {
            status = "来源：CDE平台";
        }
        holder.status.setText(status);

        return convertView;//系统会缓存，列表滚动的时候，重用视图来绘制这个视图就叫convertView。
    }

    public class ViewHolder {
        public TextView title;
        public TextView status;
    }
}
