/*
 * Builds a four-tab filter bar (category, status, sort, area) whose tabs share one drop-down
 * panel: a single GridView of FilterBean options shown over a dimming mask. Tapping a tab only
 * records its index in filterPosition and forwards it to the OnFilterClickListener. The panel
 * opens only when showFilterLayout is called with an index; that call highlights the tab, binds a
 * new FilterAdapter for that tab's list and slides the panel in. In category, status and sort,
 * picking an item relabels the tab, closes the panel and reports through OnFilterResultListener at
 * once. In area, a picked item is only staged in filterBean, and it is reported when the user
 * presses commit or reset. filterPosition and isShowing together decide whether a second tap on
 * the same tab closes the panel.
 */
package com.zensavik.module.task.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;

import java.util.List;

/**
 * 筛选控件
 */

public class FilterView extends LinearLayout implements View.OnClickListener {
    /**
     * Kept for inflating the layout and for every colour, drawable and string resource lookup
     * below.
     */
    private Context mContext;
    private RelativeLayout mRlCategory, mRlStatus, mRlSort, mRlArea;
    private View viewMaskBg;
    private View llContentListView;
    private GridView mGridView;
    private TextView mTvCategory, mTvStatus, mTvSort, mTvArea;
    /**
     * Receives the tab index (0 category, 1 status, 2 sort, 3 area) whenever a tab is tapped and
     * is not just closing an already open panel.
     */
    private FilterView.OnFilterClickListener onFilterClickListener;
    /**
     * Measured after the first layout that follows each show() and used as the slide distance; it
     * stays 0 until the panel has been shown once.
     */
    private int panelHeight;//筛选列表高度
    private boolean isStickyTop = false;//筛选栏是否吸顶
    private boolean isShowing = false;
    /**
     * Each adapter is rebuilt from its list every time its tab's panel opens, so any selection
     * held in an old adapter is dropped.
     */
    private FilterAdapter mCategoryAdapter, mStatusAdapter, mSortAdapter, mAreaAdapter;
    /**
     * Read only when the matching panel opens, so a setter call takes effect from the next
     * showFilterLayout for that tab.
     */
    private List<FilterBean> mCategoryDatas, mStatusDatas, mSortDatas, mAreaDatas;
    /**
     * -1 until any tab is tapped; afterwards it holds the last tapped tab, which onClick compares
     * with the new tap to decide between closing and switching.
     */
    private int filterPosition = -1;//筛选项位置
    private OnFilterResultListener mOnFilterResultListener;
    private View tv_hot_city_label, layout_bottom, layout_local_area;//热门地区
    private TextView tv_local_area;//当前地址
    private View.OnClickListener mLocalAreaOnClickListener;
    private boolean isClickLocalArea = false;
    private TextView tv_area_reset, tv_area_commit;
    /**
     * The area choice staged between grid taps and commit or reset; null means no area, and commit
     * then shows the default tab label.
     */
    private FilterBean filterBean;

    /**
     * Delegates to the two-argument constructor, which inflates the children.
     */
    public FilterView(Context context) {
        this(context, null);
    }

    /**
     * Inflates and wires all children right after the superclass constructor, so every view field
     * is set before any public method can run.
     */
    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }


    public FilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Inflates view_filter_layout with this view as parent, so the children attach directly to the
     * FilterView. The mask and the panel start hidden, and every clickable part routes to onClick.
     */
    private void initView() {
        View parentView = LayoutInflater.from(mContext).inflate(R.layout.view_filter_layout, this);
        mRlCategory = (RelativeLayout) parentView.findViewById(R.id.rl_category);
        mRlStatus = (RelativeLayout) parentView.findViewById(R.id.rl_status);
        mRlSort = (RelativeLayout) parentView.findViewById(R.id.rl_sort);
        mRlArea = (RelativeLayout) parentView.findViewById(R.id.rl_area);

        mTvCategory = (TextView) parentView.findViewById(R.id.tv_category);
        mTvStatus = (TextView) parentView.findViewById(R.id.tv_status);
        mTvSort = (TextView) parentView.findViewById(R.id.tv_sort);
        mTvArea = (TextView) parentView.findViewById(R.id.tv_area);

        viewMaskBg = parentView.findViewById(R.id.view_mask_bg);
        llContentListView = parentView.findViewById(R.id.rl_content_view);
        mGridView = (GridView) parentView.findViewById(R.id.gv_gird);
        tv_hot_city_label = parentView.findViewById(R.id.tv_hot_city_label);
        layout_bottom = parentView.findViewById(R.id.layout_bottom);
        tv_local_area = (TextView) parentView.findViewById(R.id.tv_local_area);
        layout_local_area = parentView.findViewById(R.id.layout_local_area);
        tv_area_commit = (TextView) parentView.findViewById(R.id.tv_area_commit);
        tv_area_reset = (TextView) parentView.findViewById(R.id.tv_area_reset);
        viewMaskBg.setVisibility(GONE);
        llContentListView.setVisibility(GONE);
        mRlCategory.setOnClickListener(this);
        mRlStatus.setOnClickListener(this);
        mRlSort.setOnClickListener(this);
        mRlArea.setOnClickListener(this);
        layout_local_area.setOnClickListener(this);
        tv_area_reset.setOnClickListener(this);
        tv_area_commit.setOnClickListener(this);
        viewMaskBg.setOnClickListener(this);
        // With a listener attached the panel is clickable, so taps on its background are consumed
        // here and fall to the default branch instead of passing through.
        llContentListView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The four tab cases share one rule: a tap on the tab that is already open closes the
        // panel; any other tap records the new index and notifies the host. Example: area is open
        // (3) and status is tapped, so filterPosition becomes 1 and the panel keeps its area grid
        // until the host calls showFilterLayout(1).
        switch (v.getId()) {
            case R.id.rl_category:
                if (filterPosition == 0 && isShowing()) {
                    hide();
                } else {
                    filterPosition = 0;
                    if (onFilterClickListener != null)
                        onFilterClickListener.onFilterClick(filterPosition);
                }
                break;

            case R.id.rl_status:
                if (filterPosition == 1 && isShowing()) {
                    hide();
                } else {
                    filterPosition = 1;
                    if (onFilterClickListener != null)
                        onFilterClickListener.onFilterClick(filterPosition);
                }
                break;

            case R.id.rl_sort:
                if (filterPosition == 2 && isShowing()) {
                    hide();
                } else {
                    filterPosition = 2;
                    if (onFilterClickListener != null)
                        onFilterClickListener.onFilterClick(filterPosition);
                }
                break;

            case R.id.rl_area:
                if (filterPosition == 3 && isShowing()) {
                    hide();
                } else {
                    filterPosition = 3;
                    if (onFilterClickListener != null)
                        onFilterClickListener.onFilterClick(filterPosition);
                }
                break;

            // A tap on the mask hides the area-only parts as well, so the next non-area panel does
            // not show them, and then closes the panel.
            case R.id.view_mask_bg:
                tv_hot_city_label.setVisibility(GONE);
                layout_bottom.setVisibility(GONE);
                layout_local_area.setVisibility(GONE);
                hide();
                break;
            // The local-area chip does nothing by itself; its behaviour comes entirely from the
            // listener set by setLocalAreaOnClickListener.
            case R.id.layout_local_area:
                if (mLocalAreaOnClickListener != null) {
                    mLocalAreaOnClickListener.onClick(v);
                }
                break;
            // Reset clears the grid selection, puts the local-area chip back to its default text,
            // colour, icon and background, drops the staged area and restores the tab label.
            case R.id.tv_area_reset: //重置
                hide();
                mAreaAdapter.reset();
                mAreaAdapter.notifyDataSetChanged();

                tv_local_area.setText("所在地区");
                tv_local_area.setTextColor(mContext.getResources().getColor(R.color.text_second_color));
                tv_local_area.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_task_location_normal), null, null, null);
                layout_local_area.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.general_gray_f3_bg));

                filterBean = null;

                mTvArea.setText("地区");

                if (mOnFilterResultListener != null) {
                    // filterBean was just cleared, so the host always receives a null item with
                    // position -1 for a reset.
                    mOnFilterResultListener.OnFilterResult(v, FilterType.FILTER_AREA, -1, filterBean);
                }

                break;
            // Commit shows the staged area's name on the tab, or the default label when nothing is
            // staged, and reports that same bean with position -1.
            case R.id.tv_area_commit: //提交
                hide();

                if (filterBean == null) {
                    mTvArea.setText("地区");
                } else {
                    mTvArea.setText(filterBean.getName());
                }

                if (mOnFilterResultListener != null) {
                    mOnFilterResultListener.OnFilterResult(v, FilterType.FILTER_AREA, -1, filterBean);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Restores all four tabs to the normal colour and arrow icon; tab labels are left as they are.
     * One Drawable instance is reused for all four tabs.
     */
    public void resetFilterStatus() {
        Drawable normalDrawable = mContext.getResources().getDrawable(R.mipmap.icon_task_filter_normal);

        mTvCategory.setTextColor(mContext.getResources().getColor(R.color.text_second_color));
        mTvCategory.setCompoundDrawablesWithIntrinsicBounds(null, null, normalDrawable, null);

        mTvStatus.setTextColor(mContext.getResources().getColor(R.color.text_second_color));
        mTvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, normalDrawable, null);

        mTvSort.setTextColor(mContext.getResources().getColor(R.color.text_second_color));
        mTvSort.setCompoundDrawablesWithIntrinsicBounds(null, null, normalDrawable, null);

        mTvArea.setTextColor(mContext.getResources().getColor(R.color.text_second_color));
        mTvArea.setCompoundDrawablesWithIntrinsicBounds(null, null, normalDrawable, null);
    }

    /**
     * Clears the tab highlighting and the staged area, then closes the panel; tab labels and the
     * local-area chip keep their current look.
     */
    public void resetAllStatus() {
        resetFilterStatus();
        filterBean = null;

        hide();
    }

    public void showFilterLayout(int position) {
        // All tabs are reset first so that only the tab chosen below ends up highlighted.
        resetFilterStatus();
        switch (position) {
            case 0:
                setCategoryAdapter();
                break;
            case 1:
                setStatusAdapter();
                break;
            case 2:
                setSortAdapter();
                break;
            case 3:
                setAreaAdapter();
                break;
        }
        // When the panel is already open, only the grid content is swapped and the slide-in
        // animation does not replay. An index outside 0 to 3 changes no adapter but still opens
        // the panel.
        if (!isShowing)
            show();
    }

    /**
     * Highlights the category tab, binds a fresh adapter over mCategoryDatas and hides the
     * area-only parts. Status and sort below follow the same steps with their own lists, labels
     * and FilterType.
     */
    private void setCategoryAdapter() {
        mTvCategory.setTextColor(mContext.getResources().getColor(R.color.main_color));
        Drawable selectedDrawable = mContext.getResources().getDrawable(R.mipmap.icon_task_filter_press);
        mTvCategory.setCompoundDrawablesWithIntrinsicBounds(null, null, selectedDrawable, null);
        mCategoryAdapter = new FilterAdapter(mContext, mCategoryDatas);
        mGridView.setAdapter(mCategoryAdapter);
        mGridView.setVisibility(VISIBLE);
        tv_hot_city_label.setVisibility(GONE);
        layout_bottom.setVisibility(GONE);
        layout_local_area.setVisibility(GONE);

        mCategoryAdapter.setOnFilterItemClickListener(new OnFilterItemClickListener() {
            @Override
            public void OnFilterItemClick(View view, int position, FilterBean filterBean) {
                // The "不限" entry puts the tab's default label back instead of showing the entry's
                // own name.
                if("不限".equals(filterBean.getName()))
                    mTvCategory.setText("类型");
                else
                    mTvCategory.setText(filterBean.getName());
                // The panel is hidden before the result is reported, and hide() also clears the
                // tab highlight.
                hide();
                if (mOnFilterResultListener != null) {
                    mOnFilterResultListener.OnFilterResult(view, FilterType.FILTER_CATEGORY, position, filterBean);
                }
            }
        });
    }

    /**
     * Same flow as the category panel, using mStatusDatas, the default label "状态" and
     * FILTER_STATUS.
     */
    private void setStatusAdapter() {
        mTvStatus.setTextColor(mContext.getResources().getColor(R.color.main_color));
        Drawable selectedDrawable = mContext.getResources().getDrawable(R.mipmap.icon_task_filter_press);
        mTvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, selectedDrawable, null);
        mStatusAdapter = new FilterAdapter(mContext, mStatusDatas);
        mGridView.setAdapter(mStatusAdapter);
        mGridView.setVisibility(VISIBLE);
        tv_hot_city_label.setVisibility(GONE);
        layout_bottom.setVisibility(GONE);
        layout_local_area.setVisibility(GONE);

        mStatusAdapter.setOnFilterItemClickListener(new OnFilterItemClickListener() {
            @Override
            public void OnFilterItemClick(View view, int position, FilterBean filterBean) {
                if("不限".equals(filterBean.getName()))
                    mTvStatus.setText("状态");
                else
                    mTvStatus.setText(filterBean.getName());
                hide();
                if (mOnFilterResultListener != null) {
                    mOnFilterResultListener.OnFilterResult(view, FilterType.FILTER_STATUS, position, filterBean);
                }
            }
        });
    }

    /**
     * Same flow as the category panel, using mSortDatas, the default label "排序" and FILTER_SORT.
     */
    private void setSortAdapter() {
        mTvSort.setTextColor(mContext.getResources().getColor(R.color.main_color));
        Drawable selectedDrawable = mContext.getResources().getDrawable(R.mipmap.icon_task_filter_press);
        mTvSort.setCompoundDrawablesWithIntrinsicBounds(null, null, selectedDrawable, null);
        mSortAdapter = new FilterAdapter(mContext, mSortDatas);
        mGridView.setAdapter(mSortAdapter);
        mGridView.setVisibility(VISIBLE);
        tv_hot_city_label.setVisibility(GONE);
        layout_bottom.setVisibility(GONE);
        layout_local_area.setVisibility(GONE);

        mSortAdapter.setOnFilterItemClickListener(new OnFilterItemClickListener() {
            @Override
            public void OnFilterItemClick(View view, int position, FilterBean filterBean) {
                if("不限".equals(filterBean.getName()))
                    mTvSort.setText("排序");
                else
                    mTvSort.setText(filterBean.getName());
                hide();
                if (mOnFilterResultListener != null) {
                    mOnFilterResultListener.OnFilterResult(view, FilterType.FILTER_SORT, position, filterBean);
                }
            }
        });
    }

    /**
     * Unlike the other panels, this one shows the hot-area label, the local-area chip and the
     * reset/commit bar. A grid tap only stages the bean through setLocalAreaData(bean, false),
     * which also puts the chip back to its default look; nothing is reported until commit or
     * reset.
     */
    private void setAreaAdapter() {
        mTvArea.setTextColor(mContext.getResources().getColor(R.color.main_color));
        Drawable selectedDrawable = mContext.getResources().getDrawable(R.mipmap.icon_task_filter_press);
        mTvArea.setCompoundDrawablesWithIntrinsicBounds(null, null, selectedDrawable, null);
        mAreaAdapter = new FilterAdapter(mContext, mAreaDatas);
        mGridView.setAdapter(mAreaAdapter);
        mGridView.setVisibility(VISIBLE);
        tv_hot_city_label.setVisibility(VISIBLE);
        layout_bottom.setVisibility(VISIBLE);
        layout_local_area.setVisibility(VISIBLE);

        mAreaAdapter.setOnFilterItemClickListener(new OnFilterItemClickListener() {
            @Override
            public void OnFilterItemClick(View view, int position, FilterBean filterBean) {
                //取到当前点击 地区信息，设置到当前地址栏
                setLocalAreaData(filterBean, false);
            }
        });
    }

    //显示控件
    private void show() {
        // The panel is made visible first so it gets laid out. Its height is known only after that
        // layout, so the animation waits for the global-layout callback.
        isShowing = true;
        viewMaskBg.setVisibility(VISIBLE);
        llContentListView.setVisibility(VISIBLE);

        llContentListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so each show() measures and
                // animates exactly once, sliding from -panelHeight to 0 over 200 ms.
                llContentListView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                panelHeight = llContentListView.getHeight();
                ObjectAnimator.ofFloat(llContentListView, "translationY", -panelHeight, 0).setDuration(200).start();
            }
        });
    }

    //隐藏控件
    public void hide() {
        // Because resetFilterStatus runs here, every way of closing the panel also removes the tab
        // highlight.
        isShowing = false;
        resetFilterStatus();
        viewMaskBg.setVisibility(GONE);
        llContentListView.setVisibility(GONE);
        ObjectAnimator.ofFloat(llContentListView, "translationY", 0, -panelHeight).setDuration(200).start();
    }

    //设置筛选吸顶属性
    public void setStickyTop(boolean isStickyTop) {
        this.isStickyTop = isStickyTop;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setOnFilterClickListener(FilterView.OnFilterClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }

    /**
     * The list reference itself is stored, and the next area adapter is built over it.
     */
    public void setCategoryDatas(List<FilterBean> categoryDatas) {
        this.mCategoryDatas = categoryDatas;
    }

    public void setStatusDatas(List<FilterBean> statusDatas) {
        this.mStatusDatas = statusDatas;
    }

    public void setSortDatas(List<FilterBean> sortDatas) {
        this.mSortDatas = sortDatas;
    }

    public void setAreaDatas(List<FilterBean> areaDatas) {
        this.mAreaDatas = areaDatas;
    }

    public void setOnFilterResultListener(OnFilterResultListener onFilterResultListener) {
        this.mOnFilterResultListener = onFilterResultListener;
    }

    public void setLocalAreaOnClickListener(View.OnClickListener onClickListener) {
        mLocalAreaOnClickListener = onClickListener;
    }

    /**
     * 重置或者提交显示
     */
    private void setLocalAreaUI(boolean commit) {
        // Does nothing when no area is staged. With commit true, the grid selection is cleared and
        // the chip shows the staged name in highlight style. With commit false, the chip shows its
        // default look even though a bean stays staged. Example: a grid tap calls this with false;
        // the host then calling setLocalAreaData(bean, true) shows the bean's name on the chip.
        if (filterBean != null) {
            if (commit) {
                mAreaAdapter.reset();
                mAreaAdapter.notifyDataSetChanged();

                tv_local_area.setText(filterBean.getName());
                tv_local_area.setTextColor(mContext.getResources().getColor(R.color.main_color));
                tv_local_area.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_task_location_press), null, null, null);

                layout_local_area.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.filter_list_item_press_bg));
            } else {
                tv_local_area.setText("所在地区");
                tv_local_area.setTextColor(mContext.getResources().getColor(R.color.text_second_color));
                tv_local_area.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_task_location_normal), null, null, null);

                layout_local_area.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.general_gray_f3_bg));
            }
        }
    }

    /**
     * 设置所在地区
     */
    public void setLocalAreaData(FilterBean filterBean, boolean commit) {
        // The staged bean is replaced even when null, but setLocalAreaUI skips null, so passing
        // null leaves the chip's look unchanged.
        this.filterBean = filterBean;
        setLocalAreaUI(commit);
    }

    /**
     * 设置类型
     */
    public void setCategoryText(String categoryText) {
        mTvCategory.setText(categoryText);
    }

    /**
     * 设置状态
     */
    public void setStatusText(String statusText) {
        mTvStatus.setText(statusText);
    }

    /**
     * 设置排序
     */
    public void setSortText(String sortText) {
        mTvSort.setText(sortText);
    }

    /**
     * 设置地区
     */
    public void setAreaText(String areaText) {
        mTvArea.setText(areaText);
    }

    /**
     * The order matches the tab indices 0 to 3 used in onClick and showFilterLayout.
     */
    public enum FilterType {//筛选项类型
        FILTER_CATEGORY, FILTER_STATUS, FILTER_SORT, FILTER_AREA
    }

    /**
     * position is 0 for category, 1 for status, 2 for sort and 3 for area.
     */
    public interface OnFilterClickListener {
        void onFilterClick(int position);
    }
}
