package com.zensavik.view.flowLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A FlowLayout of the adapter's tags. A tap on a tag (one that does not handle the tap itself)
 * selects or unselects it, keeping at most maxSelectCount selected (-1: no limit), and reports the
 * selected positions.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter mTagAdapter;
    private int mSelectedMax = -1;
    private Set<Integer> mSelectedView = new LinkedHashSet<>();
    private OnSelectListener mOnSelectListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setMaxSelectCount(int count) {
        mSelectedMax = count;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        mSelectedView.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            FrameLayout container = new FrameLayout(getContext());
            container.addView(tagView);
            container.setSelected(mSelectedView.contains(i));
            final int position = i;
            container.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelect(v, position);
                }
            });
            addView(container);
        }
    }

    private void doSelect(View container, int position) {
        if (mSelectedView.contains(position)) {
            mSelectedView.remove(position);
            container.setSelected(false);
        } else {
            if (mSelectedMax == 1 && mSelectedView.size() == 1) {
                Integer old = mSelectedView.iterator().next();
                View oldView = getChildAt(old);
                if (oldView != null) {
                    oldView.setSelected(false);
                }
                mSelectedView.clear();
            } else if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
                return;
            }
            mSelectedView.add(position);
            container.setSelected(true);
        }
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
        }
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }
}
