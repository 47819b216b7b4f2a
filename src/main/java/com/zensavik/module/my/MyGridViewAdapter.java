/*
 * Grid adapter with seven entries, each pairing a label with an icon at the same index. getCount
 * uses the label array, so both arrays must keep the same length and order. getView inflates a new
 * item view on every call and fills it from that index.
 */
package com.zensavik.module.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensavik.dia.R;

public class MyGridViewAdapter  extends BaseAdapter {

    /**
     * 要显示的文字
     */
    private String[] mTextArray = {"我的收藏", "我的帖子", "我要发布", "意见反馈", "关于我们", "邀请好友","检测更新"};

    /**
     * 要显示的图片
     */
    private Integer[] mImageArray = {
            R.mipmap.icon_my_collect,
            R.mipmap.icon_my_post,
            R.mipmap.icon_my_publish,
            R.mipmap.icon_my_feedback,
            R.mipmap.icon_my_about,
            R.mipmap.icon_my_request,
            R.mipmap.icon_my_upgrade
    };

    private Context mContext;

    /**
     * Holds the context only for the LayoutInflater that getView uses.
     */
    public MyGridViewAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mTextArray.length;
    }

    /**
     * No objects back the entries, so getItem returns null and getItemId returns 0; callers must
     * work from the position.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.grid_view_item_more, null);
        ImageView itemIcon = (ImageView) view.findViewById(R.id.item_icon);
        TextView itemText = (TextView) view.findViewById(R.id.item_text);
        // An icon array shorter than the label array would make this lookup throw for the trailing
        // positions.
        itemIcon.setImageResource(mImageArray[position]);
        itemText.setText(mTextArray[position]);
        return view;
    }

}
