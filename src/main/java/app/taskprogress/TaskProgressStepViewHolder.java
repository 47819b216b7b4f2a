/*
 * Holds the four views of one progress-step row, found by id once when the row is inflated, for
 * TaskProgressStepAdapter to restyle on each bind.
 */
package app.taskprogress;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import om.IdRes;

public class TaskProgressStepViewHolder extends RecyclerView.ViewHolder {

    public ImageView icon;

    public TextView progressText;

    /**
     * Connector to the next step; the adapter sets its width and visibility on every bind.
     */
    public View line;

    public TextView nameText;

    public TaskProgressStepViewHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(IdRes.iv_task_step);
        progressText = itemView.findViewById(IdRes.tv_task_step_progress);
        line = itemView.findViewById(IdRes.task_view_line);
        nameText = itemView.findViewById(IdRes.tv_task_step_name);
    }
}
