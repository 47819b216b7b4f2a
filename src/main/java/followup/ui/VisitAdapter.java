/*
 * List adapter for visits: each row shows the visit name with edit and delete buttons, and below
 * them either an add prompt when the visit has no details or a nested AutoListView of its details
 * built by VisitItemAdapter. Taps are forwarded to the ThrottleClickListener as "add", "edit" or
 * "delete" with the position captured at bind time and the tapped view; with no listener set they
 * do nothing.
 */
package followup.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseListAdapter;
import com.zensavik.dia.common.bean.tools.followup.VisitsBean;
import com.zensavik.dia.common.bean.tools.followup.VisitsDetailBean;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.widget.AutoListView;

import java.util.List;

import app.ui.listener.ThrottleClickListener;

public class VisitAdapter extends BaseListAdapter<VisitsBean> {
    public VisitAdapter(Context context, List<VisitsBean> list) {
        super(context, list);
    }

    private ThrottleClickListener listener;

    /**
     * The position comes from the bind that created the lambda, not from a lookup at click time.
     */
    private void onAddClick(int position, View v) {
        if (listener != null) {
            listener.onItemAction(v, position, "add");
        }
    }

    private void onEditClick(int position, View v) {
        if (listener != null) {
            listener.onItemAction(v, position, "edit");
        }
    }

    private void onDeleteClick(int position, View v) {
        if (listener != null) {
            listener.onItemAction(v, position, "delete");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.follow_up_template_detail_item;
    }

    @Override
    protected void bindView(View convertView, int position) {
        VisitsBean bean = list.get(position);
        TextView textName = findView(convertView, R.id.tv_title);
        ImageButton ibEdit = findView(convertView, R.id.ib_edit);
        ImageButton ibDelete = findView(convertView, R.id.ib_delete);
        AutoListView listView = findView(convertView, R.id.list_view);
        LinearLayout llAdd = findView(convertView, R.id.ll_add);
        Space spaceView = findView(convertView, R.id.space);
        List<VisitsDetailBean> subItems = bean.getDetails();
        // An empty or missing detail list shows the add row and hides the spacer; the other branch
        // does the reverse.
        if (ListUtil.isEmpty(subItems)) {
            llAdd.setVisibility(View.VISIBLE);
            spaceView.setVisibility(View.GONE);
            // The add listener is set only here; when details exist the add row is GONE, so a
            // listener left from a recycled row cannot be tapped.
            llAdd.setOnClickListener(v -> onAddClick(position, v));
            // Clearing the adapter matters because convertView may come from a row that had
            // details and would otherwise keep showing them.
            listView.setAdapter(null);
        } else {
            spaceView.setVisibility(View.VISIBLE);
            llAdd.setVisibility(View.GONE);
            // A new VisitItemAdapter is built on every bind for this visit's details.
            listView.setAdapter(new VisitItemAdapter(context, subItems));
        }
        textName.setText(bean.getVisitName());
        ibEdit.setOnClickListener(v -> onEditClick(position, v));
        ibDelete.setOnClickListener(v -> onDeleteClick(position, v));
    }

    public void setListener(ThrottleClickListener listener) {
        this.listener = listener;
    }
}
