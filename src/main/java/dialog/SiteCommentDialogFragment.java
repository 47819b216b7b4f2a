package dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseDialogFragment;
import com.zensavik.dia.common.utils.ToastUtils;

import app.site3.SiteAppraiseViewModel;
import hospital.SiteAppraiseRepository;

/**
 * 回复中心评价：输入后发送到被回复的评价下，结果交给页面的 SiteAppraiseViewModel
 */
public class SiteCommentDialogFragment extends BaseDialogFragment {

    private EditText inputView;

    public static SiteCommentDialogFragment newInstance(String hospitalId, String parentCommentId, String nickname) {
        Bundle args = new Bundle();
        args.putString("hospitalId", hospitalId);
        args.putString("parentCommentId", parentCommentId);
        args.putString("nickname", nickname);
        SiteCommentDialogFragment fragment = new SiteCommentDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_site_comment;
    }

    @Override
    protected void initView(View view) {
        inputView = view.findViewById(R.id.et_site_comment);
        String nickname = requireArguments().getString("nickname", "");
        if (!TextUtils.isEmpty(nickname)) {
            inputView.setHint("回复 " + nickname);
        }
    }

    @Override
    protected void initListener(View view) {
        view.findViewById(R.id.tv_site_comment_send).setOnClickListener(v -> {
            String content = inputView.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showCenterToast(context, "请输入评论内容");
                return;
            }
            SiteAppraiseViewModel viewModel = new ViewModelProvider(requireActivity()).get(SiteAppraiseViewModel.class);
            new SiteAppraiseRepository().postComment(requireArguments().getString("hospitalId", ""),
                    requireArguments().getString("parentCommentId", ""), content, "", viewModel.getFilteredAppraiseListResult());
            dismissDialog();
        });
    }

    @Override
    protected void initWindow(Window window) {
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
