package hp

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import com.zensavik.dia.train.model.ITrainLiveStreamingInfo
import app.res11.DrawableRes
import ui.recycler.DisplayUtils

/**
 * The views of one live course inside a container: cover, name, lecturer, time and the
 * appointment button (预约 / 已预约).
 */
class TrainLiveHolder(private val container: ViewGroup) {
    private lateinit var coverView: ImageView
    private lateinit var nameView: TextView
    private lateinit var lecturerView: TextView
    private lateinit var timeView: TextView
    lateinit var appointmentButton: TextView
        private set

    fun setupViews() {
        val context = container.context
        coverView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = LinearLayout.LayoutParams(DisplayUtils.dpToPx(120f), DisplayUtils.dpToPx(68f))
        }
        container.addView(coverView)
        val textColumn = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            setPadding(DisplayUtils.dpToPx(10f), 0, 0, 0)
        }
        nameView = TextView(context)
        lecturerView = TextView(context)
        timeView = TextView(context)
        textColumn.addView(nameView)
        textColumn.addView(lecturerView)
        textColumn.addView(timeView)
        container.addView(textColumn)
        appointmentButton = TextView(context)
        container.addView(appointmentButton)
    }

    fun bind(data: ITrainLiveStreamingInfo) {
        ImageLoaderUtil.loadImage(coverView, data.trainLiveStreamingCoverImgUrl, DrawableRes.icon_placeholder_big)
        nameView.text = data.trainLiveStreamingName
        lecturerView.text = data.trainLiveStreamingLecturerName
        timeView.text = data.trainLiveStreamingTimeStr
        appointmentButton.text = if (data.isAppointmentTrainLiveStreaming) "已预约" else "预约"
    }
}
