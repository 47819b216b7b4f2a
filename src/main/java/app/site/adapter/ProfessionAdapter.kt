package app.site.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.router3.RouterJumpUtils
import app.site.binding2.BraveTixDoctorListHeaderBinding
import app.site.binding2.BraveTixProfessionAndDoctorItemBinding
import com.zensavik.dia.common.bean.site.professions.IBraveTixProfessionAndDoctor

/**
 * 备案专业和主要研究者：表头行与专业/研究者/职务行，点击行打开其路由
 */
class ProfessionAdapter(private val context: Context, private val data: List<IBraveTixProfessionAndDoctor>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int = if (data[position].isHeader) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 0) {
            object : RecyclerView.ViewHolder(BraveTixDoctorListHeaderBinding.inflate(inflater, parent, false).root) {}
        } else {
            ItemViewHolder(BraveTixProfessionAndDoctorItemBinding.inflate(inflater, parent, false))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is ItemViewHolder) return
        val item = data[position]
        holder.binding.professionNameText.text = item.professionName
        holder.binding.doctorNameText.text = item.doctorName
        holder.binding.positionText.text = item.position
        holder.itemView.setOnClickListener {
            RouterJumpUtils.openRoute(context, item.routingType, item.routingParameter, item.routingUrl)
        }
    }

    class ItemViewHolder(val binding: BraveTixProfessionAndDoctorItemBinding) : RecyclerView.ViewHolder(binding.root)
}
