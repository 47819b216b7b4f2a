package app.teltalor;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zensavik.dia.module.tools.brinetor.bean.BrinetorDetailBean;
import com.zensavik.dia.module.tools.brinetor.bean.BrinetorListBean;

import java.util.List;

/**
 * Both holders are created only when their getter is first called.
 */
public class BrinetorViewModel extends ViewModel {

    private MutableLiveData<List<BrinetorListBean>> listLiveData;

    private MutableLiveData<BrinetorDetailBean> detailLiveData;

    public MutableLiveData<BrinetorDetailBean> getDetailLiveData() {

        if (detailLiveData == null) detailLiveData = new MutableLiveData<>();

        return detailLiveData;
    }

    public MutableLiveData<List<BrinetorListBean>> getListLiveData() {

        if (listLiveData == null) listLiveData = new MutableLiveData<>();

        return listLiveData;
    }

    /**
     * If getDetailLiveData has not run yet, the value is dropped, not kept for later observers.
     */
    public void postDetail(BrinetorDetailBean bean) {
        if (detailLiveData != null) {
            detailLiveData.p(bean);
        }
    }

    /**
     * Same rule as postDetail: nothing is kept before getListLiveData has run.
     */
    public void postList(List<BrinetorListBean> list) {
        if (listLiveData != null) {
            listLiveData.p(list);
        }
    }
}
