package app.site.viewmodel;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.u_2;

import com.zensavik.dia.common.bean.site.SiteSearchEntity;

/**
 * 현장 검색 데이터를 관리하는 뷰 모델.
 */
public class SiteSearchViewModel extends j0_2 {

    /**
     * 현장 검색 데이터.
     */
    private final u_2<SiteSearchEntity> searchResults = new u_2<>();


    /**
     * 현장 검색 데이터를 반환한다.
     *
     * @return 현장 검색 데이터
     */
    public u_2<SiteSearchEntity> getSearchResults() {
        // Always returns the same instance, so every caller works with one shared holder.
        return searchResults;
    }
}
