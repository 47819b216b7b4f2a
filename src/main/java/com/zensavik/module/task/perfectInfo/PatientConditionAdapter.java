/*
 * Adapter for a checklist of CriteriaBean rows. Each row shows the criterion text with a checked
 * or unchecked icon, and a tap reports the opposite of the row's current state to an
 * OnCheckedChangeListener. The adapter never changes the bean itself. The listener's owner must
 * update the data and refresh the list before the icon changes.
 */
package com.zensavik.module.task.perfectInfo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.CommonBaseAdapter;
import com.zensavik.module.common.ViewHolder;

/**
 * 类名称：PatientConditionAdapter
 * 类描述：   患者情况
 */
public class PatientConditionAdapter extends CommonBaseAdapter<CriteriaBean> {

    private OnCheckedChangeListener mCheckedChangeListener;

    public PatientConditionAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.list_item_patient_condition);
        TextView tv = (TextView) holder.getView(R.id.tv_text);
        final CriteriaBean bean = list.get(position);

        if (bean != null) {
            tv.setText(bean.getCriteria());
            Drawable doctorPressDrawable = context.getResources().getDrawable(R.mipmap.icon_select_blue_press);
            Drawable doctorDrawable = context.getResources().getDrawable(R.mipmap.icon_not_select);

            // The icon goes on the left of the text. The other three sides are set to null, so a
            // recycled view keeps no stale drawable there.
            tv.setCompoundDrawablesWithIntrinsicBounds((bean.isCheck() ? doctorPressDrawable : doctorDrawable), null, null, null);

            // The click listener is set again on every bind because rows are recycled. The
            // position and bean it captures must belong to the row being bound now.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isChecked = !bean.isCheck();
                    // If no listener is registered, a tap changes nothing.
                    if (mCheckedChangeListener != null) {
                        mCheckedChangeListener.onCheckedChanged(v, position, isChecked);
                    }
                }
            });
        }
        return holder.getConvertView();
    }

    public void setCheckedChangeListener(OnCheckedChangeListener listener) {
        this.mCheckedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(View buttonView, int position, boolean isChecked);
    }
}
