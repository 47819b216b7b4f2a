/*
 * Single-choice list of dictionary entries. Tapping an item marks it selected and every other
 * entry unselected, then rebinds so the styling follows. getSelectedCode and getSelectedName scan
 * the same flags and return the first selected entry's code or name, or an empty string when none
 * is selected. list, context and inflater come from BaseRecyclerAdapter.
 */
package feedback.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.common.base.BaseRecyclerAdapter;
import com.zensavik.dia.common.bean.DictGeneralBean;

import resources.ColorResources;
import app.common.ResourceIds;
import app.common.ResourceLayouts;
import resources.ShapeResources;
import app.ui.listener.DebouncedClickListener;

import java.util.List;

public class FeedbackTypeAdapter extends BaseRecyclerAdapter<DictGeneralBean, FeedbackTypeAdapter.TypeViewHolder> {

    public FeedbackTypeAdapter(Context context, List<DictGeneralBean> datas) {
        super(context, datas);
    }

    public String getSelectedCode() {
        // Returns the first flagged entry. If the data arrives with several flags set, only the
        // earliest counts until an item is tapped.
        for (DictGeneralBean bean : list) {
            if (bean.isSelected) {
                return bean.code;
            }
        }
        return "";
    }

    public String getSelectedName() {
        for (DictGeneralBean bean : list) {
            if (bean.isSelected) {
                return bean.name;
            }
        }
        return "";
    }

    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(TypeViewHolder holder, int position) {
        DictGeneralBean bean = list.get(position);
        holder.label.setText(bean.name);
        // Styling follows the isSelected flag alone, so only rebinding after selectItem updates
        // the look.
        if (bean.isSelected) {
            holder.label.setBackground(ContextCompat.getDrawable(context, ShapeResources.shape_corners_4dp_solid_2cc17b));
            holder.label.setTextColor(ContextCompat.getColor(context, ColorResources.color_ffffff));
        } else {
            holder.label.setBackground(ContextCompat.getDrawable(context, ShapeResources.shape_corners_4dp_solid_f4f4f4));
            holder.label.setTextColor(ContextCompat.getColor(context, ColorResources.color_999999));
        }
    }

    @Override
    public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TypeViewHolder(inflater.inflate(ResourceLayouts.feedback_type_item, parent, false));
    }

    /**
     * 选中指定的项
     *
     * @param position  选中项
     */
    private void selectItem(int position) {
        for (int i = 0; i < list.size(); i++) {
            // Writes every flag, so after a valid position exactly one entry is selected. A
            // position of -1, which RecyclerView reports for a holder without a layout position,
            // clears them all.
            list.get(i).isSelected = position == i;
        }
        notifyDataSetChanged();
    }

    class TypeViewHolder extends RecyclerView.ViewHolder {
        private TextView label;

        public TypeViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(ResourceIds.tv_item_value);
            itemView.setOnClickListener(new DebouncedClickListener() {
                @Override
                protected void onSafeClick(View view) {
                    // The position is read at click time rather than bind time, so it stays
                    // correct after the list is rebound.
                    int layoutPosition = getLayoutPosition();
                    selectItem(layoutPosition);
                }
            });
        }
    }
}
