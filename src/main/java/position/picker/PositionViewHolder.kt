/*
 * Holds each row's description TextView, looked up once so that PositionAdapter can set its text
 * and background.
 */
package position.picker

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resource2.ResourceIds

class PositionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val descView: TextView = itemView.findViewById(ResourceIds.tv_select_position_desc)
}
