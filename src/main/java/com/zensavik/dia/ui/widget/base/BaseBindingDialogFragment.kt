/*
 * Base DialogFragment, generic over a ViewBinding type. onAttach stores the context, onCreateView
 * inflates and keeps the binding, and onViewCreated runs the four setup hooks in order.
 * onDestroyView drops the binding, so binding is only valid between those two callbacks.
 * setCanCancel and showBottomStyle adjust the dialog window afterwards. Both act through the
 * nullable dialog and do nothing when it is absent.
 */
package com.zensavik.dia.ui.widget.base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import res.StyleIds

abstract class BaseBindingDialogFragment<T : ViewBinding?> : DialogFragment() {

    private var logTag = javaClass.simpleName

    protected lateinit var mContext: Context

    private var _binding: T? = null

    /**
     * 提供当前Activity的LayoutView 需要自己调用LayoutView
     */
    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T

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

    /**
     * @param canCancel 点击遮罩层可关闭Dialog
     */
    protected open fun setCanCancel(canCancel: Boolean = false) {
        // canCancel controls only the cancelable and touch-outside flags. The key listener returns
        // true for every back key event and so consumes it, which means back never closes the
        // dialog, even when canCancel is true. All other keys pass through.
        dialog?.apply {
            setCancelable(canCancel)
            setCanceledOnTouchOutside(canCancel)
            // 返回键始终被拦截
            setOnKeyListener { _, keyCode, _ ->
                keyCode == KeyEvent.KEYCODE_BACK
            }
        }
    }

    /**
     * 当前状态是否有效
     */
    protected fun isViewAlive(): Boolean {
        // All three lifecycle checks must pass. Any failure is logged with the subclass's simple
        // name before false is returned.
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
     * 设置dialog以底部动画形式显示
     * 宽度 默认375边距345
     * 高度 默认包裹内容
     */
    protected fun showBottomStyle(
        width: Int = (resources.displayMetrics.widthPixels * 345f / 375f).toInt(),
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    ) {
        //以底部动画形式显示
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams = attributes
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.dimAmount = 0.7f
            layoutParams.windowAnimations = StyleIds.BottomDialog_AnimationStyle
            // With the default width on a 1080 px wide screen, 1080 * 345 / 375 = 993.6, which is
            // truncated to 993 px.
            layoutParams.width = width
            layoutParams.height = height
            // Writing attributes back is the step that applies the edited parameters to the
            // window.
            attributes = layoutParams
        }
    }

    protected  fun showSoftInput(focusView: View) {
        val inputManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputManager?.run { showSoftInput(focusView, InputMethodManager.SHOW_IMPLICIT) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = inflateBinding(inflater, container)
        return binding.root
    }

    /**
     * Throws NullPointerException when read before onCreateView or after onDestroyView.
     */
    val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
        setListener()
        setViewData()
    }

    companion object {}
}
