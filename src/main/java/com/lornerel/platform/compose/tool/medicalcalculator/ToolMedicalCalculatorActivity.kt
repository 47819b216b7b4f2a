/*
 * Hosts one of two calculator pages in a Compose view, chosen by the routing type of the
 * RouterBean read from the launch intent, and connects the title buttons to feedback and sharing.
 * routerBean is set in initData, and the listeners and setViewData read it. setViewData sets the
 * title, mounts the page and starts a share-content fetch. Share answers come back through
 * GetShareContentViewModel's LiveData. The first answer is only cached, and later answers open the
 * share sheet or show a toast. tryShare reuses the cached bean or fetches again.
 */
package com.lornerel.platform.compose.tool.medicalcalculator

import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.compose.base.ui.theme.YYSTheme
import com.lornerel.platform.compose.tool.medicalcalculator.bean.CommonShareBean
import com.lornerel.platform.compose.tool.medicalcalculator.creatinineclearancecalculation.CreatinineClearanceCalculationPage
import com.lornerel.platform.compose.tool.medicalcalculator.databinding.ActivityToolMedicalCalculatorBinding
import com.lornerel.platform.compose.tool.medicalcalculator.physiquedata.PhysiqueDataPage
import com.lornerel.platform.yysrouter.RouterBean
import app.res7.ShareHelper
import feedback.FeedbackManager

class ToolMedicalCalculatorActivity : BaseActivityUseKotlin() {

    private lateinit var binding: ActivityToolMedicalCalculatorBinding

    private lateinit var routerBean:RouterBean
    lateinit var routerLiveData:MutableLiveData<RouterBean>

    /**
     * Filled by every successful answer; stays null if no fetch has succeeded or the server
     * returned no data.
     */
    private var shareBean: CommonShareBean?=null
    /**
     * True until the setup fetch has answered. While true, results are only cached, so the fetch
     * made at screen setup never shares or toasts.
     */
    private var preLoadShareContent = true
    private val getShareContentViewModel: GetShareContentViewModel by viewModels()

    private fun controlGetShareContentViewModel(){
        // One observer handles both the setup fetch and every later fetch started by tryShare.
        getShareContentViewModel.liveData.observe(this) {
            when(it.status){
                LoadDataStatus.SUCCESS ->{
                    shareBean = it.data
                    // Only a fetch started from tryShare opens the share
                    // sheet directly.
                    if(!preLoadShareContent){
                        it.data?.let { bean -> share(bean) }
                    }
                    // Cleared once the setup fetch has answered, with success or failure.
                    preLoadShareContent = false
                }
                LoadDataStatus.ERROR ->{
                    if(!preLoadShareContent){
                        ToastUtils.showCenterToast(this, it.msg)
                    }
                    preLoadShareContent = false
                }
                else ->{}
            }
        }
        // Setup fetch; its answer only fills shareBean, because preLoadShareContent is still true.
        getShareContentViewModel.getShare(routerBean.routingType, routerBean.routingParameter)
    }

    private fun feedback(){
        val feedbackService = FeedbackManager.getInstance().getFeedbackService()
        // Feedback starts only when the manager supplies a service; otherwise the button does
        // nothing.
        if (feedbackService != null) {
            feedbackService.startFeedback(mContext,routerBean.routingType,routerBean.routingParameter,routerBean.url)
        }
    }

    private fun share(bean: CommonShareBean) {
        val shareUrl = bean.shareUrl
        val title = bean.title
        val desc = bean.desc
        val imgUrl = bean.imgUrl
        ShareHelper.share(this, "", shareUrl, title, desc, imgUrl, routerBean.routingType,routerBean.routingParameter)
    }

    private fun tryShare(){
        // Example: if the setup fetch failed, a tap fetches again and the observer opens the share
        // sheet when the answer arrives. A tap made while the setup fetch is still pending starts
        // a second fetch; the first answer is then only cached and the second one shares.
        if(shareBean == null) {
            getShareContentViewModel.getShare(routerBean.routingType, routerBean.routingParameter)
        }else{
            share(shareBean!!)
        }
    }

    override fun getLayoutView(): View {
        binding = ActivityToolMedicalCalculatorBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        // A missing or wrongly typed extra falls back to a new RouterBean, so the lateinit field
        // is always set.
        routerBean = (intent.getSerializableExtra("RouterBean") as? RouterBean) ?: RouterBean()
        // Wrapped in LiveData so the title observer and the Compose content read the same bean.
        routerLiveData = MutableLiveData(routerBean)
    }

    override fun setListener() {
        super.setListener()
        // Title button positions: 2 opens feedback, 3 shares
        binding.yysTitle.setOnTitleBtnClickListener { _, position ->
            when(position){
                2 -> {
                    feedback()
                }
                3 -> {
                    tryShare()
                }
            }
        }
    }

    override fun setViewData() {
        super.setViewData()
        routerLiveData.observe(this){
            // The title follows the routing type; any other type gives an empty title.
            val title = if(TextUtils.equals(it.routingType, "Tool_CCR")) "肌酐清除率计算工具"
                else if(TextUtils.equals(it.routingType, "Tool_BMI")) "体质数据相关"
                else ""
            binding.yysTitle.setTitleText(title)
        }
        binding.androidComposeView.setContent {
            YYSTheme {
                // observeAsState recomposes the content whenever routerLiveData gets a new bean.
                val bean = routerLiveData.observeAsState()
                bean.value?.apply {
                    // Only these two routing types pick a page; any other type leaves the Compose
                    // view empty.
                    if(TextUtils.equals(routingType, "Tool_CCR")) CreatinineClearanceCalculationPage()
                    else if(TextUtils.equals(routingType, "Tool_BMI")) PhysiqueDataPage()
                }
            }
        }
        // Runs after the content is set up; routerBean is already set by initData.
        controlGetShareContentViewModel()
    }
}
