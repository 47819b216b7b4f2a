/*
 * Binds a list of thank-you notes to a RecyclerView, with one inflated item layout per entry.
 * onCreateViewHolder inflates the item binding with the base adapter's inflater and wraps it in
 * the holder. The holder keeps the typed binding, so onBindViewHolder can fill the views without
 * lookups. Each bind shows the name in the medium typeface, loads the avatar as a circle with a
 * small placeholder, and passes the note text to the content view.
 */
package jalnera

import android.content.Context
import android.view.ViewGroup
import app.binding2.ItemFindJobThankYouNoteBinding
import app.resources4.DrawableResIds
import com.zensavik.dia.common.bean.tools.JalneRaHomeInfoBean
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import com.lornerel.platform.yysui.yyswebview.extensions.filechooser.FontCompact
import ui.recycler.BaseRecyclerAdapter
import ui.recycler.BaseViewHolder

class LetterOfThanksAdapter(context: Context, mDataList: List<JalneRaHomeInfoBean.LetterOfThanksBean>) :
    BaseRecyclerAdapter<JalneRaHomeInfoBean.LetterOfThanksBean, LetterOfThanksAdapter.LetterOfThanksViewHolder>(context, mDataList) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LetterOfThanksViewHolder {
        val binding = ItemFindJobThankYouNoteBinding.inflate(inflater, parent, false)
        return LetterOfThanksViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LetterOfThanksViewHolder, position: Int) {
        val item = dataList[position]
        // A null name shows as empty text rather than the text null.
        holder.binding.tvUserName.text = item.name.orEmpty()
        holder.binding.tvUserName.typeface = FontCompact.mediumTypeface
        ImageLoaderUtil.loadCircleImage(
            holder.binding.ivAvatar, item.avatar,
            DrawableResIds.icon_placeholder_small_circle
        )
        holder.binding.tvContent.setContent(item.thanksContent)
    }

    class LetterOfThanksViewHolder(binding: ItemFindJobThankYouNoteBinding) : BaseViewHolder(binding) {
        val binding: ItemFindJobThankYouNoteBinding = binding
    }
}
