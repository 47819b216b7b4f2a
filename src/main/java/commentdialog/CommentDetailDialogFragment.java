/*
 * Shows one of the user's comments in a bottom dialog with its site name, description and tags. It
 * has a close button and a more button that opens the delete confirmation. Its data comes from the
 * activity-scoped CommentListViewModel, which it shares with DeleteCommentDialogFragment. When
 * that dialog deletes the comment, it posts the same item flagged as deleted, and the observer
 * here dismisses this dialog. The observer writes into views found in initView, so those views
 * must be set before any value is delivered.
 */
package commentdialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.resources8.CommentLayoutIds;
import app.resources8.CommentStyleIds;
import app.resources8.CommentViewIds;

import comment.viewmodel.CommentListViewModel;

import com.zensavik.dia.common.base.BaseDialogFragment;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.mycomments.CommentsTags;
import com.zensavik.dia.mycomments.model.IMyCommentList;
import com.zensavik.dia.mycomments.model.IMyCommentTag;

import java.util.ArrayList;
import java.util.List;

import app.ui.listener.DebouncedClickListener;

public class CommentDetailDialogFragment extends BaseDialogFragment {
    private ImageButton moreButton;
    private CommentsTags tagsView;
    private TextView descView;
    private ImageButton closeButton;
    private TextView siteNameView;

    /**
     * Collects tags from every emission that has any, and passes the whole list to the view each
     * time.
     */
    private List<IMyCommentTag> tags = new ArrayList<>();
    private CommentListViewModel commentViewModel;

    @Override
    protected void initData() {
        super.initData();
        // Scoped to the activity rather than this fragment, so the delete dialog gets the same
        // instance and the same LiveData.
        commentViewModel = new ViewModelProvider(requireActivity()).get(CommentListViewModel.class);
        commentViewModel.getCommentList().observe(this, new Observer<IMyCommentList>() {
            @Override
            public void onChanged(IMyCommentList comment) {
                if (comment != null) {
                    // A deleted flag closes the dialog instead of refreshing the views. A null
                    // value is ignored.
                    if (comment.isDelete()) {
                        dismiss();
                    } else {
                        List<? extends IMyCommentTag> temp = comment.getTags();
                        if (ListUtil.isNotEmpty(temp)) {
                            tags.addAll(temp);
                            tagsView.setTags(tags);
                        }
                        siteNameView.setText(comment.getSiteName());
                        descView.setText(comment.getCommentDesc());
                    }
                }
            }
        });
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        siteNameView = (TextView) view.findViewById(CommentViewIds.tv_my_comments_site_name);
        moreButton = view.findViewById(CommentViewIds.ib_my_comments_more);
        closeButton = view.findViewById(CommentViewIds.ib_my_comments_close);
        tagsView = view.findViewById(CommentViewIds.my_comments_list);
        descView = view.findViewById(CommentViewIds.tv_my_comments_desc);
    }

    @Override
    protected void initWindow(Window window) {
        super.initWindow(window);
        WindowManager.LayoutParams params = window.getAttributes();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        params.gravity = Gravity.BOTTOM;
        params.dimAmount = 0.4f;
        params.windowAnimations = CommentStyleIds.BottomDialog_AnimationStyle;
        // The height scales with screen width, multiplying before dividing to keep integer
        // precision. For example, a 1080 px wide screen gives 1080*1187/750 = 1709 px.
        params.height = getResources().getDisplayMetrics().widthPixels * 1187 / 750;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    protected void initListener(View view) {
        super.initListener(view);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        moreButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                showDeleteDialog();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return CommentLayoutIds.dialog_fragment_my_comments_detail;
    }

    private void showDeleteDialog() {
        // Shown through the child manager, so the delete dialog is nested under this one.
        DeleteCommentDialogFragment.newInstance()
                .show(getChildFragmentManager(), "SiteCommentDeleteDialogFragment");
    }

    /**
     * No arguments are set; the content comes only from the view model.
     */
    public static CommentDetailDialogFragment newInstance() {
        Bundle args = new Bundle();
        CommentDetailDialogFragment fragment = new CommentDetailDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
