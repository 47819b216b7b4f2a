/*
 * Handles a share button tap. It disables the button and logs a share event, then either opens
 * sharing or shows a "please wait" toast, and re-enables the button after delayMillis through
 * ShareResetRunnable. Which event is logged depends on the routing type, which falls back to an
 * empty string when there is no router info.
 */
package com.lornerel.live.service.widget

import android.view.View
import analytics.CourseEvents
import analytics.WebcastEvents
import app.res7.ShareHelper
import com.zensavik.dia.common.utils.ScreenUtils
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.train.model.ITrainShare

class ShareClickListener(private val button: View,
                                 private val delayMillis: Long,private val share: ITrainShare,private val widget:TrainPlayerHeaderControllerWidget)
    : View.OnClickListener {

    override fun onClick(v: View) {
        button.isClickable=false
        val routerType=share.routerInfo()?.routingType?:""
        // Only the md_live_detail routing type logs a webcast share together with the live status.
        // Every other type, including an empty one, logs a course share.
        if (routerType=="md_live_detail"){
            WebcastEvents.logWebcastShare(share.routerInfo()?.routingParameter,share.liveStatusStr())
        }else{
            CourseEvents.logCourseShareNumber(share.routerInfo()?.routingParameter)
        }
        val shareUrl=share.getShareUrl()
        // An empty share URL is treated as still loading: the user sees a toast and nothing is
        // shared, but the button is still re-enabled later.
        if (shareUrl.isEmpty()){
            ToastUtils.showCenterToast(widget.context,"正在加载中，稍等片刻，马上就可以分享了")
        }else{
            // 横纵屏切换
            if (ScreenUtils.isLandscape()) {
                ScreenUtils.rotateScreen(widget.context, false)
            }

            ShareHelper.shareContent(
                widget.context,
                "",
                share.getShareUrl(),
                share.getTitle(),
                share.getDesc(),
                share.getImgUrl(),
                routerType,
                share.routerInfo()?.routingParameter
            )

        }
        // This runs after both branches, so the click lockout always ends after delayMillis.
        button.postDelayed(ShareResetRunnable(button), delayMillis)
    }
}
