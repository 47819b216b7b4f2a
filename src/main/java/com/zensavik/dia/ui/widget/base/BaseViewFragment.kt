/*
 * Base Fragment for subclasses that build their view directly rather than through a binding.
 * onAttach stores the context, onCreateView returns whatever inflateView produces, and
 * onViewCreated then calls initData, initView, setListener and setViewData in that order. No
 * reference to the view is kept here, so subclasses hold their own or use the fragment's view
 * property.
 */
package com.zensavik.dia.ui.widget.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class BaseViewFragment :Fragment(){

    private var logTag = javaClass.simpleName

    protected lateinit var mContext: Context

    /**
     * 提供当前Activity的LayoutView 需要自己调用LayoutView
     */
    abstract fun inflateView(inflater: LayoutInflater,container: ViewGroup?):View

    /**
     * 提供当前Activity的初始化方法
     */
    open fun initData() {}

    /**
     * 加载布局
     */
    open fun initView() {}

    /**
     * 提供当前Activity的监听方法 主要是初始化基类的初始化方法后候调用
     */
    open fun setListener() {}

    /**
     * 提供当前Activity给View加载数据的方法需要调用加载方法
     */
    open fun setViewData() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The framework adds the returned view to its container itself, so inflateView must return
        // a view that is not already attached to container.
        return inflateView(inflater,container)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
        setListener()
        setViewData()
    }
}
