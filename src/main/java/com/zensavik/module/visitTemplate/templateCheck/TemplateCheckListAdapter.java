/*
 * Lists check projects, each row showing the project's name with a select icon and a flow layout
 * of its item tags. Every bind creates a fresh CheckProjectTagAdapter and stores it in map under
 * the row position, and the status setters later use that map entry to redraw a group's tags.
 * Clicks are not handled here: group, tag and add-tag clicks are forwarded with their positions to
 * the listeners, and the owner decides which setter to call.
 */
package com.zensavik.module.visitTemplate.templateCheck;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.ViewHolder;
import com.zensavik.view.flowLayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TemplateCheckListAdapter extends BaseAdapter {
    private List<CheckProjectBean> mItems = new ArrayList<>();
    /**
     * Tag adapter of the latest bind for each row position; an entry exists only once getView has
     * run for that position, which setGroupCheckStatus and setChildCheckStatus rely on.
     */
    private Map<Integer, CheckProjectTagAdapter> map = new HashMap<>();
    private Context mContext;
    private OnGroupClickListener mOnGroupClickListener;
    private OnChildClickListener mOnChildClickListener;
    private OnAddClickListener mOnAddClickListener;

    public TemplateCheckListAdapter(Context context){
        mContext = context;
    }

    /**
     * Does not notify the list; the activity follows it with addAllItems, which does.
     */
    public void clearItem(){
        mItems.clear();
    }

    public void addItem(CheckProjectBean item){
        mItems.add(item);

        notifyDataSetChanged();
    }

    public List<CheckProjectBean> getItems(){
        return mItems;
    }

    public void addAllItems(List<CheckProjectBean> items){
        // Copies the elements into mItems, so the adapter shares the bean objects but not the
        // list; null adds nothing but still refreshes.
        List<CheckProjectBean> mList = items == null ? new ArrayList<CheckProjectBean>() : items;
        mItems.addAll(mList);

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public CheckProjectBean getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.list_item_template_check_list);

        final TextView tvName = (TextView) holder.getView(R.id.tv_name);
        final TagFlowLayout mFlowLayout = (TagFlowLayout) holder.getView(R.id.tag_layout_item);

        CheckProjectBean bean = mItems.get(position);
        if (bean != null){
            tvName.setText(bean.name);

            // A row view handed back for reuse may still hold tags from another project, so they
            // are removed before the new tags go in.
            if (mFlowLayout.getChildCount() > 0){
                mFlowLayout.removeAllViews();
            }

            addTagItems(position, mFlowLayout, bean.items);

            tvName.setCompoundDrawablesWithIntrinsicBounds(
                    bean.isSelect ? mContext.getResources().getDrawable(R.mipmap.icon_select) :
                            mContext.getResources().getDrawable(R.mipmap.icon_not_select),
                            null, null, null);

            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mOnGroupClickListener != null){
                        // The flow layout, not the name view, is passed as the clicked view.
                        mOnGroupClickListener.onGroup(mFlowLayout, position);
                    }
                }
            });
        }

        return holder.getConvertView();
    }

    /**
     * position is captured by the listeners, so tag clicks report the row they were bound for.
     */
    private void addTagItems(final int position, final TagFlowLayout mFlowLayout, final List<ItemBean> listItems){
        CheckProjectTagAdapter tagAdapter = new CheckProjectTagAdapter(mContext, listItems);
        map.put(position, tagAdapter);

        mFlowLayout.setAdapter(tagAdapter);
        tagAdapter.setOnClickListener(new CheckProjectTagAdapter.OnClickListener() {
            @Override
            public void onClickItem(View view, int childPosition) {

                if (mOnChildClickListener != null){
                    mOnChildClickListener.onChild(mFlowLayout, position, childPosition);
                }
            }
        });

        tagAdapter.setOnAddClickListener(new CheckProjectTagAdapter.OnAddClickListener() {
            @Override
            public void onAddItem(View view) {
                if (mOnAddClickListener != null){
                    mOnAddClickListener.onAdd(view, position);
                }
            }
        });
    }

    public void setOnGroupClickListener(OnGroupClickListener onClickListener){
        mOnGroupClickListener = onClickListener;
    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        mOnChildClickListener = onChildClickListener;
    }

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        mOnAddClickListener = onAddClickListener;
    }

    public interface OnGroupClickListener{
        void onGroup(View view, int position);
    }

    public interface OnChildClickListener{
        void onChild(View view, int groupPosition, int childPosition);
    }

    public interface OnAddClickListener{
        void onAdd(View view, int position);//按钮添加
    }

    /** 设置项目的状态，设置第一层 */
    public void setGroupCheckStatus(int groupPosition, boolean bool){
        mItems.get(groupPosition).isSelect = bool;

        // checkAll gives every tag of the group the same state, so deselecting a group also
        // deselects all its items.
        map.get(groupPosition).checkAll(bool);

        notifyDataSetChanged();
    }

    /** 设置子项目，设置第二层 */
    public void setChildCheckStatus(int groupPosition, int childPosition, boolean bool){
        mItems.get(groupPosition).items.get(childPosition).isSelect = bool;
        List<ItemBean> list = mItems.get(groupPosition).items;
        map.get(groupPosition).notifyDataChanged();

        // The loop stops at the first selected item, so count is only 0 or 1. If some item is
        // selected the group becomes selected; if none is, the group keeps its current state, so
        // clearing the last item leaves the group selected.
        int count = 0;
        for (int i=0; i<list.size(); i++){
            if (list.get(i).isSelect){
                count++;
                break;
            }
        }
        if (count > 0){
            mItems.get(groupPosition).isSelect = true;
        }

        notifyDataSetChanged();
    }

    /** 更新 */
    public void updateGroupStatus(int groupPosition, ItemBean bean){
        // The project's items list must be non-null; the bean is appended to it in place.
        List<ItemBean> list =  mItems.get(groupPosition).items;

        list.add(bean);

        mItems.get(groupPosition).items = list;

        List<ItemBean> tempList = mItems.get(groupPosition).items;
        int count = 0;
        for (int i=0; i<tempList.size(); i++){
            if (tempList.get(i).isSelect){
                count++;
                break;
            }
        }
        // Unlike setChildCheckStatus, this also clears the group flag when no item is selected;
        // the activity always passes a selected item, so the group ends up selected.
        if (count > 0){
            mItems.get(groupPosition).isSelect = true;
        } else {
            mItems.get(groupPosition).isSelect = false;
        }

        notifyDataSetChanged();
    }
}
