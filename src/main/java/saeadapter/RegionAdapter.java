package saeadapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseRecyclerAdapter;
import com.zensavik.dia.common.bean.TaskLocationSuccessBean;
import com.zensavik.dia.common.bean.graborder.TaskRegionListBean;
import com.zensavik.dia.common.config.MessageEvent;
import com.zensavik.dia.common.widget.flowlayout.FlowLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Rows of the region picker by list_type: "local_city" (the located region and its location
 * button), "hot_city" (the hot regions), "whole_country", "normal_title" (an initial letter) and
 * plain regions. Choosing a region posts it as "location_info" and closes the picker; the location
 * button reports "1" while location works and "2" when it is off.
 */
public class RegionAdapter extends BaseRecyclerAdapter<TaskRegionListBean, RecyclerView.ViewHolder> {

    private static final int TYPE_REGION = 0;
    private static final int TYPE_LOCATION = 1;
    private static final int TYPE_HOT = 2;
    private static final int TYPE_TITLE = 3;

    public RegionAdapter(Context context, List<TaskRegionListBean> list) {
        super(context, list);
    }

    @Override
    public int getItemViewType(int position) {
        String listType = list.get(position).list_type;
        if (TextUtils.equals(listType, "local_city")) {
            return TYPE_LOCATION;
        } else if (TextUtils.equals(listType, "hot_city")) {
            return TYPE_HOT;
        } else if (TextUtils.equals(listType, "normal_title")) {
            return TYPE_TITLE;
        }
        return TYPE_REGION;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId;
        if (viewType == TYPE_LOCATION) {
            layoutId = R.layout.item_sae_region_location;
        } else if (viewType == TYPE_HOT) {
            layoutId = R.layout.item_sae_region_hot;
        } else if (viewType == TYPE_TITLE) {
            layoutId = R.layout.item_sae_region_title;
        } else {
            layoutId = R.layout.item_sae_region;
        }
        return new RecyclerView.ViewHolder(inflater.inflate(layoutId, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TaskRegionListBean bean = list.get(position);
        View itemView = holder.itemView;
        int viewType = getItemViewType(position);
        if (viewType == TYPE_HOT) {
            FlowLayout hotLayout = itemView.findViewById(R.id.flow_layout);
            hotLayout.removeAllViews();
            for (TaskRegionListBean hot : bean.hotArea) {
                TextView hotView = (TextView) inflater.inflate(R.layout.item_sae_region_hot_city, hotLayout, false);
                hotView.setText(hot.name);
                hotView.setOnClickListener(v -> select(hot.id, hot.name));
                hotLayout.addView(hotView);
            }
            return;
        }
        TextView nameView = itemView.findViewById(R.id.tv_name);
        nameView.setText(bean.name);
        if (viewType == TYPE_LOCATION) {
            TextView locationButton = itemView.findViewById(R.id.tv_location_btn);
            locationButton.setText(bean.locationBtnType == 2 ? "开启定位" : "重新定位");
            nameView.setOnClickListener(v -> {
                if (bean.locationBtnType != 2) {
                    select(bean.id, bean.name);
                }
            });
            locationButton.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemEvent(v, bean.id, bean.locationBtnType == 2 ? "2" : "1");
                }
            });
        } else if (viewType == TYPE_REGION) {
            itemView.setOnClickListener(v -> select(bean.id, bean.name));
        }
    }

    private void select(int id, String name) {
        EventBus.getDefault().post(new MessageEvent<>("location_info", new TaskLocationSuccessBean(id, name)));
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
