package com.zensavik.dia.module.tools.brinetor;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.tools.ToolsListBean;
import com.zensavik.dia.common.bean.tools.brinetor.BRINETORCategoryBean;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.utils.ToastUtils;
import com.zensavik.dia.common.widget.YYSEmptyView;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.zensavik.dia.module.tools.brinetor.bean.BrinetorSearchWrapperBean;
import com.lornerel.platform.yystitlelayout.LorneRelTitleWithRightBtnLayout;

import adapter.SearchResultAdapter;
import collection.ParamMap;

import java.util.ArrayList;
import java.util.List;

import feedback.FeedbackManager;
import feedback.FeedbackService;

/**
 * The terms of one BRINETOR category (soc) in the language of the tab it was opened from. Tapping a
 * term opens its detail.
 */
public class BRINETORSubListActivity extends BaseActivity {

    private LorneRelTitleWithRightBtnLayout titleLayout;
    private ListView listView;
    private YYSEmptyView emptyView;

    private SearchResultAdapter adapter;
    private ToolsListBean toolsBean;

    private final List<BRINETORCategoryBean> subItems = new ArrayList<>();
    private final ParamMap<String, Object> requestParams = new ParamMap<>();

    private boolean isBrinetor5() {
        return TextUtils.equals(toolsBean.toolCode, "BRINETOR5");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.brinetor_sub_list_activity;
    }

    @Override
    public void initData() {
        super.initData();
        toolsBean = (ToolsListBean) getIntent().getSerializableExtra("ToolsListBean");
        if (toolsBean == null) {
            toolsBean = new ToolsListBean();
        }
    }

    @Override
    public void initView() {
        super.initView();
        titleLayout = (LorneRelTitleWithRightBtnLayout) findViewById(R.id.yys_title);
        listView = (ListView) findViewById(R.id.list_view);
        emptyView = (YYSEmptyView) findViewById(R.id.yys_empty_view);
    }

    @Override
    public void setViewData() {
        super.setViewData();
        titleLayout.setTitleText(toolsBean.soc);
        adapter = new SearchResultAdapter(mContext, subItems, toolsBean.language);
        listView.setAdapter(adapter);
        loadSubList();
    }

    @Override
    public void setListener() {
        super.setListener();
        titleLayout.setOnTitleBtnClickListener((view, which) -> {
            if (which == 2) {
                feedback();
            }
        });
        listView.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        toolsBean.brineTorId = subItems.get(position).getBrinetorId();
        Intent intent = new Intent(mContext, BRINETORDetailActivity.class);
        intent.putExtra("brineTorId", toolsBean.brineTorId);
        intent.putExtra("ToolsListBean", toolsBean);
        startActivity(intent);
        openActivityAnimation();
    }

    private void feedback() {
        FeedbackService service = FeedbackManager.getInstance().getFeedbackService();
        if (service != null) {
            service.startFeedback(mContext, toolsBean.toolCode);
        }
    }

    /**
     * The terms of the category come from the item-name list with an empty search key.
     */
    private void loadSubList() {
        requestParams.put("categoryId", toolsBean.categoryId);
        requestParams.put("searchKey", "");
        Api.post(HttpUrlList.BRINETOR_ITEMNAME_LIST + (isBrinetor5() ? 5 : 4), TAG, requestParams, new OnServerCallBack<HttpResult<BrinetorSearchWrapperBean>, BrinetorSearchWrapperBean>() {
            @Override
            public void onSuccess(BrinetorSearchWrapperBean data) {
                subItems.clear();
                if (data != null && !ListUtil.isEmpty(data.notEmpty)) {
                    subItems.addAll(data.notEmpty);
                }
                adapter.notifyDataSetChanged();
                emptyView.setVisibility(subItems.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(int code, String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showToast(mContext, message);
                }
                emptyView.setVisibility(subItems.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
