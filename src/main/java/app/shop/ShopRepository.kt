/*
 * Wraps the shop endpoints in methods that report progress through a MutableLiveData the caller
 * passes in. Each method first posts a loading result, then fills the params map where needed and
 * sends the request through Api. A per-endpoint callback later posts either success with the
 * parsed bean or error with a code and message. The POST methods all share one params map, so each
 * clears it before adding its own fields. postValue is used throughout, so these updates may come
 * from any thread.
 */
package app.shop

import androidx.lifecycle.MutableLiveData
import collection.ParamMap
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.shop.ProductDetailBean
import com.zensavik.dia.common.bean.shop.ProductVIPDTO
import com.zensavik.dia.common.bean.shop.SkillCourseInfoBean
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import repository.BaseRepository

@Suppress("unused")
class ShopRepository : BaseRepository() {

    /**
     * One map is reused as the body of every POST; no new map is made per request.
     */
    private val params = ParamMap<String, Any>()

    /**
     * 获取技能课信息
     */
    fun fetchSkillCourse(liveData: MutableLiveData<LoadDataResult<SkillCourseInfoBean>>) {
        // Loading goes out before the request so observers can show progress until the callback
        // replaces it.
        liveData.postValue(LoadDataResult.loading())
        // Clearing drops fields left by earlier calls. Without it, this request, which has no
        // fields of its own, would still carry categoryId, pages or statistics.
        params.clear()
        Api.post(
            "forward/yys-shop/clinical/tech/course",
            tag(),
            params,
            SkillCourseCallback(liveData)
        )
    }

    /**
     * 获取知识、报告商品详情
     */
    fun fetchProductDetail(
        productId: String,
        liveData: MutableLiveData<LoadDataResult<ProductDetailBean>>,
        statistics: Boolean
    ) {
        liveData.postValue(LoadDataResult.loading())
        params.clear()
        // The flag is sent as an integer: true becomes 1 and false becomes 0.
        params.put("statistics", if (statistics) 1 else 0)
        // The product id is added to the path, not to the body.
        Api.post(
            "forward/yys-shop/shop/product/v1/detail/" + productId,
            tag(),
            params,
            ProductDetailCallback(liveData)
        )
    }

    fun fetchProductList(
        productCategory: ProductCategory,
        page: Int,
        liveData: MutableLiveData<LoadDataResult<List<ProductDetailBean>>>
    ) {
        liveData.postValue(LoadDataResult.loading())
        params.clear()
        params.put("categoryId", productCategory.value)
        // The page argument is sent unchanged under the key pages, and the page size is fixed at
        // 20 for both categories.
        params.put("pages", page)
        params.put("pageSize", 20)
        Api.post(
            "forward/yys-shop/shop/product/v2/list",
            tag(),
            params,
            ProductListCallback(liveData)
        )
    }

    /**
     * A GET request with the id in the path and no body, so it neither clears nor reads the shared
     * params map.
     */
    fun fetchProductBaseInfo(productId: String, liveData: MutableLiveData<LoadDataResult<ProductDetailBean>>) {
        liveData.postValue(LoadDataResult.loading())
        Api.get(
            "forward/yys-shop/shop/product/baseInfo/" + productId,
            tag(),
            ProductBaseInfoCallback(liveData)
        )
    }

    /**
     * 获取Vip详情
     */
    fun fetchVipInfo(categoryId: Int, liveData: MutableLiveData<LoadDataResult<ProductVIPDTO>>) {
        liveData.postValue(LoadDataResult.loading())
        params.clear()
        // This takes a plain int, not a ProductCategory, so whatever id the caller gives is sent
        // as is.
        params.put("categoryId", categoryId)
        Api.post(
            "forward/yys-shop/shop/product/vip/info",
            tag(),
            params,
            VipInfoCallback(liveData)
        )
    }

    /**
     * Each callback class passes one endpoint's result to its LiveData. onSuccess posts the bean
     * as success even when it is null, and onFailure posts the code and message as an error.
     */
    private class SkillCourseCallback(
        private val liveData: MutableLiveData<LoadDataResult<SkillCourseInfoBean>>
    ) : OnServerCallBack<HttpResult<SkillCourseInfoBean>, SkillCourseInfoBean>() {

        override fun onSuccess(bean: SkillCourseInfoBean?) {
            liveData.postValue(LoadDataResult.success(bean))
        }

        override fun onFailure(code: Int, message: String) {
            liveData.postValue(LoadDataResult.error(code, message))
        }
    }

    private class ProductDetailCallback(
        private val liveData: MutableLiveData<LoadDataResult<ProductDetailBean>>
    ) : OnServerCallBack<HttpResult<ProductDetailBean>, ProductDetailBean>() {

        override fun onSuccess(bean: ProductDetailBean?) {
            liveData.postValue(LoadDataResult.success(bean))
        }

        override fun onFailure(code: Int, message: String) {
            liveData.postValue(LoadDataResult.error(code, message))
        }
    }

    /**
     * A null or empty list still counts as success and is posted as it is.
     */
    private class ProductListCallback(
        private val liveData: MutableLiveData<LoadDataResult<List<ProductDetailBean>>>
    ) : OnServerCallBack<HttpResult<List<ProductDetailBean>>, List<ProductDetailBean>>() {

        override fun onSuccess(list: List<ProductDetailBean>?) {
            liveData.postValue(LoadDataResult.success(list))
        }

        override fun onFailure(code: Int, message: String) {
            liveData.postValue(LoadDataResult.error(code, message))
        }
    }

    private class ProductBaseInfoCallback(
        private val liveData: MutableLiveData<LoadDataResult<ProductDetailBean>>
    ) : OnServerCallBack<HttpResult<ProductDetailBean>, ProductDetailBean>() {

        override fun onSuccess(bean: ProductDetailBean?) {
            liveData.postValue(LoadDataResult.success(bean))
        }

        override fun onFailure(code: Int, message: String) {
            liveData.postValue(LoadDataResult.error(code, message))
        }
    }

    private class VipInfoCallback(
        private val liveData: MutableLiveData<LoadDataResult<ProductVIPDTO>>
    ) : OnServerCallBack<HttpResult<ProductVIPDTO>, ProductVIPDTO>() {

        override fun onSuccess(vipdto: ProductVIPDTO?) {
            liveData.postValue(LoadDataResult.success(vipdto))
        }

        override fun onFailure(code: Int, message: String) {
            liveData.postValue(LoadDataResult.error(code, message))
        }
    }
}
