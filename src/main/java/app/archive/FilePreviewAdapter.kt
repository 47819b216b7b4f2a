/*
 * Shows each File in the list as one row with its name. Taps on a row go to the click listener
 * held by the base adapter, with the row's position and an empty string.
 */
package app.archive

import android.content.Context
import android.view.ViewGroup
import databinding.FilePreviewItemBinding
import java.io.File
import ui.recycler.BaseRecyclerAdapter
import ui.recycler.BaseViewHolder

class FilePreviewAdapter(context: Context, mDataList: List<File>) :
    BaseRecyclerAdapter<File, FilePreviewAdapter.FileViewHolder>(context, mDataList) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val viewItem = FilePreviewItemBinding.inflate(inflater, parent, false)
        return FileViewHolder(viewItem)
    }

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        // The position is captured when the row is bound, so the click handler below reports that
        // bound index. The fragment's openFile checks it against its list before using it.
        val file = dataList[position]
        holder.binding.fileName.text = file.name

        val itemView = holder.itemView
        // Ignore further clicks for a short time to avoid double taps
        itemView.setOnClickListener {
            itemView.isClickable = false
            // The listener is nullable, so a tap with no listener set only disables and later
            // re-enables the row.
            clickListener?.invoke(position, "")
            // After 600 ms the view accepts clicks again; the delayed task is posted through the
            // view itself.
            itemView.postDelayed({ itemView.isClickable = true }, 600)
        }
    }

    class FileViewHolder(val binding: FilePreviewItemBinding) :
        BaseViewHolder(binding)

}
