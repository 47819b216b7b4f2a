package com.zensavik.dia.site.base.widget.contacts

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.router3.RouterJumpUtils
import com.zensavik.dia.common.bean.site.contact.ISiteContact
import com.zensavik.dia.site.base.widget.BaseSiteItemContainerWidget

/**
 * 联系人模块：显示一位联系人，"更多信息"打开该模块的联系人列表
 */
class SiteContactsContainerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSiteItemContainerWidget(context, attrs, defStyleAttr) {

    private lateinit var contactsWidget: SiteContactsWidget
    private var routingType = ""
    private var hospitalId = ""

    override fun onContainerReady(container: LinearLayout) {
        super.onContainerReady(container)
        getAllBtn().text = "更多信息"
        getAllBtn().setOnClickListener { RouterJumpUtils.openRoute(context, routingType, hospitalId, "") }
        contactsWidget = SiteContactsWidget(context)
        container.addView(contactsWidget)
    }

    fun bindData(contact: ISiteContact?, routingType: String, hospitalId: String) {
        this.routingType = routingType
        this.hospitalId = hospitalId
        setTitle("联系人")
        if (contact == null) {
            setEmptyState(true)
        } else {
            setEmptyState(false)
            contactsWidget.bindContact(contact, hospitalId, routingType)
        }
    }
}
