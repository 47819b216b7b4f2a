/*
 * Keeps one headless fragment, found by the tag "BackConfirmSignFragment", whose presence in an
 * activity's fragment manager marks that leaving the page needs confirmation. addSign and
 * requireSign add it only when no fragment holds that tag, and only addSign stores a message in
 * its arguments. removeSign takes it away. findFragment and hasSign look it up, and getMsg reads
 * the stored message back.
 */
package backconfirm

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zensavik.dia.common.utils.YLogger

class BackConfirmSignFragment : Fragment() {

    fun getMsg(): String? {
        // Returns null when no arguments were set, as after requireSign, and an empty string when
        // the bundle lacks "msg".
        return arguments?.getString("msg", "")
    }

    companion object {

        /**
         * 添加 签名
         */
        fun addSign(fragmentActivity: FragmentActivity, msg: String): Boolean {
            var success = false
            // Running pending transactions first lets the tag lookup see an add that was committed
            // but not yet executed, so two quick calls add only one fragment.
            fragmentActivity.supportFragmentManager.executePendingTransactions()
            val backConfirmSignFragment = fragmentActivity.supportFragmentManager.findFragmentByTag("BackConfirmSignFragment")
            if (backConfirmSignFragment == null) {
                YLogger.i("backConfirm:BackConfirmSignFragment is not add , start add")
                fragmentActivity.supportFragmentManager.beginTransaction().add(BackConfirmSignFragment().apply {
                    arguments = bundleOf("msg" to msg)
                }, "BackConfirmSignFragment").commit()
                // True only when this call committed a new fragment; an existing fragment keeps
                // its old message.
                success = true
            } else {
                YLogger.i("backConfirm:BackConfirmSignFragment already add")
            }
            return success
        }

        /**
         * 移除签名
         */
        @JvmStatic
        fun removeSign(fragmentActivity: FragmentActivity) {
            val backConfirmSignFragment = fragmentActivity.supportFragmentManager.findFragmentByTag("BackConfirmSignFragment")
            if (backConfirmSignFragment == null) {
                YLogger.i("BackConfirmSignFragment backConfirmCancel remove sign success,because fragment is null")
                return
            }
            fragmentActivity.supportFragmentManager.beginTransaction().remove(backConfirmSignFragment!!).commit()
            YLogger.i("BackConfirmSignFragment backConfirmCancel remove sign success")
        }

        @JvmStatic
        fun findFragment(fragmentActivity: FragmentActivity): BackConfirmSignFragment? {
            // The safe cast yields null if the tag belongs to a fragment of another type.
            return fragmentActivity.supportFragmentManager.findFragmentByTag("BackConfirmSignFragment") as? BackConfirmSignFragment
        }

        fun hasSign(fragmentActivity: FragmentActivity):Boolean{
            // Pending transactions are not run here, so the answer reflects only transactions
            // already executed.
            return findFragment(fragmentActivity) != null
        }

        fun requireSign(fragmentActivity:FragmentActivity) {
            fragmentActivity.supportFragmentManager.executePendingTransactions()
            val backConfirmSignFragment = fragmentActivity.supportFragmentManager.findFragmentByTag("BackConfirmSignFragment")
            if (backConfirmSignFragment == null) {
                YLogger.i("requiredBackConfirm:BackConfirmSignFragment is not add , start add")
                fragmentActivity.supportFragmentManager.beginTransaction().add(BackConfirmSignFragment(), "BackConfirmSignFragment").commit()
            } else {
                YLogger.i("requiredBackConfirm:BackConfirmSignFragment already add")
            }

        }


    }

}
