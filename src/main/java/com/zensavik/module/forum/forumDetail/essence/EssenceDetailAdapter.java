/*
 * Backs the list of comments on the essence detail screen, one row per EssenceDetailCommentBean in
 * mList. Items arrive three ways: a page appended, a new comment prepended, or a reply prepended
 * inside an existing comment's comments list. Each of these is followed by a redraw. getView binds
 * the nickname, content, circular avatar and relative time, plus a vertical run of images sized to
 * the row width.
 */
package com.zensavik.module.forum.forumDetail.essence;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.CircleTransformation;
import com.zensavik.module.forum.forumDetail.ImgUrlBean;
import com.zensavik.util.Tool;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;

public class EssenceDetailAdapter extends BaseAdapter {

    /**
     * List order is display order, and index 0 is the top row.
     */
    private ArrayList<EssenceDetailCommentBean> mList = new ArrayList<>();

    private Context mContext;
    private EssenceDetailActivity mActivity;

    public EssenceDetailAdapter(Context context, EssenceDetailActivity activity) {
        mContext = context;
        mActivity = activity;
    }

    /**
     * Appends a page after the rows already shown.
     */
    public void addItems(ArrayList<EssenceDetailCommentBean> list) {
        mList.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * Puts a newly submitted comment at the top.
     */
    public void addItem(EssenceDetailCommentBean bean) {
        mList.add(0, bean);
        this.notifyDataSetChanged();
    }

    /**
     * Puts the reply first in the nested comments of the row at position. That list must be
     * non-null and position must be in range.
     */
    public void addReplyItem(EssenceDetailCommentBean bean, int position) {
        EssenceDetailCommentBean commentBean = mList.get(position);
        commentBean.comments.add(0, bean);
        this.notifyDataSetChanged();
    }

    /**
     * Empties the list without notifying, so a following addItems call triggers the redraw.
     */
    public void clearItems() {
        mList.clear();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public EssenceDetailCommentBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;

        if (view == null) {
            holder = new ViewHolder();
            // Inflating with a null parent means the row root's XML layout params are not applied.
            view = LayoutInflater.from(mContext).inflate(R.layout.list_item_essence_detail_adapter, null);
            holder.nickname = (TextView) view.findViewById(R.id.nickname);
            holder.content = (TextView) view.findViewById(R.id.content);
            holder.add_time = (TextView) view.findViewById(R.id.add_time);
            holder.avatar = (ImageView) view.findViewById(R.id.avatar);
            holder.parent_area = (RelativeLayout) view.findViewById(R.id.parent_area);
            holder.comment_area = (LinearLayout) view.findViewById(R.id.comment_area);
            holder.parent_nickname = (TextView) view.findViewById(R.id.parent_nickname);
            holder.parent_comment = (TextView) view.findViewById(R.id.parent_comment);
            holder.parent_add_time = (TextView) view.findViewById(R.id.parent_add_time);
            holder.img_area = (LinearLayout) view.findViewById(R.id.img_area);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
            // A recycled row still holds the previous item's image views, so both containers are
            // emptied before rebinding, or images would pile up.
            holder.comment_area.removeAllViews();
            holder.img_area.removeAllViews();
        }

        EssenceDetailCommentBean bean = mList.get(position);
        holder.nickname.setText(bean.nickname);
        holder.content.setText(bean.content);
        Picasso.with(mContext).load(bean.avatar)
                .resize(200, 200)
                .transform(new CircleTransformation())
                .centerCrop()
                .into(holder.avatar);
        // add_time is in seconds, and multiplying by 1000 gives the milliseconds Date expects.
        holder.add_time.setText(Tool.compareDate(new Date(), new Date(bean.add_time * 1000)));

        // img_url must be non-null, and an empty list leaves the image area empty.
        ArrayList<ImgUrlBean> urlBeans = bean.img_url;
        if (urlBeans.size() > 0) {
            for (int i = 0; i < urlBeans.size(); i++) {
                ImgUrlBean urlBean = urlBeans.get(i);
                View layout = LayoutInflater.from(mContext).inflate(R.layout.fragment_home_view_pager, null);
                ImageView imageView = (ImageView) layout.findViewById(R.id.image_view);
                // Keeps the image's aspect ratio across the screen width minus 70dp. E.g. a 1080px
                // screen where 70dp comes to 210px leaves 870px, so an 800x600 image gets
                // 870*600/800 = 652px after integer division.
                imageView.getLayoutParams().height = (Tool.getScreenWidth(mContext) - Tool.dip2px(mContext, 70)) * urlBean.height / urlBean.width;
                // Passes a 500-wide size with the same ratio to Tool.cropImageUrl, 500*600/800 =
                // 375 high for the same example.
                String imgUrl = Tool.cropImageUrl(500, 500 * urlBean.height / urlBean.width, urlBean.img_url);
                Picasso.with(mContext).load(imgUrl).placeholder(R.mipmap.placeholder0).into(imageView);
                holder.img_area.addView(layout);
            }
        } else {
            holder.img_area.removeAllViews();
        }

        return view;
    }

    /**
     * Caches a row's child views in its tag so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView nickname, content, add_time, parent_nickname, parent_comment, parent_add_time;
        ImageView avatar;
        RelativeLayout parent_area;
        LinearLayout comment_area, img_area;
    }
}
