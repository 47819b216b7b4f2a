/*
 * Sends new reviews, replies and deletions to a SiteAppraiseRepository, and their outcomes arrive
 * on writeResult or deleteResult.
 */
package app.site3

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.apprasie.SiteAppraiseListBean
import hospital.SiteAppraiseRepository
import viewmodel.BaseViewModel

/**
 * 妙评主评
 */
class SiteAppraiseWriteViewModel : BaseViewModel() {

    private val mRepo = SiteAppraiseRepository()

    val writeResult = MutableLiveData<LoadDataResult<SiteAppraiseListBean>>()
    val deleteResult = MutableLiveData<LoadDataResult<SiteAppraiseListBean>>()

    /**
     * A top-level review passes an empty comment id plus a label, while a reply passes the comment
     * id and an empty label. Both share writeResult, so an observer cannot tell which call a value
     * came from.
     */
    fun postAppraise(hospitalId: String, content: String, labelCode: String) =
        mRepo.postComment(hospitalId, "", content, labelCode, writeResult)

    fun postReply(hospitalId: String, commentId: String, content: String) =
        mRepo.postComment(hospitalId, commentId, content, "", writeResult)

    fun deleteAppraise(commentId: String) = mRepo.deleteAppraise(commentId, deleteResult)

}
