/*
 * Renders each CityEntity as one row of the list_view_organization layout and fills only R.id.name
 * with the city name. Both city activities use it for their search results, and SelectCityActivity
 * also uses it for the full city list.
 */
package com.zensavik.module.task.selectCity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zensavik.dia.R;
import com.zensavik.module.common.CommonBaseAdapter;
import com.zensavik.module.common.ViewHolder;

import java.util.List;

public class SelectCityAdapter extends CommonBaseAdapter<CityEntity> {

    public SelectCityAdapter(Context context, List<CityEntity> list) {
        super(context, list);
    }

    /**
     * Starts the base adapter with a null list, for the search lists that get data only later.
     */
    public SelectCityAdapter(Context context) {
        this(context, null);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.list_view_organization);
        final CityEntity entity = list.get(position);
        // A null entry still produces a row, but its name text is not set.
        if (entity != null) {
            holder.setTextForTextView(R.id.name, entity.getName());
        }
        return holder.getConvertView();
    }
}
