/*
 * Backs a list of editable phone-number rows, one ContactEditItemBean per row; typing in a row
 * writes the trimmed text back into that bean, so getItems returns the edited numbers. For a
 * possibly recycled row, getView detaches the old text watcher kept in the EditText's tag, fills
 * in the bean's number, restores focus and caret from the bean's focus flag, then attaches a new
 * watcher. Touching a field runs check so only that bean is flagged focused, and tapping the
 * delete label passes the row position to the registered OnClickListener.
 */
package com.zensavik.module.researchContact.contactEdit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ContactEditMobileAdapter extends BaseAdapter {

    private Context mContext;
    private List<ContactEditItemBean> mItems = new ArrayList<>();
    /**
     * Receives delete taps; while it is null, taps on the delete label do nothing.
     */
    private OnClickListener clickListener;

    public ContactEditMobileAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 添加列表数据
     *
     * @param items
     */
    public void addAllItem(List<ContactEditItemBean> items) {
        // Appends after any rows already present rather than replacing them.
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * 添加item
     *
     * @param bean
     */
    public void addItem(ContactEditItemBean bean) {
        mItems.add(bean);
        notifyDataSetChanged();
    }

    public List<ContactEditItemBean> getItems() {
        // Returns the live list, not a copy, so callers see the text edits written by the
        // watchers.
        return mItems;
    }

    /**
     * 清除数据
     */
    public void clearItem() {
        // Unlike the add and remove methods, this does not call notifyDataSetChanged, so the list
        // view changes only on a later notify.
        mItems.clear();
    }

    /**
     * 移除指定下标的item
     *
     * @param position
     */
    public void removeItem(int position) {
        // An empty list is skipped; otherwise a position outside 0..size-1 throws from get.
        if (!mItems.isEmpty()) {
            mItems.remove(mItems.get(position));
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ContactEditItemBean getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.list_item_edit_mobile_contact);
        final ContactEditItemBean itemBean = mItems.get(position);
        final EditText editText = holder.getView(R.id.tv_item_mobile);
        TextView mDeleteView = holder.getView(R.id.tv_mobile_label);
        // 复用的EditText先移除之前绑定的TextWatcher,避免数据错乱
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        if (itemBean != null) {
            // setText runs while no watcher is attached, so filling the field does not fire
            // afterTextChanged.
            editText.setText(itemBean.getMobile());
        }

        // The delete icon goes at the left of the label, and any drawable on the EditText is
        // cleared.
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_delete_mobile);
        mDeleteView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        // At most one bean is flagged by check; restoring focus from the flag keeps the cursor in
        // that row when rows are rebound after scrolling or a data change.
        if (itemBean.isFocus()) {
            if (!editText.isFocused()) {
                editText.requestFocus();//需要使其能够获取焦点
            }
            //EditText有内容的话,显示时,使光标处于内容末尾
            CharSequence text = itemBean.getMobile();
            // A number of 11 characters puts the caret at index 11, the end; a null or empty
            // number puts it at 0.
            editText.setSelection(TextUtils.isEmpty(text) ? 0 : text.length());
        } else {
            if (editText.isFocused()) {
                editText.clearFocus();
            }
        }
        //当点击手机号编辑框的时候,获取焦点
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The flag is read before check resets it, so a tap on the row that already
                    // held focus does not request focus again.
                    boolean focus = itemBean.isFocus();
                    //focus原值是false,这次没有获取焦点,点击后需要获得焦点
                    check(position);
                    if (!focus && !editText.isFocused()) {
                        editText.requestFocus();
                        editText.onWindowFocusChanged(true);
                    }
                }
                // Returning false leaves the touch unconsumed, so the EditText still handles it as
                // usual.
                return false;
            }
        });

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit writes the trimmed text into the bean captured for this position, so
                // leading and trailing spaces never reach the stored number.
                itemBean.setMobile(s.toString().trim());
            }
        };

        editText.addTextChangedListener(watcher);
        // Stored as the tag so the next bind of this recycled view can detach it.
        editText.setTag(watcher);


        mDeleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // position is the one captured when this row was last bound.
                    clickListener.onDelete(position);
                }
            }
        });

        return holder.getConvertView();
    }

    public interface OnClickListener {
        void onDelete(int position);
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private void check(int position) {
        // Clearing every flag first leaves exactly one bean focused; a position outside the list
        // throws.
        for (ContactEditItemBean itemBean : mItems) {
            itemBean.setFocus(false);
        }
        mItems.get(position).setFocus(true);
    }

}
