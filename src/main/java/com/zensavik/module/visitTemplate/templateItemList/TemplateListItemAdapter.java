/*
 * Backs the template's visit list. Each row shows a visit name, its check items as tags in a
 * TagFlowLayout, and two tappable areas. Three OnEditClickListener slots, set by the host, get the
 * row position plus either the tapped tag's index or -1 for the edit and check areas. The list is
 * handed out by getItems and changed directly by callers, who then call notifyDataSetChanged
 * themselves; addAllItems and addItem notify on their own.
 */
package com.zensavik.module.visitTemplate.templateItemList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.ViewHolder;
import com.zensavik.view.flowLayout.FlowLayout;
import com.zensavik.view.flowLayout.TagAdapter;
import com.zensavik.view.flowLayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class TemplateListItemAdapter extends BaseAdapter{
    private Context mContext;
    /**
     * getItems returns this list itself, so any change a caller makes alters what the list view
     * shows.
     */
    private List<TemplateListItemBean> mItems = new ArrayList<>();
    private OnEditClickListener mEditClickListener;
    private OnEditClickListener mCheckClickListener;
    private OnEditClickListener mTagClickListener;

    public TemplateListItemAdapter(Context context) {
        mContext = context;
    }

    public List<TemplateListItemBean> getItems() {
        return mItems;
    }

    /**
     * A null list adds nothing but still triggers a redraw.
     */
    public void addAllItems(List<TemplateListItemBean> list) {
        if (list == null)
            list = new ArrayList<>();
        mItems.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Merges by project_template_items_id: a match is replaced by a clone of the incoming bean
     * that keeps the old row's items, and anything else is appended. On an empty list the bean is
     * added first, then found at index 0 and swapped for its own clone, so one row results. The
     * loop does not stop at a match, so with duplicate ids the last one is replaced.
     */
    public void addItem(TemplateListItemBean itemBean) {
        if (itemBean != null) {
            if (mItems.isEmpty()) {
                mItems.add(itemBean);
            }
            boolean isExist = false;
            int position = -1;
            for (int i = 0; i < mItems.size(); i++) {
                TemplateListItemBean bean = mItems.get(i);
                if (itemBean.project_template_items_id == bean.project_template_items_id) {
                    isExist = true;
                    position = i;
                }
            }

            if (isExist) {
                try {
                    // Object.clone copies the fields; items is then pointed at the existing row's
                    // list so the tags already shown are kept, whatever items the incoming bean
                    // carries.
                    TemplateListItemBean bean = itemBean.clone();
                    bean.items = mItems.get(position).items;
                    mItems.set(position, bean);
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            } else {
                mItems.add(itemBean);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public TemplateListItemBean getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.list_item_template_visit);
        TemplateListItemBean itemBean = getItem(position);
        final TextView mTvCheckHint = (TextView)holder.getView(R.id.tv_check_project_hint);
        final TagFlowLayout mFlowLayout = (TagFlowLayout) holder.getView(R.id.tag_layout_item);
        mFlowLayout.setMaxSelectCount(1);
        View checkProjectView = holder.getView(R.id.rl_check_project);
        View viewVisitEdit = holder.getView(R.id.rl_visit_edit);

        if (itemBean != null) {
            holder.setTextForTextView(R.id.tv_visit_name, itemBean.name);
            final List<String> list = itemBean.items;
            if (list != null && !list.isEmpty()) {
                mTvCheckHint.setVisibility(View.VISIBLE);
            } else {
                mTvCheckHint.setVisibility(View.GONE);
            }
            // Clears tags left in a reused row view before the new tag adapter is set.
            if (mFlowLayout.getChildCount() > 0) {
                mFlowLayout.removeAllViews();
            }
            addTagItems(mFlowLayout, list);

            // Listeners are set again on every bind so they capture this row's position. Each
            // selected tag index is passed to mTagClickListener as itemPosition.
            mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    Iterator<Integer> ite = selectPosSet.iterator();
                    while (ite.hasNext()) {
                        int index = ite.next();
                        if (mTagClickListener != null) {
                            mTagClickListener.onEdit(mFlowLayout, position, index);
                        }
                    }
                }
            });


            viewVisitEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mEditClickListener != null) {
                        mEditClickListener.onEdit(v, position, -1);
                    }
                }
            });

            checkProjectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCheckClickListener != null) {
                        mCheckClickListener.onEdit(v, position, -1);
                    }
                }
            });
        }
        return holder.getConvertView();
    }

    /**
     * Each tag inflates tag_view_visit, shows the string at its position and always uses the
     * icon_select image.
     */
    private void addTagItems(TagFlowLayout mFlowLayout, final List<String> listItems) {
        mFlowLayout.setAdapter(new TagAdapter<String>(listItems) {
            @Override
            public View getView(FlowLayout parent, final int position, String s) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.tag_view_visit, null);
                TextView textView = (TextView) view.findViewById(R.id.tv_visit_name);
                ImageView iv = (ImageView) view.findViewById(R.id.iv_check);
                iv.setImageResource(R.mipmap.icon_select);
                String text = listItems.get(position);
                textView.setText(text);
                return view;
            }

        });
    }

    public void setEditClickListener(OnEditClickListener editClickListener) {
        mEditClickListener = editClickListener;
    }

    public void setCheckClickListener(OnEditClickListener checkClickListener) {
        mCheckClickListener = checkClickListener;
    }

    public void setTagClickListener(OnEditClickListener tagClickListener) {
        mTagClickListener = tagClickListener;
    }

    /**
     * position is the row index; itemPosition is a tag index for tag taps and -1 for the edit and
     * check areas.
     */
    public interface OnEditClickListener {
        void onEdit(View view, int position, int itemPosition);
    }
}
