/*
 * Feeds article rows to a ListView. Callers append pages with addItems, or clear or remove
 * entries, and each change refreshes the list. getView binds each ArticleBean into a recycled row
 * through a ViewHolder kept in the view's tag. It loads a cropped thumbnail with Picasso and picks
 * a corner icon from icon_type and the article's age.
 */
package com.zensavik.module.articleList;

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

import java.util.ArrayList;
import java.util.Date;

public class ArticleListViewAdapter extends BaseAdapter {
    private ArrayList<ArticleBean> mItems = new ArrayList<>();
    private Context mContext;

    public ArticleListViewAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    public ArrayList<ArticleBean> getItems() {
        return mItems;
    }

    @Override
    public ArticleBean getItem(int position) {
        // Null comes back only when the list is empty; any other out-of-range position still
        // reaches ArrayList.get and throws IndexOutOfBoundsException.
        if (mItems.size() <= 0) {
            return null;
        }
        return mItems.get(position);
    }

    public void clearItems() {
        mItems.clear();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so row ids cannot tell items apart.
        return 0;
    }

    public void addItems(ArrayList<ArticleBean> items) {
        // A null page is treated as empty, but the list is still notified.
        if (items == null) {
            items = new ArrayList<>();
        }
        this.mItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Later items shift down one index, so positions held elsewhere go stale after a removal.
     */
    public void remove(int postion) {
        mItems.remove(postion);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // A row is inflated and its child views are looked up only once; recycled rows get them
        // back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).
                    inflate(R.layout.list_view_article, null);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.img_url = (ImageView) convertView.findViewById(R.id.img_url);
            //新增加标签（新上线，热门，推荐，item的时间会变成 又加了多久 如： 4天前）
            holder.img_icon = (ImageView) convertView.findViewById(R.id.img_icon);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.comment_count = (TextView) convertView.findViewById(R.id.comment_count);
            holder.read_count = (TextView) convertView.findViewById(R.id.read_count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ArticleBean bean = mItems.get(position);
        holder.title.setText(Tool.stringFilter(bean.title));
        String imgUrl = Tool.cropImageUrl(160, 120, bean.img_url);
        Picasso.with(mContext).load(imgUrl).placeholder(R.mipmap.placeholder3).into(holder.img_url);

        // add_time is in seconds while Date takes milliseconds, hence the factor 1000; the result
        // is compared against the current time.
        holder.time.setText(Tool.compareDate(new Date(), new Date(bean.add_time * 1000)));
        holder.comment_count.setText(bean.comment_count + "");
        holder.read_count.setText(bean.read_count + "");

        // icon_type 1 gives the recommend icon and 2 gives the hot icon; any other value clears
        // the icon, so a recycled row never keeps the previous item's icon.
        if (bean.icon_type == 1) {
            holder.img_icon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_article_list_recommend));
        } else if (bean.icon_type == 2) {
            holder.img_icon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_article_list_hot));
        } else {
            holder.img_icon.setImageDrawable(null);
        }
        // This check runs last, so the new icon wins over the others. For example, with now =
        // 10000 s and add_time = 8500 s, the age is 1500, which is under 1800, so the row shows
        // new even when icon_type is 2.
        if ((new Date().getTime() / 1000 - bean.add_time) < 1800) {
            holder.img_icon.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_article_list_new));
        }
        return convertView;
    }

    /**
     * Child views of one inflated row, cached so that getView skips findViewById on reuse.
     */
    public class ViewHolder {
        public TextView title;
        public ImageView img_url;
        public ImageView img_icon;
        public TextView time;
        public TextView comment_count;
        public TextView read_count;
    }
}
