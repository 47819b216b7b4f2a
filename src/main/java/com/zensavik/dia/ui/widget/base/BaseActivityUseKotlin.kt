/*
 * Base Activity that fixes the setup order for subclasses. onCreate stores the activity as
 * mContext and installs the view returned by getLayoutView. It then calls initData, initView,
 * setListener and setViewData in that order, and each of these is an empty hook by default.
 * onResume logs the TAG value, and two helpers hide or show the soft keyboard.
 */
package com.zensavik.dia.ui.widget.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.zensavik.dia.common.utils.YLogger

abstract class BaseActivityUseKotlin : AppCompatActivity() {

    var TAG :String? = javaClass.simpleName

    protected lateinit var mContext: Context

    /**
     * 提供当前Activity的LayoutView 需要自己调用LayoutView
     */
    abstract fun getLayoutView(): View

    open fun initData() {
    }

    /**
     * 加载布局
     */
    open fun initView() {
    }

    /**
     * 提供当前Activity的监听方法 主要是初始化基类的初始化方法后候调用
     *
     */
    open fun setListener() {
    }

    /**
     * 提供当前Activity给View加载数据的方法需要调用加载方法
     */
    open fun setViewData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        // getLayoutView runs before any hook, so the views it builds can already be used from
        // initData onward.
        setContentView(getLayoutView())
        initData()
        initView()
        setListener()
        setViewData()
    }

    override fun onResume() {
        super.onResume()
        YLogger.d("------>onResume:$TAG")
    }

    protected  fun hideSoftKeyBord(){
        val inputManager = getSystemService(INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        val decorView = window.decorView
        // The decor view's window token is used, so the keyboard is hidden for whichever field
        // holds focus in this window.
        inputManager.hideSoftInputFromWindow(decorView.windowToken, 0)
    }

    protected  fun showSoftInput(focusView: View) {
        val inputManager = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
        if (inputManager != null) {
            // For SHOW_IMPLICIT to take effect, focusView generally needs to hold input focus.
            inputManager.showSoftInput(focusView, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
