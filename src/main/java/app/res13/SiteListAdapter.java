/*
 * Displays a list of SiteListBean records as rows showing a logo, a name, tags, a follow icon, a
 * location, a trial count, an appointment icon and an optional task or notice block.
 * onCreateViewHolder inflates a row, and the holder looks up its child views and wires the follow
 * button once. onBindViewHolder fills the row through bindSite and attaches a click that opens the
 * detail route and clears the red dot. Row events reach the inherited listener as the strings
 * "follow" and "showDialog", with the list, context, inflater and listener all shared from
 * BaseRecyclerAdapter.
 */
package app.res13;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.router3.RouterJumpUtils;
import app.ui.listener.DebouncedClickListener;
import com.zensavik.dia.common.base.BaseRecyclerAdapter;
import com.zensavik.dia.common.bean.site.SiteListBean;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.site.search.widget.SiteLogoWidget;
import com.zensavik.dia.site.search.widget.SiteTagView;

import java.util.List;

public class SiteListAdapter extends BaseRecyclerAdapter<com.zensavik.dia.common.bean.site.SiteListBean, SiteListAdapter.SiteViewHolder> {

    /**
     * Fixed for the adapter's lifetime: it goes into the router JSON on every row click, and only
     * the exact values "list_from_home_site_follow" or "list_from_site_my_follow" enable the long
     * press.
     */
    private String source;

    public SiteListAdapter(Context context, List<com.zensavik.dia.common.bean.site.SiteListBean> list, String source) {
        super(context, list);
        this.source = source;
    }

    /**
     * Every optional view gets its visibility set in both branches because holders are recycled. A
     * tagless row reusing a holder that last showed tags would otherwise keep the old tags on
     * screen.
     */
    private void bindSite(SiteViewHolder holder, SiteListBean site) {
        holder.logo.setSiteLogo(site.logo, site.showRedDot, site.entry);

        holder.name.setText(site.hospitalName);

        if (!ListUtil.isEmpty(site.tags)) {
            holder.tagView.setVisibility(View.VISIBLE);
            holder.tagView.setSiteTags(site.tags);
        } else {
            holder.tagView.setVisibility(View.GONE);
        }

        if (site.follow) {
            holder.followButton.setImageResource(DrawableIds.site_list_follow);
        } else {
            holder.followButton.setImageResource(DrawableIds.site_list_unfollow);
        }

        String location = site.getSiteLocation();
        if (!TextUtils.isEmpty(location)) {
            holder.location.setVisibility(View.VISIBLE);
            holder.location.setText(location);
        } else {
            holder.location.setVisibility(View.GONE);
        }

        // A count of 0 hides both the number and its label. For 3, the count reads "3" and both
        // views are shown.
        if (site.trialNum == 0) {
            holder.trialCount.setVisibility(View.GONE);
            holder.trialLabel.setVisibility(View.GONE);
        } else {
            holder.trialCount.setText(String.valueOf(site.trialNum));
            holder.trialCount.setVisibility(View.VISIBLE);
            holder.trialLabel.setVisibility(View.VISIBLE);
        }

        //是否显示预约中字样
        holder.name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, site.isAppointment ? DrawableIds.site_appointment_icon_font : 0, 0);

        // The divider only becomes INVISIBLE, so it keeps its space, while the extra block is GONE
        // and takes none. When just one title is present, the block stays visible and only the
        // empty title's view is hidden inside it.
        if (TextUtils.isEmpty(site.taskTitle) && TextUtils.isEmpty(site.eqNoticeTitle)) {
            holder.divider.setVisibility(View.INVISIBLE);
            holder.extraInfo.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
            holder.extraInfo.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(site.taskTitle)) {
                holder.taskView.setText(site.taskTitle);
                holder.taskView.setVisibility(View.VISIBLE);
            } else {
                holder.taskView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(site.eqNoticeTitle)) {
                holder.epidemicView.setText(site.eqNoticeTitle);
                holder.epidemicView.setVisibility(View.VISIBLE);
            } else {
                holder.epidemicView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBindViewHolder(SiteViewHolder holder, final int position) {
        final SiteListBean item = list.get(position);

        bindSite(holder, item);

        // A new listener is set on each bind and captures this bind's item and position.
        holder.itemView.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View view) {
                String id = String.valueOf(item.id);
                // The site id is passed both as the route argument and inside the router JSON.
                // String.valueOf turns a null source into the text "null".
                RouterJumpUtils.openRoute(SiteListAdapter.this.context, "md_hospital_detail", id, "", RouterJumpUtils.buildRouterJson(String.valueOf(source), id, ""));

                // Clearing the flag changes the bean held in the list. notifyItemChanged then
                // rebinds the row, so setSiteLogo receives false and the dot disappears.
                if (item.showRedDot) {
                    item.showRedDot = false;
                    notifyItemChanged(position);
                }
            }
        });

        if (TextUtils.equals(source, "list_from_home_site_follow") || TextUtils.equals(source, "list_from_site_my_follow")) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The reported position is the one captured at bind time, not looked up at
                    // press time.
                    if (listener != null) {
                        listener.onItemEvent(view, position, "showDialog");
                    }
                    // Returning true consumes the long press so the row click does not also fire.
                    return true;
                }
            });
        }
    }

    @Override
    public SiteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        return new SiteViewHolder(this.inflater.inflate(ResLayout.item_search_result_site_list, parent, false));
    }

    class SiteViewHolder extends RecyclerView.ViewHolder {
        private SiteLogoWidget logo;//站点Logo

        private TextView name;//站点名称
        private ImageButton followButton;//关注按钮
        private SiteTagView tagView;//站点特色标签
        private TextView location;//站点地址
        private TextView trialCount;//试验数量
        private TextView trialLabel;//”项试验“
        private View divider;
        private LinearLayout extraInfo;
        private TextView taskView;//任务标题
        private TextView epidemicView;//疫情

        /**
         * Child views are looked up once per holder rather than on every bind.
         */
        public SiteViewHolder(View itemView) {
            super(itemView);

            logo = itemView.findViewById(ViewIds.yys_site_logo);

            name = itemView.findViewById(ViewIds.tv_site_name);
            followButton = itemView.findViewById(ViewIds.ib_site_follow);
            tagView = itemView.findViewById(ViewIds.yys_site_tag);
            location = itemView.findViewById(ViewIds.tv_site_location);
            trialCount = itemView.findViewById(ViewIds.tv_site_trial_count);
            trialLabel = itemView.findViewById(ViewIds.tv_site_trial_label);
            divider = itemView.findViewById(ViewIds.view_line);
            extraInfo = itemView.findViewById(ViewIds.ll_extra_info);
            taskView = itemView.findViewById(ViewIds.tv_site_task);
            epidemicView = itemView.findViewById(ViewIds.tv_site_epidemic_situation);

            // This listener is set once per holder, so it reads getLayoutPosition at click time
            // instead of capturing a position. The adapter never changes site.follow itself, so
            // the icon only updates after the item is bound again.
            followButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                protected void onSafeClick(View view) {
                    if (SiteListAdapter.this.listener != null) {
                        SiteListAdapter.this.listener.onItemEvent(itemView, SiteViewHolder.this.getLayoutPosition(), "follow");
                    }
                }
            });
        }
    }
}
