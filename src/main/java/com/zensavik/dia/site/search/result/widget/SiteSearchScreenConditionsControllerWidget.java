/*
 * Draws a horizontal row of filter tabs, one per TaskItem with thin separator lines between them,
 * and opens each item's fragment in a pop-up container inside an overlay frame. setup must be
 * called first: it stores the fragment manager, container id, overlay and conditions, then builds
 * the tab views. onTabClicked toggles the clicked item's selected flag, shows or hides the
 * overlay, sizes the container, and then updates the fragments and the tab styling. The TaskItem
 * list is shared with the caller, which changes titles and then calls refreshTabs or onTabClicked.
 */
package com.zensavik.dia.site.search.result.widget;

import android.content.Context;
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.utils.ScreenUtils;

import java.util.List;

import app.res13.DrawableIds;
import app.task.bean.TaskItem;
import app.ui.listener.DebouncedClickListener;

/**
 * 结果页的筛选条件组件<br>
 */
public class SiteSearchScreenConditionsControllerWidget extends LinearLayout {

    private Context context;

    /**
     * Sizes in pixels, converted once in the constructor from dp values.
     */
    private int headLineHeight;
    private int m19;
    private int m20;
    private int m15;
    private int m7;
    private int m4;
    private int m3_5;
    private int m0_5;
    private int m13_76;
    private int popupHeight1;
    private int popupHeight2;

    private int selectedTextColor = 0xFFED5824;
    private int normalTextColor = 0xFF222222;
    private FrameLayout mFrameLayout;
    private List<TaskItem> conditions;
    private FragmentManager supportFragmentManager;
    private int fragmentContainerId;

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
    }

    public SiteSearchScreenConditionsControllerWidget(Context context) {
        this(context, null);
    }

    public SiteSearchScreenConditionsControllerWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SiteSearchScreenConditionsControllerWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        headLineHeight = ScreenUtils.dp2px(context, 40);
        m20 = ScreenUtils.dp2px(context, 20);
        m15 = ScreenUtils.dp2px(context, 15);
        m19 = ScreenUtils.dp2px(context, (20 - 1.0f));
        m7 = ScreenUtils.dp2px(context, 7);
        m4 = ScreenUtils.dp2px(context, 6);
        m3_5 = ScreenUtils.dp2px(context, 3.5f);
        m0_5 = ScreenUtils.dp2px(context, 0.5f);
        m13_76 = ScreenUtils.dp2px(context, 13.76f);

        // Container heights scale with screen width against a 375-unit design; on a 1080 px wide
        // screen, 1080 * 276 / 375 = 794 and 1080 * 440 / 375 = 1267 after integer division.
        popupHeight1 = this.getResources().getDisplayMetrics().widthPixels * 276 / 375;

        popupHeight2 = this.getResources().getDisplayMetrics().widthPixels * 440 / 375;

        int m1 = m15;
        setPadding(m1, 0, m1, 0);
    }

    private TextView createTabTextView(String text) {
        TextView textView = new TextView(this.context);
        textView.setTextSize(14);
        textView.setTextColor(normalTextColor);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setCompoundDrawablePadding(m4);
        // Every tab starts in the normal style with a grey down triangle; refreshTabs switches the
        // colour and icon later.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, DrawableIds.triangle_down_ffa5a9ad), null);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    private void addTabViews() {
        for (int i = 0; i < conditions.size(); i++) {
            LinearLayout container = getLinearLayout();
            // The tag holds the condition index; the click handler and refreshTabs read it back to
            // find the matching TaskItem.
            container.setTag(i);
            container.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Integer tab = (Integer) v.getTag();
                    SiteSearchScreenConditionsControllerWidget.this.onTabClicked(tab);
                }
            });

            container.setGravity(Gravity.CENTER);

            TextView textView = createTabTextView(conditions.get(i).title);

            container.addView(textView);

            addView(container);

            // Separators go only between tabs, so n tabs give n - 1 lines and child indexes differ
            // from condition indexes. This is why refreshTabs uses tags and skips children that
            // are not LinearLayouts.
            if (i != conditions.size() - 1) {
                View tabLine = getLine();
                addView(tabLine);
            }
        }
    }

    private ImageView getImageView() {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(DrawableIds.triangle_down_ffa5a9ad);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(m7, m3_5);
        params.leftMargin = m4;
        imageView.setLayoutParams(params);

        return imageView;
    }

    private View getLine() {
        View v = new View(context);
        v.setBackgroundColor(0xFFEEEEEE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(m0_5, m13_76);
        params.leftMargin = m15;
        params.rightMargin = m15;
        params.gravity = Gravity.CENTER_VERTICAL;
        v.setLayoutParams(params);

        return v;
    }

    private LinearLayout getLinearLayout() {
        LinearLayout container = new LinearLayout(context);
        // Zero width with weight 1 makes the tabs share the row width equally.
        LayoutParams params = new LayoutParams(0, headLineHeight, 1);
        container.setLayoutParams(params);
        container.setGravity(Gravity.CENTER);
        container.setOrientation(LinearLayout.HORIZONTAL);
        return container;
    }

    /**
     * Index of the last clicked tab, or -1 before any click.
     */
    private int selectedIndex = -1;

    public void onTabClicked(Integer tab) {
        TaskItem taskItem = conditions.get(tab);
        // Flips the item's selected flag; true means the panel opens, so the overlay is shown, and
        // false hides it.
        boolean isClosed = ((taskItem.selected = !taskItem.selected));
        mFrameLayout.setVisibility(
                isClosed
                        ? View.VISIBLE
                        : View.GONE);
        selectedIndex = tab;
        View childAt = mFrameLayout.findViewById(fragmentContainerId);
        ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
        // Tab index 1 gets the shorter container height and every other tab the taller one.
        if (selectedIndex == 1) {
            layoutParams.height = popupHeight1;
        } else {
            layoutParams.height = popupHeight2;
        }
        childAt.setLayoutParams(layoutParams);
        updateFragments();
        refreshTabs();
    }

    private void updateFragments() {
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();

        for (int i = 0; i < conditions.size(); i++) {
            TaskItem taskItem = conditions.get(i);
            // Only the clicked tab's fragment, when selected, is added on first use or shown
            // again; every other added fragment is hidden, so at most one is visible.
            if (selectedIndex == i && taskItem.selected) {
                if (!taskItem.item.isAdded()) {
                    transaction.add(fragmentContainerId, taskItem.item);
                } else {
                    transaction.show(taskItem.item);
                }
            } else {
                if (taskItem.item.isAdded()) {
                    transaction.hide(taskItem.item);
                }
            }
        }

        // commit() schedules the transaction to run later on the main thread rather than applying
        // it at once.
        transaction.commit();
    }

    public void setup(FragmentManager supportFragmentManager,
                      int fragmentContainerId,
                      FrameLayout mFrameLayout,
                      List<TaskItem> conditions) {
        if (supportFragmentManager == null) {
            return;
        }
        if (mFrameLayout == null) {
            return;
        }
        // Tapping the overlay toggles the currently selected tab again, which closes its open
        // panel.
        mFrameLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                onTabClicked(selectedIndex);
            }
        });
        // Tabs are built only when the container id is positive and the condition list is not
        // empty.
        if (fragmentContainerId <= 0) {
            return;
        }
        if (ListUtil.isEmpty(conditions)) {
            return;
        }

        this.conditions = conditions;
        this.supportFragmentManager = supportFragmentManager;
        this.fragmentContainerId = fragmentContainerId;
        this.mFrameLayout = mFrameLayout;
        addTabViews();
    }

    public void refreshTabs() {
        LinearLayout container;
        View view;
        for (int j = 0; j < getChildCount(); j++) {
            view = getChildAt(j);
            if (!(view instanceof LinearLayout)) {
                continue;
            }
            container = (LinearLayout) view;

            Integer integer = (Integer) container.getTag();
            TaskItem taskItem = this.conditions.get(integer);
            TextView textView = (TextView) container.getChildAt(0);
            textView.setText(taskItem.title);


            // Only the tab that was last clicked and is still selected is drawn orange with an up
            // triangle. Every other tab is reset, and its selected flag is cleared too, so opening
            // one tab marks any previously open tab as closed.
            if (integer == selectedIndex && taskItem.selected) {
                textView.setTextColor(selectedTextColor);
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, DrawableIds.triangle_up_ffed5824), null);

            } else {

                taskItem.selected = false;
                textView.setTextColor(normalTextColor);
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, DrawableIds.triangle_down_ffa5a9ad), null);

            }
        }
    }

    public interface OnTabClickListener {
    }
}
