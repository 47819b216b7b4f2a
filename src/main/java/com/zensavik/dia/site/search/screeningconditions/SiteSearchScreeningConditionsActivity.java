package com.zensavik.dia.site.search.screeningconditions;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.base.BaseFragment;
import com.zensavik.dia.common.bean.site.SiteSearchEntity;
import com.zensavik.dia.common.bean.site.SiteSearchScreeningConditions;

import app.res13.ResLayout;
import app.res13.ViewIds;
import app.site.viewmodel.SiteSearchViewModel;
import major.MajorSelectFragment;
import site.select.SiteRegionSelectFragment;

/**
 * 首页筛选条件页：按 filterType 选择地区或备案专业，选完后由筛选页发出结果并关闭本页
 */
public class SiteSearchScreeningConditionsActivity extends BaseActivity {

    private SiteSearchEntity searchEntity;

    @Override
    protected int getLayoutId() {
        return ResLayout.activity_site_search_screening_conditions;
    }

    @Override
    public void initData() {
        super.initData();
        searchEntity = (SiteSearchEntity) getIntent().getSerializableExtra("SiteSearchEntity");
        if (searchEntity == null) {
            searchEntity = new SiteSearchEntity();
        }
        // The select fragments read the entity from the activity-scoped view model.
        new ViewModelProvider(this).get(SiteSearchViewModel.class).getSearchResults().setValue(searchEntity);
    }

    @Override
    public void initView() {
        super.initView();
        ImageButton backButton = findViewById(ViewIds.ib_back);
        backButton.setOnClickListener(v -> finish());
        TextView titleView = findViewById(ViewIds.tv_title);
        BaseFragment fragment;
        if (searchEntity.filterType == SiteSearchScreeningConditions.MAJOR) {
            titleView.setText("备案专业");
            fragment = MajorSelectFragment.newInstance();
        } else {
            titleView.setText("选择地区");
            fragment = SiteRegionSelectFragment.newInstance();
        }
        if (getSupportFragmentManager().findFragmentById(ViewIds.fl_container) == null) {
            getSupportFragmentManager().beginTransaction().add(ViewIds.fl_container, fragment).commit();
        }
    }
}
