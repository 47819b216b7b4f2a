package articlelist;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * 文章首页的排序条件，由各圈子列表共同观察。
 */
public class ArticleFilterViewModel extends ViewModel {
    private final MutableLiveData<String> orderType = new MutableLiveData<>();

    public MutableLiveData<String> getOrderType() {
        return orderType;
    }
}
