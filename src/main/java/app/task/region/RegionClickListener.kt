/*
 * Disables the view, reports the bound position to the adapter's click handler, then re-enables
 * the view after the given delay.
 */
package app.task.region

import android.view.View

class RegionClickListener(
    private val v: View,
    private val delay: Long,
    private val adapter: RegionAdapter,
    private val position: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        this.v.isClickable = false
        adapter.clickListener?.invoke(position, "")
        this.v.postDelayed(ClickReenableTask(this.v), delay)
    }
}
