package train.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.train.ui.TrainCourseCategoryListBinding
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.train.model.TrainCourseCategoryBean

/**
 * Puts the category bar of a course page into a container: the categories in a row, tap one to
 * pick it; "more" opens them all as a grid (TrainCategoryFragment).
 */
object CategoryViewHelper {

    fun create(activity: FragmentActivity, container: ViewGroup) = attach(activity, container, false)

    fun attach(activity: FragmentActivity, container: ViewGroup, refresh: Boolean) {
        val viewModel = ViewModelProvider(activity)[CategoryViewModel::class.java]
        val binding = TrainCourseCategoryListBinding.inflate(LayoutInflater.from(activity), container, true)
        val categories = ArrayList<TrainCourseCategoryBean>()
        val adapter = TrainCategoryAdapter(activity, categories)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { position, _ ->
            categories.getOrNull(position)?.let { viewModel.selectCategory(it.id) }
        }
        binding.seeMoreButton.setOnClickListener {
            activity.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, TrainCategoryFragment.newInstance(adapter.selectedCategory, ArrayList(categories)))
                .commit()
        }
        viewModel.categoryList.observe(activity) {
            if (it?.status == LoadDataStatus.SUCCESS) {
                categories.clear()
                it.data?.let { list -> categories.addAll(list) }
                adapter.notifyDataSetChanged()
            }
        }
        viewModel.selectedCategory.observe(activity) {
            adapter.selectedCategory = it ?: 0
            adapter.notifyDataSetChanged()
        }
        viewModel.loadCategories(refresh)
    }
}
