package train.category

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.train.ui.TrainCourseCategoryGridItemBinding
import app.train.ui.TrainCourseCategoryHorizontalItemBinding
import com.zensavik.dia.train.model.TrainCourseCategoryBean
import ui.recycler.BaseRecyclerAdapter

/**
 * Course categories as a horizontal row (layoutType 0) or a grid (1); the selected one is bold.
 */
class TrainCategoryAdapter(context: Context, dataList: List<TrainCourseCategoryBean>) :
    BaseRecyclerAdapter<TrainCourseCategoryBean, TrainCategoryAdapter.CategoryViewHolder>(context, dataList) {
    var layoutType = 0
    var selectedCategory = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return if (layoutType == 1) {
            val binding = TrainCourseCategoryGridItemBinding.inflate(inflater, parent, false)
            CategoryViewHolder(binding.root, binding.tvCourseName)
        } else {
            val binding = TrainCourseCategoryHorizontalItemBinding.inflate(inflater, parent, false)
            CategoryViewHolder(binding.root, binding.tvCourseName)
        }
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val bean = dataList[position]
        holder.name.text = bean.name
        holder.name.isSelected = bean.id == selectedCategory
        holder.name.typeface = Typeface.defaultFromStyle(if (bean.id == selectedCategory) Typeface.BOLD else Typeface.NORMAL)
        holder.itemView.setOnClickListener { clickListener?.invoke(holder.bindingAdapterPosition, "") }
    }

    class CategoryViewHolder(root: android.view.View, val name: android.widget.TextView) : RecyclerView.ViewHolder(root)
}
