/*
 * Keeps one observable search request in a ViewModel, so it outlives configuration changes of its
 * owner.
 */
package app.res13;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zensavik.dia.site.search.entity.SearchRequestEntity;

/**
 * Holds the current search request.
 */
public class SearchRequestViewModel extends ViewModel {

    /**
     * Starts unset, so observers receive nothing until a value is set.
     */
    private final MutableLiveData<SearchRequestEntity> searchRequest = new MutableLiveData<>();

    public MutableLiveData<SearchRequestEntity> getSearchRequest() {
        return searchRequest;
    }

}
