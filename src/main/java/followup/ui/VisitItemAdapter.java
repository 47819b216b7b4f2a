/*
 * Read-only list adapter nested inside each VisitAdapter row: for every visit detail it shows the
 * parent item name and a TagFlowLayout of its sub-item names built by TagAdapter, with no
 * selection or click handling.
 */
package followup.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseListAdapter;
import com.zensavik.dia.common.bean.tools.followup.ItemsBean;
import com.zensavik.dia.common.bean.tools.followup.VisitsDetailBean;
import com.zensavik.dia.common.widget.flowlayout.TagFlowLayout;

import java.util.List;

public class VisitItemAdapter extends BaseListAdapter<VisitsDetailBean> {
    public VisitItemAdapter(Context context, List<VisitsDetailBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.follow_up_visit_detail_item;
    }

    @Override
    protected void bindView(View convertView, int position) {
        VisitsDetailBean bean = list.get(position);
        TextView textName = findView(convertView, R.id.tv_parent_name);
        TagFlowLayout tagFlowLayout = findView(convertView, R.id.tag_flow_layout);
        textName.setText(bean.getItemName());
        List<ItemsBean> subItems = bean.getSubItems();
        // A new TagAdapter on every bind replaces any tags a recycled convertView was still
        // showing.
        tagFlowLayout.setAdapter(new TagAdapter(subItems, context));
    }
}
