/*
 * Implements a file search screen: the user enters a keyword, and submitting non-empty text hides
 * the keyboard and asks SiteFileViewModel to search within the routing parameter taken from the
 * launching intent. Results arrive through the view model's fileListResult, which this activity
 * observes. Each result replaces the contents of siteFiles, which the adapter was built with, then
 * refreshes the adapter and the empty view. Tapping the empty view starts feedback with the
 * routing data and the last keyword. The adapter must exist before any result arrives, which is
 * why observation starts only after setViewData creates it.
 */
package com.zensavik.dia.site.file

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res4.LastItemSpacingDecoration
import app.site3.SiteFileViewModel
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.site.file.ISiteFile
import com.zensavik.dia.common.bean.site.file.SiteFileListBean
import com.zensavik.dia.common.utils.ToastUtils
import fileadapter.SiteFileAdapter
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysrouter.RouterBean
import feedback.FeedbackManager
import drasaZa.ActivitySiteFileSearchBinding
import ui.recycler.DisplayUtils

class SiteFileSearchActivity : BaseActivityUseKotlin() {
    /**
     * Inflated in getLayoutView; every other method reaches the views through it, so it must be
     * set first.
     */
    private lateinit var binding : ActivitySiteFileSearchBinding
    //路由传过来的数据信息。
    private lateinit var routerBean: RouterBean
    private lateinit var adapter: SiteFileAdapter
    private val viewModel:SiteFileViewModel by viewModels()
    //搜索的关键词
    private var keyword:String=""
    /**
     * The same list instance is given to the adapter and is only ever cleared and refilled in
     * place, followed by notifyDataSetChanged.
     */
    private val siteFiles: ArrayList<ISiteFile> = ArrayList()

    override fun getLayoutView(): View {
        binding= ActivitySiteFileSearchBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        // The safe cast means a missing extra, or one of another type, falls back to a default
        // RouterBean instead of throwing.
        routerBean = intent.getSerializableExtra("RouterBean") as? RouterBean
            ?: RouterBean()
    }
    override fun setListener() {
        super.setListener()
        binding.backButton.setOnClickListener{
            onBackPressed()
        }

        binding.searchInput.setOnTextSearchListener { text ->
            keyword = text
            if (text.isEmpty()) {
                ToastUtils.showCenterToast(mContext, "请输入关键词搜索")
            } else {
                hideSoftKeyBord()
                search()
            }
        }
        // Pull-to-refresh is turned off, so the list changes only through a submitted search.
        binding.refreshLayout.setEnableRefresh(false)
        binding.emptyView.setOnEmptyLayoutClickListener { _, _ ->
            feedback()
        }

            //延迟100ms后打开软键盘
        binding.searchInput.postDelayed({
            // Focus goes to the search field before the keyboard is shown, so typed text lands in
            // it.
            binding.searchInput.requestSearchFocus()
            showSoftKeyboard()
        }, 100)
    }

    override fun setViewData() {
        super.setViewData()
        binding.recyclerView.setLayoutManager(
            LinearLayoutManager(
                this,
                RecyclerView.VERTICAL,
                false
            )
        )
        // A 15 dp value in pixels, used for all four sides of the decoration.
        val interval = DisplayUtils.dpToPx(15f)
        binding.recyclerView.addItemDecoration(
            LastItemSpacingDecoration(
                interval,
                interval,
                interval,
                interval
            )
        )
        adapter = SiteFileAdapter(
            this,
            siteFiles
        )
        binding.recyclerView.setAdapter(adapter)
        // Registered after the adapter is assigned, because every handled result ends in
        // updateList, which uses the adapter.
        observeSearchResult()
    }

    private fun observeSearchResult() {
        // The activity is the lifecycle owner, so results are delivered only while it is active.
        viewModel.fileListResult.observe(
            this
        ) { result -> this.handleSearchResult(result) }
    }

    private fun handleSearchResult( result: LoadDataResult<*>?) {
        if (result != null) {
            // A null result, or any status other than ERROR or SUCCESS, is ignored and leaves the
            // current list as it is.
            when (result.status) {
                // An error clears the list, so the screen shows the same empty view as a search
                // with no hits.
                LoadDataStatus.ERROR -> this.updateList(null)
                LoadDataStatus.SUCCESS -> this.updateList(result.data as List<SiteFileListBean>?)
                else -> {}
            }
        }
    }

    private fun showSoftKeyboard() {
        //这个类把用户的输入传送给输入法界面（就是软键盘），所以这个类是和界面打交道
        val imm: InputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // toggleSoftInput flips the current keyboard state rather than forcing it open.
        imm!!.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    private fun search(){
        viewModel.searchFiles(routerBean.routingParameter,keyword)
    }

    private fun updateEmptyView(){
        binding.emptyView.showEmptyView(siteFiles.isEmpty())
    }
    private fun  updateList( data: List<SiteFileListBean>?){
        // Results replace the list rather than being appended. Null or empty data leaves it empty,
        // so updateEmptyView then shows the empty view.
        siteFiles.clear()
        if (!data.isNullOrEmpty()){
            siteFiles.addAll(data)
        }
        adapter.notifyDataSetChanged()
        updateEmptyView()
    }

    private fun feedback(){
        var service = FeedbackManager.getInstance().getFeedbackService();
        // Without a registered feedback service the tap does nothing.
        if (service != null) {
            service.startFeedback(mContext, routerBean.routingType,routerBean.routingParameter,routerBean.url,keyword)
        }
    }

}
