/*
 * A title bar that inflates a layout holding left, centre and right text views and appends it to
 * itself as its one child. The constructors that take attributes first look up the three views,
 * then fill the centre and right text and the right text colour from the HeadViewStyle attributes.
 * Tapping the left text runs the optional left listener and then finishes the hosting Activity, if
 * the context is one. Public setters change the text, colour and click handling after creation.
 */
package com.zensavik.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensavik.dia.R;

public class TextHeadView extends LinearLayout {
	private TextView mTvTitleRight, mTvTitleLeft, mTvTitle;
	private String title, titleRight;
	/**
	 * Holds a colour resource id until initAttrs, which uses it as the fallback and then
	 * overwrites it with a resolved colour value.
	 */
	private int titleRightColor = R.color.text_second_color;
	private Context context;
	public View.OnClickListener listener;

	public TextHeadView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		// onCreate must run before initAttrs, because initAttrs writes into the text views that
		// onCreate looks up.
		onCreate();
		initAttrs(attrs);
	}

	public TextHeadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		onCreate();
		initAttrs(attrs);
	}

	public TextHeadView(Context context) {
		super(context);
		this.context = context;
		// No attributes are read here, so the text and colours stay as the inflated layout sets
		// them.
		onCreate();
	}

	private void initAttrs(AttributeSet attrs) {
		// Indexes 0, 1 and 6 are positions within the HeadViewStyle attribute array.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeadViewStyle);
		title = typedArray.getString(0);
		titleRight = typedArray.getString(1);
		mTvTitle.setText(title);
		mTvTitleRight.setText(titleRight);

		titleRightColor = typedArray.getColor(6,
				context.getResources().getColor(titleRightColor));

		mTvTitleRight.setTextColor(titleRightColor);
		typedArray.recycle();
	}

	public void onCreate() {
		View mParentView = LayoutInflater.from(context).inflate(R.layout.text_head_view, null);
		mTvTitleLeft = (TextView) mParentView.findViewById(R.id.tv_title_left);
		mTvTitle = (TextView) mParentView.findViewById(R.id.tv_head_title);
		mTvTitleRight = (TextView) mParentView.findViewById(R.id.tv_title_right);
		mTvTitleLeft.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener runs before finish, so it adds to the back behaviour rather than
				// replacing it.
				if (null != listener) {
					listener.onClick(v);
				}
				// the left text acts as a back button
				if (context instanceof Activity) {
					Activity activity = (Activity) context;
					activity.finish();
				}
			}
		});
		addView(mParentView);
	}

	public void setTitle(CharSequence title) {
		mTvTitle.setText(title);
	}

	public void setTitle(int resid) {
		mTvTitle.setText(resid);
	}

	public void setRightTextListener(OnClickListener onClickListener) {
		mTvTitleRight.setOnClickListener(onClickListener);
	}

	public void setLeftTextListener(OnClickListener onClickListener) {
		// Stored rather than set on the view, so the built-in handler stays in place and calls it.
		listener = onClickListener;
	}

	public void setRightText(String rightText) {
		// Null or empty text is ignored and the earlier text is kept.
		if(!TextUtils.isEmpty(rightText)){
			mTvTitleRight.setText(rightText);
		}
	}

	public void setRightText(int resid) {
		mTvTitleRight.setText(resid);
	}

	public void setRightTextColor(int color) {
		mTvTitleRight.setTextColor(color);
	}

}
