/*
 * Adds a fragment over the activity's content that reads a RouterBean from its arguments, asks
 * TaskDetailViewModel to load with the bean's routing parameter and type, and observes the result.
 * A successful non-empty string is handed to the activity-scoped TaskWebViewModel, after which the
 * fragment removes itself. Null, empty or error results show the empty view instead. Launcher.open
 * puts the bean into the arguments under the key that setViewData reads.
 */
package app.bravevia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.FragmentTaskWebViewControllerBinding
import app.task.viewmodel.TaskDetailViewModel
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.ui.widget.base.BaseFragment
import com.lornerel.platform.yysrouter.RouterBean

class TaskWebViewFragment : BaseFragment<FragmentTaskWebViewControllerBinding>() {
    /**
     * This model is fragment-scoped, so each new instance loads again; the activity-scoped model
     * below survives this fragment's removal, so its value stays available afterwards.
     */
    private val loaderModel by viewModels<TaskDetailViewModel>()
    private val resultModel by activityViewModels<TaskWebViewModel>()

    private var routingType: String = ""
    private var routingParameter: String = ""

    private fun showResult(result: LoadDataResult<String>?) {
        if (result == null) {
            binding.emptyLayout.showEmptyView(true)
            return
        }
        when(result.status) {
            LoadDataStatus.SUCCESS -> {
                val it = result.data
                // A successful but null or empty payload is treated as no content, the same as an
                // error.
                if (it.isNullOrEmpty()) {
                    binding.emptyLayout.showEmptyView(true)
                } else {
                    binding.emptyLayout.showEmptyView(false)
                    // 结果交给 Activity 级别的 ViewModel 后移除自身
                    resultModel.setResult(it)
                    // Removal comes after setResult, so the activity model already holds the value
                    // when the fragment goes away.
                    parentFragmentManager.beginTransaction()
                        .remove(this)
                        .commit()
                }
            }
            LoadDataStatus.ERROR -> {
                binding.emptyLayout.showEmptyView(true)
            }
            else -> {
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentTaskWebViewControllerBinding {
        return FragmentTaskWebViewControllerBinding.inflate(inflater, parent, false)
    }

    override fun setViewData() {
        super.setViewData()
        // The fragment itself is the lifecycle owner, so updates stop once the fragment is
        // removed.
        loaderModel.result.observe(this){
            showResult(it)
        }

        // A missing or wrongly typed argument leaves both strings empty, and load is still called
        // with them.
        val bean = arguments?.getSerializable("RouterBean") as? RouterBean
        routingType = bean?.routingType ?: ""
        routingParameter = bean?.routingParameter ?: ""
        loaderModel.load(routingParameter, routingType)
    }


    companion object Launcher {
        fun open(fragmentActivity: FragmentActivity, bean: RouterBean?) {
            val tag = "TaskWebViewControlFragment"
            val fm = fragmentActivity.supportFragmentManager
            val fragment = fm.findFragmentByTag(tag)
            // The tag lookup keeps a second loader from being added while one is attached; a
            // repeat call with a different bean is then ignored.
            if (fragment == null) {
                val ft = fm.beginTransaction()
                val taskControlFragment = TaskWebViewFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("RouterBean", bean)
                    }
                }
                // The fragment is attached to android.R.id.content, the activity's root content
                // container, and is not added to the back stack.
                ft.add(android.R.id.content, taskControlFragment, tag).commit()
            }
        }
    }
}
