/*
 * Wraps four repository requests (job detail, home info, job search and attachment upload), each
 * paired with its own private MutableLiveData and a read-only LiveData view. Each method passes
 * its mutable holder to the repository to fill, and the UI observes the matching public property.
 * The four streams share no state, and the code needs no call order.
 */
package app.hunt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.tools.JalneRaDetailBean
import com.zensavik.dia.common.bean.tools.JalneRaHomeInfoBean
import com.zensavik.dia.common.bean.tools.JalneRaListBean
import viewmodel.BaseViewModel

class JalneRaViewModel2 : BaseViewModel() {

    private val repository = JalneRaRepository()

    private val detailResult = MutableLiveData<LoadDataResult<JalneRaDetailBean>>()
    val detailLiveData: LiveData<LoadDataResult<JalneRaDetailBean>> = detailResult

    /**
     * jobId is typed Any, so it reaches the repository unchanged whatever its type.
     */
    fun loadJobDetail(jobId: Any) {
        repository.fetchJobDetail(jobId, detailResult)
    }

    private val homeInfoResult = MutableLiveData<LoadDataResult<JalneRaHomeInfoBean>>()
    val homeInfoLiveData: LiveData<LoadDataResult<JalneRaHomeInfoBean>> = homeInfoResult

    fun loadHomeInfo() {
        repository.fetchHomeInfo(homeInfoResult)
    }

    private val jobListResult = MutableLiveData<LoadDataResult<List<JalneRaListBean>>>()
    val jobListLiveData: LiveData<LoadDataResult<List<JalneRaListBean>>> = jobListResult

    /**
     * Each search result replaces the previous list in jobListLiveData.
     */
    fun searchJobs(data: JalneRaSearchBean) {
        repository.fetchJobList(data, jobListResult)
    }

    private val uploadResult = MutableLiveData<LoadDataResult<Any>>()
    val uploadLiveData: LiveData<LoadDataResult<Any>> = uploadResult

    fun uploadAttachment(attachmentPath: String, recruitmentJobId: String) {
        repository.createRecommendation(attachmentPath, recruitmentJobId, uploadResult)
    }

}
