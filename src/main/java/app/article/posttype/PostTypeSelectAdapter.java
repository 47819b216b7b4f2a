/*
 * Shows post-type beans as a single-choice list where tapping a row selects it by position.
 * onBindViewHolder compares each row's position with selectedPosition to apply the highlight
 * drawable and color, or to clear the background. The click handler writes selectedPosition and
 * calls notifyDataSetChanged, so the old and new rows both redraw. getSelectedId turns the stored
 * position back into a bean id. setSelectedPosition presets the choice without a redraw, so use it
 * before the first bind or follow it with a notify.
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
import com.zensavik.dia.common.utils.ListUtil;

import java.util.List;

import app.resource4.ColorIds;
import app.resource4.LayoutIds;
import app.resource4.ShapeIds;
import app.resource4.ViewIds;

public class PostTypeSelectAdapter extends BaseRecyclerAdapter<ArticlePostTypeBean, PostTypeSelectAdapter.PostTypeViewHolder> {
    /**
     * A row index, not a bean id; -1 means nothing is chosen.
     */
    private int selectedPosition = -1;
    private int selectedTextColor;
    private int unselectedTextColor;
    private Drawable selectedBackground;

    public PostTypeSelectAdapter(Context context, List<ArticlePostTypeBean> lists) {
        super(context, lists);
        selectedTextColor = ContextCompat.getColor(context, ColorIds.color_ffffffff);
        unselectedTextColor = ContextCompat.getColor(context, ColorIds.yys_app_theme_text_color);
        selectedBackground = ContextCompat.getDrawable(context, ShapeIds.shape_corners_15dp_solid_ffed5824);
    }


    static class PostTypeViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;

        public PostTypeViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(ViewIds.tv_article_post_type);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    // Id of the selected item, or -1 when there is no valid selection.
    public int getSelectedId() {
        if (ListUtil.isEmpty(list)) {
            return -1;
        }
        // Catches an index that outlived a shrinking list or was set out of range. For example,
        // selectedPosition 5 with 3 items yields -1 instead of an IndexOutOfBoundsException.
        if (selectedPosition < 0 || selectedPosition >= list.size()) {
            return -1;
        }

        return list.get(selectedPosition).id;
    }

    @Override
    public void onBindViewHolder(final PostTypeViewHolder holder, final int position) {
        ArticlePostTypeBean bean = list.get(position);
        holder.titleView.setText(bean.title);
        if (selectedPosition == position) {
            holder.titleView.setBackground(selectedBackground);
            holder.titleView.setTextColor(selectedTextColor);
        } else {
            // Null clears a highlight that a recycled view may still carry from a selected row.
            holder.titleView.setBackground(null);
            holder.titleView.setTextColor(unselectedTextColor);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected leaves it selected; no path here clears
                // the choice except setSelectedPosition(-1).
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public PostTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PostTypeViewHolder(inflater.inflate(LayoutIds.item_article_post_types_v3650, parent, false));
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
