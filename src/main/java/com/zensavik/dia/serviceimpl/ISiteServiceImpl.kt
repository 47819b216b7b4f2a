/*
 * Implements SiteFragmentFactory, choosing between a followed-sites fragment and a general site
 * list according to the isFollow flag. Both branches receive the same "userId" and "source"
 * arguments, so only the fragment class differs.
 */
package com.zensavik.dia.serviceimpl

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.site.SiteFollowFragment
import app.site.SiteListFragment2
import services.SiteFragmentFactory

class ISiteServiceImpl : SiteFragmentFactory {
    /**
     * A convenience overload that is not part of the interface. It always asks for the non-follow
     * list by passing false.
     */
    fun createSiteListFragment(userId: String?, source: String): Fragment {
        return createSiteListFragment(userId, source, false)
    }

    override fun createSiteListFragment(
        userId: String?,
        source: String?,
        isFollow: Boolean
    ): Fragment {
        return if (isFollow) {
            SiteFollowFragment().apply {
                arguments = bundleOf("userId" to userId,
                    "source" to source)
            }
        } else {
            SiteListFragment2().apply {
                arguments = bundleOf("userId" to userId,
                    "source" to source)
            }

        }
    }

}
