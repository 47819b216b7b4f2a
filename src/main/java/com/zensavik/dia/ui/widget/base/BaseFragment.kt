/*
 * Base Fragment, generic over a ViewBinding type. It owns the binding from onCreateView to
 * onDestroyView and runs the four setup hooks in order once the view exists. onStart, onResume and
 * onPause are logged with logTag. The helpers that hide the keyboard and close or animate the host
 * Activity are guarded by isAdded, because requireActivity throws when the fragment is not
 * attached. isViewAlive gives subclasses a similar check.
 */
package com.zensavik.dia.ui.widget.base

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.res4.AnimRes
import com.zensavik.dia.common.utils.YLogger

abstract class BaseFragment<T : ViewBinding?> : Fragment() {

    /**
     * Other classes can read this value, but only this class can assign it. It holds the runtime
     * subclass name.
     */
    var logTag = javaClass.simpleName
        private set

    protected lateinit var mContext: Context

    private var _binding: T? = null

    /**
     * 当前状态是否有效
     */
    protected fun isViewAlive(): Boolean {
        return if (!isRemoving && !isDetached && isAdded) {
            true
        } else {
            Log.i(
                "tck6666",
                "$logTag current state :isRemoving:$isRemoving,isDetached:$isDetached,isAdded:$isAdded"
            )
            false
        }
    }

    /**
     * 提供当前Activity的LayoutView 需要自己调用LayoutView
     */
    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T

    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    val binding get() = _binding!!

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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the view hierarchy be released while the fragment instance
        // itself lives on, for example on the back stack.
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
        setListener()
        setViewData()
    }

    override fun onStart() {
        super.onStart()
        YLogger.d("${logTag}:onStart")
    }

    override fun onResume() {
        super.onResume()
        YLogger.d("${logTag}:onResume")
    }

    override fun onPause() {
        super.onPause()
        YLogger.d("${logTag}:onPause")
    }

    protected open fun hideSoftKeyboard() {
        if (isAdded) {
            val inputManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(requireActivity().window.decorView.windowToken, 0)
        }
    }

    protected  fun showSoftInput(focusView: View) {
        val inputManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputManager?.run { showSoftInput(focusView, InputMethodManager.SHOW_IMPLICIT) }
    }

    /**
     * 关闭界面
     */
    protected open fun finishActivity() {
        if (isAdded) {
            // The transition override comes right after finish, so the closing screen uses left_in
            // and right_out instead of the default animation.
            requireActivity().finish()
            requireActivity().overridePendingTransition(AnimRes.left_in, AnimRes.right_out)
        }
    }

    /**
     * 启动开场动画
     */
    protected open fun startAnimation() {
        if (isAdded) {
            // overridePendingTransition applies to the transition most recently started. It
            // therefore only takes effect when called right after startActivity or finish.
            requireActivity().overridePendingTransition(AnimRes.right_in, AnimRes.left_out)
        }
    }

}
