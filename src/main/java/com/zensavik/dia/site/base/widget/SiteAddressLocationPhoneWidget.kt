/*
 * Row that shows collapsible adaptation text plus phone and address actions. bindData stores the
 * address and GPS location on the widget and sets each action's visibility. The two click
 * listeners read those stored fields at click time to open SiteContactActions dialogs. They
 * disable the clicked view for 600 ms so repeated taps are dropped.
 */
package com.zensavik.dia.site.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zensavik.dia.common.bean.site.ISiteGpsLocation
import app.site.databinding.SiteAddressLocationPhoneBinding
import site.SiteContactActions

class SiteAddressLocationPhoneWidget: LinearLayout,CollapsibleStyle {
    private var binding: SiteAddressLocationPhoneBinding

    /**
     * Overwritten by every bindData call, which may store null.
     */
    private var address: String? = ""
    private var gpsLocation:ISiteGpsLocation? = null

    constructor(context: Context): this(context,null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0)
            :super(context,attrs,defStyleAttr){
        orientation = HORIZONTAL

        binding = SiteAddressLocationPhoneBinding.inflate(LayoutInflater.from(context),this)

        val phone = binding.tvSitePhone
        // 600 ms lock window; the listener keeps the widget so it reads the latest bound fields
        // when clicked.
        val phoneClickListener = PhoneClickListener(phone,600,context,this)
        phone.setOnClickListener(phoneClickListener)

        // This local shadows the address field for the rest of the constructor.
        val address = binding.tvSiteAddress
        val addressClickListener = AddressClickListener(address,600,context,this)
        address.setOnClickListener(addressClickListener)
    }

    fun bindData( adaptation: String?, address: String?, gpsLocation: ISiteGpsLocation?) {
        this.gpsLocation = gpsLocation
        this.address = address

        // Passed to ContentCollapsibleWidget.setViewData, which resets it to collapsed.
        binding.contentCollapsibleWidget.setViewData(adaptation)

        // tvSitePhone is shown only when address is non-empty; null or "" hides it.
        if (address.isNullOrEmpty()) {
            binding.tvSitePhone.visibility = View.GONE
        } else {
            binding.tvSitePhone.visibility = View.VISIBLE
        }

        // tvSiteAddress is shown only when a GPS location is present.
        if (gpsLocation == null) {
            binding.tvSiteAddress.visibility = View.GONE
        } else {
            binding.tvSiteAddress.visibility = View.VISIBLE
        }
    }

    // Disables the view for a short delay to ignore repeated clicks
    class PhoneClickListener: View.OnClickListener {
        private val target: View
        private val delayMillis: Long
        private val context: Context
        private val widget:SiteAddressLocationPhoneWidget

        constructor(target: View, delayMillis: Long, context:Context,widget: SiteAddressLocationPhoneWidget){
            this.target = target
            this.delayMillis = delayMillis
            this.context = context
            this.widget = widget
        }

        override fun onClick(v: View?) {
            // With clickable cleared, further taps on target do not click until the reset runnable
            // runs.
            target.isClickable = false
            // Reads widget.address now, so the value from the latest bindData is used, possibly
            // null.
            SiteContactActions.showCallPhoneDialog(context,widget.address)
            // Example: a click at time t makes target clickable again at about t + 600 ms.
            target.postDelayed(PhoneClickResetRunnable(target),delayMillis)
        }

        /**
         * Nested rather than inner, so it holds only the view it re-enables.
         */
        class PhoneClickResetRunnable: Runnable {
            private val target: View
            constructor(target: View) {
                this.target = target
            }
            override fun run() {
                target.isClickable = true
            }
        }
    }

    // Disables the view for a short delay to ignore repeated clicks
    class AddressClickListener: View.OnClickListener {
        private val target: View
        private val delayMillis: Long
        private val context:Context
        private val widget:SiteAddressLocationPhoneWidget
        constructor(target: View, delayMillis: Long,context:Context,widget: SiteAddressLocationPhoneWidget){
            this.target = target
            this.delayMillis = delayMillis
            this.context = context
            this.widget = widget
        }

        override fun onClick(v: View?) {
            // Same lock pattern as the phone listener, so taps within delayMillis are ignored.
            target.isClickable = false
            // Reads widget.gpsLocation at click time, so the latest bound location is passed,
            // possibly null.
            SiteContactActions.showMapDialog(context,widget.gpsLocation)
            target.postDelayed(AddressClickResetRunnable(target),delayMillis)
        }

        /**
         * Nested rather than inner, so it holds only the view it re-enables.
         */
        class AddressClickResetRunnable: Runnable {
            private val target: View
            constructor(target: View) {
                this.target = target
            }
            override fun run() {
                target.isClickable = true
            }

        }
    }
}
