/*
 * Binds notice beans into rows showing a time, a content line and an optional cover image, on top
 * of BaseRecyclerAdapter, whose context, inflater and list fields it uses. Cover dimensions are
 * computed once in the constructor from the screen width. The same dimensions size the image view
 * and the requested image URL. Unread notices get a leading red-dot image span from withRedDot,
 * and row clicks go through the holder to the listener stored by setOnItemClickListener.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseRecyclerAdapter;
import com.zensavik.dia.common.bean.message.NoticListBean;
import com.zensavik.dia.common.config.GlobalData;
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil;
import com.zensavik.dia.common.utils.spannablestring.CenterAlignImageSpan;

import java.util.List;

import app.ui.listener.ItemEventListener;

/**
 * 公告列表适配器
 */
public class NoticeListAdapter extends BaseRecyclerAdapter<NoticListBean, NoticeListAdapter.NoticeViewHolder> {

    private ItemEventListener itemClickListener;
    private int coverWidth;
    private int coverHeight;

    public NoticeListAdapter(@NonNull Context context, @NonNull List<NoticListBean> beans) {
        super(context, beans);
        // The cover is scaled as a 630 by 200 box on a 750-unit-wide layout, multiplying before
        // dividing to keep integer precision. For widthPixels 1080 this gives 907 by 288, with the
        // fractional part truncated.
        coverWidth = GlobalData.widthPixels * 630 / 750;
        coverHeight = GlobalData.widthPixels * 200 / 750;
    }

    @NonNull
    @Override
    public NoticeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NoticeViewHolder(inflater.inflate(R.layout.message_notice_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NoticeViewHolder holder, @SuppressLint("RecyclerView") int position) {
        NoticListBean bean = list.get(position);
        // Visibility is set in both branches because a recycled holder may carry the other state
        // from an earlier row.
        if (TextUtils.isEmpty(bean.imgUrl)) {
            holder.cover.setVisibility(View.GONE);
        } else {
            holder.cover.setVisibility(View.VISIBLE);
            // The cover view is forced to the computed size on every bind, so it does not depend
            // on the loaded image's dimensions.
            ViewGroup.LayoutParams lp = holder.cover.getLayoutParams();
            lp.height = coverHeight;
            lp.width = coverWidth;
            holder.cover.setLayoutParams(lp);
            // The image URL requests the same width and height that the view was given.
            String cover = ImageLoaderUtil.getImageUrl(bean.imgUrl, coverWidth, coverHeight);
            ImageLoaderUtil.loadImage(context, holder.cover, cover, R.mipmap.icon_placeholder_big);
        }

        holder.time.setText(bean.createTimeDetail);
        // Only 0 counts as unread; any other value shows plain text.
        if (bean.isread == 0) {
            // 未读，标题显示红点
            holder.title.setText(withRedDot(bean.content));
        } else {
            holder.title.setText(bean.content);
        }
    }

    /**
     * Prepends two spaces and puts the dot drawable over the first one, so the second space stays
     * as a gap before the text. setBounds is needed because an image span draws the drawable at
     * its bounds, which would otherwise be empty.
     */
    public SpannableString withRedDot(String text) {
        String icon = "  ";// 占位，放小红点
        SpannableString iconSpanned = new SpannableString(icon + text);

        Drawable d = ContextCompat.getDrawable(context, R.drawable.dot_red);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        CenterAlignImageSpan span = new CenterAlignImageSpan(d);
        iconSpanned.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return iconSpanned;
    }

    class NoticeViewHolder extends RecyclerView.ViewHolder {

        private TextView time;
        private TextView title;
        private ImageView cover;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.tv_time);
            title = itemView.findViewById(R.id.tv_notice_title);
            cover = itemView.findViewById(R.id.iv_notice_cover_image);
            // The click listener is attached once at creation. The position is read at click time,
            // so it stays correct after rebinding.
            itemView.setOnClickListener(v -> dispatchClick(v, v));
        }

        private void dispatchClick(@NonNull View v, View itemView) {
            if (itemClickListener != null) {
                itemClickListener.onItemEvent(v, getLayoutPosition(), "");
            }
        }
    }

    /**
     * Overrides the base class setter so that clicks reach this class's own field, which
     * dispatchClick reads.
     */
    @Override
    public void setOnItemClickListener(ItemEventListener listener) {
        this.itemClickListener = listener;
    }
}
