/*
 * Binds a list of article beans to recycled post rows: title, optional body, optional rounded
 * cover, author avatar and name, publish time, counters and a like icon. The host sets
 * showMoreActions, pageName and pageSourceId before rows are bound; pageName is also read again at
 * click time to build router JSON. Taps report back through the base adapter's clickListener as a
 * position plus an action string, and author and item taps also open routes via RouterJumpUtils.
 * Each clickable view disables itself for 600 ms after a tap so repeated taps don't fire twice.
 */
package app.article3

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import app.resource6.DrawableIds
import app.router3.RouterJumpUtils
import app.ui.binding.ItemPostsListBinding
import com.zensavik.dia.common.bean.article.ArticleListBean
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import ui.recycler.BaseRecyclerAdapter
import ui.recycler.BaseViewHolder
import ui.recycler.DisplayUtils

class ArticleListAdapter(context: Context, mDataList:List<ArticleListBean> ) : BaseRecyclerAdapter<ArticleListBean, ArticleListAdapter.ArticleViewHolder>(context, mDataList) {

    /**
     * Converted from dp once per adapter and reused for every cover load.
     */
    private val cornerRadius = DisplayUtils.dpToPx(3f) // 3dp 圆角半径

    // 显示更多操作按钮
    var showMoreActions = false

    // RouterJson 参数
    var pageName: String = ""
    /**
     * Used with pageName as the source fields of buildRouterJson for both the author and the
     * detail routes.
     */
    var pageSourceId: String = ""

    companion object

    class ArticleViewHolder(val binding: ItemPostsListBinding) :
        BaseViewHolder(binding)

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        val bean: ArticleListBean = dataList[position]

        // 文章标题
        holder.binding.tvArticleTitle.text = bean.postsTitle

        // 文章正文，根据文章正文判断
        val itemContent = bean.postsContent
        /**
         * Rows are recycled, so both branches reset text and height. An empty body gets zero
         * height rather than GONE, and reassigning layoutParams makes the view lay out again.
         */
        if (itemContent.isNotEmpty()) {
            holder.binding.tvArticleContent.text = itemContent
            holder.binding.tvArticleContent.layoutParams = holder.binding.tvArticleContent.layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        } else {
            // 如果文章内容为空，则直接百分百隐藏
            holder.binding.tvArticleContent.text = ""
            holder.binding.tvArticleContent.layoutParams = holder.binding.tvArticleContent.layoutParams.apply {
                height = 0
            }
        }

        // 封面，根据 封面 判断
        val itemCover = bean.postsCover
        /**
         * Without a cover the body is limited to 2 lines; with one it may use 3 lines beside the
         * image.
         */
        if (itemCover.isEmpty()) {
            holder.binding.tvArticleContent.maxLines = 2
            holder.binding.ivArticleCover.visibility = View.GONE
        } else {
            holder.binding.tvArticleContent.maxLines = 3
            holder.binding.ivArticleCover.visibility = View.VISIBLE
            ImageLoaderUtil.loadRoundImage(
                holder.binding.ivArticleCover,
                itemCover,
                cornerRadius,
                DrawableIds.icon_placeholder_small,
            )
        }

        // 用户头像
        ImageLoaderUtil.loadCircleImage(
            holder.binding.ivUserAvatar,
            bean.postsPublishUserAvatar,
            DrawableIds.icon_placeholder_small_circle,
        )
        // 用户昵称
        holder.binding.tvUserName.text = bean.postsPublishUserName
        // 发布时间
        holder.binding.tvUserPostTime.text = bean.postsPublishTime
        // 浏览量
        holder.binding.tvArticleSeeCount.text = bean.postsReadCountFormat
        // 评论数
        holder.binding.tvArticleCommentCount.text = bean.postsCommentCountFormat
        // 点赞数
        holder.binding.tvArticleLikeCount.text = bean.postsLikeCountFormat

        // 判断文章是否被我对点过赞
        holder.binding.tvArticleLikeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (bean.isLikePosts) DrawableIds.article_praise else DrawableIds.article_praise_not,
            0,
            0,
            0
        )

        /**
         * Visibility is set in both branches so a recycled row doesn't keep the button from an
         * earlier bind.
         */
        if (showMoreActions) {
            holder.binding.ivPostsMoreActions.visibility = View.VISIBLE
            // 删除按钮
            holder.binding.ivPostsMoreActions.setOnClickListener {
                // The position captured at bind time is sent with "delete_posts", and the button
                // is re-enabled 600 ms later.
                holder.binding.ivPostsMoreActions.setClickable(false)
                clickListener?.invoke(position, "delete_posts")
                holder.binding.ivPostsMoreActions.postDelayed({
                    holder.binding.ivPostsMoreActions.setClickable(true)
                }, 600)
            }
        } else {
            holder.binding.ivPostsMoreActions.visibility = View.GONE
        }

        /**
         * The author strip gets a tap handler only when the list isn't on the user-homepage page
         * itself. On any other page, tapping it opens the publisher's homepage using their id.
         */
        if (!TextUtils.equals(pageName, "md_user_homepage")) {
                // 跳转到个人主页
                holder.binding.spArticle.setOnClickListener {
                    holder.binding.spArticle.setClickable(false)
                    RouterJumpUtils.openRoute(
                        holder.itemView.context,
                        "md_user_homepage",
                        bean.postsPublishUserId.toString(),
                        "",
                        RouterJumpUtils.buildRouterJson(pageName, pageSourceId, "")
                    )
                    holder.binding.spArticle.postDelayed({
                        holder.binding.spArticle.setClickable(true)
                    }, 600)
                }
        }

        // Item 点击事件
        holder.itemView.setOnClickListener {
            // The host is told of the tap with an empty action first, then the detail route opens
            // with the article id and postsUrl.
            holder.itemView.setClickable(false)
            clickListener?.invoke(position, "")
            RouterJumpUtils.openRoute(
                holder.itemView.context,
                "md_article_detail",
                bean.id.toString(),
                bean.postsUrl,
                // 跳转到文章详情组件的 RouterJson
                RouterJumpUtils.buildRouterJson(pageName, pageSourceId, "")
            )
            holder.itemView.postDelayed({
                holder.itemView.setClickable(true)
            }, 600)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ArticleViewHolder {
        // attachToParent is false because the RecyclerView adds the row itself.
        var view = ItemPostsListBinding.inflate(inflater, parent, false)

        return ArticleViewHolder(view)
    }
}
