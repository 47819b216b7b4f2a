/*
 * Shows an ordered list of process steps as a horizontal progress bar, numbering the steps from 1
 * and styling each one against the current step code set through setCurrentCode. A step whose code
 * equals the current one, ignoring case, is drawn as active; codes that sort before it are drawn
 * as done, and codes that sort after it as pending. If either code is null, the step uses the done
 * style. Each row's connector line gets its width from computeStepWidth, based on the list size
 * and the measured width of that step's name, and the last step hides its line.
 */
package app.taskprogress;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.zensavik.dia.common.base.BaseRecyclerAdapter;
import com.zensavik.dia.common.bean.graborder.TaskParticipationProgressStepListBean;
import com.zensavik.dia.common.utils.ScreenUtils;

import java.util.List;

import om.LayoutIds;
import om.DrawableRes;

public class TaskProgressStepAdapter extends BaseRecyclerAdapter<TaskParticipationProgressStepListBean, TaskProgressStepViewHolder> {

    private String currentCode;
    private final int sideMargin;
    private final int minStepWidth;
    /**
     * Screen width minus both side margins, fixed at construction; because the field is final, a
     * later change in screen width does not update it.
     */
    private final int availableWidth;
    /**
     * Fallback line width of 36dp, returned when the steps don't fit or when there are fewer than
     * two steps.
     */
    private final int maxStepWidth;

    public TaskProgressStepAdapter(Context mContext, List<TaskParticipationProgressStepListBean> list) {
        super(mContext, list);
        currentCode = "";
        sideMargin = ScreenUtils.dp2px(mContext, 14.5f);
        minStepWidth = ScreenUtils.dp2px(mContext, 40f);
        availableWidth = ScreenUtils.getScreenWidth(mContext) - 2 * sideMargin;
        maxStepWidth = ScreenUtils.dp2px(mContext, 36f);
    }

    // Width of the connector line between steps; a fixed width is used when the steps don't fit the screen.
    private int computeStepWidth(int minContent) {
        int paddingWidth = Math.max(minContent, minStepWidth);
        int totalStepWidth = list.size() * paddingWidth;
        // The size check comes before the division below, so it never divides by zero when there
        // are fewer than two steps.
        if (totalStepWidth > availableWidth || list.size() < 2) {
            return maxStepWidth;
        }
        totalStepWidth = list.size() * (minStepWidth + minContent) / 2;
        // Example with minStepWidth 120 px, availableWidth 993 px, four steps and a 100 px name: 4
        // × 120 = 480 fits, then 4 × 220 / 2 = 440, and (993 − 440) / 3 = 184 px per line, with
        // integer division dropping the remainder.
        paddingWidth = (availableWidth - totalStepWidth) / (list.size() - 1);
        return paddingWidth;
    }

    @Override
    public void onBindViewHolder(final TaskProgressStepViewHolder holder, final int position) {
        final TaskParticipationProgressStepListBean bean = list.get(position);
        holder.nameText.setText(bean.name);
        holder.progressText.setText(String.valueOf((position + 1)));
        if (currentCode != null && bean.code != null) {
            // The comparison is lexicographic, so step codes must sort in the same order as the
            // steps for the done, active and pending styles to land on the right rows.
            int compare = bean.code.compareToIgnoreCase(currentCode);
            if (compare == 0) {
                // The last step uses its own icons for the active and pending states.
                if (position == list.size() - 1) {
                    holder.icon.setImageResource(DrawableRes.task_progress_step_4);
                } else {
                    holder.icon.setImageResource(DrawableRes.task_progress_step_2);
                }
                holder.progressText.setTextColor(0xffffffff);
                holder.nameText.setTextColor(0xffed5824);
                holder.nameText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.line.setBackgroundColor(0xffed5824);
            } else if (compare < 0) {
                holder.icon.setImageResource(DrawableRes.task_progress_step_1);
                holder.progressText.setTextColor(0xffed5824);
                holder.nameText.setTextColor(0xffed5824);
                holder.nameText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.line.setBackgroundColor(0xffed5824);
            } else {
                if (position == list.size() - 1) {
                    holder.icon.setImageResource(DrawableRes.task_progress_step_5);
                } else {
                    holder.icon.setImageResource(DrawableRes.task_progress_step_3);
                }
                holder.progressText.setTextColor(0xff999999);
                holder.nameText.setTextColor(0xff999999);
                holder.nameText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.line.setBackgroundColor(0xffeaeaea);
            }
        } else {
            holder.icon.setImageResource(DrawableRes.task_progress_step_1);
            holder.progressText.setTextColor(0xffed5824);
            holder.nameText.setTextColor(0xffed5824);
            holder.nameText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.line.setBackgroundColor(0xffed5824);
        }

        ViewGroup.LayoutParams lineParams = holder.line.getLayoutParams();
        // Each row measures only its own name, so different rows can get different line widths.
        lineParams.width = computeStepWidth((int) holder.nameText.getPaint().measureText(bean.name));
        holder.line.setLayoutParams(lineParams);
        // Visibility is set on both paths because holders are recycled between positions.
        if (position != list.size() - 1) {
            holder.line.setVisibility(View.VISIBLE);
        } else {
            holder.line.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the position captured when this row was bound, with an empty tag.
                    listener.onItemEvent(v, position, "");
                }
            }
        });
    }

    @Override
    public TaskProgressStepViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TaskProgressStepViewHolder(inflater.inflate(LayoutIds.item_task_progress_step, parent, false));
    }

    /**
     * Affects only rows bound after this call. Nothing here asks the adapter to rebind, so the
     * caller must refresh it.
     */
    public void setCurrentCode(String currentCode) {
        this.currentCode = currentCode;
    }
}
