/*
 * Base adapter holding the context, one shared inflater and the data list; the item count follows
 * dataList, and one optional click listener is stored for subclasses to call.
 */
package ui.recycler

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter<T, VH : RecyclerView.ViewHolder>(
    mContext: Context,
    mDataList: List<T>
) :
    RecyclerView.Adapter<VH>() {
    var clickListener: ((position: Int, objId: String) -> Unit)? = null
        private set

    val context: Context = mContext

    /**
     * Keeps the passed list itself, so later additions by the caller change getItemCount.
     */
    val dataList: List<T> = mDataList

    val inflater: LayoutInflater = LayoutInflater.from(mContext)

    fun setOnItemClickListener(clickListener: (position: Int, objId: String) -> Unit) {
        this.clickListener = clickListener
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
