/*
 * Collects a withdrawal amount, checks it against the loaded account balance and a per-withdrawal
 * limit, and submits it through WithdrawalViewModel. Three observers feed the screen:
 * transferLimit updates the limit and hints, myBalance stores the account balance, and balance
 * reports the withdrawal request's progress. A text watcher normalises the typed amount and
 * decides whether submit is enabled. Clicks go through a debouncing listener to submitWithdrawal.
 * The balance is reloaded on every resume and after every withdrawal result.
 */
package com.zensavik.dia.user.balance

import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import app.res4.LoadingOverlay
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.mine.BalanceListBean
import com.zensavik.dia.common.bean.mine.MyBalanceBean
import com.zensavik.dia.common.config.GlobalData
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import ui.recycler.DisplayUtils
import viewmodel.WithdrawalViewModel
import databinding.WithdrawalBinding
import java.math.BigDecimal

class WithdrawalActivity : BaseActivityUseKotlin() {
    private lateinit var binding: WithdrawalBinding
    private val viewModel: WithdrawalViewModel by viewModels()
    /**
     * Stays null until myBalance first succeeds; while null, the watcher keeps submit disabled and
     * submitWithdrawal returns early.
     */
    private var balance: MyBalanceBean ?= null
    private val loadingDialog=LoadingOverlay()

    //单次提现上限
    private var withdrawLimit = WithdrawalViewModel.getDefaultLimit().toDouble()

    companion object {}

    override fun getLayoutView(): View {
        binding= WithdrawalBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        // TextView.setLineHeight only exists from API 28, so older devices keep the layout's line
        // height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.tvAmountLabel.lineHeight = DisplayUtils.dpToPx(42f)
            binding.etWithdrawalMoney.lineHeight = DisplayUtils.dpToPx(42f)
        }
        updateHints()
        binding.etWithdrawalMoney.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                formatAmountInput(s)
            }

        })
        binding.etWithdrawalMoney.requestFocus()
        binding.etWithdrawalMoney.postDelayed({ focusAmountInput() }, 300)
    }

    override fun onResume() {
        super.onResume()
        // Reloading here makes the balance check use fresh figures each time the screen returns to
        // the foreground.
        viewModel.refreshBalance()
    }

    override fun setViewData() {
        super.setViewData()
        viewModel.transferLimit.observe(this) { limit ->
            withdrawLimit = limit.toDouble()
            updateHints()
        }
        viewModel.balance.observe(this){
            when(it.status){
                LoadDataStatus.LOADING -> {
                    loadingDialog.show(this)
                    // 防止重复点击提现
                    binding.btnSubmit.isEnabled = false
                }
                LoadDataStatus.ERROR -> {
                    loadingDialog.hideOverlay()
                    // LOADING disabled the button, so an error must re-enable it before the user
                    // can retry.
                    binding.btnSubmit.isEnabled = true
                    ToastUtils.showCenterToast(this, it.msg)
                    viewModel.refreshBalance()
                }
                LoadDataStatus.SUCCESS -> {
                    loadingDialog.hideOverlay()
                    // The button is not re-enabled here. If data is null the screen stays open,
                    // and the following refresh re-runs formatAmountInput through setBalance,
                    // which restores the button state.
                    finishOnSuccess(it.data)
                    viewModel.refreshBalance()
                }
                else -> {}
            }
        }
        viewModel.myBalance.observe(this){
            when(it.status){
                LoadDataStatus.SUCCESS ->{
                    setBalance(it.data)
                }
                else ->{}
            }
        }
        // Clicks within 600 ms of the previous one are ignored.
        binding.btnSubmit.setOnClickListener(DebouncedClickListener(binding.btnSubmit,600,this))
    }
    private fun submitWithdrawal() {
        // 检查余额
        val balance = this.balance ?: return
        val userInfo = GlobalData.getInstance().wxUserWxInfo

        if(userInfo==null){
            return
        }

        if(balance.balance<=0.00){
            return
        }
        val money=binding.etWithdrawalMoney.text.toString().toBigDecimalOrNull()?: BigDecimal(0.00)
        // Compares as decimals, e.g. "10.5" against balance 10.0 gives 1, so nothing is sent;
        // unparseable text becomes 0 and passes.
        if(money.compareTo(BigDecimal.valueOf(balance.balance))>0){
            return
        }
        viewModel.withdraw(money.toDouble())
    }
    private fun finishOnSuccess(data: BalanceListBean?){
        if (data != null){
            finish()
        }
    }
    private fun focusAmountInput() {
        showSoftInput(binding.etWithdrawalMoney)
    }

    /**
     * Normalises the amount and sets the submit state. Each setText re-runs this watcher, so
     * rewrites repeat until the text is stable. Empty input disables the button and shows the
     * hint.
     */
    private fun formatAmountInput(edt: Editable?) {
        val temp = edt?.toString()?.trim().orEmpty()
        var output = temp
        if(temp.isNotEmpty()){
            if(temp.contains(".")){
                // ".5" becomes "0.5".
                if(temp.startsWith(".")){
                    output="0$temp"
                    binding.etWithdrawalMoney.setText(output)
                    binding.etWithdrawalMoney.setSelection(output.length)
                }else{
                    val dec=temp.substring(temp.indexOf(".")+1)
                    // "12.345" is cut to "12.34", keeping at most two decimals.
                    if(dec.length>2){
                        output=temp.substring(0,temp.indexOf(".")+3)
                        binding.etWithdrawalMoney.setText(output)
                        binding.etWithdrawalMoney.setSelection(output.length)
                    }
                }
            }else{
                // One zero is removed per pass: "007" becomes "07", the watcher runs again and
                // gives "7"; a lone "0" is kept.
                if(temp.length>1&&temp.startsWith("0")){
                    output=temp.removePrefix("0")
                    binding.etWithdrawalMoney.setText(output)
                    binding.etWithdrawalMoney.setSelection(output.length)
                }
            }
            val withdrawal_title=output.toDoubleOrNull()?:0.00
            // With limit 200, "0.5" and "250" fail; "150" also fails if the balance is 100,
            // because hasEnoughBalance is false.
            val amountOk=withdrawal_title>=1.00&&withdrawal_title<=withdrawLimit
            val hasEnoughBalance=balance?.let { withdrawal_title <= it.balance } ?:false
            binding.btnSubmit.isEnabled=amountOk&&hasEnoughBalance
        }else{
            binding.btnSubmit.isEnabled=false
        }
        // The hint shows only when the text is empty.
        binding.tvHint.visibility = if (output.isEmpty()) View.VISIBLE else View.INVISIBLE
    }

    private fun updateHints() {
        // The limit is truncated for display, so 199.9 shows as 199.
        val ruleText = "请输入1-${withdrawLimit.toInt()}的数字"
        binding.tvHint.text = ruleText
        binding.tvWechatTip.text =
            "提现到当前绑定的微信账号${GlobalData.getInstance().wxUserWxInfo?.nickname ?: ""}，微信限制单次提现金额低于${withdrawLimit.toInt()}"
    }



    private fun setBalance(myBalanceBean: MyBalanceBean?) {
        this.balance=myBalanceBean
        // Re-validating the current text means the button reflects the newly loaded balance
        // without further typing.
        formatAmountInput(binding.etWithdrawalMoney.text)
    }

    /**
     * Turns clickability off, hides the keyboard and submits, then restores clickability after the
     * delay; isEnabled is left to the observers and watcher.
     */
    class DebouncedClickListener(private val view: View,private val delay:Long,private val activity: WithdrawalActivity):View.OnClickListener{
        override fun onClick(v: View?) {
            // 禁用点击
            view.isClickable = false
            activity.hideSoftKeyBord()
            // 执行具体操作
            activity.submitWithdrawal()
            // 创建一个 Runnable 来恢复点击事件
            val reEnableClickRunnable = ReEnableClickRunnable(view)
            // 在 delay 毫秒后恢复点击事件
            view.postDelayed(reEnableClickRunnable, delay)
        }
    }

    /**
     * Restores only isClickable, so a button disabled by LOADING stays disabled.
     */
    class ReEnableClickRunnable(private val view: View) : Runnable {
        override fun run() {
            view.isClickable = true
        }
    }
}
