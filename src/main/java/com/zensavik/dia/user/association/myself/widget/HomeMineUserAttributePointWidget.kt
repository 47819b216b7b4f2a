/*
 * Shows a horizontal row of profile counters and turns taps on the article, fans and follow cells
 * into router jumps. The host should call setPageInfo before the user taps, so that each jump
 * carries this page's url and title in its router JSON. setCounts only fills in text and can be
 * called in any order.
 */
package com.zensavik.dia.user.association.myself.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.user.binding.WidgetHomeMineUserAttributePointBinding
import app.router3.RouterJumpUtils

class HomeMineUserAttributePointWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = WidgetHomeMineUserAttributePointBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Stays empty until setPageInfo runs, and is compared with the homepage route key to decide
     * whether the article cell navigates at all.
     */
    private var url: String = ""
    /**
     * Starts as "0", but setPageInfo turns a null title into an empty string, so the two defaults
     * differ.
     */
    private var title: String = "0"

    init {
        orientation = HORIZONTAL
        //设置下item属性
        binding.articleLayout.apply {
            setOnClickListener {
                // The cell is disabled until the posted action re-enables it 600 ms later, so a
                // quick double tap opens only one page.
                isClickable = false
                // Skip reopening the homepage when it is already the current page
                if (!TextUtils.equals(url, "md_user_homepage")) {
                    openPage("md_user_homepage",title)
                }
                postDelayed({ isClickable = true }, 600)
            }
        }
        binding.fansLayout.apply {
            setOnClickListener { isClickable = false
                openPage("inner_my_fans",title)
                postDelayed ({ isClickable = true }, 600) }
        }

        binding.followLayout.apply {
            setOnClickListener { isClickable = false
                openPage("md_user_follow",title)
                postDelayed ({ isClickable = true }, 600) }
        }
    }



    /**
     * Callers pass the title field as pageTitle, and buildRouterJson reads the url and title
     * fields directly.
     */
    private fun openPage(type:String, pageTitle: String) {
            RouterJumpUtils.openRoute(
                context,
                type,
                pageTitle,
                RouterJumpUtils.buildRouterJson(
                    url,
                    title,
                    ""
                )
            )
    }

    fun setPageInfo(title:String?,url:String?) {
        this.title = title?:""
        this.url = url?:""
    }

    fun setCounts(
        articles: String?,//出书篇数
        pointGet: String?,//获赞数
        fans: String?, //粉丝数
        follows: String? //关注数
    ) {
        // A null count shows "0". praiseCount is only displayed, because it has no tap handler of
        // its own.
        binding.articleCount.text = articles ?: "0"
        binding.praiseCount.text = pointGet ?: "0"
        binding.fansCount.text = fans ?: "0"
        binding.followCount.text = follows ?: "0"
    }
}
