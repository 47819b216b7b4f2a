package dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseDialogFragment;
import com.zensavik.dia.common.bean.userinfo.NoticesBean;
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil;

import app.router3.RouterJumpUtils;

/**
 * A page's notice: its picture; a tap opens the notice's route (with the page as source), the
 * close button only closes it. The dismiss listener hears both.
 */
public class NoticeDialogFragment extends BaseDialogFragment {
    private NoticesBean notice;
    private DialogInterface.OnDismissListener dismissListener;

    public static NoticeDialogFragment newInstance(NoticesBean notice) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("NoticesBean", notice);
        NoticeDialogFragment fragment = new NoticeDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public NoticeDialogFragment setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_notice;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        notice = getArguments() == null ? null : (NoticesBean) getArguments().getSerializable("NoticesBean");
        ImageView noticeImage = view.findViewById(R.id.iv_notice);
        ImageButton closeButton = view.findViewById(R.id.ib_notice_close);
        if (notice != null) {
            ImageLoaderUtil.loadImage(noticeImage, notice.imgUrl, R.mipmap.icon_placeholder_big);
        }
        noticeImage.setOnClickListener(v -> {
            if (notice != null && (!TextUtils.isEmpty(notice.routingType) || !TextUtils.isEmpty(notice.url))) {
                RouterJumpUtils.openRoute(context, notice.routingType, notice.routingParameter, notice.url,
                        RouterJumpUtils.buildRouterJson(notice.routerSource, "", ""));
            }
            dismissDialog();
        });
        closeButton.setOnClickListener(v -> dismissDialog());
    }

    @Override
    protected void initWindow(Window window) {
        super.initWindow(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}
