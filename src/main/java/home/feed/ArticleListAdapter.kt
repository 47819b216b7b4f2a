/*
 * Supplies a RecyclerView with home-feed items, choosing one of four holders from each item's own
 * itemType: article posts, topics, subjects, or a zero-size Space for any other type. Binding
 * casts the item to ArticleListBean, fills the widget and attaches a fresh click listener. Each
 * listener makes the row unclickable for 600 ms and calls back into the adapter's private
 * handlers. Those handlers make two openRoute calls in order: the article list route, then the
 * detail route for the tapped item, both with the same tracking JSON.
 */
package home.feed

import android.content.Context
import android.view.ViewGroup
import android.widget.Space
import androidx.recyclerview.widget.RecyclerView
import com.zensavik.dia.article.widget.ArticlePostItemWidget
import com.zensavik.dia.article.widget.TopicOrSubjectItemWidget
import com.zensavik.dia.common.bean.article.ArticleListBean
import com.zensavik.dia.common.bean.home.IHomeItemTye
import app.router3.RouterJumpUtils
import ui.recycler.DisplayUtils

class ArticleListAdapter(private val context: Context, mDataList: List<IHomeItemTye>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list passed to the constructor is kept by reference, with no copy, so counts and binds
     * always read the caller's current list.
     */
    private val items: List<IHomeItemTye> = mDataList
    /**
     * Both margins are converted from dp once, at construction, and apply only to the topic and
     * subject cards.
     */
    private val sideMargin = DisplayUtils.dpToPx(11.5f)
    private val topMargin = DisplayUtils.dpToPx(6f)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The item's itemType is returned as the view type, so these numbers must match the
        // branches in onCreateViewHolder; for example, itemType 10 yields a TopicViewHolder and 8
        // yields the Space holder.
        return items[position].itemType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // SpaceViewHolder has no branch here, so placeholder rows are never bound.
        val item = items[position]
        when (holder) {
            is ArticleViewHolder -> {
                // If the item is not an ArticleListBean, binding returns early, and a recycled
                // holder keeps its previous data and listener.
                val data = item as? ArticleListBean ?: return
                holder.widget.bindArticleShowTime(data, false)
                holder.widget.setTrackInfo("app_home_page", "")
                // A new listener is set on every bind, so a recycled view always targets the item
                // now shown; 600 is the lockout in milliseconds.
                holder.itemView.setOnClickListener(ArticleClickListener(holder.itemView, 600, this, data))
            }
            is TopicViewHolder -> {
                val data = item as? ArticleListBean ?: return
                holder.widget.setTopicData(data)
                holder.itemView.setOnClickListener(TopicClickListener(holder.itemView, 600, this, data))
            }
            is SubjectViewHolder -> {
                val data = item as? ArticleListBean ?: return
                holder.widget.setSubjectData(data)
                holder.itemView.setOnClickListener(SubjectClickListener(holder.itemView, 600, this, data))
            }
        }
    }

    // View types: 7 article post, 9/10 topic, 11/12 subject.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            7 -> {
                val widget = ArticlePostItemWidget(parent.context)
                widget.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                ArticleViewHolder(widget)
            }

            // Topic and subject cards use the same widget class; MarginLayoutParams is needed so
            // the side and top margins take effect.
            9, 10 -> {
                val widget = TopicOrSubjectItemWidget(parent.context)
                val layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.leftMargin = sideMargin
                layoutParams.rightMargin = sideMargin
                layoutParams.topMargin = topMargin
                widget.layoutParams = layoutParams
                TopicViewHolder(widget)
            }

            // This branch matches the topic branch except for the holder type, which decides that
            // binding calls setSubjectData and that a tap opens the subject detail.
            11, 12 -> {
                val widget = TopicOrSubjectItemWidget(parent.context)
                val layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.leftMargin = sideMargin
                layoutParams.rightMargin = sideMargin
                layoutParams.topMargin = topMargin
                widget.layoutParams = layoutParams
                SubjectViewHolder(widget)
            }

            else -> {
                // A 0x0 Space lets unknown types take up no room instead of failing.
                val space = Space(parent.context)
                space.layoutParams = ViewGroup.LayoutParams(0, 0)
                SpaceViewHolder(space)
            }
        }
    }

    /**
     * The two routes are opened in the order list, then detail; the id is sent as a string, and
     * shareUrl is passed unchanged.
     */
    private fun handleArticleClick(item: ArticleListBean) {
        RouterJumpUtils.openRoute(
            context,
            "md_article_list",
            "",
            "",
            RouterJumpUtils.buildRouterJson("app_home_page", "", "")
        )
        RouterJumpUtils.openRoute(
            context,
            "md_article_detail",
            item.id.toString(),
            item.shareUrl,
            RouterJumpUtils.buildRouterJson("app_home_page", "", "")
        )
    }

    // targetCode 1 opens the topic detail, any other value the subject detail.
    private fun handleTopicOrSubjectClick(item: ArticleListBean, targetCode: Int) {
        RouterJumpUtils.openRoute(
            context,
            "md_article_list",
            "",
            "",
            RouterJumpUtils.buildRouterJson("app_home_page", "", "")
        )
        val targetPath = if (targetCode == 1) {
            "md_article_topic_detail"
        } else {
            "md_article_subject_detail"
        }
        // A null shareUrl is sent as an empty string.
        RouterJumpUtils.openRoute(
            context,
            targetPath,
            item.id.toString(),
            item.shareUrl ?: "",
            RouterJumpUtils.buildRouterJson("app_home_page", "", "")
        )
    }

    /**
     * The holder keeps the widget with its concrete type, so binding can call widget methods
     * without a cast.
     */
    class ArticleViewHolder(contentView: ArticlePostItemWidget) : RecyclerView.ViewHolder(contentView) {
        val widget: ArticlePostItemWidget = contentView
    }

    class TopicViewHolder(contentView: TopicOrSubjectItemWidget) : RecyclerView.ViewHolder(contentView) {
        val widget: TopicOrSubjectItemWidget = contentView
    }

    class SubjectViewHolder(contentView: TopicOrSubjectItemWidget) : RecyclerView.ViewHolder(contentView) {
        val widget: TopicOrSubjectItemWidget = contentView
    }

    class SpaceViewHolder(contentView: Space) : RecyclerView.ViewHolder(contentView)

    // The click listeners disable the view for delayTime ms to ignore repeated taps.
    private class ArticleClickListener(
        private val itemView: android.view.View,
        private val delayTime: Long,
        private val adapter: ArticleListAdapter,
        private val item: ArticleListBean
    ) : android.view.View.OnClickListener {
        override fun onClick(v: android.view.View?) {
            // Clicks are switched off before the route calls, so repeat taps during navigation and
            // during the delay are ignored.
            itemView.isClickable = false
            adapter.handleArticleClick(item)
            // The re-enabler is posted to the view's own message queue and turns clicks back on
            // after delayTime ms.
            itemView.postDelayed(ClickReenabler(itemView), delayTime)
        }

        private class ClickReenabler(private val itemView: android.view.View) : Runnable {
            override fun run() {
                itemView.isClickable = true
            }
        }
    }

    private class TopicClickListener(
        private val itemView: android.view.View,
        private val delayTime: Long,
        private val adapter: ArticleListAdapter,
        private val item: ArticleListBean
    ) : android.view.View.OnClickListener {
        override fun onClick(v: android.view.View?) {
            itemView.isClickable = false
            // Code 1 selects the topic detail route.
            adapter.handleTopicOrSubjectClick(item, 1)
            itemView.postDelayed(ClickReenabler(itemView), delayTime)
        }

        private class ClickReenabler(private val itemView: android.view.View) : Runnable {
            override fun run() {
                itemView.isClickable = true
            }
        }
    }

    private class SubjectClickListener(
        private val itemView: android.view.View,
        private val delayTime: Long,
        private val adapter: ArticleListAdapter,
        private val item: ArticleListBean
    ) : android.view.View.OnClickListener {
        override fun onClick(v: android.view.View?) {
            itemView.isClickable = false
            // Code 2 is not 1, so it selects the subject detail route.
            adapter.handleTopicOrSubjectClick(item, 2)
            itemView.postDelayed(ClickReenabler(itemView), delayTime)
        }

        private class ClickReenabler(private val itemView: android.view.View) : Runnable {
            override fun run() {
                itemView.isClickable = true
            }
        }
    }
}
