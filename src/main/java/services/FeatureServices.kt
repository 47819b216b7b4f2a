package services

import androidx.fragment.app.Fragment

interface PostsFeatureService {
    fun createPostsListFragment(listType: String?): Fragment?

    fun createPostsListInUserDetailFragment(userId: String?): Fragment?

    fun createTopicListFragment(userId: String?): Fragment?

    fun createSubjectListFragment(userId: String?): Fragment?
}

interface TrialFeatureService {
    fun createTrialListInInToolsFragment(): Fragment?

    fun createTrialListFragment(listType: String?): Fragment?
}

interface DoctorFragmentFactory {
    fun createFollowFragment(): Fragment?

    fun createToolsFindDoctorFragment(): Fragment?

    fun createDoctorListInUserFollowFragment(viewUserId: String): Fragment?
}

interface SiteFragmentFactory {
    fun createSiteListFragment(userId: String?, source: String?, isFollow: Boolean): Fragment?
}

interface TrainCourseListProvider {
    fun createTrainCourseListInUserHistoryFragment(): Fragment?
}
