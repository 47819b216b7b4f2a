package com.zensavik.dia.common.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

/**
 * A search box: the keyboard's search key hands the text to onSearch, the clear button empties it.
 */
public class SearchLayout extends LinearLayout {

    public interface OnSearchListener {
        default void onEdit() {
        }

        default void onClear() {
        }

        void onSearch(String value);
    }

    private final EditText inputView;
    private final ImageButton clearButton;
    private OnSearchListener onSearchListener;

    public SearchLayout(Context context) {
        this(context, null);
    }

    public SearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inputView = new EditText(context);
        inputView.setSingleLine(true);
        inputView.setBackground(null);
        inputView.setHint("搜索");
        inputView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(inputView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        clearButton = new ImageButton(context);
        clearButton.setBackground(null);
        clearButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        clearButton.setVisibility(GONE);
        addView(clearButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        inputView.setOnEditorActionListener((v, actionId, event) -> {
            boolean search = actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP);
            if (search && onSearchListener != null) {
                onSearchListener.onSearch(inputView.getText().toString().trim());
            }
            return search;
        });
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clearButton.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
                if (onSearchListener != null) {
                    onSearchListener.onEdit();
                }
            }
        });
        clearButton.setOnClickListener(v -> {
            inputView.setText("");
            if (onSearchListener != null) {
                onSearchListener.onClear();
            }
        });
    }

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }

    public void setInputContent(String content) {
        inputView.setText(content);
        if (content != null) {
            inputView.setSelection(content.length());
        }
    }
}
