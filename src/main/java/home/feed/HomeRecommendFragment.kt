/*
 * Shows a home recommendation screen with three sections (live streams, courses and articles), all
 * filled from one HomeRecommendViewModel result that is requested on setup, on pull-to-refresh and
 * each time the fragment is shown again. Each successful result replaces the contents of the
 * backing lists in place, notifies the adapters, and hides any section whose list is empty. The
 * empty view appears only when all three are empty. Appointment actions on a live item either open
 * a cancel dialog or submit through LiveStreamInfoViewModel. Both paths return a
 * TrainLiveStreamingInfoBean that replaces the item with the same id. The adapters are lateinit
 * and created in initData, so that method must run before any list is bound.
 */
package home.feed

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.article2.ArticleListLoader
import app.databinding.HomeRecommendBinding
import app.router3.RouterJumpUtils
import app.train.viewmodel.LiveStreamInfoViewModel
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.article.ArticleBeanV3650
import com.zensavik.dia.common.bean.article.ArticleListBean
import com.zensavik.dia.common.bean.home.IHomeItemTye
import com.zensavik.dia.common.utils.ScreenUtils
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.core.bean.HomeRecommendV5000Bean
import com.zensavik.dia.core.bean.HomeTrainCourseListBean
import com.zensavik.dia.train.model.ITrainLiveStreamingInfo
import com.zensavik.dia.train.model.TrainLiveStreamingInfoBean
import com.zensavik.dia.ui.widget.base.BaseFragment
import home.HomeRecommendViewModel
import train.appointment.TrainLiveStreamingCancelDialog

class HomeRecommendFragment : BaseFragment<HomeRecommendBinding>() {
    private val homeViewModel: HomeRecommendViewModel by viewModels()
    private lateinit var liveAdapter: LiveListAdapter
    /**
     * The backing lists are handed to their adapters by reference, so they are cleared and
     * refilled in place and never reassigned.
     */
    private val liveList = ArrayList<TrainLiveStreamingInfoBean>()
    private val articleList = ArrayList<IHomeItemTye>()
    private lateinit var articleAdapter: ArticleListAdapter
    private val courseList = ArrayList<HomeTrainCourseListBean>()
    private lateinit var courseAdapter: CourseListAdapter
    /**
     * Holds the latest recommendation; bindRecommendData reads its article groups from here after
     * assigning it.
     */
    private var recommend: HomeRecommendV5000Bean? = null
    private val liveViewModel: LiveStreamInfoViewModel by viewModels()
    private fun observeViewModels() {
        // Only SUCCESS with non-null data is handled: the booking message is toasted, then the
        // matching live item is replaced. Other statuses are ignored.
        liveViewModel.result.observe(this) { result: LoadDataResult<TrainLiveStreamingInfoBean> ->
            if (result.status === LoadDataStatus.SUCCESS) {
                val liveStreamingInfoBean =
                    result.data
                if (liveStreamingInfoBean != null) {
                    ToastUtils.showCenterToast(requireActivity(), liveStreamingInfoBean.bookToastMsg)
                    updateLiveItem(liveStreamingInfoBean)
                }
            }
        }
        // Scoped to this fragment's lifecycle. The request key must match the one the cancel
        // dialog posts under, and onCancelAppointmentResult checks it again.
        parentFragmentManager.setFragmentResultListener(
            "TrainLiveStreamingCancelAppointmentDialogFragment",
            this
        ) { requestKey: String, bundle: Bundle ->
            this.onCancelAppointmentResult(
                requestKey,
                bundle
            )
        }
    }

    private fun onCancelAppointmentResult(requestKey: String, result: Bundle) {
        if (TextUtils.equals(requestKey, "TrainLiveStreamingCancelAppointmentDialogFragment")) {
            // On API 33 and above the typed getSerializable overload is used; older versions use
            // the untyped call with a safe cast. Either way, a missing or differently typed value
            // gives null, and nothing is updated.
            val liveStreamingInfoBean =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) result.getSerializable("TrainLiveStreamingInfoBean",
                    TrainLiveStreamingInfoBean::class.java) else result.getSerializable("TrainLiveStreamingInfoBean") as? TrainLiveStreamingInfoBean
            if (liveStreamingInfoBean != null) {
                updateLiveItem(liveStreamingInfoBean)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateLiveItem(liveStreamingInfoBean: TrainLiveStreamingInfoBean?) {
        if (liveStreamingInfoBean == null) {
            return
        }
        // Linear search for the first item with the same trainLiveStreamingId. For example, with
        // ids [7, 9, 12] and an incoming id of 9, replaceIndex becomes 1 and that slot is
        // overwritten. With no match the list stays unchanged, but the adapter is still notified.
        var replaceIndex = -1
        run {
            var i = 0
            val size = liveList.size
            while (i < size) {
                val itemBean = liveList[i]
                if (itemBean!!.trainLiveStreamingId == liveStreamingInfoBean.trainLiveStreamingId) {
                    replaceIndex = i
                    break
                }
                i++
            }
        }
        if (replaceIndex != -1) {
            liveList[replaceIndex] = liveStreamingInfoBean
        }
        liveAdapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun bindRecommendData(recommendV5000Bean: HomeRecommendV5000Bean?) {
        // The refresh indicator is stopped first, even when the bean is null.
        binding.refreshLayout.finishRefresh()
        recommend = recommendV5000Bean
        liveList.clear()
        // A null bean or a null liveList leaves the section empty, and the next line then hides
        // it.
        recommendV5000Bean?.liveList?.let { liveList.addAll(it) }
        liveAdapter.notifyDataSetChanged()
        binding.llLive.visibility = if (liveList.isEmpty()) GONE else VISIBLE
        courseList.clear()
        recommendV5000Bean?.courseListV377?.let { courseList.addAll(it) }
        courseAdapter.notifyDataSetChanged()
        binding.llCourse.visibility = if (courseList.isEmpty()) GONE else VISIBLE

        articleList.clear()
        // recommend was assigned just above, so this reads the same bean as the parameter.
        addArticles(recommend?.articleTypeDataList)
        articleAdapter.notifyDataSetChanged()
        binding.llArticle.visibility =
            if (articleList.size > 0) VISIBLE else GONE

        // True only when all three lists are empty, which includes the case of a null bean.
        binding.yysEmptyView.showEmptyView(
            liveList.isEmpty() && courseList.isEmpty() &&
                    articleList.isEmpty()
        )
    }

    private fun addArticles(lists: List<ArticleBeanV3650?>?) {
        // The loader returns the entries to append. A null or empty result adds nothing, and null
        // entries are dropped before appending.
        val list: List<ArticleListBean?>? = ArticleListLoader.flattenArticles(lists)
        if (list != null && !list.isEmpty()) {
            articleList.addAll(list.filterNotNull())
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): HomeRecommendBinding {
        return HomeRecommendBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        super.initData()
        val root = binding.root
        val heightWithDefaultValue = ScreenUtils.getStatusBarHeightWithDefaultValue()
        // Top padding becomes the status bar height so content starts below it; the other paddings
        // are kept as they were.
        root.setPadding(
            root.paddingLeft, heightWithDefaultValue, root.paddingRight,
            root.paddingBottom
        )
        // ERROR only stops the refresh indicator, so the previously shown lists remain. Any other
        // non-success status is ignored.
        homeViewModel.liveData.observe(this) { result: LoadDataResult<HomeRecommendV5000Bean> ->
            when (result.status) {
                LoadDataStatus.ERROR -> {
                    binding.refreshLayout.finishRefresh()
                }

                LoadDataStatus.SUCCESS -> {
                    bindRecommendData(result.data)
                }

                else -> {}
            }
        }
        // The adapters that bindRecommendData notifies are created further down in this method.
        homeViewModel.refresh()
        binding.refreshLayout.setOnRefreshListener { homeViewModel.refresh() }
        liveAdapter = LiveListAdapter(liveList)
        binding.rvLiveList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvLiveList.adapter = liveAdapter
        // Actions are told apart by string. An out-of-range position gives null through getOrNull,
        // and the action is then ignored.
        liveAdapter.itemActionListener = { position: Int, action: String ->
            if (TextUtils.equals("live_appointment", action)) {
                val item = liveList.getOrNull(position)
                if (item is ITrainLiveStreamingInfo) {
                    val i = item as ITrainLiveStreamingInfo
                    // An already booked stream opens the cancel dialog, whose result comes back
                    // through the fragment result listener. Otherwise an appointment is submitted,
                    // and its result arrives through liveViewModel.result.
                    if (i.isAppointmentTrainLiveStreaming()) {
                        TrainLiveStreamingCancelDialog.show(
                            requireActivity(),
                            i as TrainLiveStreamingInfoBean
                        )
                    } else {
                        liveViewModel.submit(i as TrainLiveStreamingInfoBean)
                    }
                }
            } else if (TextUtils.equals("live_detail", action)) {
                // Any open cancel dialog is closed before routing to the detail page with the
                // item's string id and a router JSON naming the home page as the source.
                TrainLiveStreamingCancelDialog.dismissIfShowing(requireActivity())
                val item = liveList.getOrNull(position)
                if (item is ITrainLiveStreamingInfo) {
                    RouterJumpUtils.openRoute(
                        mContext,
                        "md_live_detail",
                        item.trainLiveStreamingIdStr,"",
                        RouterJumpUtils.buildRouterJson(
                            "app_home_page",
                            "",
                            ""
                        )
                    )
                }
            }
        }
        articleAdapter = ArticleListAdapter(requireContext(), articleList)
        binding.rvArticleList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvArticleList.adapter = articleAdapter
        courseAdapter = CourseListAdapter(courseList)
        binding.rvCourseList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCourseList.adapter = courseAdapter
        // Observers are registered last, after liveAdapter exists, because both callbacks reach
        // updateLiveItem, which notifies it.
        observeViewModels()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads the recommendations each time the fragment becomes visible after being hidden.
        if (!hidden) {
            homeViewModel.refresh()
        }
    }
}
