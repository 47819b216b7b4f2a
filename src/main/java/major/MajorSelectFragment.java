package major;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.common.base.BaseFragment;
import com.zensavik.dia.common.bean.site.MedicalCategoryIdNamesBean;
import com.zensavik.dia.common.bean.site.MedicalCategoryListBean;
import com.zensavik.dia.common.bean.site.SiteSearchEntity;
import com.zensavik.dia.common.config.MessageEvent;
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

/**
 * “备案专业”筛选面板：多选专业，完成后更新搜索条件并收起面板
 */
public class MajorSelectFragment extends BaseFragment {

    private static final String MEDICAL_CATEGORY_LIST = "hospital/medicalCategory/list";

    private final List<MedicalCategoryIdNamesBean> majors = new ArrayList<>();
    private RecyclerView recyclerView;
    private SiteSearchViewModel viewModel;
    private SiteSearchEntity searchEntity;

    public static MajorSelectFragment newInstance() {
        Bundle args = new Bundle();
        MajorSelectFragment fragment = new MajorSelectFragment();
        fragment.setArguments(args);
        return fragment;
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
        recyclerView.setAdapter(new MajorAdapter());
        viewModel = new ViewModelProvider(requireActivity()).get(SiteSearchViewModel.class);
        viewModel.getSearchResults().observe(getViewLifecycleOwner(), entity -> searchEntity = entity);
        Api.get(MEDICAL_CATEGORY_LIST, requestTag, new OnServerCallBack<HttpResult<List<MedicalCategoryListBean>>, List<MedicalCategoryListBean>>() {
            @Override
            public void onSuccess(List<MedicalCategoryListBean> groups) {
                majors.clear();
                if (ListUtil.isNotEmpty(groups)) {
                    for (MedicalCategoryListBean group : groups) {
                        if (group != null && ListUtil.isNotEmpty(group.idNames)) {
                            majors.addAll(group.idNames);
                        }
                    }
                }
                for (MedicalCategoryIdNamesBean major : majors) {
                    major.selected = searchEntity != null && searchEntity.professionals.contains(major);
                }
                recyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onFailure(int errorCode, String message) {
            }
        });
    }

    @Override
    public void setListeners(View view) {
        super.setListeners(view);
        view.findViewById(ViewIds.yys_site_type_reset).setOnClickListener(v -> {
            for (MedicalCategoryIdNamesBean major : majors) {
                major.selected = false;
            }
            recyclerView.getAdapter().notifyDataSetChanged();
        });
        view.findViewById(ViewIds.yys_site_type_complete).setOnClickListener(v -> complete());
    }

    private void complete() {
        if (searchEntity == null) {
            return;
        }
        searchEntity.professionals.clear();
        for (MedicalCategoryIdNamesBean major : majors) {
            if (major.selected) {
                searchEntity.professionals.add(major);
            }
        }
        EventBus.getDefault().post(new MessageEvent<>("SiteSearchEntity", searchEntity));
        searchEntity.currentTab = 2;
        searchEntity.needClose = true;
        viewModel.getSearchResults().postValue(searchEntity);
    }

    private class MajorAdapter extends RecyclerView.Adapter<MajorAdapter.MajorViewHolder> {

        @NonNull
        @Override
        public MajorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MajorViewHolder(LayoutInflater.from(parent.getContext()).inflate(ResLayout.item_search_site_type, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MajorViewHolder holder, int position) {
            MedicalCategoryIdNamesBean major = majors.get(position);
            holder.nameView.setText(major.name);
            holder.checkView.setVisibility(major.selected ? View.VISIBLE : View.INVISIBLE);
            holder.itemView.setOnClickListener(v -> {
                major.selected = !major.selected;
                notifyItemChanged(holder.getLayoutPosition());
            });
        }

        @Override
        public int getItemCount() {
            return majors.size();
        }

        class MajorViewHolder extends RecyclerView.ViewHolder {
            private final TextView nameView;
            private final ImageView checkView;

            MajorViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(ViewIds.tv_site_type);
                checkView = itemView.findViewById(ViewIds.iv_site_type);
            }
        }
    }
}
