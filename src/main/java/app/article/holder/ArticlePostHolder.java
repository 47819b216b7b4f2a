/*
 * Binds one article post to a list row and wires its click to open the article detail page. The
 * row's appearance depends on the page type and pinned flag, which callers store with setPageType
 * and setShowTop before binding.
 */
package app.article.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.article.widget.ArticlePostItemWidget;
import com.zensavik.dia.common.bean.article.ArticleListBean;

import app.ui.listener.DebouncedClickListener;
import app.router3.RouterJumpUtils;

public class ArticlePostHolder extends RecyclerView.ViewHolder {
    public String pageType;
    public boolean showTop;
    public ArticlePostItemWidget itemWidget;

    public ArticlePostHolder(@NonNull View itemView) {
        super(itemView);
        // If the view is not an ArticlePostItemWidget, itemWidget stays null, and bindData then
        // only installs the click listener.
        if (itemView instanceof ArticlePostItemWidget) {
            itemWidget = (ArticlePostItemWidget) itemView;
        }
    }

    public void bind(final ArticleListBean bean) {
        this.bindData(bean, "");
    }

    public void bindData(final ArticleListBean bean, String pageType) {
        // A null bean returns before anything is touched, so the view keeps whatever content and
        // click listener it had before.
        if (bean == null) return;

        if (itemWidget != null) {
            itemWidget.bindArticle(bean);
            itemWidget.setTrackInfo(this.pageType, "");

            // Subject and topic detail pages both switch on the item background, and topic pages
            // also turn off the title state. The publish list only shows the delete button, and
            // any other page type keeps the widget's defaults.
            if (TextUtils.equals(this.pageType, "md_article_subject_detail")) {
                itemWidget.setItemBackground(true);
            } else if (TextUtils.equals(this.pageType, "md_article_topic_detail")) {
                itemWidget.setItemBackground(true);
                itemWidget.setTitleState(false);
            } else if (TextUtils.equals(this.pageType, "my_pub/publish/postList")) {
                itemWidget.setDeleteArticleBtnState(true);
            }
            itemWidget.trackSource = this.pageType;
            // The pinned marker shows only when showTop is on and bean.istop is exactly 1.
            itemWidget.setTitleText(bean.title, this.showTop && bean.istop == 1);
        }

        // The debounced listener opens the article detail route with the bean's id and share URL.
        // It reads pageType from the field when clicked, not when bound.
        itemView.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                RouterJumpUtils.openRoute(itemView.getContext(), "md_article_detail",
                        String.valueOf(bean.id), bean.shareUrl,
                        RouterJumpUtils.buildRouterJson(ArticlePostHolder.this.pageType, "", ""));
            }
        });
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setShowTop(boolean showTop) {
        this.showTop = showTop;
    }
}
