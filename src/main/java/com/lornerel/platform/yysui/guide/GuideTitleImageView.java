/*
 * A vertical layout holding a title image above a description image, built in code. The
 * constructor pads the left and top and adds both ImageViews with wrap-content params, with a gap
 * above the description. It then loads a default pair, which setImage can replace later.
 */
package com.lornerel.platform.yysui.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.zensavik.dia.common.utils.ScreenUtils;

public class GuideTitleImageView extends LinearLayout {
    private final ImageView ivTitle;
    private final ImageView ivDesc;


    public GuideTitleImageView(Context context) {
        this(context, null);
    }

    public GuideTitleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideTitleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // The 34.5dp left and 60dp top padding offset both images from the top-left corner, while
        // the right and bottom padding stay zero.
        setPadding(ScreenUtils.dp2px(context, 34.5f), ScreenUtils.dp2px(context, 60.0f), 0, 0);

        ivTitle = new ImageView(context);
        // LinearLayoutCompat.LayoutParams extends LinearLayout.LayoutParams, so this LinearLayout
        // parent accepts them.
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ivTitle.setLayoutParams(params);
        addView(ivTitle);
        ivDesc = new ImageView(context);
        LinearLayoutCompat.LayoutParams descParams = new LinearLayoutCompat.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The 12dp top margin separates the description from the title.
        descParams.topMargin = ScreenUtils.dp2px(context, 12.0f);
        ivDesc.setLayoutParams(descParams);
        addView(ivDesc);
        // The default images are set here, after both ImageViews exist, because setImage writes to
        // both.
        setImage(R.mipmap.splash_3_title, R.mipmap.splash_3_desc);
    }

    /**
     * Takes drawable resource ids and always updates both views together.
     */
    public void setImage(int title, int desc) {
        ivTitle.setImageResource(title);
        ivDesc.setImageResource(desc);
    }
}
