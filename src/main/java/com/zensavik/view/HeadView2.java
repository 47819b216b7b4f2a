/*
 * Builds a smaller title bar from the head_view2 layout with only a left icon, a title and
 * right-hand text. It reads the same HeadViewStyle attributes as the larger bar and ignores the
 * right-icon entries. The constructors run onCreate and then, when attributes exist, initAttrs.
 * This fills the views before any public setter is used. The left icon finishes the hosting
 * Activity unless setLeftListener replaces that handler.
 */
package com.zensavik.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensavik.dia.R;

public class HeadView2 extends LinearLayout {

    /**
     * Looked up in onCreate; initAttrs and every setter rely on them, so onCreate has to run
     * before either.
     */
    ImageView mIvLeft;

    TextView mTvTitle;

    TextView mTvTitleRight;

    private String title;
    private String titleRight;
    private Drawable drawableLeft;
    private boolean isShowDrawableLeft = true;

    private Context context;

    public HeadView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        onCreate();
        initAttrs(attrs);
    }

    public HeadView2(Context context) {
        super(context);
        this.context = context;
        onCreate();
    }

    public HeadView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        onCreate();
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        // Uses the same styleable as the larger bar, so the same numeric indices select the title,
        // right text, left drawable and left-icon visibility.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeadViewStyle);

        // indices into R.styleable.HeadViewStyle
        drawableLeft = a.getDrawable(4);

        title = a.getString(0);
        titleRight = a.getString(1);

        // An absent attribute falls back to the field's initial true.
        isShowDrawableLeft = a.getBoolean(5, isShowDrawableLeft);

        if (drawableLeft != null) {
            mIvLeft.setImageDrawable(drawableLeft);
        }
        // There is no emptiness check here, so a missing title or right-text attribute yields
        // null, which a TextView shows as empty text and which replaces anything set in the
        // layout.
        mTvTitle.setText(title);
        mTvTitleRight.setText(titleRight);

        if (isShowDrawableLeft) {
            mIvLeft.setVisibility(View.VISIBLE);
        } else {
            mIvLeft.setVisibility(View.GONE);
        }
        a.recycle();
    }

    public void onCreate() {
        // The inflated root gets no parent, so its own layout attributes are dropped and addView
        // attaches it with this LinearLayout's default params.
        View mParentView = LayoutInflater.from(context).inflate(R.layout.head_view2, null);
        mIvLeft = (ImageView) mParentView.findViewById(R.id.iv_head_left);
        mTvTitle = (TextView) mParentView.findViewById(R.id.tv_head_title);
        mTvTitleRight = (TextView) mParentView.findViewById(R.id.tv_title_right);

        // The default tap finishes the context only when it is an Activity; with any other context
        // the tap has no effect.
        mIvLeft.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    activity.finish();
                }
            }
        });

        addView(mParentView);
    }

    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }

    public void setTitle(int title) {
        mTvTitle.setText(title);
    }

    /**
     * Replaces the default finish handler set in onCreate, since a view holds a single click
     * listener.
     */
    public void setLeftListener(OnClickListener onClickListener) {
        mIvLeft.setOnClickListener(onClickListener);
    }

    public void setRightTextListener(OnClickListener onClickListener) {
        mTvTitleRight.setOnClickListener(onClickListener);
    }

    /**
     * Null or empty input leaves the current right text unchanged; use the int overload or a
     * non-empty string to replace it.
     */
    public void setRightText(String rightText) {
        if (!TextUtils.isEmpty(rightText)) {
            mTvTitleRight.setText(rightText);
        }
    }

    public void setRightText(int rightText) {
        mTvTitleRight.setText(rightText);
    }

    public void isShowDrawableLeft(boolean isShowDrawableLeft) {
        if (isShowDrawableLeft) {
            mIvLeft.setVisibility(View.VISIBLE);
        } else {
            mIvLeft.setVisibility(View.GONE);
        }
    }

    public void setRightTextColor(int color) {
        mTvTitleRight.setTextColor(color);
    }
}
