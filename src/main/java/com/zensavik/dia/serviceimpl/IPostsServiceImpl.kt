/*
 * Implements PostsFeatureService, where each method builds a fresh list fragment and attaches the
 * caller's single value as its arguments bundle. The methods share no state. The list type or user
 * id is passed through unchanged under the key "listType" or "userId".
 */
package com.zensavik.dia.serviceimpl

import follow.SubjectListFragment
import follow.TopicListFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.article3.ArticleListFragment
import app.article3.UserHomepageFragment
import services.PostsFeatureService

class IPostsServiceImpl : PostsFeatureService {
    override fun createPostsListFragment(listType: String?): Fragment {
        return ArticleListFragment().apply {
            // A null listType is still written into the bundle as a key holding null, not left
            // out.
            arguments = bundleOf("listType" to listType)
        }
    }

    override fun createPostsListInUserDetailFragment(userId: String?): Fragment {
        return UserHomepageFragment().apply {
            arguments = bundleOf("userId" to userId)
        }
    }

    override fun createTopicListFragment(userId: String?): Fragment {
        return TopicListFragment().apply {
            arguments = bundleOf("userId" to userId)
        }
    }

    override fun createSubjectListFragment(userId: String?): Fragment {
        return SubjectListFragment().apply {
            arguments = bundleOf("userId" to userId)
        }
    }
}
