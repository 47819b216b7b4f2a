/*
 * Abstract vertical LinearLayout that inflates its titled section layout into itself from every
 * constructor. It then hands the inner item container to subclasses through onContainerReady so
 * they can fill it. Callers set the title as plain text or with a start icon, swap the container
 * for an empty-state text, and reach the "all" button through getAllBtn.
 */
package com.zensavik.dia.site.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.site.databinding.BaseSiteItemContainerInDetailBinding

abstract class BaseSiteItemContainerInDetailWidget: LinearLayout {

    /**
     * Assigned in every constructor through inflateBinding, so it is set before any other member
     * can read it.
     */
    private lateinit var binding: BaseSiteItemContainerInDetailBinding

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
        binding = BaseSiteItemContainerInDetailBinding.inflate(LayoutInflater.from(context),this)

        // Runs inside the superclass constructor, before subclass property initializers, so an
        // override must not depend on subclass fields already holding their values.
        onContainerReady(binding.llSiteItemContainer)
    }

    open fun onContainerReady(container: LinearLayout) {

    }

    open fun setTitle(title: String) {
        binding.tvSiteItemTitle.text = title
    }

    open fun setTitleWithIcon(title: String, res:Int) {
        binding.tvSiteItemTitle.text = title
        // Puts the icon on the start side and passes 0 for the other three sides, which clears
        // them; passing 0 for res also removes the start icon.
        binding.tvSiteItemTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(res,0,0,0)
    }

    open fun setEmptyState(isEmpty: Boolean) {
        // Exactly one of the container and the empty text is visible at a time.
        binding.llSiteItemContainer.visibility = if (isEmpty) GONE else VISIBLE
        binding.tvSiteInfoEmpty.visibility = if (isEmpty) VISIBLE else GONE
    }

    open fun getAllBtn(): TextView {
        return binding.tvSiteAllInfo
    }

}
