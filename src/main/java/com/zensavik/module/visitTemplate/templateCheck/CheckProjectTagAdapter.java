/*
 * Feeds a flow layout with one tag per ItemBean of a project, plus one extra trailing tag that
 * acts as an add button. The list given to the constructor is kept and changed directly, so
 * selection changes made here land in the same ItemBean objects the project bean holds. Clicks on
 * a normal tag go to OnClickListener with the tag's position, and the trailing tag goes to
 * OnAddClickListener. The selection setters call notifyDataChanged so the layout redraws.
 */
package com.zensavik.module.visitTemplate.templateCheck;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.view.flowLayout.FlowLayout;
import com.zensavik.view.flowLayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class CheckProjectTagAdapter extends TagAdapter<ItemBean>{
    private OnClickListener mOnClickListener;
    private OnAddClickListener mAddClickListener;
    private List<ItemBean> itemBeans;
    private Context mContext;

    public CheckProjectTagAdapter(Context context, List<ItemBean> datas) {
        super(datas);
        mContext = context;
        // A null list becomes an empty local list, so getCount is 1 and only the add tag shows;
        // super keeps the null, but getItem never reaches super.getItem because no position is
        // below size 0.
        if (datas == null){
            itemBeans = new ArrayList<>();
        } else {
            itemBeans = datas;
        }
    }

    /**
     * Clears the caller's list itself, not a copy, and does not redraw.
     */
    public void clearItem(){
        itemBeans.clear();
    }

    public void checkAll(boolean result){
        if (itemBeans == null || itemBeans.isEmpty()){
            return;
        }

        for (int i=0; i<itemBeans.size(); i++){
            itemBeans.get(i).isSelect = result;
        }

        notifyDataChanged();
    }

    /**
     * position must be a real item index; the trailing add tag at itemBeans.size() has no bean,
     * and get would throw there.
     */
    public void checkPosition(int position, boolean result){
        itemBeans.get(position).isSelect = result;

        notifyDataChanged();
    }

    @Override
    public int getCount() {
        // With 3 items, positions 0 to 2 are tags and position 3 is the add tag.
        return itemBeans.size() + 1;
    }

    @Override
    public ItemBean getItem(int position) {
        return (position < itemBeans.size()) ? super.getItem(position) : null;
    }

    @Override
    public View getView(FlowLayout parent, final int position, ItemBean bean) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tag_view_visit, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_visit_name);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_check);

        if (position == itemBeans.size()){
            imageView.setImageResource(R.mipmap.icon_check_project_add);
        } else {
            imageView.setImageResource(bean.isSelect ? R.mipmap.icon_select : R.mipmap.icon_not_select);
            textView.setText(bean.textName);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position >= itemBeans.size()){
                    if (mAddClickListener != null){
                        mAddClickListener.onAddItem(v);
                    }
                } else {
                    if (mOnClickListener != null){
                        mOnClickListener.onClickItem(v, position);
                    }
                }
            }
        });

        return view;
    }

    public void setOnClickListener(OnClickListener onClickListener){
        mOnClickListener = onClickListener;
    }

    public void setOnAddClickListener(OnAddClickListener addClickListener){
        mAddClickListener = addClickListener;
    }

    public interface OnClickListener{
        void onClickItem(View view, int position);
    }

    public interface OnAddClickListener{
        void onAddItem(View view);
    }
}
