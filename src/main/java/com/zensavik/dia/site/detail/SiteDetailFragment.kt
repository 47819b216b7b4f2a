package com.zensavik.dia.site.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zensavik.dia.R
import com.zensavik.dia.common.bean.site.SiteDetailBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import com.lornerel.platform.yysrouter.RouterBean

/**
 * A site's detail page (the site of the bean's routing parameter), shown inside a container.
 */
class SiteDetailFragment : Fragment() {

    private var nameView: TextView? = null
    private var addressView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_site_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nameView = view.findViewById(R.id.tv_site_name)
        addressView = view.findViewById(R.id.tv_site_address)
        val routerBean = arguments?.getSerializable("RouterBean") as? RouterBean ?: return
        Api.get(HttpUrlList.V376_HOSPITAL_DETAIL + routerBean.routingParameter, "SiteDetailFragment",
            object : OnServerCallBack<HttpResult<SiteDetailBean>, SiteDetailBean>() {
                override fun onSuccess(data: SiteDetailBean?) {
                    val baseInfo = data?.hospitalDetailInfo?.baseInfo ?: return
                    nameView?.text = baseInfo.hospitalName
                    addressView?.text = baseInfo.address
                }

                override fun onFailure(code: Int, error: String) {
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        nameView = null
        addressView = null
    }

    companion object {
        fun show(fragmentManager: FragmentManager, containerId: Int, routerBean: RouterBean) {
            val fragment = SiteDetailFragment()
            fragment.arguments = Bundle().apply { putSerializable("RouterBean", routerBean) }
            fragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss()
        }
    }
}
