/*
 * Converts dp to pixels using the system display density.
 */
package ui.recycler

import android.content.res.Resources

object DisplayUtils {

    @JvmStatic
    fun dpToPx(dp: Float): Int {
        val scale: Float = Resources.getSystem().displayMetrics.density
        // Adding 0.5 rounds before truncation: 6.5 dp at density 3 is 19.5, giving 20.
        return (dp * scale + 0.5f).toInt()
    }

        @JvmStatic
        fun dpToPxFloat(dp: Float): Float {
            val scale: Float = Resources.getSystem().displayMetrics.density
            return (dp * scale)
        }

}
