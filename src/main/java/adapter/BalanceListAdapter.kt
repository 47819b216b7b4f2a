package adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zensavik.dia.R
import com.zensavik.dia.common.bean.mine.BalanceListBean
import java.util.Locale
import ui.recycler.BaseRecyclerAdapter

/**
 * Account records: what changed, when, the amount (expenses negative) and a withdrawal's state,
 * whose tip opens on a tap ("tips").
 */
class BalanceListAdapter(context: Context, list: List<BalanceListBean>) :
    BaseRecyclerAdapter<BalanceListBean, BalanceListAdapter.ViewHolder>(context, list) {

    private var tipsClickListener: ((position: Int, clickType: String) -> Unit)? = null

    fun setClickListener(listener: (position: Int, clickType: String) -> Unit) {
        tipsClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_balance_list, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = dataList[position]
        holder.title.text = bean.changeTypeDetail ?: ""
        holder.time.text = bean.createTime ?: ""
        holder.money.text = String.format(Locale.CHINA, "%+.2f", bean.number)
        holder.state.text = bean.statusDetail ?: ""
        holder.state.visibility = if (TextUtils.isEmpty(bean.statusDetail)) View.GONE else View.VISIBLE
        holder.state.setOnClickListener {
            if (!TextUtils.isEmpty(bean.tipDetail)) {
                tipsClickListener?.invoke(holder.bindingAdapterPosition, "tips")
            }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_balance_title)
        val time: TextView = view.findViewById(R.id.tv_balance_time)
        val money: TextView = view.findViewById(R.id.tv_balance_money)
        val state: TextView = view.findViewById(R.id.tv_balance_state)
    }
}
