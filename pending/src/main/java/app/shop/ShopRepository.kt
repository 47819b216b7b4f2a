package app.shop

import androidx.lifecycle.u_2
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
     * One map is shared by every POST from this repository. Each call clears it before filling it,
     * so keys from an earlier request are never sent again.
     */
    private val params = ParamMap<String, Any>()

    /**
     * 获取技能课信息
     */
    fun fetchSkillCourse(liveData: u_2<LoadDataResult<SkillCourseInfoBean>>) {
        // Loading is posted before the request, so observers see it ahead of the success or error
        // result.
        liveData.p(LoadDataResult.loading())
        params.clear()
        Api.post(
            "forward/yys-shop/clinical/tech/course",
            getHeaders(),
            params,
            SkillCourseCallback(liveData)
        )
    }

    /**
     * 获取知识、报告商品详情
     */
    fun fetchProductDetail(
        productId: String,
        liveData: u_2<LoadDataResult<ProductDetailBean>>,
        statistics: Boolean
    ) {
        liveData.p(LoadDataResult.loading())
        params.clear()
        // The flag goes out as 1 or 0, not as a boolean.
        params.put("statistics", if (statistics) 1 else 0)
        Api.post(
            "forward/yys-shop/shop/product/v1/detail/" + productId,
            getHeaders(),
            params,
            ProductDetailCallback(liveData)
        )
    }

    fun fetchProductList(
        productCategory: ProductCategory,
        page: Int,
        liveData: u_2<LoadDataResult<List<ProductDetailBean>>>
    ) {
        liveData.p(LoadDataResult.loading())
        params.clear()
        params.put("categoryId", productCategory.value)
        // The page number is sent under "pages". Size is fixed at 20, so page 3 asks for the 41st
        // to 60th items.
        params.put("pages", page)
        params.put("pageSize", 20)
        Api.post(
            "forward/yys-shop/shop/product/v2/list",
            getHeaders(),
            params,
            ProductListCallback(liveData)
        )
    }

    fun fetchProductBaseInfo(productId: String, liveData: u_2<LoadDataResult<ProductDetailBean>>) {
        liveData.p(LoadDataResult.loading())
        // This is a GET with no parameter map, so params is neither cleared nor sent.
        Api.get(
            "forward/yys-shop/shop/product/baseInfo/" + productId,
            getHeaders(),
            ProductBaseInfoCallback(liveData)
        )
    }

    /**
     * 获取Vip详情
     */
    fun fetchVipInfo(categoryId: Int, liveData: u_2<LoadDataResult<ProductVIPDTO>>) {
        liveData.p(LoadDataResult.loading())
        params.clear()
        params.put("categoryId", categoryId)
        Api.post(
            "forward/yys-shop/shop/product/vip/info",
            getHeaders(),
            params,
            VipInfoCallback(liveData)
        )
    }

    /**
     * Each callback posts success with the possibly null bean, or error with the server code and
     * message. Either one replaces the loading state.
     */
    private class SkillCourseCallback(
        private val liveData: u_2<LoadDataResult<SkillCourseInfoBean>>
    ) : OnServerCallBack<HttpResult<SkillCourseInfoBean>, SkillCourseInfoBean>() {

        override fun onSuccess(bean: SkillCourseInfoBean?) {
            liveData.p(LoadDataResult.success(bean))
        }

        override fun onFailure(code: Int, message: String) {
            liveData.p(LoadDataResult.error(code, message))
        }
    }

    private class ProductDetailCallback(
        private val liveData: u_2<LoadDataResult<ProductDetailBean>>
    ) : OnServerCallBack<HttpResult<ProductDetailBean>, ProductDetailBean>() {

        override fun onSuccess(bean: ProductDetailBean?) {
            liveData.p(LoadDataResult.success(bean))
        }

        override fun onFailure(code: Int, message: String) {
            liveData.p(LoadDataResult.error(code, message))
        }
    }

    private class ProductListCallback(
        private val liveData: u_2<LoadDataResult<List<ProductDetailBean>>>
    ) : OnServerCallBack<HttpResult<List<ProductDetailBean>>, List<ProductDetailBean>>() {

        override fun onSuccess(list: List<ProductDetailBean>?) {
            liveData.p(LoadDataResult.success(list))
        }

        override fun onFailure(code: Int, message: String) {
            liveData.p(LoadDataResult.error(code, message))
        }
    }

    private class ProductBaseInfoCallback(
        private val liveData: u_2<LoadDataResult<ProductDetailBean>>
    ) : OnServerCallBack<HttpResult<ProductDetailBean>, ProductDetailBean>() {

        override fun onSuccess(bean: ProductDetailBean?) {
            liveData.p(LoadDataResult.success(bean))
        }

        override fun onFailure(code: Int, message: String) {
            liveData.p(LoadDataResult.error(code, message))
        }
    }

    private class VipInfoCallback(
        private val liveData: u_2<LoadDataResult<ProductVIPDTO>>
    ) : OnServerCallBack<HttpResult<ProductVIPDTO>, ProductVIPDTO>() {

        override fun onSuccess(vipdto: ProductVIPDTO?) {
            liveData.p(LoadDataResult.success(vipdto))
        }

        override fun onFailure(code: Int, message: String) {
            liveData.p(LoadDataResult.error(code, message))
        }
    }
}
