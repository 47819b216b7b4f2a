/*
 * Runs a points-based course purchase screen backed by BraviRenViewModel. Each resume reloads the
 * course detail, which fills the widget, the point balances, a rich-text tip and the stored price.
 * Tapping the pay button fetches a token; a successful token triggers createOrder with the course
 * id and price, and a successful order returns RESULT_OK and closes. Three LiveData observers
 * drive this chain, showing a shared loading overlay during the token step and hiding it when the
 * order step ends.
 */
package com.zensavik.dia.train.course.pay

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import analytics.CourseEvents
import app.braviren.BraviRenViewModel
import app.res4.LoadingOverlay
import app.train.ui.TrainBraviRenBinding
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.train.model.BraviRenDetailBean
import com.zensavik.dia.train.model.TrainCourseListBean
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysui.yyswebview.callback.LorneRelWebViewListenerWrapper
import dialog2.GetCoinDialogFragment
import android.view.View

class TrainBraviRenActivity : BaseActivityUseKotlin() {
    private lateinit var binding: TrainBraviRenBinding
    private var loadingDialog: LoadingOverlay? = null
    private val viewModel: BraviRenViewModel by viewModels()

    /**
     * Empty until the intent is read; the activity does not check this before loading or ordering.
     */
    private var courseId: String = ""
    /**
     * Filled only by bindCourseDetail, so an order placed before detail loads would send an empty
     * price.
     */
    private var coursePrice: String = ""

    override fun getLayoutView(): View {
        binding = TrainBraviRenBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        // Gives the widget an empty bean so it has data before the real detail arrives.
        binding.braviRenWidget.setViewData(TrainCourseListBean())
        courseId = intent.getStringExtra("courseId") ?: ""
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the detail and price are fetched again whenever the screen
        // returns to the foreground.
        loadCourseDetail()
    }

    override fun setListener() {
        super.setListener()
        binding.tvPayButton.setOnClickListener { clickedView ->
            clickedView.isClickable = false
            CourseEvents.logCoursePurchasesClick(courseId)
            viewModel.fetchToken()
            clickedView.postDelayed({ clickedView.isClickable = true }, 600)
        }
        binding.webViewLayout.setOnLorneRelWebViewListenerWrapper(object : LorneRelWebViewListenerWrapper() {
            override fun onPageFinished(url: String?) {
                super.onPageFinished(url)
                // Measures 500 ms after the page finishes, giving the content time to lay out
                // before its height is read.
                binding.webViewLayout.postDelayed({
                    adjustWebViewHeight()
                }, 500)
            }
        })
    }

    override fun setViewData() {
        super.setViewData()
        observePayment()
        observePayResult()
        observeCourseDetail()
    }

    // Fits the web view's height to its rendered content
    private fun adjustWebViewHeight() {
        val webViewRealHeight = binding.webViewLayout.webViewRealHeight
        YLogger.d("measuredHeight:$webViewRealHeight")
        // A height of 0 is skipped, so the view keeps its current layout height.
        if (webViewRealHeight != 0) {
            val layoutParams = binding.webViewLayout.layoutParams
            layoutParams.height = webViewRealHeight
            binding.webViewLayout.layoutParams = layoutParams
        }
    }

    private fun observeCourseDetail() {
        viewModel.getPayDetailLiveData().observe(this) { resp ->
            when (resp?.status) {
                LoadDataStatus.SUCCESS -> bindCourseDetail(resp.data as BraviRenDetailBean)
                LoadDataStatus.ERROR -> ToastUtils.showCenterToast(this, resp.msg)
                else -> {}
            }
        }
    }

    private fun observePayment() {
        viewModel.getTokenLiveData().observe(this) { result ->
            when (result?.status) {
                LoadDataStatus.ERROR -> {
                    hideLoadingDialog()
                    ToastUtils.showCenterToast(this, result.msg)
                }

                LoadDataStatus.LOADING -> showLoadingDialog()
                // The order step needs coursePrice, which is set by bindCourseDetail.
                LoadDataStatus.SUCCESS -> viewModel.createOrder(courseId, coursePrice, result.data)
                else -> {}
            }
        }
    }

    /**
     * Closes the payment chain: any error or success hides the overlay opened during the token
     * step.
     */
    private fun observePayResult() {
        viewModel.getOrderResultLiveData().observe(this) { result ->
            when (result?.status) {
                LoadDataStatus.ERROR -> {
                    hideLoadingDialog()
                    handleErrorCode(result.code, result.msg)
                }

                LoadDataStatus.SUCCESS -> {
                    hideLoadingDialog()
                    ToastUtils.showCenterToast(this, "支付成功")
                    // Callers read braviRenState together with RESULT_OK to see that the purchase
                    // went through.
                    val result = Intent()
                    result.putExtra("braviRenState", true)
                    setResult(Activity.RESULT_OK, result)
                    finish()
                }

                else -> {}
            }
        }
    }

    private fun loadCourseDetail() {
        viewModel.loadBraviRenDetail(courseId)
    }

    private fun showLoadingDialog() {
        // Creates the overlay once and reuses it for later payments.
        if (null == loadingDialog) {
            loadingDialog = LoadingOverlay()
        }
        loadingDialog?.show(this)
    }

    private fun hideLoadingDialog() {
        // Does nothing if the overlay was never created.
        loadingDialog?.hideOverlay(true)
    }

    private fun handleErrorCode(code: Int, msg: String) {
        // Code 805 opens GetCoinDialogFragment with the server message; 804 reloads the course
        // detail and then shows the message; any other code only shows the message.
        when (code) {
            805 -> {
                GetCoinDialogFragment.show(this, msg)
            }

            804 -> {
                loadCourseDetail()
                ToastUtils.showCenterToast(this, msg)
            }

            else -> {
                ToastUtils.showCenterToast(this, msg)
            }

        }
    }

    private fun bindCourseDetail(detail: BraviRenDetailBean?) {
        detail?.apply {
            // Falls back to an empty price when courseSimple or its price is null.
            coursePrice = courseSimple?.coursePrice ?: ""
            binding.payMethodLayout.tvCurrentCoin.text = usablePoints.toString()
            binding.payMethodLayout.tvRealCoin.text = payPoints.toString()
            binding.payMethodLayout.tvSurplusCoin.text = surplusPoints.toString()

            binding.webViewLayout.loadRichText(payTipRichText ?: "")

            // The widget is updated only when courseSimple is present; otherwise it keeps its
            // earlier data.
            courseSimple?.apply {
                binding.braviRenWidget.setViewData(this)
            }

        }
    }

    companion object
}
