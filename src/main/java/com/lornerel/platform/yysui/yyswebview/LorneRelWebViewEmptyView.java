/*
 * A white, centred vertical placeholder showing an icon above grey hint text, built in code. The
 * constructor styles the container, and init adds the ImageView and then the TextView with a top
 * margin. Both start empty until showEmptyView sets the text and drawable together.
 */
package com.lornerel.platform.yysui.yyswebview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LorneRelWebViewEmptyView extends LinearLayout {
    private ImageView ivEmptyIcon;
    private TextView tvEmptyDesc;

    public LorneRelWebViewEmptyView(Context context) {
        this(context, null);
    }

    public LorneRelWebViewEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LorneRelWebViewEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.WHITE);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        // init runs after orientation and gravity are set, and it creates the two views that
        // showEmptyView later writes to.
        init();
    }

    private void init() {
        ivEmptyIcon = new ImageView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ivEmptyIcon.setLayoutParams(params);
        addView(ivEmptyIcon);
        addTextView();
    }

    private void addTextView() {
        tvEmptyDesc = new TextView(getContext());
        // Size 15 is interpreted in sp, the TextView default unit.
        tvEmptyDesc.setTextSize(15f);
        tvEmptyDesc.setTextColor(0xFFA5A9AD);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The gap between icon and text is 15.5dp: at density 3 this gives (int)(46.5 + 0.5) =
        // 47px.
        params.topMargin = dp2px();
        tvEmptyDesc.setLayoutParams(params);
        addView(tvEmptyDesc);
    }
    private int dp2px() {
        // Density comes from Resources.getSystem rather than the view's own context.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (15.5f * scale + 0.5f);
    }


    public void showEmptyView(String tip, Drawable drawable) {
        tvEmptyDesc.setText(tip);
        // A null drawable clears the icon, and the tip replaces any earlier text.
        ivEmptyIcon.setImageDrawable(drawable);
    }

}
