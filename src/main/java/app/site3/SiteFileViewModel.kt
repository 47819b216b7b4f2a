/*
 * Loads a hospital's file groups for one module, or the files matching a search key, from
 * SiteFileRepository. Groups arrive on groupListResult and search hits on fileListResult, so the
 * two calls never overwrite each other's LiveData.
 */
package app.site3

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.file.SiteFileListBean
import com.zensavik.dia.common.bean.site.file.SiteFileListGroupBean
import hospital.SiteFileRepository
import viewmodel.BaseViewModel

/**
 * 站点资料
 */
class SiteFileViewModel : BaseViewModel() {

    private val mRepo = SiteFileRepository()

    private val operationResult = MutableLiveData<LoadDataResult<Any>>()
    val fileListResult = MutableLiveData<LoadDataResult<List<SiteFileListBean>>>()
    val groupListResult = MutableLiveData<LoadDataResult<List<SiteFileListGroupBean>>>()

    fun fetchFileGroups(hospitalId: String, siteModuleId: Int) =
        mRepo.fetchFileGroups(hospitalId, siteModuleId, groupListResult)


    /**
     * Unlike fetchFileGroups, this returns Unit rather than the repository's return value, so the
     * outcome can only be observed on fileListResult.
     */
    fun searchFiles(hospitalId: String, searchKey: String) {
        mRepo.searchFiles(hospitalId, searchKey, fileListResult)
    }

}
