/*
 * Loads a hospital's drug details and a paged list of professions and doctors through
 * BraveTixViewModel, and draws each as its LiveData result arrives. setViewData reads the hospital
 * id, subscribes to both streams, then asks for page one. Pull-to-refresh starts again at page
 * one, and load-more moves the page counter forward. The page field is shared by the requests and
 * the result handlers, so each result is read against the page value at the time it arrives.
 */
package app.bravetix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.router3.RouterJumpUtils
import app.site.binding2.BraveTixDrugBinding
import app.site3.BraveTixViewModel
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.site.BraveTixDrugWrapperBean
import com.zensavik.dia.common.bean.site.professions.IBraveTixProfessionAndDoctor
import com.zensavik.dia.common.bean.site.professions.BraveTixProfessionAndDoctorListBean
import com.zensavik.dia.ui.widget.base.BaseFragment

class BraveTixFragment : BaseFragment<BraveTixDrugBinding>() {

    companion object {
        /**
         * The id is stored under the "hospitalId" key, which setViewData reads back.
         */
        fun newInstance(hospitalId: String) = BraveTixFragment().apply {
            arguments = Bundle().apply {
                putString("hospitalId", hospitalId)
            }
        }
    }

    private val viewModel: BraveTixViewModel by viewModels()
    private var hospitalId = ""

    /**
     * The page count starts at 1. Load-more raises it before the request, and a failed later page
     * lowers it again, so the next load-more asks for the same page.
     */
    private var page = 1

    /**
     * Holds every row loaded so far. The whole list goes to the widget after each result, and on
     * page one it starts with a header row.
     */
    private val professions = arrayListOf<IBraveTixProfessionAndDoctor>()

    private var drugWrapper: BraveTixDrugWrapperBean? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): BraveTixDrugBinding {
        return BraveTixDrugBinding.inflate(inflater, container, false)
    }

    override fun setListener() {
        super.setListener()
        binding.refreshLayout.setOnRefreshListener {
            onRefresh()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            onLoadMore()
        }

        binding.seeAllText.setOnClickListener { view ->
            view.isClickable = false
            RouterJumpUtils.openRoute(mContext, "yysapp://inner/site/record/history", hospitalId, "")
            view.postDelayed({
                view.isClickable = true
            }, 600)
        }
    }

    override fun setViewData() {
        super.setViewData()
        // If the argument is missing, the id falls back to "0".
        hospitalId = arguments?.getString("hospitalId", "0") ?: "0"

        observeDrugWrapper()
        observeProfessions()

        loadFirstPage()
    }

    private fun observeProfessions() {
        viewModel.getProfessionList().observe(this) {
            if (it == null) return@observe
            when (it.status) {
                LoadDataStatus.SUCCESS -> {
                    showProfessions(it.data)
                }

                LoadDataStatus.ERROR -> {
                    // For example, if page 3 fails, page goes back to 2 and the rows already shown
                    // are kept.
                    if (page > 1) {
                        page--
                        binding.refreshLayout.finishLoadMore()
                    } else {
                        // A failure on page one clears the list, because showProfessions treats
                        // null as empty.
                        showProfessions(null)
                    }
                }

                else -> {}
            }
        }
    }

    private fun observeDrugWrapper() {
        viewModel.getDrugList().observe(this) {
            if (it == null) return@observe
            when (it.status) {
                LoadDataStatus.SUCCESS -> {
                    showDrugWrapper(it.data)
                }

                LoadDataStatus.ERROR -> {
                    showDrugWrapper(null)
                }

                else -> {}
            }
        }
    }

    private fun loadFirstPage() {
        page = 1
        viewModel.loadDrugs(hospitalId)
        viewModel.loadDoctors(hospitalId, page)
    }

    private fun onRefresh() {
        loadFirstPage()
    }


    private fun onLoadMore() {
        page++
        viewModel.loadDoctors(hospitalId, page)
    }


    private fun updateEmptyView() {
        binding.seeAllContainer.visibility = if (drugWrapper == null) View.GONE else View.VISIBLE
        binding.emptyLayout.showEmptyView(drugWrapper == null)
    }

    private fun showProfessions(list: List<BraveTixProfessionAndDoctorListBean>?) {
        if (page == 1) {
            professions.clear()

            if (!list.isNullOrEmpty()) {
                // The header row is added only when the first page has items, so 5 doctors give 6
                // rows and an empty page gives none.
                professions += BraveTixProfessionAndDoctorListBean("专业名称", "主要研究者", "职称", true)
                professions += list
            }

        } else {
            // Later pages append, and an empty page adds nothing to what is shown.
            if (!list.isNullOrEmpty()) {
                binding.refreshLayout.finishLoadMore()
                professions += list
            } else {
                // An empty later page ends paging without lowering page.
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        binding.professionAndDoctorWidget.setViewData(professions)
    }

    private fun showDrugWrapper(data: BraveTixDrugWrapperBean?) {
        // Only the drug result, success or error, stops the refresh spinner.
        binding.refreshLayout.finishRefresh()
        // On error the widgets keep their old contents, but a null wrapper turns on the empty view
        // and hides see-all.
        drugWrapper = data
        if (data != null) {
            binding.basicInfoWidget.setViewData(data.baseInfoList)
            binding.contactsWidget.bindData(data.contacts, "", "")
            binding.drugIntroduceWidget.setViewData(data.introductionPhase1)
        }
        updateEmptyView()
    }

}
