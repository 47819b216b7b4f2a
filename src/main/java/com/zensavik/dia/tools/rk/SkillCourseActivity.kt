/*
 * Shows a skill course's lesson list with a buy bar and purchase notes, and asks the view model
 * for the course again on every resume. Each successful load redraws the screen. The lessons sit
 * in one list that is cleared and refilled in place, then the adapter is notified. The product
 * detail from that load decides whether a lesson may play, and gives the product id to the cashier
 * and the feedback screen.
 */
package com.zensavik.dia.tools.rk

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.SkillCourseActivityBinding
import app.shop.ProductDetailViewModel
import adapter.SkillCourseAdapter
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.shop.ProductDetailBean
import com.zensavik.dia.common.bean.shop.ProductStatusEnum
import com.zensavik.dia.common.bean.shop.SkillCourseInfoBean
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.tools.cashier.CashierDeskActivity
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysrouter.RouterBean
import com.lornerel.platform.yysui.yyswebview.extensions.filechooser.YYSCompat
import feedback.FeedbackManager
import ui.recycler.DisplayUtils

class SkillCourseActivity : BaseActivityUseKotlin() {
    private lateinit var binding: SkillCourseActivityBinding
    private lateinit var routerBean: RouterBean
    private lateinit var skillCourseAdapter: SkillCourseAdapter
    /**
     * Null until a load succeeds. While it is null, playCourseVideo and openCashierDesk return
     * without doing anything.
     */
    private var productDetail: ProductDetailBean? = null
    private val courseInfoList = ArrayList<SkillCourseInfoBean.CourseInfoInfoBean>()
    private val viewModel by viewModels<ProductDetailViewModel>()

    //播放
    private fun playCourseVideo(position: Int) {
        val productDetail = productDetail ?: return
        // Only the Read status lets a lesson play. Any other status shows a toast asking the user
        // to buy first.
        if (productDetail.productStatusEnum != ProductStatusEnum.Read) {
            ToastUtils.showCenterToast(this, "请先完成购买")
            return
        }
        // getOrNull covers a stale position: a click at position 5 with three lessons returns
        // without playing.
        val item = courseInfoList.getOrNull(position) ?: return
        val videoUrl = item.videoUrl ?: return
        if (videoUrl.isEmpty()) {
            return
        }
        //打开播放页面
        VideoPlayerActivity.start(this, videoUrl, item.title ?: "")
    }

    private fun openCashierDesk() {
        val productId = productDetail?.id
        // isNullOrEmpty rejects both a null id and an empty id, so the cashier is never opened
        // without a product.
        if (productId.isNullOrEmpty()) {
            return
        }
        CashierDeskActivity.start(this, productId)
    }

    private fun feedback() {
        val feedbackService = FeedbackManager.getInstance().getFeedbackService()
        feedbackService?.let {
            // With no product loaded, feedback is still sent, with an empty product id.
            val productId = productDetail?.id ?: ""
            it.startFeedback(
                mContext,
                routerBean.routingType,
                productId, routerBean.url
            )
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showCourseInfo(bean: SkillCourseInfoBean?) {
        // This is set before the null check. A null bean therefore clears the old product and
        // blocks play and checkout, while the list still shows the old lessons.
        productDetail = bean?.productInfo
        if (bean == null) {
            return
        }
        courseInfoList.clear()
        bean.courseInfo?.let { courseInfoList.addAll(it) }
        skillCourseAdapter.notifyDataSetChanged()

        // A product already in the Read state gets null for the buy bar. Any other product gets
        // its full product info.
        if (bean.productInfo?.productStatusEnum == ProductStatusEnum.Read) {
            binding.llBottomBtnBuy.bindData(null)
        } else {
            binding.llBottomBtnBuy.bindData(bean.productInfo)
        }
        binding.tvPurchaseNotes.text = bean.productInfo?.purchaseNotes ?: ""
    }


    override fun getLayoutView(): View {
        binding = SkillCourseActivityBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        // Falls back to an empty RouterBean, so feedback can always read routerBean once initData
        // has run.
        routerBean = YYSCompat.getSerializableExtra<RouterBean>(intent, "RouterBean") ?: RouterBean()

    }

    override fun initView() {
        super.initView()
        binding.rvSkillCourse.layoutManager = LinearLayoutManager(mContext)
        binding.rvSkillCourse.addItemDecoration(ItemOffsetDecoration())
        skillCourseAdapter = SkillCourseAdapter(mContext, courseInfoList)
        skillCourseAdapter.setOnItemClickListener { position, _ -> playCourseVideo(position) }
        binding.rvSkillCourse.adapter = skillCourseAdapter

        // Non-success results are ignored, so a failed reload leaves the last shown data on
        // screen.
        viewModel.skillCourse.observe(this) { result ->
            if (result.status == LoadDataStatus.SUCCESS) {
                showCourseInfo(result.data)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so coming back from the cashier reloads the purchase status.
        viewModel.loadSkillCourse()
    }

    override fun setListener() {
        super.setListener()
        binding.yysTitle.setOnTitleBtnClickListener { _, type ->
            if (type == 2) {
                feedback()
            }
        }
        binding.llBottomBtnBuy.getBuyButton().apply {
            setOnClickListener {
                // The button is disabled for 600 ms so a double tap cannot open the cashier twice.
                isClickable = false
                openCashierDesk()
                postDelayed({
                    isClickable = true
                }, 600)
            }
        }
    }


    private class ItemOffsetDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Adds a 12 dp top gap to every item, including the first one.
            outRect.top = DisplayUtils.dpToPx(12f)
        }
    }
}
