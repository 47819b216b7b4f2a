/*
 * Shows course categories in a three-column grid and lets the user pick one. newInstance packs the
 * current id and list into arguments, initData unpacks them into fields, and initView builds the
 * grid from those fields and scrolls to the current item. A tap sends the chosen id to the
 * activity-scoped CategoryViewModel and removes the fragment. initData must fill the fields before
 * initView, and initView must create categoryAdapter before setListener uses it.
 */
package train.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.R
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.res4.EdgeSpacingDecoration
import app.train.ui.TrainCourseSelectCategoryBinding
import com.zensavik.dia.train.model.TrainCourseCategoryBean
import com.zensavik.dia.train.model.TrainCourseCategoryWrapperBean
import com.zensavik.dia.ui.widget.base.BaseFragment
import ui.recycler.DisplayUtils

class TrainCategoryFragment : BaseFragment<TrainCourseSelectCategoryBinding>() {

    companion object {
        /**
         * Wraps the id and list in one serializable bean under one key, which initData reads back
         * with the same key.
         */
        fun newInstance(
            currentCategoryId: Int,
            categoryList: List<TrainCourseCategoryBean>
        ): TrainCategoryFragment {
            val fragment = TrainCategoryFragment()
            val bundle = Bundle()
            bundle.putSerializable(
                "TrainCourseCategoryWrapperBean",
                TrainCourseCategoryWrapperBean(
                    currentCategoryId,
                    categoryList
                )
            )
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Scoped to the host activity, so the published selection outlives this fragment's removal.
     */
    private val viewModel by activityViewModels<CategoryViewModel>()
    private lateinit var categoryAdapter: TrainCategoryAdapter

    private var currentCategoryId = 0
    /**
     * The adapter is given this same list instance, so it has to be filled before the adapter is
     * built.
     */
    private val categories = ArrayList<TrainCourseCategoryBean>()


    override fun initView() {
        super.initView()
        binding.rvCourseGridView.apply {
            layoutManager = GridLayoutManager(this@TrainCategoryFragment.context, 3)
            categoryAdapter = TrainCategoryAdapter(
                context = requireContext(),
                dataList = categories
            )
            categoryAdapter.layoutType = 1
            // Set once at creation, so the highlighted cell is the id that initData loaded.
            categoryAdapter.selectedCategory = currentCategoryId
            addItemDecoration(
                EdgeSpacingDecoration(
                    left = DisplayUtils.dpToPx(6.5f),
                    right = DisplayUtils.dpToPx(6.5f),
                    bottom = DisplayUtils.dpToPx(13f)
                )
            )
            adapter = categoryAdapter
        }
        // An empty listener makes the header clickable, so taps on it are consumed there rather
        // than reaching views beneath it.
        binding.flHeader.setOnClickListener {}

        scrollToCurrentCategory()
    }

    override fun setListener() {
        super.setListener()
        categoryAdapter.setOnItemClickListener { position, _ ->
            if (categories.isNotEmpty()) {
                val bean = categories[position]
                currentCategoryId = bean.id
                categoryAdapter.selectedCategory = currentCategoryId
                // Redraws all cells so the old highlight clears and the new one shows.
                categoryAdapter.notifyDataSetChanged()
                // The choice is published before removal, so it reaches the shared ViewModel even
                // though this fragment then goes away.
                viewModel.selectCategory(currentCategoryId)
                removeSelf()
            }
        }
        // Tapping the content area or the back icon dismisses without changing the selection.
        binding.contentLayout.setOnClickListener { removeSelf() }
        binding.ivReturnBack.setOnClickListener { removeSelf() }
    }


    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TrainCourseSelectCategoryBinding {
        return TrainCourseSelectCategoryBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun initData() {
        super.initData()
        // A missing bundle, missing key or bean of another type leaves the defaults: id 0 and an
        // empty list.
        arguments?.getSerializable(
            "TrainCourseCategoryWrapperBean"
        )?.let {
            if (
                it !is TrainCourseCategoryWrapperBean
            ) return
            currentCategoryId = it.currentCategoryId
            val bean = it.categoryList
            // A null or empty categoryList is skipped, so categories stays empty and nothing is
            // scrolled to.
            if (
                bean.isNullOrEmpty().not()
            ) {
                categories.addAll(
                    bean!!
                )
            }
        }
    }


    /**
     * Returns the position of the first category whose id equals currentCategoryId, or -1; for ids
     * [3, 7, 9] and current id 7 it returns 1.
     */
    private fun indexOfCurrentCategory(): Int {
        return categories.withIndex().firstOrNull { (_, category) ->
            category.id == currentCategoryId
        }?.index ?: -1
    }

    private fun scrollToCurrentCategory() {
        val index = indexOfCurrentCategory()
        if (index != -1) {
            // Deferred through the view's message queue so the scroll runs after the current setup
            // pass.
            binding.rvCourseGridView.post {
                binding.rvCourseGridView.scrollToPosition(
                    index
                )
            }
        }
    }

    /**
     * Fades the fragment out; commit is asynchronous, so removal happens after the current click
     * handler returns.
     */
    private fun removeSelf() {
        parentFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.animator.fragment_fade_enter,
                R.animator.fragment_fade_exit
            )
            .remove(this)
            .commit()
    }
}
