/*
 * Abstract vertical LinearLayout that inflates its section layout in every constructor and passes
 * the inner item container to onContainerReady for subclasses to fill. The title and the "all"
 * button come from a nested siteItemTitle view in that layout. setEmptyState swaps the container
 * for an empty-state text.
 */
package com.zensavik.dia.site.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.site.databinding.BaseSiteItemContainerBinding

abstract class BaseSiteItemContainerWidget: LinearLayout {

    /**
     * Public so subclasses and callers can reach other views in the layout; it is set in every
     * constructor, so it is initialized once construction ends.
     */
    lateinit var binding: BaseSiteItemContainerBinding

    constructor(context: Context) : super(context) {
        inflateBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        inflateBinding(context)
    }

    private fun inflateBinding(context: Context) {
        orientation = VERTICAL
        binding = BaseSiteItemContainerBinding.inflate(LayoutInflater.from(context),this)

        // Called during superclass construction, before subclass property initializers run, so
        // overrides must not rely on subclass fields.
        onContainerReady(binding.llSiteItemContainer)
    }

    open fun onContainerReady(container: LinearLayout) {

    }

    open fun setTitle(title: String) {
        binding.siteItemTitle.setTitleWithIcon(title)
    }

    open fun setEmptyState(isEmpty: Boolean) {
        // Exactly one of the container and the empty-state text stays visible.
        binding.llSiteItemContainer.visibility = if (isEmpty) GONE else VISIBLE
        binding.tvSiteInfoEmpty.visibility = if (isEmpty) VISIBLE else GONE
    }

    open fun getAllBtn(): TextView {
        return binding.siteItemTitle.allBtn
    }

}
