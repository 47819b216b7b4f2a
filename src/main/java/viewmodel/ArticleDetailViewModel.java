package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zensavik.dia.common.bean.LoadDataResult;
import com.zensavik.dia.common.bean.article.ArticleListBean;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;

/**
 * 文章详情数据：每次加载把结果交给 articleResult 的观察者。
 */
public class ArticleDetailViewModel extends ViewModel {
    private final MutableLiveData<LoadDataResult<ArticleListBean>> articleResult = new MutableLiveData<>();

    public MutableLiveData<LoadDataResult<ArticleListBean>> getArticleResult() {
        return articleResult;
    }

    public void loadArticle(String articleId) {
        Api.get(HttpUrlList.ARTICLE_DETAIL_URL + articleId, "ArticleDetailViewModel", new OnServerCallBack<HttpResult<ArticleListBean>, ArticleListBean>() {
            @Override
            public void onSuccess(ArticleListBean result) {
                articleResult.setValue(LoadDataResult.success(result));
            }

            @Override
            public void onFailure(int code, String error) {
                articleResult.setValue(LoadDataResult.error(code, error));
            }
        });
    }
}
