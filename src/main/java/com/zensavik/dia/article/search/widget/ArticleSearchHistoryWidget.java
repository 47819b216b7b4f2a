/*
 * Builds the search-history panel in code: a title row with a clear action, a vertical
 * RecyclerView that shows whatever HistoryAdapter is set, and a centred button at the bottom for
 * showing search records. Taps on clear and on the bottom button go to an optional
 * OnOperationCallBack. After that, the widget hides the bottom button itself. The public
 * historyVisible flag gates setShowHistoryVisible. Once the bottom button has been tapped, the
 * flag stays false and the button can no longer be made visible through that method.
 */
package com.zensavik.dia.article.search.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.DebouncedClickListener;

import com.zensavik.dia.common.utils.ScreenUtils;

import adapter.HistoryAdapter;

public class ArticleSearchHistoryWidget extends LinearLayout {
    private TextView tvClear;
    private TextView showHistory;
    private RecyclerView recyclerView;

    private int padding;
    /**
     * Starts true and is set to false only by the bottom button's click handler in this class;
     * while it is false, setShowHistoryVisible(true) still hides the button.
     */
    public boolean historyVisible = true;
    private OnOperationCallBack listener;
    /**
     * Callbacks for the two actions in this panel; both are optional, since each click checks for
     * a null listener first.
     */
    public interface OnOperationCallBack{
        void onShowHistory();
        void onClear();
    }
    /**
     * Shows the bottom button only when both the argument and historyVisible are true. INVISIBLE,
     * rather than GONE, keeps its space in the layout, so the list above does not shift. Disabling
     * it also stops taps while it is hidden.
     */
    public void setShowHistoryVisible(boolean visible){
        if(visible&&historyVisible){
            showHistory.setVisibility(VISIBLE);
            showHistory.setEnabled(true);
        }else {
            showHistory.setVisibility(INVISIBLE);
            showHistory.setEnabled(false);
        }
    }
    public void setAdapter(HistoryAdapter adapter){
        recyclerView.setAdapter(adapter);
    }
    public void setOnOperationCallBack(OnOperationCallBack listener){
        this.listener = listener;
    }
    public ArticleSearchHistoryWidget(Context context) {
        this(context, null);
    }

    public ArticleSearchHistoryWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArticleSearchHistoryWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        padding = ScreenUtils.dp2px(getContext(), 15f);
        // Only the left side is padded. Children that reach the right edge add their own right
        // spacing, such as tvClear's right padding and showHistory's right margin.
        setPadding(padding, 0, 0, 0);

        //标题栏容器
        ViewGroup titleContainerView = new FrameLayout(getContext());
        addView(titleContainerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        //标题：搜索历史
        TextView tvTitle = new TextView(getContext());
        tvTitle.setText("搜索历史");
        tvTitle.setTextColor(0xff222222);
        tvTitle.setTextSize(15);
        tvTitle.setPadding(0, padding, 0, 0);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleContainerView.addView(tvTitle, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        //标题：清空
        tvClear = new TextView(getContext());
        tvClear.setText("清空");
        tvClear.setTextColor(0xff999999);
        tvClear.setTextSize(12);
        tvClear.setPadding(padding, padding, padding, 0);
        // END gravity inside the FrameLayout pins the clear text to the right of the title row,
        // over the same row as the left-aligned title.
        titleContainerView.addView(tvClear, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.END));
        tvClear.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // The listener is told first; the bottom button is hidden even when no listener is
                // set. historyVisible is left unchanged here, so a later
                // setShowHistoryVisible(true) can bring the button back.
                if(listener!=null){
                    listener.onClear();
                }
                setShowHistoryVisible(false);
            }
        });

        //内容
        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false));
        addView(recyclerView,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));

        //下方：显示搜索历史
        showHistory = new TextView(getContext());
        showHistory.setText("显示搜索记录");
        showHistory.setTextColor(0xff999999);
        showHistory.setTextSize(14);
        showHistory.setPadding(padding,padding,padding,padding*2);
        LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,16);
        param.gravity = Gravity.CENTER_HORIZONTAL;
        // The right margin matches the parent's left padding, so the centred button sits in the
        // middle of the full width.
        param.rightMargin = padding;
        addView(showHistory,param);
        showHistory.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Clears historyVisible before hiding, so this button stays hidden for later
                // setShowHistoryVisible calls.
                if(listener!=null){
                    listener.onShowHistory();
                }
                historyVisible = false;
                setShowHistoryVisible(false);
            }
        });
    }
}
