/*
 * Builds a search bar as a horizontal row. The constructor reads the styled attributes once and
 * then calls init(). init() adds a full-width EditText, with an optional icon at its start, and
 * then a delete ImageButton that stays hidden until the field holds text. A text watcher keeps the
 * delete button's visibility in step with the text and passes each change to an optional
 * OnAfterTextChangedListener. An editor-action listener passes the keyboard's search action to an
 * optional OnKeyBoardClickListener. Both listeners are read only when an event fires, so they can
 * be set at any time after construction.
 */
package com.lornerel.platform.yysitemlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LorneRelSearchLayout extends LinearLayout {

    private Context context;

    private Drawable deleteDrawable;

    private Drawable leftDrawable;

    private String textHint;

    private int textHintColor;

    private int textSize;

    private int textColor;

    private int deleteDrawableSize;

    private Drawable bgDrawable;

    private EditText etContent;

    private ImageButton ibDelete;

    private OnAfterTextChangedListener onAfterTextChangedListener;

    private OnKeyBoardClickListener onKeyBoardClickListener;

    public LorneRelSearchLayout(Context context) {
        this(context, null);
    }

    public LorneRelSearchLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LorneRelSearchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        setOrientation(HORIZONTAL);

        setGravity(Gravity.CENTER_VERTICAL);

        // Attributes are resolved against defStyleAttr; the typed-array defaults below apply only
        // when the layout and style give no value.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LorneRelSearchLayout, defStyleAttr, 0);

        deleteDrawable = typedArray.getDrawable(R.styleable.LorneRelSearchLayout_yys_search_delete_drawable);
        leftDrawable = typedArray.getDrawable(R.styleable.LorneRelSearchLayout_yys_search_left_drawable);
        textHint = typedArray.getString(R.styleable.LorneRelSearchLayout_yys_search_hint);

        // A missing or empty hint attribute falls back to a built-in default hint.
        if (TextUtils.isEmpty(textHint)) {
            textHint = "输入关键字搜索";
        }

        textHintColor = typedArray.getColor(R.styleable.LorneRelSearchLayout_yys_search_hint_color, Color.parseColor("#ff999999"));

        textColor = typedArray.getColor(R.styleable.LorneRelSearchLayout_yys_search_text_color, Color.parseColor("#ff222222"));

        textSize = typedArray.getDimensionPixelSize(R.styleable.LorneRelSearchLayout_yys_search_text_size, Utils.dp2px(14));

        // This value becomes the delete button's left and right padding, not the drawable's size;
        // with the 10dp default the button gets 10dp of space on each side of its icon.
        deleteDrawableSize = typedArray.getDimensionPixelOffset(R.styleable.LorneRelSearchLayout_yys_search_delete_drawable_size, Utils.dp2px(10));

        bgDrawable = typedArray.getDrawable(R.styleable.LorneRelSearchLayout_yys_search_back_ground);

        // Every attribute must be read before recycle(), because the TypedArray can no longer be
        // used afterwards.
        typedArray.recycle();

        // bgDrawable is null when the attribute is absent, and then the row has no background.
        setBackground(bgDrawable);

        // Only the start side is padded, which keeps the search icon 15dp in from the edge; the
        // delete button sits flush at the end.
        setPadding(Utils.dp2px(15), 0, 0, 0);

        // init() reads every field set above, so it has to run last.
        init();
    }

    public void clearEditTextFocus() {
        if (etContent != null) {
            etContent.clearFocus();
        }
    }

    /**
     * Leading and trailing spaces are trimmed, so "  abc " returns "abc" and text made only of
     * spaces returns "".
     */
    public String getContent() {
        if (etContent != null) {
            return etContent.getText().toString().trim();
        } else {
            return "";
        }
    }


    public void setOnAfterTextChangedListener(OnAfterTextChangedListener onAfterTextChangedListener) {
        this.onAfterTextChangedListener = onAfterTextChangedListener;
    }

    public void setOnKeyBoardClickListener(OnKeyBoardClickListener onKeyBoardClickListener) {
        this.onKeyBoardClickListener = onKeyBoardClickListener;
    }

    /**
     * Only EditorInfo.IME_ACTION_SEARCH is ever passed to this callback.
     */
    public interface OnKeyBoardClickListener {
        void onKeyClick(int actionId);
    }

    private void init() {
        etContent = new EditText(context);
        etContent.setHint(textHint);
        etContent.setHintTextColor(textHintColor);
        etContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        etContent.setTextColor(textColor);
        etContent.setGravity(Gravity.CENTER_VERTICAL);
        etContent.setBackground(null);
        etContent.setSingleLine();
        etContent.setMaxLines(1);
        etContent.setPadding(0, 0, 0, 0);
        etContent.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etContent.setImeActionLabel("search", EditorInfo.IME_ACTION_SEARCH);
        etContent.setCompoundDrawablePadding(Utils.dp2px(7.5f));
        etContent.setCompoundDrawablesRelativeWithIntrinsicBounds(leftDrawable, null, null, null);
        // Width 0 with weight 1 lets the EditText take all the width left over after the
        // wrap-content delete button.
        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        addView(etContent, params);

        ibDelete = new ImageButton(context);
        ibDelete.setBackground(null);
        // The button starts GONE because the field starts empty; the text watcher shows it later.
        ibDelete.setVisibility(GONE);
        ibDelete.setImageDrawable(deleteDrawable);
        ibDelete.setPadding(deleteDrawableSize, 0, deleteDrawableSize, 0);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        addView(ibDelete, layoutParams);
        ibDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher below, which hides this button and reports
                // the empty text to the listener.
                etContent.setText("");
            }
        });
        etContent.addTextChangedListener(new BaseTextWatcher() {
            @Override
            protected void afterTextChanged(String s) {
                // Visibility follows the text: any character shows the delete button, and an empty
                // field hides it.
                if (TextUtils.isEmpty(s)) {
                    ibDelete.setVisibility(GONE);
                } else {
                    ibDelete.setVisibility(VISIBLE);
                }

                if (onAfterTextChangedListener != null) {
                    onAfterTextChangedListener.afterTextChanged(s);
                }
            }
        });

        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Editor actions other than search are ignored.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if(onKeyBoardClickListener != null) {
                        onKeyBoardClickListener.onKeyClick(EditorInfo.IME_ACTION_SEARCH);
                    }
                }

                // Returning false leaves the action unconsumed, so the framework's default
                // handling still runs after the callback.
                return false;
            }
        });
    }

    /**
     * Text set here also goes through the watcher, so the delete button and the listener update
     * exactly as they do for typed text.
     */
    public void setText(String text) {
        if (etContent != null) {
            etContent.setText(text);
        }
    }
}
