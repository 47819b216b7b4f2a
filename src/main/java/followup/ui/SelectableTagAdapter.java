/*
 * Builds one tag view per ItemsBean for a flow layout, showing the sub-item name next to a
 * checkbox-style icon drawn from the bean's isselected flag. VisitDetailAdapter creates a new
 * instance on every bind, so the icons always match the flags at the moment the row is bound.
 */
package followup.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.bean.tools.followup.ItemsBean;
import com.zensavik.dia.common.widget.flowlayout.BaseTagAdapter;
import com.zensavik.dia.common.widget.flowlayout.FlowLayout;

import java.util.List;

public class SelectableTagAdapter extends BaseTagAdapter<ItemsBean> {
    private Context context;
    public SelectableTagAdapter(List<ItemsBean> datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public View createTagView(FlowLayout parent, int position, ItemsBean bean) {
        // Inflated with a null root, so layout params declared on the XML root are not applied to
        // the returned view.
        View convertView = View.inflate(context, R.layout.visit_item2, null);
        TextView textView = convertView.findViewById(R.id.tv_item_name);
        ImageView iconView = convertView.findViewById(R.id.iv_icon_1);
        // Only a flag of 0 shows the unselected icon; any other value counts as selected.
        if (bean.getIsselected() == 0) {
            iconView.setImageResource(R.mipmap.icon_shape_rectangle_unselect);
        } else {
            iconView.setImageResource(R.mipmap.icon_shape_rectangle_select);
        }
        textView.setText(bean.getSubItemName());
        return convertView;
    }
}
