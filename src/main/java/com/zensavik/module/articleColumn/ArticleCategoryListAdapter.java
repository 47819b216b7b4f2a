/*
 * Binds ArticleBean rows from the inherited list into list_view_article views through ViewHolder,
 * setting the title, a relative time, a cropped thumbnail, a badge icon and the counts. Row clicks
 * go to the OnItemClickListener that the activity registers with setOnItemListener, along with the
 * adapter position and the item.
 */
package com.zensavik.module.articleColumn;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zensavik.dia.R;
import com.zensavik.module.articleList.ArticleBean;
import com.zensavik.module.common.CommonBaseAdapter;
import com.zensavik.module.common.ViewHolder;
import com.zensavik.util.Tool;
import com.squareup.picasso.Picasso;

import java.util.Date;

public class ArticleCategoryListAdapter extends CommonBaseAdapter<ArticleBean> {

    public ArticleCategoryListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent,R.layout.list_view_article);
        final ArticleBean item = list.get(position);

        //文章配图
        ImageView img_url = ((ImageView) holder.getView(R.id.img_url));
        //类型图标
        ImageView img_icon = ((ImageView) holder.getView(R.id.img_icon));
        //如果item实体对象存在
        if (item != null) {
            //显示标题的相关内容
            holder.setTextForTextView(R.id.title, Tool.stringFilter(item.title));
            //将秒数转化为毫秒，转为间隔日期
            String timeText = Tool.compareDate(new Date(),new Date(item.add_time * 1000L));
            holder.setTextForTextView(R.id.time,timeText);

            //有图片时加载裁剪后的图片
            if (!TextUtils.isEmpty(item.img_url)) {
                String imgUrl = Tool.cropImageUrl(160,120,item.img_url);
                Picasso.with(context).load(imgUrl).placeholder(R.mipmap.placeholder3)
                        .into(img_url);
            } else {
                // Cancelling the pending load keeps a reused row from later receiving the previous
                // item's image, and the drawable is then cleared.
                Picasso.with(context).cancelRequest(img_url);
                img_url.setImageDrawable(null);
            }

            //图标类型，1为推荐，2为最热，其他全部清空
            if (item.icon_type == 1) {
                img_icon.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.icon_article_list_recommend));
            } else if (item.icon_type == 2) {
                img_icon.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.icon_article_list_hot));
            } else {
                img_icon.setImageDrawable(null);
            }
            //如果当前对象的添加时间在半小时之内，显示最新标志
            if (((new Date().getTime() / 1000) - item.add_time) < 1800) {
                img_icon.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.icon_article_list_new));
            }

            //显示评论和浏览的内容
            holder.setTextForTextView(R.id.comment_count,"" + item.comment_count);
            holder.setTextForTextView(R.id.read_count,"" + item.read_count);
            //对于该项的监听
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener registered, clicks do nothing.
                    if (mListener != null) {
                        mListener.onItemClick(position, item);
                    }
                }
            });
        }
        //返回该项
        return holder.getConvertView();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ArticleBean item);
    }

    /**
     * Receiver of row clicks, set by setOnItemListener; may remain null.
     */
    private OnItemClickListener mListener;

    public void setOnItemListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
