/*
 * Shows the fans list of the user whose id is in routerBean.routingParameter, defaulting to the
 * current user. initView titles the page by comparing that id with the logged-in user's id.
 * setViewData places the list fragment in the container with the fans business type.
 */
package com.zensavik.dia.user.association.fans

import android.text.TextUtils
import app.user.binding.UserFansListBinding
import com.zensavik.dia.common.config.GlobalData
import com.zensavik.dia.core.bean.v3910.UserFansFollowStatusManager
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysrouter.RouterBean

class UserFansListActivity : BaseActivityUseKotlin() {
    private lateinit var binding: UserFansListBinding
    private lateinit var routerBean: RouterBean


    private fun isOwnList(): Boolean {
        // TextUtils.equals treats two nulls as equal, so a null parameter with a null current user
        // id also counts as the user's own list.
        return TextUtils.equals(routerBean.routingParameter, GlobalData.getInstance().userId)
    }

    override fun initData() {
        super.initData()
        // With no RouterBean extra, this falls back to the current user, so the page shows the
        // user's own list.
        routerBean = intent.getSerializableExtra("RouterBean") as? RouterBean ?: run {
            RouterBean().apply {
                routingType = "inner_my_fans"
                routingParameter = GlobalData.getInstance().userId
            }
        }
    }

    override fun getLayoutView() = UserFansListBinding.inflate(layoutInflater).apply {
        this@UserFansListActivity.binding = this
    }.root

    override fun initView() {
        super.initView()
        if (isOwnList()) {
            binding.titleLayout.setTitleText("我的粉丝")
        } else {
            binding.titleLayout.setTitleText("TA的粉丝")
        }
    }

    override fun setViewData() {
        super.setViewData()
        // The routed user id picks whose fans load, independent of the title chosen in initView.
        UserFansListOrFollowListFragment.showInContainer(
            this,
            binding.container.id,
            routerBean.routingParameter,
            UserFansFollowStatusManager.BusinessType.fans
        )
    }
}
