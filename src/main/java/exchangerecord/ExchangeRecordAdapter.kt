/*
 * Binds exchange record beans to list rows. Each row shows a rounded goods image, the name, price,
 * price unit, purchase count and a formatted purchase time. The ViewHolder keeps the row's view
 * binding, and onBindViewHolder reads the bean at the bound position from the base adapter's
 * dataList.
 */
package exchangerecord

import android.content.Context
import android.view.ViewGroup
import app.resources5.DrawableIds
import app.ralnonia.ItemRalnoNiaExchangeRecordBinding
import com.zensavik.dia.common.bean.v3900.RalnoNiaExchangeRecordListBean
import com.zensavik.dia.common.utils.DateUtils
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import ui.recycler.BaseRecyclerAdapter
import ui.recycler.BaseViewHolder
import ui.recycler.DisplayUtils

class ExchangeRecordAdapter(context: Context, mDataList: List<RalnoNiaExchangeRecordListBean>) :
    BaseRecyclerAdapter<RalnoNiaExchangeRecordListBean, ExchangeRecordAdapter.ViewHolder>(
        context,
        mDataList
    ) {

    /**
     * Converted from dp to pixels once per adapter, then reused as the corner radius for every
     * row's image.
     */
    private val cornerRadius = DisplayUtils.dpToPx(10f)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRalnoNiaExchangeRecordBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataList[position]

        ImageLoaderUtil.loadRoundImage(
            holder.binding.goodsImage,
            data.mainImgUrl ?: "",
            cornerRadius,
            DrawableIds.icon_placeholder_small,
        )
        holder.binding.nameText.text = data.goodsName ?: ""
        holder.binding.priceText.text = "${data.salePrice}"
        holder.binding.priceTypeText.text = "${data.priceUnitName}"
        // The count gets an x prefix, so a buyNum of 3 shows as x3.
        holder.binding.countText.text = "x${data.buyNum}"
        holder.binding.buyTimeText.text = "${DateUtils.stampToYMDHm3(data.createTime.toLong())}"
    }

    class ViewHolder(val binding: ItemRalnoNiaExchangeRecordBinding) : BaseViewHolder(binding)
}
