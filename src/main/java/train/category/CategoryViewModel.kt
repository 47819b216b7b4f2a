package train.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import com.zensavik.dia.train.model.TrainCourseCategoryBean
import viewmodel.BaseViewModel

/**
 * The course categories and the one picked, shared by the category bar, the category grid and the
 * course list of one page.
 */
class CategoryViewModel : BaseViewModel() {
    val categoryList = MutableLiveData<LoadDataResult<List<TrainCourseCategoryBean>>>()
    val selectedCategory = MutableLiveData<Int>()

    fun getCategories(): LiveData<Int> = selectedCategory

    fun selectCategory(categoryId: Int) {
        selectedCategory.value = categoryId
    }

    /**
     * force = false loads only when nothing is loaded yet.
     */
    fun loadCategories(force: Boolean) {
        if (!force && categoryList.value?.data != null) {
            return
        }
        Api.get(HttpUrlList.GET_LEARN_CATEGORY, javaClass.simpleName,
            object : OnServerCallBack<HttpResult<List<TrainCourseCategoryBean>>, List<TrainCourseCategoryBean>>() {
                override fun onSuccess(result: List<TrainCourseCategoryBean>?) {
                    categoryList.value = LoadDataResult.success(result ?: emptyList())
                }

                override fun onFailure(code: Int, error: String) {
                    categoryList.value = LoadDataResult.error(code, error)
                }
            })
    }

    fun refreshCategories(force: Boolean) = loadCategories(force)
}
