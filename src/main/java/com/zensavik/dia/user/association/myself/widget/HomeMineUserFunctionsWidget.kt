/*
 * Lays out a padded, rounded horizontal card of four shortcut cells, each of which opens a router
 * page. Each tap locks its cell for 600 ms. openPage then sends only the route type, with an empty
 * title and "my_center" as the fixed source in the router JSON. Nothing is set from outside after
 * construction.
 */
package com.zensavik.dia.user.association.myself.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.user.binding.WidgetHomeMineUserFunctionBinding
import res.R
import app.router3.RouterJumpUtils
import ui.recycler.DisplayUtils

class HomeMineUserFunctionsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :LinearLayout(context, attrs)  {

    private val binding = WidgetHomeMineUserFunctionBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Adds 20 dp of top padding and 16 dp of bottom padding, converted to pixels, with no side
        // padding.
        setPadding(0, DisplayUtils.dpToPx(20f), 0, DisplayUtils.dpToPx(16f))
        orientation = HORIZONTAL
        setBackgroundResource(R.drawable.shape_corners_12dp_solid_ffffffff_stroke_ffededed)

        binding.courseLayout.apply {
            setOnClickListener {
                // Locking the cell until the posted action runs 600 ms later stops a fast double
                // tap from opening the page twice.
                isClickable = false
                openPage("inner_md_train_list")
                postDelayed({ isClickable = true }, 600)
            }
        }

        binding.collectionLayout.apply {
            setOnClickListener {
                isClickable = false
                openPage("my_pub")
                postDelayed({ isClickable = true }, 600)
            }
        }

        binding.commentLayout.apply {
            setOnClickListener {
                isClickable = false
                openPage("my_site_comment")
                postDelayed({ isClickable = true }, 600)
            }
        }

        binding.footprintLayout.apply {
            setOnClickListener {
                isClickable = false
                openPage("inner_my_history")
                postDelayed({ isClickable = true }, 600)
            }
        }
    }


    /**
     * Only the route type varies here. The title is always empty and the source is fixed, whereas
     * the attribute widget forwards its page url and title.
     */
    private fun openPage(
        type: String
    ) {

        RouterJumpUtils.openRoute(
            context,
            type,
            "",
            RouterJumpUtils.buildRouterJson(
                "my_center",
                "",
                ""
            )
        )
    }
}
