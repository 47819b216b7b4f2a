/*
 * Builds the "我的关注" card: a bold title followed by a row of three equal items for followed sites,
 * researchers and trials, each a text with its icon drawn above it. Each item's click calls
 * openFollowList with its index, which opens the shared follow route on the matching page. The
 * constructor computes the paddings first, adds the title, then creates the item row, which must
 * exist before the three add-item methods put their texts into it.
 */
package com.zensavik.dia.module.home.fragment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zensavik.dia.R;
import com.zensavik.dia.common.utils.ScreenUtils;
import com.lornerel.platform.yystitlelayout.ViewCreateUtils;

import app.router3.RouterJumpUtils;

import app.ui.listener.DebouncedClickListener;

/*
 *页面功能：我的关注
 */

public class MineFollowInfoWidget extends LinearLayout {

//通用参数
    // 图片和文字的间距
    private int iconPadding;

    /**
     * 15dp, used for the title's top, left and bottom margins and for the item row's bottom
     * padding.
     */
    private int sectionPadding;

    public MineFollowInfoWidget(Context context) {
        this(context, null);
    }

    public MineFollowInfoWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineFollowInfoWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        iconPadding = ScreenUtils.dp2px(context, 6);
        sectionPadding = ScreenUtils.dp2px(context, 15);
        setOrientation(VERTICAL);
        addTitle();
        // Created after the title so the row sits under it in this vertical layout.
        itemsLayout = ViewCreateUtils.createLinearLayout(getContext(), HORIZONTAL,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        itemsLayout.setPadding(0, 0, 0, sectionPadding);
        addView(itemsLayout);
        // Items appear left to right in call order, which matches the indices 0, 1 and 2 each
        // passes to openFollowList.
        addSiteItem();
        addDoctorItem();
        addTrialItem();
    }

//view元素
    // items 布局
    private LinearLayout itemsLayout;

    private void addSiteItem() {
        TextView siteTv = ViewCreateUtils.createTextView(getContext(), "中心", 0xff222222, 14);
        // Width 0 with weight 1 on all three items splits the row into equal thirds.
        itemsLayout.addView(siteTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        siteTv.setGravity(Gravity.CENTER);
        // The relative call puts the icon above the text; iconPadding of 6dp separates the two.
        siteTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, ContextCompat.getDrawable(getContext(), R.mipmap.icon_my_follow_site), null, null);
        siteTv.setCompoundDrawablePadding(iconPadding);
        siteTv.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                openFollowList(0);
            }
        });
    }

    private void addDoctorItem() {
        TextView doctorTv = ViewCreateUtils.createTextView(getContext(), "研究者", 0xff222222, 14);
        itemsLayout.addView(doctorTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        doctorTv.setGravity(Gravity.CENTER);
        doctorTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, ContextCompat.getDrawable(getContext(), R.mipmap.icon_my_follow_doctor), null, null);
        doctorTv.setCompoundDrawablePadding(iconPadding);
        doctorTv.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                openFollowList(1);
            }
        });
    }

    private void addTrialItem() {
        TextView trialTv = ViewCreateUtils.createTextView(getContext(), "试验", 0xff222222, 14);
        itemsLayout.addView(trialTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        trialTv.setGravity(Gravity.CENTER);
        trialTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, ContextCompat.getDrawable(getContext(), R.mipmap.icon_my_follow_trial), null, null);
        trialTv.setCompoundDrawablePadding(iconPadding);
        trialTv.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                openFollowList(2);
            }
        });
    }

    private void addTitle() {
        TextView titleTv = ViewCreateUtils.createTextView(getContext(), "我的关注", 0xff222222, 14, true);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = params.leftMargin = params.bottomMargin = sectionPadding;
        addView(titleTv, params);
    }

//内部方法

    /**
     * 打开关注的中心,研究者,试验列表
     *
     * @param page 0-中心;1-医生;2-试验
     */
    private void openFollowList(int page) {
        // Page 0 sends an empty string instead of "0", while 1 and 2 send "1" and "2"; the URL is
        // empty and the source is tagged as my_center.
        RouterJumpUtils.openRoute(getContext(),"md_user_follow",page==0?"":String.valueOf(page),
                "",RouterJumpUtils.buildRouterJson("my_center","",""));
    }

}
