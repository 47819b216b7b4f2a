/*
 * A card-style vertical LinearLayout that inflates SiteContactItemBinding into itself and fills it
 * from one ISiteContact in bindContact. Rows for phone, email, address and responsibility are
 * shown or hidden from the contact's data and from SiteContactActions checks on routingType.
 * Responsibility text wider than maxTextWidth collapses to one line with an expand toggle. The
 * expanded flag is kept on the contact, not on the view, so a rebound view restores it. The copy
 * button and the card itself call SiteContactActions behind a 600 ms click lock.
 */
package com.zensavik.dia.site.base.widget.contacts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.resources9.CommonResources
import app.resources9.DrawableIds
import app.site.databinding.SiteContactItemBinding
import com.zensavik.dia.common.bean.site.contact.ISiteContact
import site.SiteContactActions
import ui.recycler.DisplayUtils

class SiteContactsWidget : LinearLayout {

    /**
     * Computed once when the view is built. Example: if dpToPx(111f) gives 333 px, a 1080 px wide
     * screen leaves 747 px.
     */
    private val maxTextWidth = resources.displayMetrics.widthPixels - DisplayUtils.dpToPx(111f)
    /**
     * Assigned in the three-argument constructor, which the other two constructors delegate to.
     */
    private var binding: SiteContactItemBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = VERTICAL
        background = ContextCompat.getDrawable(context, CommonResources.shape_corners_7dp_solid_26d8d8d8_stroke_fff0f0f0)
        // Passing this as the parent attaches the inflated layout as this view's children.
        binding = SiteContactItemBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Switches between unlimited lines with an up arrow and a single line with a down arrow, and
     * sets the matching label.
     */
    private fun updateExpandState(showAll: Boolean) {
        if (showAll) {
            binding.tvContactProject.maxLines = Int.MAX_VALUE
            binding.tvExpand.text = "收起"
            binding.tvExpand.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                DrawableIds.arrow_up_ffed5824,
                0
            )
        } else {
            binding.tvContactProject.maxLines = 1
            binding.tvExpand.text = "展开"
            binding.tvExpand.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                DrawableIds.arrow_down_ffed5824,
                0
            )
        }
    }

    /**
     * Each row's visibility is set explicitly on every path, so a reused view keeps nothing from
     * the contact it showed before.
     */
    fun bindContact(
        contact: ISiteContact,
        hospitalId: String,
        routingType: String,
        expandClickListener: OnClickListener? = null
    ) {

        // For record-drug routing the name gets an empty tag instead of the contact's position.
        if (SiteContactActions.isRecordDrugContact(routingType)) {
            binding.contactNameAndTagWidget.setNameAndTag(
                contact.getName(), ""
            )
        } else {
            binding.contactNameAndTagWidget.setNameAndTag(
                contact.getName(), contact.getPosition()
            )
        }

        if (contact.phone.isNullOrEmpty()) {
            binding.tvContactPhone.isVisible = false
        } else {
            binding.tvContactPhone.text = contact.phone
            binding.tvContactPhone.isVisible = true
        }

        if (SiteContactActions.isRecordDrugContact(routingType)) {
            binding.tvContactEmail.isVisible = false

            binding.tvContactAddress.isVisible = false

            binding.tvContactProject.isVisible = false
            binding.tvExpand.isVisible = false

            // INVISIBLE rather than GONE, so the divider still takes up its space.
            binding.viewLine.visibility = INVISIBLE
        } else {
            if (contact.email.isNullOrEmpty()) {
                binding.tvContactEmail.isVisible = false
            } else {
                binding.tvContactEmail.text = contact.email
                binding.tvContactEmail.isVisible = true
            }

            if (SiteContactActions.shouldShowAddress(routingType)) {
                if (contact.address.isNullOrEmpty()) {
                    binding.tvContactAddress.isVisible = false
                } else {
                    binding.tvContactAddress.text = contact.address
                    binding.tvContactAddress.isVisible = true
                }
            } else {
                binding.tvContactAddress.isVisible = false
            }

            val responsibility = contact.responsibility
            if (responsibility.isNullOrEmpty()) {
                binding.tvContactProject.isVisible = false
                binding.tvExpand.isVisible = false
                binding.viewLine.visibility = INVISIBLE
            } else {
                binding.tvContactProject.text = responsibility
                binding.tvContactProject.isVisible = true
                binding.viewLine.visibility = VISIBLE
                // The caller's listener, which may be null, is set first. When it is null and the
                // text is long, the internal toggle below replaces it.
                binding.tvExpand.setOnClickListener(expandClickListener)
                // Measures the whole text as one line. Example: a width of 600 px against 747 px
                // fits, so the toggle stays hidden.
                if (binding.tvContactProject.paint.measureText(responsibility) < maxTextWidth) {
                    binding.tvExpand.isVisible = false
                } else {
                    binding.tvExpand.isVisible = true
                    if (expandClickListener == null) {
                        binding.tvExpand.setOnClickListener {
                            // Flips the flag stored on the contact and then applies it, so the
                            // state follows the data item.
                            contact.setResponsibilityShowState(!contact.showAllResponsibility())
                            updateExpandState(contact.showAllResponsibility())
                        }
                    }
                    // Applies the saved state on every bind, so a long entry that was expanded
                    // stays expanded.
                    updateExpandState(contact.showAllResponsibility())
                }
            }
        }

        // Clicks are blocked for 600 ms after each tap to avoid repeated actions
        binding.tvContactCopy.let { view ->
            view.setOnClickListener {
                view.isClickable = false
                SiteContactActions.copyContact(context, contact, routingType)
                view.postDelayed({ view.isClickable = true }, 600)
            }
        }

        // The whole card uses the same 600 ms lock before adding the contact to the address book.
        setOnClickListener {
            isClickable = false
            SiteContactActions.addContactToAddressBook(context, contact, hospitalId, routingType)
            postDelayed({ isClickable = true }, 600)
        }
    }

    /**
     * Returns the expand toggle, tvExpand, not the responsibility text view.
     */
    fun getContactProjectText(): View = binding.tvExpand
}
