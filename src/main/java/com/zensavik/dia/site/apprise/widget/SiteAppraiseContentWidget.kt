package com.zensavik.dia.site.apprise.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import animres.DrawableIds
import app.router3.RouterJumpUtils
import com.zensavik.dia.R
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil

/**
 * 中心评价的一条内容：头像、昵称、时间和评价；点头像打开评价人的主页，来源为 setExtraInfo/setup 给的页面
 */
class SiteAppraiseContentWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val avatarView: ImageView
    private val nameView: TextView
    private val timeView: TextView
    private val contentView: TextView
    private var userId = ""
    private var sourceKey = ""
    private var sourceValue = ""

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.widget_site_appraise_content, this)
        avatarView = findViewById(R.id.iv_site_appraise_avatar)
        nameView = findViewById(R.id.tv_site_appraise_name)
        timeView = findViewById(R.id.tv_site_appraise_time)
        contentView = findViewById(R.id.tv_site_appraise_content)
        avatarView.setOnClickListener {
            if (userId.isNotEmpty()) {
                RouterJumpUtils.openRoute(context, "md_user_homepage", userId, "", RouterJumpUtils.buildRouterJson(sourceKey, sourceValue))
            }
        }
    }

    fun setCommentInfo(avatar: String?, nickname: String?, time: String?, comment: String?, userId: String) {
        bind(avatar, nickname, time, comment, userId, 3)
    }

    fun bind(avatar: String?, nickname: String?, time: String?, comment: String?, userId: String, maxLines: Int) {
        this.userId = userId
        ImageLoaderUtil.loadCircleImage(avatarView, avatar ?: "", DrawableIds.icon_placeholder_small_circle)
        nameView.text = nickname
        timeView.text = time
        contentView.maxLines = maxLines
        contentView.text = comment
    }

    fun setExtraInfo(key: String, value: String) {
        sourceKey = key
        sourceValue = value
    }

    fun setup(tagName: String, queryParams: String) {
        setExtraInfo(tagName, queryParams)
    }
}
