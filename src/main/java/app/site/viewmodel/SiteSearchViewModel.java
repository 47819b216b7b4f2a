package app.site.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zensavik.dia.common.bean.site.SiteSearchEntity;

/**
 * 현장 검색 데이터를 관리하는 뷰 모델.
 */
public class SiteSearchViewModel extends ViewModel {

    /**
     * 현장 검색 데이터.
     */
    private final MutableLiveData<SiteSearchEntity> searchResults = new MutableLiveData<>();


    /**
     * 현장 검색 데이터를 반환한다.
     *
     * @return 현장 검색 데이터
     */
    public MutableLiveData<SiteSearchEntity> getSearchResults() {
        // Always returns the same instance, so every caller works with one shared holder.
        return searchResults;
    }
}
