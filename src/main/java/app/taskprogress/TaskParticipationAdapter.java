/*
 * Binds a list of task-participation progress entries into a RecyclerView: an entry whose id is -1
 * becomes a footer row, and every other entry becomes a timeline item. getItemViewType picks the
 * row kind, and onCreateViewHolder inflates the matching layout. onBindViewHolder then fills in
 * either the footer's click handler or an item's margin, texts, action buttons and state badge.
 * Clicks don't act directly; each is reported to the inherited listener, if one is set, with the
 * row view, the holder's current adapter position and a tag of "footer", "questionnaire" or
 * "applyExtension". Pixel sizes are converted from dp once, in the constructor.
 */
package app.taskprogress;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.common.base.BaseRecyclerAdapter;
import com.zensavik.dia.common.bean.graborder.TaskParticipationProgressListBean;
import com.zensavik.dia.common.utils.ScreenUtils;
import com.lornerel.platform.magictextview.MagicTextViewWithDrawable;

import java.util.List;

import om.IdRes;
import om.LayoutIds;

public class TaskParticipationAdapter extends BaseRecyclerAdapter<TaskParticipationProgressListBean, TaskParticipationAdapter.TaskParticipationViewHolder> {

    /**
     * Corner radius for the state badge, 2dp in pixels. It is passed to setMagicText together with
     * hairline.
     */
    private final int radius;
    private final int hairline;

    /**
     * Top margins for item rows: firstItemGap (10dp) is used only at position 1, and itemGap (6dp)
     * everywhere else.
     */
    private final int itemGap, firstItemGap;

    public TaskParticipationAdapter(Context mContext, List<TaskParticipationProgressListBean> list) {
        super(mContext, list);
        radius = ScreenUtils.dp2px(mContext, 2f);
        hairline = ScreenUtils.dp2px(mContext, 0.5f);
        itemGap = ScreenUtils.dp2px(mContext, 6f);
        firstItemGap = ScreenUtils.dp2px(mContext, 10f);
    }

    // Items with id -1 are shown as the footer (view type 100).
    @Override
    public int getItemViewType(int position) {
        // Called for every position, so every element of list must be non-null.
        if (list.get(position).id == -1) {
            // 100 must stay distinct from whatever the base class returns, since
            // onCreateViewHolder and onBindViewHolder both branch on it.
            return 100;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final TaskParticipationViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        final TaskParticipationProgressListBean bean = list.get(position);
        if (viewType == 100) {
            // None of the holder's view fields are touched for the footer, so binding works even
            // if the footer layout lacks those ids.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // getAdapterPosition is read at click time, so the reported position
                        // follows later inserts and removals. It is RecyclerView.NO_POSITION (-1)
                        // once the row no longer maps to data.
                        listener.onItemEvent(holder.itemView, holder.getAdapterPosition(), "footer");
                    }
                }
            });
        } else {
            // The cast requires the container's parent to be a LinearLayout; any other parent type
            // would throw ClassCastException here.
            LinearLayout.LayoutParams containerParams = (LinearLayout.LayoutParams) holder.container.getLayoutParams();
            // Position 1 gets the larger gap; position 0 and every position after 1 get the
            // smaller one. Both branches assign, so a recycled view never keeps the margin from
            // its previous position.
            if (position == 1) {
                containerParams.topMargin = firstItemGap;
            } else {
                containerParams.topMargin = itemGap;
            }
            holder.container.setLayoutParams(containerParams);

            holder.timeView.setText(bean.showTime);
            holder.titleView.setText(bean.content);
            // routingStatus 1 hides both buttons. Any other value shows the questionnaire button,
            // and applyExtension is only checked in that branch, so the extension button never
            // appears when routingStatus is 1.
            if (bean.routingStatus == 1) {
                holder.questionnaireView.setVisibility(View.GONE);
                holder.applyExtensionView.setVisibility(View.GONE);
            } else {
                holder.questionnaireView.setVisibility(View.VISIBLE);
                holder.questionnaireView.setText(bean.routingTitle);
                // Listeners are replaced on each bind. They capture the holder rather than the
                // bean, so a tap reports whatever position the holder has at that moment.
                holder.questionnaireView.setOnClickListener(v -> onQuestionnaireClick(holder, v));
                if (bean.applyExtension == 1) {
                    holder.applyExtensionView.setVisibility(View.VISIBLE);
                    holder.applyExtensionView.setOnClickListener(v -> onApplyExtensionClick(holder, v));
                } else {
                    holder.applyExtensionView.setVisibility(View.GONE);
                }
            }

            // issuccess 1 and 2 draw the badge with two different colour sets; any other value,
            // including 0, hides it.
            if (bean.issuccess == 1) {
                holder.stateView.setVisibility(View.VISIBLE);
                holder.stateView.setMagicText(bean.issuccessName, 0xffed5824, 0xffed5824, 0x1aed5824, hairline, radius);
            } else if (bean.issuccess == 2) {
                holder.stateView.setVisibility(View.VISIBLE);
                holder.stateView.setMagicText(bean.issuccessName, 0xff666666, 0xff999999, 0xfcefefef, hairline, radius);
            } else {
                holder.stateView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both button handlers forward to the listener only when one is set, and do nothing otherwise.
     */
    private void onQuestionnaireClick(TaskParticipationViewHolder holder, View v) {
        if (listener != null) {
            listener.onItemEvent(holder.itemView, holder.getAdapterPosition(), "questionnaire");
        }
    }

    private void onApplyExtensionClick(TaskParticipationViewHolder holder, View v) {
        if (listener != null) {
            listener.onItemEvent(holder.itemView, holder.getAdapterPosition(), "applyExtension");
        }
    }

    @Override
    public TaskParticipationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This must test the same value that getItemViewType returns; otherwise a footer row would
        // be inflated with the item layout.
        if (viewType == 100) {
            return new TaskParticipationViewHolder(inflater.inflate(LayoutIds.task_participation_progress_footer, parent, false));
        }
        return new TaskParticipationViewHolder(inflater.inflate(LayoutIds.task_participation_progress_item, parent, false));
    }

    /**
     * Looks up the item views once per inflated row. For a footer row, any id missing from its
     * layout leaves the matching field null.
     */
    class TaskParticipationViewHolder extends RecyclerView.ViewHolder {

        private MagicTextViewWithDrawable stateView;

        private LinearLayout container;

        private TextView timeView;

        private TextView titleView;

        private MagicTextViewWithDrawable questionnaireView;

        private MagicTextViewWithDrawable applyExtensionView;

        public TaskParticipationViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(IdRes.ll_task_progress_container);
            timeView = itemView.findViewById(IdRes.tv_task_time);
            stateView = itemView.findViewById(IdRes.tv_task_state);
            titleView = itemView.findViewById(IdRes.tv_task_title);
            applyExtensionView = itemView.findViewById(IdRes.tv_task_apply_extension);
            questionnaireView = itemView.findViewById(IdRes.tv_task_questionnaire);
        }
    }
}
