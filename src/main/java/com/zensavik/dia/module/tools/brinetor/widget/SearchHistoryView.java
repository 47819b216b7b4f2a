package com.zensavik.dia.module.tools.brinetor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensavik.dia.storage.UserSearchHistory;

import java.util.List;

/**
 * The search history: a header with a clear button, then one row per key with a delete button.
 * It shows the list it is given and is told to redraw after the list changed.
 */
public class SearchHistoryView extends LinearLayout {

    public interface OnSearchHistoryListener {
        void onHistoryClick(View view, int index);

        void onClearClick(View view);

        void onDeleteClick(View view, int index);
    }

    private final LinearLayout itemsLayout;
    private final View headerLayout;
    private List<UserSearchHistory> historyList;
    private OnSearchHistoryListener onSearchHistoryListener;

    public SearchHistoryView(Context context) {
        this(context, null);
    }

    public SearchHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText("搜索历史");
        header.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView clearView = new TextView(context);
        clearView.setText("清空");
        clearView.setOnClickListener(v -> {
            if (onSearchHistoryListener != null) {
                onSearchHistoryListener.onClearClick(v);
            }
        });
        header.addView(clearView);
        headerLayout = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(VERTICAL);
        addView(itemsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        refresh();
    }

    public void setOnSearchHistoryListener(OnSearchHistoryListener onSearchHistoryListener) {
        this.onSearchHistoryListener = onSearchHistoryListener;
    }

    public void setHistoryList(List<UserSearchHistory> historyList) {
        this.historyList = historyList;
        refresh();
    }

    public void refresh() {
        itemsLayout.removeAllViews();
        int size = historyList == null ? 0 : historyList.size();
        headerLayout.setVisibility(size == 0 ? GONE : VISIBLE);
        for (int i = 0; i < size; i++) {
            itemsLayout.addView(createItem(historyList.get(i).getSearchKey()));
        }
    }

    public void removeItem(int index) {
        if (index >= 0 && index < itemsLayout.getChildCount()) {
            itemsLayout.removeViewAt(index);
        }
        headerLayout.setVisibility(itemsLayout.getChildCount() == 0 ? GONE : VISIBLE);
    }

    private View createItem(String searchKey) {
        LinearLayout item = new LinearLayout(getContext());
        item.setGravity(Gravity.CENTER_VERTICAL);
        TextView keyView = new TextView(getContext());
        keyView.setText(searchKey);
        item.addView(keyView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        ImageButton deleteButton = new ImageButton(getContext());
        deleteButton.setBackground(null);
        deleteButton.setImageResource(android.R.drawable.ic_menu_delete);
        item.addView(deleteButton);
        item.setOnClickListener(v -> {
            if (onSearchHistoryListener != null) {
                onSearchHistoryListener.onHistoryClick(v, itemsLayout.indexOfChild(item));
            }
        });
        deleteButton.setOnClickListener(v -> {
            if (onSearchHistoryListener != null) {
                onSearchHistoryListener.onDeleteClick(v, itemsLayout.indexOfChild(item));
            }
        });
        return item;
    }
}
