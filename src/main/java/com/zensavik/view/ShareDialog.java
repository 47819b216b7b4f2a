/*
 * Shows a full-width bottom sheet of share targets as a PopupWindow inflated from popup_share. The
 * constructor inflates and configures the window and then points every share icon and the cancel
 * text at this class's onClick. onClick turns the tapped view's id into a ShareType for the
 * OnShareListener, or into a cancel callback, and then dismisses the popup. Visibility setters act
 * on the RelativeLayout around each icon, while the click handlers sit on the icons themselves.
 */
package com.zensavik.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;

public class ShareDialog extends PopupWindow implements View.OnClickListener {

    private ImageView wx_share;
    private ImageView wx_friend_share;
    private ImageView qq_share;
    private ImageView wb_share;
    private ImageView my_friend_share;
    private RelativeLayout rl_wx_share;
    private RelativeLayout rl_wx_friend_share;
    private RelativeLayout rl_qq_share;
    private RelativeLayout rl_wb_share;
    private RelativeLayout rl_my_friend_share;
    private TextView mTextViewCancel;
    private TextView mTextViewDesc;
    private OnShareListener mShareListener;
    private boolean isFocusable;
    private Context mContext;
    private View.OnClickListener onCancelListener;

    public ShareDialog(Context context) {
        // initView must run before setListener, because setListener attaches handlers to the views
        // that initView looks up.
        super(context);
        this.mContext = context;
        initView();
        setListener();
    }

    private void initView() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_share, null);
        wx_share = (ImageView) contentView.findViewById(R.id.wx_share);
        wx_friend_share = (ImageView) contentView.findViewById(R.id.wx_friend_share);
        qq_share = (ImageView) contentView.findViewById(R.id.qq_share);
        wb_share = (ImageView) contentView.findViewById(R.id.wb_share);
        my_friend_share = (ImageView) contentView.findViewById(R.id.my_friend_share);
        rl_wx_share = (RelativeLayout) contentView.findViewById(R.id.rl_wx_share);
        rl_wx_friend_share = (RelativeLayout) contentView.findViewById(R.id.rl_wx_friend_share);
        rl_qq_share = (RelativeLayout) contentView.findViewById(R.id.rl_qq_share);
        rl_wb_share = (RelativeLayout) contentView.findViewById(R.id.rl_wb_share);
        rl_my_friend_share = (RelativeLayout) contentView.findViewById(R.id.rl_my_friend_share);
        mTextViewDesc = (TextView) contentView.findViewById(R.id.desc);
        mTextViewCancel = (TextView) contentView.findViewById(R.id.cancel);

        // The content view is set before initSettings, so size, background and animation apply to
        // the inflated layout.
        setContentView(contentView);
        initSettings();
    }

    @SuppressWarnings("deprecation")
    private void initSettings() {
        // The popup is full screen width and only as tall as its content, which together with the
        // bottom gravity in showDialog gives a sheet pinned to the lower edge.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0x90000000));
        setAnimationStyle(R.style.popup_window_anim_upload_image);
    }

    private void setListener() {
        wx_share.setOnClickListener(this);
        wx_friend_share.setOnClickListener(this);
        qq_share.setOnClickListener(this);
        wb_share.setOnClickListener(this);
        my_friend_share.setOnClickListener(this);
        mTextViewCancel.setOnClickListener(this);
    }

    public void showDialog() {
        // The context must be an Activity; any other Context makes this cast throw a
        // ClassCastException.
        View view = ((Activity) mContext).getWindow().getDecorView();
        // Always anchored to the bottom edge with no offset. The activity's decor view only supplies
        // the anchor argument.
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public void setTitle(String title) {
        mTextViewDesc.setText(title);
    }

    /**
     * Pass a View visibility constant; GONE on the container removes the whole share entry, icon
     * included, and frees its space.
     */
    public void setWeiXinVisibility(int visibility) {
        rl_wx_share.setVisibility(visibility);
    }

    public void setWeiXinFriendVisibility(int visibility) {
        rl_wx_friend_share.setVisibility(visibility);
    }

    public void setQQVisibility(int visibility) {
        rl_qq_share.setVisibility(visibility);
    }

    public void setWeiBoVisibility(int visibility) {
        rl_wb_share.setVisibility(visibility);
    }

    public void setMyFriendVisibility(int visibility) {
        rl_my_friend_share.setVisibility(visibility);
    }

    /**
     * Only true has an effect. false leaves the current focusable setting as it is, so this cannot
     * switch focus back off.
     */
    public void setIsFocusable(boolean isF) {
        if (isF) {
            setFocusable(true);
        }

    }

    @Override
    public void onClick(View v) {
        // Matches on view ids, so each of the five icon ids maps to exactly one ShareType. An id
        // not listed here reaches only the dismiss below.
        switch (v.getId()) {
            case R.id.wx_share:
                if (mShareListener != null) {
                    mShareListener.onShare(ShareType.WX_SHARE);
                }
                break;
            case R.id.wx_friend_share:
                if (mShareListener != null) {
                    mShareListener.onShare(ShareType.WX_FRIEND_SHARE);
                }
                break;
            case R.id.qq_share:
                if (mShareListener != null) {
                    mShareListener.onShare(ShareType.QQ_SHARE);
                }
                break;
            case R.id.wb_share:
                if (mShareListener != null) {
                    mShareListener.onShare(ShareType.WB_SHARE);
                }
                break;
            case R.id.my_friend_share:
                if (mShareListener != null) {
                    mShareListener.onShare(ShareType.MY_FRIEND_SHARE);
                }
                break;
            // The cancel case has no break and falls into the empty default, so it ends with the
            // same dismiss as the other cases.
            case R.id.cancel:
                if (onCancelListener != null) {
                    onCancelListener.onClick(v);
                }
            default:
                break;
        }

        // Runs after every handled click, so the popup closes whether a target was picked, Cancel
        // was tapped, or no listener was set.
        dismiss();
    }

    public void setShareListener(OnShareListener shareListener) {
        this.mShareListener = shareListener;

    }

    public void setOnCancelListener(View.OnClickListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public interface OnShareListener {
        void onShare(ShareType shareType);
    }

    public enum ShareType {
        WX_SHARE, WX_FRIEND_SHARE, QQ_SHARE, WB_SHARE, MY_FRIEND_SHARE
    }

}
