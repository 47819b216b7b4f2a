/*
 * Turns a list of TrialListBean items into RecyclerView rows, each showing a trial's popular title
 * and a coloured status tag. onCreateViewHolder inflates the same row layout whatever the view
 * type. onBindViewHolder casts the holder and hands off to bindViewHolder, which fills the views
 * and sets a click listener that opens the trial detail route. The source string given at
 * construction goes into the router JSON of every such route.
 */
package solvaVik;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.common.base.BaseRecyclerAdapter;
import com.zensavik.dia.common.bean.mine.TrialListBean;
import com.lornerel.platform.magictextview.MagicTextViewWithDrawable;

import java.util.List;

import app.ui.listener.DebouncedClickListener;
import kotlin.Pair;
import app.router3.RouterJumpUtils;
import site.RecruitStatus;
import solvaVikRes.ResDimen;
import app.res13.ResLayout;
import app.res13.ViewIds;

/**
 * 试验列表适配器
 */
public class TrialListAdapter extends BaseRecyclerAdapter<TrialListBean, RecyclerView.ViewHolder> {

    /**
     * Passed as the first argument of buildRouterJson on each row click.
     */
    private String source;

    public TrialListAdapter(Context context, List<TrialListBean> data, String source) {
        super(context, data);
        this.source = source;
    }

    private void bindViewHolder(TrialViewHolder holder, final TrialListBean trial) {
        holder.nameView.setText(trial.trialTitlePopular);
        // The status colour string is parsed into a pair whose first and second values go to the
        // tag view, together with the dimen_3 resource as a pixel offset.
        Pair<Integer, Integer> tempColor = RecruitStatus.RecruitStatusHelper.parseStatusColors(trial.trialStatusColor);
        holder.tagView.setMagicText(trial.trialStatusName, tempColor.getFirst(), tempColor.getSecond(),
                context.getResources().getDimensionPixelOffset(ResDimen.dimen_3));

        // A new listener is set on each bind so a recycled row opens the trial it currently shows,
        // captured through the final trial parameter.
        holder.itemView.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                RouterJumpUtils.openRoute(TrialListAdapter.this.context, "trial_detail", String.valueOf(trial.getTrialId()), trial.shareUrl, RouterJumpUtils.buildRouterJson(TrialListAdapter.this.source, "", ""));
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TrialViewHolder(inflater.inflate(ResLayout.item_site_table_trial, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TrialListBean data = list.get(position);
        // The cast holds because onCreateViewHolder ignores viewType and always builds a
        // TrialViewHolder.
        TrialViewHolder trialViewHolder = (TrialViewHolder) holder;
        bindViewHolder(trialViewHolder, data);
    }

    class TrialViewHolder extends RecyclerView.ViewHolder {

        private MagicTextViewWithDrawable tagView;

        private TextView nameView;

        public TrialViewHolder(View itemView) {
            super(itemView);
            tagView = (MagicTextViewWithDrawable) itemView.findViewById(ViewIds.tv_site_trial_tag_type);
            nameView = (TextView) itemView.findViewById(ViewIds.tv_site_trial_name);
        }
    }
}
