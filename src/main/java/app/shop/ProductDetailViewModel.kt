/*
 * Gives the UI product detail and skill course results as read-only LiveData. A ShopRepository
 * fills them by posting a loading state and then a success or error result into the backing
 * MutableLiveData. Both product-detail loaders write into the same stream, so observers of
 * productDetail see whichever response arrives last.
 */
package app.shop

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.shop.ProductDetailBean
import com.zensavik.dia.common.bean.shop.SkillCourseInfoBean
import viewmodel.BaseViewModel

@Suppress("unused")
class ProductDetailViewModel : BaseViewModel() {

    private val repository = ShopRepository()

    private val productDetailLiveData = MutableLiveData<LoadDataResult<ProductDetailBean>>()
    val productDetail: LiveData<LoadDataResult<ProductDetailBean>> = productDetailLiveData

    private val skillCourseLiveData = MutableLiveData<LoadDataResult<SkillCourseInfoBean>>()
    val skillCourse: LiveData<LoadDataResult<SkillCourseInfoBean>> = skillCourseLiveData

    fun loadSkillCourse() {
        repository.fetchSkillCourse(skillCourseLiveData)
    }

    /**
     * Calls the GET base-info endpoint, which sends no statistics flag.
     */
    fun loadProductDetail(productId: String) {
        repository.fetchProductBaseInfo(productId, productDetailLiveData)
    }

    /**
     * Calls the POST detail endpoint, where statistics goes out as 1 or 0.
     */
    fun loadProductDetailWithStats(productId: String, statistics: Boolean = true) {
        repository.fetchProductDetail(productId, productDetailLiveData, statistics)
    }
}
