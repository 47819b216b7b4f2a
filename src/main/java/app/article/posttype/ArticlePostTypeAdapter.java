/*
 * Shows post-type beans as tab chips and highlights the one whose id equals a selected id; taps go
 * to the inherited listener. The constructor resolves two text colors and two backgrounds once.
 * onBindViewHolder picks one pair per row by comparing bean.id with selectedId. setSelectedId
 * stores a new id and rebinds every row. Selection is keyed by bean id, not row position, and a
 * tap never changes it here: the owner must call setSelectedId itself.
 */
package app.article.posttype;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.common.base.BaseRecyclerAdapter;
import com.zensavik.dia.common.bean.article.ArticlePostTypeBean;

import java.util.List;

import app.resource4.ColorIds;
import app.resource4.LayoutIds;
import app.resource4.ShapeIds;
import app.resource4.ViewIds;

public class ArticlePostTypeAdapter extends BaseRecyclerAdapter<ArticlePostTypeBean, ArticlePostTypeAdapter.TabViewHolder> {
    private int selectedTextColor;
    private int unselectedTextColor;
    private Drawable selectedBackground;
    private Drawable unselectedBackground;
    /**
     * Stays -1 until setSelectedId is called, so no row is highlighted unless some bean carries id
     * -1.
     */
    private int selectedId = -1;

    class TabViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;

        public TabViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(ViewIds.tv_article_post_type);
        }
    }

    public ArticlePostTypeAdapter(Context context, List<ArticlePostTypeBean> datas) {
        super(context, datas);
        selectedTextColor = ContextCompat.getColor(context, ColorIds.color_ffffffff);
        unselectedTextColor = ContextCompat.getColor(context, ColorIds.color_ffa5a9ad);

        selectedBackground = ContextCompat.getDrawable(context, ShapeIds.shape_corners_15dp_solid_ffed5824);
        unselectedBackground = ContextCompat.getDrawable(context, ShapeIds.shape_corners_15dp_solid_fff0f0f0);
    }

    @Override
    public void onBindViewHolder(final TabViewHolder holder, final int position) {
        ArticlePostTypeBean bean = list.get(position);
        holder.titleView.setText(bean.title);
        // Both branches set background and text color because a recycled holder keeps whatever its
        // previous row left. Without the else, a view last bound as selected would keep that look
        // when rebound to another row.
        if (selectedId == bean.id) {
            holder.titleView.setBackground(selectedBackground);
            holder.titleView.setTextColor(selectedTextColor);
        } else {
            holder.titleView.setBackground(unselectedBackground);
            holder.titleView.setTextColor(unselectedTextColor);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Sends the position captured when this row was bound, plus an empty string as
                    // the third argument.
                    listener.onItemEvent(holder.itemView, position, "");
                }
            }
        });
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TabViewHolder(inflater.inflate(LayoutIds.item_article_collection_tabs_v3650, parent, false));
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }
}
