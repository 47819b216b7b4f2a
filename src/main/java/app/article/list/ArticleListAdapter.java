/*
 * Shows ArticleListBean items in a RecyclerView, picking the card from each bean's item type: 7
 * gives a post card, 18 a topic card, and any other type an empty placeholder view. Topic cards
 * have a follow button and a foldable description. Tapping follow sends a follow or unfollow
 * request. On success it re-fetches the topic, copies the new follow fields into the same bean and
 * refreshes only that row, passing the bean as a payload. The payload bind path redraws the topic
 * content and follow icon without the full bind's listener setup.
 */
package app.article.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.article.holder.ArticlePostHolder;
import app.article2.ExpandListener;
import app.resource4.LayoutIds;
import app.resource4.ResourceIds;
import app.resource4.ViewIds;
import app.route2.FollowHelper;
import app.ui.listener.AbstractConsumer;
import app.ui.listener.DebouncedClickListener;
import app.viewholder.EmptyViewHolder;

import com.zensavik.dia.article.widget.ArticlePostItemWidget;
import com.zensavik.dia.article.widget.FoldOrSpreadTextView;
import com.zensavik.dia.common.base.BaseRecyclerAdapter;
import com.zensavik.dia.common.bean.article.ArticleListBean;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.utils.ToastUtils;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;

import java.util.List;

public class ArticleListAdapter extends BaseRecyclerAdapter<ArticleListBean, RecyclerView.ViewHolder> {

    /**
     * Optional; told after a topic description is folded or unfolded. While it is null, nobody is
     * told.
     */
    private ExpandListener expandListener;

    public ArticleListAdapter(Context context, List<ArticleListBean> list) {
        super(context, list);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the bean's own item type, so onCreateViewHolder and both bind methods
        // must agree on the same numbers, 7 and 18.
        ArticleListBean bean = list.get(position);
        return bean.getItemType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ArticleListBean bean = list.get(position);
        int type = getItemViewType(position);
        // Types other than 7 and 18 get an EmptyViewHolder in onCreateViewHolder, so no case here
        // binds anything for them.
        switch (type) {
            case 7: {
                ArticlePostHolder postHolder = (ArticlePostHolder) holder;
                postHolder.setPageType("md_article_subject_detail");
                postHolder.bind(bean);
                break;
            }
            case 18: {
                ArticleTopicViewHolder topicHolder = (ArticleTopicViewHolder) holder;
                topicHolder.bindClickListener(bean, "");
                // The icon follows the bean's current follow flag. The payload bind below makes
                // the same choice so both paths draw it alike.
                if (bean.follow) {
                    ((ImageView) holder.itemView.findViewById(ViewIds.iv_follow_subject)).setImageResource(ResourceIds.icon_user_follow_already_v3910);
                } else {
                    ((ImageView) holder.itemView.findViewById(ViewIds.iv_follow_subject)).setImageResource(ResourceIds.icon_user_follow_not_v3910);
                }
                FoldOrSpreadTextView foldTv = (FoldOrSpreadTextView) holder.itemView.findViewById(ViewIds.ll_article_topic_desc);
                // The listener keeps the position from this bind, so the range check drops a stale
                // index past the end of a shorter list; for example, position 5 with 3 items does
                // nothing.
                holder.itemView.findViewById(ViewIds.iv_follow_subject).setOnClickListener(new DebouncedClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        if (ListUtil.isNotEmpty(list) && position > -1 && position <= list.size() - 1) {
                            toggleFollow(position);
                        }
                    }
                });
                // findViewById gives null when the layout lacks the description id, and then no
                // expand handling is attached.
                if (foldTv != null) {
                    foldTv.getTvExpand().setOnClickListener(new DebouncedClickListener() {
                        @Override
                        protected void onSafeClick(View view) {
                            // Unlike the follow button, this reads the holder's position at click
                            // time. NO_POSITION means the row is gone or the adapter is
                            // mid-update, so the click is ignored.
                            int currentPosition = holder.getAdapterPosition();
                            if (currentPosition == RecyclerView.NO_POSITION) {
                                return;
                            }
                            ArticleListBean newBean = list.get(currentPosition);
                            // Flipping the flag on the bean and passing the bean as payload sends
                            // the refresh through the partial bind rather than a full rebind.
                            newBean.contentIsFold = !newBean.contentIsFold;
                            notifyItemChanged(currentPosition, newBean);
                            if (expandListener != null) {
                                expandListener.onExpand();
                            }
                        }
                    });
                }
                break;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 7:
                ArticlePostItemWidget card = new ArticlePostItemWidget(context);
                viewHolder = new ArticlePostHolder(card);
                break;
            case 18:
                viewHolder = new ArticleTopicViewHolder(inflater.inflate(LayoutIds.item_subject_detail_v3710, parent, false));
                break;
            default:
                viewHolder = new EmptyViewHolder(inflater.inflate(LayoutIds.item_article_empty_item, parent, false));
        }
        return viewHolder;
    }

    /**
     * Sends follow (action 1) when the bean is not followed and unfollow (action 2) when it is,
     * with target type 8 and the bean's id as text. On success the bean is found again with
     * indexOf, because the list may have changed while the request ran, and its detail is
     * reloaded. On error the server message is shown as a toast.
     */
    private void toggleFollow(final int position) {
        final ArticleListBean followBean = list.get(position);
        FollowHelper.create(context).setCallback(new AbstractConsumer<Object>() {
            @Override
            public void accept(Object o) {
                int index = list.indexOf(followBean);
                if (index >= 0) {
                    refreshTopicDetail(index);
                }
            }

            @Override
            public void onIndexed(int code, String msg) {
                super.onIndexed(code, msg);
                ToastUtils.showToast(context, msg);
            }
        }).follow(String.valueOf(list.get(position).id), 8, list.get(position).follow ? 2 : 1);
    }

    /**
     * Fetches the topic by id and copies the follow flag, follow count and format fields into the
     * existing bean instead of swapping the bean, so it keeps its place in the list. The row is
     * located again with indexOf before the refresh, and a bean no longer in the list is skipped.
     */
    private void refreshTopicDetail(final int position) {
        final ArticleListBean newBean = list.get(position);
        Api.get(HttpUrlList.ARTICLE_MAIN_DETAIL_V3650 + newBean.id, "getTopicDetail", new OnServerCallBack<HttpResult<ArticleListBean>, ArticleListBean>() {
            @Override
            public void onSuccess(ArticleListBean bean) {
                newBean.follow = bean.follow;
                newBean.detailFormat = bean.detailFormat;
                newBean.format = bean.format;
                newBean.detailFormat = bean.detailFormat;
                newBean.followCount = bean.followCount;
                int index = list.indexOf(newBean);
                if (index >= 0) {
                    notifyItemChanged(index, newBean);
                }
            }

            // Failures are ignored, so the row keeps its old follow icon and count.
            @Override
            public void onFailure(int errorCode, String msg) {

            }

        });
    }

    /**
     * Replaces any earlier listener; passing null stops the expand notifications.
     */
    public void setOnExpandListener(ExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    /**
     * Empty payloads mean a full rebind. Otherwise only the first payload is read, and it must be
     * an ArticleListBean, as the notifyItemChanged calls in this class send. Only type 18 rows
     * react; other types ignore payload updates.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            int type = getItemViewType(position);
            ArticleListBean bean = (ArticleListBean) payloads.get(0);
            switch (type) {
                case 18: {
                    ArticleTopicViewHolder topicHolder = (ArticleTopicViewHolder) holder;
                    topicHolder.bindClickListener(bean, "");
                    if (bean.follow) {
                        ((ImageView) holder.itemView.findViewById(ViewIds.iv_follow_subject)).setImageResource(ResourceIds.icon_user_follow_already_v3910);
                    } else {
                        ((ImageView) holder.itemView.findViewById(ViewIds.iv_follow_subject)).setImageResource(ResourceIds.icon_user_follow_not_v3910);
                    }
                    break;
                }
            }
        }
    }
}
