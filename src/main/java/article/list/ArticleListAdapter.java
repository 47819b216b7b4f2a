/*
 * Binds a mixed article list to a RecyclerView, choosing a holder by each item's view type: 7 gets
 * a post widget, 16 and 17 get topic detail holders from two layouts, and any other type gets an
 * empty placeholder. Topic rows wire a debounced follow button and a fold toggle on the
 * description. A follow goes through FollowHelper; on success refreshItem refetches the topic
 * detail, copies the changed fields into the list item and notifies it with the item as payload,
 * so the payload overload rebinds it through bindExtra. Callers can register an ExpandListener to
 * hear about fold toggles.
 */
package article.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.article.topic.widget.TopicDetailFollowWidget;
import com.zensavik.dia.article.widget.ArticlePostItemWidget;
import com.zensavik.dia.article.widget.FoldOrSpreadTextView;
import com.zensavik.dia.common.base.BaseRecyclerAdapter;
import com.zensavik.dia.common.bean.article.ArticleListBean;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.utils.ScreenUtils;
import com.zensavik.dia.common.utils.ToastUtils;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;

import java.util.List;

import app.article.holder.ArticlePostHolder;
import app.article2.ExpandListener;
import app.resource4.LayoutIds;
import app.resource4.ViewIds;
import app.route2.FollowHelper;
import app.ui.listener.AbstractConsumer;
import app.ui.listener.DebouncedClickListener;
import app.viewholder.EmptyViewHolder;

public class ArticleListAdapter extends BaseRecyclerAdapter<ArticleListBean, RecyclerView.ViewHolder> {
    /**
     * Notified after each fold toggle on a topic description; may stay null, and every use checks
     * for that.
     */
    private ExpandListener expandListener;
    /**
     * 3 dp converted to pixels once, from the density of the context given at construction.
     */
    private int itemSpacing;

    public ArticleListAdapter(Context context, List<ArticleListBean> list) {
        super(context, list);
        itemSpacing = ScreenUtils.dp2px(context, 3.0F);
    }

    /**
     * Follows or unfollows the topic at position; the last argument is 2 when the item is already
     * followed and 1 otherwise. On success the item is reloaded from the server; when onIndexed
     * reports a code and message, the message is toasted after the base handling.
     */
    private void followTopic(int position) {
        FollowHelper.create(context)
                .setCallback(new AbstractConsumer<Object>() {
                    @Override
                    public void accept(Object result) {
                        refreshItem(position);
                    }

                    @Override
                    public void onIndexed(int code, String msg) {
                        super.onIndexed(code, msg);
                        ToastUtils.showToast(context, msg);
                    }
                })
                .follow(String.valueOf(list.get(position).id), 8
                        , list.get(position).follow ? 2 : 1
                );
    }

    /**
     * Fetches the detail for the item's id and merges into the existing bean only the follow flag,
     * formats and follow count, leaving its other fields as they were. Passing the item as payload
     * routes the rebind to the payload overload. A failure only toasts the server message.
     */
    private void refreshItem(final int position) {
        Api.get(HttpUrlList.ARTICLE_MAIN_DETAIL_V3650 + list.get(position).id, "getTopicDetail", new OnServerCallBack<HttpResult<ArticleListBean>, ArticleListBean>() {
            @Override
            public void onSuccess(ArticleListBean bean) {
                ArticleListBean item = list.get(position);
                item.follow = bean.follow;
                item.detailFormat = bean.detailFormat;
                item.format = bean.format;
                item.detailFormat = bean.detailFormat;
                item.followCount = bean.followCount;
                notifyItemChanged(position, item);
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showToast(context, msg);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        ArticleListBean item = list.get(position);
        return item.getItemType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArticleListBean item = list.get(position);
        int viewType = getItemViewType(position);
        // View types other than 7, 16 and 17 get no binding, matching the empty holder created for
        // them.
        switch (viewType) {
            case 7:
                ArticlePostHolder postHolder = (ArticlePostHolder) holder;
                postHolder.setPageType("md_article_topic_detail");
                postHolder.bind(item);
                break;
            case 16:
            case 17:
                TopicDetailViewHolder holder3740 = (TopicDetailViewHolder) holder;
                holder3740.bindClickListener(item, "");
                //关注按钮
                View view = holder.itemView.findViewById(ViewIds.article_topic_follow);
                // The instanceof check also skips layouts without a follow widget, where
                // findViewById returns null. The click re-checks position against the current list
                // size, because the list may have changed between binding and the click.
                if (view instanceof TopicDetailFollowWidget) {
                    ((TopicDetailFollowWidget) view).getFollowBtn().setOnClickListener(new DebouncedClickListener() {
                        @Override
                        protected void onSafeClick(View v) {
                            if (ListUtil.isNotEmpty(list) && position > -1 && position <= list.size() - 1)
                                followTopic(position);
                        }
                    });
                }
                FoldOrSpreadTextView textDesc = holder.itemView.findViewById(ViewIds.ll_article_topic_desc);
                if (textDesc != null)
                    //toggle folded description
                    textDesc.getTvExpand().setOnClickListener(new DebouncedClickListener() {
                        @Override
                        protected void onSafeClick(View v) {
                            // Flips the fold flag on the bean so the next bind renders the new
                            // state, then tells the expand listener.
                            ArticleListBean item = list.get(position);
                            item.contentIsFold = !item.contentIsFold;
                            notifyItemChanged(position, item);
                            if (expandListener != null) expandListener.onExpand();
                        }
                    });
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 16:
                return new TopicDetailViewHolder(inflater.inflate(LayoutIds.item_topic_detail_v3710, parent, false));
            case 17:
                return new TopicDetailViewHolder(inflater.inflate(LayoutIds.item_topic_detail_has_video_v3710, parent, false));
            case 7:
                return new ArticlePostHolder(new ArticlePostItemWidget(context));
            default:
                return new EmptyViewHolder(inflater.inflate(LayoutIds.item_article_empty_item, parent, false));
        }
    }

    public void setOnExpandListener(ExpandListener listener) {
        this.expandListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // An empty payload list means a full rebind. Otherwise the first payload is the bean
        // passed to notifyItemChanged, and only topic rows (16, 17) refresh, through bindExtra.
        if (payloads.isEmpty()) onBindViewHolder(holder, position);
        else {
            int viewType = getItemViewType(position);
            ArticleListBean item = (ArticleListBean) payloads.get(0);
            switch (viewType) {
                case 16:
                case 17:
                    TopicDetailViewHolder holder3740 = (TopicDetailViewHolder) holder;
                    holder3740.bindExtra(item, "");
                    break;
            }
        }
    }
}
