/*
 * Builds the profile header row of the "me" screen in code: a 55dp avatar, a name area that
 * stretches over the free width, and a SignWidget on the right. The constructor sets the shared
 * sizes and the context field first, then adds the three children left to right. The name area in
 * turn adds the bold name text and a certification badge that starts hidden.
 * setAuthenticationState is the one outside entry; it moves the name between the top and the
 * vertical centre and shows or hides the badge.
 */
package com.zensavik.dia.module.home.fragment.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.config.GlobalData;
import com.zensavik.dia.common.utils.ScreenUtils;

import app.router3.RouterJumpUtils;

import app.ui.listener.DebouncedClickListener;

public class HomeMeUserInfoWidget extends LinearLayout {

//通用参数
    private int spacing;

    public HomeMeUserInfoWidget(Context context) {
        this(context, null);
    }

    public HomeMeUserInfoWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeMeUserInfoWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must be assigned before the add methods run, because they build their views from this
        // field rather than from getContext().
        this.context = context;
        // 10dp gap, used both as the name area's left margin and as the SignWidget's right margin.
        this.spacing = ScreenUtils.dp2px(getContext(), 10);
        this.avatarSize = ScreenUtils.dp2px(getContext(), 55);

        setOrientation(LinearLayout.HORIZONTAL);
        // Children are added to this horizontal layout in call order, so the avatar sits left, the
        // name area in the middle and the SignWidget right.
        addAvatar();
        initNameContainer();
        addSignWidget();
    }

//内部参数
    private Context context;
    private FrameLayout nameContainer;
    private ImageView avatarView;
    private TextView nameView;
    private int avatarSize;
    private ImageView authIcon;

//view元素
    private SignWidget signWidget;

    private void addAvatar() {
        this.avatarView = new ImageView(context);
        addView(avatarView, new LayoutParams(avatarSize, avatarSize));
        avatarView.setImageResource(R.mipmap.icon_placeholder_small_circle);
    }

    private void initNameContainer() {
        nameContainer = new FrameLayout(context);
        // Width 0 with weight 1 gives the name area all the width left after the avatar and the
        // SignWidget are measured.
        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        params.leftMargin = spacing;
        nameContainer.setLayoutParams(params);
        addView(nameContainer);
        // The name area has to exist before these two calls, since both add their views into it.
        addNameView();
        addAuthIcon();
    }

    /**
     * 添加用户名
     */
    private void addNameView() {
        this.nameView = new TextView(context);
        nameView.setTextSize(19);
        nameView.setTextColor(0xff222222);
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        nameView.setMaxLines(1);
        nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Until setAuthenticationState is called the name stays at the top even though the badge
        // below it is hidden.
        params.gravity = Gravity.TOP;
        nameView.setLayoutParams(params);
        nameContainer.addView(nameView);
    }

    private void addAuthIcon() {
        this.authIcon = new ImageView(context);
        authIcon.setImageResource(R.mipmap.label_renzhengyonghu);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        params.gravity = Gravity.BOTTOM;
        authIcon.setLayoutParams(params);
        nameContainer.addView(authIcon);
        // Hidden at start; only setAuthenticationState(true) makes it visible.
        authIcon.setVisibility(GONE);
    }

    private void addSignWidget() {
        this.signWidget = new SignWidget(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        params.rightMargin = spacing;
        signWidget.setLayoutParams(params);
        addView(signWidget);
        signWidget.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Opens the sign route with the user's sign URL and my_center as the source, the
                // same target as the research group in MineMoneyInfoWidget.
                RouterJumpUtils.openRoute(context,"my_sign_v390","",GlobalData.userConfigBean.getSignUrl(),RouterJumpUtils.buildRouterJson("my_center","",""));
            }
        });
    }

//外部方法
    public void setAuthenticationState(boolean auth) {
        // Reuses the name's params from addNameView and writes them back so the new gravity takes
        // effect: with the badge shown the name goes to the top and the badge fills the bottom,
        // without it the name is centred in the row's height.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) nameView.getLayoutParams();
        if (auth) {
            params.gravity = Gravity.TOP;
            authIcon.setVisibility(View.VISIBLE);
        } else {
            params.gravity = Gravity.CENTER_VERTICAL;
            authIcon.setVisibility(View.GONE);
        }
        nameView.setLayoutParams(params);
    }

}
