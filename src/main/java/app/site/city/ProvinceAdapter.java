/*
 * Lists provinces and highlights every one whose id equals the public selectedId field, using
 * theme color, bold text, a white background and a visible indicator. Other rows get gray normal
 * text, a transparent background and an invisible indicator. A tap does not change the selection
 * itself; it reports the row through the base adapter's item-event listener, so the caller has to
 * update selectedId and refresh the list for the highlight to move.
 */
package app.site.city;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.common.base.BaseRecyclerAdapter;
import com.zensavik.dia.common.bean.site.ProvinceListBean;

import java.util.List;

import app.res13.ResColor;
import app.res13.ResLayout;
import app.res13.ViewIds;
import app.ui.listener.DebouncedClickListener;

public class ProvinceAdapter extends BaseRecyclerAdapter<ProvinceListBean, ProvinceAdapter.ProvinceViewHolder> {

    /**
     * Starts at 0; matching is by id, so the highlight follows the province even if its position
     * changes.
     */
    public int selectedId = 0;
    public String extra = "";


    public ProvinceAdapter(Context context, List<ProvinceListBean> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(ProvinceViewHolder holder, int position) {

        ProvinceListBean province = list.get(position);
        holder.nameView.setText(province.name);

        // All four properties are set in both branches so that a recycled holder loses the
        // previous row's highlight.
        if (province.id == selectedId) {
            holder.nameView.setTextColor(ContextCompat.getColor(context, ResColor.yys_app_theme));
            holder.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.nameView.setBackgroundColor(ContextCompat.getColor(context, ResColor.color_ffffffff));
            holder.indicatorView.setVisibility(View.VISIBLE);
        } else {
            holder.nameView.setTextColor(ContextCompat.getColor(context, ResColor.color_ff666666));
            holder.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.nameView.setBackgroundColor(ContextCompat.getColor(context, ResColor.color_00000000));
            // INVISIBLE rather than GONE keeps the indicator's space, so names stay aligned
            // whether or not a row is selected.
            holder.indicatorView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public ProvinceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(ResLayout.item_search_site_select_province, parent, false);

        return new ProvinceViewHolder(convertView);
    }

    class ProvinceViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private TextView indicatorView;

        public ProvinceViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(ViewIds.tv_province_name);
            indicatorView = itemView.findViewById(ViewIds.tv_site_indicator);

            // Attached once per holder; the position is read when the tap happens.
            itemView.setOnClickListener(new DebouncedClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    if (listener != null) {
                        // Passes the row view, its current layout position and an empty string to
                        // the base adapter's listener.
                        listener.onItemEvent(itemView, getLayoutPosition(), "");
                    }
                }
            });
        }
    }
}
