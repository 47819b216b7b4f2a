/*
 * Shows one titled block of text, filled from a basic-info bean. onContainerReady builds a 14sp
 * faint TextView and appends it to the container. setViewData then picks the title and either
 * fills the text or shows the empty state. setViewData must come after onContainerReady, since
 * textView is lateinit.
 */
package com.zensavik.dia.site.epidemic.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import com.zensavik.dia.common.bean.site.ISiteBasicInfo
import com.zensavik.dia.site.base.widget.BaseSiteItemContainerWidget
import ui.recycler.DisplayUtils
import app.ui.theme.ThemeColors

class SiteEpidemicRequireContainerWidget : BaseSiteItemContainerWidget {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    private lateinit var textView: TextView

    override fun onContainerReady(linearLayout: LinearLayout) {
        super.onContainerReady(linearLayout)
        textView = TextView(getContext()).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(ThemeColors.textFaint)

            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                leftMargin = DisplayUtils.dpToPx(15f)
                rightMargin = DisplayUtils.dpToPx(15f)
                topMargin = DisplayUtils.dpToPx(9f)
                bottomMargin = DisplayUtils.dpToPx(17f)
            }
        }
        linearLayout.addView(textView)
    }

    fun setViewData(basicInfo: ISiteBasicInfo?) {
        // The fallback title is used when basicInfo is null or its title comes back null.
        setTitle(basicInfo?.getBasicInfoTitle() ?: "到院检查要求")
        if (basicInfo == null) {
            setEmptyState(true)
        } else {
            // A null or empty value counts as no data. In that case the text view is not written
            // and the empty state is shown instead.
            if (basicInfo.getBasicInfoValue().isNullOrEmpty()) {
                setEmptyState(true)
            } else {
                setEmptyState(false)
                textView.text = basicInfo.getBasicInfoValue()
            }
        }
    }
}
