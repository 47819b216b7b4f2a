/*
 * Renders each article as a row showing a cover image, a logo, a comment summary and a title led
 * by an inline label icon, and opens a detail route when the row is tapped. The public `type`
 * field chooses between the topic and subject variants for the logo, label, video badge and route,
 * and it should be set before binding. `pageName` and `userId` are only read when a row is tapped,
 * where they go into the router JSON.
 */
package follow

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.resource6.ArticleDrawableIds
import app.resource6.DrawableIds
import app.router3.RouterJumpUtils
import app.ui.binding.ItemTopicOrSubjectListV391Binding
import com.zensavik.dia.common.bean.article.ArticleListBean
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import com.zensavik.dia.common.utils.spannablestring.CenterAlignImageSpan
import ui.recycler.BaseRecyclerAdapter
import ui.recycler.BaseViewHolder
import ui.recycler.DisplayUtils

class ArticleListAdapter(context: Context, mDataList: List<ArticleListBean>) :
    BaseRecyclerAdapter<ArticleListBean, ArticleListAdapter.ViewHolder>(context, mDataList) {
    /**
     * Corner radius for the cover image, converted once from 3dp to pixels when the adapter is
     * created.
     */
    private val cornerRadius = DisplayUtils.dpToPx(3f)

    /**
     * Only an exact match with `TOPIC_TYPE` selects the topic variant; an empty value or any other
     * value gives the subject variant.
     */
    var type: String = ""
    var pageName: String = ""
    var userId: String = ""

    companion object {
        private val TOPIC_TYPE = "topic"

        /**
         * Read-only public access to the private topic constant, so callers can set `type` without
         * repeating the literal.
         */
        val topicType: String
            get() = TOPIC_TYPE
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTopicOrSubjectListV391Binding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * 创建图文相间的标题，左侧图标是topic或者subject
     */
    private fun buildTitleSpan(title: String, labelDrawable: Drawable?): SpannableString? {
        // With a null drawable the block is skipped and the method returns null, so the caller
        // falls back to the plain title.
        labelDrawable?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            // The leading full-width space at index 0 is the character the image span replaces,
            // and the two ASCII spaces keep a gap between the icon and the title text.
            val text = "\u3000  $title"
            return SpannableString(text).apply {
                setSpan(CenterAlignImageSpan(labelDrawable), 0, 1, 1)
            }
        }

        return null
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val articleListBean: ArticleListBean = dataList[position]
        holder.itemView.background = ContextCompat.getDrawable(context, ArticleDrawableIds.article_home_item_bg)
        // Decided once per bind; the click listener below checks `type` again at tap time.
        val isTopicType = TextUtils.equals(TOPIC_TYPE, type)

        val titleText: CharSequence?
        if (isTopicType) {
            holder.binding.ivArticleVideoPlay.visibility = if (articleListBean.videoIsNotEmpty()) View.VISIBLE else View.GONE
            holder.binding.ivArticleLogo.setImageResource(DrawableIds.article_topic_logo)
            titleText = buildTitleSpan(articleListBean.title, ContextCompat.getDrawable(context, DrawableIds.home_article_topic_label))
        } else {
            holder.binding.ivArticleVideoPlay.visibility = View.GONE
            holder.binding.ivArticleLogo.setImageResource(DrawableIds.article_subject_logo)
            titleText = buildTitleSpan(articleListBean.title, ContextCompat.getDrawable(context, DrawableIds.home_article_subject_label))
        }
        // Falls back to the plain title when the label drawable could not be loaded.
        holder.binding.tvArticleTitle.text = titleText ?: articleListBean.title
        holder.binding.tvArticleCommentInfo.text = articleListBean.articleItemFormat


        ImageLoaderUtil.loadRoundImage(
            holder.binding.ivArticleCover,
            articleListBean.smallImgUrl,
            cornerRadius,
            DrawableIds.icon_placeholder_small
        )

        holder.itemView.setOnClickListener {
            val itemView = holder.itemView
            // Turning clickability off until the delayed post below runs stops a quick second tap
            // from opening the route twice.
            itemView.isClickable = false
            // The article id is converted to a string and passed as the route argument; the route
            // name follows the same topic check as the binding above.
            RouterJumpUtils.openRoute(
                context, if (TextUtils.equals(TOPIC_TYPE, type)) "md_article_topic_detail" else "md_article_subject_detail",
                articleListBean.id.toString(), "", RouterJumpUtils.buildRouterJson(
                    pageName, userId, ""
                )
            )
            itemView.postDelayed({itemView.isClickable = true}, 600)
        }

    }

    class ViewHolder(binding: ItemTopicOrSubjectListV391Binding): BaseViewHolder(binding) {
        val binding = binding
    }

}
