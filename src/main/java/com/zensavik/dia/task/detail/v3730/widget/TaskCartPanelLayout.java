/*
 * Shows a bottom-anchored cart panel: a white column holding an optional hint strip and a content
 * area whose height is driven directly. The content area holds a header with a selected-count
 * label and a clear button, above a RecyclerView of the selected items. setData binds a
 * TaskDetailBean and its selectedList, and must come before any clear or delete click, since those
 * edit that list in place, resize the content and notify the delete listener. toggle does not flip
 * the public expanded flag: callers set it first, and toggle animates the height between 0 and the
 * computed height while fading a dark mask over the rest of the frame.
 */
package com.zensavik.dia.task.detail.v3730.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.common.bean.graborder.TaskDetailBean;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.utils.ScreenUtils;
import com.zensavik.dia.common.utils.spannablestring.SpannableStringUtils;

import res.ShapeRes;
import kotlin.Unit;
import taskrule.TaskRuleAdapter;

/**
 * 描述：购物车面板
 *<p>
 */
public class TaskCartPanelLayout extends FrameLayout {
    /**
     * The running height animation, kept so toggle and onDetachedFromWindow can cancel it.
     */
    private ValueAnimator animator = null;
    /**
     * Read by toggle to pick the direction. It is set false by a mask tap and when the list
     * becomes empty.
     */
    public boolean expanded = false;
    private long animDuration = 300;
    /**
     * Mask alpha (of 255) reached at full content height.
     */
    private int maxAlpha=80;
    /**
     * Pixel sizes worked out once in the constructor from dp values and the screen height.
     */
    private int hintHeight, itemHeight,maxContentHeight;
    /**
     * gap is a third of padding, so 15dp padding gives a 5dp gap.
     */
    private int padding,gap;
    private LinearLayout rootLayout, contentLayout;
    private RecyclerView recyclerView;
    private FrameLayout headerLayout;
    private TextView hintView,countView,clearButton ;
    private TaskRuleAdapter adapter;
    private TaskDetailBean taskDetail;
    private OnCartItemDeleteListener deleteListener;//删除事件监听

    public TaskCartPanelLayout(Context context) {
        this(context, null);
    }

    public TaskCartPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskCartPanelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The frame stays fully transparent until an animation tints it.
        setBackgroundColor(Color.argb(0,0,0,0));
        hintHeight = ScreenUtils.dp2px(28f);
        itemHeight = ScreenUtils.dp2px(77.5f);
        // Upper limit for computeContentHeight: two thirds of the screen height.
        maxContentHeight=ScreenUtils.getScreenHeight()*2/3;
        padding = ScreenUtils.dp2px(15f);
        gap = padding / 3;
        rootLayout = new LinearLayout(getContext());
        rootLayout.setBackgroundColor(Color.WHITE);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        //rootLayout添加到根布局
        addView(rootLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        initHintView();
        initContentLayout();
        // Starts collapsed. The WRAP_CONTENT params given at creation are replaced by a fixed
        // height of 0.
        setTaskCartContentHeight(0);

    }

    /**
     * 内容布局
     */
    private void initContentLayout() {
        //内容布局：内容层高低变化
        contentLayout = new LinearLayout(getContext());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.addView(contentLayout,  new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        initHeaderLayout();
        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        contentLayout.addView(recyclerView,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void initHeaderLayout() {
        //头部信息
        headerLayout = new FrameLayout(getContext());
        contentLayout.addView(headerLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        countView = new TextView(getContext());
        countView.setText("已选中心 0 家");
        countView.setTextSize(16);
        countView.setTextColor(0xff999999);
        countView.setPadding(padding, padding, 0,0);
        countView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerLayout.addView(countView);
        //清空
        clearButton = new TextView(getContext());
        clearButton.setText("清空");
        clearButton.setTextSize(13);
        clearButton.setTextColor(0xff999999);
        clearButton.setPadding(padding, padding, padding,0);
        clearButton.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        headerLayout.addView(clearButton);
    }

    /**
     * Returns 0 when there is no bean or no selection. Otherwise it returns the item count times
     * itemHeight, plus 31dp for the header, plus gap, clamped to maxContentHeight. For example, 3
     * items give about 232.5 + 31 + 5 = 268.5dp before the cap.
     */
    private int computeContentHeight() {
        if(taskDetail==null){
            return 0;
        }
        if (taskDetail.selectedList==null||taskDetail.selectedList.size() == 0) {
            return 0;
        }
        int height = taskDetail.selectedList.size() * itemHeight + ScreenUtils.dp2px(31f) + gap;

        if (height >= maxContentHeight) {
            return maxContentHeight;
        }
        return height;
    }

    /**
     * 刷新列表高低
     */
    private void refreshContentHeight() {
        if (taskDetail==null){
            return;
        }
        // The cast holds because contentLayout was added to rootLayout with LinearLayout params.
        LinearLayout.LayoutParams fp = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        // An emptied list collapses the panel, clears expanded, drops the mask click handler and
        // removes the tint.
        if (ListUtil.isEmpty(taskDetail.selectedList)) {
            fp.height = 0;
            //重置背景色
            expanded = false;
            updateClickable();

            setBackgroundColor(Color.argb(0,0,0,0));
        } else {
            // A non-empty list gets its recomputed height at once, without animation.
            fp.height = computeContentHeight();
        }
        contentLayout.setLayoutParams(fp);//重新设置布局数据
    }

    /**
     * 提示View
     */
    private void initHintView() {
        //提示
        hintView = new TextView(getContext());
        hintView.setText("提示：本抢单金额将在线下银行卡打款");
        hintView.setTextSize(12);
        hintView.setTextColor(0xff222222);
        //垂直居中
        hintView.setGravity(Gravity.CENTER_VERTICAL);
        hintView.setPadding(padding, 0, 0, 0);
        hintView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, hintHeight));
        hintView.setBackground(ContextCompat.getDrawable(getContext(), ShapeRes.shape_solid_e6fffad8_border_fff9e8a3));
        hintView.setVisibility(View.GONE);
        rootLayout.addView(hintView);
    }

    /**
     * 遮罩层被点击的时候收起遮罩层
     *
     * @param view
     */
    private void onMaskClick(View view) {
        expanded = false;
        toggle();
    }

    /**
     * 清空按钮
     *
     * @param view
     */
    private void onClearClick(View view) {
        // Needs setData first. It empties the bound bean's list in place.
        taskDetail.selectedList.clear();
        refreshContentHeight();
        if (deleteListener!=null){
            deleteListener.onDelete();
        }
    }

    /**
     * 删除单个
     * @param view
     * @param position
     * @param data
     */
    private void onItemDelete(View view,int position,String data){
        // position comes from the adapter callback and indexes selectedList directly.
        taskDetail.selectedList.remove(position);
        refreshContentHeight();
        if (deleteListener!=null){
            deleteListener.onDelete();
        }
    }

    /**
     * 动态设置属性的过程
     */
    private void onAnimationUpdate(int endHeight, ValueAnimator animation) {
        Integer value = (Integer) animation.getAnimatedValue();
        setTaskCartContentHeight(value);
        // Alpha follows progress as value / endHeight * 80. For example, 300 of 600 gives 40. With
        // endHeight 0 the float division gives NaN, which casts to 0.
        int alpha = (int) ((float) value / (float)endHeight* maxAlpha);
        setBackgroundColor(Color.argb(alpha ,0, 0, 0));
    }

    /**
     * 更新是否接受点击事件
     */
    private void updateClickable() {
        // When expanded, the whole frame takes taps as mask clicks. When collapsed, it gives up
        // the listener and clickability so taps pass through.
        if (expanded){
            setClickable(true);
            setOnClickListener(this::onMaskClick);
        }else {
            setOnClickListener(null);
            setClickable(false);
        }
    }

    /**
     * 显示隐藏的切换
     */
    public void toggle() {
        // Cancelling first stops two animators from writing the content height at the same time.
        if (animator != null) {
            animator.cancel();
        }
        // Captured once and used both as the animation bound and as the alpha denominator.
        int height = computeContentHeight();
        if (expanded) {
            // expanded true means opening from 0. Otherwise the panel closes from the full
            // computed height down to 0.
            animator = ValueAnimator.ofInt( 0, height).setDuration(animDuration);
        } else {
            animator = ValueAnimator.ofInt(height, 0).setDuration(animDuration);
        }
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> onAnimationUpdate(height, animation));
        // Clickability changes before the animation starts, so the mask responds while opening.
        updateClickable();
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelled on detach so no further height updates reach a detached view.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * 设置数据
     *
     * @param taskDetail
     */
    public void setData(TaskDetailBean taskDetail) {
        // The list reference is compared before the bean is replaced, and this decides whether the
        // adapter is rebuilt. Both the argument and its selectedList must be non-null.
        boolean sameList = this.taskDetail != null && this.taskDetail.selectedList == taskDetail.selectedList;
        this.taskDetail = taskDetail;
        // A nonzero isofflinePayment shows the hint strip.
        if (this.taskDetail.isofflinePayment == 0) {
            hintView.setVisibility(View.GONE);
        } else {
            hintView.setVisibility(View.VISIBLE);
        }
        String countNum = String.valueOf(this.taskDetail.selectedList.size());
        String content = "已选中心" + countNum + "家";
        // The prefix is four characters long, so the span from index 4 covers exactly the digits.
        // For example, a count of 12 colours indices 4 to 6.
        countView.setText(SpannableStringUtils.getColorStr(content, 4, 4 + countNum.length(), "#ffed5824"));
        //清空按钮点击监听
        clearButton.setOnClickListener(this::onClearClick);
        // The adapter is built on the first call and whenever the list object changes. Other
        // calls only notify it.
        if (adapter == null || !sameList) {
            adapter = new TaskRuleAdapter (getContext(), this.taskDetail.selectedList);
            recyclerView.setAdapter(adapter);
            // An item click is treated as a delete of that position.
            adapter.setOnItemClickListener((position, data) -> {
                onItemDelete(null, position, data);
                return Unit.INSTANCE;
            });
        }else{
            // For the same list object the rows are only refreshed.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 添加item删除点击事件
     * @param deleteListener
     */
    public void setOnCartItemDeleteListener(OnCartItemDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * 内容层高度设置
     *
     * @param height
     */
    public void setTaskCartContentHeight(int height) {
        // Sets an exact pixel height, where 0 hides the content area.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        lp.height = height;
        contentLayout.setLayoutParams(lp);
    }

    /**
     * Called after a clear or a single delete, once the list and height are updated.
     */
    public interface OnCartItemDeleteListener {
        void onDelete();
    }
}
