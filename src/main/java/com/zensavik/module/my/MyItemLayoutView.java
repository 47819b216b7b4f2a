/*
 * Builds a list-row widget by inflating an icon, left text, optional right text and an underline
 * into this LinearLayout, then applying XML attributes to those child views. initView must run
 * before initAttrs, which writes to the views that initView looks up. The one-argument constructor
 * skips attributes entirely, and setRightText later fills and shows the right text from code.
 */
package com.zensavik.module.my;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensavik.dia.R;

public class MyItemLayoutView extends LinearLayout {

	private String mRightText;
	private Context mContext;
	private Drawable mIcon;
	private String mLeftText;
	private ImageView mIvIcon;
	private TextView mTvLeftText;
	private TextView mTvRightText;
	private View mViewUnderLine;
	private boolean isShowRightText;
	/**
	 * Starts as a color resource id and is replaced in initAttrs by the resolved color value,
	 * which also serves as the default when the color attribute is absent.
	 */
	private int textRightColor = R.color.summary_color;
	private boolean isShowUnderLine = true;
	
	public MyItemLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		initView();
		initAttrs(attrs);
	}

	public MyItemLayoutView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView();
		initAttrs(attrs);
	}

	public MyItemLayoutView(Context context) {
		super(context);
		mContext = context;
		initView();
	}

	private void initView() {
		// With a null parent the row root's own layout attributes are dropped, and addView then
		// gives it this LinearLayout's default params.
		View itemView = LayoutInflater.from(mContext).inflate(
				R.layout.layout_my_item_view, null);
		mTvLeftText = (TextView) itemView.findViewById(R.id.tv_item_text);
		mTvRightText = (TextView) itemView.findViewById(R.id.tv_right_text);
		mIvIcon = (ImageView) itemView.findViewById(R.id.iv_item_icon);
		mViewUnderLine = itemView.findViewById(R.id.view_under_line);
		this.addView(itemView);
	}

	private void initAttrs(AttributeSet attrs) {

		TypedArray typedArray = mContext.obtainStyledAttributes(attrs,
				R.styleable.MyItemLayoutViewStyle);

		// Values are read by position in the MyItemLayoutViewStyle array; the current field values
		// are the defaults for the booleans, so when unset the right text stays hidden and the
		// underline shown.
		mIcon = typedArray.getDrawable(3);
		mLeftText = typedArray.getString(0);
		mRightText = typedArray
				.getString(1);
		isShowRightText = typedArray.getBoolean(
				5,
				isShowRightText);
		isShowUnderLine = typedArray
				.getBoolean(
						4,
						isShowUnderLine);

		if (mIcon != null) {
			mIvIcon.setImageDrawable(mIcon);
		}
		mTvLeftText.setText(mLeftText);
		mTvRightText.setText(mRightText);
		if (isShowRightText) {
			mTvRightText.setVisibility(View.VISIBLE);
		} else {
			mTvRightText.setVisibility(View.GONE);
		}
		if (isShowUnderLine) {
			mViewUnderLine.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the underline's space in the row.
			mViewUnderLine.setVisibility(View.INVISIBLE);
		}

		textRightColor = typedArray.getColor(6,
				mContext.getResources().getColor(textRightColor));
		
		mTvRightText.setTextColor(textRightColor);
		
		typedArray.recycle();
	}

	public void setRightText(CharSequence text) {
		mTvRightText.setText(text);
		mTvRightText.setVisibility(View.VISIBLE);
	}

}
