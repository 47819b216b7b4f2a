/*
 * Shows the BRINETOR categories from the list LiveData of the activity-scoped BrinetorViewModel in
 * a ListView with an empty-state view. The adapter is built over the same listItems instance that
 * showList refills in place, so row positions and list indexes stay in step. Tapping a row writes
 * that category's id, the language and the soc text for that language into the ToolsListBean from
 * the arguments. It then opens BRINETORSubListActivity with that bean. readArguments must run
 * before initViews, because the adapter receives the language when it is built.
 */
package app.brinetor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.lifecycle.ViewModelProvider;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseFragment;
import com.zensavik.dia.common.bean.tools.ToolsListBean;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.widget.YYSEmptyView;
import com.zensavik.dia.module.tools.brinetor.BRINETORSubListActivity;
import com.zensavik.dia.common.bean.tools.brinetor.BRINETORListBean;

import ei.BrinetorListAdapter;
import app.teltalor.BrinetorViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists BRINETOR categories from the activity-scoped BrinetorViewModel. Tapping a row opens the sub-list
 * for that category.
 */
public class BrinetorListFragment extends BaseFragment {

    private ListView listView;
    private YYSEmptyView emptyView;

    /**
     * Final because the adapter holds this exact instance; it is cleared and refilled, never
     * reassigned.
     */
    private final List<BRINETORListBean> listItems = new ArrayList<>();
    private BrinetorListAdapter listAdapter;

    private ToolsListBean toolsListBean;
    private String language;

    /**
     * The same toolsListBean object is changed on every tap. With a language outside the three
     * cases, soc keeps the value from the previous tap or from the arguments.
     */
    private void onItemClick(AdapterView parent, View view, int position, long id) {
        BRINETORListBean brinetorListBean = listItems.get(position);
        Intent intent = new Intent(getContext(), BRINETORSubListActivity.class);
        toolsListBean.categoryId = brinetorListBean.getCategoryId();
        toolsListBean.language = language;
        switch (language) {
            case "cn":
                toolsListBean.soc = brinetorListBean.getSocCn();
                break;
            case "en":
                toolsListBean.soc = brinetorListBean.getSocEn();
                break;
            case "jp":
                toolsListBean.soc = brinetorListBean.getSocJp();
                break;
            default:
                break;
        }
        intent.putExtra("ToolsListBean", toolsListBean);
        startActivity(intent);
    }

    public static BrinetorListFragment newInstance(String language,ToolsListBean toolsListBean) {
        Bundle args = new Bundle();
        BrinetorListFragment fragment = new BrinetorListFragment();
        args.putSerializable("ToolsListBean", toolsListBean);
        args.putString("language", language);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaces all rows only when the new list has items. A null or empty emission leaves the
     * previous rows, so after 12 rows an empty list still shows 12 and the empty view stays
     * hidden.
     */
    private void showList(List<BRINETORListBean> list) {
        if (!ListUtil.isEmpty(list)) {
            if (!listItems.isEmpty()) {
                listItems.clear();
            }
            listItems.addAll(list);
        }
        listAdapter.notifyDataSetChanged();
        updateEmptyState();
    }

    /**
     * Judged on the rows actually held, not on the last emitted list.
     */
    private void updateEmptyState() {
        if (ListUtil.isEmpty(listItems)) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chinese_list;
    }

    @Override
    public void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        toolsListBean = (ToolsListBean) bundle.getSerializable("ToolsListBean");
        language = bundle.getString("language");
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        emptyView = (YYSEmptyView) view.findViewById(R.id.yys_empty_view);
        listView = (ListView) view.findViewById(R.id.list_view);

        // The language is passed once here, so the adapter's own language choice is fixed for this
        // view.
        listAdapter = new BrinetorListAdapter(getContext(), listItems, language);
        listView.setAdapter(listAdapter);
    }

    @Override
    public void setListeners(View view) {
        super.setListeners(view);
        listView.setOnItemClickListener(this::onItemClick);
    }

    @Override
    public void initData() {
        super.initData();
        if (getActivity() != null) {
            // The observer is tied to the view lifecycle, so it stops when the view is destroyed
            // and a recreated view registers a fresh one.
            new ViewModelProvider(requireActivity())
                    .get(BrinetorViewModel.class)
                    .getListLiveData()
                    .observe(getViewLifecycleOwner(), this::showList);
        }
    }

}
