/*
 * Shows a card with the user's task counts and opens the task list on a chosen tab when part of
 * the card is tapped. The four tappable views map to types 1 to 4. openTaskTab turns a type into a
 * "task_list_v390" route whose URL comes from the user config for that same type. Each tappable
 * view disables itself for 600 ms after a tap, which drops repeat taps. setViewData fills in the
 * three counts from a comma-separated string.
 */
package com.zensavik.dia.user.association.myself.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.res8.ShapeRes
import app.router3.RouterJumpUtils
import app.user.binding.WidgetHomeMineUserTaskBinding
import com.zensavik.dia.common.config.GlobalData
import ui.recycler.DisplayUtils

class HomeMineUserTaskWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding: WidgetHomeMineUserTaskBinding

    init {
        binding = WidgetHomeMineUserTaskBinding.inflate(LayoutInflater.from(context), this)
        // The bottom padding is 14 dp, converted to pixels for the current screen density.
        setPadding(0, 0, 0, DisplayUtils.dpToPx(14f))

        orientation = VERTICAL
        setBackgroundResource(ShapeRes.shape_corners_12dp_solid_ffffffff_stroke_ffededed)

        binding.taskListIcon.setOnClickListener {
            binding.taskListIcon.isClickable = false
            openTaskTab(1)
            binding.taskListIcon.postDelayed({ binding.taskListIcon.isClickable = true }, 600)
        }

        binding.taskIngLayout.setOnClickListener {
            binding.taskIngLayout.isClickable = false
            openTaskTab(2)
            binding.taskIngLayout.postDelayed({ binding.taskIngLayout.isClickable = true }, 600)
        }

        binding.taskSelectedLayout.setOnClickListener {
            binding.taskSelectedLayout.isClickable = false
            openTaskTab(3)
            binding.taskSelectedLayout.postDelayed({ binding.taskSelectedLayout.isClickable = true }, 600)
        }

        binding.taskEndLayout.setOnClickListener {
            binding.taskEndLayout.isClickable = false
            openTaskTab(4)
            binding.taskEndLayout.postDelayed({ binding.taskEndLayout.isClickable = true }, 600)
        }
    }

    private fun openTaskTab(type: Int) {
        val routerJson = RouterJumpUtils.buildRouterJson("my_center", "", "")

        RouterJumpUtils.openRoute(
            context,
            "task_list_v390",
            type.toString(),
            GlobalData.userConfigBean.getMyJoinTaskUrl(
                type.toString(),
                "task_list_v390"
            ),
            routerJson
        )
    }

    // counts is a comma-separated list: in progress, selected, ended
    fun setViewData(counts: String?) {
        // Null or empty input shows zeros, but a short list fills the missing counts with empty
        // text: "3,1" gives 3, 1 and a blank ended count. Any fields after the third are ignored.
        if (counts.isNullOrEmpty()) {
            binding.taskIngCount.text = "0"
            binding.taskSelectedCount.text = "0"
            binding.taskEndCount.text = "0"
        } else {
            val split = counts.split(",")
            binding.taskIngCount.text = split.getOrNull(0) ?: ""
            binding.taskSelectedCount.text = split.getOrNull(1) ?: ""
            binding.taskEndCount.text = split.getOrNull(2) ?: ""
        }
    }
}
