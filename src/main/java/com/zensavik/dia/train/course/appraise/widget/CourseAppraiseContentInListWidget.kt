/*
 * Shows one course review as a vertical block: the constructor inflates the review layout into
 * this view and keeps its binding, and bindData then fills the avatar, name, time and text views
 * from strings the caller passes in.
 */
package com.zensavik.dia.train.course.appraise.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import animres.DrawableIds
import app.course.binding.CourseAppraiseContentInListBinding
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil

class CourseAppraiseContentInListWidget : LinearLayout {

    private var binding: CourseAppraiseContentInListBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        this.orientation = VERTICAL
        binding = CourseAppraiseContentInListBinding.inflate(LayoutInflater.from(context), this)
    }

    fun bindData(avatarUrl: String?, userName: String?, time: String?, content: String?) {
        // A null avatar URL reaches the loader as an empty string, and the small circular
        // placeholder drawable is passed along with it.
        ImageLoaderUtil.loadCircleImage(binding.appraiseUserAvatar, avatarUrl ?: "", DrawableIds.icon_placeholder_small_circle)
        binding.tvAppraiseUserName.text = userName
        binding.tvAppraiseTime.text = time
        binding.tvAppraiseContent.text = content
    }

}
