/*
 * Handles a tapped push notification. The intent's JSON content is parsed for a route type, a
 * parameter stored under shareId, and a url. The click is then tracked as a PushClick event, and
 * the app is opened at that route. Clicks from the pop activity go through the splash activity
 * with a NoticesBean; all other clicks are routed directly. Any parse or launch failure is only
 * logged.
 */
package com.lornerel.platform.push.receiver

import app.analytics.EventBuilder

import android.content.Context
import android.content.Intent

import com.zensavik.dia.common.bean.userinfo.NoticesBean
import com.lornerel.platform.yysrouter.RouterBean
import com.lornerel.push.service.receiver.TPushMessageReceiver

import app.router3.RouterJumpUtils

import pushcore.PushLog

import json.JsonUtils

import org.json.JSONObject

/**
 * 自定义点击事件监听
 */
class TPushReceiver : TPushMessageReceiver() {
    /**
     * 处理消息
     */
    override fun handlerPushContent(context: Context, intent: Intent) {
        // Missing extras default to empty strings, so the event and route fields are never null.
        val pushContent = intent.getStringExtra("push_content") ?: ""
        val pushTitle = intent.getStringExtra("push_title") ?: ""
        val pushSummary = intent.getStringExtra("push_summary") ?: ""
        val fromPopActivity = intent.getBooleanExtra("push_from_pop_activity", false)

        PushLog.info("TPushReceiver:$pushContent")
        try {
            // Blank or non-JSON content throws here, which skips both tracking and navigation.
            val contentJson = JSONObject(pushContent)
            //路由类型
            val routingType = JsonUtils.getString(contentJson, "routingType")
            //参数
            val routingParameter = JsonUtils.getString(contentJson, "shareId")
            //网页
            val routingUrl = JsonUtils.getString(contentJson, "url")

            //统计
            statistics(context, pushTitle, pushSummary, routingType, routingParameter, routingUrl)

            clickNoticeJump(context, routingType, routingParameter, routingUrl, fromPopActivity)
        } catch (e: Exception) {
            PushLog.error("TPushReceiver:handlerPushContent error:$e")
        }
    }

    /**
     * 点击跳转
     */
    private fun clickNoticeJump(
        context: Context,
        routingType: String,
        routingParameter: String,
        url: String,
        fromPopActivity: Boolean
    ) {
        // On the pop activity path the route is handed to the splash activity, and
        // routingParameter is copied into both routingParameter and shareId.
        if (fromPopActivity) {
            PushLog.info("open notice fromPopActivity")
            val data = NoticesBean().apply {
                this.routingType = routingType
                this.routingParameter = routingParameter
                this.url = url
                this.shareId = routingParameter
            }
            val intent = Intent(context, RouterJumpUtils.getRouterClass2("inner_router_user_splash"))
            intent.putExtra("NoticesBean", data)
            // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a non-activity
            // Context, such as a receiver's.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } else {
            PushLog.info("open notice from receiver")
            val data =
                RouterBean().apply {
                    this.routingType = routingType
                    this.routingParameter = routingParameter
                    this.url = url
                    this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            RouterJumpUtils.openRoute(context, data)
        }
    }

    /**
     * 统计
     */
    fun statistics(
        context: Context,
        title: String,
        content: String,
        routingType: String,
        routingParameter: String,
        routingUrl: String
    ) {
        // The content argument here receives the push summary extra, not the raw push content.
        EventBuilder.create(context, "PushClick", "Push通知点击")
            .put("pushTitle", title, "推送标题")
            .put("pushContent", content, "推送内容")
            .put("routingType", routingType, "跳转路由")
            .put("routingParameter", routingParameter, "跳转参数")
            .put("routingUrl", routingUrl, "跳转网页")
            .track()
    }
}
