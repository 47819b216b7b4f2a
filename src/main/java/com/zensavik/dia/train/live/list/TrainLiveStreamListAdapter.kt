/*
 * Binds each ITrainLiveStreamingInfo to a full-width LiveItemInListWidget and reports two kinds of
 * taps to the base adapter's clickListener as (position, key) pairs. A tap on the item sends an
 * empty key through a listener that disables the item for 600 ms. The widget's appointment
 * callback sends appointmentKey, so a single listener can tell the two apart.
 */
package com.zensavik.dia.train.live.list

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zensavik.dia.train.live.widget.LiveItemInListWidget
import com.zensavik.dia.train.model.ITrainLiveStreamingInfo
import ui.recycler.BaseRecyclerAdapter

class TrainLiveStreamListAdapter(context: Context, dataList: List<ITrainLiveStreamingInfo>) : BaseRecyclerAdapter<ITrainLiveStreamingInfo, TrainLiveStreamListAdapter.LiveItemViewHolder>(context, dataList) {

    companion object {
        // 预约课程事件 key
        val appointmentKey = "live_streaming_appointment"
    }

    override fun onBindViewHolder(holder: LiveItemViewHolder, position: Int) {
        val data = dataList[position]
        holder.itemWidget.setViewData(data)
        // Both listeners are set again on every bind because holders are reused, so each callback
        // reports the position from its latest binding.
        holder.itemWidget.setOnLiveAppointmentListener {
            // When no clickListener is set, appointment taps do nothing.
            clickListener?.let{
                val listener = it
                listener.invoke(position,appointmentKey)
            }
        }
        holder.itemWidget.setOnClickListener(AppointmentClickListener(holder.itemWidget,600,this,position))
    }

    class AppointmentClickListener(private val view: View, private val delayMillis: Long, private val adapter: TrainLiveStreamListAdapter, private val position: Int) : View.OnClickListener{
        override fun onClick(v: View?) {
            // Clickability goes off before the callback and is restored by a posted runnable, so
            // repeated taps within delayMillis are dropped.
            view.isClickable = false
            adapter.clickListener?.invoke(position,"")
            view.postDelayed(ClickReenableRunnable(view), delayMillis)
        }

        private class ClickReenableRunnable(private val view: View) : Runnable{
            override fun run() {
                view.isClickable = true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveItemViewHolder {
        val widget = LiveItemInListWidget(parent.context)
        // The widget is built in code with no parent layout, so its full-width layout params are
        // set explicitly here.
        widget.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return LiveItemViewHolder(widget)
    }

    class LiveItemViewHolder(val itemWidget: LiveItemInListWidget) : RecyclerView.ViewHolder(itemWidget)
}
