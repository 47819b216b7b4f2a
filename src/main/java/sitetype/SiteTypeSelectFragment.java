package sitetype;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.common.base.BaseFragment;
import com.zensavik.dia.common.bean.site.HomeSiteInfoBean;
import com.zensavik.dia.common.bean.site.SiteSearchEntity;
import com.zensavik.dia.common.bean.site.SiteTypeEntity;
import com.zensavik.dia.common.config.MessageEvent;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.res13.ResLayout;
import app.res13.ViewIds;
import app.site.viewmodel.SiteSearchViewModel;
import app.site2.SiteTypeAdapter;

/**
 * 结果页“医院类型”筛选面板：多选，完成后更新搜索条件并收起面板
 */
public class SiteTypeSelectFragment extends BaseFragment {

    private final List<SiteTypeEntity> siteTypes = new ArrayList<>();
    private SiteTypeAdapter adapter;
    private RecyclerView recyclerView;
    private SiteSearchViewModel viewModel;
    private SiteSearchEntity searchEntity;

    public static SiteTypeSelectFragment newInstance() {
        Bundle args = new Bundle();
        SiteTypeSelectFragment fragment = new SiteTypeSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Marks the types that the search conditions already hold (same code and value).
     */
    public static void markSelected(List<SiteTypeEntity> types, List<SiteTypeEntity> chosen) {
        for (SiteTypeEntity type : types) {
            type.selected = false;
            if (chosen != null) {
                for (SiteTypeEntity c : chosen) {
                    if (c != null && TextUtils.equals(c.code, type.code) && TextUtils.equals(c.value, type.value)) {
                        type.selected = true;
                    }
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return ResLayout.fragment_site_search_select_type;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        recyclerView = view.findViewById(ViewIds.recycler_view);
    }

    @Override
    public void initData() {
        super.initData();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SiteTypeAdapter(context, siteTypes);
        recyclerView.setAdapter(adapter);
        viewModel = new ViewModelProvider(requireActivity()).get(SiteSearchViewModel.class);
        viewModel.getSearchResults().observe(getViewLifecycleOwner(), entity -> searchEntity = entity);
        Api.get(HttpUrlList.HOSPITAL_HOME_INFO, requestTag, new OnServerCallBack<HttpResult<HomeSiteInfoBean>, HomeSiteInfoBean>() {
            @Override
            public void onSuccess(HomeSiteInfoBean bean) {
                siteTypes.clear();
                if (bean != null && ListUtil.isNotEmpty(bean.searchParamTypes)) {
                    siteTypes.addAll(bean.searchParamTypes);
                }
                markSelected(siteTypes, searchEntity == null ? null : searchEntity.siteTypeEntities);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int errorCode, String message) {
            }
        });
    }

    @Override
    public void setListeners(View view) {
        super.setListeners(view);
        adapter.setOnItemClickListener((v, position, tag) -> {
            siteTypes.get(position).selected = !siteTypes.get(position).selected;
            adapter.notifyItemChanged(position);
        });
        view.findViewById(ViewIds.yys_site_type_reset).setOnClickListener(v -> adapter.clearSelection());
        view.findViewById(ViewIds.yys_site_type_complete).setOnClickListener(v -> complete());
    }

    private void complete() {
        if (searchEntity == null) {
            return;
        }
        searchEntity.siteTypeEntities.clear();
        for (SiteTypeEntity type : siteTypes) {
            if (type.selected) {
                searchEntity.siteTypeEntities.add(type);
            }
        }
        EventBus.getDefault().post(new MessageEvent<>("SiteSearchEntity", searchEntity));
        searchEntity.currentTab = 1;
        searchEntity.needClose = true;
        viewModel.getSearchResults().postValue(searchEntity);
    }
}
