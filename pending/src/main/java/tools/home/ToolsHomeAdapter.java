/*
 * Shows tool groups as rows, each with a group name above a nested three-column grid of that
 * group's tools. onCreateViewHolder inflates the row, and the holder looks up the name view and
 * the nested list once. onBindViewHolder then fills them from the group at that position. The
 * list, context and inflater used here come from BaseRecyclerAdapter.
 */
package tools.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseRecyclerAdapter;
import com.zensavik.dia.common.bean.tools.ToolsHomeBean;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.utils.ScreenUtils;
import com.zensavik.dia.module.tools.adapter.ToolsHomeSubListAdapter;

import java.util.List;

public class ToolsHomeAdapter extends BaseRecyclerAdapter<ToolsHomeBean, ToolsHomeAdapter.ToolsHomeViewHolder> {

    private int nameSpacing;
    private int rowSpacing;
    private ToolsHomeSubListAdapter subListAdapter;

    public ToolsHomeAdapter(Context context, List<ToolsHomeBean> list) {
        super(context, list);
        // 13 dp and 25 dp are converted to pixels for this device's density once, at construction.
        nameSpacing = ScreenUtils.dp2px(context, 13);
        rowSpacing = ScreenUtils.dp2px(context, 25);
    }

    @Override
    public void onBindViewHolder(ToolsHomeViewHolder holder, int position) {
        ToolsHomeBean homeBean = list.get(position);
        holder.nameView.setText(homeBean.name);
        // With an empty sub-list the nested list's adapter is cleared.
        if (ListUtil.isNotEmpty(homeBean.list)) {
            // A fresh grid manager and adapter are set on every bind, so a recycled row never
            // keeps the previous group's tools; subListAdapter ends up holding only the most
            // recently created one.
            holder.listView.setLayoutManager(new GridLayoutManager(context, 3));
            subListAdapter = new ToolsHomeSubListAdapter(context, homeBean.list);
            holder.listView.setAdapter(subListAdapter);
        } else {
            holder.listView.setAdapter(null);
        }
    }

    @Override
    public ToolsHomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_tool_list, parent, false);
        return new ToolsHomeViewHolder(itemView);
    }

    /**
     * Static, so a holder keeps no reference to the adapter; it only caches the two child views.
     */
    static class ToolsHomeViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private RecyclerView listView;

        public ToolsHomeViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_tools_name);
            listView = itemView.findViewById(R.id.rv_tool_list);
        }
    }
}
