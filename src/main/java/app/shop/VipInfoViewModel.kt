/*
 * Holds the VIP info result as read-only LiveData. loadVipInfo passes the category id to
 * ShopRepository, which posts loading and then success or error into the backing field.
 */
package app.shop

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.shop.ProductVIPDTO
import viewmodel.BaseViewModel

@Suppress("unused")
class VipInfoViewModel : BaseViewModel() {

    private val repository = ShopRepository()
    private val vipInfoLiveData = MutableLiveData<LoadDataResult<ProductVIPDTO>>()
    val vipInfo: LiveData<LoadDataResult<ProductVIPDTO>> = vipInfoLiveData

    fun loadVipInfo(categoryId: Int) {
        repository.fetchVipInfo(categoryId, vipInfoLiveData)
    }
}
