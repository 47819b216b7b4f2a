/*
 * Binds department groups. Each row shows a department name and a nested vertical list of that
 * department's entries, rendered by SaeInfoAdapter. When a child row toggles its details, the
 * child's bottom position is passed up through itemClickListener.
 */
package ui.sae

import com.zensavik.dia.common.bean.site.sae.SaeInfoWrapperBean
import ui.recycler.BaseRecyclerAdapter
import app.sae.SaeParentItemBinding

class SaeDepartmentAdapter(context: android.content.Context, mDataList: List<SaeInfoWrapperBean.SaeInfoBean>) :
    BaseRecyclerAdapter<SaeInfoWrapperBean.SaeInfoBean, SaeDepartmentViewHolder>(context, mDataList) {

    var itemClickListener: ((bottom: Int) -> Unit)? = null

    override fun onBindViewHolder(holder: SaeDepartmentViewHolder, position: Int) {
        val data = dataList[position]

        holder.getBinding().departmentNameText.text = data.department

        // 设置子布局
        val layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context, androidx.recyclerview.widget.RecyclerView.VERTICAL, false)
        holder.getBinding().recyclerView.layoutManager = layoutManager
        // A new child adapter and layout manager are built on every bind. Expansion state
        // therefore lives in each item's isOpenDetail field, not in the adapter.
        val adapter = SaeInfoAdapter(context, data.list)
        adapter.setOnDetailToggleListener { bottom -> itemClickListener?.invoke(bottom) }
        holder.getBinding().recyclerView.adapter = adapter
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): SaeDepartmentViewHolder {
        val binding = SaeParentItemBinding.inflate(inflater, parent, false)
        return SaeDepartmentViewHolder(binding)
    }
}
