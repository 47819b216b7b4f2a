/*
 * Shows a bottom cart of selected task rules that the user can expand, prune, clear and submit.
 * The activity-scoped cart view model holds the shared wrapper: every change here is pushed back
 * through setWrapper, and its observer copies the selected rules into the adapter list and
 * refreshes the count, button, notice and totals. Tapping the cart icon or the dimmed backdrop
 * toggles the list height through one animator. Submitting goes through the fragment-scoped commit
 * view model, whose result either clears the cart and posts a refresh_list fragment result, or
 * opens an error dialog.
 */
package taskrule

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.res16.ColorRes
import app.res16.DrawableIds
import app.task.binding.FragmentTaskRuleCartBinding
import app.taskdialog.TaskCommitStateDialogFragment
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.graborder.TaskRuleListBean
import com.zensavik.dia.common.utils.spannablestring.SpannableStringUtils
import com.zensavik.dia.ui.widget.base.BaseFragment
import com.lornerel.platform.yysrouter.RouterBean
import kotlin.math.abs
import ui.recycler.DisplayUtils

class TaskRuleCartFragment : BaseFragment<FragmentTaskRuleCartBinding>() {

    /**
     * Row and footer heights in pixels; the expanded list height is built from these, showing at
     * most four rows.
     */
    private val itemHeight = DisplayUtils.dpToPx(79f)
    private val listFooterHeight = DisplayUtils.dpToPx(36f)
    /**
     * Shared with the activity, so other screens observing the same view model see cart edits made
     * here.
     */
    private val cartViewModel by activityViewModels<TaskRuleWrapperViewModel>()
    private val submitViewModel by viewModels<TaskCommitViewModel>()
    /**
     * Backing list for the adapter, refilled from selectTaskRules on every cart update so indexes
     * in both lists line up.
     */
    private val taskRules = arrayListOf<TaskRuleListBean>()
    private lateinit var taskRuleWrapperBean: TaskWrapperBean
    private lateinit var adapter: TaskRuleAdapter
    private var heightAnimator: ValueAnimator? = null

    companion object {
        fun show(fragmentActivity: FragmentActivity, contentId: Int, taskWrapperBean: TaskWrapperBean) {
            // The fixed tag keeps a second cart from being added while one is already attached.
            if (fragmentActivity.supportFragmentManager.findFragmentByTag("TaskRuleCartV3900Fragment") != null) return
            val fragmentTransaction = fragmentActivity.supportFragmentManager.beginTransaction()
            val taskRuleFragment = TaskRuleCartFragment()
            val bundle = Bundle()
            bundle.putSerializable("taskWrapperBean", taskWrapperBean)
            taskRuleFragment.arguments = bundle
            fragmentTransaction
                .add(contentId, taskRuleFragment, "TaskRuleCartV3900Fragment")
                .commit()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTaskRuleCartBinding {
        return FragmentTaskRuleCartBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        super.initData()
        // A missing or wrongly typed argument falls back to an empty default wrapper, so the
        // lateinit field is always set.
        taskRuleWrapperBean = arguments?.getSerializable("taskWrapperBean") as? TaskWrapperBean ?: TaskWrapperBean()
    }

    override fun onDestroyView() {
        // Listeners are dropped before cancelling so no pending update writes to a binding whose
        // view is being destroyed.
        heightAnimator?.removeAllUpdateListeners()
        heightAnimator?.cancel()
        super.onDestroyView()
    }

    override fun initView() {
        super.initView()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = TaskRuleAdapter(requireContext(), taskRules).apply {
            // The same index is removed from both lists, which relies on taskRules being an
            // ordered copy of selectTaskRules.
            setOnItemClickListener { index, _ ->
                taskRules.removeAt(index)
                taskRuleWrapperBean.selectTaskRules.removeAt(index)
                // Republishing the wrapper triggers observeCart, which redraws the list and
                // totals.
                cartViewModel.setWrapper(taskRuleWrapperBean)
                if (taskRules.isEmpty()) {
                    // When the last row is removed the panel is open, so this call collapses it to
                    // zero.
                    animateListHeight()
                }
            }
        }
        binding.recyclerView.adapter = adapter
        binding.tvTaskRuleSubmit.setOnClickListener {
            // Blocks repeat taps for 600 ms so one tap sends at most one commit request.
            binding.tvTaskRuleSubmit.isClickable = false
            requestSubmit()
            binding.tvTaskRuleSubmit.postDelayed({ binding.tvTaskRuleSubmit.isClickable = true }, 600)
        }
    }

    override fun setListener() {
        super.setListener()
        binding.ivTaskCart.setOnClickListener {
            binding.ivTaskCart.isClickable = false
            // With nothing selected the expanded target height would be zero, so the toggle is
            // skipped.
            if (taskRuleWrapperBean.selectTaskRules.isNotEmpty()) {
                animateListHeight()
            }
            binding.ivTaskCart.postDelayed({ binding.ivTaskCart.isClickable = true }, 600)
        }
        binding.tvClearAllTaskCart.setOnClickListener {
            binding.tvClearAllTaskCart.isClickable = false
            clearTaskRules()
            binding.tvClearAllTaskCart.postDelayed({ binding.tvClearAllTaskCart.isClickable = true }, 600)
        }
        // An empty listener makes the panel clickable, so taps on it are consumed and not passed
        // to views beneath it.
        binding.llTaskRules.setOnClickListener { }
    }

    override fun setViewData() {
        super.setViewData()
        observeCart()
        observeSubmit()
    }

    private fun observeCart() {
        cartViewModel.wrapper.observe(this) {
            taskRuleWrapperBean = it
            taskRules.clear()
            taskRules.addAll(taskRuleWrapperBean.selectTaskRules)
            adapter.notifyDataSetChanged()
            updateSelectedCount()
            updateSubmitButton()
        }
    }

    private fun observeSubmit() {
        // The button is disabled while loading and re-enabled on success or error, keeping one
        // request in flight from the UI.
        submitViewModel.result?.observe(this) {
            when (it?.status) {
                LoadDataStatus.LOADING -> binding.tvTaskRuleSubmit.isEnabled = false
                LoadDataStatus.SUCCESS -> {
                    handleSubmitSuccess(it.data)
                    binding.tvTaskRuleSubmit.isEnabled = true
                }
                LoadDataStatus.ERROR -> {
                    binding.tvTaskRuleSubmit.isEnabled = true
                    showGrabError(it.code, it.msg)
                }
                else -> {}
            }
        }
    }

    private fun animateListHeight() {
        // A running animation is left to finish; taps during it are ignored.
        if (heightAnimator?.isRunning == true) return
        heightAnimator?.removeAllUpdateListeners()
        heightAnimator?.cancel()
        var currentHeight: Int
        var targetHeight: Int
        // A measured height of zero is taken to mean collapsed, so the call expands; otherwise it
        // collapses to zero.
        if (binding.llTaskRules.measuredHeight == 0) {
            currentHeight = 0
            // For example, 2 rules give 2 × 79 + 36 = 194 dp, while 6 rules are capped at 4 × 79 +
            // 36 = 352 dp.
            targetHeight = taskRuleWrapperBean.selectTaskRules.size.let {
                if (it == 0) {
                    0
                } else if (it > 4) {
                    itemHeight * 4 + listFooterHeight
                } else {
                    itemHeight * it + listFooterHeight
                }
            }
        } else {
            targetHeight = 0
            currentHeight = binding.llTaskRules.measuredHeight
        }
        val heightDiff = currentHeight - targetHeight
        // Collapsed with an empty cart yields 0 to 0, so nothing animates.
        if (heightDiff == 0) return
        // A positive difference means collapsing, so the backdrop stops reacting to taps; when
        // expanding, a backdrop tap calls this method again to collapse.
        if (heightDiff > 0) {
            binding.flTaskPanelContainer.setOnClickListener(null)
            binding.flTaskPanelContainer.isClickable = false
        } else {
            binding.flTaskPanelContainer.setOnClickListener {
                animateListHeight()
            }
            binding.flTaskPanelContainer.isClickable = true
        }
        heightAnimator = ValueAnimator.ofInt(currentHeight, targetHeight).apply {
            addUpdateListener {
                val animatedValue = it.animatedValue as? Int
                if (animatedValue != null) {
                    // Dim the backdrop in proportion to the panel's current height
                    binding.flTaskPanelContainer.setBackgroundColor(
                        abs((animatedValue * 1f) / heightDiff * 80).toInt().let {
                            Color.argb(it, 0, 0, 0)
                        }
                    )
                    val layoutParams = binding.llTaskRules.layoutParams
                    layoutParams.height = animatedValue
                    // Reassigning the layout params is what makes the view request a new layout at
                    // the animated height.
                    binding.llTaskRules.layoutParams = layoutParams
                }
            }
        }
        heightAnimator?.start()
    }

    private fun requestSubmit() {
        submitViewModel.commit(
            taskRuleWrapperBean.minSelect,
            taskRuleWrapperBean.taskIds,
            taskRuleWrapperBean.categoryId
        )
    }

    private fun showGrabError(code: Int, msg: String) {
        // Code 2 opens the dialog with status 2 and no message; any other code passes its code and
        // message through.
        if (code == 2) {
            TaskCommitStateDialogFragment.show(requireActivity(), 2, "抢单成功")
        } else {
            TaskCommitStateDialogFragment.show(requireActivity(), code, "抢单失败", msg)
        }
    }

    private fun handleSubmitSuccess(data: RouterBean?) {
        // Clearing first republishes an empty wrapper and collapses the list before the dialog
        // opens; categoryId and routingType are untouched, so the dialog still gets them.
        clearTaskRules()
        TaskCommitStateDialogFragment.show(
            requireActivity(),
            0,
            "抢单成功",
            bean = data,
            routingType = taskRuleWrapperBean.routingType,
            routingParameter = taskRuleWrapperBean.categoryId.toString()
        )
        // A listener registered for refresh_list on the same fragment manager receives this flag
        // after a successful submit.
        setFragmentResult(
            "refresh_list",
            bundleOf("refresh_list" to true)
        )
    }

    private fun updateSelectedCount() {
        val count = taskRuleWrapperBean.selectTaskRules.size.toString()
        val content = "已选中心${count}家"
        // The count starts after the four-character prefix, so for count "12" characters 4 to 6
        // are coloured.
        val colorStr = SpannableStringUtils.getColorStr(content, 4, 4 + count.length, "#ffed5824")
        binding.tvTaskRuleCount.text = colorStr
        // Reads taskRules, which equals selectTaskRules after the observer's copy.
        binding.taskRuleCountView.setNumber(taskRules.size)
    }

    private fun updateSubmitButton() {
        if (taskRuleWrapperBean.selectTaskRules.isEmpty()) {
            binding.tvTaskRuleSubmit.setBackgroundColor(ContextCompat.getColor(requireContext(), ColorRes.color_ff5c5c5c))
            binding.tvTaskRuleSubmit.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.color_ffa1a1a0))
            binding.tvTaskRuleSubmit.isEnabled = false
        } else {
            binding.tvTaskRuleSubmit.setBackgroundColor(ContextCompat.getColor(requireContext(), ColorRes.yys_app_theme))
            binding.tvTaskRuleSubmit.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.color_ffffffff))
            binding.tvTaskRuleSubmit.isEnabled = true
        }
        // The notice is tied only to taskStatus 1, not to whether anything is selected.
        if (taskRuleWrapperBean.taskStatus == 1) {
            binding.tvTaskRuleNotice.visibility = View.VISIBLE
        } else {
            binding.tvTaskRuleNotice.visibility = View.GONE
        }
        updateTotals()
    }

    private fun clearTaskRules() {
        // Clears the wrapper's list in place; taskRules is refilled by the observer once
        // setWrapper publishes.
        taskRuleWrapperBean.selectTaskRules.clear()
        cartViewModel.setWrapper(taskRuleWrapperBean)
        // With the panel open this collapses it; if it is already collapsed the empty cart gives a
        // zero target and nothing animates.
        animateListHeight()
    }

    private fun updateTotals() {
        if (taskRuleWrapperBean.selectTaskRules.isEmpty()) {
            binding.tvTaskTotalPrice.visibility = View.GONE
            binding.tvTaskExtraRewardNoMoney.visibility = View.GONE
            binding.tvSelectedSiteCountHint.visibility = View.VISIBLE
        } else {
            binding.tvTaskTotalPrice.visibility = View.VISIBLE
            binding.tvSelectedSiteCountHint.visibility = View.GONE
            var totalAdditionalMoney = 0
            var totalMoney = 0
            var totalPoints = 0
            taskRuleWrapperBean.selectTaskRules.forEach {
                // A value that does not parse as an integer adds 0, so rules with "5" and "abc"
                // give an extra reward of 5.
                val additionalMoney = it.newAdditionalMoney.toIntOrNull()
                totalAdditionalMoney += additionalMoney ?: 0
                totalMoney += it.money
                totalPoints += it.points
            }
            if (totalAdditionalMoney > 0) {
                binding.tvTaskExtraRewardNoMoney.visibility = View.VISIBLE
                binding.tvTaskExtraRewardNoMoney.text = getAdditionMoneyText(totalAdditionalMoney)
            } else {
                binding.tvTaskExtraRewardNoMoney.visibility = View.GONE
            }
            updatePriceBadge(totalMoney, totalPoints)
        }
    }

    private fun getAdditionMoneyText(n: Int): String {
        // The only caller passes a positive total, so the empty branch is reached only by other
        // callers.
        return if (n > 0) {
            "规定时间内完成额外奖励${n}元"
        } else {
            ""
        }
    }

    private fun updatePriceBadge(totalMoney: Int, totalPoints: Int) {
        // Money wins over points, so money 0 and points 30 show 30 with the points icon, while
        // money 10 and points 30 show only 10.
        when {
            totalMoney > 0 -> {
                binding.tvTaskTotalPrice.text = totalMoney.toString()
                binding.tvTaskTotalPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableIds.icon_money_white, 0, 0, 0)
            }
            totalPoints > 0 -> {
                binding.tvTaskTotalPrice.text = totalPoints.toString()
                binding.tvTaskTotalPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableIds.icon_points, 0, 0, 0)
            }
            else -> {
                // With neither total positive the badge keeps its visibility but shows no text and
                // no icon.
                binding.tvTaskTotalPrice.text = ""
                binding.tvTaskTotalPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
    }
}
