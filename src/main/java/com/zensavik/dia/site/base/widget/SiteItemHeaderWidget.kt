/*
 * Inflates the site detail header layout directly into this FrameLayout and exposes its all-info
 * view as allBtn, so callers can attach their own listeners to it.
 */
package com.zensavik.dia.site.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.site.databinding.SiteDetailItemHeaderBinding

class SiteItemHeaderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = SiteDetailItemHeaderBinding.inflate(LayoutInflater.from(context), this)

    val allBtn: View
        get() = binding.tvSiteAllInfo
}
