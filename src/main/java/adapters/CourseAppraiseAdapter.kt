package adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import app.course.binding.TrainCourseEvaluateListItemBinding
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import com.zensavik.dia.train.model.CourseAppraiseListBean

/**
 * The replies to a rating: each reply with the replies to it under it. A tap on a row replies to
 * it, a long press offers reply and delete, a tap on the likes likes it.
 */
class CourseAppraiseAdapter(private val context: Context, private val comments: List<CourseAppraiseListBean>) :
    BaseExpandableListAdapter() {
    private var source = ""
    private var onCommentLongClick: ((View, Int, String?, Int) -> Unit)? = null
    private var onReplyClick: ((Int, String?, Int) -> Unit)? = null
    private var onReplyTextClick: ((Int, String?, Int) -> Unit)? = null
    private var onLikeClick: ((CourseAppraiseListBean) -> Unit)? = null

    fun setSource(source: String) {
        this.source = source
    }

    fun setOnCommentLongClick(listener: (View, Int, String?, Int) -> Unit) {
        onCommentLongClick = listener
    }

    fun setOnReplyClick(listener: (Int, String?, Int) -> Unit) {
        onReplyClick = listener
    }

    fun setOnReplyTextClick(listener: (Int, String?, Int) -> Unit) {
        onReplyTextClick = listener
    }

    fun setOnLikeClick(listener: (CourseAppraiseListBean) -> Unit) {
        onLikeClick = listener
    }

    override fun getGroupCount(): Int = comments.size

    override fun getChildrenCount(groupPosition: Int): Int = comments[groupPosition].comments?.size ?: 0

    override fun getGroup(groupPosition: Int): Any = comments[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): Any = comments[groupPosition].comments[childPosition]

    override fun getGroupId(groupPosition: Int): Long = comments[groupPosition].id.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long = comments[groupPosition].comments[childPosition].id.toLong()

    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val binding = TrainCourseEvaluateListItemBinding.inflate(android.view.LayoutInflater.from(context), parent, false)
        val bean = comments[groupPosition]
        ImageLoaderUtil.loadCircleImage(binding.userAvatar, bean.avatar, 0)
        binding.tvUserName.text = bean.nickname
        binding.tvCourseCommentTime.text = bean.commentTime
        binding.tvCourseCommentContent.text = bean.comment
        binding.tvCourseCommentCount.text = bean.commentCountStr
        binding.tvCourseLikeCount.text = bean.likeCountStr
        binding.tvCourseLikeCount.isSelected = bean.isLike
        binding.likeLayout.setOnClickListener { onLikeClick?.invoke(bean) }
        binding.tvCourseCommentContent.setOnClickListener { onReplyTextClick?.invoke(bean.id, bean.nickname, bean.userId) }
        binding.root.setOnClickListener { onReplyClick?.invoke(bean.id, bean.nickname, bean.userId) }
        binding.root.setOnLongClickListener {
            onCommentLongClick?.invoke(it, bean.id, bean.nickname, bean.userId)
            true
        }
        return binding.root
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val bean = comments[groupPosition].comments[childPosition]
        val text = TextView(context)
        val reply = if (bean.replyNickname.isNullOrEmpty()) "" else " 回复 " + bean.replyNickname
        text.text = bean.nickname + reply + "：" + bean.comment
        text.setOnClickListener { onReplyTextClick?.invoke(bean.id, bean.nickname, bean.userId) }
        text.setOnLongClickListener {
            onCommentLongClick?.invoke(it, bean.id, bean.nickname, bean.userId)
            true
        }
        return text
    }
}
