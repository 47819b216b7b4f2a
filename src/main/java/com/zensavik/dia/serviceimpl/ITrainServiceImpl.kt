/*
 * Implements TrainCourseListProvider by returning a new course-history fragment, with no
 * arguments, on every call.
 */
package com.zensavik.dia.serviceimpl

import androidx.fragment.app.Fragment
import train.TrainCourseHistoryFragment
import services.TrainCourseListProvider

class ITrainServiceImpl : TrainCourseListProvider {
    override fun createTrainCourseListInUserHistoryFragment(): Fragment {
        return TrainCourseHistoryFragment()
    }
}
