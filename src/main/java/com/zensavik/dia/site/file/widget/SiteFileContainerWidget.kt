/*
 * Builds the file section of a site page inside the container supplied by the base class: a "更多信息"
 * button and one SiteFileItemWidget, which stays hidden until data is bound. bindData puts the
 * total count in the title, hides the button when the total is zero, and either shows the single
 * file or switches to the empty state. The button opens a route using the routingType and
 * hospitalId saved by the latest bindData call. It then stays unclickable for 600 ms.
 * onContainerReady must run before bindData, because bindData uses the lateinit item widget.
 */
package com.zensavik.dia.site.file.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.router3.RouterJumpUtils
import com.zensavik.dia.common.bean.site.file.ISiteFile
import com.zensavik.dia.site.base.widget.BaseSiteItemContainerWidget
import ui.recycler.DisplayUtils

class SiteFileContainerWidget: BaseSiteItemContainerWidget {
    /**
     * Created in onContainerReady; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var siteFileItemWidget:SiteFileItemWidget
    //跳转的routingType
    private var routingType=""
    //医院的编号
    private var hospitalId =""

    constructor(context: Context):this(context,null)
    constructor(context: Context,attributeSet:AttributeSet?):this(context,attributeSet,0)
    constructor(context: Context,attributeSet: AttributeSet?,def:Int):super(context,attributeSet,def){
    }

    override fun onContainerReady(linearLayout: LinearLayout) {
        super.onContainerReady(linearLayout)
        getAllBtn().setText("更多信息");
        // The listener keeps references to both the button and this widget, so it can read the
        // current routing fields on each tap.
        getAllBtn().setOnClickListener( MoreInfoClickListener(getAllBtn(), 600,this))

        //文件详情控件
        siteFileItemWidget = SiteFileItemWidget(context);
        val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.leftMargin = DisplayUtils.dpToPx(15F)
        layoutParams.rightMargin = DisplayUtils.dpToPx(15F)
        layoutParams.topMargin =  DisplayUtils.dpToPx(11F)
        layoutParams.bottomMargin = DisplayUtils.dpToPx(12F)
        siteFileItemWidget.layoutParams=layoutParams
        // Hidden here and made visible only when bindData receives a non-null bean.
        siteFileItemWidget.visibility= GONE
        linearLayout.addView(siteFileItemWidget)
    }

    fun bindData( bean: ISiteFile?, total:Int, routingType: String,hospitalId:String){
        this.routingType=routingType
        this.hospitalId=hospitalId
        // For example, a total of 3 gives the title "文件(3)" and a visible button, while 0 gives
        // plain "文件" and hides the button.
        if (total==0){
            this.setTitle("文件")
        }else{
            this.setTitle("文件(${total})")
        }
        if (total==0){
            getAllBtn().visibility= GONE
        }else{
            getAllBtn().visibility= VISIBLE
        }

        // The total and the bean are checked separately, so a non-zero count with a null bean
        // still shows the empty state.
        if (bean==null){
            setEmptyState(true)
        }else{
            setEmptyState(false)
            siteFileItemWidget.visibility= VISIBLE
            siteFileItemWidget.setViewData(bean)
        }
    }

    //更多点击了
    private class MoreInfoClickListener(
        private val target: View, private val delay: Long,
        private val widget: SiteFileContainerWidget
    ):View.OnClickListener{
        override fun onClick(v: View) {
            // The button is disabled before the route opens and re-enabled after the delay, so
            // repeated taps within 600 ms open nothing more.
            target.isClickable=false
            RouterJumpUtils.openRoute(widget.context,widget.routingType,widget.hospitalId,"")
            target.postDelayed(MoreInfoClickResetRunnable(target), delay)
        }
    }

    //重新开启可点击状态
    private class MoreInfoClickResetRunnable(private val target: View):Runnable{
        override fun run() {
            target.isClickable=true
        }
    }
}
