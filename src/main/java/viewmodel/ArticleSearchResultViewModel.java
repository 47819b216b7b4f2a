package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * 搜索结果页的关键字，帖子、专题、话题三个列表共同观察。
 */
public class ArticleSearchResultViewModel extends ViewModel {
    private final MutableLiveData<String> searchKey = new MutableLiveData<>();
    private final SearchState searchState = new SearchState();

    public LiveData<String> getSearchKeyLiveData() {
        return searchKey;
    }

    public SearchState getSearchState() {
        return searchState;
    }

    public class SearchState {
        /**
         * The keyword the page was opened with.
         */
        public void setKeyword(String keyword) {
            searchKey.setValue(keyword == null ? "" : keyword);
        }

        /**
         * A new keyword typed on the result page.
         */
        public void saveKey(String keyword) {
            searchKey.setValue(keyword);
        }
    }
}
