/*
 * Holds the LiveData a review screen observes and passes each request to one
 * SiteAppraiseRepository together with the LiveData that should receive its LoadDataResult. Each
 * method returns whatever the repository call returns, so the outcome has to be read from the
 * matching field.
 */
package app.site3

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.apprasie.SiteAppraiseBean
import com.zensavik.dia.common.bean.site.apprasie.SiteAppraiseListBean
import com.zensavik.dia.common.bean.site.apprasie.SiteAppraiseReplayBean
import hospital.SiteAppraiseRepository
import viewmodel.BaseViewModel

/**
 * 妙评
 */
class SiteAppraiseViewModel : BaseViewModel() {

    private val mRepo = SiteAppraiseRepository()

    val appraiseResult = MutableLiveData<LoadDataResult<SiteAppraiseBean>>()
    val appraiseListResult = MutableLiveData<LoadDataResult<SiteAppraiseListBean>>()
    val replyResult = MutableLiveData<LoadDataResult<SiteAppraiseReplayBean>>()
    val filteredAppraiseListResult = MutableLiveData<LoadDataResult<SiteAppraiseListBean>>()
    val extraAppraiseListResult = MutableLiveData<LoadDataResult<SiteAppraiseListBean>>()

    /**
     * A review already liked sends 0 and one not yet liked sends 1, so isLiked = true sends 0. The
     * result lands in appraiseListResult, not appraiseResult.
     */
    fun likeAppraise(commentId: String, isLiked: Boolean) =
        mRepo.likeAppraise(commentId, if (isLiked) 0 else 1, appraiseListResult)

    fun replyToAppraise(hospitalId: String, commentId: String, replyId: Long) =
        mRepo.replyToAppraise(hospitalId, commentId, replyId, replyResult)

    fun fetchAppraiseList(hospitalId: String, page: Long) =
        mRepo.fetchAppraiseList(hospitalId, page, appraiseResult)

}
