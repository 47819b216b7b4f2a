/*
 * Confirms and performs the deletion of a user's comment from a bottom dialog. It reads the
 * comment from the activity-scoped CommentListViewModel and posts a delete request with the
 * comment id. On success it flags the comment as deleted and posts it back to the same LiveData,
 * which is how CommentDetailDialogFragment learns to close. Cancel only dismisses.
 */
package commentdialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.resources8.CommentLayoutIds;
import app.resources8.CommentStyleIds;
import app.resources8.CommentViewIds;

import comment.viewmodel.CommentListViewModel;

import com.zensavik.dia.common.base.BaseDialogFragment;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ToastUtils;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.zensavik.dia.mycomments.model.IMyCommentList;

import app.ui.listener.DebouncedClickListener;

public class DeleteCommentDialogFragment extends BaseDialogFragment {
    private TextView submitView;
    private TextView cancelView;
    /**
     * Holds the latest value from the shared LiveData. It stays null until the observer fires, and
     * while it is null, submit does nothing.
     */
    private IMyCommentList selectedComment;
    private CommentListViewModel commentViewModel;

    @Override
    protected void initData() {
        super.initData();
        commentViewModel = new ViewModelProvider(requireActivity()).get(CommentListViewModel.class);
        commentViewModel.getCommentList().observe(this, new Observer<IMyCommentList>() {
            @Override
            public void onChanged(IMyCommentList comment) {
                selectedComment = comment;
            }
        });
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        submitView = view.findViewById(CommentViewIds.tv_my_comments_submit);
        cancelView = view.findViewById(CommentViewIds.tv_my_comments_cancel);
    }

    @Override
    protected void initWindow(Window window) {
        super.initWindow(window);
        WindowManager.LayoutParams params = window.getAttributes();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        params.gravity = Gravity.BOTTOM;
        params.dimAmount = 0.4f;
        // Same bottom-sheet look as the detail dialog, but the height is left as the window
        // attributes already had it.
        params.windowAnimations = CommentStyleIds.BottomDialog_AnimationStyle;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    protected void initListener(View view) {
        super.initListener(view);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submitView.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                deleteComment();
            }
        });
    }

    private void deleteComment() {
        if (selectedComment != null) {
            // The id is appended directly to the delete endpoint path. The tag comes from the base
            // fragment, and the body is null.
            Api.post(HttpUrlList.MDHOSPITALCOMMENT_DEL + selectedComment.getId(), tag, null, new OnServerCallBack<HttpResult<Object>, Object>() {
                @Override
                public void onFailure(int code, String message) {
                    // Shows the server message when there is one, or a generic failure text
                    // otherwise. The dialog stays open on failure.
                    if (TextUtils.isEmpty(message)) {
                        ToastUtils.showCenterToast(context, "删除失败");
                    } else {
                        ToastUtils.showCenterToast(context, message);
                    }
                }

                @Override
                public void onSuccess(Object response) {
                    ToastUtils.showCenterToast(context, "删除成功");
                    // Changes the shared object, then posts it so every observer, including this
                    // fragment's own, receives the flagged item. postValue can be called from any
                    // thread and delivers the value on the main thread.
                    selectedComment.setDelete(true);
                    commentViewModel.getCommentList().postValue(selectedComment);
                    dismiss();
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return CommentLayoutIds.dialog_fragment_my_comments_delete;
    }

    /**
     * Takes no arguments; the comment to delete comes only from the view model.
     */
    public static DeleteCommentDialogFragment newInstance() {
        Bundle args = new Bundle();
        DeleteCommentDialogFragment fragment = new DeleteCommentDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
