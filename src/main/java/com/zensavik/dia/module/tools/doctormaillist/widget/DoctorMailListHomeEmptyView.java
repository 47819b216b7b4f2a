/*
 * Builds, entirely in code, the white vertical placeholder shown when the contact list has no
 * entries: an image, a two-line hint and two underlined orange text links, stacked and centered
 * horizontally. Each helper creates one child and appends it with addView, so the order of calls
 * in the constructor is the on-screen order from top to bottom. Every size is screenWidth times a
 * value over 750, so spacing scales with device width; on a 1080 px wide screen the icon's 160
 * margin becomes 230 px.
 */
package com.zensavik.dia.module.tools.doctormaillist.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zensavik.dia.R;

import contact.ContactAddRouter;
import app.router3.RouterJumpUtils;

public class DoctorMailListHomeEmptyView extends LinearLayout {

    private Context context;
    private int screenWidth;

    public DoctorMailListHomeEmptyView(Context context) {
        this(context, null);
    }

    public DoctorMailListHomeEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public DoctorMailListHomeEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        // Read once at construction, and every margin below uses it, so spacing does not follow
        // later changes to this view's own width.
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.color_ffffff));
        setGravity(Gravity.CENTER_HORIZONTAL);

        //添加 icon
        addEmptyIcon();

        //添加空视图提醒
        addEmptyHint();

        //直接新增
        TextView directlyAdd = addTextItem("直接新增", 128);
        // Opens the contact-add route with no extra argument.
        directlyAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactAddRouter.open(context, null);
            }
        });

        //中心机构、伦理下快速添加联系人
        TextView findMoreFromHospital = addTextItem("中心机构、伦理下快速添加联系人", 50);
        findMoreFromHospital.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation goes through the router with a route name and two empty strings.
                RouterJumpUtils.openRoute(context, "md_hospital_main", "", "");
            }
        });


    }

    /**
     * @param content    显示文字内容
     * @param topsizedip 距离上一个 view 的间距
     */
    private TextView addTextItem(String content, int topsizedip) {

        TextView item = new TextView(this.context);
        item.setText(content);
        item.setTextSize(15);
        item.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Gap between the text and the line drawn under it is 3/750 of the screen width.
        item.setCompoundDrawablePadding(screenWidth * 3 / 750);

        Drawable drawable = ContextCompat.getDrawable(this.context, R.drawable.divider_2_color_ffed5824_height);
        if (drawable != null) {
            // The bounds are the measured text width by 2/750 of the screen width, so the bottom
            // compound drawable renders as a thin line exactly as wide as the label; if the
            // resource resolves to null, null is passed below and no line is drawn.
            drawable.setBounds(0, 0, (int) item.getPaint().measureText(content),
                    screenWidth * 2 / 750);
        }
        item.setCompoundDrawablesRelative(null, null, null, drawable);
        item.setTextColor(0xffed5824);
        LayoutParams lps = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // topsizedip is in the same 750-unit scale, not dp: 128 gives 128 px on a 750 px screen
        // and 184 px on a 1080 px screen.
        lps.topMargin = screenWidth * topsizedip / 750;
        item.setLayoutParams(lps);

        addView(item);
        return item;
    }

    /**
     * 空导航图
     */
    private void addEmptyIcon() {

        ImageView icon = new ImageView(context);
        icon.setImageResource(R.mipmap.doctor_mail_list_home_empty);
        LayoutParams iconlps = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconlps.topMargin = screenWidth * 160 / 750;
        icon.setLayoutParams(iconlps);

        addView(icon);
    }

    /**
     * 提醒
     */
    private void addEmptyHint() {
        TextView hint = new TextView(context);
        // The newline splits the hint into two lines, which the gravity below centers.
        hint.setText("你还未添加任何联系人\n你可以选择以下两种形式添加");
        hint.setTextSize(15);
        hint.setGravity(Gravity.CENTER);
        hint.setTextColor(0xff222222);
        LayoutParams lps = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lps.topMargin = screenWidth * 48 / 750;
        hint.setLayoutParams(lps);

        addView(hint);
    }

}
