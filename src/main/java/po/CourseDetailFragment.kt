/*
 * Shows a training course's introduction as rich text in webViewLayout. The CourseDetailViewModel
 * is scoped to the host activity, so this fragment shares it with the activity and with any other
 * fragment that obtains it the same way. The introduction is redrawn whenever the detail LiveData
 * reports success or error.
 */
package po

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.train.ui.TrainCourseIntroduceBinding
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.train.model.TrainCourseDetailBean
import com.zensavik.dia.ui.widget.base.BaseFragment
import viewmodel.CourseDetailViewModel

class CourseDetailFragment : BaseFragment<TrainCourseIntroduceBinding>() {

    companion object FACTORY {
        /**
         * Attaches an empty argument Bundle; this fragment reads no arguments from it.
         */
        fun create() = CourseDetailFragment().apply {
            val args = Bundle()
            arguments = args
        }
    }

    private val viewModel by activityViewModels<CourseDetailViewModel>()

    private fun showIntroduction(bean: TrainCourseDetailBean?) {
        // The observer is bound to the fragment view's lifecycle; it should not fire once the view
        // is gone.
        if (!isViewAlive()) {
            return
        }
        // If the bean or its introduction is missing, including the null passed on error, an empty
        // string is loaded.
        binding.webViewLayout.loadRichText(bean?.courseIntroduce ?: "")
    }

    override fun onDestroyView() {
        // The web view layout is released before the base class teardown runs.
        binding.webViewLayout.onDestroy()
        super.onDestroyView()
    }

    override fun setViewData() {
        super.setViewData()

        viewModel.detail().observe(viewLifecycleOwner) {
            when (it?.status) {
                LoadDataStatus.SUCCESS -> showIntroduction(it.data)
                LoadDataStatus.ERROR -> showIntroduction(null)
                else -> {

                }
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): TrainCourseIntroduceBinding = TrainCourseIntroduceBinding.inflate(inflater, container, false)
}
