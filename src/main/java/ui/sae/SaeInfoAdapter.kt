/*
 * Binds one row per branch with its phone, fax, email, zipcode, address and remarks. Each field's
 * container is hidden when the value is empty; for zipcode, the hidden case is 0. The detail
 * section opens or closes according to the item's isOpenDetail flag. The expand button flips that
 * flag, rebinds every row and reports the row's bottom edge to the listener. The last row gets a
 * different background and hides its divider.
 */
package ui.sae

import androidx.core.content.ContextCompat
import com.zensavik.dia.common.bean.site.sae.SaeInfoListBean
import ui.recycler.BaseRecyclerAdapter
import app.drawable2.DrawableIds
import res.DrawableShapes
import app.sae.SaeChildItemBinding

class SaeInfoAdapter(context: android.content.Context, mDataList: List<SaeInfoListBean>) :
    BaseRecyclerAdapter<SaeInfoListBean, SaeInfoViewHolder>(context, mDataList) {

    private var onDetailToggleListener: ((bottom: Int) -> Unit)? = null

    fun setOnDetailToggleListener(listener: ((bottom: Int) -> Unit)?) {
        onDetailToggleListener = listener
    }

    override fun onBindViewHolder(holder: SaeInfoViewHolder, position: Int) {
        val data = dataList[position]
        holder.getBinding().branchNameText.text = data.branch

        // Phone
        if (data.tel.isNullOrEmpty()) {
            holder.getBinding().phoneContainer.visibility = android.view.View.GONE
        } else {
            holder.getBinding().phoneContainer.visibility = android.view.View.VISIBLE
            holder.getBinding().phoneText.text = data.tel
        }

        // Fax
        if (data.fax.isNullOrEmpty()) {
            holder.getBinding().faxContainer.visibility = android.view.View.GONE
        } else {
            holder.getBinding().faxContainer.visibility = android.view.View.VISIBLE
            holder.getBinding().faxText.text = data.fax
        }

        // Email
        if (data.email.isNullOrEmpty()) {
            holder.getBinding().emailContainer.visibility = android.view.View.GONE
        } else {
            holder.getBinding().emailContainer.visibility = android.view.View.VISIBLE
            holder.getBinding().emailText.text = data.email
        }

        // Zipcode
        if (data.zipcode == 0) {
            holder.getBinding().zipcodeContainer.visibility = android.view.View.GONE
        } else {
            holder.getBinding().zipcodeContainer.visibility = android.view.View.VISIBLE
            holder.getBinding().zipcodeText.text = data.zipcode.toString()
        }

        // Address
        if (data.address.isNullOrEmpty()) {
            holder.getBinding().addressContainer.visibility = android.view.View.GONE
        } else {
            holder.getBinding().addressContainer.visibility = android.view.View.VISIBLE
            holder.getBinding().addressText.text = data.address
        }

        // Remark
        if (data.remarks.isNullOrEmpty()) {
            holder.getBinding().remarkContainer.visibility = android.view.View.GONE
        } else {
            holder.getBinding().remarkContainer.visibility = android.view.View.VISIBLE
            holder.getBinding().remarkText.text = data.remarks
        }

        // Expand/Collapse Logic
        if (data.isOpenDetail) {
            holder.getBinding().saeContainer.visibility = android.view.View.VISIBLE
            holder.getBinding().expandButton.setImageResource(DrawableIds.arrow_up_ff999999)
        } else {
            holder.getBinding().saeContainer.visibility = android.view.View.GONE
            holder.getBinding().expandButton.setImageResource(DrawableIds.arrow_down_ff999999)
        }

        holder.getBinding().expandButton.setOnClickListener {
            // Flips the flag on the item captured at bind time, and notifyDataSetChanged redraws
            // the rows from it.
            data.isOpenDetail = !data.isOpenDetail
            notifyDataSetChanged()
            // Read right after notifyDataSetChanged, so the value is the row's bottom edge from
            // the current layout, measured relative to its parent RecyclerView.
            onDetailToggleListener?.invoke(holder.itemView.bottom)
        }

        // Last item styling
        if (position == dataList.size - 1) {
            holder.getBinding().line.visibility = android.view.View.INVISIBLE
            holder.getBinding().saeContainer.background =
                ContextCompat.getDrawable(context, DrawableShapes.shape_corners_bottom_left_rigth_10dp_solid_26d8d8d8_stroke_fff0f0f0)
        } else {
            holder.getBinding().line.visibility = android.view.View.VISIBLE
            holder.getBinding().saeContainer.background =
                ContextCompat.getDrawable(context, DrawableShapes.shape_solid_26d8d8d8_stroke_fff0f0f0)
        }
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): SaeInfoViewHolder {
        val binding = SaeChildItemBinding.inflate(inflater, parent, false)
        return SaeInfoViewHolder(binding)
    }
}
