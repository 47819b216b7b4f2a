/*
 * Adapter for the province list. Its SectionIndexer methods map rows and letters to the sections
 * described below. getView uses these sections to show a sign header only on the first row of each
 * letter run, and SelectProvinceActivity uses them to jump when a side-bar letter is touched.
 */
package com.zensavik.module.task.selectCity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.CommonBaseAdapter;
import com.zensavik.module.common.ViewHolder;

import java.util.List;

/**
 * A section index is the char code of the upper-cased first letter of a province's sign, so sign "A" gives 65.
 * Every ProvinceEntity needs a non-empty sign, because charAt(0) is called on it without a check.
 */
public class SelectProvinceAdapter extends CommonBaseAdapter<ProvinceEntity> implements SectionIndexer {

    public SelectProvinceAdapter(Context context, List<ProvinceEntity> list) {
        super(context, list);
    }

    public SelectProvinceAdapter(Context context) {
        this(context, null);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.list_view_organization);
        TextView viewSign = (TextView) holder.getView(R.id.sign);
        final ProvinceEntity entity = list.get(position);
        if (entity != null) {
            // A header is shown only when this row is the first in the list whose sign starts with
            // the same letter. Example: signs A, A, B at rows 0, 1 and 2 put headers on rows 0 and
            // 2.
            int section = getSectionForPosition(position);
            if (position == getPositionForSection(section)) {
                viewSign.setText(entity.getSign());
                viewSign.setVisibility(View.VISIBLE);
            } else {
                viewSign.setVisibility(View.GONE);
            }
            holder.setTextForTextView(R.id.name, entity.getName());
        }
        return holder.getConvertView();
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // A linear scan from the top returns the first row whose sign starts with the given code,
        // or -1 if none does.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSign();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The position is used without a range check, so it must be a valid row of the list.
        return list.get(position).getSign().toUpperCase().charAt(0);
    }
}
