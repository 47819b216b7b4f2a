/*
 * Adds a view-less fragment to an activity so that push ids are uploaded as part of that
 * activity's lifecycle. The view model is scoped to this fragment and is retained with it across
 * configuration changes.
 */
package com.lornerel.platform.push.ui

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels

class PushInitFragment : Fragment() {
    companion object {
        const val FRAGMENT_NAME = "PushInitFragment"

        /**
         * 处理透明推送页并开启初始化
         */
        fun injectIfNeededIn(activity: FragmentActivity) {
            val supportFragmentManager = activity.supportFragmentManager
            // The tag lookup keeps at most one instance per activity when injection is called
            // again.
            if (supportFragmentManager.findFragmentByTag(FRAGMENT_NAME) == null) {
                supportFragmentManager.beginTransaction()
                    .add(newInstance(), FRAGMENT_NAME).commit()
            }
        }

        fun newInstance(): PushInitFragment {
            val args = Bundle()
            val fragment = PushInitFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val pushInitViewModel by viewModels<PushInitViewModel>()

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the upload repeats each time the activity returns to the
        // foreground.
        pushInitViewModel.uploadPushId()

    }
}
