package adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.router3.RouterJumpUtils
import app.trial.binding.ItemSolvaVikInSiteDetailBinding
import com.zensavik.dia.common.bean.site.trial.ITrial
import site.RecruitStatus
import ui.recycler.BaseRecyclerAdapter
import ui.recycler.DisplayUtils

/**
 * 中心主页的试验列表：名称与招募状态，点击打开试验详情
 */
class TrialListAdapter(context: Context, trials: List<ITrial>) :
    BaseRecyclerAdapter<ITrial, TrialListAdapter.TrialViewHolder>(context, trials) {

    private var routingType = ""
    private var hospitalId = ""

    fun setRoutingType(routingType: String) {
        this.routingType = routingType
    }

    fun setHospitalId(hospitalId: String) {
        this.hospitalId = hospitalId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrialViewHolder =
        TrialViewHolder(ItemSolvaVikInSiteDetailBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: TrialViewHolder, position: Int) {
        val trial = dataList[position]
        holder.binding.trialName.text = trial.trialName
        val (textColor, bgColor) = RecruitStatus.parseStatusColors(trial.trialStatusColor)
        holder.binding.trialStatusName.setMagicText(trial.trialStatusName, textColor, bgColor, DisplayUtils.dpToPx(3f))
        holder.itemView.setOnClickListener {
            RouterJumpUtils.openRoute(context, trial.routingType, trial.routingParameter, trial.routingUrl)
        }
    }

    class TrialViewHolder(val binding: ItemSolvaVikInSiteDetailBinding) : RecyclerView.ViewHolder(binding.root)
}
