/*
 * Read-only counterpart of SelectableTagAdapter: each ItemsBean becomes a view inflated from
 * visit_item that shows only its sub-item name, with no selection icon; VisitItemAdapter uses it
 * to list a detail's sub-items.
 */
package followup.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.bean.tools.followup.ItemsBean;
import com.zensavik.dia.common.widget.flowlayout.BaseTagAdapter;
import com.zensavik.dia.common.widget.flowlayout.FlowLayout;

import java.util.List;

public class TagAdapter extends BaseTagAdapter<ItemsBean> {
    private Context context;
    public TagAdapter(List<ItemsBean> datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public View createTagView(FlowLayout parent, int position, ItemsBean bean) {
        // A fresh view is inflated for every tag; nothing is reused between calls.
        View convertView = View.inflate(context, R.layout.visit_item, null);
        TextView textView = convertView.findViewById(R.id.tv_item_name);
        textView.setText(bean.getSubItemName());
        return convertView;
    }
}
