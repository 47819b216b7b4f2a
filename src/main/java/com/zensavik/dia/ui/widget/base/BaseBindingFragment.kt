/*
 * Base class built on DialogFragment. Its onCreateView returns the root of a freshly inflated
 * ViewBinding, and onViewCreated then runs initData, initView, setListener and setViewData in that
 * order. The binding itself is not stored, so a subclass keeps its own reference if it needs one
 * after inflateBinding returns. mContext is set in onAttach, before any hook runs.
 */
package com.zensavik.dia.ui.widget.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment : DialogFragment() {

    private var logTag = javaClass.simpleName

    protected lateinit var mContext :Context
    /**
     * 提供当前Activity的LayoutView 需要自己调用LayoutView
     */
    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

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
        // Each call inflates a new binding, and only its root is handed to the framework.
        return inflateBinding(inflater, container).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
        setListener()
        setViewData()
    }
}
