package articlelist;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.article.widget.playerview.ArticleVideoView;
import com.zensavik.dia.common.bean.article.ArticleListBean;

import java.util.List;

import cache.VideoPositionCache;

/**
 * Keeps the playing point of a list video when its row scrolls away, so the row plays on from
 * there when it comes back.
 */
public class ArticleListHelper {
    private final List<ArticleListBean> articles;

    public ArticleListHelper(Activity activity, final RecyclerView recyclerView, List<ArticleListBean> articles) {
        this.articles = articles;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                int position = recyclerView.getChildAdapterPosition(view);
                ArticleVideoView videoView = findVideo(view);
                if (videoView != null && position >= 0 && position < ArticleListHelper.this.articles.size()) {
                    VideoPositionCache.savePosition(ArticleListHelper.this.articles.get(position).getItemId(), videoView.getCurrentPosition());
                }
            }
        });
    }

    private ArticleVideoView findVideo(View view) {
        if (view instanceof ArticleVideoView) {
            return (ArticleVideoView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ArticleVideoView found = findVideo(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
