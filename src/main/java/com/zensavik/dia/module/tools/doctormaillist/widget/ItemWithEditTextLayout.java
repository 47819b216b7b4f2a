/*
 * Lays out a form row as a fixed-width label on the left and a borderless EditText filling the
 * rest, both in one FrameLayout and kept apart by giving the EditText a left margin equal to the
 * label width. The constructor reads four styled attributes before building any child; they supply
 * the label, the left padding, the hint and an editable flag. When the flag is false, the field is
 * disabled and an empty full-size view is added last so that it sits on top. Taps then go to the
 * listener set through setOnItemClickListener. getText and setText read and write the field
 * directly.
 */
package com.zensavik.dia.module.tools.doctormaillist.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zensavik.dia.R;

import styleable.StyleableIds;

public class ItemWithEditTextLayout extends FrameLayout {

    private Context context;
    private int screenWidth;
    private int itemHeight;
    private int labelWidth;
    private float labelPadding;
    private boolean editable;
    private OnItemClickListener itemClickListener;
    private EditText editText;

    public ItemWithEditTextLayout(Context context) {
        this(context, null);
    }

    public ItemWithEditTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public ItemWithEditTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The label column is 144/750 and the row height 100/750 of the screen width, for example
        // 207 px and 144 px on a 1080 px screen.
        labelWidth = screenWidth * 144 / 750;
        itemHeight = screenWidth * 100 / 750;

        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, StyleableIds.ItemWithEditTextLayout, defStyleAttr, 0);
        // Attributes are read by position in the styleable array: index 2 is the label text, 1 the
        // left padding (0 when absent), 3 the hint and 0 the editable flag, which defaults to
        // true.
        String label = mTypedArray.getString(2);
        labelPadding = mTypedArray.getDimension(1, 0.0F);
        String hint = mTypedArray.getString(3);

        editable = mTypedArray.getBoolean(0, true);

        // Every value is copied out before recycle, because the TypedArray must not be used
        // afterwards.
        mTypedArray.recycle();

        // This left padding shifts both the label and the field right by labelPadding; the right
        // side keeps 32/750 of the screen width.
        setPadding((int) labelPadding, 0, screenWidth * 32 / 750, 0);

        addLabel(label);

        addEditText(hint);

        if(!editable){
            //not editable: a covering view takes the clicks
            View holdClickView = new FrameLayout(context);
            LayoutParams lps = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            holdClickView.setLayoutParams(lps);
            // Added after the label and the field, so it is the topmost child in the FrameLayout
            // and receives the touches that would otherwise reach the disabled field.
            addView(holdClickView);
            holdClickView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener may still be unset when a tap happens, so it is checked on each
                    // click; the covering view is passed, not this layout.
                    if(itemClickListener != null){
                        itemClickListener.onItemClick(view);
                    }
                }
            });
        }

    }

    private void addLabel(String label){
        TextView liLabel = new TextView(this.context);
        liLabel.setText(label);
        liLabel.setTextSize(14);
        liLabel.setGravity(Gravity.CENTER_VERTICAL);
        liLabel.setTextColor(ContextCompat.getColor(context, R.color.color_ff838ba0));
        // The label fills a fixed labelWidth by itemHeight box, with its text centered vertically
        // inside it.
        LayoutParams lps  = new LayoutParams(labelWidth, itemHeight);
        liLabel.setLayoutParams(lps);
        addView(liLabel);
    }

    private void addEditText(String hint){
        editText = new EditText(this.context);
        // Uses the flag already read in the constructor, so editable must be assigned before
        // addEditText runs.
        editText.setEnabled(editable);
        editText.setHint(hint);
        editText.setBackground(null);
        editText.setHintTextColor(ContextCompat.getColor(context, R.color.color_ffb7bccb));
        editText.setTextSize(14);
        // The minimum height matches the label box, so a single line aligns with the label while
        // longer text can make the row taller.
        editText.setMinHeight(itemHeight);
        editText.setTextColor(ContextCompat.getColor(context, R.color.yys_app_theme_text_color));
        LayoutParams etLPs = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Without this margin the field would start at the left edge of the FrameLayout and
        // overlap the label.
        etLPs.leftMargin = labelWidth;
        editText.setLayoutParams(etLPs);
        addView(editText);

        if(editable){
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    public String getText(){

        // Returns trimmed content, so input made only of whitespace comes back as an empty string;
        // editText exists from construction onward, so this works right after the layout is built.
        return editText.getText().toString().trim();
    }

    public void setText(String text){
        editText.setText(text);
    }

    /**
     * Only has an effect when the row is not editable, since the click cover exists only in that
     * case.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        itemClickListener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(View view);
    }

    public void setOnTextChangedListener(OnTextChangedListener listener){

    }

    public interface OnTextChangedListener{
    }

}
