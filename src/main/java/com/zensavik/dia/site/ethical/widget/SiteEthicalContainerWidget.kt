package com.zensavik.dia.site.ethical.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.router3.RouterJumpUtils
import app.siteinfo.SiteBasicInfoMarginAdapter
import com.zensavik.dia.R
import com.zensavik.dia.common.bean.site.ISiteBasicInfo
import com.zensavik.dia.common.bean.site.SiteDetailBean
import com.zensavik.dia.site.base.widget.BaseSiteItemContainerInDetailWidget
import geneticbinding.WidgetSiteGeneticContainerBinding

/**
 * 中心主页的伦理委员会模块：办公地址、上会信息与联系人，"全部"进入伦理详情
 */
class SiteEthicalContainerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSiteItemContainerInDetailWidget(context, attrs, defStyleAttr) {

    private var hospitalId = ""

    private lateinit var binding: WidgetSiteGeneticContainerBinding

    override fun onContainerReady(container: LinearLayout) {
        super.onContainerReady(container)
        binding = WidgetSiteGeneticContainerBinding.inflate(LayoutInflater.from(context), container)
        binding.siteBasicInfo.layoutManager = LinearLayoutManager(context)
        getAllBtn().setOnClickListener {
            RouterJumpUtils.openRoute(context, "hospital_ethics_meeting", hospitalId, "")
        }
    }

    fun bindData(ethicInfo: SiteDetailBean.HospitalDetailInfoBean.EthicInfoBean?, hospitalId: String) {
        this.hospitalId = hospitalId
        setTitleWithIcon("伦理信息", R.drawable.icon_yys_site_ethical)
        val infos = listOfNotNull<ISiteBasicInfo>(ethicInfo?.officeAddress, ethicInfo?.meeting)
        val contact = ethicInfo?.contacts
        if (infos.isEmpty() && contact == null) {
            setEmptyState(true)
            return
        }
        setEmptyState(false)
        binding.siteBasicInfo.visibility = if (infos.isEmpty()) GONE else VISIBLE
        binding.siteBasicInfo.adapter = SiteBasicInfoMarginAdapter(context, infos)
        if (contact == null) {
            binding.siteContact.visibility = GONE
        } else {
            binding.siteContact.visibility = VISIBLE
            binding.siteContact.bindContact(contact, hospitalId, "yysapp://inner/site/ethical/contact")
        }
    }
}
