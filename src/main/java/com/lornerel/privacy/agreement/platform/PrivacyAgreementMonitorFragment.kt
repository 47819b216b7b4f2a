/*
 * Watches an activity's returns to the foreground and, at most once per interval, asks the shared
 * view model either to send the first-launch agreement or to fetch the latest agreement state. It
 * is a view-less fragment added once per activity by tag. onAttach reads the interval and the
 * stored first-launch flag, onCreate subscribes to the view model's two LiveData streams, and
 * onResume sends the throttled request. An agreement result of 1 clears and saves the flag, so
 * later resumes fetch the latest state instead.
 */
package com.lornerel.privacy.agreement.platform

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import com.lornerel.privacy.agreement.platform.expose.IPrivacyAgreementRepository
import com.lornerel.privacy.agreement.platform.expose.PrivacyAgreementControl
import com.lornerel.privacy.agreement.platform.utils.PrivacyAgreementSharedPreferences
import com.lornerel.privacy.agreement.platform.viewmodel.PrivacyAgreementViewModel

class PrivacyAgreementMonitorFragment : Fragment() {

    /**
     * Scoped to the host activity, so it is the same instance that the activity and its other
     * fragments get through activityViewModels.
     */
    private val privacyAgreementViewModel: PrivacyAgreementViewModel by activityViewModels()
    /**
     * Holds the requestTimeInterval argument, the minimum gap in ms between requests.
     */
    private var timeInterval = 0L
    /**
     * Time of the last request sent from onResume; starting at 0 lets the first resume always pass
     * the gap check.
     */
    private var lastRequestTime = 0L
    //是否是首次进入App 同意弹窗 需要调用同意协议通知后台
    private var isFirstIntoAppAgreePrivacyAgreement = false
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Falls back to TIME_INTERVAL both when the fragment has no arguments and when the key is
        // missing.
        timeInterval = arguments?.getLong(args_requestTimeInterval, TIME_INTERVAL) ?: TIME_INTERVAL
        isFirstIntoAppAgreePrivacyAgreement =
            PrivacyAgreementSharedPreferences.INSTANCE.getValue(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        privacyAgreementViewModel.getLatestPrivacyAgreementLiveData()
            .observe(
                requireActivity()
            ) {
                // Each latest-agreement result is turned into a version URL and code, and the
                // notice screen opens only when the repository helper says the dialog should show.
                val version = IPrivacyAgreementRepository.COMPANION.getVersionUrl(it)
                val versionCode = IPrivacyAgreementRepository.COMPANION.getVersionCode(it)
                if (IPrivacyAgreementRepository.COMPANION.isShowPrivacyAgreementDialog(it)) {
                    PrivacyAgreementControl.showPrivacyAgreementDialog(
                        requireActivity(), version, versionCode
                    )
                }
            }

        //监听是否同意隐私协议，如果同意，表示首次进入弹窗同意通知后台同意完成了，下次就不在请求
        privacyAgreementViewModel.getAgreePrivacyAgreementLiveData()
            .observe(this) {
                // Only a value of exactly 1 clears the flag; null or any other value keeps it
                // true, so the next resume past the interval sends the agreement again.
                if (it != null && it == 1) {
                    isFirstIntoAppAgreePrivacyAgreement = false
                    PrivacyAgreementSharedPreferences.INSTANCE.saveValue(
                        requireContext(),
                        isFirstIntoAppAgreePrivacyAgreement
                    )
                }
            }

    }

    //APP后台运行切换到前台
    override fun onResume() {
        super.onResume()
        val currentTime = System.currentTimeMillis()
        // The gap is checked against the requested interval (TIME_INTERVAL, 1000 ms, by default).
        // With the default and resumes at 5000, 5800 and 6200, requests go out at 5000 and 6200 only.
        if (currentTime - lastRequestTime > timeInterval) { // 防止重复调用
            if (isFirstIntoAppAgreePrivacyAgreement){
                //用户首次 同意弹窗 立即通知后台
                privacyAgreementViewModel.agreePrivacyAgreement("0")
            } else {
                privacyAgreementViewModel.getLatestPrivacyAgreement()
            }
            // Updated only when a request goes out, so skipped resumes do not push the window
            // forward.
            lastRequestTime = currentTime
        }
    }

    companion object {
        private const val args_requestTimeInterval = "requestTimeInterval"
        const val FRAGMENT_NAME = "PrivacyAgreementMonitorFragment"

        const val TIME_INTERVAL: Long = 1000

        /**
         * The interval travels in the arguments bundle, which the fragment manager restores when
         * it recreates the fragment.
         */
        fun newInstance(requestTimeInterval: Long = TIME_INTERVAL): PrivacyAgreementMonitorFragment {
            val args = Bundle()
            args.putLong(args_requestTimeInterval, requestTimeInterval)
            val fragment = PrivacyAgreementMonitorFragment()
            fragment.arguments = args
            return fragment
        }

        fun injectIfNeededIn(activity: FragmentActivity, requestTimeInterval: Long = TIME_INTERVAL) {
            // fragment不存在的时候再新建
            if (activity.supportFragmentManager.findFragmentByTag(FRAGMENT_NAME) == null) {
                activity.supportFragmentManager.beginTransaction()
                    .add(newInstance(requestTimeInterval), FRAGMENT_NAME).commit()
            }
        }
    }
}
