/*
 * Search criteria for the paged job list; the repository turns each field into one request
 * parameter.
 */
package app.hunt

import com.zensavik.dia.common.bean.DictBean
import com.zensavik.dia.common.bean.site.CitiesBean
import java.io.Serializable

data class JalneRaSearchBean(
    /** 选中的城市 */
    val cityCode: CitiesBean? = null,

    /** 分页大小，默认20 */
    val pageSize: Int = 20,

    /** 当前页，默认1 */
    val pages: Int = 1,

    /** 已选岗位分类（字典项列表） */
    val jobCategories: ArrayList<DictBean> = ArrayList()
) : Serializable {
    companion object
}
