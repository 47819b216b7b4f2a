/*
 * Shows a read-only rating as five small star images followed by the score printed with one
 * decimal. The constructor adds the star row first and the score text after it, so the stars sit
 * on the left. setViewData then formats the text and picks an image for each star from the
 * whole-number band the score falls in.
 */
package com.zensavik.dia.train.course.detail.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import commonres.DrawableIds
import app.resources2.ShapeDrawables
import java.util.Locale
import ui.recycler.DisplayUtils

class CourseEvaluateStarSmallWidget : LinearLayout {

    private var starWidth: Int = DisplayUtils.dpToPx(8.79f)
    private var starHeight: Int = DisplayUtils.dpToPx(8.8f)
    /**
     * Holds the five star ImageViews; setViewData reads its children by index and casts each one
     * to ImageView, so it must contain only these stars.
     */
    private lateinit var llStar: LinearLayout
    private val scoreText: TextView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle){

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // Runs before scoreText is added, so the star row is the first child and lies left of the
        // number.
        initStars()

        scoreText = TextView(context)
        scoreText.setTextColor(Color.parseColor("#FFFF9F1D"))
        scoreText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        scoreText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        val params1 = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params1.leftMargin = DisplayUtils.dpToPx(4f)
        scoreText.layoutParams = params1
        addView(scoreText)
    }



    private fun initStars(){
        llStar = LinearLayout(context)
        llStar.orientation = HORIZONTAL
        val params2 = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        llStar.layoutParams = params2
        // Dividers are drawn only between stars, so the divider drawable spaces them instead of
        // margins on each star.
        llStar.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        llStar.dividerDrawable = ContextCompat.getDrawable(llStar.context, ShapeDrawables.divider_5dp_color_00000000_width)
        addView(llStar)
        for (i in 0 until STAR_COUNT){
            val star = ImageView(context)
            star.setImageResource(DrawableIds.icon_xing_gray)
            val params3 = LayoutParams(starWidth, starHeight)
            star.layoutParams = params3
            llStar.addView(star)
        }
    }

    fun setViewData(score: Double){
        // Always prints exactly one decimal, so 4 becomes "4.0". The fixed Locale.CHINA keeps the
        // output independent of the device locale.
        val finalScore = String.format(Locale.CHINA, "%.1f", score)
        scoreText.text = finalScore
        // The loops use the real child count, which initStars sets to STAR_COUNT.
        val count = llStar.childCount

        when {
            // A score of zero or below leaves every star as icon_xing_gray.
            score <= 0 -> {
                for (i in 0 until count) {
                    (llStar.getChildAt(i) as ImageView).setImageResource(DrawableIds.icon_xing_gray)
                }
            }

            // A fractional score under 1 shows only the first star as icon_xing_ban.
            score > 0 && score < 1 -> {
                for (i in 0 until count) {
                    if (i == 0) {
                        (llStar.getChildAt(i) as ImageView).setImageResource(DrawableIds.icon_xing_ban)
                    } else {
                        (llStar.getChildAt(i) as ImageView).setImageResource(DrawableIds.icon_xing_gray)
                    }
                }
            }

            // From here, each band [n, n+1) shows n stars as icon_xing_little, the star at index n
            // as icon_xing_ban and the rest as gray. For 1.0 that is one little star, one ban star
            // and three gray ones.
            score >= 1 && score < 2 -> {
                for (i in 0 until count){
                    when (i) {
                        0 -> {
                            (llStar.getChildAt(i) as ImageView).setImageResource(DrawableIds.icon_xing_little)
                        }

                        1 -> {
                            (llStar.getChildAt(i) as ImageView).setImageResource(DrawableIds.icon_xing_ban)
                        }

                        else -> {
                            (llStar.getChildAt(i) as ImageView).setImageResource(DrawableIds.icon_xing_gray)
                        }
                    }
                }
            }

            score >= 2 && score < 3 -> {
                for (i in 0 until count){
                    when {
                        i < 2 -> {
                            (llStar.getChildAt(i) as ImageView).setImageResource(DrawableIds.icon_xing_little)
                        }
                        i < 3 -> {
                            (llStar.getChildAt(i) as ImageView).setImageResource(DrawableIds.icon_xing_ban)
                        }
                        else -> {
                            (llStar.getChildAt(i) as ImageView).setImageResource(DrawableIds.icon_xing_gray)
                        }
                    }
                }
            }

            // For 3.2, indexes 0 to 2 get icon_xing_little, index 3 gets icon_xing_ban and index 4
            // stays icon_xing_gray.
            score >= 3 && score < 4 -> {
                for (i in 0 until count){
                    when {
                        i < 3 -> {
                            (llStar.getChildAt(i) as ImageView).setImageResource(DrawableIds.icon_xing_little)
                        }
                        i < 4 -> {
                            (llStar.getChildAt(i) as ImageView).setImageResource(DrawableIds.icon_xing_ban)
                        }
                        else -> {
                            (llStar.getChildAt(i) as ImageView).setImageResource(DrawableIds.icon_xing_gray)
                        }
                    }
                }
            }

            score >= 4 && score < 5 -> {
                for (i in 0 until count){
                    when {
                        i < 4 -> {
                            (llStar.getChildAt(i) as ImageView).setImageResource(DrawableIds.icon_xing_little)
                        }
                        // With five stars, every remaining index passes i < 5, so 4.5 gives four
                        // icon_xing_little stars and icon_xing_ban at index 4.
                        i < 5 -> {
                            (llStar.getChildAt(i) as ImageView).setImageResource(DrawableIds.icon_xing_ban)
                        }
                        else -> {
                            (llStar.getChildAt(i) as ImageView).setImageResource(DrawableIds.icon_xing_gray)
                        }
                    }
                }
            }

            else -> {
                // Reached for 5 and above, and also for NaN, because NaN fails every comparison
                // above. All stars then show icon_xing_little.
                for (i in 0 until count){
                    (llStar.getChildAt(i) as ImageView).setImageResource(DrawableIds.icon_xing_little)
                }
            }
        }

    }


    companion object {
        private const val STAR_COUNT = 5

    }
}
