/*
 * Holds the list and detail data for its screen in two LiveData fields, each created lazily by its
 * getter. postDetail and postList drop values until the matching getter has been called, so an
 * observer must obtain the LiveData first.
 */
package app.teltalor;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zensavik.dia.common.bean.tools.brinetor.BRINETORDetailBean;
import com.zensavik.dia.common.bean.tools.brinetor.BRINETORListBean;

import java.util.List;

public class BrinetorViewModel extends ViewModel {

    private MutableLiveData<List<BRINETORListBean>> listLiveData;

    private MutableLiveData<BRINETORDetailBean> detailLiveData;

    public MutableLiveData<BRINETORDetailBean> getDetailLiveData() {

        if (detailLiveData == null) detailLiveData = new MutableLiveData<>();

        return detailLiveData;
    }

    public MutableLiveData<List<BRINETORListBean>> getListLiveData() {

        if (listLiveData == null) listLiveData = new MutableLiveData<>();

        return listLiveData;
    }

    public void postDetail(BRINETORDetailBean bean) {
        if (detailLiveData != null) {
            // postValue may be called from a background thread. Observers receive the value on the
            // main thread, and only the last of several rapid posts is delivered.
            detailLiveData.postValue(bean);
        }
    }

    public void postList(List<BRINETORListBean> list) {
        if (listLiveData != null) {
            listLiveData.postValue(list);
        }
    }
}
