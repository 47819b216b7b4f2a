/*
 * Builds a horizontal course card entirely in code and fills it from an ITrainCourse. On the left
 * is a square cover with a tag badge and a view-count bar laid over it. On the right is a column
 * with the title, the teacher line, and a frame that each subclass fills through buildContent.
 * setupViews must run once before bindData, because it assigns every lateinit view that bindData
 * writes to, and it calls buildContent while building the right column. bindData can then run
 * repeatedly, and each call sets every base view's text or visibility again for the new data.
 */
package course.card

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import com.zensavik.dia.train.model.ITrainCourse

import app.resources2.DrawableIds
import app.resources2.ShapeDrawables
import app.ui.theme.ThemeColors
import ui.recycler.DisplayUtils

abstract class CourseCardBase(private val rootView: LinearLayout) {

    /**
     * These view references are assigned only in setupViews, so reading them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tvCourseTitle: TextView
    lateinit var tvTeacher: TextView
    lateinit var ivCourseImg: ImageView
    lateinit var llViewCount: LinearLayout
    lateinit var tvCount: TextView
    lateinit var tvCourseTag: TextView
    /**
     * Side length in pixels of the square cover, computed in setupViews and read by
     * buildImageSection.
     */
    private var coverSizePx = 0

    /**
     * Called from buildInfoSection, which runs inside setupViews, with the frame that sits below
     * the teacher line; subclasses create and add their own views here.
     */
    abstract fun buildContent(frameLayout: FrameLayout)

    /**
     * Subclasses that override this call super first, then set their own views.
     */
    open fun bindData(data: ITrainCourse) {
        // 设置标签
        when {
            // The new check comes first, so a course that is both new and hot shows the NEW badge.
            data.isNewCourse() -> {
                tvCourseTag.visibility = View.VISIBLE
                tvCourseTag.text = "NEW"
                tvCourseTag.setBackgroundResource(
                    ShapeDrawables.shape_corners_gradient_ff5ab1ff_ff2d8be0
                )
            }
            data.isHotCourse() -> {
                tvCourseTag.visibility = View.VISIBLE
                tvCourseTag.text = "热门"
                tvCourseTag.setBackgroundResource(
                    ShapeDrawables.shape_corners_gradient_ffff1331_ffff7d09
                )
            }
            else -> {
                // GONE rather than INVISIBLE, so a recycled card does not keep the badge from an
                // earlier item.
                tvCourseTag.visibility = View.GONE
            }
        }

        // 封面图
        ImageLoaderUtil.loadRoundImage(
            ivCourseImg,
            data.getCourseCoverUrl(),
            DisplayUtils.dpToPx(8f),
            DrawableIds.icon_placeholder_small
        )

        // 标题
        tvCourseTitle.text = data.getCourseTitle()

        // 导师名称
        val teacherTitle = data.getCourseTeacherTitle()
        // An empty title gives just the name; otherwise the name and title are joined with one
        // space, e.g. name "X" and title "Y" give "X Y".
        val teacherName = if (teacherTitle.isEmpty()) {
            data.getCourseTeacherName()
        } else {
            data.getCourseTeacherName() + " " + data.getCourseTeacherTitle()
        }
        tvTeacher.text = teacherName

        // 观看数
        if (data.showViewCountLabel()) {
            llViewCount.visibility = View.VISIBLE
            tvCount.text = data.getCourseStudyNumber()
        } else {
            llViewCount.visibility = View.GONE
        }
    }

    /**
     * Must be called before bindData; calling it again would add a second set of views to
     * rootView.
     */
    fun setupViews() {
        val screenWidth = rootView.context.resources.displayMetrics.widthPixels
        // Scales the cover with screen width at a 117/375 ratio, truncating the result; a 1080 px
        // wide screen gives 1080 * 117 / 375 = 336.96, so 336 px.
        coverSizePx = (screenWidth * 117f / 375f).toInt()

        // The image section is added first and the info section second, so the cover sits on the
        // left.
        rootView.orientation = LinearLayout.HORIZONTAL

        // 左侧图片区域
        buildImageSection(rootView.context)

        // 右侧信息区域
        buildInfoSection(rootView.context)
    }

    /**
     * The cover frame stacks its children in the order added: the image, then the tag, then the
     * view-count bar. Later children draw on top of earlier ones.
     */
    private fun buildImageSection(context: Context) {
        val imageWrapper = FrameLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                coverSizePx,
                coverSizePx
            )
        }
        rootView.addView(imageWrapper)

        ivCourseImg = ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(coverSizePx, coverSizePx)
            setImageResource(DrawableIds.icon_train_placeholder_small)
        }
        imageWrapper.addView(ivCourseImg)

        // 标签
        tvCourseTag = TextView(context).apply {
            // The tag has no gravity, so the frame places it at the top start corner, inset by a
            // 5dp margin.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
            setTextColor(Color.WHITE)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            val padding = DisplayUtils.dpToPx(5f)
            val paddingVer = DisplayUtils.dpToPx(2f)
            setPadding(padding, paddingVer, padding, paddingVer)
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                leftMargin = padding
                topMargin = padding
                rightMargin = padding
                bottomMargin = padding
            }
            // The tag starts hidden until bindData decides between VISIBLE and GONE.
            visibility = View.INVISIBLE
        }
        imageWrapper.addView(tvCourseTag)

        // 底部观看数
        buildBottomBar(imageWrapper)
    }

    private fun buildBottomBar(parent: FrameLayout) {
        llViewCount = LinearLayout(parent.context).apply {
            orientation = LinearLayout.HORIZONTAL
            setBackgroundResource(ShapeDrawables.shape_corner_8dp_gradient_000000_87000000)
            // Gravity.BOTTOM pins the full-width bar to the bottom edge of the cover.
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
        }
        parent.addView(llViewCount)

        tvCount = TextView(parent.context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            setTextColor(Color.WHITE)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            compoundDrawablePadding = DisplayUtils.dpToPx(1.5f)
            // The icon sits before the count text, with a 1.5dp gap.
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                DrawableIds.icon_hot, 0, 0, 0
            )
            val h = DisplayUtils.dpToPx(7f)
            val v = DisplayUtils.dpToPx(4f)
            setPadding(h, v, h, v)
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        llViewCount.addView(tvCount)
    }

    /**
     * Builds the right-hand column: the title (up to two lines), the teacher line, then the
     * subclass frame.
     */
    private fun buildInfoSection(context: Context) {
        val infoWrapper = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                // A 12dp gap separates the column from the cover.
                leftMargin = DisplayUtils.dpToPx(12f)
            }
        }
        rootView.addView(infoWrapper)

        // 标题
        tvCourseTitle = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            setTextColor(ThemeColors.textDark)
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        infoWrapper.addView(tvCourseTitle)

        // 导师
        tvTeacher = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            setTextColor(ThemeColors.textDeep)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = DisplayUtils.dpToPx(5f)
            }
        }
        infoWrapper.addView(tvTeacher)

        // 价格/进度区域（由子类填充）
        val contentWrapper = FrameLayout(context).apply {
            // The frame is MATCH_PARENT in both directions, so it fills what the title and teacher
            // line leave, and subclass views given Gravity.BOTTOM line up with the bottom of that
            // space.
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        infoWrapper.addView(contentWrapper)
        // Runs after the frame is attached, so subclass views are added to a frame that is already
        // in the hierarchy.
        buildContent(contentWrapper)
    }
}
