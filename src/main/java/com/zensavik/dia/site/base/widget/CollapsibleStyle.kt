/*
 * Supplies default settings for collapsible text: two visible lines, the 展开/收起 labels and down/up
 * arrow icons. Implementers such as TitleContentCollapsibleWidget may override any of them.
 */
package com.zensavik.dia.site.base.widget

import app.resources9.DrawableIds

interface CollapsibleStyle {

    //显示的行数
    fun getTextDefaultShowLineCount(): Int {
        return 2
    }

    //名称默认显示
    fun getNameDefaultShowText(): String {
        return "示例机构"
    }

    //展开标题
    fun getUnFoldText(): String {
        return "展开"
    }

    //折叠的标题
    fun getFoldText(): String {
        return "收起"
    }

    //折叠的图标
    fun getUnFoldIconId(): Int {
        return DrawableIds.arrow_down_ffed5824
    }

    //展开的图标
    fun getFoldIconId(): Int {
        return DrawableIds.arrow_up_ffed5824
    }
}
