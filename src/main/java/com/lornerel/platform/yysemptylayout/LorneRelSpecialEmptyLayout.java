/*
 * A FrameLayout that lays a centred empty-state panel over its other children and switches between
 * the panel and those children. The panel holds an image, a main title, a subtitle and a tappable
 * button image. The constructor reads the image and the initial visibility from XML attributes.
 * init then builds the panel as the first child and adds its four views in order. Callers set the
 * texts and button image through setEmptyDesc, then call showEmptyView. showEmptyView hides or
 * shows every other child and, when EmptyViewUtils reports no network, swaps the panel to a
 * network-error variant with the subtitle and button hidden.
 */
package com.lornerel.platform.yysemptylayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class LorneRelSpecialEmptyLayout extends FrameLayout implements IEmptyLayoutContract {

    private Context context;

    /**
     * 默认是否显示空布局
     */
    private boolean defaultShow;
    /**
     * 用于LinearLayout中加载内容
     */
    private LinearLayout llEmptyLayout;
    /**
     * 用于标记显示错误提示的Layout图片
     */
    private ImageView ivEmpty;
    /**
     * 用于标记显示错误提示的Layout文字
     */
    private TextView tvMainTitle;
    /**
     * 用于标记显示错误提示的Layout文字
     */
    private TextView tvSubTitle;
    /**
     * 用于标记显示错误提示的Layout按钮
     */
    private ImageView ivEmptyBtn;

    /**
     * Main title kept by setEmptyDesc so showEmptyView can put it back after the network-error
     * text has replaced it.
     */
    private String title;

    /**
     * Kept alongside title, but showEmptyView only toggles the subtitle view's visibility and
     * never rewrites its text from this field.
     */
    private String subTitle;

    /**
     * 用于显示的错误图案
     */
    private Drawable emptyDrawable;

    /**
     * 用于标记显示错误提示的Layout被点击回调
     */
    private OnEmptyLayoutClickListener onEmptyLayoutClickListener;

    public LorneRelSpecialEmptyLayout(Context context) {
        this(context, null);
    }

    public LorneRelSpecialEmptyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LorneRelSpecialEmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Passing defStyleAttr lets a theme style supply these attributes. Only the resolved
        // values are kept, so the array is recycled straight after.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.LorneRelSpecialEmptyLayout, defStyleAttr, 0);
        emptyDrawable = typedArray.getDrawable(R.styleable.
                LorneRelSpecialEmptyLayout_yys_common_empty_layout_drawable);
        defaultShow = typedArray.getBoolean(R.styleable.
                LorneRelSpecialEmptyLayout_yys_common_empty_layout_default_show, false);
        typedArray.recycle();
        // Falls back to a bundled image when XML gives none, so the connected branch of
        // showEmptyView has an image to restore.
        if (emptyDrawable == null) {
            emptyDrawable = ContextCompat.getDrawable(context, R.mipmap.empty_default);
        }
        // Runs after the attributes are read because init uses both emptyDrawable and defaultShow.
        init();
    }

    private void init() {
        llEmptyLayout = new LinearLayout(context);
        llEmptyLayout.setGravity(Gravity.CENTER);
        llEmptyLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        llEmptyLayout.setLayoutParams(lp);
        // Added during construction, before children inflated from XML are attached, so the panel
        // sits at index 0 unless something is later inserted ahead of it; setOtherViewState relies
        // on that index.
        addView(llEmptyLayout);
        // The call order sets the vertical order inside the panel: image, main title, subtitle,
        // button.
        initEmptyView();
        initMainTitle();
        initSubTitle();
        initSubmitBtn();
        // Only the panel follows defaultShow here; the other children keep their own visibility
        // until showEmptyView is called.
        llEmptyLayout.setVisibility(defaultShow ? VISIBLE : GONE);
    }

    private void initEmptyView() {
        // 初始化错误图片
        ivEmpty = EmptyViewUtils.createImageView(context,
                emptyDrawable,
                new LinearLayout.LayoutParams(EmptyViewUtils.dp2px(150), EmptyViewUtils.dp2px(120)));
        llEmptyLayout.addView(ivEmpty);
    }

    private void initMainTitle() {
        // 初始化错误文字描述
        LinearLayout.LayoutParams textLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textLayoutParam.topMargin = EmptyViewUtils.dp2px(25);
        tvMainTitle = EmptyViewUtils.createTextView(context,
                "",
                17,
                Color.parseColor("#ff8b8f97"),
                false,textLayoutParam);
        llEmptyLayout.addView(tvMainTitle);
    }

    private void initSubTitle() {
        // 初始化错误文字描述
        LinearLayout.LayoutParams textLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textLayoutParam.topMargin = EmptyViewUtils.dp2px(6);
        tvSubTitle = EmptyViewUtils.createTextView(context,
                "",
                13,
                Color.parseColor("#ffa5a9ad"),
                false,textLayoutParam);
        llEmptyLayout.addView(tvSubTitle);
    }


    private void initSubmitBtn() {
        // 初始化错误描述按钮
        ivEmptyBtn = EmptyViewUtils.createImageView(context, null,
                new LinearLayout.LayoutParams(EmptyViewUtils.dp2px(135),  EmptyViewUtils.dp2px(154)));
        llEmptyLayout.addView(ivEmptyBtn);
        // 按钮被点击时回调
        ivEmptyBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEmptyLayoutClickListener != null) {
                    // The listener is read at click time, so one set after construction still
                    // takes effect; 0 is always passed as the second argument.
                    onEmptyLayoutClickListener.onClick(v, 0);
                }
            }
        });
    }

    // 改变空布局以外的其他子View的显示与隐藏的状态
    private void setOtherViewState(boolean show) {
        // Starts at 1 to skip the panel at index 0. For example, with the panel plus two content
        // views (3 children), indices 1 and 2 are toggled.
        for (int i = 1; i < getChildCount(); i++) {
            if (getChildAt(i) != null) {
                getChildAt(i).setVisibility(show ? VISIBLE : GONE);
            }
        }
    }

    /**
     * 设置为空时的提示文字和按钮图片
     *
     * @param title   提示
     * @param subTitle 提示
     * @param drawable 按钮图片
     */
    public void setEmptyDesc(String title, String subTitle, Drawable drawable) {
        // The titles are stored so a later showEmptyView can restore the main title. A null
        // drawable clears the button image.
        this.title = title;
        this.subTitle = subTitle;

        tvMainTitle.setText(title);
        tvSubTitle.setText(subTitle);
        ivEmptyBtn.setImageDrawable(drawable);
    }

    public void setOnEmptyLayoutClickListener(OnEmptyLayoutClickListener onEmptyLayoutClickListener) {
        this.onEmptyLayoutClickListener = onEmptyLayoutClickListener;
    }

    @Override
    public void showEmptyView(boolean show) {
        defaultShow = show;
        if (show) {
            setOtherViewState(false);
            // Connectivity is checked on each call with show true, so the panel's content reflects
            // the network state at that moment, not later changes.
            if (EmptyViewUtils.isNetworkConnected(context)) {
                // Restores the configured image and title, undoing any earlier network-error
                // state.
                ivEmpty.setImageDrawable(emptyDrawable);
                tvMainTitle.setText(title);
                tvSubTitle.setVisibility(VISIBLE);
                ivEmptyBtn.setVisibility(VISIBLE);
            } else {
                // Network-error variant: fixed text and image, with the subtitle and button hidden
                // so the click callback cannot be reached.
                tvMainTitle.setText("网络异常");
                tvSubTitle.setVisibility(GONE);
                ivEmptyBtn.setVisibility(GONE);
                ivEmpty.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.empty_icon_no_network));
            }
            llEmptyLayout.setVisibility(VISIBLE);
        } else {
            // Sets every other child to VISIBLE, whatever visibility it had before the panel was
            // shown.
            setOtherViewState(true);
            llEmptyLayout.setVisibility(GONE);
        }
    }

}
