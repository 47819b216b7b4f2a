package com.zensavik.dia;

import android.widget.TextView;

import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.GuidePopModel;

/**
 * A one-time guide over a tool screen, shown for the tool of the "RoutingTypeModel" extra; a tap
 * on "我知道了" closes it.
 */
public class GuidePopActivity extends BaseActivity {

    private GuidePopModel guidePopModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_pop;
    }

    @Override
    public void initData() {
        super.initData();
        guidePopModel = (GuidePopModel) getIntent().getSerializableExtra("RoutingTypeModel");
    }

    @Override
    public void setViewData() {
        super.setViewData();
        if (guidePopModel != null && "visit_temp".equals(guidePopModel.routingType)) {
            ((TextView) findViewById(R.id.tv_guide)).setText("点击模板可添加访视和检查项目，右上角可分享模板");
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        findViewById(R.id.tv_know).setOnClickListener(v -> finish());
    }
}
