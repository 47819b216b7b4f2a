/*
 * Shows ArticleListBean items as topic-or-subject cards. Every row uses the same widget built in
 * code, with no view types. Each bind sets the page type to md_article_subject and then binds the
 * bean with the value 2.
 */
package app.article.list;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zensavik.dia.article.widget.TopicOrSubjectItemWidget;
import com.zensavik.dia.common.base.BaseRecyclerAdapter;
import com.zensavik.dia.common.bean.article.ArticleListBean;

import java.util.List;

import app.viewholder.TopicOrSubjectViewHolder;

public class TopicListAdapter extends BaseRecyclerAdapter<ArticleListBean, TopicOrSubjectViewHolder> {
    public TopicListAdapter(Context context, List<ArticleListBean> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(TopicOrSubjectViewHolder holder, final int position) {
        final ArticleListBean bean = list.get(position);
        holder.setPageType("md_article_subject");
        holder.bindData(bean, 2);
    }

    @NonNull
    @Override
    public TopicOrSubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TopicOrSubjectItemWidget view = new TopicOrSubjectItemWidget(context);
        return new TopicOrSubjectViewHolder(view);
    }
}
