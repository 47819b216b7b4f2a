/*
 * Supplies option lists for the task filters as FilterBean items, all starting unchecked. The
 * category, status and sort lists are fixed, and each begins with an id-0 entry. The area list is
 * built from the cities in the app config. It uses the config already cached in Constants when
 * present and otherwise fetches it, delivering the result through OnResultListener in both cases.
 */
package com.zensavik.module.task.view;

import android.content.Context;

import com.zensavik.module.common.CommonPresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.ConfigBean;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.task.selectCity.CityEntity;
import com.zensavik.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class FilterData {

    /**
     * Category ids are not in display order, and the entry with id 4 is listed second; each call
     * builds new beans, so checks set by one adapter do not carry over to another list.
     */
    public static List<FilterBean> getCategoryList() {
        List<FilterBean> list = new ArrayList<>();
        list.add(new FilterBean(0, "不限", false));
        list.add(new FilterBean(4, "用户悬赏", false));
        list.add(new FilterBean(1, "问卷/调研", false));
        list.add(new FilterBean(2,"受试者招募",false));
        list.add(new FilterBean(3, "职位推荐", false));
        return list;
    }


    public static List<FilterBean> getStatusList(){
        List<FilterBean> list = new ArrayList<>();
        list.add(new FilterBean(0, "不限", false));
        list.add(new FilterBean(1, "抢单中", false));
        list.add(new FilterBean(2, "已结束", false));
        return list;
    }

    public static List<FilterBean> getSortList() {
        List<FilterBean> list = new ArrayList<>();
        list.add(new FilterBean(0, "不限", false));
        list.add(new FilterBean(1, "从高到低", false));
        list.add(new FilterBean(2, "从低到高", false));
        return list;
    }

    public interface OnResultListener {

        public void onResult(List<FilterBean> list);
    }

    /**
     * Calls resultListener synchronously when Constants.mConfigBean is already set, and otherwise
     * only after the config request returns; if that response carries no config, resultListener is
     * never called.
     */
    public static void getAreaList(Context context, final OnResultListener resultListener) {
        ConfigBean bean = Constants.mConfigBean;
        if (bean == null) {
            CommonPresenter presenter = new CommonPresenter(context);
            presenter.config(new CommonResponseHandler() {
                @Override
                public void onGetConfig(ConfigBean configBean, IMessage msg) {
                    super.onGetConfig(configBean, msg);
                    if (configBean != null) {
                        List<FilterBean> list = new ArrayList<>();
                        // Null city entries are skipped, and a missing or empty city list still
                        // produces a callback, with an empty list.
                        if (configBean.task_citys != null && !configBean.task_citys.isEmpty()) {
                            for (CityEntity cityEntity : configBean.task_citys) {
                                if (cityEntity != null) {
                                    // Each city becomes an unchecked FilterBean whose id is the
                                    // city id.
                                    list.add(new FilterBean(cityEntity.getCity_id() , cityEntity.getName(), false));
                                }
                            }
                        }
                        if (resultListener != null) {
                            resultListener.onResult(list);
                        }
                    }
                }
            });
        } else {
            List<FilterBean> list = new ArrayList<>();
            if (bean.task_citys != null && !bean.task_citys.isEmpty()) {
                for (CityEntity cityEntity : bean.task_citys) {
                    if (cityEntity != null) {
                        list.add(new FilterBean(cityEntity.getCity_id() , cityEntity.getName(), false));
                    }
                }
            }
            if (resultListener != null) {
                resultListener.onResult(list);
            }
        }
    }
}
