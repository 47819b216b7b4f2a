/*
 * Shows one text section of a product detail in a web view, choosing the section from the tabType
 * argument. newInstance stores the tab name in the fragment arguments and initData reads it back.
 * initView registers a JavaScript bridge and observes the activity-scoped product detail. On each
 * successful load it renders the field that matches tabType.
 */
package com.zensavik.dia.tools.rk

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.binding2.ProductDetailFragmentBinding
import app.resource.JsToAndroidBridge
import app.shop.ProductDetailViewModel
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.ui.widget.base.BaseFragment

/**
 * 产品详情 简介 某个标签的视图
 */
class ProductDetailTabFragment : BaseFragment<ProductDetailFragmentBinding>() {
    /**
     * 注意绑定到此实例的生命周期 因为ShareViewModel注意共享的是Activity
     * 所以 一不小心本Fragment复用时 会存在多个实例监听ViewModel中的数据变化
     *
     */
    private val viewModel by activityViewModels<ProductDetailViewModel> ()
    /**
     * Defaults to "introduction". Any value other than "introduction" or "summary" falls through
     * to the catalog branch.
     */
    private var tabType:String = "introduction"
    override fun initData() {
        super.initData()
        // A null arguments bundle and a missing key both resolve to "introduction".
        tabType = arguments?.getString("tabType", "introduction")?:"introduction"
    }
    override fun initView() {
        super.initView()

        val activity = requireContext()

        binding.webViewLayout.addJavascriptInterface(JsToAndroidBridge(activity))
        // Each emission re-renders. Statuses other than SUCCESS leave the web view showing
        // whatever it last loaded.
        viewModel.productDetail.observe(this){
            when(it.status){
                LoadDataStatus.SUCCESS ->{
                    if (tabType == "introduction"){
                        binding.webViewLayout.loadRichText(it.data.introduction)
                    }else if(tabType == "summary"){
                        binding.webViewLayout.loadRichText(it.data.summary)
                    }else{
                        // For example, a tabType of "catalog" or "" lands here and loads
                        // catalogInfo.
                        binding.webViewLayout.loadRichText(it.data.catalogInfo)
                    }
                }

                else ->{}
            }

        }

    }

    /**
     * ViewBinding类
     */
    override fun inflateBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): ProductDetailFragmentBinding {
        return ProductDetailFragmentBinding.inflate(inflater,viewGroup,false)
    }
    companion object{

        /**
         * The "tabType" key must match the one read in initData.
         */
        fun newInstance(tabType:String): ProductDetailTabFragment{
            val productDetailTabFragment = ProductDetailTabFragment()
            val args = bundleOf("tabType" to tabType)
            productDetailTabFragment.arguments = args
            return productDetailTabFragment
        }
    }
}
