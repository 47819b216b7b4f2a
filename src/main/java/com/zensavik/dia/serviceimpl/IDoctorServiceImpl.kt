/*
 * Implements DoctorFragmentFactory by returning a new fragment for each doctor-related screen. The
 * follow and doctor-search fragments come from their own static factories. The followed-doctors
 * list is constructed directly, with the viewed user's id attached.
 */
package com.zensavik.dia.serviceimpl

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import doctorsearch.DoctorListInUserFollowFragment
import doctorsearch.DoctorSearchFragment
import doctorsearch.FollowFragments
import services.DoctorFragmentFactory

class IDoctorServiceImpl : DoctorFragmentFactory {

    override fun createFollowFragment(): Fragment {
        return FollowFragments.newInstance()
    }

    override fun createToolsFindDoctorFragment(): Fragment {
        return DoctorSearchFragment.create()
    }

    override fun createDoctorListInUserFollowFragment(viewUserId: String): Fragment {
        return DoctorListInUserFollowFragment().apply {
            // The id is stored under the key "userId" before the fragment is returned, so it is
            // already in the bundle when the fragment starts.
            arguments = bundleOf("userId" to viewUserId)
        }
    }
}
