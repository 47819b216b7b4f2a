/*
 * Shows a centered, non-cancelable dialog with a message and two buttons: one just closes it, the
 * other opens the my_points route and then closes it. Callers go through the companion's show,
 * which builds the fragment and puts the message in its arguments. initView later reads that
 * message into the tips text, and setViewData wires up the buttons. onStart restyles the window
 * each time the dialog starts, once the window exists. When tapped, the points button disables
 * itself, and a posted runnable re-enables it after the delay.
 */
package dialog2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.resources2.StyleResIds
import app.router3.RouterJumpUtils
import app.train.ui.TrainBraviRenFailDialogBinding
import com.zensavik.dia.ui.widget.base.BaseBindingDialogFragment

/**
 * <p>课程支付失败dialog</p>
 */
class GetCoinDialogFragment : BaseBindingDialogFragment<TrainBraviRenFailDialogBinding>() {

    override fun setViewData() {
        super.setViewData()
        binding.tvKnow.setOnClickListener { dismiss() }
        val getCoin = binding.tvGetCoin
        // 600 ms is how long the points button ignores further taps after one click.
        getCoin.setOnClickListener(CoinClickListener(getCoin, 600, this))
    }

    internal class CoinClickListener(private val target: View, private val delayMillis: Long, private val getCoinDialogFragment: GetCoinDialogFragment) : View.OnClickListener {
        override fun onClick(v: View) {
            // Clickability is turned off before navigating, so a quick second tap inside the delay
            // cannot open the route a second time.
            target.isClickable = false
            RouterJumpUtils.openRoute(getCoinDialogFragment.requireContext(), "my_points", "", "", "课程购买")
            //直接退出
            getCoinDialogFragment.dismiss()
            //防止多次点击
            target.postDelayed(ReEnableClickRunnable(target), delayMillis)
        }

        class ReEnableClickRunnable(private val target: View) : Runnable {
            override fun run() {
                target.isClickable = true
            }
        }
    }

    override fun initView() {
        super.initView()
        // A missing bundle or a missing key both leave the tips text empty.
        val msg = arguments?.getString("msg", "") ?: ""
        binding.tvBraviRenFailTips.text = msg
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = dialog?.window
        dialogWindow?.let {
            dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))//设置背景色透明
            val p = dialogWindow.attributes // 获取对话框当前的参数值
            p.gravity = Gravity.CENTER
            p.dimAmount = 0.7f
            p.windowAnimations = StyleResIds.CenterDialog_AnimationStyle
            val widthPixels = resources.displayMetrics.widthPixels
            // The width keeps a 345/375 share of the screen width; for example, a 1080 px screen
            // gives 1080*345/375 = 993.6, truncated to 993.
            p.width = (widthPixels * 345f / 375).toInt()
            dialogWindow.attributes = p
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): TrainBraviRenFailDialogBinding {
        return TrainBraviRenFailDialogBinding.inflate(inflater, container, false)
    }

    companion object GetCoinDialogFactory {
        private fun getInstance(msg: String): GetCoinDialogFragment {
            val getCoinDialogFragment = GetCoinDialogFragment()
            val bundle = Bundle()
            bundle.putString("msg", msg)
            getCoinDialogFragment.setArguments(bundle)
            // Because the dialog is non-cancelable, back presses and outside taps do not close it;
            // only the two buttons do.
            getCoinDialogFragment.setCancelable(false)
            return getCoinDialogFragment
        }

        fun show(activity: FragmentActivity, msg: String?) {
            // A null or empty message shows no dialog at all.
            if (msg.isNullOrEmpty()) {
                return
            }
            getInstance(msg).show(activity.supportFragmentManager, "TrainPayFailDialogFragment")
        }
    }
}
