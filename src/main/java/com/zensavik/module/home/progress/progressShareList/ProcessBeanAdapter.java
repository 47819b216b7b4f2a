/*
 * List adapter for the share dialog's process choices, keeping one ProcessBean selected at a time.
 * Each row shows a bean's name on a CheckBox whose left icon reflects isCheck. Clicking a row
 * rewrites every bean's isCheck and redraws, and getSelectItems reads the result back.
 */
package com.zensavik.module.home.progress.progressShareList;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.zensavik.dia.R;
import com.zensavik.module.common.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ProcessBeanAdapter extends BaseAdapter {

    private List<ProcessBean> mItems = new ArrayList<ProcessBean>();

    private Context mContext;

    public ProcessBeanAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ProcessBean getItem(int position) {
        return mItems.get(position);
    }

    /**
     * Returns the live backing list, not a copy, so changes made through it affect the displayed
     * rows.
     */
    public List<ProcessBean> getItems() {
        return mItems;
    }

    public void clearItems() {
        mItems.clear();
    }


    public void addItems(List<ProcessBean> processBeans) {
        if(processBeans != null){
            mItems.addAll(processBeans);
        }
        notifyDataSetChanged();
    }

    /**
     * Unlike addItems, this does not call notifyDataSetChanged, so the caller must trigger a
     * refresh. The activity does this by calling addItems right after.
     */
    public void addItem(ProcessBean processBeans){
        mItems.add(processBeans);
    }


    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // The text, icon and click listener are set on every call because the row view may be a
        // recycled one passed in as convertView.
        final ViewHolder holder = ViewHolder.get(mContext, convertView, parent,
                R.layout.list_item_progress_share_add);
        final ProcessBean bean = getItem(position);
        CheckBox checkBox = holder.getView(R.id.rb_check);
        if (bean != null) {
            checkBox.setText(bean.name);
            int  i = bean.isCheck ? R.mipmap.icon_select : R.mipmap.icon_not_select;
            Drawable drawable= mContext.getResources().getDrawable(i);
            checkBox.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
            // Single selection: clear all, then mark the clicked item
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    config(false);
                    mItems.get(position).isCheck = true;
                    notifyDataSetChanged();
                }
            });
        }
        return holder.getConvertView();
    }

    public void config(boolean bool){
        for ( ProcessBean bean: mItems ){
            bean.isCheck = bool;
        }
    }

    /**
     * Returns the last bean with isCheck set, or null when none is. After a row click, exactly one
     * bean is set.
     */
    public ProcessBean getSelectItems(){
        ProcessBean selectBean = null;
        for (ProcessBean bean: mItems){
            if(bean.isCheck){
                selectBean = bean;
            }
        }
        return selectBean;
    }
}
