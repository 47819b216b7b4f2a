package adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.router3.RouterJumpUtils
import app.trial.binding.ItemSiteTableTrialBinding
import com.zensavik.dia.common.bean.site.trial.ITrial
import site.RecruitStatus
import ui.recycler.BaseRecyclerAdapter
import ui.recycler.DisplayUtils

/**
 * 我的试验列表（关注、浏览、搜索）：名称与招募状态，点击打开试验详情，来源为列表类型
 */
class FavoriteTrialAdapter(context: Context, trials: List<ITrial>) :
    BaseRecyclerAdapter<ITrial, FavoriteTrialAdapter.ViewHolder>(context, trials) {

    private var source = ""

    fun setSourceKey(sourceKey: String) {
        this.source = sourceKey
    }

    fun setListType(listType: String) {
        this.source = listType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemSiteTableTrialBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val trial = dataList[position]
        holder.binding.trialName.text = trial.trialName
        val (textColor, bgColor) = RecruitStatus.parseStatusColors(trial.trialStatusColor)
        holder.binding.trialTagType.setMagicText(trial.trialStatusName, textColor, bgColor, DisplayUtils.dpToPx(3f))
        holder.itemView.setOnClickListener {
            RouterJumpUtils.openRoute(context, trial.routingType, trial.routingParameter, trial.routingUrl,
                RouterJumpUtils.buildRouterJson(source, ""))
        }
    }

    class ViewHolder(val binding: ItemSiteTableTrialBinding) : RecyclerView.ViewHolder(binding.root)
}
