/*
 * Bottom dialog where the user types a new comment on an article, or a reply to an existing
 * comment, and posts it to the server. newInstance packs the article id and the optional reply
 * target into arguments. initView binds the views and raises the keyboard, initData then reads the
 * arguments and sets the title, and initListener wires text watching and the send button. A send
 * validates the trimmed text and posts it; on success it refreshes the activity-scoped comment
 * view model, hands the new comment to the registered consumer and closes the dialog, and on
 * failure it passes the error code and message to that same consumer.
 */
package comment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.analytics.EventBuilder;
import app.ui.listener.AbstractConsumer;
import app.ui.listener.DebouncedClickListener;
import app.resource4.LayoutIds;
import res.StyleIds;
import app.resource4.ViewIds;
import viewmodel.CommentViewModel;

import com.zensavik.dia.common.base.BaseDialogFragment;
import com.zensavik.dia.common.bean.article.CommentListBean;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ToastUtils;
import com.zensavik.dia.common.utils.YLogger;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;

import collection.ParamMap;

import java.util.Locale;

/**
 * 评论
 */
public class CommentInputDialog extends BaseDialogFragment {

    /**
     * Holds the trimmed text, kept in step by the text watcher and read again on send.
     */
    private String content = "";
    private EditText contentInput;
    private TextView titleView;
    private TextView sendView;
    private int articleId;
    /**
     * Stays 0 for a top-level comment; it is set to the replied comment's id only when a reply
     * target is passed.
     */
    private int parentId;
    private CommentListBean replyComment;
    private CommentViewModel viewModel;
    private AbstractConsumer<CommentListBean> commentCallback;
    /**
     * Reused for every post, so each call overwrites the same three keys rather than building a
     * new map.
     */
    private final ParamMap<String, Object> params = new ParamMap<>();

    /**
     * 获取布局id
     */
    @Override
    protected int getLayoutId() {
        return LayoutIds.dialog_fragment_article_comment;
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        super.initData();
        if (getArguments() != null) {
            articleId = getArguments().getInt("articleId", 0);
            replyComment = (CommentListBean) getArguments().getSerializable("CommentListBean");
        }

        String title;
        // A null target, from missing arguments or a null bean passed to newInstance, means a new
        // top-level comment.
        if (replyComment == null) {
            title = "发表评论";
        } else {
            parentId = replyComment.commentId;
            title = String.format(Locale.CHINA, "回复 %s", replyComment.nickname);
        }

        // titleView is assigned in initView, so this method relies on initView having already run.
        titleView.setText(title);
        // Scoped to the activity, so the comment list screen can share this view model instance
        // and see the refresh below.
        viewModel = new ViewModelProvider(requireActivity()).get(CommentViewModel.class);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        titleView = view.findViewById(ViewIds.tv_article_comment_title);
        sendView = view.findViewById(ViewIds.tv_article_comment_send);
        contentInput = view.findViewById(ViewIds.et_article_comment_content);

        //延迟弹出键盘
        new Handler().postDelayed(new Runnable() {
            public void run() {
                contentInput.requestFocus();
                // 唤起键盘
                toggleKeyboard();
            }
        }, 300);
    }

    @Override
    protected void initWindow(Window window) {
        super.initWindow(window);
        WindowManager.LayoutParams params = window.getAttributes();
        //设置对话框背景
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置显示位置
        params.gravity = Gravity.BOTTOM;
        //设置对话框外全透明度
        params.dimAmount = 0.4f;
        //设置宽度
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 设置对话框进出场动画
        params.windowAnimations = StyleIds.InputBottomDialog_AnimationStyle;
        window.setAttributes(params);

    }

    @Override
    protected void initListener(View view) {
        super.initListener(view);
        contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means whitespace-only input counts as empty and leaves the send button
                // disabled.
                content = s.toString().trim();
                sendView.setEnabled(!TextUtils.isEmpty(content));
            }
        });

        sendView.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                submitIfValid();
            }
        });
    }

    private void submitIfValid() {
        // Reads the field again instead of trusting the watcher's value, so the check holds even
        // if no text change was observed.
        content = contentInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(context, "添加你的评论…");
            return;
        }

        postComment();
    }

    /**
     * Article id and reply target travel in the arguments bundle, which the fragment keeps across
     * recreation; a null bean gives a top-level comment.
     */
    public static CommentInputDialog newInstance(int articleId, CommentListBean bean) {
        Bundle args = new Bundle();
        args.putInt("articleId", articleId);
        args.putSerializable("CommentListBean", bean);
        CommentInputDialog fragment = new CommentInputDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private void postComment() {
        params.put("articleId", articleId);
        params.put("content", content);
        params.put("parentId", parentId);

        Api.post(HttpUrlList.ARTICLE_COMMENT_ADD_URL, tag, params, new OnServerCallBack<HttpResult<CommentListBean>, CommentListBean>() {
            @Override
            public void onSuccess(CommentListBean commentListBean) {
                reportComment(context);
                //刷新列表
                viewModel.refreshComments(String.valueOf(articleId));

                //通知回调
                if (commentCallback != null && commentListBean != null) {
                    // The server result has its parentId overwritten with the one that was sent,
                    // so the consumer sees which comment it replies to (0 for top-level).
                    commentListBean.parentId = parentId;
                    commentCallback.accept(commentListBean);
                }

                // 吐司提示
                ToastUtils.showCenterToast(context, "评论成功");
                // 关闭对话框
                dismissDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenterToast(context, msg);
                }
                // The consumer learns of failures through onIndexed with the server code and
                // message, even when the message is empty and no toast was shown.
                if (commentCallback != null) {
                    commentCallback.onIndexed(code, msg);
                }
            }
        });
    }

    private void toggleKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // toggleSoftInput flips the current state; it is only used to raise the keyboard on
            // open.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Returns this so the callback can be set in the same chain as newInstance.
     */
    public CommentInputDialog setCommentCallback(AbstractConsumer<CommentListBean> commentCallback) {
        this.commentCallback = commentCallback;
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        YLogger.d("=====================" + tag);
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // contentInput is null if the view was never built, and the guard skips hiding the
        // keyboard in that case.
        if (imm != null && contentInput != null) {
            imm.hideSoftInputFromWindow(contentInput.getWindowToken(), 0);
        }
    }

    /**
     * Logs one analytics event with the article id and the replied comment id, which is 0 for a
     * top-level comment.
     */
    public void reportComment(Context context) {
        EventBuilder.create(context, "articleComment", "帖子回复")
                .putInt("articleId", articleId, "文章ID")
                .putInt("replyId", parentId, "评论ID")
                .track();
    }

}
