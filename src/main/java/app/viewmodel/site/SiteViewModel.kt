/*
 * Holds the current master site id and the main-hospital bean for observers, and keeps the global
 * store in step. Selecting a site posts both values and writes them to GlobalData. Loading reads
 * the bean back from GlobalData and posts it. A site id of 0 stands for no master site throughout.
 */
package app.viewmodel.site

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zensavik.dia.common.bean.site.SiteListBean
import com.zensavik.dia.common.bean.userinfo.MainHospitalBean
import com.zensavik.dia.common.config.GlobalData
import hospital.SiteListRepository

class SiteViewModel : ViewModel() {

    private val repository = SiteListRepository()

    private val mutableSiteId = MutableLiveData<Int>()

    val siteId: LiveData<Int> = mutableSiteId

    private val mutableMainHospital = MutableLiveData<MainHospitalBean>()

    val mainHospital: LiveData<MainHospitalBean> = mutableMainHospital

    //修改主站点与主站点Id
    fun selectSite(siteBean: SiteListBean?, clearSite: Boolean) {
        val siteLogo = siteBean?.logo ?: ""
        val siteIdValue = siteBean?.id ?: 0
        // clearSite wins over the bean: with bean id 12 and clearSite true the id is 0 and the
        // logo empty; a null bean also gives 0 and "".
        val realSiteId = if (clearSite) 0 else siteIdValue
        val realLogo = if (clearSite) "" else siteLogo
        // postValue delivers later on the main thread, while GlobalData below is updated at once,
        // so the global store changes before observers hear.
        mutableSiteId.postValue(realSiteId)
        val mainHospitalBean = MainHospitalBean().apply {
            mainHospitalLogo = realLogo
            mainHospitalId = realSiteId
        }
        mutableMainHospital.postValue(mainHospitalBean)
        GlobalData.getInstance().updateMasterSite(realSiteId, realLogo)
    }

    fun loadMainHospital() {
        val siteBean = GlobalData.getInstance().mainHospital
        val siteId = siteBean?.mainHospitalId ?: 0
        // A missing bean and an id of 0 both post 0; only a nonzero id is saved to the repository.
        if (siteBean == null || siteId == 0) {
            mutableSiteId.postValue(0)
        } else {
            mutableSiteId.postValue(siteId)
            repository.saveSiteId(siteId.toString())
        }
        // The bean is posted even when null, so observers can get a null main hospital.
        mutableMainHospital.postValue(siteBean)
    }
}
