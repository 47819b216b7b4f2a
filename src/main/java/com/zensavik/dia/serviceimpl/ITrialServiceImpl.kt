/*
 * Implements TrialFeatureService by creating the trial list fragments, where the requested list
 * type decides which fragment class is built.
 */
package com.zensavik.dia.serviceimpl

import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.solvavik.MyPublishedTrialFragment
import app.solvavik.TrialListFragment
import app.solvavik.TrialListInToolsFragment
import services.TrialFeatureService

class ITrialServiceImpl : TrialFeatureService {

    override fun createTrialListInInToolsFragment(): Fragment {
        return TrialListInToolsFragment()
    }

    override fun createTrialListFragment(listType: String?): Fragment {
        // The user's own published trials use a dedicated fragment without arguments
        if(TextUtils.equals(listType, "my_pub")) {
            return  MyPublishedTrialFragment()
        }
        // Every other value, including null, reaches this line, because TextUtils.equals compares
        // a null listType without throwing. The general list then receives that value as
        // "listType".
        return TrialListFragment().apply {
            arguments = bundleOf("listType" to listType)
        }
    }
}
