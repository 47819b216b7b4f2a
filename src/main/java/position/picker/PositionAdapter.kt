/*
 * Lists positions and highlights the row whose bean equals selected with its own background, while
 * every other row gets a second background. A row tap is forwarded to clickListener with that
 * row's index. The caller then marks a choice through setSelected, which rebinds all rows so the
 * highlight moves.
 */
package position.picker

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.resource2.DrawableIds
import app.resource2.LayoutIds
import com.zensavik.dia.common.bean.authentication.PositionBean
import ui.recycler.BaseRecyclerAdapter

class PositionAdapter(context: Context, mDataList: List<PositionBean>) :
    BaseRecyclerAdapter<PositionBean, PositionViewHolder>(context, mDataList) {

    private var selected: PositionBean? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PositionViewHolder {
        val view = inflater.inflate(
            LayoutIds.item_select_position_v3750,
            parent,
            false
        )
        return PositionViewHolder(view)
    }

    override fun onBindViewHolder(holder: PositionViewHolder, position: Int) {
        val item = dataList[position]
        holder.descView.text = item.name
        // The comparison uses equals, so an equal bean from another list also counts as selected.
        if (selected == item) {
            holder.descView.background = ContextCompat.getDrawable(context, DrawableIds.shape_corners_3dp_stroke_ffed5824_solid_1aed5824)
        } else {
            holder.descView.background = ContextCompat.getDrawable(context, DrawableIds.shape_corners_3dp_solid_fff5f5f5)
        }
        val itemView = holder.itemView
        // Ignore repeated taps for 600 ms
        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Taps on this row are ignored for 600 ms, and the index passed is the one
                // captured at bind time.
                itemView.isClickable = false
                clickListener?.invoke(position, "")
                itemView.postDelayed({ itemView.isClickable = true }, 600)
            }
        })
    }

    /**
     * With notify set to false the value is only stored, and rows keep their old backgrounds until
     * they are next bound.
     */
    fun setSelected(selected: PositionBean?, notify: Boolean = true) {
        this.selected = selected
        if (notify) {
            notifyDataSetChanged()
        }
    }

    fun getSelected(): PositionBean? {
        return selected
    }

}
