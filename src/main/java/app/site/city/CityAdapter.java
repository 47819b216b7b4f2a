/*
 * Shows a city picker list in which a bean with id -1 is drawn as a header row and every other
 * bean as a plain city row. getItemViewType picks type 100 for the header, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder casts the holder by the same test, so all
 * three must agree. City rows are highlighted from the public selectedCityId and
 * selectedProvinceId fields. Every tap, whether on a city row, the common-use entry, the current
 * location or a nested history chip, goes to the single OnCitySelectListener, with setHistory true
 * only for the header's choices.
 */
package app.site.city;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.zensavik.dia.common.base.BaseRecyclerAdapter;
import com.zensavik.dia.common.bean.site.CitiesBean;
import com.zensavik.dia.common.utils.ListUtil;

import java.util.List;

import app.res13.ResColor;
import app.res13.ResLayout;
import app.res13.ViewIds;
import app.ui.listener.DebouncedClickListener;

public class CityAdapter extends BaseRecyclerAdapter<CitiesBean, RecyclerView.ViewHolder> {

    private OnCitySelectListener selectListener;
    /**
     * Together with selectedProvinceId this marks the highlighted city; both start at 0 and a
     * change shows only on the next bind.
     */
    public int selectedCityId = 0;
    public int selectedProvinceId = 0;


    public CityAdapter(Context context, List<CitiesBean> list) {
        super(context, list);
    }

    @Override
    public int getItemViewType(int position) {
        // A null bean skips the header test and gets the base view type.
        CitiesBean site = list.get(position);
        if (site != null) {
            // A bean with id -1 marks the header row
            if (site.id == -1) {
                return 100;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        CitiesBean city = list.get(position);

        // The casts below depend on onCreateViewHolder having built the holder for this same type,
        // or a ClassCastException is thrown.
        int type = getItemViewType(position);
        if (type != 100) {
            bindCity((CityViewHolder) holder, city);
        } else {
            bindHeader((TitleViewHolder) holder, city);
        }
    }


    private void bindCity(CityViewHolder holder, CitiesBean city) {

        holder.cityNameView.setText(city.name);

        // Both ids must match, e.g. with selectedCityId 5 and selectedProvinceId 2, a city 5 whose
        // provinceId is 3 stays unhighlighted.
        if (city.id == selectedCityId && city.provinceId == selectedProvinceId) {
            // Each branch sets both typeface and color because holders are recycled, and a skipped
            // property would keep the previous row's style.
            holder.cityNameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.cityNameView.setTextColor(ContextCompat.getColor(context, ResColor.yys_app_theme));
        } else {
            holder.cityNameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.cityNameView.setTextColor(ContextCompat.getColor(context, ResColor.color_ff0a0e12));
        }

        // A new listener is made on each bind so it holds this row's bean; the null check runs at
        // tap time, so a listener set later still works.
        holder.itemView.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if (selectListener != null) {
                    selectListener.onCitySelected(city, false);
                }
            }
        });
    }

    private void bindHeader(TitleViewHolder holder, CitiesBean city) {

        // The header bean's commonUser flag decides whether the common-use entry is highlighted.
        if (city.commonUser) {
            holder.commonUseView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.commonUseView.setTextColor(ContextCompat.getColor(context, ResColor.yys_app_theme));
        } else {
            holder.commonUseView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.commonUseView.setTextColor(ContextCompat.getColor(context, ResColor.color_ff0a0e12));
        }

        holder.commonUseView.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if (selectListener != null) {
                    // Sends a new bean built from a fixed name, not an item of this list.
                    selectListener.onCitySelected(new CitiesBean("全国"), true);
                }
            }
        });


        // Hidden when both ids are 0; otherwise, when only the city id is 0, e.g. id 0 with
        // provinceId 3, the province name is shown instead of the city name.
        if (city.userLocation.id == 0 && city.userLocation.provinceId == 0) {
            holder.currentLocationView.setVisibility(View.GONE);
        } else {
            holder.currentLocationView.setVisibility(View.VISIBLE);
            holder.currentLocationView.setText("当前定位：" + (city.userLocation.id == 0 ? city.userLocation.provinceName : city.userLocation.name));
            holder.currentLocationView.setOnClickListener(new DebouncedClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    if (selectListener != null) {
                        selectListener.onCitySelected(city.userLocation, true);
                    }
                }
            });
        }

        holder.historyTitleView.setText("历史城市");
        // A new history adapter is built on every header bind and its chip taps are passed on with
        // setHistory true.
        if (!ListUtil.isEmpty(city.history)) {
            CityHistoryAdapter historyAdapter = new CityHistoryAdapter(context, city.history);
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
            // Flexbox wrap mode 1 lets chips flow onto further lines.
            flexboxLayoutManager.setFlexWrap(1);
            holder.historyView.setLayoutManager(flexboxLayoutManager);
            holder.historyView.setAdapter(historyAdapter);
            historyAdapter.setOnCityClickListener(new CityHistoryAdapter.OnCityClickListener() {
                @Override
                public void onCityClick(CitiesBean city) {
                    if (selectListener != null) {
                        selectListener.onCitySelected(city, true);
                    }
                }
            });
        } else {
            // Clears the nested list so a recycled header shows no old history.
            holder.historyView.setAdapter(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Must use the same value that getItemViewType returns for the header.
        if (viewType == 100) {
            View convertView = inflater.inflate(ResLayout.item_search_site_select_city_title, parent, false);

            return new TitleViewHolder(convertView);
        }

        View convertView = inflater.inflate(ResLayout.item_search_site_select_city, parent, false);

        return new CityViewHolder(convertView);
    }

    class CityViewHolder extends RecyclerView.ViewHolder {

        private TextView cityNameView;

        public CityViewHolder(View itemView) {
            super(itemView);

            cityNameView = itemView.findViewById(ViewIds.tv_site_city_name);
        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {

        private TextView commonUseView;
        private TextView currentLocationView;
        private TextView historyTitleView;
        private RecyclerView historyView;

        public TitleViewHolder(View itemView) {
            super(itemView);

            commonUseView = itemView.findViewById(ViewIds.tv_site_common_use_location);
            currentLocationView = itemView.findViewById(ViewIds.tv_site_current_location);
            historyTitleView = itemView.findViewById(ViewIds.tv_site_history_title);
            historyView = itemView.findViewById(ViewIds.site_location_history);
        }
    }

    /**
     * Only one listener is kept; a new call replaces the old one.
     */
    public void setOnCitySelectListener(OnCitySelectListener listener) {
        this.selectListener = listener;
    }

    public interface OnCitySelectListener {
        /**
         * setHistory is true for header choices and false for taps on ordinary city rows.
         */
        void onCitySelected(CitiesBean city, boolean setHistory);
    }
}
