/*
 * Renders labor agreement rows and an optional header row, using one holder class for both
 * layouts. Agreement rows get a status badge styled from isdeleted and status, an optional sign
 * button and an optional related-task link. The header reuses the bean's iconId, protocolName and
 * signTime as its cover, title and description. Each click goes to the inherited listener with the
 * holder's adapter position and an event name, so the host decides what each action does.
 */
package elbenia.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseRecyclerAdapter;
import com.zensavik.dia.common.bean.elbenia.ElbeNiaBean;

import java.util.List;

/**
 * Agreement list with an optional video header row (itemType "header", view type 100). Clicks are
 * reported through listener with an event name per action.
 */
public class ElbeNiaAdapter extends BaseRecyclerAdapter<ElbeNiaBean, ElbeNiaAdapter.ElbeNiaViewHolder> {

    public ElbeNiaAdapter(Context context, List<ElbeNiaBean> list) {
        super(context, list);
    }

    /**
     * The three click handlers differ only in their event name, and each drops the event when no
     * listener is set. Position is read when the click happens, not when the row was bound.
     */
    private void onVideoClicked(ElbeNiaViewHolder holder, View view) {
        if (listener != null)
            listener.onItemEvent(holder.itemView, holder.getAdapterPosition(), "labor_agreement_video");
    }

    private void onSignClicked(ElbeNiaViewHolder holder, View view) {
        if (listener != null)
            listener.onItemEvent(holder.itemView, holder.getAdapterPosition(), "sign_labor_agreement");
    }

    private void onRelevantTaskClicked(ElbeNiaViewHolder holder, View view) {
        if (listener != null)
            listener.onItemEvent(holder.itemView, holder.getAdapterPosition(), "relevant_task");
    }

    /**
     * Sets texts, colors and visibility on every bind, because holders are recycled between rows.
     */
    private void bindAgreement(ElbeNiaViewHolder holder, ElbeNiaBean agreement) {
        holder.titleView.setText(agreement.protocolName);
        holder.timeView.setText(agreement.signTime);
        //处理状态
        holder.statusView.setText(agreement.statusName);
        int status = agreement.status;
        // A non-zero isdeleted overrides status and shows the grey expired style. Otherwise status
        // 0 or 1 gets the to-be-signed style, 2 the signed style, and 3, 4 or any other value the
        // grey expired style; for example isdeleted 0 with status 5 falls to default.
        if (agreement.isdeleted == 0) {
            switch (status) {
                case 0:
                case 1:
                    holder.statusView.setTextColor(ContextCompat.getColor(context, R.color.color_ffff376b));
                    holder.statusView.setBackground(ContextCompat.getDrawable(context, R.drawable.labor_agreement_status_to_be_signed));
                    break;
                case 2:
                    holder.statusView.setTextColor(ContextCompat.getColor(context, R.color.color_12b48b));
                    holder.statusView.setBackground(ContextCompat.getDrawable(context, R.drawable.labor_agreement_status_signed_successfully));
                    break;
                case 3:
                case 4:
                default:
                    holder.statusView.setTextColor(ContextCompat.getColor(context, R.color.color_b7b7b8));
                    holder.statusView.setBackground(ContextCompat.getDrawable(context, R.drawable.labor_agreement_status_signed_expired));
                    break;
            }
        } else {
            //已失效
            holder.statusView.setTextColor(ContextCompat.getColor(context, R.color.color_b7b7b8));
            holder.statusView.setBackground(ContextCompat.getDrawable(context, R.drawable.labor_agreement_status_signed_expired));
        }
        // An empty or null btnText hides the sign button; its click listener is set either way.
        if (TextUtils.isEmpty(agreement.btnText)) holder.signButton.setVisibility(View.GONE);
        else {
            holder.signButton.setText(agreement.btnText);
            holder.signButton.setVisibility(View.VISIBLE);
        }
        holder.signButton.setOnClickListener(view -> this.onSignClicked(holder, view));
        //处理相关任务
        if (TextUtils.isEmpty(agreement.routingType)) holder.relevantTaskView.setVisibility(View.GONE);
        else {
            holder.relevantTaskView.setVisibility(View.VISIBLE);
            holder.relevantTaskView.setOnClickListener(view -> this.onRelevantTaskClicked(holder, view));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An itemType of "header" maps to 100; every other item takes the base class's view type
        // and is bound as an agreement.
        String type = list.get(position).itemType;
        if (type.equals("header")) return 100;
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(ElbeNiaViewHolder holder, int position) {
        ElbeNiaBean agreement = list.get(position);
        int viewType = this.getItemViewType(position);
        // Header rows skip bindAgreement and make the whole row the video click target.
        if (viewType != 100) bindAgreement(holder, agreement);
        else {
            //处理视频头部逻辑
            holder.coverView.setImageResource(agreement.iconId);
            holder.headerTitle.setText(agreement.protocolName);
            holder.descText.setText(agreement.signTime);
            holder.itemView.setOnClickListener(view -> onVideoClicked(holder, view));
        }
    }

    @Override
    public ElbeNiaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 100 inflates the header layout, and any other type the agreement layout.
        if (viewType == 100)
            return new ElbeNiaViewHolder(inflater.inflate(R.layout.labor_agreement_three_party_assistance_header_item, parent, false));
        return new ElbeNiaViewHolder(inflater.inflate(R.layout.labor_agreement_three_party_assistance_item, parent, false));
    }

    /**
     * Looks up the ids of both layouts. A field whose id is absent from the inflated layout stays
     * null, so each bind path touches only the fields of its own layout.
     */
    class ElbeNiaViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView timeView;
        private TextView statusView;
        private TextView signButton;
        private ImageView coverView;
        private TextView headerTitle;
        private TextView descText;
        private TextView relevantTaskView;

        public ElbeNiaViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_labor_agreement_title);
            timeView = itemView.findViewById(R.id.tv_labor_agreement_time);
            statusView = itemView.findViewById(R.id.tv_labor_agreement_status);
            signButton = itemView.findViewById(R.id.tv_labor_agreement_signed);
            coverView = itemView.findViewById(R.id.iv_cover);
            headerTitle = itemView.findViewById(R.id.tv_title);
            descText = itemView.findViewById(R.id.tv_desc);
            relevantTaskView = itemView.findViewById(R.id.tv_relevant_task);
        }
    }
}
