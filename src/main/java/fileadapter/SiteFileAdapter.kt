package fileadapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zensavik.dia.common.bean.site.file.ISiteFile
import drasaZa.SiteFileSearchListBinding
import ui.recycler.BaseRecyclerAdapter

/**
 * 中心文件列表（搜索结果）：每行一个文件，点击预览由文件控件处理
 */
class SiteFileAdapter(context: Context, files: List<ISiteFile>) :
    BaseRecyclerAdapter<ISiteFile, SiteFileAdapter.ViewHolder>(context, files) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(SiteFileSearchListBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.fileItemWidget.setViewData(dataList[position])
    }

    class ViewHolder(val binding: SiteFileSearchListBinding) : RecyclerView.ViewHolder(binding.root)
}
