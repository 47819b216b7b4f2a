/*
 * Shows each TaskRegionListBean as a hot-city row displaying only its name, using the list and
 * findView inherited from BaseListAdapter.
 */
package app.region;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zensavik.dia.common.base.BaseListAdapter;
import com.zensavik.dia.common.bean.graborder.TaskRegionListBean;

import java.util.List;

import om.IdRes;
import om.LayoutIds;

public class TaskRegionCityAdapter extends BaseListAdapter<TaskRegionListBean> {

    public TaskRegionCityAdapter(Context context, List<TaskRegionListBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.task_region_hot_city_item;
    }

    @Override
    protected void bindView(View view, int position) {
        // The row for a position shows the bean at that index of the inherited list.
        TextView cityName = (TextView) findView(view, IdRes.tv_city_name);
        TaskRegionListBean taskRegionListBean = list.get(position);
        cityName.setText(taskRegionListBean.name);
    }
}
