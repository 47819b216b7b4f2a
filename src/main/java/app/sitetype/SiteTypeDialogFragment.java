package app.sitetype;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.common.base.BaseDialogFragment;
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
import app.site2.SiteTypeAdapter;
import sitetype.SiteTypeSelectFragment;

/**
 * 首页的医院类型多选弹窗：完成后把所选类型写回搜索条件并发出 "SiteSearchEntity" 事件
 */
public class SiteTypeDialogFragment extends BaseDialogFragment {

    private final List<SiteTypeEntity> siteTypes = new ArrayList<>();
    private SiteTypeAdapter adapter;
    private RecyclerView recyclerView;
    private SiteSearchEntity searchEntity;

    public static SiteTypeDialogFragment newInstance(SiteSearchEntity entity) {
        Bundle args = new Bundle();
        args.putSerializable("SiteSearchEntity", entity);
        SiteTypeDialogFragment fragment = new SiteTypeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return ResLayout.fragment_site_search_select_type;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        searchEntity = (SiteSearchEntity) requireArguments().getSerializable("SiteSearchEntity");
        if (searchEntity == null) {
            searchEntity = new SiteSearchEntity();
        }
        recyclerView = view.findViewById(ViewIds.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SiteTypeAdapter(context, siteTypes);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener(View view) {
        super.initListener(view);
        adapter.setOnItemClickListener((v, position, tag) -> {
            siteTypes.get(position).selected = !siteTypes.get(position).selected;
            adapter.notifyItemChanged(position);
        });
        view.findViewById(ViewIds.yys_site_type_reset).setOnClickListener(v -> adapter.clearSelection());
        view.findViewById(ViewIds.yys_site_type_complete).setOnClickListener(v -> complete());
    }

    @Override
    protected void initData() {
        super.initData();
        Api.get(HttpUrlList.HOSPITAL_HOME_INFO, tag, new OnServerCallBack<HttpResult<HomeSiteInfoBean>, HomeSiteInfoBean>() {
            @Override
            public void onSuccess(HomeSiteInfoBean bean) {
                siteTypes.clear();
                if (bean != null && ListUtil.isNotEmpty(bean.searchParamTypes)) {
                    siteTypes.addAll(bean.searchParamTypes);
                }
                SiteTypeSelectFragment.markSelected(siteTypes, searchEntity.siteTypeEntities);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int errorCode, String message) {
            }
        });
    }

    @Override
    protected void initWindow(Window window) {
        super.initWindow(window);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void complete() {
        searchEntity.siteTypeEntities.clear();
        for (SiteTypeEntity type : siteTypes) {
            if (type.selected) {
                searchEntity.siteTypeEntities.add(type);
            }
        }
        EventBus.getDefault().post(new MessageEvent<>("SiteSearchEntity", searchEntity));
        dismissDialog();
    }
}
