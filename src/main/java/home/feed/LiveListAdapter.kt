/*
 * Lists live-stream entries and reports taps through the optional itemActionListener as position
 * and action pairs. The widget's appointment callback sends "live_appointment", and a tap on the
 * whole row sends "live_detail". The adapter does no navigation itself. If no listener is set,
 * taps are dropped, but the row is still locked for 600 ms.
 */
package home.feed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zensavik.dia.train.live.widget.LiveItemInAppHomeWidget
import com.zensavik.dia.train.model.TrainLiveStreamingInfoBean

class LiveListAdapter(mDataList: List<TrainLiveStreamingInfoBean>) : RecyclerView.Adapter<LiveListAdapter.LiveViewHolder>() {

    private val items: List<TrainLiveStreamingInfoBean> = mDataList
    /**
     * The listener is read when a tap happens, not at bind time, so it can be set or replaced
     * after rows are bound.
     */
    var itemActionListener: ((Int, String) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: LiveViewHolder, position: Int) {
        val item = items[position]
        holder.widget.bindData(item, item.showDivider)
        // The position reported is the one captured at this bind; it is not read again when the
        // user taps.
        holder.widget.setOnLiveAppointmentListener {
            itemActionListener?.let { listener ->
                listener.invoke(position, "live_appointment")
            }
        }
        holder.itemView.setOnClickListener(LiveDetailClickListener(holder.itemView, 600, this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveViewHolder {
        val widget = LiveItemInAppHomeWidget(parent.context)
        widget.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return LiveViewHolder(widget)
    }

    class LiveViewHolder(contentView: LiveItemInAppHomeWidget) : RecyclerView.ViewHolder(contentView) {
        val widget: LiveItemInAppHomeWidget = contentView
    }

    // Disables the view for delayTime ms to ignore repeated taps.
    private class LiveDetailClickListener(
        private val itemView: View,
        private val delayTime: Long,
        private val adapter: LiveListAdapter,
        private val position: Int
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            itemView.isClickable = false
            adapter.itemActionListener?.let { listener ->
                listener.invoke(position, "live_detail")
            }
            // Clicks come back after delayTime ms, when the runnable runs on the view's queue.
            itemView.postDelayed(LiveDetailClickReenabler(itemView), delayTime)
        }

        private class LiveDetailClickReenabler(private val itemView: View) : Runnable {
            override fun run() {
                itemView.isClickable = true
            }
        }
    }

    companion object
}
