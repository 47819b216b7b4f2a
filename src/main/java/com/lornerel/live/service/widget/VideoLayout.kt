/*
 * A FrameLayout subtype with no added behavior, so it lays out its children exactly as FrameLayout
 * does.
 */
package com.lornerel.live.service.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class VideoLayout@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr)
