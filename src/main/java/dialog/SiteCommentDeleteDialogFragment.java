package dialog;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseDialogFragment;

import app.site3.SiteAppraiseViewModel;
import hospital.SiteAppraiseRepository;

/**
 * 确认删除自己的评价或回复，结果交给页面的 SiteAppraiseViewModel
 */
public class SiteCommentDeleteDialogFragment extends BaseDialogFragment {

    public static SiteCommentDeleteDialogFragment newInstance(String commentId) {
        Bundle args = new Bundle();
        args.putString("commentId", commentId);
        SiteCommentDeleteDialogFragment fragment = new SiteCommentDeleteDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_site_comment_delete;
    }

    @Override
    protected void initListener(View view) {
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissDialog());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            SiteAppraiseViewModel viewModel = new ViewModelProvider(requireActivity()).get(SiteAppraiseViewModel.class);
            new SiteAppraiseRepository().deleteAppraise(requireArguments().getString("commentId", ""), viewModel.getExtraAppraiseListResult());
            dismissDialog();
        });
    }
}
