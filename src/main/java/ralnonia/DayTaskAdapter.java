/*
 * Shows daily tasks in a RecyclerView, each row with an icon, a title, a points line and an action
 * button whose label, background and click behaviour depend on the task's status. Binding reads
 * the task at the row's position from the list given to the constructor. A button click either
 * opens the task's route through RouterJumpUtils or passes a "receive" action to the listener set
 * by setOnTaskClickListener. A status-2 click made while no listener is set is dropped.
 */
package ralnonia;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.R;
import app.router3.RouterJumpUtils;
import app.ui.listener.ThrottleClickListener;
import com.zensavik.dia.common.bean.mine.DayTaskBean;
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil;

import java.util.List;

public class DayTaskAdapter extends RecyclerView.Adapter<DayTaskAdapter.DayTaskViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private ThrottleClickListener taskClickListener;
    /**
     * Kept by reference from the constructor; a null list counts as empty in getItemCount.
     */
    private List<DayTaskBean> dayTasks;


    public DayTaskAdapter(Context context, List<DayTaskBean> dayTasks) {
        this.context = context;
        this.dayTasks = dayTasks;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public DayTaskAdapter.DayTaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself, while
        // parent still supplies the layout params.
        return new DayTaskViewHolder(inflater.inflate(R.layout.ralnonia_task_list_item, parent, false));
    }

    public void setOnTaskClickListener(ThrottleClickListener listener) {
        this.taskClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final DayTaskAdapter.DayTaskViewHolder taskViewHolder, int position) {
        final DayTaskBean dayTaskBean = dayTasks.get(position);
        // Status picks the button's label and background; values other than 1, 2 or 3 set neither,
        // so the button shows whatever the reused row last had.
        if (dayTaskBean.status == 1) {
            taskViewHolder.operationView.setText("去完成");
            taskViewHolder.operationView.setBackground(ContextCompat.getDrawable(context, R.drawable.ralnonia_btn_bg_333740));
        } else if (dayTaskBean.status == 2) {
            taskViewHolder.operationView.setText("立即领取");
            taskViewHolder.operationView.setBackground(ContextCompat.getDrawable(context, R.drawable.ralnonia_btn_bg_debe83));
        } else if (dayTaskBean.status == 3) {
            taskViewHolder.operationView.setText("已完成");
            taskViewHolder.operationView.setBackground(ContextCompat.getDrawable(context, R.drawable.ralnonia_btn_bg_a5a9ad));
        }
        // TextUtils.isEmpty treats both null and empty URLs as missing, and those rows get the
        // placeholder directly with no load request.
        if (!TextUtils.isEmpty(dayTaskBean.iconUrl)) {
            ImageLoaderUtil.loadImage(context, taskViewHolder.iconView, dayTaskBean.iconUrl, R.mipmap.icon_placeholder_small_circle);
        } else {
            taskViewHolder.iconView.setImageResource(R.mipmap.icon_placeholder_small_circle);
        }
        taskViewHolder.titleView.setText(dayTaskBean.sourceDetail);
        // For points 5 this shows "+5" followed by the points label.
        taskViewHolder.ralnoniaCountView.setText("+" + dayTaskBean.points + "研值");
        // The lambda captures this row's bean, so a click acts on the task bound here rather than
        // looking the list up again.
        taskViewHolder.operationView.setOnClickListener(view -> onTaskClick(dayTaskBean, taskViewHolder, view));
    }

    /**
     * Status 1 opens the route built from the task's routing type, parameter and URL; status 2
     * reports "receive" with the row's current layout position; any other status ignores the
     * click.
     */
    private void onTaskClick(DayTaskBean item, DayTaskViewHolder taskViewHolder, View v) {
        if (item.status == 1) {
            RouterJumpUtils.openRoute(context, item.routingType, item.routingParameter, item.routingUrl);
        } else if (item.status == 2) {
            if (taskClickListener != null) {
                taskClickListener.onItemAction(taskViewHolder.itemView, taskViewHolder.getLayoutPosition(), "receive");
            }
        }
    }

    @Override
    public int getItemCount() {
        return dayTasks == null ? 0 : dayTasks.size();
    }

    /**
     * Finds the four row views once per holder, so binding does not search the view hierarchy on
     * every bind.
     */
    class DayTaskViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;
        private TextView titleView;
        private TextView ralnoniaCountView;
        private TextView operationView;

        public DayTaskViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_task_icon);
            titleView = itemView.findViewById(R.id.tv_task_title);
            ralnoniaCountView = itemView.findViewById(R.id.tv_task_ralnonia_count);
            operationView = itemView.findViewById(R.id.tv_task_operation);
        }
    }
}
