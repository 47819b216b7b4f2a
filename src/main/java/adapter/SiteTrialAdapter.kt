package adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.router3.RouterJumpUtils
import app.trial.binding.ItemTrialListInSiteBinding
import com.zensavik.dia.common.bean.site.trial.ITrial
import site.RecruitStatus
import ui.recycler.BaseRecyclerAdapter
import ui.recycler.DisplayUtils

/**
 * 中心的试验列表：名称与招募状态，点击打开试验详情，来源为中心 id 与页面
 */
class SiteTrialAdapter(context: Context, trials: List<ITrial>) :
    BaseRecyclerAdapter<ITrial, SiteTrialAdapter.ViewHolder>(context, trials) {

    private var sourceKey = ""
    private var pageName = ""

    fun setSourceKey(sourceKey: String) {
        this.sourceKey = sourceKey
    }

    fun setPageName(pageName: String) {
        this.pageName = pageName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemTrialListInSiteBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val trial = dataList[position]
        holder.binding.trialName.text = trial.trialName
        val (textColor, bgColor) = RecruitStatus.parseStatusColors(trial.trialStatusColor)
        holder.binding.trialStatusName.setMagicText(trial.trialStatusName, textColor, bgColor, DisplayUtils.dpToPx(3f))
        holder.itemView.setOnClickListener {
            RouterJumpUtils.openRoute(context, trial.routingType, trial.routingParameter, trial.routingUrl,
                RouterJumpUtils.buildRouterJson(pageName, sourceKey))
        }
    }

    class ViewHolder(val binding: ItemTrialListInSiteBinding) : RecyclerView.ViewHolder(binding.root)
}
