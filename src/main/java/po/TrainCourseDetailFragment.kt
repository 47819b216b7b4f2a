/*
 * Waits for course detail to load through an activity-scoped CourseDetailViewModel, then shows the
 * empty view when the data is null, or removes itself with a fade. A successful result is shown
 * only once at least 400 ms have passed since the LOADING state, using a main-looper handler for
 * the remaining wait. The handler exists from setViewData until onDestroy, which drops any pending
 * delayed calls.
 */
package po

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.R
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.train.ui.TrainCourseDetailInitBinding
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.train.model.TrainCourseDetailBean
import com.zensavik.dia.ui.widget.base.BaseFragment
import viewmodel.CourseDetailViewModel
import kotlin.math.abs

class TrainCourseDetailFragment : BaseFragment<TrainCourseDetailInitBinding>() {
    /**
     * Null before setViewData and after onDestroy; while null, results are shown without any
     * delay.
     */
    private var handler: Handler? = null
    /**
     * Stays 0 if SUCCESS arrives with no LOADING first, which makes costTime very large and the
     * detail appear at once.
     */
    private var loadStartTime = 0L
    private val viewModel by activityViewModels<CourseDetailViewModel>()

    companion object Factory {
        fun newInstance(courseId: String): TrainCourseDetailFragment {
            val fragment = TrainCourseDetailFragment()
            val bundle = Bundle()
            bundle.putString("courseId", courseId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TrainCourseDetailInitBinding {
        return TrainCourseDetailInitBinding.inflate(inflater, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending showDetail post, so none runs after destruction.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    override fun setViewData() {
        super.setViewData()
        handler = Handler(Looper.getMainLooper())
        observeDetail()
    }

    /**
     * 检查到刷新间隔时间执行方法
     */
    private fun showDetailWithMinDelay(bean: TrainCourseDetailBean?) {
        if (!isViewAlive()) {
            return
        }
        if (handler == null) {
            showDetail(bean)
        } else {
            val costTime =
                System.currentTimeMillis() - loadStartTime
            YLogger.e("get course detail cost :$costTime ms")
            // Example: a 150 ms load posts showDetail 250 ms later; exactly 400 ms is not greater
            // than 400, so it posts with a delay of 0.
            if (costTime > 400L) {
                showDetail(bean)
            } else {
                handler?.postDelayed(
                    { showDetail(bean) },
                    abs(costTime - 400L)
                )
            }
        }

    }

    /**
     * 课程详情数据返回后界面显示
     */
    private fun showDetail(bean: TrainCourseDetailBean?) {
        // Checked again because a posted call can run after the view is gone.
        if (!isViewAlive()) {
            return
        }
        YLogger.d("TrainCourseDetailInitFragment updateViewData success:$bean")
        if (bean == null) {
            binding.emptyLayout.showEmptyView(true)
        } else {
            binding.emptyLayout.showEmptyView(false)
            // When the fragment is not visible, it stays attached even though the data arrived.
            if (isVisible) {
                // The fade animators come from the fragment library's own resources, imported as
                // androidx.fragment.R.
                parentFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.animator.fragment_fade_enter,
                        R.animator.fragment_fade_exit
                    )
                    .remove(this)
                    .commit()
            }
        }
    }

    /**
     * 观察数据
     */
    private fun observeDetail() {
        viewModel.detail().observe(viewLifecycleOwner, Observer {
            when (it?.status) {
                LoadDataStatus.LOADING -> {
                    // Starts the timer that showDetailWithMinDelay measures against.
                    loadStartTime = System.currentTimeMillis()
                }
                LoadDataStatus.ERROR -> {
                    // Shows the view model's message, then the empty view; nothing else changes on
                    // error.
                    if (isViewAlive()) {
                        ToastUtils.showCenterToast(requireContext(), it.msg)
                        binding.emptyLayout.showEmptyView(true)
                    }
                }
                LoadDataStatus.SUCCESS -> {
                    showDetailWithMinDelay(it.data)
                }
                else -> {}
            }
        })
        // Called after the observer is set up; without arguments the course id passed is null.
        viewModel.loadDetail(arguments?.getString("courseId", ""))
    }

}
