/*
 * Shows a dialog that searches doctors by keyword, one page at a time. Keyword changes from the
 * activity-scoped text view model, and pull-to-refresh, reset to page 1 and call searchDoctors.
 * Load-more asks for the next page. Results arrive through doctorListResult and go to showDoctors
 * or onError. These read pageNo to decide whether to replace or extend the doctors list, then
 * refresh the adapter and the empty view.
 */
package doctorsearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.res4.LastItemSpacingDecoration
import app.site3.SiteDoctorViewModel
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.site.doctor.IDoctor
import com.zensavik.dia.common.bean.site.doctor.SiteDoctorListBean
import com.zensavik.dia.ui.widget.base.BaseBindingDialogFragment
import doctoradapter.DoctorListAdapter
import databinding.FragmentDoctorSearchBinding
import feedback.FeedbackManager
import ui.recycler.DisplayUtils
import viewmodel.TextInputViewModel

class DoctorSearchFragment: BaseBindingDialogFragment<FragmentDoctorSearchBinding>()  {
    private val searchViewModel: SiteDoctorViewModel by viewModels()
    private val filterViewModel: TextInputViewModel by activityViewModels()
    private lateinit var adapter: DoctorListAdapter
    /**
     * Given to the adapter at construction; the shown code only clears and appends to it, never
     * reassigns it, before calling notifyDataSetChanged.
     */
    private var doctors: ArrayList<IDoctor> = ArrayList()
    /**
     * Page of the most recent request, starting at 1. Results are interpreted against its value
     * when they arrive, not when they were requested.
     */
    private var pageNo: Int = 1
    private var keyword = ""
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDoctorSearchBinding {
        return   FragmentDoctorSearchBinding.inflate(inflater, container, false)
    }
    override fun initView() {
        super.initView()
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        val space = DisplayUtils.dpToPx(15f)
        binding.recyclerView.addItemDecoration(
            LastItemSpacingDecoration(space, space, space, space)
        )
        adapter = DoctorListAdapter(mContext, doctors)
        binding.recyclerView.adapter =  adapter
    }
    override fun setViewData() {
        super.setViewData()
        binding.refreshLayout.setOnRefreshListener { refreshlayout->
            this.refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener { refreshlayout ->
            pageNo += 1
            searchViewModel.searchDoctors(pageNo, keyword )
        }
        // Tapping the empty layout starts feedback carrying the current keyword.
        binding.emptyLayout.setOnEmptyLayoutClickListener{view, id ->
            reportSearch()
        }
    }

    private  fun reportSearch() {
        val feedbackService =  FeedbackManager.getInstance().getFeedbackService()
        // With no feedback service, the tap does nothing.
        if (feedbackService != null) {
            feedbackService.startFeedback(mContext, "search_researcher",  "", "", keyword)
        }
    }

    override fun setListener() {
        super.setListener()
        // Both text sources write the same keyword and restart from page 1, so whichever emitted
        // last decides the search. The observers use the fragment's lifecycle.
        filterViewModel.displayText.observe(this) { keyword ->
            this.keyword = keyword ?: ""
            this.refresh()
        }
        filterViewModel.rawText.observe(this) { keyword ->
            this.keyword = keyword ?: ""
            this.refresh()
        }
      searchViewModel.doctorListResult.observe(this) { result ->
          if (result == null) return@observe
          val status = result.status
          // A null result, or any status other than ERROR or SUCCESS, is ignored.
          if (status == LoadDataStatus.ERROR) {
              this.onError(result.msg)
          }else if(status == LoadDataStatus.SUCCESS){
              this.showDoctors(result.data as List<SiteDoctorListBean>?)
          }
            }

    }
    private fun refresh(){
        pageNo = 1
        searchViewModel.searchDoctors(pageNo, keyword)
    }
    private fun showDoctors(list:List<SiteDoctorListBean>?){
        // Missing data is handled exactly like a failed request.
        if (list == null) {
            onError("")
            return
        }
        // Page 1 replaces the whole list, so an empty first page clears the results and shows the
        // empty view.
        if (pageNo == 1) {
            binding.refreshLayout.finishRefresh()
            doctors.clear()
            if (list.isNotEmpty()) {
                doctors.addAll(list)
            }
        } else {
            if (list.isNotEmpty()) {
                binding.refreshLayout.finishLoadMore()
                doctors.addAll(list)
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        adapter.notifyDataSetChanged()
       updateEmptyView()
    }
    private  fun updateEmptyView(){
        binding.emptyLayout.showEmptyView(doctors.isEmpty())
    }
    private  fun onError( msg:String){
        if (pageNo == 1) {
            binding.refreshLayout.finishRefresh()

        } else {
            // Rolls back the load-more increment, so after a failed page 3 request pageNo is 2
            // again and the next load-more retries page 3.
            pageNo -= 1
            binding.refreshLayout.finishLoadMore()
        }
        updateEmptyView()
    }


    companion object Factory {
        /**
         * Arguments are an empty Bundle; no value is passed in.
         */
        fun create(): DoctorSearchFragment {

            val fragment =  DoctorSearchFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment

        }
    }
}
