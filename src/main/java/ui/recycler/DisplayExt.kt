package ui.recycler

/**
 * dp to px, rounded to the nearest pixel.
 */
val Float.dp: Int
    get() = DisplayUtils.dpToPx(this)
