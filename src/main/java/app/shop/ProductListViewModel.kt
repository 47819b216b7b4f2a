/*
 * Loads pages of knowledge or report products into one shared list stream. Each call asks
 * ShopRepository for one page of 20 items in one category. Switching category therefore replaces
 * what observers of list receive; no separate list is kept for each category.
 */
package app.shop

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.shop.ProductDetailBean
import viewmodel.BaseViewModel

@Suppress("unused")
class ProductListViewModel : BaseViewModel() {

    private val repository = ShopRepository()

    private val listLiveData = MutableLiveData<LoadDataResult<List<ProductDetailBean>>>()
    val list: LiveData<LoadDataResult<List<ProductDetailBean>>> = listLiveData

    fun loadKnowledgeList(page: Int) {
        repository.fetchProductList(ProductCategory.Knowledge, page, listLiveData)
    }

    fun loadReportList(page: Int) {
        repository.fetchProductList(ProductCategory.Report, page, listLiveData)
    }
}
