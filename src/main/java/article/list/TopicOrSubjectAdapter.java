/*
 * Feeds a list of topic or subject items into widget-based holders, all of one view type. Each
 * bind first passes the current topicId to the holder as its page type, so setTopicId has to run
 * before rows are bound, or rows bound earlier keep the old value.
 */
package article.list;

import android.content.Context;
import android.view.ViewGroup;

import com.zensavik.dia.article.widget.TopicOrSubjectItemWidget;
import com.zensavik.dia.common.base.BaseRecyclerAdapter;
import com.zensavik.dia.common.bean.article.ArticleListBean;

import java.util.List;

import app.viewholder.TopicOrSubjectViewHolder;

public class TopicOrSubjectAdapter extends BaseRecyclerAdapter<ArticleListBean, TopicOrSubjectViewHolder> {
    /**
     * Used as the page type for every row; null until setTopicId runs.
     */
    private String topicId;

    public TopicOrSubjectAdapter(Context context, List<ArticleListBean> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(TopicOrSubjectViewHolder holder, int position) {
        ArticleListBean item = list.get(position);
        holder.setPageType(topicId);
        holder.bindData(item, 1);
    }

    @Override
    public TopicOrSubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopicOrSubjectViewHolder(new TopicOrSubjectItemWidget(context));
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}
