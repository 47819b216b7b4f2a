/*
 * Builds a title bar by inflating the head_view layout into this LinearLayout, with a left icon, a
 * centered title, a right icon inside a clickable container, a second right icon and right-hand
 * text. Each constructor first runs onCreate to inflate and look up the child views. When
 * attributes are present, initAttrs then copies them from the HeadViewStyle styleable into those
 * views. The left icon finishes the hosting Activity by default. The public setters write straight
 * into the child views and can be called at any time after construction.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensavik.dia.R;

public class HeadView extends LinearLayout {

    /**
     * These are assigned in onCreate and used by every setter and by initAttrs, so they are
     * non-null only once onCreate has run, which each constructor does first.
     */
    ImageView mIvLeft;
    ImageView mIvRight;

    FrameLayout mHeadRight;
    ImageView mIvRight2;
    TextView mTvTitle;

    TextView mTvTitleRight;

    /**
     * Filled only by initAttrs to seed the views once; the setters below change the views directly
     * and never update these fields.
     */
    private String title;
    private String titleRight;
    private Drawable drawableLeft;
    private Drawable drawableRight;
    private Drawable drawableRight2;
    /**
     * Default when the XML gives no value for this attribute: the left icon stays visible.
     */
    private boolean isShowDrawableLeft = true;

    private Context context;

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // onCreate must come before initAttrs, because initAttrs writes into the views that
        // onCreate looks up.
        onCreate();
        initAttrs(attrs);
    }

    /**
     * Code-only construction skips initAttrs, so every child view keeps what the head_view layout
     * declares.
     */
    public HeadView(Context context) {
        super(context);
        this.context = context;
        onCreate();
    }

    public HeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        onCreate();
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeadViewStyle);

        // indices into R.styleable.HeadViewStyle
        drawableLeft = a.getDrawable(4);
        drawableRight = a.getDrawable(2);
        drawableRight2 = a.getDrawable(3);

        title = a.getString(0);
        titleRight = a.getString(1);

        // The current field value, true, is passed as the fallback so that a missing attribute
        // keeps the icon shown.
        isShowDrawableLeft = a.getBoolean(5, isShowDrawableLeft);

        // Each check lets an absent or empty attribute leave the layout's own drawable or text in
        // place instead of clearing it.
        if (drawableLeft != null) {
            mIvLeft.setImageDrawable(drawableLeft);
        }
        if(drawableRight != null){
            mIvRight.setImageDrawable(drawableRight);
        }

        if (drawableRight2 != null) {
            mIvRight2.setImageDrawable(drawableRight2);
        }
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(titleRight)) {
            mTvTitleRight.setText(titleRight);
        }
        if (isShowDrawableLeft) {
            mIvLeft.setVisibility(View.VISIBLE);
        } else {
            mIvLeft.setVisibility(View.GONE);
        }
        // The TypedArray is released only after every value has been read from it.
        a.recycle();
    }

    public void onCreate() {
        // No parent is passed, so the layout attributes on the inflated root are not applied;
        // addView below gives it this layout's default params.
        View mParentView = LayoutInflater.from(context).inflate(R.layout.head_view, null);
        mIvLeft = (ImageView) mParentView.findViewById(R.id.iv_head_left);
        mTvTitle = (TextView) mParentView.findViewById(R.id.tv_head_title);
        mHeadRight = (FrameLayout) mParentView.findViewById(R.id.head_right);

        mIvRight = (ImageView) mParentView.findViewById(R.id.iv_head_right);
        mIvRight2 = (ImageView) mParentView.findViewById(R.id.iv_head_right2);
        mTvTitleRight = (TextView) mParentView.findViewById(R.id.tv_title_right);


        // By default a tap on the left icon closes the hosting screen, but only when the context
        // is an Activity; any other context makes the tap do nothing. setLeftListener replaces
        // this behaviour.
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
     * The listener goes on the FrameLayout around the right icon, so taps anywhere in that
     * container count, not just taps on mIvRight itself.
     */
    public void setRightListener(OnClickListener onClickListener) {
        mHeadRight.setOnClickListener(onClickListener);
    }

    public void setRight2Listener(OnClickListener onClickListener) {
        mIvRight2.setOnClickListener(onClickListener);
    }

    public void setLeftListener(OnClickListener onClickListener) {
        mIvLeft.setOnClickListener(onClickListener);
    }

    public void setRightTextListener(OnClickListener onClickListener) {
        mTvTitleRight.setOnClickListener(onClickListener);
    }

    /**
     * A null or empty string is ignored and the current text stays, unlike the int overload, which
     * always replaces it.
     */
    public void setRightText(String rightText) {
        if (!TextUtils.isEmpty(rightText)) {
            mTvTitleRight.setText(rightText);
        }
    }

    public void setRightText(int rightText) {
        mTvTitleRight.setText(rightText);
    }

    /**
     * Sets visibility only. It does not update the isShowDrawableLeft field, which is read only
     * during initAttrs.
     */
    public void isShowDrawableLeft(boolean isShowDrawableLeft) {
        if (isShowDrawableLeft) {
            mIvLeft.setVisibility(View.VISIBLE);
        } else {
            mIvLeft.setVisibility(View.GONE);
        }
    }


    /**
     * Resolves the resource id through the context's Resources, so an id that does not exist
     * throws there instead of leaving the icon unchanged.
     */
    public void setDrawableRight2BackGround(int drawableRes) {
        mIvRight2.setImageDrawable(context.getResources().getDrawable(drawableRes));
    }

    /**
     * false uses GONE, so the icon gives up its space in the layout rather than leaving a blank
     * gap.
     */
    public void setRightVisibility(boolean bool) {
        if (bool) {
            mIvRight.setVisibility(View.VISIBLE);
        } else {
            mIvRight.setVisibility(View.GONE);
        }

    }

    public void setDrawableRightBackGround(int drawableRes) {
        mIvRight.setImageDrawable(context.getResources().getDrawable(drawableRes));
    }

    public void setRightTextColor(int color) {
        mTvTitleRight.setTextColor(color);
    }
}
