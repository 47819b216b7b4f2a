/*
 * A rounded search box built in code: an EditText with a leading search icon and a clear button
 * layered at its end inside a FrameLayout. A text watcher shows the clear button only while there
 * is text. When the text becomes empty, it also calls the listener's onClear. The keyboard's
 * search action sends the trimmed text to onSearch. setInputContent fills the box from outside and
 * moves the cursor to the end.
 */
package com.zensavik.dia.article.search.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import res.DrawableIds;
import app.resource4.ResourceIds;

import com.zensavik.dia.common.utils.ScreenUtils;
import com.lornerel.platform.yysitemlayout.BaseTextWatcher;

public class SearchWidget extends FrameLayout {
    private EditText editText;
    private Drawable icon;
    private ImageButton imageButton;
    private String hint = "搜索临研圈";
    private int hintTextSize = 14;
    private int hintColor = 0xff999999;
    /**
     * These field initialisers run after super() but before the rest of the constructor, so
     * spacing, height and the rest are ready when initSearchInput builds the children.
     */
    private int spacing = ScreenUtils.dp2px(15f);
    /**
     * Height of both the text field and the clear button, twice spacing.
     */
    private int height = spacing * 2;
    private int gap = spacing * 2 / 3;

    private OnSearchListener listener;

    public interface OnSearchListener {
        void onSearch(String keyword);

        void onClear();
    }

    public SearchWidget(Context context) {
        this(context, null);
    }

    public SearchWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        icon = ContextCompat.getDrawable(context, ResourceIds.icon_search_gray);
        setBackground(ContextCompat.getDrawable(getContext(), DrawableIds.shape_corners_18dp_solid_fff7f7f7_stroke_ffe3e3e3));

        initSearchInput();
    }

    /**
     * Adds the field to this layout as a side effect as well as returning it, and it must run
     * before initClearButton. FrameLayout draws later children on top, so the button must be added
     * afterwards to sit above the field.
     */
    private EditText createEditText() {
        EditText editText = new EditText(getContext());
        editText.setHint(hint);
        editText.setTextSize(hintTextSize);
        editText.setHintTextColor(hintColor);
        editText.setSingleLine(true);
        editText.setMaxLines(1);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setImeActionLabel("search", EditorInfo.IME_ACTION_SEARCH);
        editText.requestFocus();
        editText.setTextColor(0xff222222);
        editText.setCompoundDrawablePadding(spacing / 2);
        editText.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
        editText.setGravity(Gravity.CENTER_VERTICAL);
        editText.setBackground(null);
        // The end padding of spacing * 3 equals the clear button's width, so typed text stops
        // before it runs under the button.
        editText.setPadding(spacing, 0, spacing * 3, 0);
        LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        param.gravity = Gravity.CENTER_VERTICAL;
        addView(editText, param);
        return editText;
    }

    private ImageButton initClearButton() {
        ImageButton ib = new ImageButton(getContext());
        ib.setBackground(null);
        ib.setImageResource(ResourceIds.article_search_clear);
        LayoutParams param = new LayoutParams(spacing * 3, height);
        param.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        ib.setLayoutParams(param);
        addView(ib);
        ib.setVisibility(GONE);
        ib.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text triggers the watcher, which calls onClear and hides this
                // button, so the click needs no other work.
                editText.setText("");
            }
        });

        return ib;
    }

    private void initSearchInput() {
        editText = createEditText();
        imageButton = initClearButton();
        //搜索监听
        editText.addTextChangedListener(new BaseTextWatcher() {
            @Override
            protected void afterTextChanged(String s) {
                if (imageButton != null) {
                    if (TextUtils.isEmpty(s)) {
                        if (listener != null) {
                            listener.onClear();
                        }
                        imageButton.setVisibility(GONE);
                    } else {
                        imageButton.setVisibility(VISIBLE);
                    }
                }
            }
        });
        //键盘搜索监听
        editText.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Surrounding spaces are trimmed, so an input of only spaces reaches onSearch as an empty
        // string; no empty check is made here.
        String keyword = editText.getText().toString().trim();
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (listener != null) {
                listener.onSearch(keyword);
            }
        }
        // Returning false leaves the action unconsumed, so the default editor handling still runs
        // after onSearch.
        return false;
    }


    public EditText getEtContent(){return editText;}

    /**
     * Setting the text fires the watcher, so a non-empty value shows the clear button and an empty
     * or null value calls onClear. The cursor is then placed after the last character.
     */
    public void setInputContent(String s){
        if(editText!=null){
            editText.setText(s);
            if(!TextUtils.isEmpty(s)){
                editText.setSelection(s.length());
            }

        }
    }

    public void setOnSearchListener(OnSearchListener listener) {
        this.listener = listener;
    }
}
