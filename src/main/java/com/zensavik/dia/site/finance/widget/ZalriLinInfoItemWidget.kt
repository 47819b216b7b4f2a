/*
 * A horizontal row that opens a route when tapped. setInfo stores the route type and hospital id
 * that the click passes to RouterJumpUtils.openRoute; until setInfo is called, both are empty
 * strings.
 */
package com.zensavik.dia.site.finance.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.router3.RouterJumpUtils
import zalrilin.ZalriLinInfoItemBinding

class ZalriLinInfoItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ZalriLinInfoItemBinding

    private var routingType = ""
    private var hospitalId = ""

    init {

        orientation = HORIZONTAL

        // Passing this as the parent inflates the row layout directly into the widget.
        binding = ZalriLinInfoItemBinding.inflate(LayoutInflater.from(context), this)

        // Clicks are blocked for 600 ms to avoid opening the route twice
        setOnClickListener {
            this.isClickable = false
            // The fields are read when the click happens, so a later setInfo call still changes
            // where the next tap goes.
            RouterJumpUtils.openRoute(context, routingType, hospitalId, "")
            postDelayed(Runnable {
                this.isClickable = true
            }, 600L)
        }
    }

    fun setInfo(routingType: String, hospitalId: String) {
        this.routingType = routingType
        this.hospitalId = hospitalId
    }
}
