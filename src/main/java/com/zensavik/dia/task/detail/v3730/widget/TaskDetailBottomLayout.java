/*
 * Drives the task detail bottom bar: a selected-site badge, a reward total with a money or points
 * icon, extra-reward text, and a commit button. setTask binds the bean and refreshes the badge,
 * button state and reward. Cart icon and button clicks go through dispatchCartAction, which passes
 * "show_cart_panel" or "commit" to the listener only when sites are selected. The view registers
 * with the default EventBus when constructed, and the caller must call unregisterEventBus to
 * release it. A "message_task_rule_result" event re-enables the button that commit disabled.
 */
package com.zensavik.dia.task.detail.v3730.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zensavik.dia.common.bean.graborder.TaskDetailBean;
import com.zensavik.dia.common.bean.graborder.TaskRuleListBean;
import com.zensavik.dia.common.config.MessageEvent;
import com.zensavik.dia.common.utils.ListUtil;

import app.ui.listener.DebouncedClickListener;

import om.DrawableRes;
import om.IdRes;
import om.LayoutIds;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：抢单底部布局
 * <p>
 */
public class TaskDetailBottomLayout extends LinearLayout {
    private ImageView cartIcon;
    private TextView taskCountView;
    private FrameLayout taskCountLayout;
    private TextView selectedSiteCount;
    private TextView selectedSiteHint;
    private TextView extraMoneyView;
    private TextView taskButton;
    private TaskDetailBean taskDetail;
    private OnTaskCartClickListener cartClickListener;

    public TaskDetailBottomLayout(Context context) {
        this(context, null);
    }

    public TaskDetailBottomLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskDetailBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Registered at construction so the rule-result event can reach the button.
        registerEventBus();
        // inflate attaches the layout to this view, which is why the findViewById calls below
        // succeed.
        inflate(context, LayoutIds.task_detail_bottom_layout_v3730, this);
        cartIcon = findViewById(IdRes.iv_task_cart);
        taskCountView = findViewById(IdRes.tv_task_count);
        taskCountLayout = findViewById(IdRes.fl_task_count);
        selectedSiteCount = findViewById(IdRes.tv_selected_site_count);
        selectedSiteHint = findViewById(IdRes.tv_selected_site_count_hint);
        extraMoneyView = findViewById(IdRes.tv_task_money_extra);
        taskButton = findViewById(IdRes.tv_task);
        cartIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View view) {
                dispatchCartAction("show_cart_panel");
            }
        });
        taskButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View view) {
                // Disabled to block repeat commits. It is enabled again by the rule result event,
                // or by dispatchCartAction when the action is dropped while sites are selected.
                taskButton.setEnabled(false);//设置为false
                dispatchCartAction("commit");
            }
        });
    }

    /**
     * Sums money for sites with money above 0, and points for the rest. A single points site
     * switches the whole total to the points icon. For example, 10 money plus 5 points shows 15
     * with the points icon. extraReward adds additionalMoney for every site.
     */
    private void updateRewardView() {
        int reward = 0;
        int extraReward = 0;
        boolean isMoneyReward = true;
        if (taskDetail != null && !ListUtil.isEmpty(taskDetail.selectedList)) {
            for (TaskRuleListBean siteRule : taskDetail.selectedList) {
                if (siteRule.money > 0) {
                    reward += siteRule.money;
                } else {
                    reward += siteRule.points;
                    isMoneyReward = false;
                }
                extraReward += siteRule.additionalMoney;
            }
        }
        // Also false when every site has zero money and zero points, so the hint is shown instead.
        if (reward > 0) {
            selectedSiteCount.setVisibility(VISIBLE);
            selectedSiteHint.setVisibility(INVISIBLE);
            Drawable rewardIcon = ContextCompat.getDrawable(getContext(),
                    isMoneyReward ? DrawableRes.icon_money_white : DrawableRes.icon_points);
            selectedSiteCount.setCompoundDrawablesRelativeWithIntrinsicBounds(rewardIcon, null, null, null);
            selectedSiteCount.setText(String.valueOf(reward));
            // The cast requires taskCountLayout's parent in the inflated layout to be a
            // FrameLayout.
            FrameLayout.LayoutParams fp = (FrameLayout.LayoutParams) taskCountLayout.getLayoutParams();
            // Extra text moves the count block to top gravity, otherwise it is centred. The unit
            // text follows isMoneyReward.
            if (isMoneyReward && extraReward > 0) {
                fp.gravity = Gravity.TOP;
                extraMoneyView.setText("规定时间内完成额外奖励" + extraReward + "元");
            } else if (!isMoneyReward && extraReward > 0) {
                fp.gravity = Gravity.TOP;
                extraMoneyView.setText("规定时间内完成额外奖励" + extraReward + "研值");
            } else {
                fp.gravity = Gravity.CENTER_VERTICAL;
                extraMoneyView.setText("");
            }
            taskCountLayout.setLayoutParams(fp);

        } else {
            selectedSiteCount.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            extraMoneyView.setText("");
            selectedSiteCount.setText("");
            selectedSiteCount.setVisibility(INVISIBLE);
            selectedSiteHint.setVisibility(View.VISIBLE);
        }
    }

    private void dispatchCartAction(String action) {
        // Forwards only when a listener, a bean and a non-empty selection are all present.
        if (cartClickListener != null && taskDetail != null && !ListUtil.isEmpty(taskDetail.selectedList)) {
            cartClickListener.onAction(action);
        } else {
            // With no listener or no selection, the action is dropped and the button is enabled
            // again only when sites are selected.
            taskButton.setEnabled(taskDetail != null && !ListUtil.isEmpty(taskDetail.selectedList));
        }
    }

    /**
     * Orange with white text and enabled for a selection, grey and disabled for none.
     */
    private void setTaskBtnState(int siteCount) {
        if (siteCount > 0) {
            taskButton.setBackgroundColor(0xffed5824);
            taskButton.setTextColor(0xffffffff);
            taskButton.setEnabled(true);
        } else {
            taskButton.setBackgroundColor(0xff5c5c5c);
            taskButton.setTextColor(0xffa1a1a0);
            taskButton.setEnabled(false);
        }
    }

    /**
     * The badge is hidden when the count is zero.
     */
    private void setTaskCount(int siteCount) {
        if (siteCount > 0) {
            taskCountView.setVisibility(VISIBLE);
            taskCountView.setText(String.valueOf(siteCount));
        } else {
            taskCountView.setVisibility(GONE);
        }
    }

    public void registerEventBus() {
        // The guard makes repeat calls harmless, since EventBus rejects registering the same
        // subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread because it touches a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackInfo(MessageEvent<Object> event) {
        //EventBus获取标示回调数据
        if (event != null && TextUtils.equals("message_task_rule_result", event.getTag())) {
            // Re-enables the button whatever the current selection is.
            taskButton.setEnabled(true);
        }
    }

    public void setOnTaskCartClickListener(OnTaskCartClickListener l) {
        this.cartClickListener = l;
    }

    /**
     * task and its selectedList must be non-null. updateRewardView runs last and reads the bean
     * stored here.
     */
    public void setTask(TaskDetailBean task) {
        taskDetail = task;
        setTaskCount(task.selectedList.size());
        setTaskBtnState(task.selectedList.size());
        updateRewardView();
    }

    /**
     * Receives "show_cart_panel" or "commit".
     */
    public interface OnTaskCartClickListener {
        void onAction(String action);
    }
}
