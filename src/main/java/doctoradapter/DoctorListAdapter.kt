package doctoradapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.router3.RouterJumpUtils
import com.zensavik.dia.common.bean.site.doctor.IDoctor
import com.zensavik.dia.site.doctor.widget.SiteDoctorItemWidget

/**
 * 研究者列表：每行一个研究者，点击打开研究者详情（来源与用户 id 随路由带上）
 */
class DoctorListAdapter(private val context: Context, private val doctors: List<IDoctor>) :
    RecyclerView.Adapter<DoctorListAdapter.ViewHolder>() {

    private var userId = ""
    private var source = ""

    fun setUserId(userId: String) {
        this.userId = userId
    }

    fun setSource(source: String) {
        this.source = source
    }

    override fun getItemCount(): Int = doctors.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(SiteDoctorItemWidget(context).apply {
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val doctor = doctors[position]
        holder.widget.bindDoctor(doctor, position != doctors.size - 1)
        holder.widget.setOnClickListener {
            RouterJumpUtils.openRoute(context, doctor.routingType, doctor.routingParameter, doctor.routingUrl,
                RouterJumpUtils.buildRouterJson(source, userId))
        }
    }

    class ViewHolder(val widget: SiteDoctorItemWidget) : RecyclerView.ViewHolder(widget)
}
