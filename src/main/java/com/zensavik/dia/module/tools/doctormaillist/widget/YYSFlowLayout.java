/*
 * Shows a list of identity entries as tappable chips that wrap onto new rows. setData rebuilds one
 * TextView per entry and tags each with its list position, so child index, tag and list index stay
 * equal. The beans' isSelected flags hold the selection, mirrored by selectedIndex. A tap runs
 * selectItem, which clears the previous bean and chip style and marks the new one, and only then
 * notifies the listener. onMeasure sizes the container by flowing the children into rows of the
 * available width, and onLayout repeats that flow to place them.
 */
package com.zensavik.dia.module.tools.doctormaillist.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zensavik.dia.R;
import com.zensavik.dia.common.bean.doctormaillist.IdentityListBean;
import com.zensavik.dia.common.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

import app.ui.listener.ItemEventListener;

public class YYSFlowLayout extends ViewGroup {

    private Context context;
    private int screenWidth;
    /**
     * The children of each row and each row's height, both rebuilt from scratch on every onLayout
     * pass.
     */
    private List<List<View>> rows = new ArrayList<>();
    private List<Integer> rowHeights = new ArrayList<>();
    private List<IdentityListBean> identityList; //医生身份数据源
    private ItemEventListener itemClickListener;

    /**
     * -1 means nothing is selected; otherwise this is both the list index and the child index of
     * the selected entry.
     */
    private int selectedIndex = -1;

    public YYSFlowLayout(Context context) {
        this(context, null);
    }

    public YYSFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YYSFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
    }

    private TextView createItemView(IdentityListBean identity, int index) {
        TextView item = new TextView(context);
        // The tag holds the list index, which the click handler reads back to find the tapped
        // entry.
        item.setTag(index);
        item.setText(identity.name);
        item.setTextSize(14);
        // Chip padding is 32/750 of the screen width on the sides and 20/750 on top and bottom.
        item.setPadding(screenWidth * 32 / 750, screenWidth * 20 / 750, screenWidth * 32 / 750, screenWidth * 20 / 750);

        if (!identity.isSelected) {
            item.setTextColor(ContextCompat.getColor(context, R.color.color_9ea5b8));
            item.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_corner_4dp_border_ffdcdfe6));
        } else {
            // A pre-selected entry records its index and is reported at creation, which reaches
            // the listener only if setOnItemClickListener was called before setData; if several
            // entries are pre-selected, the last one ends up in selectedIndex.
            selectedIndex = index;
            if (itemClickListener != null) {
                itemClickListener.onItemEvent(item, index, "");
            }
            item.setTextColor(ContextCompat.getColor(context, R.color.color_ffffff));
            item.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_corner_4dp_solid_ffed5824));
        }

        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection changes first, so the listener sees the updated beans; the
                // listener is called even when the tapped chip was already selected.
                selectItem((Integer) v.getTag());
                if (itemClickListener != null) {
                    itemClickListener.onItemEvent(v, (Integer) v.getTag(), "");
                }
            }
        });
        return item;
    }

    /**
     * 选中 item 时 修改数据源中的原有选中状态
     */
    private void selectItem(Integer index) {
        if (ListUtil.isEmpty(identityList)) {
            return;
        }

        // Relies on child index and list index matching, as setData builds them.
        IdentityListBean identityBean = identityList.get(index);
        // Tapping the chip that is already selected changes nothing, so a tap never clears the
        // selection.
        if (!identityBean.isSelected) {
            // The range check skips the deselect step when selectedIndex is -1 or outside the
            // current list.
            if (selectedIndex > -1 && selectedIndex < identityList.size()) {
                IdentityListBean originSelect = identityList.get(selectedIndex);
                originSelect.isSelected = false;
                updateItemStyle(selectedIndex, false);
            }
            identityBean.isSelected = true;
            updateItemStyle(index, true);
            selectedIndex = index;
        }

    }

    /**
     * 根据选中状态，修改 item ui
     *
     * @param index      item 位置
     * @param isSelected item 是否选中
     */
    private void updateItemStyle(int index, boolean isSelected) {
        // Indexes outside the child range are ignored, so the style update does nothing for them.
        if (index > -1 && index < getChildCount()) {
            TextView item = (TextView) this.getChildAt(index);
            if (!isSelected) {
                item.setTextColor(ContextCompat.getColor(context, R.color.color_9ea5b8));
                item.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_corner_4dp_border_ffdcdfe6));
            } else {
                item.setTextColor(ContextCompat.getColor(context, R.color.color_ffffff));
                item.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_corner_4dp_solid_ffed5824));
            }
        }
    }

    /**
     * 获取选中的身份信息，如果没有则为 null
     */
    public IdentityListBean getSelectedItem() {
        // After setData is given an empty list, identityList still holds the previous list but
        // selectedIndex is -1, so this check returns null first.
        if (selectedIndex == -1) {
            return null;
        }

        if (ListUtil.isEmpty(identityList)) {
            return null;
        }

        return identityList.get(selectedIndex);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // All three factory methods produce MarginLayoutParams, which the casts in onMeasure and
        // onLayout depend on.
        return new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public android.view.ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected android.view.ViewGroup.LayoutParams generateLayoutParams(android.view.ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows are regrouped here using the final width from getWidth, while onMeasure used the
        // size from the measure spec.
        rows.clear();
        rowHeights.clear();
        int width = getWidth();
        int lineWidth = 0;
        int lineHeight = 0;
        int cCount = this.getChildCount();

        // 存储当前行的
        List<View> lineViews = new ArrayList<>();
        for (int j = 0; j < cCount; j++) {
            View child = getChildAt(j);     //注意这里是子 view 在外层的位置
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // 如果需要换行
            int childWidth = child.getMeasuredWidth() + lp.rightMargin + lp.leftMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A child wraps when its width including margins would pass the container width; for
            // example, with a width of 300 and chips 120 wide, two fit on the first row and the
            // third moves to the next.
            if (childWidth + lineWidth > width) {
                // 记录这一行所有的View以及最大高度
                rowHeights.add(lineHeight);
                rows.add(lineViews);

                // 重置行的宽高
                lineWidth = 0;
                lineViews = new ArrayList<>();
            }
            lineWidth += childWidth;
            // 取最大高度
            lineHeight = Math.max(lineHeight, childHeight);
            lineViews.add(child);
        }
        //将这一行的数据填充到最后
        rows.add(lineViews);
        // The loop never closes the last row, so it is added here; with no children this adds one
        // empty row of height 0.
        rowHeights.add(lineHeight);

        int left = 0;
        int top = 0;
        //得到总行数
        int rowCount = rows.size();
        for (int i = 0; i < rowCount; i++) {
            // 当前行的所有的view
            lineViews = rows.get(i);
            // 当前行的最大高度
            lineHeight = rowHeights.get(i);
            // 遍历当前行所有的View
            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                MarginLayoutParams itemLp = (MarginLayoutParams) child
                        .getLayoutParams();
                // Children are placed left to right starting at x = 0, each offset by its own
                // margins; the container's padding is not applied.
                int childLeft = left + itemLp.leftMargin;
                int childTop = top + itemLp.topMargin;
                int childRight = childLeft + child.getMeasuredWidth() ;
                int childBottom = childTop + child.getMeasuredHeight();
                child.layout(childLeft, childTop, childRight, childBottom);
                left += child.getMeasuredWidth() + itemLp.leftMargin
                        + itemLp.rightMargin;
            }
            left = 0;
            // The next row starts below this one by the recorded row height, which includes the
            // children's top and bottom margins.
            top += lineHeight;
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        //如果是 EXACTLY 直接设置为测量大小
        //否则设置为我们计算的值
        int width = 0;
        int height = 0;

        // 记录每一行的宽度和高度
        int lineWidth = 0;
        int lineHeight = 0;
        //获取子 View 的数量
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            //测量 child 宽高
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            //得到 child 的 lp
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            //当前子 view 占用的宽高
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // Same wrap rule as onLayout: a child starts a new row when it would overflow
            // widthSize.
            if (lineWidth + childWidth > widthSize) {
                width = Math.max(width, lineWidth); // 取最大
                lineWidth = childWidth;  // 重新开启新行，开始记录
                //叠加当前 child 的高度
                height += childHeight;
                //开启记录下一行的高度
                lineHeight = childHeight;

            } else {    //否则累加值 lineWidth，lineHeight 取最大高度
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }

            if (i == count - 1) {
                width = Math.max(width,lineWidth);
                // The last row's height is added only when the final child is reached, and with no
                // children width and height stay 0; with widthSize 300 and three chips 120 wide
                // and 50 tall including margins, the third chip wraps, giving width 240 and height
                // 100.
                height += lineHeight;
            }

        }

        // With EXACTLY specs the parent's size is used; with AT_MOST and UNSPECIFIED the flowed
        // size is used.
        width = widthMode == MeasureSpec.EXACTLY ? widthSize : width;
        height = heightMode == MeasureSpec.EXACTLY ? heightSize : height;
        setMeasuredDimension(width, height);
    }


    /**
     * 设置身份数据并重建子 view
     */
    public void setData(List<IdentityListBean> data) {
        removeAllViews();
        // The selection is reset before the empty check, so passing null or an empty list clears
        // both the chips and the selection.
        selectedIndex = -1;
        if (ListUtil.isEmpty(data)) {
            return;
        }
        identityList = data;
        // One margin object goes to every addView: 16/750 of the screen width to the right of each
        // chip and 32/750 below it.
        MarginLayoutParams lps = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
        lps.rightMargin = screenWidth * 16 / 750;
        lps.bottomMargin = screenWidth * 32 / 750;
        for (int i = 0; i < data.size(); i++) {
            View item = createItemView(data.get(i), i);
            addView(item, lps);
        }
    }

    /**
     * Call this before setData, so that a pre-selected entry is reported while its chip is
     * created.
     */
    public void setOnItemClickListener(ItemEventListener listener) {
        itemClickListener = listener;
    }

}
