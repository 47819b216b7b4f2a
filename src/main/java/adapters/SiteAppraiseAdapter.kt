package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import app.appraise.databinding.AppraiseItemBinding
import app.res12.DrawableRes
import app.ui.theme.ThemeColors
import com.zensavik.dia.R
import com.zensavik.dia.common.bean.site.apprasie.SiteAppraiseListBean

/**
 * 评价详情页的回复列表：每条回复一组，其下是对它的回复。点回复或子回复开始回复（传该条的 id 和昵称），
 * 长按打开回复/删除菜单（传该条的 id、昵称和作者），点赞数单独点击
 */
class SiteAppraiseAdapter(context: Context, private val comments: List<SiteAppraiseListBean>) : BaseExpandableListAdapter() {

    private val inflater = LayoutInflater.from(context)
    private var tagName = ""
    private var queryParams = ""
    private var popupMenuListener: ((anchor: View, commentId: Int, nickname: String, userId: Int) -> Unit)? = null
    private var replyClickListener: ((commentId: Int, nickname: String?, bean: SiteAppraiseListBean) -> Unit)? = null
    private var subReplyClickListener: ((commentId: Int, nickname: String?, bean: SiteAppraiseListBean) -> Unit)? = null
    private var likeClickListener: ((bean: SiteAppraiseListBean) -> Unit)? = null

    fun setTagName(tagName: String) {
        this.tagName = tagName
    }

    fun setQueryParams(queryParams: String) {
        this.queryParams = queryParams
    }

    fun setOnPopupMenuListener(listener: (anchor: View, commentId: Int, nickname: String, userId: Int) -> Unit) {
        popupMenuListener = listener
    }

    fun setOnReplyClickListener(listener: (commentId: Int, nickname: String?, bean: SiteAppraiseListBean) -> Unit) {
        replyClickListener = listener
    }

    fun setOnSubReplyClickListener(listener: (commentId: Int, nickname: String?, bean: SiteAppraiseListBean) -> Unit) {
        subReplyClickListener = listener
    }

    fun setOnLikeClickListener(listener: (bean: SiteAppraiseListBean) -> Unit) {
        likeClickListener = listener
    }

    override fun getGroupCount() = comments.size

    override fun getChildrenCount(groupPosition: Int) = comments[groupPosition].comments?.size ?: 0

    override fun getGroup(groupPosition: Int) = comments[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int) = comments[groupPosition].comments[childPosition]

    override fun getGroupId(groupPosition: Int) = comments[groupPosition].id.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int) = getChild(groupPosition, childPosition).id.toLong()

    override fun hasStableIds() = true

    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        val binding = (convertView?.tag as? AppraiseItemBinding) ?: AppraiseItemBinding.inflate(inflater, parent, false).also { it.root.tag = it }
        val bean = comments[groupPosition]
        binding.appraiseContentInList.setCommentInfo(bean.avatar, bean.nickname, bean.commentTime, bean.comment, bean.userId.toString())
        binding.appraiseContentInList.setExtraInfo(tagName, queryParams)
        binding.tvCommentCount.text = bean.getCommentCountStr()
        binding.tvCommentAppraiseCount.text = bean.getLikeCountStr()
        if (bean.isLike()) {
            binding.tvCommentAppraiseCount.setTextColor(ThemeColors.accent)
            binding.tvCommentAppraiseCount.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes.icon_yys_site_appraise_selected_fill, 0, 0, 0)
        } else {
            binding.tvCommentAppraiseCount.setTextColor(ThemeColors.textGray)
            binding.tvCommentAppraiseCount.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes.icon_yys_site_appraise_normal, 0, 0, 0)
        }
        binding.tvCommentAppraiseCount.setOnClickListener { likeClickListener?.invoke(bean) }
        binding.root.setOnClickListener { replyClickListener?.invoke(bean.id, bean.nickname, bean) }
        binding.root.setOnLongClickListener {
            popupMenuListener?.invoke(it, bean.id, bean.nickname ?: "", bean.userId)
            true
        }
        return binding.root
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        val view = convertView as? TextView ?: inflater.inflate(R.layout.item_site_appraise_sub_reply, parent, false) as TextView
        val bean = getChild(groupPosition, childPosition)
        view.text = if (bean.getReplyNickname().isNullOrEmpty()) "${bean.nickname}：${bean.comment}" else "${bean.nickname} 回复 ${bean.getReplyNickname()}：${bean.comment}"
        view.setOnClickListener { subReplyClickListener?.invoke(bean.id, bean.nickname, bean) }
        view.setOnLongClickListener {
            popupMenuListener?.invoke(it, bean.id, bean.nickname ?: "", bean.userId)
            true
        }
        return view
    }
}
