/*
 * Reads a RouterBean from the intent and builds a TaskWrapperBean from it. On every resume it asks
 * RuleDetailViewModel to load the rule detail for the routing parameter. A successful load stores
 * the detail, copies its limits and ids into the wrapper, and hosts the province, rule-list and
 * cart fragments; an error shows the empty layout. The search bar opens a search screen with the
 * current wrapper, and a returned wrapper goes through TaskRuleWrapperViewModel, whose observer
 * replaces the local one. routerBean is lateinit, so initData must run before onResume or any
 * click handler reads it.
 */
package com.zensavik.dia.task.home

import android.view.View
import androidx.activity.viewModels
import app.task.binding.TaskSelectSiteBinding
import app.task.region.ProvinceFragment
import app.task.region.RuleDetailViewModel
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.graborder.TaskDetailBean
import com.zensavik.dia.common.utils.ScreenUtils
import com.zensavik.dia.common.utils.SystemUtils
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysrouter.RouterBean
import taskrule.TaskRuleSearchContract
import taskrule.TaskRuleCartFragment
import taskrule.TaskRuleFragment
import taskrule.TaskRuleWrapperViewModel
import taskrule.TaskWrapperBean
import feedback.FeedbackManager

class TaskSelectSiteV3900Activity : BaseActivityUseKotlin() {
    private lateinit var routerBean: RouterBean
    private lateinit var binding: TaskSelectSiteBinding
    /**
     * Created in initData, filled in bindTaskDetail, and replaced whenever the wrapper LiveData
     * emits.
     */
    private lateinit var taskRuleWrapperBean: TaskWrapperBean
    /**
     * 任务详情信息
     */
    private var taskDetail: TaskDetailBean? = null
    /**
     * 任务详情数据
     */
    private val siteViewModel: RuleDetailViewModel by viewModels()
    /**
     * 任务规则包装信息
     */
    private val ruleViewModel: TaskRuleWrapperViewModel by viewModels()

    override fun getLayoutView(): View {
        SystemUtils.setLightStatusBarAndFullScreen(this)
        binding = TaskSelectSiteBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        val item = intent.getSerializableExtra("RouterBean")
        // A missing extra, or one that is not a RouterBean, falls back to an empty bean whose
        // routingType is "md_task_rule_detail".
        routerBean = (item as? RouterBean)
            ?: RouterBean().apply { routingType = "md_task_rule_detail" }
        // A non-numeric parameter such as "abc" gives 0, while "12" gives 12.
        val routingParams = routerBean.routingParameter.toIntOrNull() ?: 0

        taskRuleWrapperBean = TaskWrapperBean(
            categoryId = routingParams,
            routingType = routerBean.routingType
        )
    }

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * result API requires; a null result, such as a cancelled search, leaves the wrapper
     * unchanged.
     */
    private val siteResultLauncher =
        registerForActivityResult(TaskRuleSearchContract()) {
            if (it != null) {
                ruleViewModel.setWrapper(it)
            }
        }

    override fun initView() {
        super.initView()

        val paddingStart = binding.llTaskHeader.paddingLeft
        // The layout is full screen, so the header's top padding is replaced with the status bar
        // height to keep it below the status bar.
        val paddingTop = ScreenUtils.getStatusBarHeightWithDefaultValue()
        val paddingEnd = binding.llTaskHeader.paddingRight
        val paddingBottom = binding.llTaskHeader.paddingBottom
        binding.llTaskHeader.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)

        val searchView = binding.llTaskSiteSearch
        searchView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // 600ms 内防止重复点击
                searchView.isClickable = false
                // 搜索页面跳转
                if (taskDetail != null) {
                    // Search opens only once a detail has loaded; before that the click does
                    // nothing, but the view is still re-enabled.
                    siteResultLauncher.launch(taskRuleWrapperBean)
                }
                searchView.postDelayed({ searchView.isClickable = true }, 600)
            }
        })
        binding.ibTaskReturn.setOnClickListener {
            onBackPressed()
        }
        binding.ibBraveVia.setOnClickListener {
            feedback()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from search, so each successful reload calls
        // bindTaskDetail and shows the fragments again.
        siteViewModel.loadRuleDetail(routerBean.routingParameter)
    }

    override fun setViewData() {
        super.setViewData()
        observeTaskDetail()
        // The next bindTaskDetail overwrites this wrapper's categoryId, limits and routingType
        // with the detail's values.
        ruleViewModel.wrapper.observe(this) { t ->
            this.taskRuleWrapperBean = t
        }
    }

    /**
     * 监听数据请求结果
     */
    private fun observeTaskDetail() {
        siteViewModel.result.observe(this) {
            // Statuses other than SUCCESS and ERROR leave the screen as it is.
            when (it.status) {
                LoadDataStatus.SUCCESS -> {
                    bindTaskDetail(it.data)
                }
                LoadDataStatus.ERROR -> {
                    bindTaskDetail(null)
                }

                else ->{

                }
            }
        }
    }

    /**
     * 根据任务详情绘制页面，为空时展示空布局
     */
    private fun bindTaskDetail(taskDetail: TaskDetailBean?) {
        // Returns before storing, so a detail from an earlier successful load is kept and search
        // stays enabled.
        if (taskDetail == null) {
            binding.yysEmptyLayout.showEmptyView(true)
            return
        }
        binding.yysEmptyLayout.showEmptyView(false)
        this@TaskSelectSiteV3900Activity.taskDetail = taskDetail
        // 展示省份选择组件
        ProvinceFragment.show(
            this@TaskSelectSiteV3900Activity,
            binding.flTaskSiteProvinceContainer.id
        )

        // Replaces the categoryId parsed from the routing parameter.
        taskRuleWrapperBean.categoryId = taskDetail.ruleId
        // 设置最大选中数量
        taskRuleWrapperBean.maxSelect = taskDetail.limitSelectNumber
        // minSelect, sourceType and taskStatus are copied from isqualification, relationFactId and
        // isofflinePayment as they stand.
        taskRuleWrapperBean.minSelect = taskDetail.isqualification
        taskRuleWrapperBean.sourceType = taskDetail.relationFactId
        taskRuleWrapperBean.taskStatus = taskDetail.isofflinePayment
        // 设置跳转类型
        taskRuleWrapperBean.routingType = routerBean.routingType
        // 展示规则列表
        TaskRuleFragment.launch(
            this@TaskSelectSiteV3900Activity,
            binding.flTaskSiteListContainer.id,
            taskRuleWrapperBean
        )
        // 展示购物车组件
        TaskRuleCartFragment.show(
            this@TaskSelectSiteV3900Activity,
            binding.flTaskCartContainer.id,
            taskRuleWrapperBean
        )
    }


    private fun feedback() {
        // If no feedback service is returned, the call is skipped and nothing happens.
        FeedbackManager.getInstance().getFeedbackService()?.startFeedback(
            mContext,
            routerBean.routingType,
            routerBean.routingParameter,
            routerBean.url,
        )
    }

}
