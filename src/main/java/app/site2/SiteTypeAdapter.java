/*
 * RecyclerView adapter for site types. Each row shows the entity's text and a selected or
 * unselected icon taken from the entity's selected flag. Taps are passed to the inherited listener
 * with the row position and an empty string. clearSelection resets every flag and redraws.
 * Selection lives in the entities, not in the view holders, so a rebind always reflects the list.
 */
package app.site2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.common.base.BaseRecyclerAdapter;
import com.zensavik.dia.common.bean.site.SiteTypeEntity;
import com.zensavik.dia.common.utils.ListUtil;

import java.util.List;

import app.res13.DrawableIds;
import app.res13.ResLayout;
import app.res13.ViewIds;

public class SiteTypeAdapter extends BaseRecyclerAdapter<SiteTypeEntity,SiteTypeAdapter.SiteTypeViewHolder> {

    public SiteTypeAdapter(Context context, List<SiteTypeEntity> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(SiteTypeViewHolder holder, int position) {
        SiteTypeEntity siteTypeEntity = list.get(position);
        holder.typeText.setText(siteTypeEntity.text);
        // Both branches set the icon, so a recycled holder never keeps the icon of its previous
        // row.
        if (siteTypeEntity.selected) {
            holder.typeIcon.setImageResource(DrawableIds.task_rule_selected);
        } else {
            holder.typeIcon.setImageResource(DrawableIds.task_rule_un_selected);
        }
    }

    @Override
    public SiteTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(ResLayout.item_search_site_type, parent, false);
        return new SiteTypeViewHolder(itemView);
    }

    public void clearSelection() {
        // A null or empty list changes nothing and skips the redraw.
        if (ListUtil.isNotEmpty(list)) {
            for (SiteTypeEntity siteTypeEntity : list) {
                siteTypeEntity.selected = false;
            }
            // A full refresh, since any row may have been selected before.
            notifyDataSetChanged();
        }
    }

    class SiteTypeViewHolder extends RecyclerView.ViewHolder {

        private TextView typeText;
        private ImageView typeIcon;

        public SiteTypeViewHolder(View itemView) {
            super(itemView);
            typeText = (TextView) itemView.findViewById(ViewIds.tv_site_type);
            typeIcon = (ImageView) itemView.findViewById(ViewIds.iv_site_type);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps do nothing while no listener is set. getLayoutPosition is read at tap
                    // time, so it gives the row's current position, not the one it had when the
                    // holder was created.
                    if (listener != null) {
                        listener.onItemEvent(itemView, getLayoutPosition(), "");
                    }
                }
            });
        }
    }
}
