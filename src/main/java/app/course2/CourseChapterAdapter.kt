/*
 * Binds a list of course chapters into a RecyclerView with two row kinds: one static catalogue
 * header and one bound chapter row per other item. getItemViewType chooses the kind from each
 * item's header flag, and onCreateViewHolder builds either a code-built header layout or an
 * inflated chapter binding. The chapter row whose id matches selectedId is highlighted. An exam
 * badge is built inside the row's state container from the chapter's routing fields and status.
 * Taps are reported through the inherited clickListener as the position plus "detail" or
 * "examination".
 */
package app.course2

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zensavik.dia.train.model.CourseStatus
import com.zensavik.dia.train.model.ICourseChapter
import ui.recycler.BaseRecyclerAdapter
import ui.recycler.BaseViewHolder
import ui.recycler.DisplayUtils
import app.ui.theme.ThemeColors
import app.course.binding.TrainCourseChapterListItemBinding
import app.resources2.DrawableIds
import app.resources2.ShapeDrawables

/**
 * Items and rows come from dataList, while the inflater, context and clickListener are inherited
 * from BaseRecyclerAdapter.
 */
class CourseChapterAdapter : BaseRecyclerAdapter<ICourseChapter, RecyclerView.ViewHolder> {

    /**
     * Starts at 0, so no row is highlighted until a chapter id is set, unless some chapter really
     * has id 0.
     */
    private var selectedId: Int = 0

    companion object {
        /**
         * Private view-type marker for header rows; onCreateViewHolder compares against it, so any
         * other type value produces a chapter row.
         */
        private const val HEADER_TYPE = 100
    }

    constructor(context: Context, dataList: List<ICourseChapter>) : super(context, dataList)

    /**
     * Header items return HEADER_TYPE, and every other item falls through to the base adapter's
     * view type.
     */
    override fun getItemViewType(position: Int): Int {
        dataList[position].let {
            if (it.isHeaderType) {
                return HEADER_TYPE
            }
        }
        return super.getItemViewType(position)
    }

    fun getSelectedCourseChapterId(): Int {
        return selectedId
    }

    /**
     * Only stores the id; rows change their highlight the next time they are bound, so the caller
     * has to trigger a refresh.
     */
    fun setSelectedCourseChapterId(selectedCourseChapterId: Int) {
        this.selectedId = selectedCourseChapterId
    }

    /**
     * Only ChapterViewHolder is bound here, so header rows keep the fixed content built in
     * onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mData = dataList[position]
        when (holder) {
            is ChapterViewHolder -> {
                if (mData.showTryAndSeeCourseChapterTag()) {
                    holder.binding.tvTrySeeChapter.visibility =
                        View.VISIBLE
                } else {
                    holder.binding.tvTrySeeChapter.visibility =
                        View.GONE
                }
                holder.binding.tvCourseTitle.text = mData.courseChapterName
                holder.binding.tvCourseDuration.text = mData.courseChapterTime
                // takeIf yields the id only when it equals this chapter's id, so the highlight
                // runs for the one matching row and the run block below handles all others.
                selectedId.takeIf { it == mData.courseChapterId }?.let {
                    holder.binding.tvCourseTitle.setTextColor(ThemeColors.accent)
                    holder.binding.tvCourseDuration.setTextColor(ThemeColors.accentFaint)
                    holder.binding.tvCourseDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        DrawableIds.icon_time_pink, 0, 0, 0
                    )
                    holder.binding.playingLayout.visibility = View.VISIBLE
                    holder.binding.root.setBackgroundResource(
                        ShapeDrawables.shape_corners_8dp_solid_stroke_80ed5824
                    )
                } ?: run {
                    // Every colour, icon and background set by the highlight branch is reset here,
                    // because a recycled holder may still carry a previous row's highlight.
                    holder.binding.tvCourseTitle.setTextColor(ThemeColors.textDark)
                    holder.binding.tvCourseDuration.setTextColor(ThemeColors.textGray)
                    holder.binding.tvCourseDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        DrawableIds.icon_time_gray, 0, 0, 0
                    )
                    holder.binding.playingLayout.visibility = View.GONE
                    holder.binding.root.setBackgroundResource(
                        ShapeDrawables.shape_corners_8dp_solid_ffffffff_stroke_ffe7e7e7
                    )
                }

                // With neither a routing type nor a routing URL, the container is emptied and
                // hidden, and no badge or badge click listener is set.
                if (mData.routingType.isNullOrEmpty() && mData.routingUrl.isNullOrEmpty()) {
                    holder.binding.stateContainer.removeAllViews()
                    holder.binding.stateContainer.visibility = View.GONE
                } else {
                    // Only the two exam statuses get a badge; each call replaces any badge already
                    // in the container.
                    when (mData.courseChapterStatus) {
                        CourseStatus.EXAMINATION_UN_START -> {
                            createStatusBadge(
                                holder.binding.stateContainer,
                                Color.WHITE,
                                "去考试",
                                ShapeDrawables.shape_corner_4dp_solid_ffed5824,
                                DrawableIds.train_course_chapter_to_exam
                            )
                        }

                        CourseStatus.EXAMINATION_END_NOT_CHECK -> {
                            // A null or empty score means marking is pending, so the pending text
                            // and icon are shown instead of a result.
                            if (mData.courseChapterScore.isNullOrEmpty()) {
                                createStatusBadge(
                                    holder.binding.stateContainer,
                                    ThemeColors.blueSky,
                                    "已考完\n待阅卷",
                                    ShapeDrawables.shape_corner_4dp_solid_1a3687b5,
                                    DrawableIds.train_course_chapter_to_exam_wait_check
                                )
                            } else {
                                // With a score of "85", the badge shows the fixed first line, then
                                // 85 on a second line, because of the embedded newline.
                                createStatusBadge(
                                    holder.binding.stateContainer,
                                    ThemeColors.greenTeal,
                                    "已考完\n" + mData.courseChapterScore,
                                    ShapeDrawables.shape_corner_4dp_solid_1a3687b5,
                                    DrawableIds.train_course_chapter_to_exam_end
                                )
                            }
                        }

                        else -> {
                            holder.binding.stateContainer.removeAllViews()
                            holder.binding.stateContainer.visibility = View.GONE
                        }
                    }

                    // The badge tap listener is attached only for the same two statuses that build
                    // a badge.
                    if (mData.courseChapterStatus == CourseStatus.EXAMINATION_UN_START || mData.courseChapterStatus == CourseStatus.EXAMINATION_END_NOT_CHECK) {
                        // Disable the view for 600 ms to ignore repeated taps
                        holder.binding.stateContainer.setOnClickListener {
                            holder.binding.stateContainer.isClickable = false
                            clickListener?.invoke(position, "examination")
                            holder.binding.stateContainer.postDelayed(
                                {
                                    holder.binding.stateContainer.isClickable = true
                                }, 600
                            )
                        }
                    }
                }
                // The whole row reports "detail" with the position captured at bind time.
                holder.itemView.setOnClickListener {
                    holder.itemView.isClickable = false
                    clickListener?.invoke(position, "detail")
                    holder.itemView.postDelayed(
                        {
                            holder.itemView.isClickable = true
                        }, 600
                    )
                }
            }
        }
    }

    /**
     * Rebuilds the container as a two-view badge: an icon in the bottom-start corner and centred
     * bold text over the given background. It makes the container visible and returns the text
     * view it created.
     */
    private fun createStatusBadge(
        container: FrameLayout,
        textColor: Int,
        text: String,
        backgroundRes: Int,
        iconRes: Int
    ): TextView {
        container.visibility = View.VISIBLE
        // Clearing first stops repeated binds of a recycled holder from stacking icons and labels.
        container.removeAllViews()
        container.setBackgroundResource(backgroundRes)
        container.addView(ImageView(container.context).apply {
            setImageResource(iconRes)
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.START or Gravity.BOTTOM
            )
        })
        val textView = TextView(container.context).apply {
            // Sized in dip rather than sp, so the system font scale does not enlarge the badge
            // text.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            setTextColor(textColor)
            setText(text)
            gravity = Gravity.CENTER
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        }
        container.addView(textView)
        return textView
    }

    /**
     * The header is built in code as a vertical LinearLayout holding one bold title, while chapter
     * rows are inflated without attaching to the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == HEADER_TYPE) {
            HeaderViewHolder(
                LinearLayout(parent.context).apply {
                    orientation = LinearLayout.VERTICAL
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    addView(TextView(this@CourseChapterAdapter.context).apply {
                        setTextSize(TypedValue.COMPLEX_UNIT_SP,17f)
                        setTextColor(ThemeColors.textDark)
                        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                        text = "课程目录"
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // 4dp above and below the title, converted to pixels for the current
                            // screen density.
                            topMargin = DisplayUtils.dpToPx(4f)
                            bottomMargin = DisplayUtils.dpToPx(4f)
                        }
                    })
                }
            )
        } else {
            ChapterViewHolder(TrainCourseChapterListItemBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Exposes the inflated binding so onBindViewHolder can reach the row's views directly.
     */
    class ChapterViewHolder(val binding: TrainCourseChapterListItemBinding) :
        BaseViewHolder(binding)

    /**
     * Plain holder with no binding; its title text never changes after creation.
     */
    class HeaderViewHolder(rootView: LinearLayout) : RecyclerView.ViewHolder(rootView)
}
