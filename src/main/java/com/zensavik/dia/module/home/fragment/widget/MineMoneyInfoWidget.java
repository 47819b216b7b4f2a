/*
 * Builds the balance and research-points strip of the "me" screen as one horizontal row: a balance
 * group, a thin grey divider, and a research group. Each group is a weighted horizontal layout
 * holding a grey label, a weighted frame that pushes a bold value to its right edge, and a right
 * arrow, and the whole group is one click target. The balance group opens the money route; the
 * research group opens the sign route with the sign URL from GlobalData, the same target as the
 * SignWidget tap in HomeMeUserInfoWidget. Both values start as "0", and the research group also
 * holds a small red dot that starts invisible.
 */
package com.zensavik.dia.module.home.fragment.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zensavik.dia.R;
import com.zensavik.dia.common.config.GlobalData;
import com.zensavik.dia.common.utils.ScreenUtils;
import com.lornerel.platform.yystitlelayout.ViewCreateUtils;

import app.router3.RouterJumpUtils;

import app.ui.listener.DebouncedClickListener;

public class MineMoneyInfoWidget extends LinearLayout {

//通用参数
    private int margin;
    /**
     * 5dp, used as the gap before the balance value and before each arrow, and also as the red
     * dot's width and height.
     */
    private int smallMargin;

    public MineMoneyInfoWidget(Context context) {
        this(context, null);
    }

    public MineMoneyInfoWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineMoneyInfoWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        smallMargin = ScreenUtils.dp2px(context, 5);
        margin = ScreenUtils.dp2px(context, 15);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        addBalanceRow();
        // The divider is 0.5dp wide and 18.5dp tall with 15dp on each side, and the two groups are
        // placed around it.
        LayoutParams params = new LayoutParams(ScreenUtils.dp2px(getContext(), 0.5f), ScreenUtils.dp2px(getContext(), 18.5F));
        params.rightMargin = params.leftMargin = margin;
        View divider = ViewCreateUtils.createDivider(getContext(), 0xffcccccc, params);
        addView(divider);
        addResearchRow();
    }

//view元素
    private TextView balanceView;

    private void addBalanceRow() {
        LinearLayout balanceLayout = ViewCreateUtils.createLinearLayout(getContext(),
                HORIZONTAL, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        balanceLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(balanceLayout);

        TextView balanceLabel = ViewCreateUtils.createTextView(getContext(), "我的余额", 0xff666666, 14);
        balanceLayout.addView(balanceLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // This frame fills the width between the label and the arrow, so a value placed with END
        // gravity inside it lines up against the arrow whatever the label's length.
        ViewGroup balanceContainer = ViewCreateUtils.createFrameLayout(getContext(), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        balanceLayout.addView(balanceContainer);

        balanceView = ViewCreateUtils.createTextView(getContext(), "0", 0xff222222, 16, true);
        // One line cut with an ellipsis at the end, so a long amount stays inside its frame
        // instead of pushing the arrow out.
        balanceView.setMaxLines(1);
        balanceView.setEllipsize(TextUtils.TruncateAt.END);
        balanceView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        balanceView.setGravity(Gravity.CENTER_VERTICAL);
        balanceView.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.mipmap.icon_money_ff222222), null, null, null);
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.END);
        // Keeps at least 5dp between the value and the label when the value fills the whole frame.
        params1.leftMargin = smallMargin;
        balanceContainer.addView(balanceView, params1);

        ImageView arrowIv = ViewCreateUtils.createImageView(getContext());
        LayoutParams arrowIvParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowIvParams.leftMargin = smallMargin;
        arrowIv.setImageResource(R.mipmap.arrow_right_ff222222);
        balanceLayout.addView(arrowIv, arrowIvParams);

        balanceLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Empty page and URL arguments, with my_center as the source.
                RouterJumpUtils.openRoute(getContext(),"my_money","","",RouterJumpUtils.buildRouterJson("my_center","",""));
            }
        });

    }

    private View redDot;//小红点

    private void addResearchRow() {
        LinearLayout researchLayout = ViewCreateUtils.createLinearLayout(getContext(),
                HORIZONTAL, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(researchLayout);
        TextView researchLabel = ViewCreateUtils.createTextView(getContext(), "我的研值", 0xff666666, 14);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        researchLayout.addView(researchLabel, params);

        //小红点
        redDot = new View(getContext());
        redDot.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.dot_ffff0000));
        // A square of smallMargin on each side, so 5dp by 5dp.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(smallMargin, smallMargin);
        redDot.setLayoutParams(params2);
        researchLayout.addView(redDot);
        // INVISIBLE rather than GONE keeps the dot's 5dp of space, so showing it would not shift
        // the value or the arrow.
        redDot.setVisibility(View.INVISIBLE);

        // Same weighted frame as on the balance side; these params also centre the frame
        // vertically in the group.
        LayoutParams params1 = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        params1.gravity = Gravity.CENTER_VERTICAL;
        ViewGroup researchContainer = ViewCreateUtils.createFrameLayout(getContext(), params1);
        researchLayout.addView(researchContainer);

        researchValueView = ViewCreateUtils.createTextView(getContext(), "0", 0xff222222, 16, true);
        researchValueView.setMaxLines(1);
        researchValueView.setEllipsize(TextUtils.TruncateAt.END);
        researchValueView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        researchValueView.setGravity(Gravity.CENTER_VERTICAL);
        researchValueView.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.mipmap.icon_points), null, null, null);
        FrameLayout.LayoutParams researchValParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.END);
        // Unlike the balance value no left margin is set, so a long value can run right up to the
        // red dot.
        researchContainer.addView(researchValueView, researchValParams);

        ImageView arrow2Iv = ViewCreateUtils.createImageView(getContext());
        LayoutParams arrow2IvParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrow2IvParams.leftMargin = smallMargin;
        arrow2IvParams.gravity = Gravity.CENTER_VERTICAL;
        arrow2Iv.setImageResource(R.mipmap.arrow_right_ff222222);
        researchLayout.addView(arrow2Iv, arrow2IvParams);

        researchLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Same route, empty page, sign URL and my_center source as the SignWidget tap in
                // HomeMeUserInfoWidget.
                RouterJumpUtils.openRoute(getContext(),"my_sign_v390","",GlobalData.userConfigBean.getSignUrl(),RouterJumpUtils.buildRouterJson("my_center","",""));
            }
        });

    }

    private TextView researchValueView;

}
