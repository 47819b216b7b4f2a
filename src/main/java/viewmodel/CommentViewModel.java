package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Shared by an article's screens: refreshComments tells the observers that the comments of an
 * article changed.
 */
public class CommentViewModel extends ViewModel {
    private final MutableLiveData<String> refreshedArticleId = new MutableLiveData<>();

    public MutableLiveData<String> getRefreshedArticleId() {
        return refreshedArticleId;
    }

    public void refreshComments(String articleId) {
        refreshedArticleId.setValue(articleId);
    }
}
