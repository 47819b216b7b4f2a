package com.zensavik.dia.scan

import android.net.Uri
import android.view.View
import androidx.activity.viewModels
import account.QrLoginState
import app.qrlogin.QrLoginViewModel
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.config.MessageEvent
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import databinding3.BarcodeScanResultBinding
import org.greenrobot.eventbus.EventBus

/**
 * Logs in on a PC with a scanned QR code ("qr_code": the code's text, or an address whose
 * qrLoginUuid parameter is the code): shows what the server says of the code, and confirms the
 * login.
 */
class BarcodeScanResultActivity : BaseActivityUseKotlin() {

    private val viewModel: QrLoginViewModel by viewModels()
    private lateinit var binding: BarcodeScanResultBinding
    private var qrLoginUuid = ""

    override fun getLayoutView(): View {
        binding = BarcodeScanResultBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        val code = intent.getStringExtra("qr_code") ?: ""
        qrLoginUuid = try {
            Uri.parse(code).getQueryParameter("qrLoginUuid") ?: code
        } catch (e: UnsupportedOperationException) {
            code
        }
    }

    override fun initView() {
        super.initView()
        binding.tvSubmit.isEnabled = false
    }

    override fun setListener() {
        super.setListener()
        binding.tvSubmit.setOnClickListener { viewModel.confirmLogin(qrLoginUuid) }
        binding.tvCancel.setOnClickListener { finish() }
    }

    override fun setViewData() {
        super.setViewData()
        viewModel.loginStatus.observe(this) { result ->
            when (result.status) {
                LoadDataStatus.SUCCESS -> {
                    binding.tvScanResult.text = result.data?.qrStatusMsg ?: ""
                    binding.tvSubmit.isEnabled = result.data?.qrStatus == QrLoginState.SCAN_SUCCESS.code
                }
                LoadDataStatus.ERROR -> binding.tvScanResult.text = result.msg
                else -> {}
            }
        }
        viewModel.confirmStatus.observe(this) { result ->
            when (result.status) {
                LoadDataStatus.SUCCESS -> {
                    ToastUtils.showCenterToast(mContext, result.data?.toAppMsg ?: "")
                    EventBus.getDefault().post(MessageEvent<Any>("message_scan_code_success"))
                    finish()
                }
                LoadDataStatus.ERROR -> binding.tvScanResultDesc.text = result.msg
                else -> {}
            }
        }
        viewModel.checkLoginStatus(qrLoginUuid)
    }
}
