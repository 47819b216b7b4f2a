package com.zensavik.module.researchContact.contactAdd;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;

import com.zensavik.dia.R;
import com.zensavik.module.common.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ContactAddItemAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mItems = new ArrayList<>();

    public ContactAddItemAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void addItem(String mobile) {
        mItems.add(mobile);
        notifyDataSetChanged();
    }

    public List<String> getItems() {
        return mItems;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public String getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.list_item_edit_mobile_contact);
        EditText editText = holder.getView(R.id.tv_item_mobile);
        Object oldWatcher = editText.getTag(R.id.tv_item_mobile);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        editText.setText(mItems.get(position));
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mItems.set(position, s.toString().trim());
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.tv_item_mobile, watcher);
        return holder.getConvertView();
    }
}
