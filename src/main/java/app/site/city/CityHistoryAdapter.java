/*
 * Shows history cities as chips, each bold and in the theme color when its own isSelected flag is
 * set. A tap flips that flag on the tapped bean, redraws the whole list and then passes the bean
 * to the OnCityClickListener. The flag lives on the beans in the given list, so the change stays
 * in that list and carries over to later redraws.
 */
package app.site.city;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.res13.ResColor;
import app.res13.ResLayout;
import app.res13.ViewIds;
import app.ui.listener.DebouncedClickListener;
import com.zensavik.dia.common.base.BaseRecyclerAdapter;
import com.zensavik.dia.common.bean.site.CitiesBean;

import java.util.List;

public class CityHistoryAdapter extends BaseRecyclerAdapter<CitiesBean, CityHistoryAdapter.HistoryViewHolder> {

    private OnCityClickListener cityClickListener;

    public CityHistoryAdapter(Context context, List<CitiesBean> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {

        CitiesBean city = list.get(position);

        // Chip text comes from getHistoryShowName rather than the plain name.
        holder.nameView.setText(city.getHistoryShowName());
        // Both branches set typeface and color, so recycled chips take this bean's style.
        if (city.isSelected) {
            holder.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.nameView.setTextColor(ContextCompat.getColor(context, ResColor.yys_app_theme));
        } else {
            holder.nameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.nameView.setTextColor(ContextCompat.getColor(context, ResColor.color_ff0a0e12));

        }

    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(ResLayout.item_search_site_history_city, parent, false);

        return new HistoryViewHolder(convertView);
    }

    class HistoryViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;

        public HistoryViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(ViewIds.tv_site_city_name);

            // The listener is attached once per holder; the position is read at tap time, so it
            // follows rebinding.
            itemView.setOnClickListener(new DebouncedClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    // With no listener set, a tap does nothing, and the flag is not flipped
                    // either.
                    if (cityClickListener != null) {
                        CitiesBean city = list.get(getLayoutPosition());
                        // The flag flips before the callback, so the listener sees the new value,
                        // e.g. a chip that was unselected is reported with isSelected true and
                        // redrawn bold.
                        city.isSelected = !city.isSelected;
                        notifyDataSetChanged();
                        cityClickListener.onCityClick(city);
                    }
                }
            });
        }
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        this.cityClickListener = listener;
    }

    public interface OnCityClickListener {
        void onCityClick(CitiesBean city);
    }
}
