package app.fileemail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.site3.SiteFileViewModel
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.site.file.SiteFileListGroupBean
import drasaZa.SiteFileGroupListBinding
import drasaZa.SiteFileListBinding

/**
 * 中心某模块的文件：按目录分组，每组下列出文件
 */
class SiteFileFragment : Fragment() {

    private val viewModel: SiteFileViewModel by viewModels()
    private val groups = ArrayList<SiteFileListGroupBean>()
    private lateinit var list: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        list.adapter = GroupAdapter()
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.groupListResult.observe(viewLifecycleOwner) {
            if (it.status == LoadDataStatus.LOADING) return@observe
            groups.clear()
            it.data?.let { data -> groups.addAll(data) }
            list.adapter?.notifyDataSetChanged()
        }
        viewModel.fetchFileGroups(arguments?.getString("deptId", "") ?: "", arguments?.getInt("type", 0) ?: 0)
    }

    private inner class GroupAdapter : RecyclerView.Adapter<GroupHolder>() {
        override fun getItemCount() = groups.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            GroupHolder(SiteFileGroupListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: GroupHolder, position: Int) {
            val group = groups[position]
            val files = group.details.orEmpty()
            holder.binding.fileDirName.text = group.fileName
            holder.binding.emptyText.visibility = if (files.isEmpty()) View.VISIBLE else View.GONE
            holder.binding.fileList.layoutManager = LinearLayoutManager(holder.itemView.context)
            holder.binding.fileList.adapter = object : RecyclerView.Adapter<FileHolder>() {
                override fun getItemCount() = files.size

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    FileHolder(SiteFileListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

                override fun onBindViewHolder(fileHolder: FileHolder, index: Int) {
                    fileHolder.binding.fileItemWidget.setViewData(files[index])
                }
            }
        }
    }

    private class GroupHolder(val binding: SiteFileGroupListBinding) : RecyclerView.ViewHolder(binding.root)

    private class FileHolder(val binding: SiteFileListBinding) : RecyclerView.ViewHolder(binding.root)

    object SiteFileFragmentFactory {
        fun create(deptId: String, type: Int) = SiteFileFragment().apply {
            arguments = bundleOf("deptId" to deptId, "type" to type)
        }
    }
}
