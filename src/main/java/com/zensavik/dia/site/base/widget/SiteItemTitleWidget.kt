/*
 * Horizontal, vertically centred title row built from an inflated layout. setTitleWithIcon fills
 * in the title text and its leading drawable, and allBtn exposes the row's all-info TextView for
 * callers to configure.
 */
package com.zensavik.dia.site.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.resources9.CommonResources
import app.site.databinding.SiteItemTitleBinding

class SiteItemTitleWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: SiteItemTitleBinding

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        binding = SiteItemTitleBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * The icon defaults to the 6dp dot drawable and goes on the start side, so it follows RTL
     * layouts. Passing 0 shows no icon.
     */
    fun setTitleWithIcon(title: String, iconRes: Int = CommonResources.dot_size_6dp_solid_ffed5824) {
        binding.tvSiteItemTitle.text = title
        binding.tvSiteItemTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
    }

    val allBtn: TextView
        get() = binding.tvSiteAllInfo

}
